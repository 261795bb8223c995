/*
 * Runs WeChat login as a chain of three requests. First the authorization code is exchanged for an
 * access token, open id and union id; then the token fetches the user profile; then the profile is
 * posted to the app's login endpoint. When login succeeds, the user is saved, MainActivity is
 * started and the current activity is finished. The context must be a BaseActivity, since it shows
 * and dismisses the loading indicator across the chain. getWeiXinUserInfo reads the openId set by
 * getAccessToken, so it must run after that call.
 */
package dorlevel.tongbuxue.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.ui.bean.WxUserInfoModel;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WxLoginUtils {

    private Context context;
    /**
     * Shared by the first two steps: set from the token response and read when getWeiXinUserInfo
     * builds its URL.
     */
    private String openId;

    public WxLoginUtils(Context context) {
        this.context = context;
    }


    /**
     * Shows the loading indicator. It is dismissed later on a parse or network failure, or when
     * the final login request finishes.
     */
    public void getAccessToken(String code) {
        ((BaseActivity) context).showLoading();
        // 请求url模板
        String getAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=YOUR_WX_APP_ID&" +
                "secret=YOUR_WX_APP_SECRET&" +
                "code=" + code + "&" +
                "grant_type=authorization_code";
        // 获取access_token
        RequestParams params = new RequestParams(getAccessTokenUrl);
        params.addHeader("Accept", "image/gif.image/jpeg.*/*");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is absent, as in a reply without
                    // access_token, and the catch below handles it.
                    String accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                    // A reply without unionid also fails here, even though access_token and openid
                    // were already read.
                    String unionId = jsonObject.getString("unionid");
                    getWeiXinUserInfo(accessToken, unionId);

                } catch (JSONException e) {
                    e.printStackTrace();
                    ((BaseActivity) context).dismissLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ((BaseActivity) context).dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public void getWeiXinUserInfo(String accessToken, String unionId) {
        String getUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;

        RequestParams params = new RequestParams(getUserInfoUrl);
        params.addHeader("Accept", "image/gif.image/jpeg.*/*");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WxUserInfoModel userInfoModel = new Gson().fromJson(result, WxUserInfoModel.class);
                // Sends login type "3" with the profile's openid, nickname, avatar URL and sex,
                // plus the unionId carried over from the token step.
                httpWxLogin("3", userInfoModel.getOpenid(), userInfoModel.getNickname(), userInfoModel.getHeadimgurl(), unionId, userInfoModel.getSex());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ((BaseActivity) context).dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void httpWxLogin(String type, String openid, String nickname, String image, String unionId, String sex) {
        RequestParams params = new RequestParams(Api.login);
        ((BaseActivity) context).setParams(params, new String[]{"type", "openid", "nickname", "image", "unionid", "sex"},
                new String[]{type, openid, nickname, image, unionId, sex});
        x.http().post(params, new XCallBack<UserBean>(context, params.getUri()) {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(UserBean userBean) {
                super.onRequestSuccess(userBean);
                // The user is saved before MainActivity starts, so the new screen can read it when
                // it opens.
                UserInfoManager.saveUserInfo(userBean);
                ((Activity) context).startActivity(new Intent(context, MainActivity.class));
                ((Activity) context).finish();
            }

            @Override
            public void onRequestError(String errMessage) {
                super.onRequestError(errMessage);
                CustomToast.show(errMessage);
            }

            // Replaces the base onFinished without calling it; it only dismisses the loading
            // indicator shown in getAccessToken.
            @Override
            public void onFinished() {
                ((BaseActivity) context).dismissLoading();
            }
        });
    }

}
