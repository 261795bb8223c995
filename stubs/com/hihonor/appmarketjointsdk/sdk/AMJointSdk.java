// Stand-in for Honor app-market joint SDK: init and sign-in answer "not available".
package com.hihonor.appmarketjointsdk.sdk;

import com.hihonor.appmarketjointsdk.bean.init.AppParams;
import com.hihonor.appmarketjointsdk.callback.APICallback;
import com.hihonor.appmarketjointsdk.cons.ErrorCode;

public class AMJointSdk {
    private static void fail(APICallback callback, int code) {
        if (callback != null) callback.onFailure(code, "not available");
    }

    public static void init(AppParams params, APICallback callback) {
        fail(callback, -1);
    }

    public static void doLogin(APICallback callback) {
        fail(callback, -1);
    }

    public static void doAccountInfo(APICallback callback) {
        fail(callback, ErrorCode.USER_ACCOUNT_NOT_LOGIN.getCode());
    }

    public static void isLogin(APICallback callback) {
        fail(callback, ErrorCode.USER_ACCOUNT_NOT_LOGIN.getCode());
    }
}
