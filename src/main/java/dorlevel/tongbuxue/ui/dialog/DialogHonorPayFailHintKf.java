/*
 * Shows a centered notice that cannot be cancelled, with a close icon and a confirm text. Either
 * one reports ACTION_DISMISS to the listener and then closes the dialog.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

/**
 * 荣耀类型支付失败提示弹框（客服）
 */
public class DialogHonorPayFailHintKf extends Dialog {
    //**************定义接口开始**************
    public final static int ACTION_DISMISS=0;
    /**
     * Receives the action code; ACTION_DISMISS is the only code sent.
     */
    public interface OnCallBackListener{
        void onCallBack(int type);
    }
    private OnCallBackListener listener;
    //**************定义接口结束**************


    public DialogHonorPayFailHintKf(Context context, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside taps are ignored, so the two views wired below are the only
        // ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_honor_pay_faid_hint_kf);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.7f;//黑暗度
        ImageView imgClose = findViewById(R.id.img_close);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvIkNow = findViewById(R.id.tvIkNow);
        imgClose.setOnClickListener(v->{
            dismiss();
        });
        // Setting a second click listener replaces the first, so tapping the close icon runs this
        // one: notify the listener, then dismiss.
        imgClose.setOnClickListener(v->{
            if (listener!=null){
                listener.onCallBack(ACTION_DISMISS);
            }
            dismiss();
        });
        tvIkNow.setOnClickListener(v->{
            if (listener!=null){
                listener.onCallBack(ACTION_DISMISS);
            }
            dismiss();
        });
    }
}
