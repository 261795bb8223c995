package dorlevel.tongbuxue.ui.bean;

/**
 * One value of a filter; selected marks the chosen one in the popup.
 */
public class AttrItemModel {
    private String id;
    private String value;
    private boolean selected;

    public AttrItemModel(String id, String value, boolean selected) {
        this.id = id;
        this.value = value;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
