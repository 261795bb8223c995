package dorlevel.tongbuxue.ui.ModuleMember.adapter;

/**
 * One membership benefit: icon resource drawn above its title.
 */
public class EquityBean {
    private final int iconRes;
    private final String title;

    public EquityBean(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
