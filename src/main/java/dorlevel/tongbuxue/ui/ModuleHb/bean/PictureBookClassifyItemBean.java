package dorlevel.tongbuxue.ui.ModuleHb.bean;

/**
 * One picture-book category from Api.HB_CLASSIFY. select is screen state only.
 */
public class PictureBookClassifyItemBean {
    private String id;
    private String name;
    private transient boolean select;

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
