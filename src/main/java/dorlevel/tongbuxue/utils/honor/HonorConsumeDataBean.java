package dorlevel.tongbuxue.utils.honor;

/**
 * The consumeData JSON of an Honor purchase.
 */
public class HonorConsumeDataBean {
    private String productId;
    private String purchaseToken;

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
