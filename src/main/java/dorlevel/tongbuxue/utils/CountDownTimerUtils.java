package dorlevel.tongbuxue.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: shows the seconds left and disables it, then restores the
 * text it had and enables it again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView textView;
    private CharSequence text;

    public CountDownTimerUtils(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
    }

    public void runTimer() {
        text = textView.getText();
        textView.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
