/*
 * A bottom-sheet dialog with one share action. It spans the screen width, slides in through a
 * window animation and dims what is behind. Tapping the share text runs the caller's callback and
 * then dismisses. The close icon, back or an outside tap only dismiss, and the callback does not
 * run.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

public class DialogShareWx extends Dialog {

    /**
     * This may be null; the click handler checks before calling it.
     */
    private OnCallBackListener onCallBackListener;

    public DialogShareWx(@NonNull Context context, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share_wx);
        // Full width and content height, with BOTTOM gravity, make it sit along the bottom edge.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);

        ImageView img_close = findViewById(R.id.img_close);
        TextView tv_wx = findViewById(R.id.tv_wx);

        img_close.setOnClickListener(view -> {
            dismiss();
        });

        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        tv_wx.setOnClickListener(view -> {
            if (onCallBackListener != null) {
                onCallBackListener.callBack();
            }
            dismiss();
        });
    }


    /**
     * The caller implements this to do the share; it takes no arguments.
     */
    public interface OnCallBackListener {
        void callBack();
    }
}
