/*
 * Password login screen. onCreate binds the layout, routes every clickable view to onClick and
 * re-checks the login button after each change to the phone or password field. onClick handles
 * back, forgotten password, the agreement toggle, the two agreement pages shown in WebActivity,
 * and login. Login checks the network, both fields and the agreement toggle, disables the button
 * and calls httpLogin. httpLogin posts type "1" with the phone and password. On success it saves
 * the user and opens MainActivity; on a request error it re-enables the button and shows the
 * message.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityLoginBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomTextWatcher;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * description 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    private String graphicCode = "";//图片验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyStatement.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);

        initBarWithView(binding.view);

        // Both watchers call the same check, so after any edit the button reflects the current
        // content of both fields.
        binding.edtMobile.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputValue();
            }
        });
        binding.edtPwd.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputValue();
            }
        });

    }

    /**
     * Enables login only when the phone field holds exactly 11 characters and the trimmed password
     * is not empty. A 10- or 12-character phone, or a password of only spaces, leaves the button
     * disabled. The phone length counts spaces, unlike the trimmed password check.
     */
    private void checkInputValue() {
        if (Objects.requireNonNull(binding.edtMobile.getText()).length() == 11 && !TextUtils.isEmpty(Objects.requireNonNull(binding.edtPwd.getText()).toString().trim())) {
            binding.tvLogin.setEnabled(true);
        } else {
            binding.tvLogin.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.tv_agreement://选择
                // The selected state of tvAgreement is the agreement flag. Each tap flips it, and
                // the login branch reads it before sending.
                if (binding.tvAgreement.isSelected()) {
                    binding.tvAgreement.setSelected(false);
                } else {
                    binding.tvAgreement.setSelected(true);
                }
                break;
            case R.id.tv_user_agreement://用户协议
                Intent userAgreement = new Intent(this, WebActivity.class);
                userAgreement.putExtra("title", "用户协议");
                userAgreement.putExtra("url", "http://www.studyapp.example/index/index/user_agreement");
                startActivity(userAgreement);
                break;
            case R.id.tv_privacy_statement://隐私声明
                Intent privacyStatement = new Intent(this, WebActivity.class);
                privacyStatement.putExtra("title", "隐私声明");
                privacyStatement.putExtra("url", "https://studyapp.example/index/index/privacy_policy_middle_school");
                startActivity(privacyStatement);
                break;
            case R.id.tv_login://账号密码登录
                // The checks run in this order and stop at the first failure with a toast:
                // network, non-empty phone, non-empty password, then the agreement.
                closeKeyboard();
                if (!CommonTools.isNetworkConnected(LoginActivity.this)) {
                    CustomToast.show("网络异常，请检查网络连接");
                    return;
                }
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edtMobile.getText()).toString().trim())) {
                    CustomToast.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edtPwd.getText()).toString().trim())) {
                    CustomToast.show("请输入密码");
                    return;
                }
                if (!binding.tvAgreement.isSelected()) {
                    CustomToast.show("请阅读并同意《用户协议》和《隐私声明》");
                    return;
                }

                // The button is disabled before the request so another tap cannot send a second
                // login; the success and request-error callbacks enable it again.
                binding.tvLogin.setEnabled(false);
                httpLogin();

                break;
            default:
                break;
        }
    }


    /**
     * description 登录请求
     */
    public void httpLogin() {
        showLoading();
        RequestParams params = new RequestParams(Api.login);
        // The phone and password are read from the fields and trimmed again here, so the values
        // sent are whatever the fields hold at call time.
        setParams(params, new String[]{"type", "phone", "passwd"}, new String[]{"1", Objects.requireNonNull(binding.edtMobile.getText()).toString().trim(), Objects.requireNonNull(binding.edtPwd.getText()).toString().trim()});

        LogUtil.d("LogUtil", params.getUri());
        LogUtil.d("LogUtil", LogUtil.character(params.getHeaders()));

        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                // Logs the decrypted response body after the base class has handled it.
                super.onSuccessDecrypt(decrypt);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onRequestSuccess(UserBean bean) {
                super.onRequestSuccess(bean);
                // Re-enables the button and stores the user, then starts MainActivity and finishes
                // this screen.
                binding.tvLogin.setEnabled(true);
                UserInfoManager.saveUserInfo(bean);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onRequestError(String message) {
                super.onRequestError(message);
                binding.tvLogin.setEnabled(true);
                CustomToast.show(message);
            }
        });

    }

}
