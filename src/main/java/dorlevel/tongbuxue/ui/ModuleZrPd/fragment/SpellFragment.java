/*
 * Runs a spelling exercise for one SpellBeanX. The parts of its spell list appear as shuffled
 * tiles in flexboxLayout, and the learner taps them to build an answer in tagList, which is
 * mirrored into SpellBeanAdapter through setIdList. When tagList reaches the length of the spell
 * list, getStatus compares it position by position with the list's original order. It then shows a
 * right or wrong icon, plays a sound through the hosting PhonicsDetailsActivity, and posts
 * PhonicsEvent(4) on success. The delete button undoes the last tap, and the hint button makes the
 * adapter show its hint for half a second.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.SpellBeanAdapter;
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

public class SpellFragment extends BaseFragment implements View.OnClickListener {


    private FragmentPhonicsDismantleBinding binding;
    private BookDetailResponse.CourseBean.SpellBeanX spellBeanX;
    /**
     * Spell contents in the order their tiles were tapped. Taps are ignored once it is full and
     * delete removes only the last entry, so its size never exceeds the spell list length.
     */
    private List<String> tagList = new ArrayList<>();
    private SpellBeanAdapter spellBeanAdapter;
    /**
     * Host activity, cast in initEventAndData; it supplies isPlaying, playAudioFromAssets and the
     * handler used for the hint delay.
     */
    private PhonicsDetailsActivity PA;

    public static SpellFragment newInstance(BookDetailResponse.CourseBean.SpellBeanX spellBeanX) {
        Bundle bundle = new Bundle();
        // This key must match the one read in initEventAndData; StudyFragment uses a differently
        // cased key for the same type.
        bundle.putSerializable("SpellBeanX", spellBeanX);
        SpellFragment reflectionFragment = new SpellFragment();
        reflectionFragment.setArguments(bundle);
        return reflectionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsDismantleBinding.inflate(inflater, container, false);
        // Runs before the root is returned because initEventAndData writes to the binding's views,
        // so binding must already be inflated.
        initEventAndData();
        return binding.getRoot();
    }

    protected void initEventAndData() {
        PA = (PhonicsDetailsActivity) requireActivity();
        if (getArguments() != null) {
            spellBeanX = (BookDetailResponse.CourseBean.SpellBeanX) getArguments().getSerializable("SpellBeanX");
            // A null or empty spell list shows rlEntity and hides llControl. setDisplayValue,
            // which builds the tiles and listeners, therefore runs only when there is at least one
            // spell part.
            if (spellBeanX.getSpell()!=null){
                if (spellBeanX.getSpell().size() == 0) {
                    binding.rlEntity.setVisibility(View.VISIBLE);
                    binding.llControl.setVisibility(View.GONE);
                } else {
                    binding.rlEntity.setVisibility(View.GONE);
                    binding.llControl.setVisibility(View.VISIBLE);
                    setDisplayValue();
                }
            }else {
                binding.rlEntity.setVisibility(View.VISIBLE);
                binding.llControl.setVisibility(View.GONE);
            }
        }


    }

    void setDisplayValue() {
        spellBeanAdapter = new SpellBeanAdapter() {
            @Override
            public void onClickItem(String phoneticSymbols) {

            }
        };
        /**点击事件*/
        binding.ivDelete.setOnClickListener(this);
        binding.cardBtn.setOnClickListener(this);

        tagList.clear();

        binding.tvName.setText(spellBeanX.getChinese());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        binding.rcyControl.setLayoutManager(layoutManager);
        binding.rcyControl.setAdapter(spellBeanAdapter);
        // The adapter receives the spell list in its original order, which is also the order
        // getStatus checks against; only the copy used for the tiles is shuffled.
        spellBeanAdapter.setList(spellBeanX.getSpell());

        List<BookDetailResponse.CourseBean.SpellBeanX.SpellBean> spellBeanList=new ArrayList<>();
        spellBeanList.addAll(spellBeanX.getSpell());

        Collections.shuffle(spellBeanList);

        for (int i = 0; i < spellBeanList.size(); i++) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(requireActivity());
            appCompatTextView.setText(spellBeanList.get(i).getSpell_content());
            appCompatTextView.setBackgroundResource(R.drawable.tag_background);
            appCompatTextView.setTextColor(Color.WHITE);
            appCompatTextView.setPadding(dpToPx(20), dpToPx(6), dpToPx(20), dpToPx(6));
            // The tag holds the spell content and is how taps and the delete button match a tile
            // to entries in tagList; tiles with equal content share a tag.
            appCompatTextView.setTag(spellBeanList.get(i).getSpell_content());
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            appCompatTextView.setLayoutParams(layoutParams); // 设置布局参数
            binding.flexboxLayout.addView(appCompatTextView);


            appCompatTextView.setOnClickListener(v -> {

                // Once the answer is full, further taps do nothing until delete removes an entry.
                if (tagList.size() == spellBeanX.getSpell().size()) {
                    return;
                }
                // The tile is recolored only when its content is not yet selected, but the content
                // is appended either way, so tapping one tile twice records it twice.
                if (!tagList.contains(appCompatTextView.getTag().toString())) {
                    appCompatTextView.setTextColor(Color.BLACK);
                    appCompatTextView.setBackgroundResource(R.drawable.tag_background1);
                }
                tagList.add(appCompatTextView.getTag().toString());
                spellBeanAdapter.setIdList(tagList);
                if (tagList.size() > 0) {
                    binding.ivDelete.setImageResource(R.mipmap.icon_can_delete);
                }
                // Example: with spells [c, a, t] and taps on a, c, t, tagList becomes [a, c, t] on
                // the third tap and getStatus runs; index 0 compares a with c, so the answer is
                // reported wrong.
                if (tagList.size() == spellBeanX.getSpell().size()) {
                    getStatus();
                }
            });
        }

    }

    /**
     * The answer counts as right only if every position of tagList holds the same content as the
     * spell at that index.
     */
    private void getStatus() {
        boolean isRight = true;
        for (int i = 0; i < tagList.size(); i++) {
            // 与 spellBeanX.getSpell().get(i) 进行比较
            if (!tagList.get(i).equals(spellBeanX.getSpell().get(i).getSpell_content())) {
                isRight = false; // 如果有不匹配的，将状态设为false
                break;
            }
        }

        Log.i("getStatus", "isRight: "+isRight);
        if (isRight) {
            // The sound plays only when the activity is not already playing audio.
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("right_audio.mp3");
            }
            binding.ivStatus.setImageResource(R.mipmap.icon_phonics_right);
            EventBus.getDefault().post(new PhonicsEvent(4));//答对了,发送事件
        } else {
            if (!PA.isPlaying) {
                PA.playAudioFromAssets("error_audio.mp3");
            }
            binding.ivStatus.setImageResource(R.mipmap.icon_phonics_error);
        }
        binding.ivStatus.setVisibility(View.VISIBLE);

    }

    /**
     * Converts density-independent pixels to pixels for the current display and truncates; on a
     * screen with density 2.0, dpToPx(20) returns 40.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cardBtn) {
            spellBeanAdapter.showHint(true);
            binding.tvHint.setTextColor(Color.BLACK);
            binding.cardBtn.setCardBackgroundColor(Color.parseColor("#F3F3F3"));
            // The button is disabled so repeated taps cannot queue more restore callbacks while
            // the hint shows; the callback, posted on the activity's handler, hides the hint and
            // re-enables the button after 500 ms.
            binding.cardBtn.setEnabled(false);
            PA.handler.postDelayed(() -> {
                spellBeanAdapter.showHint(false);
                binding.tvHint.setTextColor(Color.WHITE);
                binding.cardBtn.setCardBackgroundColor(Color.parseColor("#F4A316"));
                binding.cardBtn.setEnabled(true);
            }, 500);

        } else if (id == R.id.ivDelete) {
            if (tagList.size() == 0) {
                return;
            }
            // Every tile whose tag equals the last selected content is reset, so tiles sharing
            // that content all turn white together.
            for (int i = 0; i < binding.flexboxLayout.getChildCount(); i++) {
                View child = binding.flexboxLayout.getChildAt(i);
                if (child instanceof AppCompatTextView) {
                    AppCompatTextView textView = (AppCompatTextView) child;
                    // 遍历子视图，将与最后一个已选标签匹配的视图恢复原样
                    if (textView.getTag().equals(tagList.get(tagList.size()-1))) {
                        // 更改背景色和文字色等属性
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.drawable.tag_background);
                    }
                }
            }
            // Dropping the last entry takes tagList below full length, which lets taps count again
            // and allows a fresh check after a wrong answer.
            tagList.remove(tagList.size() - 1);
            spellBeanAdapter.setIdList(tagList);
            if (tagList.size() == 0) {
                binding.ivDelete.setImageResource(R.mipmap.icon_dismantle_delete);
            }
            binding.ivStatus.setVisibility(View.GONE);
        }
    }

}
