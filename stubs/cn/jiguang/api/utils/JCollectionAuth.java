// Stand-in for JPush JCore SDK: data-collection consent switch, no-op.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
