/*
 * Shows a login screen with several routes: phone number plus SMS code, one-tap verification
 * through JVerification, HMS account sign-in, honorUtils, and WeChat through an EventBus event.
 * Phone, HMS and honorUtils logins each post to Api.login and, on success, save the returned
 * UserBean, open MainActivity and finish. onCreate wires every button to onClick and shows the
 * privacy popup unless this app version's flag is already true. JVerification init starts only
 * once that flag or the popup's confirm allows it. jgInitFag is the shared state recording a
 * successful init, and the one-tap button retries init while it is false. The tvAgreement selected
 * state gates phone, WeChat, HMS and honorUtils logins, but not SMS code requests or one-tap.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityLoginFastBinding;
import dorlevel.tongbuxue.event.LoginWxEvent;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.WxLoginUtils;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.ui.dialog.XPopupPrivacy;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.CountDownTimerUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.utils.honor.HonorUtils;
import dorlevel.tongbuxue.weight.CustomTextWatcher;
import dorlevel.tongbuxue.weight.CustomToast;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 快捷登录
 */
public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginFastBinding binding;
    private static final String TAG = "Account";
    /**
     * Request code for the interactive HMS sign-in screen; onActivityResult handles only results
     * carrying this value.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1000;
    private AccountAuthParams mAuthParam;
    /**
     * Kept as a field because the silent sign-in failure listener later calls getSignInIntent on
     * this same service instance.
     */
    private AccountAuthService mAuthService;

    /**
     * Created in onCreate, started only after the server accepts a code request, and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils = null;

    private HonorUtils honorUtils;

    private WxLoginUtils wxLoginUtils;

    /**
     * Set to true only by a JVerification init callback that returns code 8000; nothing in this
     * class resets it to false.
     */
    private boolean jgInitFag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginFastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvAgreement.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyStatement.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        binding.tvLoginTypeHuawei.setOnClickListener(this);
        binding.tvLoginTypeHonor.setOnClickListener(this);
        binding.tvLoginTypeWx.setOnClickListener(this);
        binding.tvLoginTypeKey.setOnClickListener(this);
        binding.tvLoginTypeYzm.setOnClickListener(this);

        initBarWithView(binding.view);

        honorUtils = new HonorUtils(this);

        wxLoginUtils = new WxLoginUtils(this);

        // 60 * 1000 = 60000 ms, so the countdown shown on tvCode lasts one minute.
        countDownTimerUtils = new CountDownTimerUtils(60 * 1000, binding.tvCode);

        //开启 EventBus  订阅
        EventBus.getDefault().register(this);

        // The key includes the version code, so version 42 reads "USER_PROTOCOL_IS_SHOW42"; a new
        // version code starts from the false default and the popup shows again.
        String keyIsShow = "USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode();
        LogUtil.d("LogUtil", "弹窗" + SPUtils.getInstance().getBoolean(keyIsShow, false));
        // When the flag is already true, JVerification init runs at once without the popup.
        if (SPUtils.getInstance().getBoolean(keyIsShow, false)) {
            LogUtil.d("LogUtil", "已经弹窗");
            //初始化极光认证
            initJG();
        } else {
            // In the popup path, initJG runs only from onConfirm. Outside taps and back presses
            // are disabled, so the popup cannot be closed any other way.
            XPopupPrivacy popupPrivacy = new XPopupPrivacy(this, new XPopupPrivacy.OnGoToPrivacyListener() {
                @Override
                public void onConfirm() {
                    LogUtil.d("LogUtil", "我已经同意并阅读");
                    //初始化极光认证
                    initJG();
                }
            });
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(popupPrivacy).show();
        }

        LogUtil.d("LogUtil", "品牌:" + MobileSystemInfoUtils.getDeviceBrand());
        // The HMS and honorUtils buttons are hidden unless MobileSystemInfoUtils reports a
        // matching device, so their onClick branches are reachable only there.
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
            binding.tvLoginTypeHuawei.setVisibility(View.VISIBLE);
        } else {
            binding.tvLoginTypeHuawei.setVisibility(View.GONE);
        }
        if (MobileSystemInfoUtils.isHonorNewDevice()) {
            binding.tvLoginTypeHonor.setVisibility(View.VISIBLE);
        } else {
            binding.tvLoginTypeHonor.setVisibility(View.GONE);
        }
        // Both watchers call checkInputValue, so tvLogin's enabled state follows every edit to
        // either field.
        binding.edtMobile.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputValue();
            }
        });
        binding.edtCode.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputValue();
            }
        });
    }

    //初始化极光认证
    private void initJG() {
        //授权所有功能。
        JCollectionAuth.setAuth(this, true);
        // 设置是否开启debug模式
        // 关闭调试模式，上线时一定要关闭，关闭Log日志
        JVerificationInterface.setDebugMode(false);
        // Timestamp taken before init so the callback can log how many milliseconds init took.
        final long start = System.currentTimeMillis();
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                LogUtil.d("LogUtil", "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - start));
                // Only code 8000 marks success. Any other code leaves jgInitFag false, so the
                // one-tap button will run init again before logging in.
                if (code == 8000) {
                    jgInitFag = true;
                } else {
                    LogUtil.e("LogUtil", "[初始化]极光一键登录初始化失败", "");
                }
            }
        });
    }

    private void checkInputValue() {
        // Enables login only for exactly 11 phone characters and at least 4 code characters. For
        // example, 11 digits with code "123" stays disabled, while "1234" enables it.
        if (Objects.requireNonNull(binding.edtMobile.getText()).length() == 11 && Objects.requireNonNull(binding.edtCode.getText()).length() >= 4) {
            binding.tvLogin.setEnabled(true);
        } else {
            binding.tvLogin.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it EventBus would keep delivering
        // LoginWxEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);//解绑
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Branches that return early simply leave onClick,
        // because nothing follows the switch.
        switch (v.getId()) {
            case R.id.tv_register:
                //去注册
                Intent intent = new Intent(context, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                //服务协议
                if (binding.tvAgreement.isSelected()) {
                    binding.tvAgreement.setSelected(false);
                } else {
                    binding.tvAgreement.setSelected(true);
                }
                break;
            case R.id.tv_user_agreement:
                //用户协议
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.learnapp.example/index/index/user_agreement");
                startActivity(intent);
                break;
            case R.id.tv_privacy_statement:
                //隐私声明
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "https://learnapp.example/index/index/privacy_policy_middle_school");
                startActivity(intent);
                break;
            case R.id.tv_login:
                //登录
                if (CommonTools.isNetworkConnected(this)) {
                    checkInputInfo();
                } else {
                    CustomToast.show("网络异常，请检查网络连接");
                }
                break;
            case R.id.tv_code:
                //获取短信
                if (binding.edtMobile.getText().length() != 11) {
                    CustomToast.show("请输入正确的手机号码");
                    binding.edtMobile.requestFocus();
                    // Moves the cursor to the end of the current text so the user can correct the
                    // number.
                    binding.edtMobile.setSelection(binding.edtMobile.getText().length());
                    return;
                }
                httpMsgCode(binding.edtMobile.getText().toString().trim());
                break;
            case R.id.tvLoginTypeYzm:
                //跳转验证码登录页面
                intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tvLoginTypeWx:
                // Checks run in order: network, then agreement, then whether the client app is
                // installed. The login result arrives later as a LoginWxEvent handled by
                // loginWxEvent.
                if (!CommonTools.isNetworkConnected(this)) {
                    CustomToast.show("网络异常，请检查网络连接");
                    return;
                }
                if (!binding.tvAgreement.isSelected()) {
                    CustomToast.show("请阅读并同意《用户协议》和《隐私声明》");
                    return;
                }
                if (!CommonTools.isWeixinAvilible(this)) {
                    CustomToast.show("请安装微信APP");
                    return;
                }
                WxUtil.startWxLogin(this);
                break;
            case R.id.tvLoginTypeKey:
                if (CommonTools.isNetworkConnected(this)) {
                    // With init already done, one-tap proceeds directly. Otherwise init runs again
                    // here under a loading indicator.
                    if (jgInitFag) {
                        keyLogin();
                    } else {
                        //重新初始化极光接口
                        showLoading();
                        //关闭调试
                        JVerificationInterface.setDebugMode(false);
                        final long start = System.currentTimeMillis();
                        JVerificationInterface.init(context, new RequestCallback<String>() {
                            @Override
                            public void onResult(int code, String result) {
                                LogUtil.d("LogUtil", "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - start));
                                if (code == 8000) {
                                    jgInitFag = true;
                                    // On a successful retry, the flag is set and login continues
                                    // at once, so the user does not need to tap again.
                                    keyLogin();
                                } else {
                                    CustomToast.show("极光一键登录初始化失败");
                                }
                                // Runs for both outcomes, so the loading indicator started before
                                // the retry is always removed.
                                dismissLoading();
                            }
                        });
                    }
                } else {
                    CustomToast.show("网络异常，请检查网络连接");
                }
                break;
            case R.id.tvLoginTypeHuawei:
                //华为一键登录
                if (!CommonTools.isNetworkConnected(this)) {
                    CustomToast.show("网络异常，请检查网络连接");
                    return;
                }
                if (!binding.tvAgreement.isSelected()) {
                    CustomToast.show("请阅读并同意《用户协议》和《隐私声明》");
                    return;
                }
                // The loading indicator stays up through client init and silent sign-in. It is
                // dismissed on init failure, on silent sign-in failure, or when the screen
                // finishes after login.
                showLoading();
                AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
                AppParams appParams = new AppParams(params);
                JosAppsClient client = JosApps.getJosAppsClient(QuickLoginActivity.this);
                // Silent sign-in starts only after the JosApps client init succeeds.
                client.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtil.d("LogUtil", "华为联运SDK初始化成功");
                        silentSignInByHwId();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        LogUtil.d("LogUtil", "华为联运SDK初始化失败");
                        dismissLoading();
                    }
                });
                break;
            case R.id.tvLoginTypeHonor:
                //荣耀一键登录
                if (!CommonTools.isNetworkConnected(this)) {
                    CustomToast.show("网络异常，请检查网络连接");
                    return;
                }
                if (!binding.tvAgreement.isSelected()) {
                    CustomToast.show("请阅读并同意《用户协议》和《隐私声明》");
                    return;
                }
                showLoading();
                // Runs in sequence: honorUtils.init, then loginHonor, then httpLoginHonor with the
                // returned account fields. Each failure dismisses loading and passes the error
                // text to showLoading(String).
                honorUtils.init(new OnCallBack<String>() {
                    @Override
                    public void onSuccess(String object) {
                        honorUtils.loginHonor(new HonorUtils.OnHonorUserInfoListener() {
                            @Override
                            public void loginUserinfo(String openid, String unionid, String extra, String nickname, String avatarUrl) {
                                httpLoginHonor(openid, unionid, extra, nickname, avatarUrl);
                            }

                            @Override
                            public void onFail(String errorCode) {
                                dismissLoading();
                                showLoading(errorCode);
                            }
                        });
                    }

                    @Override
                    public void onFail(int id, String msg) {
                        dismissLoading();
                        showLoading(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Tries sign-in without UI first. An ApiException failure falls back to the interactive
     * sign-in screen, whose result returns through onActivityResult.
     */
    private void silentSignInByHwId() {
        // 构建静默登录请求参数
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setEmail().createParams();
        // 调用AccountAuthService的getService接口，进行静默登录授权
        mAuthService = AccountAuthManager.getService(this, mAuthParam);
        // The auth parameters add email to the default request, so the returned AuthAccount can
        // carry an email.
        Task<AuthAccount> task = mAuthService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // 静默登录成功，处理回调
                dealWithResultOfSignIn(authAccount);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 静默登录失败处理回调
                dismissLoading();
                // Only ApiException failures open the interactive screen; any other exception just
                // dismisses loading.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // 如果登录失败，调用AccountAuthService的getSignInIntent有界面的登录授权
                    Intent intent = mAuthService.getSignInIntent();
                    // Asks the sign-in screen to show full screen.
                    intent.putExtra("intent.extra.isfullscreen", true);
                    startActivityForResult(intent, REQUEST_CODE_SIGN_IN);
                }
            }
        });
    }

    /**
     * Shared by the silent and interactive sign-in paths, so both send the same account fields to
     * the server.
     */
    private void dealWithResultOfSignIn(AuthAccount authAccount) {
        // 如果用户调用HUAWEI ID授权头像昵称功能，可通过如下方法获取用户头像昵称信息
        LogUtil.d("LogUtil", "display name:" + authAccount.getDisplayName() + "\nphoto uri string:" + authAccount.getAvatarUriString() + "\nphoto uri:" + authAccount.getAvatarUri() + "\nemail:" +
                authAccount.getEmail() + "\nopenid:" + authAccount.getOpenId() + "\nunionid:" + authAccount.getUnionId());
        httpLoginHuawei(authAccount);
    }

    /**
     * 华为登录接口
     */
    public void httpLoginHuawei(AuthAccount authAccount) {
        RequestParams params = new RequestParams(Api.login);
        // Keys and values are given as two arrays in matching order. Here "type" is sent as "9",
        // followed by the union id, open id, display name and avatar string.
        setParams(params, new String[]{"type", "unionid", "openid", "nickname", "image"}, new String[]{"9", authAccount.getUnionId(), authAccount.getOpenId(), authAccount.getDisplayName(), authAccount.getAvatarUriString()});
        // On success the user is saved before MainActivity opens, and finish removes this screen
        // from the back stack.
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(UserBean result) {
                super.onRequestSuccess(result);
                UserInfoManager.saveUserInfo(result);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                CustomToast.show(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            LogUtil.d("LogUtil", "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN);
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            // Success is routed through dealWithResultOfSignIn, the same as silent sign-in.
            // Failure is only logged with the status code taken from the task's exception.
            if (authAccountTask.isSuccessful()) {
                // 处理登录成功的回调
                AuthAccount authAccount = authAccountTask.getResult();
                dealWithResultOfSignIn(authAccount);
                LogUtil.d("LogUtil", "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN);
            } else {
                // 处理登录失败的回调
                LogUtil.e("LogUtil", "sign in failed : " + ((ApiException) authAccountTask.getException()).getStatusCode(), "");
            }
        }
    }


    /**
     * 一键登录
     */
    private void keyLogin() {
        //获取SDK状态
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(activity);
        // checkVerifyEnable reports whether one-tap verification can be used in the current
        // environment. If not, a toast replaces the attempt; otherwise KeyLoginHelp carries out
        // the authorization.
        if (verifyEnable) {
            KeyLoginHelp keyLoginHelp = new KeyLoginHelp(activity);
            keyLoginHelp.loginAuth();
        } else {
            CustomToast.show("移动网络异常暂不支持一键登录");
        }
    }

    private void checkInputInfo() {
        // Checks run in order: phone length 11, a non-empty trimmed code, agreement selected, then
        // network. The first failure shows its message and stops.
        if (binding.edtMobile.getText().length() != 11) {
            CustomToast.show("请输入正确的手机号码");
            binding.edtMobile.requestFocus();
            binding.edtMobile.setSelection(binding.edtMobile.getText().length());
            return;
        }
        if (TextUtils.isEmpty(binding.edtCode.getText().toString().trim())) {
            CustomToast.show("请输入验证码");
            binding.edtCode.requestFocus();
            binding.edtCode.setSelection(binding.edtCode.getText().length());
            return;
        }
        if (!binding.tvAgreement.isSelected()) {
            CustomToast.show("请阅读并同意《用户协议》和《隐私声明》");
            return;
        }
        if (CommonTools.isNetworkConnected(context)) {
            // Disables the button before posting to block repeated taps; httpLogin's error
            // callbacks re-enable it.
            binding.tvLogin.setEnabled(false);
            httpLogin();
        } else {
            CustomToast.show("请检查网络连接是否正常");
        }
    }


    private void httpLogin() {
        showLoading();
        RequestParams params = new RequestParams(Api.login);
        // Sends "type" as "2" with the trimmed phone and code.
        setParams(params, new String[]{"type", "phone", "code"}, new String[]{"2", Objects.requireNonNull(binding.edtMobile.getText()).toString().trim(), Objects.requireNonNull(binding.edtCode.getText()).toString().trim()});
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(UserBean result) {
                super.onRequestSuccess(result);
                UserInfoManager.saveUserInfo(result);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                CustomToast.show(message);
                // The setText after this line fires the edtCode watcher. checkInputValue then sees
                // an empty code and leaves tvLogin disabled until at least 4 characters are typed
                // again.
                binding.tvLogin.setEnabled(true);
                binding.edtCode.setText("");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Transport errors show the exception's text and reset the form the same way as
                // server errors.
                CustomToast.show(ex.toString());
                binding.tvLogin.setEnabled(true);
                binding.edtCode.setText("");
            }
        });
    }

    /**
     * Requests an SMS code for the given trimmed phone number; the countdown does not start unless
     * the server reports success.
     */
    private void httpMsgCode(String phone) {
        showLoading();
        RequestParams params = new RequestParams(Api.get_code);
        setParams(params, new String[]{"phone"}, new String[]{phone});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(TBean result) {
                super.onRequestSuccess(result);
                CustomToast.show("验证码发送中");
                // Starts the 60-second countdown on tvCode only after a successful response.
                countDownTimerUtils.runTimer();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                CustomToast.show(message);
            }
        });
    }

    /**
     * 微信登录事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWxEvent(LoginWxEvent event) {
        //延迟300毫秒执行
        new Handler().postDelayed(() -> wxLoginUtils.getAccessToken(event.getCode()), 300);
    }

    /**
     * 荣耀登录接口
     */
    public void httpLoginHonor(String openid, String unionid, String extra, String nickname, String avatarUrl) {
        RequestParams params = new RequestParams(Api.login);
        // Same request as the HMS login, but with "type" set to "10" and the union id, open id,
        // nickname and avatar address taken from the honorUtils callback.
        setParams(params, new String[]{"type", "unionid", "openid", "nickname", "image"}, new String[]{"10", unionid, openid, nickname, avatarUrl});
        // On success the user is saved, MainActivity opens, and this screen finishes so back does
        // not return to login.
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(UserBean result) {
                super.onRequestSuccess(result);
                UserInfoManager.saveUserInfo(result);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                CustomToast.show(message);
            }
        });
    }
}
