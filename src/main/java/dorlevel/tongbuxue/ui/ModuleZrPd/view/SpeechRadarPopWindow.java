/*
 * Shows a fixed recording notice in a popup centred over the activity's window, sized to wrap its
 * text view.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shown in the middle of the screen while the learner holds the record button.
 */
public class SpeechRadarPopWindow extends PopupWindow {

    /**
     * Kept for two uses: its decor view anchors showAtLocation, and its finishing state gates
     * show.
     */
    private final Activity activity;

    public SpeechRadarPopWindow(Activity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        TextView textView = new TextView(activity);
        textView.setText("正在录音，松开结束");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#99000000"));
        textView.setPadding(48, 32, 48, 32);
        setContentView(textView);
    }

    public void show() {
        // Skipped when the popup is already showing, so repeated presses don't show it twice, and
        // when the activity is finishing, to avoid adding a window to a closing activity.
        if (!isShowing() && !activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
