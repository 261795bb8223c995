/*
 * Wraps the Honor app market SDK calls for init, login, account lookup and the login check,
 * turning each asynchronous APICallback into the app's own callbacks. Login and account lookup
 * both pass the SDK's JSON reply to parseAccountInfo, which reads five fields and hands them to an
 * OnHonorUserInfoListener. Only init forwards SDK failures to its caller; the other three calls
 * just log them.
 */
package dorlevel.tongbuxue.utils.honor;

import android.content.Context;

import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.utils.LogUtil;

import com.hihonor.appmarketjointsdk.bean.init.AppParams;
import com.hihonor.appmarketjointsdk.callback.APICallback;
import com.hihonor.appmarketjointsdk.cons.ErrorCode;
import com.hihonor.appmarketjointsdk.sdk.AMJointSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class HonorUtils {

    public OnHonorUserInfoListener onHonorUserInfoListener;
    private Context context;

    public HonorUtils(Context context) {
        this.context = context;
    }


    public void init(OnCallBack<String> onCallBack) {
        String appId = "YOUR_HONOR_APP_ID";
        // Builds the init parameters with the app id and the user privacy state set to true; the
        // SDK reports the outcome through the callback, which is passed on to onCallBack when it
        // is not null.
        AppParams appParams = new AppParams.Builder().appId(appId).setUserPrivacyState(true).build();
        AMJointSdk.init(appParams, new APICallback() {
            @Override
            public void onSuccess(String resultMessage) {
                if (onCallBack != null) {
                    onCallBack.onSuccess(resultMessage);
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMessage) {
                if (onCallBack != null) {
                    onCallBack.onFail(resultCode, resultMessage);
                }
            }
        });

    }



    public void loginHonor(OnHonorUserInfoListener onHonorUserInfoListener) {
        AMJointSdk.doLogin(new APICallback() {
            @Override
            public void onSuccess(String resultMessage) {
                LogUtil.d("LogUtil", "login resultMessage = " + resultMessage);
                parseAccountInfo(resultMessage, onHonorUserInfoListener);
            }

            @Override
            public void onFailure(int resultCode, String resultMessage) {
                // A failed login is only logged; the listener is not called on this path.
                LogUtil.d("LogUtil", "resultCode = " + resultCode + " ,resultMessage = " + resultMessage);
            }
        });

    }

    /**
     * The listener must be non-null, since every path calls it.
     */
    private void parseAccountInfo(String resultMessage, OnHonorUserInfoListener onHonorUserInfoListener) {
        if (resultMessage != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultMessage);
                // optString returns an empty string for a missing key, so absent fields reach the
                // listener as "" rather than null; only a reply that is not a JSON object lands in
                // the catch.
                String openId = jsonObject.optString("openId");
                String unionId = jsonObject.optString("unionId");
                String headPictureUrl = jsonObject.optString("headPictureURL");
                String displayName = jsonObject.optString("displayName");
                String token = jsonObject.optString("unionToken");
                // The token is masked as *** in this log line; the other four values are written
                // as read.
                LogUtil.d("LogUtil", "getAccountInfo_openId :" + openId + "getAccountInfo_unionId :" + unionId + "getAccountInfo_token :***" + "getAccountInfo_displayName :" + displayName + "getAccountInfo_headPictureURL :" + headPictureUrl);
                onHonorUserInfoListener.loginUserinfo(openId,unionId,token,displayName,headPictureUrl);
            } catch (JSONException e) {
                e.printStackTrace();
                onHonorUserInfoListener.onFail(e.getMessage());
            } finally {
                // Runs after either branch of the try, so the raw reply is logged once whether
                // parsing succeeded or not.
                LogUtil.d("LogUtil", resultMessage);
            }
        } else {
            // A null reply reaches the listener as a failure with the fixed message "finally".
            onHonorUserInfoListener.onFail("finally");
            LogUtil.d("LogUtil", resultMessage);
        }
    }


    public interface OnHonorUserInfoListener {
        void loginUserinfo(String openId, String unionId, String token, String displayName, String headPictureUrl);
        void onFail(String msg);
    }

    public void accountInfo(OnHonorUserInfoListener onHonorUserInfoListener) {
        AMJointSdk.doAccountInfo(new APICallback() {
            @Override
            public void onSuccess(String resultMessage) {
                LogUtil.d("LogUtil", "account_info resultMessage = " + resultMessage);
                parseAccountInfo(resultMessage,onHonorUserInfoListener);
            }

            @Override
            public void onFailure(int resultCode, String resultMessage) {
                // Failures are logged here and the listener is not called.
                LogUtil.d("LogUtil", "resultCode = " + resultCode + " ,resultMessage = " + resultMessage);
                ErrorCode.USER_ACCOUNT_NOT_LOGIN.getCode();
            }
        });
    }

    public void isLogin() {
        AMJointSdk.isLogin(new APICallback() {
            @Override
            public void onSuccess(String resultMessage) {
                // parseBoolean yields true only for "true" in any letter case; null or any other
                // text gives false. The result is only logged, not returned.
                boolean result = Boolean.parseBoolean(resultMessage);
                LogUtil.d("LogUtil", "is login, result = " + result);
            }

            @Override
            public void onFailure(int resultCode, String resultMessage) {

            }
        });
    }
}
