/*
 * Runs a spelling drill over the words of one book: a POST fetches the units, the activity
 * flattens their words into one list, drops those with spaces, and starts at the word whose id
 * matches the one passed in. For each word, refreshUi shows the Chinese meaning, fills a letter
 * keyboard from that word's letters and plays its audio. Taps append to a shared StringBuilder
 * that is mirrored into tvShowInputChar, and a TextWatcher on that view judges the answer once its
 * length reaches the word's length. The judgement uploads a result and plays a right or wrong
 * sound. One MediaPlayer is shared by the word audio and these sounds, and its completion listener
 * resets it and unlocks the buttons. Moving past the first unit's word count requires VIP.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsSpellBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.CharKeyboardAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HttpWordsServer;
import dorlevel.tongbuxue.ui.ModuleWords.utils.WordsUtils;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class WordsSpellActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWordsSpellBinding binding;
    private CharKeyboardAdapter charKeyboardAdapter;
    private String bookId;
    private String wordsId;
    private List<WordsBookDetailsWordsBean> list;
    /**
     * Holds the letters typed for the current word; its length never exceeds that word's length,
     * because the keyboard handler refuses further letters.
     */
    private StringBuilder builder;//onCreate()里面new
    private int currentWordsPosition;//默认0,点击下一个的时候每次+1
    /**
     * Number of words in the first unit as returned by the server, counted before words with
     * spaces are removed; stays 0 if the response has no units.
     */
    private int firstUnitWordsCount = 0;
    public MediaPlayer mediaPlayer = null;

    public static void launch(Context context, String bookId, String wordsId) {
        Intent intent = new Intent(context, WordsSpellActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("wordsId", wordsId);
        context.startActivity(intent);
    }

    private HttpWordsServer httpWordsServer;//onCreate()里面new

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsSpellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.tvVoice.setOnClickListener(this);
        binding.tvSymbol2.setOnClickListener(this);
        binding.tvAnalysis.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        initBarWithView(binding.view);
        mediaPlayer = new MediaPlayer();
        // Only the prepareAsync path depends on this listener, because prepareAsyncAssets prepares
        // and starts synchronously.
        mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        // Runs after any sound ends; the reset returns the player to its idle state so that the
        // next setDataSource call is accepted.
        mediaPlayer.setOnCompletionListener(mp -> {
            mediaPlayer.reset();
            tvNextEnabled(true);
            binding.tvVoice.setEnabled(true);
            binding.tvSymbol2.setEnabled(true);
        });
        int[] w_h = ScreenSizeUtil.getWH(this, 100, 5, 1.0d);
        charKeyboardAdapter = new CharKeyboardAdapter(w_h[0], w_h[1]);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.dp_size_10, R.dimen.dp_size_10));
        binding.recyclerView.setAdapter(charKeyboardAdapter);
        charKeyboardAdapter.setOnItemClickListener(new CharKeyboardAdapter.OnItemClickListener() {
            @Override
            public void onClickChar(String text) {
                // Caps input at the target length so the watcher sees a full-length answer only
                // once. For "cat", typing "t" after "ca" makes 3 letters, and any further taps are
                // only logged.
                if (builder.length() == list.get(currentWordsPosition).getWord().length()) {
                    LogUtil.d("LogUtil", "输入的字母数量不能目标单词的字母数量");
                } else {
                    builder.append(text);
                    binding.tvShowInputChar.setText(builder.toString());
                }
            }

            @Override
            public void onClickOnConfirm() {
                // Only the buffer is emptied; the text shown in tvShowInputChar stays as it was
                // until the next append or refresh.
                if (builder != null) {
                    //清空StringBuilder中的内容
                    builder.delete(0, builder.length());
                }
            }
        });
        bookId = getIntent().getStringExtra("bookId");
        wordsId = getIntent().getStringExtra("wordsId");
        httpWordsServer = new HttpWordsServer(this);
        list = new ArrayList<>();
        builder = new StringBuilder();
        binding.imgState.setVisibility(View.GONE);
        binding.imgDelete.setVisibility(View.VISIBLE);
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        binding.tvWords.setVisibility(View.GONE);
        //监听事件,输入了目标单词个数的字母,对不对  采用了长度和内容去判断
        binding.tvShowInputChar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including the setText("") in refreshUi, but judges only
                // at full length. Any shorter text just brings back the delete button.
                if (s.length() == list.get(currentWordsPosition).getWord().length()) {
                    binding.imgDelete.setVisibility(View.GONE);
                    // The comparison is case-sensitive, and only the displayed text is trimmed.
                    // Result code "2" is uploaded for a correct spelling and "1" for a wrong one.
                    if (binding.tvShowInputChar.getText().toString().trim().equals(list.get(currentWordsPosition).getWord())) {//长度和内容都相等,就说明正确
                        binding.imgState.setVisibility(View.VISIBLE);
                        binding.imgState.setImageResource(R.mipmap.icon_words_spll_right);
                        if (httpWordsServer != null) {
                            httpWordsServer.wordsTxResultUpload(list.get(currentWordsPosition).getId(), "2");//上传拼写结果
                        }

                        binding.tvAnalysis.setVisibility(View.VISIBLE);
                        binding.tvNext.setVisibility(View.VISIBLE);
                        prepareAsyncAssets("right_audio.mp3");
                    } else {
                        binding.imgState.setVisibility(View.VISIBLE);
                        binding.imgState.setImageResource(R.mipmap.icon_words_spll_errorr);
                        if (httpWordsServer != null) {
                            httpWordsServer.wordsTxResultUpload(list.get(currentWordsPosition).getId(), "1");
                        }
                        binding.tvAnalysis.setVisibility(View.VISIBLE);
                        binding.tvNext.setVisibility(View.VISIBLE);
                        // A wrong answer reveals the correct word and hides the voice button;
                        // refreshUi restores both for the next word.
                        binding.tvWords.setVisibility(View.VISIBLE);
                        binding.tvVoice.setVisibility(View.GONE);
                        prepareAsyncAssets("error_audio.mp3");
                    }
                } else {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showLoading();
        httpBookInfo(bookId);
    }

    /**
     * Swaps the Next button between its normal label and a small waiting label while audio is
     * playing.
     */
    private void tvNextEnabled(boolean enabled) {
        binding.tvNext.setEnabled(enabled);
        if (enabled) {
            binding.tvNext.setText("下一词");
            binding.tvNext.setTextSize(20);
        } else {
            binding.tvNext.setText("播放器准备就绪");
            binding.tvNext.setTextSize(12);
        }
    }

    private void prepareAsync(String path) {
        LogUtil.d("LogUtil", path);
        // An empty URL leaves Next untouched and only unlocks the two voice buttons that the click
        // handler disabled.
        if (TextUtils.isEmpty(path)) {
            CustomToast.show("音频地址不存在");
            binding.tvVoice.setEnabled(true);
            binding.tvSymbol2.setEnabled(true);
            return;
        }
        // Next stays disabled until the completion listener re-enables it after the sound ends, or
        // until the source cannot be set.
        tvNextEnabled(false);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            CustomToast.show("声源异常");
            LogUtil.e("LogUtil", "prepareAsync异常" + e.getMessage(), "");
            mediaPlayer.reset();
            tvNextEnabled(true);
            binding.tvVoice.setEnabled(true);
            binding.tvSymbol2.setEnabled(true);
        }
    }

    /**
     * Plays a bundled asset synchronously: the descriptor is closed in finally once setDataSource
     * has returned, then prepare and start run on the calling thread. Errors are only logged.
     */
    private void prepareAsyncAssets(String fileName) {
        tvNextEnabled(false);
        try {
            AssetFileDescriptor afd = getAssets().openFd(fileName);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception exception) {
            LogUtil.e("LogUtil", "prepareAsync异常" + exception.getMessage(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the nulling afterwards keep release from running twice on the same
        // player.
        if (mediaPlayer != null) {
            //停止播放
            mediaPlayer.stop();
            //释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvNext:
                // The check uses the position before advancing. With 12 first-unit words, presses
                // at positions 0 to 11 advance freely, and from position 12 onward a non-VIP user
                // is sent to the VIP screen. With a count of 0, every press is checked.
                if (currentWordsPosition > firstUnitWordsCount - 1) {
                    //非vip用户只能看第一单元的词汇
                    if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                        onClickNextWords();
                    } else {
                        showVipOrBuyOneDialog();
                    }
                } else {
                    onClickNextWords();
                }
                break;
            case R.id.imgDelete:
                if (builder != null) {
                    //删除最后一个字符
                    int nowLength = builder.length();
                    // Rewriting the text makes the watcher run again; a shorter length keeps the
                    // delete button visible.
                    if (nowLength > 0) {
                        builder.delete(nowLength - 1, nowLength);
                        binding.tvShowInputChar.setText(builder.toString());
                    }
                }
                break;
            case R.id.tvSymbol2:
            case R.id.tvVoice:
                // Both audio buttons stay disabled until the completion listener or a failure path
                // in prepareAsync enables them again. The reset makes the player ready for a new
                // source even mid-playback.
                binding.tvVoice.setEnabled(false);
                binding.tvSymbol2.setEnabled(false);
                mediaPlayer.reset();
                prepareAsync(list.get(currentWordsPosition).getVoice_url());
                break;
            case R.id.tvAnalysis:
                //释义栏
                binding.drawerLayout.openDrawer(binding.linearLayout);
                break;
        }
    }


    private void onClickNextWords() {
        // Stops at the last index and shows a toast instead of wrapping around.
        if (currentWordsPosition < (list.size() - 1)) {
            currentWordsPosition += 1;
            refreshUi();
        } else {
            CustomToast.show("最后一词");
        }
    }

    private void showVipOrBuyOneDialog() {
        startActivity(new Intent(context, OpenVipActivity2.class));
    }

    @Override
    public void onBackPressed() {//抽屉展开时按返回键先关闭抽屉
        if (binding.drawerLayout.isDrawerOpen(binding.linearLayout)) {
            binding.drawerLayout.closeDrawer(binding.linearLayout);
        } else {
            super.onBackPressed();
        }

    }

    //获取数据
    private void httpBookInfo(String bookId) {
        RequestParams params = new RequestParams(Api.WORDS_TX);
        // The book id is sent under the "words_id" key.
        setParams(params, new String[]{"words_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(WordsBookDetailsBean result) {
                int unitCount = result.getLists().size();
                if (unitCount > 0) {
                    firstUnitWordsCount = result.getLists().get(0).getWords().size();
                    LogUtil.d("LogUtil", "当前课本的第一单元的单次数量：" + firstUnitWordsCount);
                }
                // Concatenates the units' words in server order, so list indices run unit by unit.
                for (int i = 0; i < result.getLists().size(); i++) {
                    for (int k = 0; k < result.getLists().get(i).getWords().size(); k++) {
                        list.add(result.getLists().get(i).getWords().get(k));
                    }
                }
                //移除含空格的词
                for (int i = 0; i < list.size(); i++) {
                    if (isExistSpace(list.get(i).getWord())) {//如果含有空格
                        LogUtil.d("LogUtil", "存在空格移除：" + list.get(i).getWord());
                        // Stepping i back rechecks the element that slid into slot i. With ["a b",
                        // "c d", "e"], both phrased entries are removed and "e" is kept.
                        list.remove(i);
                        i--;
                    } else {
                        LogUtil.d("LogUtil", "没有空格" + list.get(i).getWord());
                    }
                }
                //定位到传入的单词
                for (int m = 0; m < list.size(); m++) {
                    // If several ids match, the last one wins. If none match, the position keeps
                    // its current value, which is 0 on first load.
                    if (wordsId.equals(list.get(m).getId())) {
                        currentWordsPosition = m;
                    }
                }
                // With no spellable words, refreshUi is never called and the initial hidden layout
                // remains.
                if (list.isEmpty()) {
                    return;
                }
                refreshUi();
            }
        });
    }

    private boolean isExistSpace(String str) {
        // Only the plain space character counts; tabs and other whitespace do not.
        if (str.contains(" ")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 刷新UI
     */
    private void refreshUi() {
        binding.tvWordsCh.setText(list.get(currentWordsPosition).getWord_cn());
        // Shows the one-based position, for example "3/20" at index 2 of 20 words.
        binding.tvProgress.setText(String.valueOf(currentWordsPosition + 1).concat("/").concat(String.valueOf(list.size())));
        binding.tvWords.setText(list.get(currentWordsPosition).getWord());
        binding.tvWords2.setText(list.get(currentWordsPosition).getWord());
        binding.tvSymbol2.setText(list.get(currentWordsPosition).getSymbol_en());
        binding.tvExplain2.setText(list.get(currentWordsPosition).getWord_cn());
        binding.imgState.setVisibility(View.GONE);
        binding.imgDelete.setVisibility(View.VISIBLE);
        // The buffer is cleared before the text is blanked, so the watcher triggered by
        // setText("") sees a length of 0 and simply shows the delete button.
        builder.delete(0, builder.length());
        binding.tvAnalysis.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        binding.tvShowInputChar.setText("");
        binding.tvWords.setVisibility(View.GONE);
        binding.tvVoice.setVisibility(View.VISIBLE);
        binding.progressLoading.setMax(list.size());
        binding.progressLoading.setProgress(currentWordsPosition + 1);
        // The keyboard offers only the letters of the current word, as produced by WordsUtils.
        List<String> charList = WordsUtils.wordsToCharList(list.get(currentWordsPosition).getWord());
        charKeyboardAdapter.setNewData(charList);
        //音频
        prepareAsync(list.get(currentWordsPosition).getVoice_url());
    }

}
