/*
 * Bottom dialog that asks how many questions to practice, prefilled with count and capped at
 * total. Confirm validates the typed number and hands it to the listener before closing, and every
 * close goes through dismiss, which hides the keyboard. The context must be a BaseActivity,
 * because both keyboard calls cast it.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.CustomToast;

public class DialogInputCount extends Dialog {
    private Context context;
    private OnCallBackListener onCallBackListener;
    private int count;
    private int total;

    /**
     * count is the prefilled value, and total is the inclusive upper limit shown in the title and
     * checked on confirm.
     */
    public DialogInputCount(@NonNull Context context, int count,int total, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.count = count;
        this.total = total;
        this.onCallBackListener = onCallBackListener;

    }

    public interface OnCallBackListener {
        void confirm(int count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press may cancel the dialog, and Dialog.cancel ends in dismiss, so the keyboard
        // also closes on that path; taps outside are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_input_count);
        // Full-width, content-height window anchored to the bottom, with the backdrop dimmed to
        // 0.7.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView img_close = findViewById(R.id.img_close);
        TextView tvConfirmCount = findViewById(R.id.tv_confirm_count);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("请输入题目数量,不超过".concat(String.valueOf(total)));
        EditText edt_content = findViewById(R.id.edt_content);
        edt_content.setText(String.valueOf(count));
        // Puts the cursor after the prefilled number, so typing appends to it and backspace edits
        // it.
        edt_content.setSelection(edt_content.getText().length());

        edt_content.requestFocus();
        // Shows the keyboard for the field through the BaseActivity helper, 500 ms after onCreate
        // rather than at once.
        new Handler().postDelayed(() -> {
            ((BaseActivity)(context)).showSoftInput(edt_content);
        }, 500);

        img_close.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirmCount.setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (onCallBackListener!=null){
                String input = edt_content.getText().toString().trim();
                if (TextUtils.isEmpty(input)){
                    CustomToast.show("请输入题目数量");
                }else {
                    int inputCount;
                    try {
                        // Non-digit text, or a value beyond int range such as "99999999999", fails
                        // here and shows the limit message.
                        inputCount = Integer.parseInt(input);
                    } catch (NumberFormatException e) {
                        CustomToast.show("不能超过".concat(String.valueOf(total)));
                        return;
                    }
                    // A count of 0 or below is rejected.
                    if (inputCount<=0){
                        CustomToast.show("请输入大于0的数量");
                        return;
                    }
                    // With total 20, an input of 25 is rejected with a toast and the dialog stays
                    // open; an input of 20 passes 20 to the listener and closes.
                    if (inputCount>total){
                        CustomToast.show("不能超过".concat(String.valueOf(total)));
                    }else {
                        // Re-parsing the same trimmed input yields the same value as inputCount.
                        onCallBackListener.confirm(Integer.parseInt(input));
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        ((BaseActivity)(context)).closeKeyboard();
        super.dismiss();
    }
}
