// Stand-in for Honor IAP SDK: no purchase result ever comes back.
package com.hihonor.iap.sdk.utils;

import android.content.Intent;

import com.hihonor.iap.sdk.bean.PurchaseResultInfo;

public class IapUtil {
    public static PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        return null;
    }
}
