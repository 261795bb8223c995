// Stand-in for Huawei HMS IAP: purchase data parsed from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String data) throws JSONException {
        json = new JSONObject(data);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
