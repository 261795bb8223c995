/*
 * Forgotten-password screen: the user enters a phone number, requests an SMS code and sets a new
 * password, which is posted to the chpwd endpoint. onClick routes each view by id. The get-code
 * path checks for an 11-character phone and starts the countdown once the server accepts. Confirm
 * runs checkInputInfo, then httpUpdatePwd if the network is up. A successful reset clears the
 * cached user, calls the app's exitApp, then opens LoginActivity and closes this screen.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityResetPwdBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.CountDownTimerUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 忘记密码修改密码页面
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used by every handler to read fields and toggle views.
     */
    private ActivityResetPwdBinding binding;
    /**
     * Countdown for the get-code view; started in httpMsgCode's success callback and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.imgShowPwd.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);

        initBarWithView(binding.view);

        // Built once with 60000L and the code view; every successful code request reuses this
        // instance.
        countDownTimerUtils = new CountDownTimerUtils(60000L, binding.tvCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running when the screen is destroyed.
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
                // Selected marks the masked state: a click on a selected icon shows the text,
                // otherwise the text is masked.
                if (binding.imgShowPwd.isSelected()) {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgShowPwd.setSelected(false);
                } else {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgShowPwd.setSelected(true);
                }
                // Puts the cursor back at the end of the password after the input type change.
                binding.edtPwd.setSelection(binding.edtPwd.getText().length());
                break;
            case R.id.tv_code:
                // The 11 is checked on the untrimmed text, so spaces count; on failure the phone
                // field gets focus and nothing is sent.
                if (binding.edtMobile.getText().length() != 11) {
                    CustomToast.show("请输入正确的手机号码");
                    binding.edtMobile.requestFocus();
                    binding.edtMobile.setSelection(binding.edtMobile.getText().length());
                    return;
                }
                httpMsgCode(binding.edtMobile.getText().toString().trim());
                break;
            case R.id.tv_confirm:
                checkInputInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone length, then a non-blank code, then a non-blank password, stopping at the
     * first failure with a toast and focus on that field; this screen has no agreement check.
     */
    private void checkInputInfo() {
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

        // The request is sent only when connected; otherwise only a toast appears.
        if (CommonTools.isNetworkConnected(context)) {
            httpUpdatePwd();
        } else {
            CustomToast.show("请检查网络连接是否正常");
        }
    }

    /**
     * 更改密码
     */
    private void httpUpdatePwd() {
        showLoading();
        RequestParams requestParams = new RequestParams(Api.chpwd);
        // Uses the same three keys as registration, in matching order, with trimmed values.
        setParams(requestParams, new String[]{"phone", "passwd", "code"},
                new String[]{Objects.requireNonNull(binding.edtMobile.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtPwd.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtCode.getText()).toString().trim()});
        x.http().post(requestParams, new XCallBack<TBean>(ResetPwdActivity.this, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(TBean tBean) {
                super.onRequestSuccess(tBean);
                CustomToast.show("密码已重置成功,请重新登录");
                // 清空本地缓存个人信息
                UserInfoManager.clearUserInfo();
                // The cached user is cleared first, then exitApp runs, then LoginActivity is
                // started and this activity finishes.
                App.getInstance().exitApp();

                Intent intent = new Intent(ResetPwdActivity.this.context, LoginActivity.class);
                ResetPwdActivity.this.startActivity(intent);
                ResetPwdActivity.this.finish();
            }

            @Override
            public void onRequestError(String errorMsg) {
                super.onRequestError(errorMsg);
                // The server's error text is shown as it is, and the fields keep their contents
                // for a retry.
                CustomToast.show(errorMsg);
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
        // The countdown starts only on success; a server error just shows its message.
        x.http().post(requestParams, new XCallBack<TBean>(ResetPwdActivity.this, requestParams.getUri()) {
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
