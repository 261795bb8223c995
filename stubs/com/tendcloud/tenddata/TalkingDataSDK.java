// Stand-in for TalkingData analytics SDK: no-op.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static void onPageBegin(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }
}
