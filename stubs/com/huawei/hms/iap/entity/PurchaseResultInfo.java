// Stand-in for Huawei HMS IAP: purchase result, always failed (-1).
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    public int getReturnCode() {
        return -1;
    }

    public String getInAppPurchaseData() {
        return null;
    }

    public String getInAppDataSignature() {
        return null;
    }
}
