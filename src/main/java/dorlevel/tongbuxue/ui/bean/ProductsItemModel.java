/*
 * Holds one product's fields as strings and derives its membership kind from member_class through
 * three string checks.
 */
package dorlevel.tongbuxue.ui.bean;

/**
 * A membership product from Api.products (Gson). member_class: "1" VIP, "2" SVIP, "3" continuous
 * monthly. selected is screen state only.
 */
public class ProductsItemModel {
    private String id;
    private String name;
    private String desc;
    /**
     * The price stays a string; callers do any conversion to a number.
     */
    private String price;
    private String member_class;
    private String huawei_id;
    private String honor_id;
    /**
     * Gson skips transient fields, so a parsed product always starts unselected, and the flag
     * never goes back out in serialised JSON.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getMember_class() {
        return member_class;
    }

    public String getHuawei_id() {
        return huawei_id;
    }

    public String getHonor_id() {
        return honor_id;
    }

    /**
     * Comparing from the literal is null-safe: a missing member_class makes all three checks false
     * instead of throwing, and at most one of them can be true.
     */
    public boolean isVip() {
        return "1".equals(member_class);
    }

    public boolean isSVip() {
        return "2".equals(member_class);
    }

    public boolean isContinuous() {
        return "3".equals(member_class);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
