/*
 * Runs a multiple-choice recite quiz over the words passed in the intent. Each word's translation
 * is hidden among three wrong translations drawn from the whole book's word list. refreshUi
 * rebuilds the options for currentWordsPosition and starts the pronunciation. The adapter's right
 * and error callbacks play a feedback sound from assets, upload the result and record it on the
 * word, then reveal the analysis and next buttons. tvNext advances the position, and answering the
 * last word opens SummarizeActivity with the elapsed time and the marked list. One MediaPlayer
 * serves every sound, and setDataSource only works on an idle player, so callers reset it before
 * loading a new source.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsReciteOldBinding;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ExplainAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.ExplainBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HttpWordsServer;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BsActivity extends BaseActivity implements View.OnClickListener {

    private HttpWordsServer httpWordsServer;
    private ActivityWordsReciteOldBinding binding;
    private List<WordsBookDetailsWordsBean> listWords;
    /**
     * Pool the wrong options are drawn from; it may include the quizzed words themselves, which
     * refreshUi filters out per word by translation.
     */
    private List<WordsBookDetailsWordsBean> listAllWords;
    private List<ExplainBean> listExplain;
    private ExplainAdapter explainAdapter;
    private int currentWordsPosition;//当前单词从，0到listWords.size()-1
    private String unitTitle;
    /**
     * Created in onCreate and set to null in onDestroy, which is why the completion listener
     * checks for null.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Both hold System.currentTimeMillis values; their difference divided by 1000 gives the
     * seconds shown in the summary.
     */
    private long beginTime;
    private long endTime;

    /**
     * Both lists are cast to ArrayList to go in as parcelable extras, so callers must pass
     * ArrayList instances of parcelable beans or the cast throws.
     */
    public static void launch(Context context, String bookId, String unitTitle, List<WordsBookDetailsWordsBean> list, List<WordsBookDetailsWordsBean> listAllWords) {
        Intent intent = new Intent(context, BsActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        intent.putParcelableArrayListExtra("listAll", (ArrayList<? extends Parcelable>) listAllWords);
        intent.putExtra("unitTitle", unitTitle);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsReciteOldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(this);
        binding.tvVoice.setOnClickListener(this);
        binding.tvSymbol2.setOnClickListener(this);
        binding.tvAnalysis.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        initBarWithView(binding.view);
        beginTime = System.currentTimeMillis();
        mediaPlayer = new MediaPlayer();
        // Playback starts as soon as preparation finishes; on completion the player is reset to
        // idle so the next setDataSource call is accepted.
        mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        });
        httpWordsServer = new HttpWordsServer(this);
        // The analysis and next buttons stay hidden until an option is answered.
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);

        Intent intent = getIntent();
        listWords = intent.getParcelableArrayListExtra("list");
        listAllWords = intent.getParcelableArrayListExtra("listAll");
        unitTitle = intent.getStringExtra("unitTitle");
        listExplain = new ArrayList<>();
        explainAdapter = new ExplainAdapter();

        explainAdapter.setOnSelectResultsListener(new ExplainAdapter.OnSelectResultsListener() {
            @Override
            public void right() {
                // The player may still hold the pronunciation source, so it is stopped and reset
                // before the feedback sound is loaded.
                mediaPlayerStopAndReset();
                prepareAssets("right_audio.mp3");
                binding.tvAnalysis.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.VISIBLE);
                // A right answer is coded "2", and the same code is stored on the bean so the
                // summary screen receives the result with the list.
                httpWordsServer.wordsBsResultUpload(listWords.get(currentWordsPosition).getId(), "2");
                listWords.get(currentWordsPosition).setError("2");
                // Called last because on the final word it finishes the activity.
                endTheLastWord();
            }

            @Override
            public void error() {
                mediaPlayerStopAndReset();
                prepareAssets("error_audio.mp3");
                binding.tvAnalysis.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.VISIBLE);
                // A wrong answer is coded "1", the value ErrorWordsActivity filters on when it
                // builds the error book.
                httpWordsServer.wordsBsResultUpload(listWords.get(currentWordsPosition).getId(), "1");
                listWords.get(currentWordsPosition).setError("1");
                endTheLastWord();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10));
        binding.recyclerView.setAdapter(explainAdapter);
        // refreshUi later clears and refills listExplain and calls notifyDataSetChanged rather
        // than handing the adapter a new list.
        explainAdapter.setNewInstance(listExplain);
        refreshUi();
    }

    private void endTheLastWord() {
        // Runs after every answer but acts only at the last index: with 10 words, answering word
        // 10 (index 9) ends the session, and with one word the first answer does.
        if (currentWordsPosition == listWords.size() - 1) {
            endTime = System.currentTimeMillis();
            // Elapsed milliseconds become whole seconds before formatting, e.g. 95,400 ms gives
            // 95.
            String stringForTime = TimeUtils.stringForTime((endTime - beginTime) / 1000);

            SummarizeActivity.launch(context, stringForTime, listWords, unitTitle);
            finish();
        }
    }

    private void prepareAsync(String voiceUrl) {
        // An empty voice URL only shows a toast; nothing is played.
        if (TextUtils.isEmpty(voiceUrl)) {
            CustomToast.show("音频地址不存在");
            return;
        }
        try {
            //设置音频文件到MediaPlayer对象中
            mediaPlayer.setDataSource(voiceUrl);
            //让MediaPlayer对象准备
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure, such as calling setDataSource on a player that is not idle, is only
            // logged.
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
        }
    }

    /**
     * Plays a bundled sound from assets by file name; unlike prepareAsync it calls the blocking
     * prepare, so the calling thread waits until the clip is ready.
     */
    private void prepareAssets(String voiceUrl) {
        try {
            //设置音频文件到MediaPlayer对象中
            AssetFileDescriptor fileDescriptor = getAssets().openFd(voiceUrl);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource succeeds; the player no
                // longer needs it once that call returns.
                fileDescriptor.close();
            }
            //让MediaPlayer对象准备
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The native player is released here; setting the field to null makes
            // mediaPlayerStopAndReset and the completion listener skip it afterwards.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNext:
                // Stops any feedback sound before moving on, leaving the player idle for the next
                // word's pronunciation.
                mediaPlayerStopAndReset();
                onClickNextWords();
                break;
            case R.id.tvVoice:
            case R.id.tvSymbol2:
                mediaPlayerStopAndReset();
                // Both the speaker icon and the phonetic text replay the current word's
                // pronunciation.
                prepareAsync(listWords.get(currentWordsPosition).getVoice_url());
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvAnalysis:
                binding.drawerLayout.openDrawer(binding.linearLayout);
                break;
        }
    }

    public void mediaPlayerStopAndReset() {
        if (mediaPlayer != null) {
            // stop is called only while playing; reset then returns the player to idle whatever
            // state it was in.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                LogUtil.e("LogUtil", "有正在播放的，立即停止", "");
            }
            mediaPlayer.reset();
        }
    }

    private void onClickNextWords() {
        // At the last index the position is kept and a toast is shown instead.
        if (currentWordsPosition < listWords.size() - 1) {
            currentWordsPosition++;
            refreshUi();
        } else {
            CustomToast.show("最后一词");
        }
        // The buttons are hidden again until the new word is answered.
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
    }

    private void refreshUi() {
        LogUtil.d("LogUtil", LogUtil.character(listWords));
        listExplain.clear();
        binding.tvWords.setText(listWords.get(currentWordsPosition).getWord());
        // Shows a one-based counter, e.g. index 2 of 10 words gives "3/10"; the progress bar uses
        // the same max and value.
        binding.tvProgress.setText(String.valueOf(currentWordsPosition + 1).concat("/").concat(String.valueOf(listWords.size())));
        binding.progressLoading.setMax(listWords.size());
        binding.progressLoading.setProgress(currentWordsPosition + 1);

        binding.tvWords2.setText(listWords.get(currentWordsPosition).getWord());
        binding.tvSymbol2.setText(listWords.get(currentWordsPosition).getSymbol_en());
        binding.tvExplain2.setText(listWords.get(currentWordsPosition).getWord_cn());

        // Drops every candidate sharing the current word's translation, so no distractor matches
        // the right answer; i-- rechecks the element shifted into slot i. Removals are made on a
        // copy, so every word draws from the whole book.
        List<WordsBookDetailsWordsBean> listAllWords = new ArrayList<>(this.listAllWords);
        for (int i = 0; i < listAllWords.size(); i++) {
            if (listWords.get(currentWordsPosition).getWord_cn().equals(listAllWords.get(i).getWord_cn())) {
                //相同中文翻译，有可能不同的单词对应相同的中文解释
                listAllWords.remove(i);
                i--;
                LogUtil.d("LogUtil", "移除相同翻译：" + listWords.get(currentWordsPosition).getWord_cn() + "对应单词：" + listWords.get(currentWordsPosition).getWord());
            }
        }

        //获取干扰选项翻译
        List<Integer> random = listAllWords.isEmpty() ? new ArrayList<>() : getRandom(0, listAllWords.size() - 1);
        for (int i = 0; i < random.size(); i++) {
            listExplain.add(new ExplainBean(listAllWords.get(random.get(i)).getWord_cn(), false, 0));
        }
        //获取答案选项
        int rightPosition = getRandom1(0, listExplain.size());
        listExplain.add(rightPosition, new ExplainBean(listWords.get(currentWordsPosition).getWord_cn(), true, 0));

        explainAdapter.setSubmit(false);
        explainAdapter.notifyDataSetChanged();

        // Plays the new word automatically; the first word uses the freshly created player, and
        // later words arrive after the reset done in onClick.
        prepareAsync(listWords.get(currentWordsPosition).getVoice_url());
    }

    //获取单词对应中文解释的选项
    private List<Integer> getRandom(int start, int end) {
        // With start 0, nextInt(end + 1) already yields 0..end and the modulo leaves it unchanged.
        // When the pool holds fewer than three items, repeats get through: a pool of two (end 1)
        // can return [1, 0, 1], and a pool of one returns [0, 0, 0], so one translation shows up
        // more than once.
        List<Integer> list = new ArrayList<>();
        Random random = new Random();
        // Always three indices, giving four options once the answer is inserted; an index is
        // drawn again while the pool still has one not taken.
        for (int i = 0; i < 3; i++) {
            int rand = random.nextInt(end + 1); //random.nextInt(end + 1)产生0~end的随机数
            int num = rand % (end - start + 1) + start;
            if (list.contains(num) && list.size() <= end - start) { i--; continue; }
            list.add(num);
        }
        LogUtil.d("LogUtil", LogUtil.character(list));
        return list;
    }

    //获取单选项正确随机位置
    private int getRandom1(int start, int end) {
        // A value from 0..end taken modulo end + 1 is unchanged, so with start 0 the result covers
        // 0..end inclusive.
        int rand = new Random().nextInt(end + 1); //random.nextInt(end + 1)产生0~end的随机数
        return rand % (end - start + 1) + start;
    }


}
