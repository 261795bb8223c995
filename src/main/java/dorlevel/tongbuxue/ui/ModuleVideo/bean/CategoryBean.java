package dorlevel.tongbuxue.ui.ModuleVideo.bean;

/**
 * One category (grade and subject) of the video course list. select is client-side.
 */
public class CategoryBean {
    private String id;
    private String name;
    private boolean select;

    public CategoryBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
