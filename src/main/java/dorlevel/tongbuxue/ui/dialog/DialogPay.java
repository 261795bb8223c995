/*
 * Bottom payment dialog that shows a price and lets the user pick one of two pay-type strings. The
 * chosen string goes to the listener when the pay button is pressed. payType starts as
 * "alipay_app" with the first option highlighted. Each option click rewrites payType and flips
 * both selected states so only one stays highlighted. Closing by icon, back key or outside tap
 * reports nothing.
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
import dorlevel.tongbuxue.utils.VipUtils;

/**
 * 付款 弹窗
 */
public class DialogPay extends Dialog {
    /**
     * Holds either "alipay_app" or "weixin_app"; the default must match the option selected in
     * onCreate, which is the first one.
     */
    private String payType = "alipay_app";
    /**
     * Shown as given in tv_member_price, with no formatting or parsing.
     */
    private String price;
    private OnCallBackListener onCallBackListener;

    public interface OnCallBackListener {
        void callBack(String payType);
    }

    public DialogPay(Context context, String price, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.price = price;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pay_type);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView closeImage = findViewById(R.id.img_close);
        TextView memberPriceText = findViewById(R.id.tv_member_price);
        TextView payZfbText = findViewById(R.id.tv_pay_zfb);
        TextView payWxText = findViewById(R.id.tv_pay_wx);
        TextView toPayText = findViewById(R.id.tv_pay);
        TextView tvHint = findViewById(R.id.tv_hint);
        //是否是 超级会员
        if (VipUtils.isSuperVip()) {
            tvHint.setText("");
        } else {
            tvHint.setText("绘本内容为超级会员畅享内容，您需要单独购买");
        }
        closeImage.setOnClickListener(view -> {
            DialogPay.this.dismiss();
        });
        memberPriceText.setText(price);
        // The initial highlight matches payType's default, so pressing pay at once sends
        // "alipay_app".
        payZfbText.setSelected(true);
        payWxText.setSelected(false);
        payZfbText.setOnClickListener(view -> {
            payType = "alipay_app";
            payZfbText.setSelected(true);
            payWxText.setSelected(false);
        });
        payWxText.setOnClickListener(view -> {
            payType = "weixin_app";
            payZfbText.setSelected(false);
            payWxText.setSelected(true);
        });
        // Sends the current choice before dismissing; for example, tapping the second option and
        // then pay sends "weixin_app".
        toPayText.setOnClickListener(v -> {
            if (onCallBackListener != null) onCallBackListener.callBack(payType);
            DialogPay.this.dismiss();
        });
    }
}
