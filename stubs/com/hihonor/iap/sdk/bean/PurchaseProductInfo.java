// Stand-in for Honor IAP SDK: purchase data, parsed from JSON.
package com.hihonor.iap.sdk.bean;

public class PurchaseProductInfo {
    private int purchaseState = -1;
    private int productType;
    private String purchaseToken;

    public int getPurchaseState() {
        return purchaseState;
    }

    public int getProductType() {
        return productType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
