/*
 * Runs one-tap phone-number login through the JVerification SDK and exchanges the resulting token
 * for a user session with the app's login API. loginAuth checks that the SDK is usable, shows a
 * loading dialog, applies the auth-page UI built by getPortraitConfig and opens the SDK's auth
 * page. On code 6000 the token goes to httpKeyLogin, which posts it, saves the returned user and
 * replaces the current screen with MainActivity. Any other code only dismisses the loading dialog.
 * The activity passed in must be a BaseActivity, because the loading dialogs and request
 * parameters are all reached through that cast.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description 秒验登录
 */
public class KeyLoginHelp {

    /**
     * The host screen. It supplies the Context for the custom views and dimensions and the UI
     * thread, and it is finished after a successful login.
     */
    private Activity activity;


    public KeyLoginHelp(Activity activity) {
        this.activity = activity;
    }

    /**
     * When checkVerifyEnable returns false, nothing happens: no loading dialog, no auth page and
     * no callback.
     */
    public void loginAuth() {
        if (JVerificationInterface.checkVerifyEnable(activity)) {
            ((BaseActivity) activity).showLoading();

            // The UI config is applied before loginAuth, so the page that the SDK opens uses this
            // layout.
            setUIConfig();

            JVerificationInterface.loginAuth(true, activity, true, (code, content, operator, jsonObject) -> {
                //成功时content为登录token，不写入日志
                LogUtil.d("LogUtil", "[" + code + "]message=" + (code == 6000 ? "***" : content) + ", operator=" + operator);

                // This switches to the UI thread because httpKeyLogin shows a loading dialog and
                // later starts an activity. Any code other than 6000 only dismisses the loading
                // dialog after the log line.
                activity.runOnUiThread(() -> {
                    if (code == 6000) {
                        httpKeyLogin(content);
                    } else {
                        ((BaseActivity) activity).dismissLoadingDelay();
                    }
                });
            }, new AuthPageEventListener() {
                // Mirrors auth-page events into App's UI-shown flag. cmd 1 sets the flag false.
                // cmd 2 dismisses the loading dialog and sets the flag true. Any other cmd is only
                // logged.
                @Override
                public void onEvent(int cmd, String msg) {
                    LogUtil.d("LogUtil", "cmd：" + cmd + "|message：" + msg);
                    if (cmd == 1) {
                        App.getInstance().setUiShow(false);
                    } else if (cmd == 2) {
                        ((BaseActivity) activity).dismissLoadingDelay();
                        App.getInstance().setUiShow(true);
                    }
                }
            });
        }
    }


    /**
     * Rebuilds and applies a fresh config each time loginAuth runs.
     */
    private void setUIConfig() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig());
    }

    /**
     * Builds the portrait auth-page configuration: privacy links, navigation bar, logo, number
     * field, login button, slogan, privacy checkbox styles and one custom text view. Offsets and
     * sizes go to the builder as plain numbers, while the custom view's own layout is converted to
     * pixels with dp2Pix.
     */
    private JVerifyUIConfig getPortraitConfig() {
        //config
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //privacy
        String UserAgreement = "http://www.studyapp.example/index/index/user_agreement";
        String PrivacyStatement = "https://studyapp.example/index/index/privacy_policy_middle_school";

        // Each bean supplies an agreement title, its page and the connector text placed around it
        // in the privacy line.
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(new PrivacyBean("《用户协议》", UserAgreement, "以及"));
        privacyBeans.add(new PrivacyBean("《隐私声明》", PrivacyStatement, "和"));

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.icon_back);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(dp2Pix(activity, 45), dp2Pix(activity, 45));
        layoutParamss.topMargin = dp2Pix(activity, 330);
        imageView.setLayoutParams(layoutParamss);


        // The custom text view spans the full width, is 40 dp tall and sits 330 dp from the top;
        // these sizes are converted to pixels for RelativeLayout.LayoutParams.
        TextView textView = new TextView(activity);
        textView.setText("账号密码登录");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(16f);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Pix(activity, 40));
        layoutParams.topMargin = dp2Pix(activity, 330);
        textView.setLayoutParams(layoutParams);

        builder.setAuthBGImgPath("main_bg")
                .setNavColor(0xFF0086D0)
                .setNavText("登录")
                .setNavTextColor(0xFFFFFFFF)
                .setNavReturnImgPath("umcsdk_return_bg")
                .setNeedCloseAnim(true)
                .setNeedStartAnim(true)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoHidden(false)
                .setLogoImgPath("app_icon")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setLogBtnOffsetY(280)
                .setLogBtnWidth(290)
                .setLogBtnHeight(40)
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setUncheckedImgPath("img_pay_type_no")
                .setCheckedImgPath("img_pay_type_ok")
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetY(220)
                .setSloganTextSize(14)
                .setNumFieldOffsetY(180)
                .setNumberSize(28)
                .setNumberColor(0xFF333333)
                .setNavTransparent(true)

                .setStatusBarHidden(false)
                .setStatusBarTransparent(true)
                .setVirtualButtonTransparent(true)
                .setVirtualButtonColor(Color.RED)
                .setStatusBarDarkMode(true)

                .setPrivacyState(false)
                .setPrivacyVirtualButtonTransparent(true)
                .setPrivacyVirtualButtonColor(Color.YELLOW)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyUnderlineText(false)
                .setPrivacyText("我已阅读", "并同意相关条款")
                .setPrivacyCheckboxSize(16)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyOffsetX(20)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#0157FF"))
                .setPrivacyNavColor(Color.parseColor("#FFFFFF"))
                .setPrivacyNavTitleTextColor(Color.parseColor("#000000"))
                .setPrivacyNavReturnBtnPath("icon_back")
                .setPrivacyStatusBarColorWithNav(true)
                .addCustomView(textView, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                    }
                });

        // Only builds the config; setUIConfig is what hands it to the SDK.
        return builder.build();
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel. For example, 45 dp at density
     * 1.5 gives 45 * 1.5 + 0.5 = 68.0, cast to 68, and at density 3.0 gives 135.5, cast to 135. If
     * reading the display metrics throws, the dp value is returned truncated, as if density were
     * 1.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * description 登录请求
     */
    private void httpKeyLogin(String token) {
        ((BaseActivity) activity).showLoading("登录中..");
        // Uses the same login endpoint as password login but sends type "7" with the SDK token.
        // setParams pairs the names and values by index.
        RequestParams params = new RequestParams(Api.login);
        ((BaseActivity) activity).setParams(params, new String[]{"type", "token"}, new String[]{"7", token});

        x.http().post(params, new XCallBack<UserBean>(activity, params.getUri()) {
            @Override
            public void onRequestSuccess(UserBean bean) {
                // super runs first so the XCallBack base handling completes before this code.
                super.onRequestSuccess(bean);
                LogUtil.d("LogUtil", "onRequestSuccess");
                // The user is saved before MainActivity starts, and finish() takes the host screen
                // off the back stack.
                UserInfoManager.saveUserInfo(bean);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                // Request errors and transport failures are both reported with a toast and an
                // error log, and the host screen stays open.
                CustomToast.show(message);
                LogUtil.e("LogUtil", message, "");
            }

            @Override
            public void onError(Throwable t, boolean isOnCallback) {
                super.onError(t, isOnCallback);
                CustomToast.show(t.getMessage());
                LogUtil.e("LogUtil", t.toString(), "");
            }
        });
    }

}
