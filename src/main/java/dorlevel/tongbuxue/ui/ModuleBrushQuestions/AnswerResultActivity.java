/*
 * Shows the summary after a practice round: launch packs a title, a start timestamp and a list of
 * answer records into an Intent, and onCreate unpacks them. It counts right and wrong records,
 * derives an accuracy percentage and an elapsed time, and hands the records to a list adapter. The
 * end time is taken when this screen is created, so elapsed time runs from the caller's start
 * timestamp to that moment.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.databinding.ActivityAnswerResultBinding;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.AnswerRecordAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class AnswerResultActivity extends BaseActivity {
    private ActivityAnswerResultBinding binding;
    private AnswerRecordAdapter adapter = null;
    private long answerStartTime;//开始答题时间
    private long answerEndTime;//结束答题时间
    private List<AnswerRecordBean> list;

    public static void launch(Context context, String title, List<AnswerRecordBean> list, long startTime) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("startTime",startTime);
        // The list is cast to ArrayList, so the caller must pass an ArrayList of Parcelable
        // records or the cast throws.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>)list);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(v -> finish());
        initBarWithView(binding.view);

        adapter = new AnswerRecordAdapter();
        binding.lvTopic.setAdapter(adapter);
        binding.lvTopic.setLayoutManager(new LinearLayoutManager(this));

        answerEndTime = System.currentTimeMillis();
        answerStartTime = getIntent().getLongExtra("startTime", 0);
        list = getIntent().getParcelableArrayListExtra("list");
        String title = getIntent().getStringExtra("title");
        binding.tvBigTitle.setText(title);

        int right = 0;
        int error = 0;
        for (int i=0; i<list.size(); i++) {
            if (list.get(i).isRight()) {
                right ++;
            } else {
                error ++;
            }
        }

        // An empty list also lands here (0 equals 0) and shows 100%, so the division below never
        // runs with a zero total.
        if (list.size() == right) {
            binding.tvAccuracy.setText("正确率".concat("100%"));
        } else {
            // The ratio goes through AccurateCalculation.div with scale 2, then mul by 100 with
            // scale 0; for 1 right out of 4 that is 0.25, then 25. An empty result string is shown
            // as 0.
            String mul = AccurateCalculation.mul(String.valueOf(AccurateCalculation.div(right, list.size(), 2)), "100", 0);
            binding.tvAccuracy.setText("正确率".concat(TextUtils.isEmpty(mul)?"0":mul).concat("%"));
        }

        // Integer division drops leftover milliseconds, so 3725900 ms becomes 3725 s.
        String srtTime = stringForTime((answerEndTime-answerStartTime)/1000);
        binding.tvTime.setText("总用时：".concat(String.valueOf(srtTime)));
        LogUtil.d("LogUtil","\nanswerStartTime："+ answerStartTime + "\nanswerEndTime："+ answerEndTime + "\n时间差：" + (answerEndTime -answerStartTime));

        binding.tvTotal.setText(String.valueOf(list.size()));
        binding.tvRight.setText(String.valueOf(right));
        binding.tvError.setText(String.valueOf(error));

        adapter.setNewInstance(list);
    }

    /**
     * Splits seconds into hours, minutes and seconds as two-digit fields; hours are not wrapped,
     * so 3725 gives 01:02:05 and 360000 gives 100:00:00.
     */
    public String stringForTime(long timeS) {
        long s = timeS%60;
        long m = timeS/60%60;
        long h = timeS/3600;
        Formatter mFormatter = new Formatter();
        return mFormatter.format("%02d:%02d:%02d", h, m, s).toString();
    }
}
