// Stand-in for Honor IAP SDK: order result.
package com.hihonor.iap.sdk.bean;

import android.content.Intent;

public class ProductOrderIntentResult {
    public Intent getIntent() {
        return null;
    }
}
