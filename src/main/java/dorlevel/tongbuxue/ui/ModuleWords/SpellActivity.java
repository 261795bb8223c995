/*
 * Runs a spelling drill over the words passed in the launching Intent, showing each word's Chinese
 * meaning, playing its pronunciation and letting the learner build the spelling from an on-screen
 * letter grid. Grid taps append to a shared StringBuilder that is mirrored into tvShowInputChar.
 * That view's TextWatcher grades the attempt once its length reaches the word's length, uploads
 * the result and stores it on the word bean. One MediaPlayer plays both the streamed pronunciation
 * and the bundled right and wrong sounds, and the completion listener and mediaPlayerStopAndReset
 * return it to idle between sources. After the last word is graded, the elapsed time and the
 * graded list go to SummarizeActivity and this screen finishes.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsSpellBinding;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.CharKeyboardAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HttpWordsServer;
import dorlevel.tongbuxue.ui.ModuleWords.utils.WordsUtils;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;

public class SpellActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWordsSpellBinding binding;
    private CharKeyboardAdapter charKeyboardAdapter;
    /**
     * Index into list of the word being spelled; only onClickNextWords advances it, and every
     * lookup of the current word goes through it.
     */
    private int currentWordsPosition;
    private List<WordsBookDetailsWordsBean> list;
    /**
     * Letters typed so far for the current word; refreshUi empties it, and onClickChar never lets
     * it grow past the word's length.
     */
    private StringBuilder builder;
    private HttpWordsServer httpWordsServer;
    private String unitTitle;
    /**
     * beginTime is taken once in initUi, so the reported duration covers the whole session, not a
     * single word.
     */
    private long beginTime, endTime;

    /**
     * list must be an ArrayList at runtime because of the cast; its beans travel as Parcelables
     * under the "list" key that initUi reads.
     */
    public static void launch(Context context, String bookId, String unitTitle, List<WordsBookDetailsWordsBean> list) {
        Intent intent = new Intent(context, SpellActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitTitle", unitTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsSpellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        initUi();
    }

    /**
     * Listeners and the player are set up before the Intent data is read, which works because the
     * callbacks touch list and builder only on user input; refreshUi must stay last because it
     * needs list, builder and the adapter.
     */
    private void initUi() {
        binding.imgBack.setOnClickListener(this);
        binding.tvVoice.setOnClickListener(this);
        binding.tvSymbol2.setOnClickListener(this);
        binding.tvAnalysis.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        beginTime = System.currentTimeMillis();
        mediaPlayer = new MediaPlayer();
        // Pronunciation starts only once asynchronous preparation has finished.
        mediaPlayer.setOnPreparedListener(player -> mediaPlayer.start());
        // Resetting after each clip puts the player back in idle so the next setDataSource is
        // accepted, and it re-enables the two audio buttons that onClick disabled. The null check
        // covers a callback that arrives after onDestroy has cleared the field.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            if (null != SpellActivity.this.mediaPlayer) {
                SpellActivity.this.mediaPlayer.reset();
                binding.tvVoice.setEnabled(true);
                binding.tvSymbol2.setEnabled(true);
            }
        });
        // The first two values returned by getWH size each key, and the grid has five columns to
        // match.
        int[] ints = ScreenSizeUtil.getWH(this, 100, 5, 1);
        charKeyboardAdapter = new CharKeyboardAdapter(ints[0], ints[1]);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.dp_size_10, R.dimen.dp_size_10));
        binding.recyclerView.setAdapter(charKeyboardAdapter);
        charKeyboardAdapter.setOnItemClickListener(new CharKeyboardAdapter.OnItemClickListener() {
            @Override
            public void onClickChar(String character) {
                // Caps input at the target length: for "cat", a fourth tap is ignored once builder
                // already holds three letters.
                if (builder.length() == list.get(currentWordsPosition).getWord().length()) {
                    LogUtil.d("LogUtil", "输入的字母数量不能目标单词的字母数量");
                    return;
                }
                // Setting the text fires the TextWatcher below, which does the grading.
                builder.append(character);
                binding.tvShowInputChar.setText(builder.toString());
            }

            @Override
            public void onClickOnConfirm() {
                if (null != builder) {
                    builder.delete(0, builder.length());
                }
            }
        });
        list = getIntent().getParcelableArrayListExtra("list");
        unitTitle = getIntent().getStringExtra("unitTitle");
        httpWordsServer = new HttpWordsServer(this);
        builder = new StringBuilder();
        // Starting state: the grading icon, analysis, next button and answer are hidden and only
        // delete is shown; refreshUi repeats this for each word.
        binding.imgState.setVisibility(View.GONE);
        binding.imgDelete.setVisibility(View.VISIBLE);
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        binding.tvWords.setVisibility(View.GONE);
        binding.tvShowInputChar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Grading happens only at full length. The empty text set by refreshUi and any
                // delete below full length fall into the else branch, which just shows delete
                // again.
                if (charSequence.length() == list.get(currentWordsPosition).getWord().length()) {
                    // Hiding delete at full length locks the attempt once it has been graded.
                    binding.imgDelete.setVisibility(View.GONE);
                    // The match is exact and case-sensitive after trimming the input. "2" is sent
                    // and stored for a correct spelling and "1" for a wrong one, and
                    // SummarizeActivity counts the "1"s.
                    if (binding.tvShowInputChar.getText().toString().trim().equals(list.get(currentWordsPosition).getWord())) {
                        binding.imgState.setVisibility(View.VISIBLE);
                        binding.imgState.setImageResource(R.mipmap.icon_words_spll_right);
                        if (httpWordsServer != null) {
                            httpWordsServer.wordsTxResultUpload(list.get(currentWordsPosition).getId(), "2");
                            list.get(currentWordsPosition).setError("2");
                        }
                        binding.tvAnalysis.setVisibility(View.VISIBLE);
                        binding.tvNext.setVisibility(View.VISIBLE);
                        prepareAsyncAssets("right_audio.mp3");
                        // This runs after every graded word but acts only on the last one.
                        endTheLastWord();
                    } else {
                        binding.imgState.setVisibility(View.VISIBLE);
                        binding.imgState.setImageResource(R.mipmap.icon_words_spll_errorr);
                        if (httpWordsServer != null) {
                            httpWordsServer.wordsTxResultUpload(list.get(currentWordsPosition).getId(), "1");
                            list.get(currentWordsPosition).setError("1");
                        }
                        binding.tvAnalysis.setVisibility(View.VISIBLE);
                        binding.tvNext.setVisibility(View.VISIBLE);
                        // A wrong attempt also reveals the correct spelling in tvWords and hides
                        // the voice button until refreshUi shows it again.
                        binding.tvWords.setVisibility(View.VISIBLE);
                        binding.tvVoice.setVisibility(View.GONE);
                        prepareAsyncAssets("error_audio.mp3");
                        endTheLastWord();
                    }
                } else {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        refreshUi();
        httpStatisticsPage("初中-单词拼写界面");
    }

    /**
     * Ends the session once the last word is graded. The elapsed seconds use integer division, so
     * 95,999 ms since beginTime becomes 95, which TimeUtils formats for SummarizeActivity along
     * with the list and its error flags.
     */
    private void endTheLastWord() {
        if (currentWordsPosition == list.size() - 1) {
            endTime = System.currentTimeMillis();
            String s = TimeUtils.stringForTime((endTime - beginTime) / 1000);
            SummarizeActivity.launch(context, s, list, unitTitle);
            finish();
        }
    }

    /**
     * Created in initUi and shared by all audio playback; onDestroy sets it to null so late
     * callbacks can tell it is gone.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * Leaves the player in idle, the only state in which setDataSource is accepted; stop is called
     * only while something is playing.
     */
    public void mediaPlayerStopAndReset() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                LogUtil.e("LogUtil", "有正在播放的，立即停止", "");
            }
            mediaPlayer.reset();
        }
    }

    /**
     * Streams the pronunciation, and playback begins in the prepared listener. On an empty address
     * or any exception no completion callback will follow, so the audio buttons are re-enabled
     * here instead of staying disabled.
     */
    private void prepareAsync(String url) {
        LogUtil.d("LogUtil",url);
        if (TextUtils.isEmpty(url)){
            CustomToast.show("音频地址不存在");
            binding.tvVoice.setEnabled(true);
            binding.tvSymbol2.setEnabled(true);
            return;
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            CustomToast.show("声源异常");
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
            binding.tvVoice.setEnabled(true);
            binding.tvSymbol2.setEnabled(true);
        }
    }

    /**
     * Plays a short sound bundled in the app assets synchronously, and try-with-resources closes
     * the descriptor after prepare and start. Any failure, such as the player not being idle, is
     * only logged and no sound plays.
     */
    private void prepareAsyncAssets(String audioName) {
        try (AssetFileDescriptor afd = getAssets().openFd(audioName)) {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after release is what the null check in the completion listener looks
        // for.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Event(value = {R.id.imgBack, R.id.tvAnalysis, R.id.tvNext, R.id.tvVoice, R.id.tvSymbol2, R.id.imgDelete})
    private void onClickView(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvVoice:
            case R.id.tvSymbol2:
                // Both stay disabled until the completion callback (or until prepareAsync finds no
                // audio address or fails), which keeps a second
                // setDataSource from hitting a busy player.
                binding.tvVoice.setEnabled(false);
                binding.tvSymbol2.setEnabled(false);
                // Returns the player to idle before the new source is set.
                mediaPlayerStopAndReset();
                prepareAsync(list.get(currentWordsPosition).getVoice_url());
                break;
            case R.id.tvAnalysis:
                binding.drawerLayout.openDrawer(binding.linearLayout);
                break;
            case R.id.tvNext:
                // Silences any running sound before refreshUi starts the next word's
                // pronunciation.
                mediaPlayerStopAndReset();
                onClickNextWords();
                break;
            case R.id.imgDelete:
                if (null != builder) {
                    // Removes one trailing letter, so "cat" becomes "ca". The setText call re-runs
                    // the watcher, which keeps delete visible below full length.
                    int length = builder.length();
                    if (length > 0) {
                        builder.delete(length - 1, length);
                        binding.tvShowInputChar.setText(builder.toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Advances to the next word; at the last index it only shows a toast and the position stays
     * where it is.
     */
    private void onClickNextWords() {
        if (currentWordsPosition < list.size() - 1) {
            currentWordsPosition++;
            refreshUi();
        } else {
            CustomToast.show("最后一词");
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open analysis drawer and leaves the screen only when the
        // drawer is already closed.
        if (binding.drawerLayout.isDrawerOpen(binding.linearLayout)) {
            binding.drawerLayout.closeDrawer(binding.linearLayout);
        } else {
            super.onBackPressed();
        }
    }

    private boolean isExistSpace(String result) {
        if (result.contains(" ")) {
            return true;
        }
        return false;
    }

    /**
     * Resets the screen for the word at currentWordsPosition. builder is emptied before
     * tvShowInputChar is set to "", so the watcher sees length 0 and only shows delete.
     */
    private void refreshUi() {
        binding.tvWordsCh.setText(list.get(currentWordsPosition).getWord_cn());
        // Progress is 1-based: index 2 of 10 words shows "3/10" and puts the bar at 3 of 10.
        binding.tvProgress.setText(String.valueOf(currentWordsPosition + 1).concat("/").concat(String.valueOf(list.size())));
        binding.tvWords.setText(list.get(currentWordsPosition).getWord());
        binding.tvWords2.setText(list.get(currentWordsPosition).getWord());
        binding.tvSymbol2.setText(list.get(currentWordsPosition).getSymbol_en());
        binding.tvExplain2.setText(list.get(currentWordsPosition).getWord_cn());
        binding.imgState.setVisibility(View.GONE);
        binding.imgDelete.setVisibility(View.VISIBLE);
        builder.delete(0, builder.length());
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        binding.tvShowInputChar.setText("");
        binding.tvWords.setVisibility(View.GONE);
        binding.tvVoice.setVisibility(View.VISIBLE);
        binding.progressLoading.setMax(list.size());
        binding.progressLoading.setProgress(currentWordsPosition + 1);
        LogUtil.d("LogUtil", LogUtil.character(WordsUtils.wordsToCharList(list.get(currentWordsPosition).getWord())));
        // The keyboard's keys are built from the current word's characters, so they change with
        // each word.
        charKeyboardAdapter.setNewInstance(WordsUtils.wordsToCharList(list.get(currentWordsPosition).getWord()));
        // Plays the new word's pronunciation automatically; on the tvNext path the player has just
        // been stopped and reset before this call.
        prepareAsync(list.get(currentWordsPosition).getVoice_url());
    }
}
