/*
 * Bottom dialog that prompts the user to open a membership and gives only two exits: a close icon
 * and a pay button. Back-key and outside-tap dismissal are turned off in onCreate. Each exit tells
 * the listener which one was used through its own method, then dismisses the dialog.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

/**
 * 提示开通会员弹窗
 */
public class DialogMaterialCheckVip extends Dialog {
    private String payType = "alipay_app";
    private OnCallBackListener onCallBackListener;

    public interface OnCallBackListener {
        void callBackOpenVip();

        void callBackCloseDialog();
    }

    public DialogMaterialCheckVip(Context context, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, the only way for the user to close the dialog is through one of
        // the two handlers below, so the listener hears about every close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_material_check_vip);
        // Full width, height that fits the content, anchored to the bottom and shown with a
        // slide-in window animation.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView closeImage = findViewById(R.id.img_close);
        TextView toPayText = findViewById(R.id.tv_pay);
        // Unlike DialogHint, the listener is called before dismiss, so it runs while the dialog is
        // still showing.
        closeImage.setOnClickListener(v -> {
            if (null != onCallBackListener) {
                onCallBackListener.callBackCloseDialog();
            }
            DialogMaterialCheckVip.this.dismiss();
        });
        toPayText.setOnClickListener(v -> {
            if (null != onCallBackListener) {
                onCallBackListener.callBackOpenVip();
            }
            DialogMaterialCheckVip.this.dismiss();
        });
    }
}
