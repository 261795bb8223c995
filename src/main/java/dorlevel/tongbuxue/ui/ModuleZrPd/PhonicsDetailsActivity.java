/*
 * Steps through the spelling items of one unit, showing each item as ViewPager2 pages with a tab
 * row above them. onCreate reads the unit and the starting item index from the intent and creates
 * the shared player and speech engine. It then builds a DisplayViewPagerAdapter for that item; the
 * forward and back buttons change currentIndex and rebuild the adapter. start records which
 * fragment asked for an evaluation, and handler sends the engine's result back to it. A
 * PhonicsEvent on the bus moves the pager one page on after half a second. onDestroy releases what
 * onCreate registered and created.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.databinding.ActivityPhonicsDetailsBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.DisplayViewPagerAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.TitleAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsEvent;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.ReadResultBean;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.ReadFragment;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.StudyFragment;
import dorlevel.tongbuxue.ui.ModuleH5.SingEngineManager;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.ExoPlayerHelper;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.google.gson.Gson;
import com.xs.SingEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhonicsDetailsActivity extends BaseActivity {
    private ActivityPhonicsDetailsBinding binding;
    private BookDetailResponse.CourseBean courseBean;
    private TitleAdapter titleAdapter;
    /**
     * Position of the shown item in courseBean's spell list. It comes from the intent (-1 if
     * missing) and changes through the forward and back buttons.
     */
    private int currentIndex = -1;
    /**
     * Also receives the speech engine's messages: ready, and the result of the evaluation started
     * by start(..), which goes back to the fragment that started it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // mEngine is refreshed on every message, so it is set once the engine reports it is
            // ready; every other message that is not a result stops here.
            mEngine = singEngineManager.getSingEngine();
            if (msg.what != SingEngineManager.ON_RESULT) return;
            // Serialising msg.obj to JSON and parsing it again turns whatever object the engine
            // sent into a ReadResultBean.
            ReadResultBean bean = new Gson().fromJson(new Gson().toJson(msg.obj), ReadResultBean.class);
            // Only these two page types receive results; with any other or no fragment recorded,
            // the result is dropped.
            if (evalFragment instanceof StudyFragment) ((StudyFragment) evalFragment).refreshReadDialog(bean);
            if (evalFragment instanceof ReadFragment) ((ReadFragment) evalFragment).singEngineResult(bean);
        }
    };
    /**
     * Shared by the pages: exoPlayer plays word and sentence sounds, mEngine records and scores,
     * mediaPlayer plays the right/wrong sounds from assets while isPlaying is true.
     */
    public ExoPlayerHelper exoPlayer;
    public SingEngine mEngine;
    public boolean isPlaying;
    private SingEngineManager singEngineManager;
    /**
     * Last fragment passed to start. Each call overwrites it, so a result always goes to the most
     * recent caller.
     */
    private Fragment evalFragment;
    private MediaPlayer mediaPlayer;

    public static void newInstance(Context context, BookDetailResponse.CourseBean courseBean, int currentIndex) {
        Intent intent = new Intent(context, PhonicsDetailsActivity.class);
        intent.putExtra("courseBean", courseBean);
        intent.putExtra("currentIndex", currentIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhonicsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        exoPlayer = new ExoPlayerHelper(this);
        // The engine posts its ready and result messages to handler on the main looper.
        singEngineManager = new SingEngineManager(this, handler, "YOUR_XS_APP_KEY", "YOUR_XS_APP_SECRET");
        singEngineManager.httpXsTokenInitEngine();
        courseBean = (BookDetailResponse.CourseBean) getIntent().getSerializableExtra("courseBean");
        currentIndex = getIntent().getIntExtra("currentIndex", -1);
        setStatusBarColorWhite();
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Runs after layout, so getWidth returns the measured width rather than 0. Each tab gets a
        // sixth of it; for example, a 720 px list gives 120 px tabs.
        binding.mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                //获取当前 binding.mRecyclerView 的大小
                int recyclerViewWidth = binding.mRecyclerView.getWidth();
                int spanCount = 6;
                // 创建一个自定义的 TitleAdapter 并根据 recyclerView 的大小更新 childImageWidth
                titleAdapter = new TitleAdapter(recyclerViewWidth / spanCount);

                // 将适配器设置到 RecyclerView
                binding.mRecyclerView.setAdapter(titleAdapter);
                binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(
                        PhonicsDetailsActivity.this,
                        LinearLayoutManager.HORIZONTAL,
                        false));
                titleAdapter.setOnItemClickListener(new TitleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Tab clicks move the pager, and onPageSelected below moves the highlight
                        // back to match.
                        binding.mViewPager2.setCurrentItem(position);
                    }
                });
            }
        });

        // The pager gets an adapter only when the item has a nested spell list.
        if (courseBean.getSpell().get(currentIndex).getSpell() != null) {

            binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(this,courseBean,currentIndex));
        }

        //下一个
        binding.btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last item the button shows the label set by setSkipPageEnabled and closes
                // the screen.
                if (currentIndex != courseBean.getSpell().size() - 1) {
                    currentIndex++;
                    setSkipPageEnabled();
                    if (courseBean.getSpell().get(currentIndex).getSpell() != null) {
                        binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(
                                PhonicsDetailsActivity.this,
                                courseBean,
                                currentIndex));
                    }
                    // A new adapter starts at page 0, so the tab highlight is reset to match.
                    titleAdapter.setSelectedIndex(0);
                } else {
                    finish();
                }
            }
        });
        //上一个
        binding.btnRetreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound is checked here: setSkipPageEnabled hides this button at index 0,
                // so it can be clicked only when currentIndex > 0.
                currentIndex--;
                setSkipPageEnabled();
                binding.mViewPager2.setCurrentItem(binding.mViewPager2.getCurrentItem() - 1);
                if (courseBean.getSpell().get(currentIndex).getSpell() != null) {
                    binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(
                            PhonicsDetailsActivity.this,
                            courseBean,
                            currentIndex));
                }
                titleAdapter.setSelectedIndex(0);
            }
        });
        // Sets the button state for the index taken from the intent.
        setSkipPageEnabled();
        binding.mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (titleAdapter != null) {
                    titleAdapter.setSelectedIndex(position);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also drops the delayed page switch queued by skipNext, so it cannot run after the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
        exoPlayer.release();
        singEngineManager.onDestroy();
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * Scores refText read aloud (type 0 a sentence, 1 a word; both use the engine's English
     * sentence core). The result goes to fragment's refreshReadDialog or singEngineResult.
     */
    public void start(Fragment fragment, int type, String refText) {
        evalFragment = fragment;
        // Stops word or sentence playback before recording begins, so the two do not overlap.
        if (exoPlayer.isPlaying()) exoPlayer.stop();
        singEngineManager.start(refText, 1);
    }

    /**
     * Plays a sound stored uncompressed in assets; isPlaying stays true until it ends.
     */
    public void playAudioFromAssets(String name) {
        try {
            // Only one asset sound exists at a time; the previous player is freed before a new one
            // is made.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(name);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setOnCompletionListener(mp -> isPlaying = false);
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlaying = true;
        } catch (Exception e) {
            // A missing or unreadable asset leaves isPlaying false and only logs the error.
            isPlaying = false;
            LogUtil.e("LogUtil", "playAudioFromAssets " + e.getMessage(), "");
        }
    }

    /**
     * The back button is hidden at index 0. The forward label reads "next word" except on the last
     * item, where it becomes the return label.
     */
    private void setSkipPageEnabled() {
        if (currentIndex != 0) {
            binding.btnRetreat.setVisibility(View.VISIBLE);
        } else {
            binding.btnRetreat.setVisibility(View.GONE);
        }

        if (currentIndex != courseBean.getSpell().size() - 1) {
            binding.btnForward.setText("下一词");
        } else {
            binding.btnForward.setText("返回");
        }
    }

    /**
     * Shows the page after the event's index once 500 ms have passed; for example, an event with
     * index 2 selects page 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skipNext(PhonicsEvent event) {
        handler.postDelayed(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.mViewPager2.setCurrentItem(event.getCurrentIndex() + 1);
            }
        }), 500);
    }
}
