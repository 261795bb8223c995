/*
 * A non-cancellable centered dialog with two ways out. Its close icon dismisses it, and its
 * confirm button dismisses it and then copies a fixed web address to the clipboard through
 * CommonTools.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.utils.CommonTools;

public class DialogWeb extends Dialog {

    public DialogWeb(@NonNull Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With back and outside taps disabled, the close icon and the confirm button are the only
        // ways to leave the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_web);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        //背景变黑 取值0-1  不变黑：0
        getWindow().getAttributes().dimAmount = 0.7f;
        ImageView imgClose = findViewById(R.id.img_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        imgClose.setOnClickListener (v -> {
            dismiss();
        });
        imgClose.setOnClickListener (v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            CommonTools.copyText(getContext(),"www.learning-app.example");
        });


    }

}
