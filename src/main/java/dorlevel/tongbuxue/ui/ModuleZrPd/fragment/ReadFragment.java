/*
 * Shows one spelling item's word, phonetic text, Chinese meaning and picture, plays the item's
 * sound each time the fragment resumes, and records the learner reading it while llTest is held.
 * Press-down requests the record-audio permission and shows the SpeechRadarPopWindow; once the
 * permission is granted while the press continues, PA.start begins the evaluation. Release or
 * cancel stops PA.mEngine and dismisses the popup. Scores are passed to singEngineResult, which
 * fills the three score views and enables tvPlayBack for replaying the recording. The fragment
 * shares the host activity's exoPlayer and mEngine and stops one before using the other.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentPhonicsReadBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.ReadResultBean;
import dorlevel.tongbuxue.ui.ModuleZrPd.view.SpeechRadarPopWindow;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public class ReadFragment extends BaseFragment implements View.OnClickListener {
    //测评弹框
    private SpeechRadarPopWindow speechRadarPopWindow;
    private FragmentPhonicsReadBinding binding;
    private PhonicsDetailsActivity PA;
    private BookDetailResponse.CourseBean.SpellBeanX spellBeanX;
    /**
     * True only between press-down and release; the permission callback reads it, so a release
     * before the grant returns starts no recording.
     */
    private boolean isPressing;

    public static ReadFragment newInstance(BookDetailResponse.CourseBean.SpellBeanX spellBeanX) {
        Bundle args = new Bundle();
        args.putSerializable("spellBeanX", spellBeanX);
        ReadFragment fragment = new ReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsReadBinding.inflate(inflater, container, false);
        initEventAndData();
        return binding.getRoot();
    }

    private void initEventAndData() {
        PA = (PhonicsDetailsActivity) requireActivity();
        // The popup is created before the arguments are checked, so onPause and onDestroyView
        // always have a window to dismiss.
        speechRadarPopWindow = new SpeechRadarPopWindow(requireActivity());
        if (getArguments() != null) {
            spellBeanX = (BookDetailResponse.CourseBean.SpellBeanX) getArguments().getSerializable("spellBeanX");
            binding.tvWord.setText(spellBeanX.getWord());
            binding.tvPhoneticSymbols.setText(spellBeanX.getPhonetic());
            binding.tvChinese.setText(spellBeanX.getChinese());

            GlideUtils.load(binding.getRoot().getContext(), spellBeanX.getImage_path(), binding.ivWordPicture);
            binding.ivPhoneticSymbols.setOnClickListener(this);
            binding.llPhoneticSymbols.setOnClickListener(this);
            binding.tvPhoneticSymbols.setOnClickListener(this);
            binding.tvWord.setOnClickListener(this);
            Log.i("StudyFragment", "initEventAndData: " + spellBeanX.getImage_path());
        }

        // 设置触摸事件监听器
        binding.llTest.setOnTouchListener((v, event) -> {
            // Only down, up and cancel are consumed; other actions such as moves return false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 手指按下时开始录音
                    isPressing = true;
                    startTest();
                    speechRadarPopWindow.show();
                    return true; // 返回true表示事件已处理
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 手指抬起时停止录音
                    isPressing = false;
                    // stop is called on every release, including when recording never started
                    // because permission was still pending or denied.
                    PA.mEngine.stop();
                    speechRadarPopWindow.dismiss();
                    return true; // 返回true表示事件已处理
            }
            return false; // 返回false表示事件未处理
        });
        binding.tvPlayBack.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        speechRadarPopWindow.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current sound is stopped before the word's sound is prepared, so resuming always
        // restarts this item's audio from the start.
        if (PA.exoPlayer.isPlaying()) {
            PA.exoPlayer.stop();
        }
        Uri sound_url = Uri.parse(spellBeanX.getSound_path());
        PA.exoPlayer.prepareMedia(sound_url, false);
        PA.exoPlayer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        speechRadarPopWindow.dismiss();
    }


    /**
     * Recording starts through PA.start only when the record-audio permission is granted while the
     * button is still held. If it is permanently denied, the permission settings page opens
     * instead. Any denial returns without recording.
     */
    private void startTest() {
        LogUtil.d("startTest");
        XXPermissions.with(requireContext())
                .permission(PermissionLists.getRecordAudioPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> granted, List<IPermission> denied) {
                        //判断用户是否同意获取权限
                        if (!denied.isEmpty()) {
                            // Only a permanent denial opens the permission settings page for the
                            // record permission; an ordinary denial just returns.
                            if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), denied)) {
                                XXPermissions.startPermissionActivity(requireActivity(),
                                        new IPermission[]{PermissionLists.getRecordAudioPermission()});
                            }
                            return;
                        }
                        // Checked after the asynchronous grant, so recording starts only if the
                        // button is still held.
                        if (isPressing) {
                            PA.start(ReadFragment.this, 1, spellBeanX.getWord());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPhoneticSymbols:
            case R.id.llPhoneticSymbols:
            case R.id.tvPhoneticSymbols:
            case R.id.tvWord:
                // Playback of the recording is stopped first so it never overlaps the word's
                // sound.
                PA.mEngine.stopPlayBack();
                if (PA.exoPlayer.isPlaying()) {
                    PA.exoPlayer.stop();
                }
                Uri sound_url = Uri.parse(spellBeanX.getSound_path());
                PA.exoPlayer.prepareMedia(sound_url, false);
                PA.exoPlayer.start();
                break;
            case R.id.tvPlayBack:
                // 播放录音
                PA.mEngine.stopPlayBack();
                if (PA.exoPlayer.isPlaying()) {
                    PA.exoPlayer.stop();
                }
                // Stops both the recording playback and exoPlayer, then replays the last recording
                // through the engine.
                PA.mEngine.playback();
                break;
        }
    }

    /**
     * The only place in this fragment that enables tvPlayBack and swaps its icon, so replay
     * becomes available after a result. tvOverall shows the pron score.
     */
    public void singEngineResult(ReadResultBean readResultBean) {
        binding.tvIntegrity.setText(String.valueOf(readResultBean.getIntegrity()));
        binding.tvOverall.setText(String.valueOf(readResultBean.getPron()));
        binding.tvAccuracy.setText(String.valueOf(readResultBean.getAccuracy()));
        binding.tvPlayBack.setEnabled(true);
        binding.tvPlayBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_stydy_bank_1, 0, 0);
    }

}
