/*
 * Lets a user ask for their account to be deleted, taking a different path depending on the
 * membership status reported by VipUtils. Non-members see a warning and a confirm button that
 * opens a DialogHint. Pressing its right button posts the delete request. On success the stored
 * user info is cleared, App.exitApp is called, the quick-login screen is started and this screen
 * finishes. Ordinary and super members instead see a notice and a button that opens a
 * customer-service popup.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAccountBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.ui.dialog.XPopupContactCustomerService;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountCancellationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        initBarWithView(binding.view);

        binding.tvConfirm.setOnClickListener(this);
        // onClick repeats these same two VipUtils checks instead of reading the text set here. The
        // label and the action therefore match only while membership status stays unchanged.
        if (!VipUtils.isVip() && !VipUtils.isSuperVip()) {
            binding.tvContext.setText("您当前正在申请账号注销," +
                    "账号注销后该账号将无法继续使用,用户数据将会被清除,注销的用户请勿点击微信快捷登陆," +
                    "短信快捷登陆,以免再次进行注册,如需再次使用本应用需要再次注册用户账号,您是否同意?");
            binding.tvConfirm.setText("确认注销");
        } else {
            binding.tvContext.setText("您当前已经是会员用户,系统无法为您注销账号,如需强制注销账号请联系客服进行处理");
            binding.tvConfirm.setText("联系客服");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (!VipUtils.isVip() && !VipUtils.isSuperVip()) {
                new DialogHint(this, DialogHint.TYPE_USER_CANCEL, new DialogHint.OnCallBackListener() {
                    @Override
                    public void callBack(int like) {
                        // Only the right-hand button sends the delete request; any other button
                        // value leads to no request.
                        if (like == DialogHint.ACTION_BTN_RIGHT) {
                            httpUserDelete();
                        }
                    }
                }).show();
            } else {
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new XPopupContactCustomerService(this, () -> {
                            // When the popup's action fires, the fixed string is copied to the
                            // clipboard first, and then ToolUtils.getWechatApi is called with the
                            // same context.
                            ToolUtils.copyToClipBoard(context, "TBX-0001");
                            ToolUtils.getWechatApi(context);
                        }))
                        .show();
            }
        }
    }

    /**
     * 清除账号
     */
    public void httpUserDelete() {
        showLoading();
        RequestParams params = new RequestParams(Api.user_delete);
        // Empty key and value arrays mean the request carries only what setParams adds by itself.
        setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                // Local user info is cleared before QuickLoginActivity is started, so the login
                // screen opens after the session data is gone.
                UserInfoManager.clearUserInfo();
                App.getInstance().exitApp();
                startActivity(new Intent(AccountCancellationActivity.this, QuickLoginActivity.class));
                finish();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                // On failure the user stays on this screen, and the server message is shown as a
                // toast.
                CustomToast.show(msg);
            }
        });
    }
}
