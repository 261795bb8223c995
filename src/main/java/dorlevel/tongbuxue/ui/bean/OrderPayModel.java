package dorlevel.tongbuxue.ui.bean;

/**
 * A created order: paymentInfo is what the pay SDK of payment_code takes; total is in yuan.
 */
public class OrderPayModel {
    private String order_no;
    private String payment_code;
    private String paymentInfo;
    private String total;

    public String getOrder_no() {
        return order_no;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public String getTotal() {
        return total;
    }
}
