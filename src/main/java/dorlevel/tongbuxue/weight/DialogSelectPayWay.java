/*
 * Bottom dialog for choosing between two pay types, named by the strings "alipay_app" and
 * "weixin_app". The payType passed in only preselects the matching option. Tapping an option
 * stores its string, updates both selection states, reports it to the listener and dismisses.
 * Closing through the icon, a back press or an outside touch reports nothing.
 */
package dorlevel.tongbuxue.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

public class DialogSelectPayWay extends Dialog {

    private Context context;
    private String payType;
    private OnCallBackListener onCallBackListener;

    public DialogSelectPayWay(Context context,String payType ,OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.payType = payType;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_pay_type);
        // Full width with height fitted to the content, and BOTTOM gravity anchors the window to
        // the bottom of the screen; the animation style applies when it is shown and hidden.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount =0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView iv_close = findViewById(R.id.img_close);
        TextView tv_pay_zfb = findViewById(R.id.tv_pay_zfb);
        TextView tv_pay_wx = findViewById(R.id.tv_pay_wx);
        // Dismisses without calling the listener, so the caller keeps its previous pay type.
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
        // Any other payType, including null, leaves both options in whatever state the layout
        // gives them.
        if ("alipay_app".equals(payType)){
            tv_pay_zfb.setSelected(true);
            tv_pay_wx.setSelected(false);
        }else if ("weixin_app".equals(payType)){
            tv_pay_zfb.setSelected(false);
            tv_pay_wx.setSelected(true);
        }
        tv_pay_zfb.setOnClickListener(view -> {
            // The field is updated before the callback, so the listener receives the newly chosen
            // string.
            payType = "alipay_app";
            tv_pay_zfb.setSelected(true);
            tv_pay_wx.setSelected(false);
            if (onCallBackListener != null) {
                onCallBackListener.callBack(payType);
            }
            dismiss();
        });

        tv_pay_wx.setOnClickListener(view -> {
            payType = "weixin_app";
            tv_pay_zfb.setSelected(false);
            tv_pay_wx.setSelected(true);
            if (onCallBackListener != null) {
                onCallBackListener.callBack(payType);
            }
            dismiss();
        });
    }

    public interface OnCallBackListener {
        void callBack(String payType);
    }
}
