/*
 * Holds one order row entirely as strings; date_added must be parsed as a number before it can be
 * formatted as a date.
 */
package dorlevel.tongbuxue.ui.ModuleOrder.bean;

import java.util.List;

/**
 * One order. date_added is the creation time in epoch seconds; type selects the row layout.
 */
public class OrderItemModel {
    private String type;
    private String order_no;
    private String payment_method;
    private String date_added;
    private String order_status;
    /**
     * Null when the order was filled without products, so callers should check before iterating.
     */
    private List<OrderItemProductsModel> products;

    public String getType() {
        return type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getOrder_status() {
        return order_status;
    }

    public List<OrderItemProductsModel> getProducts() {
        return products;
    }
}
