/*
 * Runs a vocabulary quiz: it fetches a word book's units, flattens their words into one list and
 * shows one word at a time with four-or-fewer meaning choices. Choices come from refreshUi, which
 * mixes random meanings from other words with the correct one. The adapter's right/error callbacks
 * play a feedback sound, reveal the analysis and next buttons and upload the result. A single
 * MediaPlayer is shared by word pronunciation and feedback sounds, and the next button stays
 * disabled while audio is loading or playing. Moving past the first unit requires VIP status, or
 * the user is sent to a membership page.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsReciteOldBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ExplainAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.ExplainBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsUnitBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HttpWordsServer;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 背单词详情
 */
@Deprecated
public class WordsReciteActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWordsReciteOldBinding binding;

    /**
     * Choices for the current word, rebuilt on every refreshUi and handed to the adapter.
     */
    private List<ExplainBean> listExplain;
    private String bookId;
    /**
     * Id of the word to open at; matched against the flattened list once the book arrives.
     */
    private String wordsId;

    /**
     * Words of every unit in server order; currentWordsPosition indexes into it.
     */
    private List<WordsBookDetailsWordsBean> listAllWords;
    /**
     * Scratch copy of listAllWords with every word sharing the current meaning removed, used to
     * draw distractors.
     */
    private List<WordsBookDetailsWordsBean> listAllWordsStaging;
    /**
     * Created in onCreate and set to null in onDestroy; its completion listener resets it so the
     * next setDataSource starts from the idle state.
     */
    public MediaPlayer mediaPlayer = null;
    private int currentWordsPosition;
    private HttpWordsServer httpWordsServer;

    private ExplainAdapter explainAdapter;

    /**
     * Opens the quiz for a book, starting at the given word id; both go in as extras read back in
     * onCreate.
     */
    public static void launch(Context context, String bookId, String wordsId) {
        Intent intent = new Intent(context, WordsReciteActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("wordsId", wordsId);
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

        // Prepared audio starts at once; on completion the player is reset and the next button
        // re-enabled, which ends the disabled state set by prepareAsync or prepareAssets.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.reset();
            tvNextEnabled(true);
        });
        httpWordsServer = new HttpWordsServer(this);

        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        bookId = getIntent().getStringExtra("bookId");
        wordsId = getIntent().getStringExtra("wordsId");
        listAllWords = new ArrayList<>();
        listAllWordsStaging = new ArrayList<>();
        listExplain = new ArrayList<>();
        explainAdapter = new ExplainAdapter();
        explainAdapter.setOnSelectResultsListener(new ExplainAdapter.OnSelectResultsListener() {
            @Override
            public void right() {
                prepareAssets("right_audio.mp3");
                binding.tvAnalysis.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.VISIBLE);
                httpWordsServer.wordsBsResultUpload(listAllWords.get(currentWordsPosition).getId(), "2");
            }

            @Override
            public void error() {

                prepareAssets("error_audio.mp3");
                binding.tvAnalysis.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.VISIBLE);
                httpWordsServer.wordsBsResultUpload(listAllWords.get(currentWordsPosition).getId(), "1");
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10));
        binding.recyclerView.setAdapter(explainAdapter);
        showLoading();
        // Nothing is shown until this request returns and refreshUi runs.
        httpBookInfo(bookId);
    }

    /**
     * Disabled state doubles as a loading label in a smaller font, so the user cannot advance
     * while audio is being prepared or played.
     */
    private void tvNextEnabled(boolean isEnabled) {
        if (binding.tvNext != null) {
            binding.tvNext.setEnabled(isEnabled);
            if (isEnabled) {
                binding.tvNext.setText("下一词");
                binding.tvNext.setTextSize(20);
            } else {
                binding.tvNext.setText("播放器准备就绪");
                binding.tvNext.setTextSize(12);
            }
        }
    }

    /**
     * Streams a pronunciation from a URL; the button stays disabled until the completion listener
     * fires, and is re-enabled here only when setDataSource or prepareAsync throws.
     */
    private void prepareAsync(String url) {
        if (TextUtils.isEmpty(url)) {
            CustomToast.show("音频地址不存在");
            return;
        }
        tvNextEnabled(false);
        try {
            mediaPlayer.setDataSource(url); // 设置要播放的音频路径
            mediaPlayer.prepareAsync(); // 异步准备
        } catch (Exception e) {
            CustomToast.show("声源异常");
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
            tvNextEnabled(true);
        }
    }

    /**
     * Plays a bundled sound with a blocking prepare; the prepared listener then starts playback.
     * The descriptor is closed in finally once the player has its data source.
     */
    private void prepareAssets(String assetName) {
        tvNextEnabled(false);
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd(assetName);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvVoice:
            case R.id.tvSymbol2:
                // MediaPlayer accepts setDataSource only in the idle state, so the player is reset
                // first in case a previous sound is still loaded.
                mediaPlayer.reset();
                prepareAsync(listAllWords.get(currentWordsPosition).getVoice_url());
                break;
            case R.id.tvAnalysis:
                binding.drawerLayout.openDrawer(binding.linearLayout);
                break;
            case R.id.tvNext: // 学习到引导开通
                // Checks the position before advancing: with a first unit of 10 words, positions 0
                // to 9 advance freely, so index 10 can still be reached, and only a tap at index
                // 10 or later needs VIP.
                if (currentWordsPosition > (firstUnitWordsCount - 1)) { //超出第一个单元
                    if (VipUtils.isVip() || VipUtils.isSuperVip()) { //已经是vip或者超级vip，继续学习
                        onClickNextWords();
                    } else { //不是vip或者超级vip，显示引导
                        showVipOrBuyOneDialog();
                    }
                } else { //在第一个单元内,继续
                    onClickNextWords();
                }
                break;
        }
    }

    /**
     * At the last word it shows a toast and returns early, leaving the analysis and next buttons
     * visible.
     */
    private void onClickNextWords() {
        if (currentWordsPosition < (listAllWords.size() - 1)) {
            currentWordsPosition += 1;
            refreshUi();
        } else {
            CustomToast.show("最后一词");
            return;
        }
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
    }

    private void showVipOrBuyOneDialog() {
        Intent intent = new Intent(context, OpenVipActivity2.class);
        startActivity(intent);
    }

    private void httpBookInfo(String bookId) {
        // The book id is sent under the key words_id.
        RequestParams params = new RequestParams(Api.WORDS_TX);
        setParams(params, new String[]{"words_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(WordsBookDetailsBean listResponse) {
                if (listResponse.getLists().size() > 0) { //是否有数据
                    // Only the first unit's size is kept, for the VIP gate in onClick.
                    firstUnitWordsCount = listResponse.getLists().get(0).getWords().size();
                }
                for (int i = 0; i < listResponse.getLists().size(); i++) {
                    for (int j = 0; j < listResponse.getLists().get(i).getWords().size(); j++) {
                        listAllWords.add(listResponse.getLists().get(i).getWords().get(j)); //添加到全局变量
                    }
                }

                // The loop does not stop at a match, so the last word with that id wins; with no
                // match the quiz starts at index 0.
                for (int i = 0; i < listAllWords.size(); i++) {
                    if (wordsId.equals(listAllWords.get(i).getId())) {
                        currentWordsPosition = i;
                    }
                }
                if (listAllWords.isEmpty()) {
                    return;
                }
                refreshUi();

            }
        });
    }

    /**
     * Updates the word, phonetic, meaning and progress, then rebuilds the choices and plays the
     * pronunciation. Example with 20 words at index 4: the progress text reads 5/20 and the bar
     * shows 5 of 20.
     */
    private void refreshUi() {
        listExplain.clear();
        binding.tvWords.setText(listAllWords.get(currentWordsPosition).getWord());
        binding.tvProgress.setText(String.valueOf(currentWordsPosition + 1).concat("/").concat(String.valueOf(listAllWords.size())));
        binding.progressLoading.setMax(listAllWords.size());
        binding.progressLoading.setProgress(currentWordsPosition + 1);
        binding.tvWords2.setText(listAllWords.get(currentWordsPosition).getWord());
        binding.tvSymbol2.setText(listAllWords.get(currentWordsPosition).getSymbol_en());
        binding.tvExplain2.setText(listAllWords.get(currentWordsPosition).getWord_cn());
        listAllWordsStaging.clear();
        listAllWordsStaging.addAll(listAllWords);
        // Removes every word whose meaning equals the current one, the current word included, so
        // no distractor repeats the right answer; stepping i back keeps the element shifted into
        // the removed slot from being skipped.
        for (int i = 0; i < listAllWordsStaging.size(); i++) {
            if (listAllWords.get(currentWordsPosition).getWord_cn().equals(listAllWordsStaging.get(i).getWord_cn())) {
                listAllWordsStaging.remove(i);
                i--;
                LogUtil.d("LogUtil", "移除相同翻译：" + listAllWords.get(currentWordsPosition).getWord_cn() + "对应单词：" +listAllWords.get(currentWordsPosition).getWord());
            }
        }

        // Three indices are drawn with repeats allowed, so the same distractor can appear more
        // than once; if no other meaning exists, only the correct choice is shown.
        List<Integer> randomItemNumber = listAllWordsStaging.isEmpty() ? new ArrayList<>() : getRandom(0, listAllWordsStaging.size()); //随机3个
        for (int i = 0; i < randomItemNumber.size(); i++) {
            listExplain.add(new ExplainBean(listAllWordsStaging.get(randomItemNumber.get(i)).getWord_cn(), false, 0));
        }
        // The upper bound is the distractor count plus one, so every insertion point from the
        // front to the end is possible: with 3 distractors the index is 0 to 3.
        int randomRightExplain = getRandom1(0, listExplain.size() + 1);
        // The correct answer goes in at a random index from 0 to the number of distractors, after
        // the distractors are added.
        listExplain.add(randomRightExplain, new ExplainBean(listAllWords.get(currentWordsPosition).getWord_cn(), true, 0));//随机1个
        LogUtil.d("LogUtil", LogUtil.character(listExplain));

        explainAdapter.setNewInstance(listExplain);
        // Resets the adapter's answered state so the new choices can be picked.
        explainAdapter.setSubmit(false);
        explainAdapter.notifyDataSetChanged();
        prepareAsync(listAllWords.get(currentWordsPosition).getVoice_url());
    }


    /**
     * 获取3个随机数（可能重复）
     *
     * @param min 最小值
     * @param max 上限（不含）
     */
    private List<Integer> getRandom(int min, int max) {
        // With min 0, the modulo by max + 1 never changes nextInt(max), so each value lies in 0 to
        // max - 1; for max 5, values run 0 to 4.
        List<Integer> arrayList = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 3; i++) {
            int j = random.nextInt(max) % (max - min + 1) + min;
            arrayList.add(j);
        }
        return arrayList;
    }

    /**
     * 获取一个随机数
     *
     * @param min 最小值
     * @param max 上限（不含）
     */
    private int getRandom1(int min, int max) {
        // Same formula as getRandom: for min 0 and max 4 the result is 0 to 3.
        Random random = new Random();
        int j = random.nextInt(max) % (max - min + 1) + min;
        return j;
    }

    /**
     * Stays 0 until the book loads.
     */
    private int firstUnitWordsCount = 0;
}
