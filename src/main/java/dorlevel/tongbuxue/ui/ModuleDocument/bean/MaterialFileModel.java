/*
 * A read-only page of files, each entry holding an id, a title and a url.
 */
package dorlevel.tongbuxue.ui.ModuleDocument.bean;

import java.util.List;

/**
 * A page of files of one material set (get_document_files).
 */
public class MaterialFileModel {
    private List<ListBean> lists;

    public List<ListBean> getLists() {
        return lists;
    }

    /**
     * One file entry. All three fields are strings and can be null when missing from the response.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
