/*
 * Plays a listening clip and takes one choice for a question passed in through the arguments.
 * onViewCreated reads the question, starts async preparation of its audio attachment, renders the
 * HTML subject and fills the option list from the options JSON. The play button starts playback
 * only after onPrepared sets prepared; a Handler then ticks every 500 ms to update the elapsed
 * time and progress bar until onCompletion clears it. Confirm sends the chosen option key to the
 * server; on success the result is shown, later taps are ignored and the outcome is recorded on
 * the host AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragHearingSingleChoiceBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter.OptionTextImageAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @类名 听力单选题
 */
public class HearingSingleChoiceFrag extends BaseFragment implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener,
        View.OnClickListener {

    private FragHearingSingleChoiceBinding binding;
    private ThisHandle thisHandle;
    private OptionTextImageAdapter optionTextImageAdapter; //选择文字图片的选择题
    /**
     * Key of the last tapped option, sent as the answer; it stays null until an option is picked,
     * and confirm rejects that with a toast.
     */
    private String answerOption;
    private QuestionsItemBean bean;
    private String rangeKey;
    /**
     * Read by the static handler through its weak reference; created in onViewCreated, then
     * released and set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Set only after a successful submit; from then on option taps are ignored.
     */
    private boolean answered;
    /**
     * Set in onPrepared; the play button is ignored until then.
     */
    private boolean prepared;

    /**
     * Packs the question and range key into the arguments, which onViewCreated reads back under
     * the same keys "data" and "rangeKey"; creating the fragment any other way leaves getArguments
     * null.
     */
    public static HearingSingleChoiceFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        HearingSingleChoiceFrag frag = new HearingSingleChoiceFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        frag.setArguments(bundle);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragHearingSingleChoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.linearLayout.imgOpenClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");
        //初始化听力播放器
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        try {
            mediaPlayer.setDataSource(bean.getAttachment());
            // Preparation runs in the background and ends in onPrepared; if the attachment is not
            // a usable source the error is only logged, prepared stays false and playback never
            // starts.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
        binding.tvCategoryName.setText(bean.getCategory_name());
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
        optionTextImageAdapter = new OptionTextImageAdapter();
        binding.lvOptions.setAdapter(optionTextImageAdapter);
        binding.lvOptions.setLayoutManager(new LinearLayoutManager(requireActivity()));
        optionTextImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Once answered, the selection is frozen so the shown result matches what was
                // sent.
                if (answered) {
                    return;
                }
                optionTextImageAdapter.selectPosition(position);
                binding.tvConfirm.setVisibility(View.VISIBLE);
                answerOption = optionTextImageAdapter.getItem(position).getKey();
            }
        });
        if (TextUtils.isEmpty(bean.getOptions())) {
            LogUtil.e("LogUtil", "选项字段options为null或者不存在", "");
        } else {
            optionTextImageAdapter.setNewData(getOptionsBeanList());
        }
        thisHandle = new ThisHandle(this);
    }

    @Override
    public void onDestroy() {
        // Releasing the player and dropping queued ticks keeps the handler from reading a released
        // player after the fragment is gone.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (TextUtils.isEmpty(answerOption)) {
                CustomToast.show("请选择答案");
                return;
            }
            // Sends the range key, question number and option key; the callbacks touch the binding
            // and the host activity, which must be an AnswerActivity or the casts fail.
            new BrushQuestionsServer(requireActivity()).httpSubmitAnswer(rangeKey, bean.getQuestion_no(), answerOption, new OnCallBack<QuestionsItemBean>() {
                @Override
                public void onSuccess(QuestionsItemBean response) {
                    // Set before the view updates; the record added next counts as correct only
                    // when the response result is "1", and endT is called after it.
                    answered = true;
                    binding.answerResultView.showAnswerResult(response, answerOption);
                    binding.tvConfirm.setVisibility(View.GONE);
                    ((AnswerActivity) requireActivity()).getListAnswerRecord().add(new AnswerRecordBean("1".equals(response.getResult()), response.getSubject()));
                    ((AnswerActivity) requireActivity()).endT();
                }

                @Override
                public void onFail(int code, String msg) {
                    // On failure answered stays false, so tapping an option shows the confirm
                    // button again and the user can resubmit.
                    binding.tvConfirm.setVisibility(View.GONE);
                }
            });
        } else if (v.getId() == R.id.imgOpenClose) {
            // The selected state marks playback in progress, so a second tap while playing is
            // ignored; message 1 starts the 500 ms refresh loop.
            if (prepared && !binding.linearLayout.imgOpenClose.isSelected()) {
                binding.linearLayout.imgOpenClose.setSelected(true);
                mediaPlayer.start();
                thisHandle.sendEmptyMessageDelayed(1, 500);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        thisHandle.removeCallbacksAndMessages(null);//播放完成后，清空消息
        binding.linearLayout.imgOpenClose.setSelected(false);
        binding.linearLayout.progressLoading.setProgress(0);
        binding.linearLayout.tvCurrentTime.setText("00:00.00");
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        LogUtil.d("LogUtil", String.valueOf(mediaPlayer.getDuration()));
        try {
            binding.linearLayout.progressLoading.setMax(mediaPlayer.getDuration());
            timeTotal(mediaPlayer.getDuration());
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.toString(), "");
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; each message 1 reads the
     * current position, updates the label and bar, and queues the next tick 500 ms later, so the
     * loop runs until its messages are removed.
     */
    private static class ThisHandle extends Handler {
        private WeakReference<HearingSingleChoiceFrag> weakReference;

        public ThisHandle(HearingSingleChoiceFrag frag) {
            weakReference = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int time = weakReference.get().mediaPlayer.getCurrentPosition();
                weakReference.get().time(time);
                weakReference.get().binding.linearLayout.progressLoading.setProgress(time);
                sendEmptyMessageDelayed(1, 500); // 持续更新当前时间
            }
        }
    }

    /**
     * Shows milliseconds as minutes and seconds, seconds with two decimals. Example: 7350
     * gives 7.35, shown as "00:07.35". Example: 12500 gives 12.5, shown as "00:12.5".
     */
    private void time(int time) {
        int minutes = time / 60000;
        double time2 = AccurateCalculation.div(time % 60000, 1000, 2);
        String time3 = (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + (time2 < 10 ? ":0" + time2 : ":" + time2);
        binding.linearLayout.tvCurrentTime.setText(time3);
    }

    //总时长
    private void timeTotal(int time) {
        // Minutes come from integer division, so 65000 ms gives 1, shown as "01"; the remainder
        // 5000 goes to div with scale 2, and a double such as 5.0 prints as "5.0", which the
        // under-10 pad turns into "01:05.0".
        int minutes = time / 60000;
        double time2 = AccurateCalculation.div(time % 60000, 1000, 2);
        String time3 = (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + (time2 < 10 ? ":0" + time2 : ":" + time2);
        binding.linearLayout.tvTotalTime.setText(time3);
    }

    //解析选项字符串为集合
    private List<OptionsBean> getOptionsBeanList() {
        // Keys and values come from the same HashMap, whose keySet and values iterate in matching
        // order, so index i pairs each key with its text; the option order is the HashMap's, not
        // the order written in the JSON.
        Map<String, Object> map = jsonToMap(bean.getOptions());
        List<String> keys = new ArrayList<>(map.keySet());
        List<Object> values = new ArrayList<>(map.values());
        List<OptionsBean> optionsList = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            optionsList.add(new OptionsBean(keys.get(i), values.get(i).toString()));
        }
        LogUtil.d("LogUtil", LogUtil.character(optionsList));
        return optionsList;
    }

    /**
     * Nested JSON objects are converted recursively into maps while arrays and plain values are
     * kept as they are; a string that is not a JSON object is logged by printStackTrace and yields
     * an empty map.
     */
    private Map<String, Object> jsonToMap(String jsonString) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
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
}
