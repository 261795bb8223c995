/*
 * Wraps the book list, one entry per book, each carrying an id, a name and a thumb image path.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.data;

import java.util.List;

/**
 * The phonics books of one publisher.
 */
public class SpellListResponse {

    private List<ListsBean> lists;

    /**
     * Null when the answer has no lists key, so check it before iterating.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private String id;
        private String name;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
