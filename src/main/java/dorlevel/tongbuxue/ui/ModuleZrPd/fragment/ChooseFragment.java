/*
 * Shows one spelling item's word and phonetic text and asks the learner to pick the matching
 * option from a shuffled list of up to three choices: the item at the given index plus at most two
 * other items from the same list. initEventAndData runs once from onCreateView, reads the
 * arguments written by newInstance, fills the views, builds the options and gives them to
 * ChooseAdapter together with the right id. The adapter's setStatus callback plays a right or
 * error sound through the host PhonicsDetailsActivity. A right pick posts PhonicsEvent code 2, and
 * a wrong one clears the adapter's getSetList() collection after one second. Tapping the word or
 * phonetic views plays the item's sound through the activity's player.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentPhonicsChooseBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.ChooseAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsEvent;
import dorlevel.tongbuxue.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPhonicsChooseBinding binding;

    /**
     * The full item list from the arguments; the correct option and the distractor pool both come
     * from it.
     */
    private List<BookDetailResponse.CourseBean.SpellBeanX> spellBeanXList;
    //正确答案
    private BookDetailResponse.CourseBean.SpellBeanX spellBeanX;
    private PhonicsDetailsActivity PA;
    private int index;


    /**
     * The list is cast to ArrayList for putSerializable, so any other List implementation throws
     * ClassCastException here. index must be a valid position in the list, because
     * initEventAndData reads it with get(index).
     */
    public static ChooseFragment newInstance(List<BookDetailResponse.CourseBean.SpellBeanX> spellBeanXList, int index) {
        Bundle args = new Bundle();
        args.putSerializable("spellBeanXList", (ArrayList<BookDetailResponse.CourseBean.SpellBeanX>) spellBeanXList);
        args.putInt("index", index);
        ChooseFragment fragment = new ChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsChooseBinding.inflate(inflater, container, false);
        initEventAndData();
        return binding.getRoot();
    }

    protected void initEventAndData() {
        // The host activity must be a PhonicsDetailsActivity, since its player, sounds and
        // isPlaying flag are used throughout.
        PA = (PhonicsDetailsActivity) requireActivity();
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            spellBeanXList = (ArrayList<BookDetailResponse.CourseBean.SpellBeanX>) getArguments().getSerializable("spellBeanXList");
            spellBeanX = spellBeanXList.get(index);
            binding.tvWord.setText(spellBeanX.getWord());
            binding.tvPhoneticSymbols.setText(spellBeanX.getPhonetic());
            binding.ivPhoneticSymbols.setOnClickListener(this);
            binding.tvWord.setOnClickListener(this);
            binding.tvPhoneticSymbols.setOnClickListener(this);
            // 初始化 Adapter
            ChooseAdapter adapter = new ChooseAdapter() {
                @Override
                public void setStatus(Boolean isRight) {
                    // Feedback sound first, then the outcome: a right pick notifies listeners
                    // through EventBus, while a wrong pick only resets the adapter later.
                    ChooseFragment.this.getStatus(isRight);
                    if (isRight) {
                        EventBus.getDefault().post(new PhonicsEvent(2));
                    } else {
                        // A 1000 ms timer with an empty onTick acts as a one-shot delay; only
                        // onFinish clears the adapter's collection and redraws the list.
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                getSetList().clear();
                                notifyDataSetChanged();
                            }
                        }.start();
                    }
                }
            };

            // 初始化 RecyclerView
            binding.rcyChoose.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            binding.rcyChoose.setAdapter(adapter);

            // 创建选择的 SpellBeanX 列表
            List<BookDetailResponse.CourseBean.SpellBeanX> result = new ArrayList<>();
            // 复制 spellBeanXList 中的全部元素
            for (int i = 0; i < spellBeanXList.size(); i++) {
                result.add(spellBeanXList.get(i));
            }
            // 如果 spellBeanX 的 ID 在 result 中，则移除该项
            result.removeIf(item -> item.getId().equals(spellBeanX.getId()));

            // 打乱 result 的顺序
            Collections.shuffle(result);

            // 最多保留两个干扰项
            if (result.size() >= 2) {
                // 随机选择 result 中的两个元素
                result = new ArrayList<>(result.subList(0, 2));
            } else {
                // 如果 result 只有一个元素或为空，则直接使用 result
                result = new ArrayList<>(result);
            }

            // 添加 spellBeanX
            result.add(spellBeanX);

            // 打乱顺序再次
            Collections.shuffle(result);

            // 设置 adapter 数据
            adapter.setList(result);
            // The shuffled order gives the answer no fixed position, so the adapter is told its id
            // separately.
            adapter.setRightId(spellBeanX.getId());
            Log.i("StudyFragment", "initEventAndData: " + spellBeanX.getImage_path());
        }
    }

    /**
     * Each sound plays only when PA.isPlaying is false; while other audio plays, the feedback is
     * skipped rather than interrupting it.
     */
    private void getStatus(Boolean isRight) {
        if (isRight) {
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("right_audio.mp3");
            }
        } else {
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("error_audio.mp3");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three views play the same sound_path, prepared with false and then started on the
        // activity's shared exoPlayer.
        if (id == R.id.ivPhoneticSymbols || id == R.id.tvPhoneticSymbols || id == R.id.tvWord) {
            Uri sound_url = Uri.parse(spellBeanX.getSound_path());
            PA.exoPlayer.prepareMedia(sound_url, false);
            PA.exoPlayer.start();
        }
    }
}
