package dorlevel.tongbuxue.ui.bean;

/**
 * One line of the "products" parameter of an order, serialised by Gson.
 */
public class SubmitOrderParamsModel {
    private String product_id;
    private String number;

    public SubmitOrderParamsModel(String product_id, String number) {
        this.product_id = product_id;
        this.number = number;
    }
}
