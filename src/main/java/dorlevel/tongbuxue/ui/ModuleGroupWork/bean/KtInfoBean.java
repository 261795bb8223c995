package dorlevel.tongbuxue.ui.ModuleGroupWork.bean;

/**
 * Api.kt_info answer for a started group: its rule text and the group order id used in the share
 * link.
 */
public class KtInfoBean {
    private String desc;
    private String order_pintuan_id;

    public String getDesc() {
        return desc;
    }

    public String getOrder_pintuan_id() {
        return order_pintuan_id;
    }
}
