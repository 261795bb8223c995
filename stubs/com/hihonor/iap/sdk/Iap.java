// Stand-in for Honor IAP SDK: client factory.
package com.hihonor.iap.sdk;

import android.content.Context;

public class Iap {
    public static IapClient getIapClient(Context context, String appId, String cpId) {
        return new IapClient();
    }
}
