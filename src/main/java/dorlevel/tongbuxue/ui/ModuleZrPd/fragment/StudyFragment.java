/*
 * Shows the study tab of a phonics lesson for one SpellBeanX: the word with its phonetic and
 * Chinese text, a horizontal list of spell items, a row of syllable buttons built at runtime and a
 * paged list of example sentences. Sounds play through the host activity's exoPlayer, in most
 * handlers by stopping whatever plays, then preparing the new Uri and starting it; onResume plays
 * the word's own sound. Two indexes track the selected spell item and the visible sentence page,
 * and the video, speaker and read buttons read them. The read button opens ReadDialog, whose
 * callbacks drive recording through PA.mEngine once the record-audio permission is granted, and
 * refreshReadDialog hands a ReadResultBean back to that dialog.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentPhonicsStudyBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.SentencesAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.SpellAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.ReadResultBean;
import dorlevel.tongbuxue.ui.ModuleZrPd.view.ReadDialog;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.MaterialVideoPlayerActivity;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * 自然拼读详情页面——学习栏
 */
public class StudyFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPhonicsStudyBinding binding;
    private BookDetailResponse.CourseBean.SpellBeanX spellBeanX;
    //句子index
    private int sentencesIndex = -1;
    //音标index
    private int itemPhoneticSymbolsIndex = -1;

    /**
     * Assigned only when the read button shows the dialog, so refreshReadDialog must not be called
     * before that; each press replaces it with a new instance.
     */
    private ReadDialog readDialog;
    private PhonicsDetailsActivity PA;
    private SentencesAdapter sentencesAdapter;
    /**
     * Set only when the sentence list is non-empty. The previous and next buttons use it only
     * after checking that sentencesIndex is not -1, which holds in exactly that case.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True between the dialog's startRecording and stopRecording callbacks. The permission
     * callback reads it, so recording starts only if the press is still held when the result
     * arrives.
     */
    private boolean isPressing;

    public static  StudyFragment newInstance(BookDetailResponse.CourseBean.SpellBeanX spellBeanX) {
        Bundle args = new Bundle();
        // Stored under spellBeanX, the key read back in initEventAndData.
        args.putSerializable("spellBeanX", spellBeanX);
        StudyFragment fragment = new StudyFragment();
        Log.i("StudyFragment", "spellBeanX: "+new Gson().toJson(spellBeanX));
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsStudyBinding.inflate(inflater, container, false);
        // Runs before the root is returned since it fills the binding's views and attaches
        // listeners.
        initEventAndData();
        return binding.getRoot();
    }

    private void initEventAndData() {
        PA = (PhonicsDetailsActivity) requireActivity();
        if (getArguments() != null) {
            spellBeanX = (BookDetailResponse.CourseBean.SpellBeanX) getArguments().getSerializable("spellBeanX");

            binding.tvWord.setText(spellBeanX.getWord());
            binding.tvPhoneticSymbols.setText(spellBeanX.getPhonetic());
            binding.tvChinese.setText(spellBeanX.getChinese());

            binding.tvWord.setOnClickListener(this);
            binding.ivPhoneticSymbols.setOnClickListener(this);
            binding.tvPhoneticSymbols.setOnClickListener(this);

            Log.i("StudyFragment", "initEventAndData: "+new Gson().toJson(spellBeanX));


            if (spellBeanX.getSpell() != null && spellBeanX.getSpell().size() > 0) {
                // The first spell item is selected at start; its content fills the phonetic label,
                // and tvVideoPlay shows only if that item has a video path.
                itemPhoneticSymbolsIndex = 0;
                binding.tvItemPhoneticSymbols.setText("音标：" + "["+spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getContent()+"]");
                if (spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getVideo_path().equals("")) {
                    binding.tvVideoPlay.setVisibility(View.GONE);
                } else {
                    binding.tvVideoPlay.setVisibility(View.VISIBLE);
                }
                binding.rcySpell.setLayoutManager(new LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));

                SpellAdapter spellAdapter = new SpellAdapter() {
                    // Plays the item's sound without changing the selection, so the video button
                    // keeps the previously chosen item; an empty sound path shows the no-content
                    // toast instead.
                    @Override
                    public void onClickTopView(int position) {

                        if (spellBeanX.getSpell().get(position).getSound_path().equals("")) {
                            CustomToast.show(requireContext(), getResources().getString(R.string.string_none_content));
                            return;
                        }
                        // Stops any current playback before preparing the new source; the spell,
                        // syllable and sentence sound handlers in this class use the same stop,
                        // prepare, start order.
                        if (PA.exoPlayer.isPlaying()) {
                            PA.exoPlayer.stop();
                        }
                        Uri uri1 = Uri.parse(spellBeanX.getSpell().get(position).getSound_path());
                        PA.exoPlayer.prepareMedia(uri1, false);
                        PA.exoPlayer.start();
                    }

                    // Updates the selection before checking the sound, so the video button and
                    // label follow the tap even when the item has no sound. Unlike the initial
                    // setup, an item without a video also clears the label.
                    @Override
                    public void onClickButtonView(int position) {
                        itemPhoneticSymbolsIndex = position;
                        if (spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getVideo_path().equals("")) {
                            binding.tvVideoPlay.setVisibility(View.GONE);
                            binding.tvItemPhoneticSymbols.setText("");
                        } else {
                            binding.tvVideoPlay.setVisibility(View.VISIBLE);
                            binding.tvItemPhoneticSymbols.setText("音标：" + "["+spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getContent()+"]");
                        }
                        if (spellBeanX.getSpell().get(position).getSound_path().equals("")) {
                            CustomToast.show(requireContext(), getResources().getString(R.string.string_none_content));
                            return;
                        }
                        if (PA.exoPlayer.isPlaying()) {
                            PA.exoPlayer.stop();
                        }
                        Uri uri1 = Uri.parse(spellBeanX.getSpell().get(position).getSound_path());
                        PA.exoPlayer.prepareMedia(uri1, false);
                        PA.exoPlayer.start();
                    }
                };
                binding.rcySpell.setAdapter(spellAdapter);
                spellAdapter.setList(spellBeanX.getSpell());
            }
            if (spellBeanX.getSyllable() != null) {
                //音节
                for (BookDetailResponse.CourseBean.SpellBeanX.SyllableBean bean : spellBeanX.getSyllable()) {
                    AppCompatTextView textView = new AppCompatTextView(requireContext());
                    textView.setText(bean.getContent());
                    textView.setBackgroundResource(R.drawable.pressed_shape_23_80f4a316_f4a316);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER);
                    binding.llSyllable.addView(textView); // 将按钮添加到容器中
                    // This must come after addView: that call assigns LinearLayoutCompat params,
                    // and before it getLayoutParams returns null. Margin and padding here are raw
                    // pixels, not dp.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    lp.setMargins(8, 0, 0, 0); // 设置按钮间的间距
                    textView.setPadding(16, 6, 16, 6);
                    textView.setLayoutParams(lp); // 设置按钮的布局参数
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button closes over its own bean, so it plays that syllable's
                            // sound; an empty path shows the no-content toast.
                            if (bean.getSound_path().equals("")) {
                                CustomToast.show(requireContext(), getResources().getString(R.string.string_none_content));
                                return;
                            }
                            if (PA.exoPlayer.isPlaying()) {
                                PA.exoPlayer.stop();
                            }
                            Uri uri1 = Uri.parse(bean.getSound_path());
                            PA.exoPlayer.prepareMedia(uri1, false);
                            PA.exoPlayer.start();
                        }
                    });
                }
            }
            // One sentence per page. PagerSnapHelper snaps to a single item, and when scrolling
            // stops the snapped position becomes sentencesIndex and the page label is redrawn.
            // With null or empty sentences, sentencesIndex stays -1.
            if (spellBeanX.getSentences() != null && spellBeanX.getSentences().size() > 0) {
                layoutManager = new LinearLayoutManager(requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false);
                binding.tvSpeaker.setOnClickListener(this);
                binding.ivThePrevious.setOnClickListener(this);
                binding.ivNext.setOnClickListener(this);
                binding.tvRead.setOnClickListener(this);

                // Page one is current at start; setPageNum needs only the sentence count, so it
                // can run before the adapter is attached.
                sentencesIndex = 0;
                setPageNum();
                sentencesAdapter = new SentencesAdapter();
                binding.rcySentences.setAdapter(sentencesAdapter);
                binding.rcySentences.setLayoutManager(layoutManager);

                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                pagerSnapHelper.attachToRecyclerView(binding.rcySentences);
                binding.rcySentences.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动停止
                            RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                            // findSnapView returns the item PagerSnapHelper settled on. This
                            // replaces any value the previous or next buttons set, so after a
                            // scroll settles, sentencesIndex matches the snapped page.
                            View snapView = pagerSnapHelper.findSnapView(layoutManager1);
                            if (snapView != null) {
                                int position = layoutManager1.getPosition(snapView);

                                sentencesIndex = position;
                                setPageNum();
                            }
                        }
                    }
                });
                sentencesAdapter.setList(spellBeanX.getSentences(), spellBeanX.getWord());
            }
        }

        // These two listeners are attached even when arguments are missing or lists are empty; for
        // tvRead, the dialog is shown only if sentences exist.
        binding.tvVideoPlay.setOnClickListener(this);
        binding.tvRead.setOnClickListener(this);
    }

    public void refreshReadDialog(ReadResultBean resultBean) {
        // Forwards the result to whichever dialog instance the read button created last;
        // readDialog must already be assigned.
        readDialog.setValue(resultBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the video player or the permission
        // settings screen, so the word's sound restarts each time the fragment resumes.
        if (PA.exoPlayer.isPlaying()) {
            PA.exoPlayer.stop();
        }
        Uri uri1 = Uri.parse(spellBeanX.getSound_path());
        PA.exoPlayer.prepareMedia(uri1, false);
        PA.exoPlayer.start();
    }

    /**
     * Needs the record-audio permission. If it is granted while the button is still held, the
     * sentence text at the dialog's index goes to PA.start with this fragment. If it is denied
     * permanently, the system settings page opens. A plain denial does nothing.
     */
    private void startTest(int sentencesIndex) {
        XXPermissions.with(requireContext())
                .permission(PermissionLists.getRecordAudioPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> granted, List<IPermission> denied) {
                        // 拒绝授权的权限
                        if (!denied.isEmpty()) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), denied)) {
                                XXPermissions.startPermissionActivity(requireActivity(),
                                        new IPermission[]{PermissionLists.getRecordAudioPermission()});
                            }
                        } else if (isPressing) {
                            PA.start(StudyFragment.this, 0, spellBeanX.getSentences().get(sentencesIndex).getSentence());
                        }
                    }
                });
    }


    /**
     * Example: with sentencesIndex 2 and five sentences the text is 3/5 and only the 3 is colored;
     * at index 9 of ten the text is 10/10, and the span covers both characters of 10.
     */
    void setPageNum() {
        int size = spellBeanX.getSentences().size(); // 分母总数
        // 设置 'x/y' 格式的文本
        String text = (sentencesIndex + 1) + "/" + size;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CF0E6D")); // x值文本颜色为红色
        spannableString.setSpan(colorSpan, 0, String.valueOf(sentencesIndex + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置 x 值文本颜色范围
        binding.tvPageNum.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhoneticSymbols:
            case R.id.tvWord:
            case R.id.ivPhoneticSymbols:
                // Plays the word's sound, the same source onResume uses.
                Uri uri1 = Uri.parse(spellBeanX.getSound_path());
                PA.exoPlayer.prepareMedia(uri1, false);
                PA.exoPlayer.start();
                break;
            case R.id.tvVideoPlay:
                // Passes the video path and content of the spell item chosen by
                // itemPhoneticSymbolsIndex, which the spell list's button callback updates.
                MaterialVideoPlayerActivity.launch(requireActivity(),
                        spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getVideo_path(),
                        spellBeanX.getSpell().get(itemPhoneticSymbolsIndex).getContent());
                break;
            case R.id.tvSpeaker:
                if (PA.exoPlayer.isPlaying()) {
                    PA.exoPlayer.stop();
                }
                // sentencesIndex is the current page, kept in step by the scroll listener and the
                // previous and next buttons.
                Uri uri = Uri.parse(spellBeanX.getSentences().get(sentencesIndex).getSound_path());
                PA.exoPlayer.prepareMedia(uri, false);
                PA.exoPlayer.start();
                break;
            case R.id.tvRead:
                // The dialog reports its own sentence index in each callback, so recording and
                // playback use the dialog's sentence rather than the fragment's page.
                ReadDialog.ReadRecordingListener readRecordingListener = new ReadDialog.ReadRecordingListener() {
                    @Override
                    public void startRecording(int sentencesIndex) {
                        isPressing = true;
                        startTest(sentencesIndex);
                    }

                    // Clears isPressing first, so a permission result that arrives later does not
                    // start recording after release.
                    @Override
                    public void stopRecording() {
                        isPressing = false;
                        PA.mEngine.stop();
                    }

                    // Stops the engine's playback and any exoPlayer sound before replaying the
                    // recording.
                    @Override
                    public void recordingBack(int sentencesIndex) {
                        PA.mEngine.stopPlayBack();
                        if (PA.exoPlayer.isPlaying()) {
                            PA.exoPlayer.stop();
                        }
                        PA.mEngine.playback();
                    }

                    // Plays the reference sound of the dialog's sentence after stopping both
                    // players.
                    @Override
                    public void originalSoundtrack(int sentencesIndex) {
                        PA.mEngine.stopPlayBack();
                        if (PA.exoPlayer.isPlaying()) {
                            PA.exoPlayer.stop();
                        }
                        Uri uri = Uri.parse(spellBeanX.getSentences().get(sentencesIndex).getSound_path());
                        PA.exoPlayer.prepareMedia(uri, false);
                        PA.exoPlayer.start();
                    }
                };
                if (spellBeanX.getSentences() != null && spellBeanX.getSentences().size() > 0) {
                    // The dialog opens at the current page; a new dialog is created on each press
                    // and stored so that refreshReadDialog can reach it.
                    readDialog = ReadDialog.newInstance(spellBeanX.getSentences(), sentencesIndex, spellBeanX.getWord(), readRecordingListener);
                    readDialog.show(requireActivity().getSupportFragmentManager(), "ReadDialog");
                }
                break;
            case R.id.ivThePrevious:
                if (sentencesIndex == -1) {
                    return;
                }
                // The target comes from the first visible item rather than sentencesIndex.
                // Example: with item 3 visible, the list scrolls to 2, sentencesIndex becomes 2
                // and the label shows 3 over the total. At item 0 nothing moves, but current
                // playback still stops.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 0) {
                    binding.rcySentences.smoothScrollToPosition(firstVisibleItemPosition - 1);

                    sentencesIndex = firstVisibleItemPosition - 1;

                    setPageNum();
                }
                if (PA.exoPlayer.isPlaying()) {
                    PA.exoPlayer.stop();
                }
                break;
            case R.id.ivNext:
                if (sentencesIndex == -1) {
                    return;
                }
                int firstVisibleItemPosition1 = layoutManager.findFirstVisibleItemPosition();
                // Scrolls only while the first visible item is before the last sentence; with five
                // sentences and item 4 visible, nothing moves.
                if (firstVisibleItemPosition1 < spellBeanX.getSentences().size() - 1) {
                    binding.rcySentences.smoothScrollToPosition(firstVisibleItemPosition1 + 1);

                    sentencesIndex = firstVisibleItemPosition1 + 1;

                    setPageNum();
                }
                break;


        }

    }

}
