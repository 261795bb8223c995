package dorlevel.tongbuxue.ui.bean;

/**
 * State of one order; order_status "2" means paid.
 */
public class OrderStateInfoModel {
    private String order_status;

    public String getOrder_status() {
        return order_status;
    }
}
