/*
 * A centered consent dialog asking the user to authorize device-info access for the analytics
 * SDKs. Its hint and button texts are set in code, not taken from the layout. Each of the two
 * buttons dismisses first and then reports ACTION_BTN_LEFT or ACTION_BTN_RIGHT to the listener.
 * Cancelability defaults to true, but the second constructor lets the caller set both flags, and
 * onCreate applies them.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

public class DialogUM extends Dialog {

    private OnCallBackListener listener;
    /**
     * These are the action codes passed to callBack: LEFT for the "later" button and RIGHT for the
     * "authorize now" button.
     */
    public static final int ACTION_BTN_LEFT = 0;
    public static final int ACTION_BTN_RIGHT = 1;

    /**
     * These are only stored here and applied in onCreate. Closing with back or an outside tap
     * never reaches the listener.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public DialogUM(Context context, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.listener = listener;
    }

    /**
     * Passing false for both flags means the dialog can only be closed through one of the two
     * buttons.
     */
    public DialogUM(Context context, boolean cancelable, boolean canceledOnTouchOutside, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.listener = listener;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_um_shou_quan);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.7f;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        TextView tv_hint_context = findViewById(R.id.tv_hint_context);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tv_hint_context.setText("应用中集成了友盟统计SDK,TalkingData统计SDK,需要您授权获取设备信息的权限");
        tv_cancel.setText("以后再说");
        tv_confirm.setText("立即授权");

        // Dismiss runs before the callback, so the listener is notified while the dialog is
        // already closing.
        tv_cancel.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.callBack(ACTION_BTN_LEFT);
            }
        });

        tv_confirm.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.callBack(ACTION_BTN_RIGHT);
            }
        });
    }

    public interface OnCallBackListener {
        void callBack(int action);
    }
}
