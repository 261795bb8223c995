/*
 * Handles encrypted string responses from xUtils requests. Each success is decrypted with
 * AESTools, handed to the onSuccessDecrypt hook, and parsed by Gson into a BaseResponse. The
 * response code then picks one path: data goes to the onRequestSuccess overloads, a not-logged
 * code clears the user and opens quick login, and anything else goes to onRequestError. Network
 * errors become toasts, and onFinished hides the loading view.
 */
package dorlevel.tongbuxue.http;

import android.content.Context;
import android.content.Intent;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;

/**
 * 描述：解密接口回调
 */
public class XSuperCallBack<T> implements Callback.CommonCallback<String> {
    private Type jsonType;
    private Context context;

    public XSuperCallBack(Context context, TypeToken<?> token) {
        this.context = context;
        // Gson uses this Type in onSuccess, so the token must describe a BaseResponse, or the
        // assignment there fails.
        jsonType = token.getType();
    }


    @Override
    public void onSuccess(String result) {
        result = AESTools.decryptByAES(result);
        // The hook sees the plain text before parsing and does nothing by default.
        onSuccessDecrypt(result);

        BaseResponse<T> baseResponse = App.getInstance().gson().fromJson(result, jsonType);

        if (baseResponse.getCode() == C.HttpCode.SUCCESS) {
            onRequestSuccess(baseResponse.getData());
            // Both overloads run on success, so a subclass overrides whichever one it needs.
            onRequestSuccess(baseResponse.getCity(),baseResponse.getData());
        }
        else if (baseResponse.getCode() == C.HttpCode.NOT_LOGGED) {
            // 退出登录以及清除自动登录信息
            UserInfoManager.clearUserInfo();
            App.getInstance().exitApp();
            context.startActivity(new Intent(context, QuickLoginActivity.class));
        }else {
            onRequestError(baseResponse.getMessage());
        }
    }

       public void onSuccessDecrypt(String result){

    }

       public void onRequestSuccess(T data) {


    }

    public void onRequestError(String message) {
        CustomToast.show(message);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        String message = ex.getMessage();
        // An exact "timeout" message and DNS-failure texts get fixed messages, and anything else
        // shows the raw message.
        if ("timeout".equals(message)) {
            CustomToast.show("请求超时");
        } else if (message != null && (message.contains("Unable to resolve host") || message.contains("No address associated with hostname"))) {
            CustomToast.show("连接服务器异常，请检查网络");
        } else {
            CustomToast.show(message);
        }
        LogUtil.e("LogUtil", message, "");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // 隐藏loading
        ((BaseActivity) context).dismissLoadingDelay();
    }


    public void onRequestSuccess(String city,T data) {

    }
}
