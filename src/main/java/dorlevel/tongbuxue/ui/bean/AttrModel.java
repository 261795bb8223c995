package dorlevel.tongbuxue.ui.bean;

import java.util.List;

/**
 * One filter of a list answer (grade, press, subject) with its choosable values.
 */
public class AttrModel {
    private String id;
    private String name;
    private List<AttrItemModel> values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AttrItemModel> getValues() {
        return values;
    }

    public void setValues(List<AttrItemModel> values) {
        this.values = values;
    }
}
