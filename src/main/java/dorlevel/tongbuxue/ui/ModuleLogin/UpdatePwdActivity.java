/*
 * Change-password screen with the same fields as the reset flow (phone number, SMS code and new
 * password), posted to the chpwd endpoint. Clicks are routed by view id in onClick. The get-code
 * path checks for an 11-character phone and starts the countdown after the server accepts. Confirm
 * runs checkInputInfo, which calls httpUpdatePwd only when all fields pass and the network is
 * connected. On success it shows a toast and closes this screen, and cached user data is left as
 * it is.
 */
package dorlevel.tongbuxue.ui.ModuleLogin;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityUpdatePwdBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.CountDownTimerUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 修改密码页面
 */
public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any listener is attached, and read by every handler.
     */
    private ActivityUpdatePwdBinding binding;
    /**
     * Countdown for the get-code view, started after a successful code request and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdatePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.imgShowPwd.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);

        initBarWithView(binding.view);

        // One timer with a 60000L duration, reused by each successful code request.
        countDownTimerUtils = new CountDownTimerUtils(60000L, binding.tvCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running once the screen is destroyed.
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
                // Selected marks the masked state, so a click on a selected icon reveals the
                // password and a click on an unselected one masks it.
                if (binding.imgShowPwd.isSelected()) {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgShowPwd.setSelected(false);
                } else {
                    binding.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgShowPwd.setSelected(true);
                }
                // requireNonNull throws if the field has no text object; otherwise the cursor
                // returns to the end after the input type change.
                binding.edtPwd.setSelection(Objects.requireNonNull(binding.edtPwd.getText()).length());
                break;
            case R.id.tv_code:
                // Requires exactly 11 characters, spaces included, before any code request is
                // made.
                if (Objects.requireNonNull(binding.edtMobile.getText()).length() != 11) {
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
     * Checks run in the order phone, code, password, and the first failure shows a toast and
     * focuses its field with the cursor at the end.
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

        // The request is sent only when a network connection is reported; otherwise a toast is
        // shown.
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
        // Keys and values are given in matching order, and every value is trimmed before sending.
        setParams(requestParams, new String[]{"phone", "passwd", "code"},
                new String[]{Objects.requireNonNull(binding.edtMobile.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtPwd.getText()).toString().trim(),
                        Objects.requireNonNull(binding.edtCode.getText()).toString().trim()});
        x.http().post(requestParams, new XCallBack<TBean>(UpdatePwdActivity.this, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(TBean tBean) {
                super.onRequestSuccess(tBean);
                CustomToast.show("密码已重置成功,请重新登录");
                // Finishing returns to the previous screen; nothing is cleared and no login screen
                // is opened here.
                UpdatePwdActivity.this.finish();
            }

            @Override
            public void onRequestError(String errorMsg) {
                super.onRequestError(errorMsg);
                // Shows the server's message, and the inputs stay filled for another try.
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
        // runTimer is called only in the success callback, so a refused request leaves the
        // countdown idle.
        x.http().post(requestParams, new XCallBack<TBean>(UpdatePwdActivity.this, requestParams.getUri()) {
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
