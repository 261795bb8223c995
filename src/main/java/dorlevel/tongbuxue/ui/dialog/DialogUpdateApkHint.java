/*
 * A centered update prompt that shows "new version V" plus the version name, lists the release
 * notes, and offers confirm, cancel and close controls. The constructor only stores values.
 * onCreate builds the views and fills the list by splitting the note on commas. For a forced
 * update it also hides cancel and close and blocks back and outside touch, so confirm is the only
 * way out. Confirm dismisses and then calls onConfirm; the other controls only dismiss.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.ApkUpdateAdapter;

public class DialogUpdateApkHint extends Dialog {

    private OnCallBackListener onCallBackListener;
    /**
     * When true, the dialog cannot be left without confirming.
     */
    private boolean isForce;
    /**
     * Comma-separated release notes; each piece becomes one list row.
     */
    private String note;
    private String versionName;

    public DialogUpdateApkHint(Context context, String versionName, boolean isForce, String note, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.onCallBackListener = onCallBackListener;
        this.isForce = isForce;
        this.note = note;
        this.versionName = versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apk_update_hint);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.7f;

        //版本名
        TextView tvVersionName = findViewById(R.id.tvVersionName);

        //版本更新说明
        ListView listView_journal = findViewById(R.id.listViewJournal);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        ImageView img_close = findViewById(R.id.img_close);

        tvVersionName.setText("发现新版本V" + versionName);

        //适配器
        if (!TextUtils.isEmpty(note)) {
            //根据，号分割字符串
            String[] versions = note.split(",");
            // The split is on the ASCII comma only, so "a,b,c" gives three rows. An empty or null
            // note leaves the list without an adapter.
            ApkUpdateAdapter apkUpdateAdapter = new ApkUpdateAdapter(getContext(), versions);
            listView_journal.setAdapter(apkUpdateAdapter);
        }

        // Both branches set all four states, so what the controls and the dialog allow always
        // matches isForce.
        if (isForce) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            tv_cancel.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            tv_cancel.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.VISIBLE);
        }

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        // Only confirm reaches the listener, and it does so after the dialog is dismissed.
        tv_confirm.setOnClickListener(view -> {
            dismiss();
            if (onCallBackListener != null) {
                onCallBackListener.onConfirm();
            }
        });

        img_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Receives only the confirmation; cancel and close give no callback.
     */
    public interface OnCallBackListener {
        void onConfirm();
    }
}
