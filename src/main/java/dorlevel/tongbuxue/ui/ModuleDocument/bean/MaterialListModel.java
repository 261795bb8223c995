package dorlevel.tongbuxue.ui.ModuleDocument.bean;

import dorlevel.tongbuxue.ui.bean.AttrModel;

import java.util.List;

/**
 * A page of study-material sets (document_list) with the filter attributes; attr[0] is the grade.
 */
public class MaterialListModel {
    private List<ListsModel> lists;
    private List<AttrModel> attr;

    public List<ListsModel> getLists() {
        return lists;
    }

    public List<AttrModel> getAttr() {
        return attr;
    }

    public static class ListsModel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
