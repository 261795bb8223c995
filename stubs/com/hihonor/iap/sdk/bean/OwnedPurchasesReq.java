// Stand-in for Honor IAP SDK: owned purchases query (values unused).
package com.hihonor.iap.sdk.bean;

public class OwnedPurchasesReq {
    public void setProductType(int type) {
    }

    public void setContinuationToken(String token) {
    }
}
