/*
 * Shows a message in a centered modal dialog and reports when the user leaves it. Back presses and
 * outside touches are turned off, so for the user the close icon and the confirm button are the
 * only exits. Both call the listener with 0, the value of ACTION_DISMISS, and then dismiss.
 */
package dorlevel.tongbuxue.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

public class DialogMemberSuccessHint extends Dialog {

    public final static int ACTION_DISMISS = 0;
    private OnCallBackListener listener;
    private String msgInfo;

    public DialogMemberSuccessHint(Context context, String msgInfo, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.listener = listener;
        this.msgInfo = msgInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_member_success_hint);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount =0.7f;
        ImageView iv_close = (ImageView) findViewById(R.id.img_close);
        TextView t1= (TextView) findViewById(R.id.tv_content);
        t1.setText(msgInfo);
        TextView confirmBtn = (TextView) findViewById(R.id.tvIkNow);
        iv_close.setOnClickListener(view -> dismiss());
        // Replaces the click listener set on the line above, so a tap on the close icon notifies
        // the callback and then dismisses.
        iv_close.setOnClickListener(view -> {
            if (listener != null)
                listener.onCallBack(0);
            dismiss();
        });
        confirmBtn.setOnClickListener(view -> {
            if (listener != null)
                listener.onCallBack(0);
            dismiss();
        });

    }

    public interface OnCallBackListener {
        void onCallBack(int action);
    }


}
