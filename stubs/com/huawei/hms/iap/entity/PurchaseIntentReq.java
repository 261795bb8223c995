// Stand-in for Huawei HMS IAP: purchase request (values unused).
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    public void setProductId(String id) {
    }

    public void setPriceType(int type) {
    }

    public void setDeveloperPayload(String payload) {
    }
}
