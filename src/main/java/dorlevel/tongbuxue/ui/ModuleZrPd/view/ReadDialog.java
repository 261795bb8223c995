/*
 * Builds its layout in code: the chosen sentence, a score line and three buttons. The sentence
 * list and index travel in the arguments Bundle, but the listener is only a field set by
 * newInstance, so all recording and playback go through the hosting page. The host starts and
 * stops recording as the button is pressed and released, and later pushes scores back through
 * setValue. Build the dialog only with newInstance; a plain constructor leaves the listener null,
 * and onCreate then closes the dialog.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.ReadResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Read one example sentence aloud: hold to record, then see the scores, replay the recording or
 * hear the original.
 */
public class ReadDialog extends DialogFragment {

    /**
     * Set only by newInstance and not saved in the arguments, so it is null after the fragment is
     * recreated.
     */
    private ReadRecordingListener listener;
    private TextView tvScore;

    public static ReadDialog newInstance(List<BookDetailResponse.CourseBean.SpellBeanX.SentencesBean> sentences, int sentencesIndex, String word, ReadRecordingListener listener) {
        Bundle args = new Bundle();
        // Copying into an ArrayList makes the stored value Serializable whatever List type was
        // passed in.
        args.putSerializable("sentences", new ArrayList<>(sentences));
        args.putInt("sentencesIndex", sentencesIndex);
        ReadDialog dialog = new ReadDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the fragment manager after the page was recreated: the page's listener is
        // gone, so the dialog closes.
        if (listener == null) dismissAllowingStateLoss();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unchecked cast back from the Bundle. The index must lie within the list, or get throws
        // when the view is built.
        List<BookDetailResponse.CourseBean.SpellBeanX.SentencesBean> sentences = (List<BookDetailResponse.CourseBean.SpellBeanX.SentencesBean>) requireArguments().getSerializable("sentences");
        int index = requireArguments().getInt("sentencesIndex");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        root.setBackgroundColor(Color.WHITE);
        text(root, sentences.get(index).getSentence());
        // Kept so setValue can fill it once a recording is scored; it stays empty until then.
        tvScore = text(root, "");
        LinearLayout buttons = new LinearLayout(requireContext());
        root.addView(buttons);
        button(buttons, "原音").setOnClickListener(v -> listener.originalSoundtrack(index));
        // A touch listener rather than a click: pressing starts recording the shown sentence, and
        // lifting or a cancelled gesture stops it. Returning true claims the gesture from
        // ACTION_DOWN on, so the later UP or CANCEL reaches this listener.
        button(buttons, "按住录音").setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) listener.startRecording(index);
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) listener.stopRecording();
            return true;
        });
        button(buttons, "回放").setOnClickListener(v -> listener.recordingBack(index));
        return root;
    }

    /**
     * Adds a padded dark-grey TextView to parent and returns it already attached, which button
     * relies on.
     */
    private TextView text(ViewGroup parent, String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(24, 24, 24, 24);
        parent.addView(textView);
        return textView;
    }

    private TextView button(ViewGroup parent, String text) {
        TextView button = text(parent, text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#F4A316"));
        button.setSingleLine(true);
        ((LinearLayout.LayoutParams) button.getLayoutParams()).setMargins(0, 0, 16, 0);
        return button;
    }

    public void setValue(ReadResultBean resultBean) {
        // Calls made before onCreateView has built the score line are ignored. Example: integrity
        // 80, pron 75.5 and accuracy 90 show as "完整度 80.0   发音 75.5   准确度 90.0", because floats
        // print with a decimal point.
        if (tvScore != null) {
            tvScore.setText("完整度 " + resultBean.getIntegrity() + "   发音 " + resultBean.getPron() + "   准确度 " + resultBean.getAccuracy());
        }
    }

    /**
     * Implemented by the host page. Every method except stopRecording receives the index of the
     * sentence shown.
     */
    public interface ReadRecordingListener {
        void startRecording(int sentencesIndex);

        void stopRecording();

        void recordingBack(int sentencesIndex);

        void originalSoundtrack(int sentencesIndex);
    }
}
