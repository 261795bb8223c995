/*
 * Runs a syllable-ordering exercise for one spelling item: its syllables appear as shuffled tags
 * in a FlexboxLayout, and the learner taps them to rebuild the word in order. When the item's
 * syllable list is null or empty, rlEntity is shown and the controls stay hidden. Each tap appends
 * the tag's syllable id to tagList and passes the list to DismantleAdapter, whose list holds the
 * syllables in their original order. When tagList reaches the syllable count, getStatus compares
 * it position by position with that order, plays a right or error sound, shows the matching icon,
 * and posts PhonicsEvent code 3 on a correct order. The delete button undoes the last pick, and
 * the hint button calls the adapter's showHint for 500 ms.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentPhonicsDismantleBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.DismantleAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsEvent;
import dorlevel.tongbuxue.ui.base.BaseFragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DismantleFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPhonicsDismantleBinding binding;
    private PhonicsDetailsActivity PA;
    private BookDetailResponse.CourseBean.SpellBeanX spellBeanX;
    /**
     * Syllable ids as strings in tap order; getStatus compares this list with the original
     * syllable order, and delete pops from its end.
     */
    private List<String> tagList = new ArrayList<>();
    private DismantleAdapter dismantleAdapter;


    /**
     * The item travels as a Serializable argument and is read back in initEventAndData.
     */
    public static DismantleFragment newInstance(BookDetailResponse.CourseBean.SpellBeanX spellBeanX) {
        Bundle args = new Bundle();
        args.putSerializable("SpellBeanX", spellBeanX);
        DismantleFragment fragment = new DismantleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsDismantleBinding.inflate(inflater, container, false);
        initEventAndData();
        return binding.getRoot();
    }

    protected void initEventAndData() {
        PA = (PhonicsDetailsActivity) requireActivity();
        if (getArguments() != null) {
            spellBeanX = (BookDetailResponse.CourseBean.SpellBeanX) getArguments().getSerializable("SpellBeanX");
            // A null syllable list and an empty one take the same path, showing rlEntity and
            // hiding llControl; only a non-empty list builds the tags.
            if (spellBeanX.getSyllable() != null) {
                if (spellBeanX.getSyllable().size() == 0) {
                    binding.rlEntity.setVisibility(View.VISIBLE);
                    binding.llControl.setVisibility(View.GONE);
                } else {
                    binding.rlEntity.setVisibility(View.GONE);
                    binding.llControl.setVisibility(View.VISIBLE);
                    setDisplayValue();
                }
            } else {
                binding.rlEntity.setVisibility(View.VISIBLE);
                binding.llControl.setVisibility(View.GONE);
            }
        }
    }


    void setDisplayValue() {
        // Item clicks in the adapter are ignored here, because picking happens on the Flexbox
        // tags.
        dismantleAdapter = new DismantleAdapter() {
            @Override
            public void onClickItem(String id) {

            }
        };

        binding.ivDelete.setOnClickListener(this);
        binding.cardBtn.setOnClickListener(this);

        // Clearing first makes a fresh build start with no picks.
        tagList.clear();
        // 设置中文释义
        binding.tvName.setText(spellBeanX.getChinese());

        // 初始化 FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        binding.rcyControl.setLayoutManager(layoutManager);
        binding.rcyControl.setAdapter(dismantleAdapter);
        dismantleAdapter.setList(spellBeanX.getSyllable());


        // 随机排序
        List<BookDetailResponse.CourseBean.SpellBeanX.SyllableBean> syllableBeans = new ArrayList<>();
        syllableBeans.addAll(spellBeanX.getSyllable());
        Collections.shuffle(syllableBeans);
        // 遍历 syllable 数组，生成标签
        for (int i = 0; i < syllableBeans.size(); i++) {
            AppCompatTextView tagView = new AppCompatTextView(requireActivity());
            tagView.setText(syllableBeans.get(i).getContent());
            tagView.setBackgroundResource(R.drawable.tag_background);
            tagView.setTextColor(Color.WHITE);
            tagView.setPadding(dpToPx(20), dpToPx(6), dpToPx(20), dpToPx(6));
            // The syllable id stored as the view tag is what a tap adds to tagList and what delete
            // matches to restore the style.
            tagView.setTag(syllableBeans.get(i).getId());

            // 设置间距
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            tagView.setLayoutParams(params);

            // 将标签添加到 FlexboxLayout
            binding.flexboxLayout.addView(tagView);

            // 设置标签点击事件
            tagView.setOnClickListener(v -> {
                // Once every slot is filled, further taps are ignored until delete frees one.
                if (tagList.size() == spellBeanX.getSyllable().size()) {
                    return;
                }
                if (!tagList.contains(tagView.getTag().toString())) { // 未选中时才切换为选中样式
                    tagView.setTextColor(Color.BLACK);
                    tagView.setBackgroundResource(R.drawable.tag_background1);
                }
                // The id is appended even when it is already in the list, so tapping the same tag
                // twice adds it twice, and the check at 283 only skips restyling.
                tagList.add(tagView.getTag().toString());
                dismantleAdapter.setIdList(tagList);
                if (tagList.size() > 0) {
                    binding.ivDelete.setImageResource(R.mipmap.icon_can_delete);
                }
                // Checking happens only when the count matches, so a partial order never shows a
                // result.
                if (tagList.size() == spellBeanX.getSyllable().size()) {
                    getStatus();
                }
            });
        }
    }


    /**
     * Compares index by index and stops at the first mismatch. Example: tagList ["2","1"] against
     * original ids 1, 2 fails at index 0, so isRight becomes false.
     */
    private void getStatus() {
        boolean isRight = true;
        // 判断 tagList 和 spellBeanX.getSyllable() 的每一项是否一致
        for (int i = 0; i < tagList.size(); i++) {
            if (!tagList.get(i).equals(spellBeanX.getSyllable().get(i).getId())) {
                isRight = false; // 如果有不一致的项，标记为 false
                break; // 可以提前退出循环
            }
        }
        Log.i("getStatus", "isRight: " + isRight);
        if (isRight) {
            // The sound plays only when no audio is playing. The event with code 3 is posted only
            // for a correct answer.
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("right_audio.mp3");
            }
            binding.ivStatus.setImageResource(R.mipmap.icon_phonics_right);
            EventBus.getDefault().post(new PhonicsEvent(3));
        } else {
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("error_audio.mp3");
            }
            binding.ivStatus.setImageResource(R.mipmap.icon_phonics_error);
        }
        // The result icon appears after either outcome and stays until delete hides it.
        binding.ivStatus.setVisibility(View.VISIBLE);
    }


    // 将 dp 转换为 px
    private int dpToPx(int dp) {
        // Truncates to int; at a density of 2.0, 20 dp gives 40 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Delete does nothing with no picks. Otherwise it resets to the unselected white style
        // every tag whose id equals the last pick, then removes that pick.
        if (id == R.id.ivDelete) {
            if (tagList.size() == 0) {
                return;
            }
            for (int i = 0; i < binding.flexboxLayout.getChildCount(); i++) {
                View view = binding.flexboxLayout.getChildAt(i);
                if (view instanceof AppCompatTextView) {
                    AppCompatTextView textView = (AppCompatTextView) view;
                    if (textView.getTag().equals(tagList.get(tagList.size() - 1))) {
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.drawable.tag_background);
                    }
                }
            }
            tagList.remove(tagList.size() - 1);
            dismantleAdapter.setIdList(tagList);
            // The delete icon returns to its empty-state image once no picks remain.
            if (tagList.size() == 0) {
                binding.ivDelete.setImageResource(R.mipmap.icon_dismantle_delete);
            }
            binding.ivStatus.setVisibility(View.GONE);
        } else if (id == R.id.cardBtn) {
            // The hint button is disabled and greyed for 500 ms through PA.handler, so it cannot
            // be pressed again until the hint hides and the original colours return.
            dismantleAdapter.showHint(true);
            binding.tvHint.setTextColor(Color.BLACK);
            binding.cardBtn.setCardBackgroundColor(Color.parseColor("#F3F3F3"));
            binding.cardBtn.setEnabled(false);
            PA.handler.postDelayed(() -> {
                dismantleAdapter.showHint(false);
                binding.tvHint.setTextColor(Color.WHITE);
                binding.cardBtn.setCardBackgroundColor(Color.parseColor("#F4A316"));
                binding.cardBtn.setEnabled(true);
            }, 500);

        }

    }
}
