/*
 * Registration screen: it collects a phone number, an SMS code and a password, checks them on the
 * device and posts them to the register endpoint. Every clickable view goes through the single
 * onClick switch. The code button posts the phone to get_code and starts the shared countdown only
 * when the server accepts. The register button runs registerUser, which checks the fields in order
 * and then calls httpRegister. The agreement view's selected state serves as the consent flag
 * checked before registering, and on success the returned user is saved and the screen closes.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityRegisterBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.CountDownTimerUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every handler reads the inputs and toggles views through this binding.
     */
    private ActivityRegisterBinding binding;
    /**
     * Countdown tied to the get-code view, started by runTimer after a successful code request and
     * cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils = null;
    private String graphicCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All seven clickable views share this activity as listener, and onClick tells them apart
        // by view id.
        binding.imgBack.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.imgShowPwd.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyStatement.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);

        initBarWithView(binding.view);

        // Created once with a 60000L duration and the get-code view; httpMsgCode only calls
        // runTimer on this instance.
        countDownTimerUtils = new CountDownTimerUtils(60000L, binding.tvCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy without a constructed timer; cancelling stops any
        // countdown still running when the activity goes away.
        if(countDownTimerUtils!=null)
            countDownTimerUtils.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_show_pwd:
                // Selected marks the masked state: a click on a selected icon switches to visible
                // text and clears selection, otherwise the text is masked and the icon selected.
                if (binding.imgShowPwd.isSelected()) {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgShowPwd.setSelected(false);
                } else {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgShowPwd.setSelected(true);
                }
                break;
            case R.id.tv_agreement:
                // Flips the consent flag; registerUser refuses to continue unless this view is
                // selected.
                if (binding.tvAgreement.isSelected())
                    binding.tvAgreement.setSelected(false);
                else
                    binding.tvAgreement.setSelected(true);
                break;
            case R.id.tv_code:
                // Length is taken before trimming, so surrounding spaces count toward the required
                // 11 characters; on failure focus moves to the phone field with the cursor at its
                // end and no request is sent.
                if (Objects.requireNonNull(binding.edtMobile.getText()).length() != 11) {
                    CustomToast.show("请输入正确的手机号码");
                    binding.edtMobile.requestFocus();
                    binding.edtMobile.setSelection(binding.edtMobile.getText().length());
                    return;
                }
                httpMsgCode(binding.edtMobile.getText().toString().trim());
                break;
            case R.id.tv_privacy_statement:
                // The page title and address are passed as extras named title and url.
                Intent intent=new Intent(this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url","https://app.example/index/index/privacy_policy_middle_school");
                startActivity(intent);
                break;
            case R.id.tv_register:
                registerUser();
                break;
            case R.id.tv_user_agreement:
                Intent intent1=new Intent(this, WebActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("url","http://www.app.example/index/index/user_agreement");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (phone length, code, password, consent) and stop at the first
     * failure with one toast. Code and password must be non-empty after trimming, so a password of
     * three spaces is rejected.
     */
    private void registerUser() {
        if (Objects.requireNonNull(binding.edtMobile.getText()).length() != 11) {
            CustomToast.show("请输入正确的手机号码");
            binding.edtMobile.requestFocus();
            binding.edtMobile.setSelection(binding.edtMobile.getText().length());
            return;
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(binding.edtCode.getText()).toString().trim())) {
            CustomToast.show("请输入验证码");
            binding.edtCode.requestFocus();
            binding.edtCode.setSelection(binding.edtCode.getText().length());
            return;
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(binding.edtPwd.getText()).toString().trim())) {
            CustomToast.show("请输入密码");
            binding.edtPwd.requestFocus();
            binding.edtPwd.setSelection(binding.edtPwd.getText().length());
            return;
        }
        if (!binding.tvAgreement.isSelected()) {
            CustomToast.show("请阅读并同意相关条款政策");
            return;
        }

        // The register button is disabled before the request so repeated taps cannot send
        // duplicates; the failure callbacks below re-enable it.
        if (CommonTools.isNetworkConnected(context)) {
            binding.tvRegister.setEnabled(false);
            httpRegister();
        } else {
            CustomToast.show("请检查网络连接是否正常");
        }
    }

    /**
     * 注册
     */
    private void httpRegister() {
        showLoading();
        RequestParams requestParams = new RequestParams(Api.register);
        // Keys and values are listed in matching order, and all three values are trimmed, so
        // leading and trailing spaces are dropped from the password sent.
        setParams(requestParams, new String[]{"phone", "passwd", "code"},
                new String[]{Objects.requireNonNull(binding.edtMobile.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtPwd.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtCode.getText()).toString().trim()});
        // The callback handles the request's result; each override calls super first.
        x.http().post(requestParams, new XCallBack<UserBean>(RegisterActivity.this, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(UserBean userBean) {
                super.onRequestSuccess(userBean);
                // The returned user is stored before the screen finishes, and the toast then
                // directs the user to log in.
                UserInfoManager.saveUserInfo(userBean);
                CustomToast.show("注册成功,快去登录吧");
                RegisterActivity.this.finish();
            }

            @Override
            public void onRequestError(String errorMsg) {
                super.onRequestError(errorMsg);
                CustomToast.show(errorMsg);
                // Re-enables the register button disabled in registerUser and clears the code
                // field, so the next attempt needs the code entered again.
                binding.tvRegister.setEnabled(true);
                binding.edtCode.setText("");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                binding.tvRegister.setEnabled(true);
                // Same recovery as the server-error path, for a failure raised inside the request
                // itself.
                binding.edtCode.setText("");
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void httpMsgCode(String mobile) {
        showLoading();
        RequestParams requestParams = new RequestParams(Api.get_code);
        setParams(requestParams, new String[]{"phone"}, new String[]{mobile});
        // The countdown starts only on a successful response; on a server error the message is
        // shown and the timer is not started.
        x.http().post(requestParams, new XCallBack<TBean>(RegisterActivity.this, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(TBean tBean) {
                super.onRequestSuccess(tBean);
                CustomToast.show("验证码发送中");
                countDownTimerUtils.runTimer();
            }

            @Override
            public void onRequestError(String errorMsg) {
                super.onRequestError(errorMsg);
                CustomToast.show(errorMsg);
            }
        });
    }
}
