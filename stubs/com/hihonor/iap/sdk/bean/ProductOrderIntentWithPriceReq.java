// Stand-in for Honor IAP SDK: priced order request (values unused).
package com.hihonor.iap.sdk.bean;

/**
 * Setters here keep nothing, unlike the SDK's request bean, which holds each value.
 */
public class ProductOrderIntentWithPriceReq {
    public void setProductType(int type) {
    }

    public void setProductId(String id) {
    }

    public void setBizOrderNo(String no) {
    }

    public void setCurrency(String currency) {
    }

    public void setPrice(long price) {
    }

    public void setProductName(String name) {
    }

    public void setDeveloperPayload(String payload) {
    }

    public void setNeedSandboxTest(int sandbox) {
    }
}
