/*
 * Immutable tile data: all three fields are final and set once in the constructor, so changing a
 * tile means building a new instance.
 */
package dorlevel.tongbuxue.ui.ModuleMember.bean;

/**
 * One VIP privilege tile: icon resource, title and subtitle.
 */
public class VipTqItemBean {
    private final int icon;
    private final String title;
    private final String details;

    public VipTqItemBean(int icon, String title, String details) {
        this.icon = icon;
        this.title = title;
        this.details = details;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
