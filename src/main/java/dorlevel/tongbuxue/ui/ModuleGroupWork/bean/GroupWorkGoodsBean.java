package dorlevel.tongbuxue.ui.ModuleGroupWork.bean;

/**
 * One group-buy rule from Api.group_work_goods. v_time is in days; d_type "1" makes discount a
 * percentage, otherwise an amount in yuan. select is screen state only.
 */
public class GroupWorkGoodsBean {
    private String id;
    private String name;
    private String desc;
    private String v_time;
    private String d_type;
    private String discount;
    private transient boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getV_time() {
        return v_time;
    }

    public String getD_type() {
        return d_type;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
