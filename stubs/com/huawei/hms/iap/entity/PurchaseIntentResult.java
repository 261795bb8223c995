// Stand-in for Huawei HMS IAP: purchase request result.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    public Status getStatus() {
        return Status.NOT_AVAILABLE;
    }
}
