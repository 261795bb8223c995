// Stand-in for Honor IAP SDK: purchase result.
package com.hihonor.iap.sdk.bean;

public class PurchaseResultInfo {
    public String getPurchaseProductInfo() {
        return null;
    }

    public String getPurchaseProductInfoSig() {
        return null;
    }
}
