/*
 * A modal, non-cancellable dialog that shows caller-supplied text and reports a tap on its confirm
 * button through a callback. The constructor only stores the text and listener, and onCreate uses
 * them once it has built the view.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

public class DialogUpdateApkPermission extends Dialog {

    private OnCallBackListener onCallBackListener;
    private String content;

    public DialogUpdateApkPermission(@NonNull Context context, String content, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.content = content;
        this.onCallBackListener = onCallBackListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back nor outside taps close it. Confirm does not dismiss it either, so closing
        // is left to whoever receives the callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update_apk_permission);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        //背景变黑 取值0-1  不变黑：0
        getWindow().getAttributes().dimAmount = 0.7f;

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvHintContext = findViewById(R.id.tv_hint_context);
        tvHintContext.setText(content);
        tvConfirm.setOnClickListener(v -> {

            if(onCallBackListener!=null){
                onCallBackListener.callBack();
            }
        });
    }


    public interface OnCallBackListener{
        void callBack();
    }
}
