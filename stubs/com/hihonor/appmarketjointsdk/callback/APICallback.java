// Stand-in for Honor app-market joint SDK: call result callback.
package com.hihonor.appmarketjointsdk.callback;

public interface APICallback {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
