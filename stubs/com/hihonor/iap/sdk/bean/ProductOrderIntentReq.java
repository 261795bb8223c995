// Stand-in for Honor IAP SDK: order request (values unused).
package com.hihonor.iap.sdk.bean;

public class ProductOrderIntentReq {
    public void setProductType(int type) {
    }

    public void setProductId(String id) {
    }

    public void setBizOrderNo(String no) {
    }

    public void setDeveloperPayload(String payload) {
    }
}
