/*
 * Shows the result of a finished spelling session: the current time as the test time, the unit
 * title and elapsed time passed in by SpellActivity, the word count, how many words were marked
 * wrong, the accuracy percentage and a grid of the graded words.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import dorlevel.tongbuxue.databinding.ActivitySummarizeBinding;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.SummarizeWordsAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SummarizeActivity extends BaseActivity {

    private ActivitySummarizeBinding binding;

    /**
     * list must be an ArrayList at runtime because of the cast; the other two extras are display
     * strings.
     */
    public static void launch(Context context, String timeDuration, List<WordsBookDetailsWordsBean> list, String unitTitle) {
        Intent intent = new Intent(context, SummarizeActivity.class);
        intent.putExtra("timeDuration", timeDuration);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("unitTitle", unitTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySummarizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                SummarizeActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The time shown is when this screen opens, not when the session began.
        binding.tvTime.setText("测评时间：".concat(TimeUtils.times(System.currentTimeMillis())));
        Intent intent = getIntent();
        String timeDuration = intent.getStringExtra("timeDuration");
        String unitTitle = intent.getStringExtra("unitTitle");
        binding.tvUnitTitle.setText(unitTitle);
        binding.tvLxSj.setText(timeDuration);
        listAllWords = getIntent().getParcelableArrayListExtra("list");
        int all = listAllWords.size();
        int error = 0;
        // Only an error flag of exactly "1" counts as wrong, and any other value, including "2"
        // for correct, counts as right. Each bean's flag must be non-null, since equals is called
        // on it.
        for (int i = 0; i < listAllWords.size(); i++) {
            if (listAllWords.get(i).getError().equals("1")) {
                error++;
            }
        }
        // Accuracy is the correct share times 100, cut to an int by the cast: 10 words with 3
        // wrong give 70, shown as "70%".
        int v = (int) AccurateCalculation.mul(AccurateCalculation.div(all - error, all, 2), 100);
        binding.tvLxTNum.setText(String.valueOf(all));
        binding.tvCwTNum.setText(String.valueOf(error));
        binding.tvZqLNum.setText(String.valueOf(v).concat("%"));
        summarizeWordsAdapter = new SummarizeWordsAdapter(context);
        binding.gvWords.setAdapter(summarizeWordsAdapter);
        summarizeWordsAdapter.setNewData(listAllWords);
        httpStatisticsPage("初中-单词测评结果界面");
    }

    private List<WordsBookDetailsWordsBean> listAllWords;
    private SummarizeWordsAdapter summarizeWordsAdapter;
}
