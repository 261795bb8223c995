/*
 * A centered privacy-consent popup that must be accepted before the caller proceeds. Confirm
 * succeeds only after the agreement toggle is selected; it then records acceptance in shared
 * preferences and tells the listener. Tapping the policy link or the body text opens WebActivity
 * on the policy page, and the close button dismisses the popup and exits the app.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.utils.HtmlTextUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 用户隐私协议
 */
public class XPopupPrivacy extends CenterPopupView {

    private Context mContext;
    private OnGoToPrivacyListener onGoToPrivacyListener;
    private TextView tvContent, tvAgreement, tvSecret, tvClose, tvConfirm;

    public XPopupPrivacy(@NonNull Context context, OnGoToPrivacyListener onGoToPrivacyListener) {
        super(context);
        this.mContext = context;
        this.onGoToPrivacyListener = onGoToPrivacyListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The key carries the app version code, so acceptance is stored per version. For version
        // code 12 the key is USER_PROTOCOL_IS_SHOW12, and a build with another version code writes
        // under a different key.
        String USER_PROTOCOL_IS_SHOW = "USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode();
        tvContent = findViewById(R.id.tvContent);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvSecret = findViewById(R.id.tvSecret);
        tvClose = findViewById(R.id.tvClose);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvContent.setText(Html.fromHtml(HtmlTextUtils.setPrivacy()));

        // The view's selected state acts as the agreement checkbox. Each tap flips it, and confirm
        // reads it as agreement.
        tvAgreement.setOnClickListener(v -> {
            if (tvAgreement.isSelected()) {
                tvAgreement.setSelected(false);
            } else {
                tvAgreement.setSelected(true);
            }
        });

        tvSecret.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "隐私声明");
            // One specific distribution channel name picks a separate policy page. Any other
            // channel, including a null name, gets the default page.
            if ("xiaomi".equals(App.getInstance().getChannel_name())) {
                intent.putExtra("url", "https://learning-app.example/index/index/privacy_policy_middle_school_xiaomi");
            } else {
                intent.putExtra("url", "https://learning-app.example/index/index/privacy_policy_middle_school");
            }
            mContext.startActivity(intent);
        });

        tvContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "隐私声明");
            if ("xiaomi".equals(App.getInstance().getChannel_name())) {
                intent.putExtra("url", "https://learning-app.example/index/index/privacy_policy_middle_school_xiaomi");
            } else {
                intent.putExtra("url", "https://learning-app.example/index/index/privacy_policy_middle_school");
            }
            mContext.startActivity(intent);
        });

        // Declining stores nothing and ends the app instead of returning to the caller.
        tvClose.setOnClickListener(v -> {
            dismiss();
            AppUtils.exitApp();
        });

        tvConfirm.setOnClickListener(v -> {
            // The flag is written before the listener runs, so anything the listener starts
            // already finds the acceptance stored.
            if (tvAgreement.isSelected()) {
                SPUtils.getInstance().put(USER_PROTOCOL_IS_SHOW, true);
                if (onGoToPrivacyListener != null) onGoToPrivacyListener.onConfirm();
                dismiss();
            } else {
                CustomToast.show("请阅读并同意《隐私条款》");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_privacy_protocol;
    }

    public interface OnGoToPrivacyListener {
        void onConfirm();
    }

}
