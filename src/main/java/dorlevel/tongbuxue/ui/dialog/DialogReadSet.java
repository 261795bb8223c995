/*
 * Bottom settings dialog for point reading that edits three values together: a translation switch,
 * a playback speed, and an interval in milliseconds. The constructor's values seed the fields, and
 * onCreate highlights the matching buttons. Each click rewrites a field through uiBtn or
 * uiBtnTimeInterval, which also keep one highlighted button per group. Only the confirm button
 * returns the values; the icon, back key and outside tap discard the edits.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dorlevel.tongbuxue.R;

/**
 * 类描述：点读个人设置弹窗
 */
public class DialogReadSet extends Dialog {
    /**
     * Buttons exist for 0.5, 0.75, 1.0 and 1.5. Any other seed value is kept and returned
     * unchanged on confirm, with no speed button highlighted.
     */
    private float doubleSpeed;
    /**
     * Milliseconds; buttons exist for 1000, 2000 and 3000. Any other value is returned unchanged
     * with no interval button highlighted.
     */
    private int timeInterval;
    private boolean translate;
    private OnCallBackListener onCallBackListener;
    /**
     * Kept as fields so the helpers can clear a whole group. They are assigned in onCreate, so the
     * helpers must not run before it.
     */
    TextView tvOneSeconds;
    TextView tvTwoSeconds;
    TextView tvThreeSeconds;
    TextView tvDoubleSpeed05;
    TextView tvDoubleSpeed075;
    TextView tvDoubleSpeed10;
    TextView tvDoubleSpeed15;
    SwitchCompat switchTranslate;
    TextView tvConfirm;

    public DialogReadSet(Context context, boolean translate, float doubleSpeed, int timeInterval, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.translate = translate;
        this.onCallBackListener = onCallBackListener;
        this.doubleSpeed = doubleSpeed;
        this.timeInterval = timeInterval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_read_set);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        ImageView closeImage = findViewById(R.id.imgClose);
        tvDoubleSpeed05 = findViewById(R.id.tvDoubleSpeed05);
        tvDoubleSpeed075 = findViewById(R.id.tvDoubleSpeed075);
        tvDoubleSpeed10 = findViewById(R.id.tvDoubleSpeed10);
        tvDoubleSpeed15 = findViewById(R.id.tvDoubleSpeed15);

        tvOneSeconds = findViewById(R.id.tvOneSeconds);
        tvTwoSeconds = findViewById(R.id.tvTwoSeconds);
        tvThreeSeconds = findViewById(R.id.tvThreeSeconds);

        switchTranslate = findViewById(R.id.switchTranslate);
        tvConfirm = findViewById(R.id.tvConfirm);
        closeImage.setOnClickListener(view -> {
            DialogReadSet.this.dismiss();
        });
        // Exact comparisons, so only the four listed values highlight a button; for example, a
        // seed of 1.25 leaves all four unselected while doubleSpeed stays 1.25.
        if (doubleSpeed == 0.5F) {
            uiBtn(tvDoubleSpeed05, 0.5F);
        }
        if (doubleSpeed == 0.75F) {
            uiBtn(tvDoubleSpeed075, 0.75F);
        }
        if (doubleSpeed == 1.0F) {
            uiBtn(tvDoubleSpeed10, 1.0F);
        }
        if (doubleSpeed == 1.5F) {
            uiBtn(tvDoubleSpeed15, 1.5F);
        }

        // An interval of, say, 1500 matches no case, so no interval button is selected until the
        // user taps one.
        switch (timeInterval) {
            case 1000:
                uiBtnTimeInterval(tvOneSeconds, 1000);
                break;
            case 2000:
                uiBtnTimeInterval(tvTwoSeconds, 2000);
                break;
            case 3000:
                uiBtnTimeInterval(tvThreeSeconds, 3000);
                break;
        }

        tvOneSeconds.setOnClickListener(v -> {
            uiBtnTimeInterval(tvOneSeconds, 1000);
        });
        tvTwoSeconds.setOnClickListener(v -> {
            uiBtnTimeInterval(tvTwoSeconds, 2000);
        });
        tvThreeSeconds.setOnClickListener(v -> {
            uiBtnTimeInterval(tvThreeSeconds, 3000);
        });

        tvDoubleSpeed05.setOnClickListener(view -> {
            uiBtn(tvDoubleSpeed05, 0.5f);
        });
        tvDoubleSpeed075.setOnClickListener(view -> {
            uiBtn(tvDoubleSpeed075, 0.75f);
        });
        tvDoubleSpeed10.setOnClickListener(view -> {
            uiBtn(tvDoubleSpeed10, 1.0f);
        });
        tvDoubleSpeed15.setOnClickListener(view -> {
            uiBtn(tvDoubleSpeed15, 1.5f);
        });
        // Set before the listener is attached, so seeding the switch does not run
        // onCheckedChanged.
        switchTranslate.setChecked(translate);//设置开关自带的成员变量是否打开
        switchTranslate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Only records the new state; nothing is reported until confirm is pressed.
                translate = isCheck;
            }
        });
        // Dismisses first, then reports the current field values, which equal the constructor's
        // unless the user changed them.
        tvConfirm.setOnClickListener(v -> {
            DialogReadSet.this.dismiss();
            if (null != onCallBackListener) {
                onCallBackListener.onCallBack(translate, doubleSpeed, timeInterval);
            }
        });

    }

    /**
     * Clears all four speed buttons, highlights the tapped one and stores its speed. The parameter
     * hides the field, so the field is written through this.
     */
    private void uiBtn(TextView view, float doubleSpeed) {
        tvDoubleSpeed05.setSelected(false);
        tvDoubleSpeed075.setSelected(false);
        tvDoubleSpeed10.setSelected(false);
        tvDoubleSpeed15.setSelected(false);
        view.setSelected(true);
        this.doubleSpeed = doubleSpeed;
    }

    /**
     * The other interval buttons are cleared first so only one stays highlighted.
     */
    private void uiBtnTimeInterval(TextView view, int timeInterval) {
        tvOneSeconds.setSelected(false);
        tvTwoSeconds.setSelected(false);
        tvThreeSeconds.setSelected(false);
        view.setSelected(true);
        // The stored value is what confirm reports; for example, tapping tvTwoSeconds makes the
        // callback receive 2000.
        this.timeInterval = timeInterval;
    }

    /**
     * Called at most once per dialog, only from the confirm button, with the fields as they are
     * when confirm is pressed.
     */
    public interface OnCallBackListener {
        void onCallBack(boolean translate, float doubleSpeed, int timeInterval);
    }
}
