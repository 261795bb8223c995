/*
 * Bottom dialog that lists three agreement links, each of which opens a screen from the stored
 * context and then dismisses the dialog. The first link starts WebActivity with title and url
 * extras. The other two call the launch helpers of the two auto-pay activities. The close icon,
 * back key and outside taps only dismiss.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMember.AutoAliPayActivity;
import dorlevel.tongbuxue.ui.ModuleMember.UnAutoAliPayActivity;
import dorlevel.tongbuxue.ui.WebActivity;

/**
 * 类描述：多个协议的弹窗
 */
public class DialogMultipleProtocols extends Dialog {
    /**
     * The constructor's own context, which every link handler uses to start activities. It is
     * started from without FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context.
     */
    private Context context;

    public DialogMultipleProtocols(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_multiple_protocols);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView imgClose = findViewById(R.id.img_close);
        TextView tvHyFwXy = findViewById(R.id.tvHyFwXy);
        TextView tvZdXfFwXy = findViewById(R.id.tvZdXfFwXy);
        TextView tvJcZdXfFw = findViewById(R.id.tvJcZdXfFw);
        imgClose.setOnClickListener(view -> {
            DialogMultipleProtocols.this.dismiss();
        });
        // Passes its data through the extras "title" and "url"; these key names have to match what
        // WebActivity reads.
        tvHyFwXy.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "会员服务协议");
            intent.putExtra("url", "https://www.member-portal.example/index/Hyxy/middle_school");
            context.startActivity(intent);
            // The activity is started first and the dialog is dismissed after, so the dialog does
            // not stay over the new screen.
            DialogMultipleProtocols.this.dismiss();
        });
        // The launch helpers take the context and build their own intents, so no extras are set
        // here.
        tvZdXfFwXy.setOnClickListener(view -> {
            AutoAliPayActivity.launch(context);
            DialogMultipleProtocols.this.dismiss();
        });
        tvJcZdXfFw.setOnClickListener(view -> {
            UnAutoAliPayActivity.launch(context);
            DialogMultipleProtocols.this.dismiss();
        });
    }
}
