// Stand-in for Huawei HMS IAP: owned purchases query (values unused).
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int type) {
    }
}
