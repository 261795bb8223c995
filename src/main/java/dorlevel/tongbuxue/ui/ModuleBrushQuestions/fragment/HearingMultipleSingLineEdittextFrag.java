/*
 * Shows one listening question with several fill-in blanks. It takes the question bean and a range
 * key from its arguments, renders the subject HTML, prepares the audio attachment asynchronously,
 * and lets the user play the audio once it is prepared. During playback a handler polls the player
 * every 500 ms to update the elapsed time and the progress bar, until completion resets both.
 * Confirm submits the joined blank answers through BrushQuestionsServer with the range key and
 * question number. On success it shows the result, hides the button, appends an AnswerRecordBean
 * to the hosting AnswerActivity and calls its endT, so the host must be an AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragHearingMultipleSingleChoiceBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 听力多个单空选择题目
 */
public class HearingMultipleSingLineEdittextFrag extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener, View.OnClickListener {
    private QuestionsItemBean bean;
    private FragHearingMultipleSingleChoiceBinding binding;

    /**
     * Runs the 500 ms refresh loop. It is created in onViewCreated, and all its messages are
     * cleared on completion and in onDestroy.
     */
    private ThisHandle thisHandle;
    /**
     * MediaPlayer.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Set only by onPrepared. Until then the play button does nothing. If setDataSource or
     * prepareAsync failed, it stays false and the audio can never start.
     */
    private boolean prepared = false;
    /**
     * 范围 key.
     */
    private String rangeKey;

    /**
     * The argument keys "data" and "rangeKey" must match the keys read in onViewCreated.
     */
    public static HearingMultipleSingLineEdittextFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        HearingMultipleSingLineEdittextFrag hearingMultipleSingLineEdittextFrag = new HearingMultipleSingLineEdittextFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        hearingMultipleSingLineEdittextFrag.setArguments(bundle);
        return hearingMultipleSingLineEdittextFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragHearingMultipleSingleChoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvConfirm.setOnClickListener(this);
        binding.linearLayout.imgOpenClose.setOnClickListener(this);
        // The bean has to be read before initMediaPlayer, which uses its attachment as the data
        // source.
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");
        thisHandle = new ThisHandle(this);
        initMediaPlayer();
        binding.tvCategoryName.setText(bean.getCategory_name());
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
        // The blanks are laid out from the stored answer. Later, checkNoInput and getAnswerStr
        // read what the user typed into them.
        binding.multipleEdittextView.initUi(bean.getAnswer());
    }

    @Override
    public void onDestroy() {
        // The player is released and set to null, and pending messages are removed. This stops the
        // handler from polling a player that has already been released.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (thisHandle != null) {
            thisHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        try {
            mediaPlayer.setDataSource(bean.getAttachment());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure is only logged. The fragment stays usable, but playback never becomes
            // available.
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Submit only when every blank has input. The submitted answer string is displayed
            // beside the result.
            if (!binding.multipleEdittextView.checkNoInput()) {
                final String answer = binding.multipleEdittextView.getAnswerStr();
                // The answer is captured as final so the callback can show it next to the server's
                // result.
                new BrushQuestionsServer(requireActivity()).httpSubmitAnswer(rangeKey, bean.getQuestion_no(),
                        answer, new OnCallBack<QuestionsItemBean>() {
                            @Override
                            public void onSuccess(QuestionsItemBean bean) {
                                binding.answerResultView.showAnswerResult(bean, answer);
                                binding.tvConfirm.setVisibility(View.GONE);
                                //保存解答结果
                                ((AnswerActivity) requireActivity()).getListAnswerRecord().add(new AnswerRecordBean("1".equals(bean.getResult()),
                                        bean.getSubject()));
                                ((AnswerActivity) requireActivity()).endT();
                            }
                        });
            }

        } else if (v.getId() == R.id.imgOpenClose) {
            // The selected state of the button doubles as the playing flag. A press while the
            // audio plays, or before it is prepared, is ignored, and no pause path exists.
            if (prepared && !binding.linearLayout.imgOpenClose.isSelected()) {
                binding.linearLayout.imgOpenClose.setSelected(true);
                mediaPlayer.start();
                // Starts the polling loop. Each message reschedules the next one.
                thisHandle.sendEmptyMessageDelayed(1, 500);
            }
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops polling before resetting the display. Otherwise a pending tick could overwrite the
        // reset time and progress.
        thisHandle.removeCallbacksAndMessages(null);
        binding.linearLayout.imgOpenClose.setSelected(false);
        binding.linearLayout.progressLoading.setProgress(0);
        binding.linearLayout.tvCurrentTime.setText("00:00.00");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtil.d("LogUtil", String.valueOf(mediaPlayer.getDuration()));
        prepared = true;
        try {
            // The progress maximum is the duration in milliseconds, matching the millisecond
            // positions the handler passes to setProgress.
            binding.linearLayout.progressLoading.setMax(mediaPlayer.getDuration());
            time(binding.linearLayout.tvTotalTime, mediaPlayer.getDuration());
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.toString(), "");
        }
    }

    /**
     * 转换时间格式
     *
     * @param label 显示的时间标签
     * @param time 时间 毫秒
     */
    private void time(android.widget.TextView label, int time) {
        // v is seconds within the minute with two decimals. Below 10 a zero pads it: 7340 ms gives
        // "00:07.34" and 12500 ms gives "00:12.5". Minutes are split out, so 65000 ms gives "01:05.0".
        int minutes = time / 60000;
        String m = (minutes < 10 ? "0" : "") + minutes;
        double v = AccurateCalculation.div(time % 60000, 1000.0, 2);
        if (v < 10) {
            label.setText(m.concat(":0").concat(String.valueOf(v)));
        } else {
            label.setText(m.concat(":").concat(String.valueOf(v)));
        }

    }

    private List<OptionsBean> getOptionsBeanList() {
        // Keys and values are copied from the same unmodified HashMap, whose views iterate in
        // matching order, so index i pairs each key with its value. The option order follows
        // HashMap iteration, not the order in the JSON.
        Map<String, Object> map = jsonToMap(bean.getOptions());
        List<String> keys = new ArrayList<>(map.keySet());
        List<Object> values = new ArrayList<>(map.values());
        List<OptionsBean> beanList = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            beanList.add(new OptionsBean(keys.get(i), String.valueOf(values.get(i))));
        }
        LogUtil.d("LogUtil", dorlevel.tongbuxue.utils.LogUtil.character(beanList));
        return beanList;
    }

    /**
     * json转map
     *
     * @param str json
     * @return map
     */
    private Map<String, Object> jsonToMap(String str) {
        // Nested objects become nested maps through recursion, while arrays and primitive values
        // are stored as they are. If parsing fails, the exception is printed and the map keeps
        // whatever entries were added before the failure, possibly none.
        Map<String, Object> map = new HashMap<>();
        // 最外层解析
        try {
            JSONObject jsonObject = new JSONObject(str);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    value = jsonToMap(value.toString());
                }
                map.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 播放时每500毫秒刷新一次时间
     */
    private static class ThisHandle extends Handler {
        /**
         * A weak reference keeps the pending messages from holding the fragment in memory.
         */
        private WeakReference<HearingMultipleSingLineEdittextFrag> weakReference;

        public ThisHandle(HearingMultipleSingLineEdittextFrag frag) {
            this.weakReference = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. It reads the current position, updates the time label and
            // progress bar, and queues the next tick 500 ms later.
            if (msg.what == 1) {
                int currentPosition = weakReference.get().mediaPlayer.getCurrentPosition();
                weakReference.get().time(weakReference.get().binding.linearLayout.tvCurrentTime, currentPosition);
                weakReference.get().binding.linearLayout.progressLoading.setProgress(currentPosition);
                sendEmptyMessageDelayed(1, 500);
            }
        }
    }


}
