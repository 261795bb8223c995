// Stand-in for Honor IAP SDK: consume request (values unused).
package com.hihonor.iap.sdk.bean;

public class ConsumeReq {
    public void setPurchaseToken(String token) {
    }
}
