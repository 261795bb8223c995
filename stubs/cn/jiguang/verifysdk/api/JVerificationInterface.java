// Stand-in for JVerification SDK (one-key login): the service is not available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int NOT_AVAILABLE = 2016;

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Always reports 2016 here; the real SDK initialises and reports 8000 on success.
     */
    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(NOT_AVAILABLE, "not available");
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(boolean autoFinish, Context context, boolean privacy, VerifyListener listener, AuthPageEventListener events) {
        if (listener != null) listener.onResult(NOT_AVAILABLE, "not available", "", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
