/*
 * Drives the page-by-page read-aloud player for one book stored on local storage: it parses the
 * book's data.json on a worker thread, flattens its courses into a list of page images, and builds
 * one ReadPlayFragment per page inside a ViewPager. Playback uses one shared MediaPlayer whose
 * completion callback, depending on currentPlayMode, either resets it (single sentence) or
 * schedules the next step on CustomHandle after TIME_INTERVAL (whole book or A-B repeat).
 * PAGE_INDEX and AUDIO_INDEX are the shared cursor that the click handlers, the pager listener and
 * the handler steps all read and advance. The player must be reset to idle before each
 * prepareAsync, so every play path stops and resets it first. Non-members are limited to the first
 * two catalog entries and are sent to the membership screen once the fifth page is reached.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityReadPlayBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.FragPagerAdapter;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.TopicAdapterNew;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadCourseModel;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadImagesModel;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadLocalModel;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.ui.dialog.DialogReadSet;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 点读-播放
 * <p/>
 * (包括 全书连续、单句点读、AB复读)
 */
public class ReadPlayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding inflated in onCreate; every view access in this class and in the handler goes
     * through it, so it must be set before any listener or message runs.
     */
    private ActivityReadPlayBinding binding;
    /**
     * Created in onCreate before the loading thread starts, because that thread posts its result
     * message to it.
     */
    private CustomHandle customHandle;

    /**
     * 是否开启翻译
     */
    public boolean IS_TRANSLATE_STATE = true;
    /**
     * Single player reused for every sentence; each clip is loaded with setDataSource and
     * prepareAsync and starts in the prepared listener.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * 当前课本选择的语言，原文 或者 翻译
     * <p>
     * 1001 原文（语文） 1000 翻译（英语）
     */
    public int TRANSLATE_LANGUAGE = 0;
    /**
     * 播放器PagerView的索引值，PAGE_INDEX+1 为 页码值
     */
    public int PAGE_INDEX = 0;
    /**
     * 当前页面中第N个可以点击的图片区域
     */
    public int AUDIO_INDEX = 0;
    /**
     * A and B repeat points as (page, sentence) pairs; -1 marks a point as unset, and 0 is a valid
     * index, so the check* methods compare with > -1.
     */
    public int A_PAGE_INDEX = -1;
    public int A_AUDIO_INDEX = -1;
    public int B_PAGE_INDEX = -1;
    public int B_AUDIO_INDEX = -1;
    /**
     * 播放速度
     */
    private float DOUBLE_SPEED = 1.0f;
    /**
     * 播放间隔
     */
    private int TIME_INTERVAL = 2000;
    /**
     * Parsed data.json; stays null when reading or parsing fails, in which case handler message 1
     * is never sent.
     */
    private ReadLocalModel READ_MODEL = null;
    /**
     * Courses in catalog order; their images are flattened into listImage, so catalog position and
     * pager index are linked through the image counts.
     */
    private List<ReadCourseModel> listCourse = null;
    /**
     * 总体数据
     */
    public List<ReadImagesModel> listImage = null;
    /**
     * 所有页面图片区域的ImageView的Selected状态
     */
    public List<List<ImageView>> allImageView = null;
    /**
     * One fragment per entry of listImage, same order, so a fragment's position equals its pager
     * index and its PAGE_INDEX.
     */
    private List<Fragment> fragments = null;
    /**
     * Catalog list adapter, bound to listCourse and refreshed once the book data has been loaded.
     */
    private TopicAdapterNew topicAdapter = null;
    /**
     * 点读识别码/点读资源名称
     */
    public String file_name = "";
    /**
     * 课本所在文件夹地址
     */
    private String basePath = "";
    /**
     * data.json inside basePath, read once on the loading thread.
     */
    private String jsonFilePath = "";
    /**
     * 当前课本总页数
     */
    private int pageCount = 0;
    /**
     * 非会员翻到该页码起弹出会员弹窗
     */
    private int two_course = 5;

    /**
     * MODE_READ_ALL 全书连续播放
     */
    public final int MODE_READ_ALL = 0;
    /**
     * MODE_READ_ONCE 单个句子播放
     */
    public final int MODE_READ_ONCE = 1;
    /**
     * MODE_READ_AGAIN_AB AB拍播放（自定义单个句子或多个句子连读）
     */
    public final int MODE_READ_AGAIN_AB = 3;

    /**
     * 点读播放模式，阅读播放模式
     * <p>
     * 目前 全书连读、单句播放、复读播放三种点读播放模式
     * <p>
     * 默认点读模式-普通点读单句点读
     */
    public int currentPlayMode = MODE_READ_ONCE;
    /**
     * 当前页面是否为手动滑动
     */
    private boolean manualDraging = false;
    /**
     * Book id from the launching intent, sent to the purchase lookup in httpBookInfo.
     */
    private String book_id = "";
    /**
     * Shown in the title bar and included in playback error log lines.
     */
    public String bookName = "";
    /**
     * 1-是
     * 0-否
     */
    private String isBuy = "0";
    /**
     * 是否开始读复读B点位
     */
    private boolean isReadBAudio = false;

    /**
     * 全书连续 播放
     */
    private final int HANDLE_WHAT_PLAY_ALL = 3;
    /**
     * 复读播放
     */
    private final int HANDLE_WHAT_PLAY_REPEAT_AB = 5;
    /**
     * 普通点读BOOK_DISCIPLINE_TYPE
     *
     * 1-英语点读
     *
     * 0-语文点读
     */
    public int BOOK_DISCIPLINE_TYPE = 0;
    /**
     * 点读缩放设置
     */
    public int imgScreenWidth = 0, imgScreenHeight = 0, statusBarHeight = 0;
    /**
     * Ratio of usable height to screen width, computed once in onCreate and public for other
     * classes to read.
     */
    public double screenHW = 0;
    /**
     * Pixel sizes of 30, 60 and 65 dp for this screen's density; dp60px is also subtracted from
     * the height when screenHW is computed.
     */
    public int dp30px, dp60px, dp65px;
    /**
     * Set when A-B repeat is paused with the play/pause button, so the next playAB resumes at the
     * current sentence instead of jumping back to A.
     */
    private boolean isPauseAbRepeat = false;

    /**
     * Starts the player with the three extras that onCreate reads back; file_name selects the book
     * folder under DirectoryManager.PATH_READ.
     */
    public static void launch(Context context, String book_id, String bookName, String file_name) {
        Intent intent = new Intent(context, ReadPlayActivity.class);
        intent.putExtra("book_id", book_id);
        intent.putExtra("file_name", file_name);
        intent.putExtra("bookName", bookName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is inflated and set first, since everything below uses binding.
        binding = ActivityReadPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        imgScreenWidth = ScreenSizeUtil.getScreenWidth(this);
        imgScreenHeight = ScreenSizeUtil.getScreenHeight(this);
        // If the status bar height can't be read, 0 is used so the ratio below is still computed,
        // only from a taller usable height.
        try {
            statusBarHeight = ScreenSizeUtil.getStatusBarHeight(this);
        } catch (Exception e) {
            statusBarHeight = 0;
            LogUtil.e("LogUtil", "获取状态栏高度异常", "");
        }
        dp30px = ScreenSizeUtil.Dp2Px(this, 30);
        dp60px = ScreenSizeUtil.Dp2Px(this, 60);
        dp65px = ScreenSizeUtil.Dp2Px(this, 65);
        // 屏幕的高度除去状态栏、点读顶部功能栏的高度和屏幕宽度的比值
        screenHW = AccurateCalculation.div(imgScreenHeight - statusBarHeight - dp60px, imgScreenWidth, 3);
        LogUtil.d("LogUtil", "屏幕宽度：" + imgScreenWidth + "\n屏幕高度：" + imgScreenHeight + "\n状态栏高度：" + statusBarHeight + "\ndp60px：" + dp60px + "\n屏幕的高度除去状态栏、点读顶部功能栏的高度和屏幕宽度的比值：" + screenHW);
        binding.includeRead.imgBack.setOnClickListener(this);
        binding.includeRead.imgTopicCatalog.setOnClickListener(this);
        binding.includeRead.tvPlayAllAudios.setOnClickListener(this);
        binding.includeRead.imgReadModeAb.setOnClickListener(this);
        binding.includeRead.tvSet.setOnClickListener(this);
        binding.includeRead.tvCorrectionOfSound.setOnClickListener(this);
        binding.includeRead.tvExitAb.setOnClickListener(this);
        binding.includeRead.imgExit.setOnClickListener(this);
        binding.includeRead.imgOpenClose.setOnClickListener(this);

        /* 播放器顶部功能栏 */
        topBarUi(binding.includeRead.llMenuMain);

        allImageView = new ArrayList<>();
        customHandle = new CustomHandle(this);
        mediaPlayer = new MediaPlayer();
        // Playback starts only once asynchronous preparation finishes; the current DOUBLE_SPEED is
        // applied to each prepared clip, so a speed changed in the settings dialog takes effect
        // from the next sentence.
        mediaPlayer.setOnPreparedListener(player -> {
            // The callback can arrive after the screen is gone, so it returns without touching the
            // player.
            if (activity.isDestroyed()) return;
            mediaPlayer.start();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(DOUBLE_SPEED));
        });
        // What happens after a clip ends depends on the mode: whole-book and A-B repeat wait
        // TIME_INTERVAL ms and then let CustomHandle choose the next sentence, while
        // single-sentence mode just returns the player to idle for the next tap.
        mediaPlayer.setOnCompletionListener(player -> {
            if (activity.isDestroyed()) return;
            switch (currentPlayMode) {
                case MODE_READ_ALL:// 全书连续
                    customHandle.sendEmptyMessageDelayed(HANDLE_WHAT_PLAY_ALL, TIME_INTERVAL);
                    break;
                case MODE_READ_ONCE:// 单次点读
                    if (mediaPlayer != null) mediaPlayer.reset();
                    break;
                case MODE_READ_AGAIN_AB:// 复读
                    customHandle.sendEmptyMessageDelayed(HANDLE_WHAT_PLAY_REPEAT_AB, TIME_INTERVAL);
                    break;
            }
        });

        Intent intent = getIntent();
        book_id = intent.getStringExtra("book_id");
        file_name = intent.getStringExtra("file_name");
        bookName = intent.getStringExtra("bookName");
        LogUtil.d("LogUtil", "file_name：" + file_name);
        binding.tvBookName.setText(bookName);
        // Every audio path in data.json is resolved relative to this folder, for example PATH_READ
        // + file_name + "/" + the clip name.
        basePath = DirectoryManager.PATH_READ.concat(file_name).concat("/");
        jsonFilePath = basePath.concat("data.json");
        listCourse = new ArrayList<>();
        listImage = new ArrayList<>();
        topicAdapter = new TopicAdapterNew(this, listCourse);
        binding.lvTopic.setAdapter(topicAdapter);
        // Users with no VIP, no super VIP, no purchase and no free read-along access may open only
        // catalog positions 0 and 1; any other position opens the membership screen instead.
        binding.lvTopic.setOnItemClickListener((parent, view, position, id1) -> {
            if (!VipUtils.isVip() && !VipUtils.isSuperVip() && !"1".equals(isBuy) && !UserInfoManager.isClickReadFree()) {
                if (position == 0 || position == 1) {
                    onClickTopic(position);
                } else {
                    OpenSuperVipActivity.launch(this, 2);
                }
            } else {
                onClickTopic(position);
            }
        });
        fragments = new ArrayList<>();
        // Keeps PAGE_INDEX equal to the visible page, whether the page changed by swipe, catalog
        // tap or automatic advance.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * 页面切换时更新页码，非会员超过免费页码时退出连读并弹出会员页
             * @param position 当前页索引
             */
            @Override
            public void onPageSelected(int position) {
                // Also runs for programmatic setCurrentItem calls, including the automatic advance
                // in handler message 3, so a page change can stop whole-book play right here.
                PAGE_INDEX = position;
                // Only a finger swipe resets the sentence index; programmatic page changes keep
                // AUDIO_INDEX, which the caller has already set.
                if (manualDraging) {
                    // 如果是手动滑动需要重置点击点读位置为0,默认为集合第一个开始
                    LogUtil.d("LogUtil", "手动滑动：" + PAGE_INDEX);
                    AUDIO_INDEX = 0;
                }
                // Translation text belongs to a sentence on the previous page, so it is hidden on
                // each page change.
                setTranslationContentHide();
                // The counter is 1-based: index 0 of 12 pages shows "1/12".
                binding.tvPageNum.setText(String.valueOf(PAGE_INDEX + 1).concat("/").concat(String.valueOf(pageCount)));
                // Example with two_course 5: index 3 (page 4) is still allowed, index 4 (page 5)
                // and later stop any continuous or repeat play and open the membership screen for
                // a non-member who hasn't bought the book.
                if (PAGE_INDEX + 1 >= two_course && !VipUtils.isVip() && !VipUtils.isSuperVip() && "0".equals(isBuy) && !UserInfoManager.isClickReadFree()) {
                    exitAllReadAndAbRead();
                    OpenSuperVipActivity.launch(context, 2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging marks the next onPageSelected as manual; the flag is cleared when the
                // pager comes back to rest.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        manualDraging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        manualDraging = true;
                        break;
                }
            }
        });

        // The loading dialog stays up until handler message 4, which is sent either when parsing
        // fails or two seconds after the pages have been built.
        showLoading_BackPressedOrTouchOutsideNoDismiss("读取资源中..请等待");
        // data.json is read and parsed off the main thread; only the handler message goes back to
        // the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    READ_MODEL = gson().fromJson(DirectoryManager.getFileFromSD(jsonFilePath), ReadLocalModel.class);
                } catch (Exception e) {
                    READ_MODEL = null;
                    LogUtil.e("LogUtil", "data.json 解析异常", "");
                }
                // 1 builds the pages from READ_MODEL; 4 only closes the loading dialog, leaving an
                // empty player.
                customHandle.sendEmptyMessage(READ_MODEL == null ? 4 : 1);
            }
        }.start();
        // The purchase check runs in parallel with loading; until it answers, isBuy stays "0" and
        // the free-page limits apply.
        httpBookInfo(book_id);
        httpStatisticsPage("初中-点读课本播放界面");
    }

    /**
     * 是否禁止ViewPager左右滑动
     * <p>
     * true：禁止滑动
     *
     * @param fag true & false
     */
    private void isViewPagerNoScrolled(boolean fag) {
        // Returning true from onTouch consumes every touch so the pager can't be swiped; each call
        // replaces the previous listener, so the last call decides.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return fag;
            }
        });
    }

    //退出页面的时候记得执行  这里
    @Override
    public void finish() {
        // Pending play steps are dropped before closing, so no delayed message runs against a
        // finishing screen.
        if (customHandle != null) {
            customHandle.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    /**
     * Drops every pending handler message, including queued play steps and loading steps.
     */
    public void removeMessages() {
        if (customHandle != null) {
            customHandle.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released but the field keeps the released object.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Play modes are switched only through these buttons, exitAllReadAndAbRead and
        // abPlayingClickWordsConfirmReset.
        switch (v.getId()) {
            case R.id.imgBack:
                // Leaving goes through a confirmation dialog; only its right-hand button closes
                // the screen.
                new DialogHint(this, DialogHint.INDEXES_POINT_READING, type -> {
                    if (type == DialogHint.ACTION_BTN_RIGHT) {
                        finish();
                    }
                }).show();
                break;
            case R.id.imgOpenClose:
                // The button's selected state means playing: in whole-book mode, pausing stops the
                // clip and cancels the pending next step, and resuming calls playAll, which
                // replays the sentence at the current PAGE_INDEX and AUDIO_INDEX.
                if (currentPlayMode == MODE_READ_ALL) {
                    if (binding.includeRead.imgOpenClose.isSelected()) {
                        binding.includeRead.imgOpenClose.setSelected(false);
                        mediaPlayerStopAndReset();
                        customHandle.removeCallbacksAndMessages(null);
                    } else {
                        playAll();
                    }
                } else if (currentPlayMode == MODE_READ_AGAIN_AB) {
                    if (binding.includeRead.imgOpenClose.isSelected()) {
                        binding.includeRead.imgOpenClose.setSelected(false);
                        customHandle.removeCallbacksAndMessages(null);
                        mediaPlayerStopAndReset();
                        isPauseAbRepeat = true;
                    } else {
                        // playAB reads isPauseAbRepeat before it is cleared here, so resuming
                        // after a pause continues from the current sentence instead of restarting
                        // at A.
                        playAB(false);
                        isPauseAbRepeat = false;
                    }
                }
                break;
            case R.id.imgExit:// 关闭所有模式点读，直接进入单句点读模式
                exitAllReadAndAbRead();
                break;
            case R.id.imgReadModeAb:
                // 复读开启,切换AB模式菜单
                topBarUi(binding.includeRead.llMenuAbHint);
                currentPlayMode = MODE_READ_AGAIN_AB;
                mediaPlayerStopAndReset();
                RemoveABPointRecordingComparisonBtn();
                break;
            case R.id.tvExitAb:// 关闭AB快捷菜单
                topBarUi(binding.includeRead.llMenuMain);
                // Leaving the A-B bar goes back to single-sentence mode and clears the A and B
                // points and their markers on every page.
                currentPlayMode = MODE_READ_ONCE;
                switchModeRemoveABPoint();
                break;
            case R.id.imgTopicCatalog:
                if (binding.drawerLayout.isDrawerOpen(binding.llMainLeft)) {
                    binding.drawerLayout.closeDrawer(binding.llMainLeft);
                } else {
                    binding.drawerLayout.openDrawer(binding.llMainLeft);
                }
                break;
            case R.id.tvPlayAllAudios:// 全书连续播放
                // The mode is set before playAll so that completion callbacks schedule whole-book
                // steps.
                currentPlayMode = MODE_READ_ALL;
                topBarUi(binding.includeRead.llMenuExitOrPlayOrPause);
                playAll();
                RemoveABPointRecordingComparisonBtn();
                isViewPagerNoScrolled(true);
                break;
            case R.id.tvSet:// 设置播放参数按钮
                // The dialog starts from the current settings; its callback replaces them, and
                // turning translation off also hides any text now shown.
                new DialogReadSet(this, IS_TRANSLATE_STATE, DOUBLE_SPEED, TIME_INTERVAL, new DialogReadSet.OnCallBackListener() {
                    @Override
                    public void onCallBack(boolean isTrs, float speekDouble, int timeInteval) {
                        IS_TRANSLATE_STATE = isTrs;
                        if (!IS_TRANSLATE_STATE) {
                            setTranslationContentHide();
                        }
                        if (speekDouble != DOUBLE_SPEED) {
                            DOUBLE_SPEED = speekDouble;
                        }
                        // The new interval is used by the next completion callback; a step already
                        // scheduled keeps its old delay.
                        TIME_INTERVAL = timeInteval;
                    }
                }).show();
                break;
            case R.id.tvCorrectionOfSound:// 纠音按钮
                CustomToast.show("暂不支持");
                break;
            default:
                break;
        }

    }

    /**
     * 纠音
     */
    public void gotoCorrectionOfSound() {
        // The permission request answers asynchronously: on grant, English books read the current
        // sentence's English text and other books show a notice; on denial the app's permission
        // settings page opens.
        XXPermissions.with(this).permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (READ_MODEL.getBook_name().contains("英语")) {
                    listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getEnglish();
                } else {
                    CustomToast.show("语文课本暂不支持录音比对");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean all) {
                XXPermissions.startPermissionActivity(context, "android.permission.RECORD_AUDIO");
            }
        });
        // Runs right after the request is issued, before the user answers, so playback stops at
        // once.
        mediaPlayerStopAndReset();
    }

    /**
     * 全书连续播放
     */
    private void playAll() {
        // Swiping stays locked during continuous play so the cursor and the visible page can't
        // drift apart.
        isViewPagerNoScrolled(true);
        binding.includeRead.imgOpenClose.setSelected(true);
        if (listImage.size() > 0) {
            // Skipping empty pages moves PAGE_INDEX; only if it moved does the sentence index
            // restart at 0, so a paused book resumes at the same sentence.
            int startPage = PAGE_INDEX;
            skipNoAudioPage();
            if (PAGE_INDEX != startPage) AUDIO_INDEX = 0;
            // Example: pages with 0, 0 and 3 clips and PAGE_INDEX 0 start at page 2, sentence 0;
            // if all remaining pages are empty, PAGE_INDEX reaches listImage.size() and is
            // restored from the pager before the "book finished" notice.
            if (PAGE_INDEX >= listImage.size()) {
                PAGE_INDEX = binding.viewPager.getCurrentItem();
                AUDIO_INDEX = 0;
                binding.includeRead.imgOpenClose.setSelected(false);
                CustomToast.show("全书已经读完");
                return;
            }
            binding.viewPager.setCurrentItem(PAGE_INDEX);
            playAudioAndSelectAndTranslate();
        } else {
            CustomToast.show("书本资源存在异常异常");
        }
    }

    /**
     * AB模式播放
     *
     */
    public void playAB(boolean isView) {
        // Requires the A point to be set; with A still at -1 the lookup in prepareAsync fails and
        // only an error notice is shown.
        isViewPagerNoScrolled(true);
        if (isView) topBarUi(binding.includeRead.llMenuExitOrPlayOrPause);
        binding.includeRead.imgOpenClose.setSelected(true);
        // After a pause the cursor is left where it stopped; otherwise it jumps to A and the pager
        // follows.
        if (!isPauseAbRepeat) {
            PAGE_INDEX = A_PAGE_INDEX;
            AUDIO_INDEX = A_AUDIO_INDEX;
            binding.viewPager.setCurrentItem(PAGE_INDEX);
        }
        playAudioAndSelectAndTranslate();
    }

    /**
     * 关闭所有模式点读，直接进入单句点读模式
     */
    private void exitAllReadAndAbRead() {
        // Stops sound, cancels queued steps and unlocks swiping before switching mode, so no late
        // message plays in single-sentence mode.
        topBarUi(binding.includeRead.llMenuMain);
        binding.includeRead.imgOpenClose.setSelected(false);
        mediaPlayerStopAndReset();
        customHandle.removeCallbacksAndMessages(null);
        isViewPagerNoScrolled(false);
        // AB points and page markers are cleared only when leaving repeat mode; isReadBAudio is
        // cleared too, so a new repeat starts by walking from A.
        if (currentPlayMode == MODE_READ_AGAIN_AB) {
            switchModeRemoveABPoint();
            isReadBAudio = false;
        }
        currentPlayMode = MODE_READ_ONCE;
    }

    /**
     * 点读顶部控制栏
     *
     * @param view 顶部工具栏子项视图
     */
    public void topBarUi(View view) {
        // Exactly one of the three bars is visible afterwards when the argument is one of them.
        binding.includeRead.llMenuMain.setVisibility(View.GONE);
        binding.includeRead.llMenuAbHint.setVisibility(View.GONE);
        binding.includeRead.llMenuExitOrPlayOrPause.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 有声音就停止播放
     * <p>
     * 当对AB点进行切换ViewPager页或重置AB点的时候需要的关闭控制播放
     */
    public void mediaPlayerStopAndReset() {
        // reset puts the player back to idle, which setDataSource in prepareAsync needs; without
        // it the next setDataSource would throw IllegalStateException, which prepareAsync ignores,
        // and nothing would play.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

    /**
     * Marks the play/pause button as playing for callers that start playback themselves.
     */
    public void imgOpenCloseTrue() {
        binding.includeRead.imgOpenClose.setSelected(true);
    }

    /**
     * 点读播放-AB 状态下点点读内容是否重置
     */
    public void abPlayingClickWordsConfirmReset() {
        // Unlike exitAllReadAndAbRead, the A and B points and their markers are left in place.
        topBarUi(binding.includeRead.llMenuMain);
        isViewPagerNoScrolled(false);
        // 停止当前播放
        mediaPlayerStopAndReset();
        // 停止播放任务
        customHandle.removeCallbacksAndMessages(null);
        // 切换到单句点读
        currentPlayMode = MODE_READ_ONCE;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as the back icon.
        new DialogHint(this, DialogHint.INDEXES_POINT_READING,type -> {
            if (type == DialogHint.ACTION_BTN_RIGHT) {
                finish();
            }
        }).show();
    }

    /**
     * 点击目录选项后执行事件
     *
     * @param position 目录索引
     */
    private void onClickTopic(int position) {
        mediaPlayerStopAndReset();
        // The target page is the number of images in all earlier courses. Example: courses of 3, 4
        // and 2 images; position 2 gives page index 7, shown as page 8.
        int page_number = 0;
        for (int i = 0; i < position; i++) {
            page_number += listCourse.get(i).getImages().size();
        }
        // Reset explicitly because a programmatic page change doesn't reset it in onPageSelected.
        AUDIO_INDEX = 0;
        binding.viewPager.setCurrentItem(page_number);
        // The drawer closes 200 ms later, after the pager has been told to move.
        new Handler().postDelayed(() -> {
            binding.drawerLayout.closeDrawer(binding.llMainLeft);
        }, 200);
    }

    /**
     * 播放当前页的点读音频、设置选中状态并显示翻译内容
     */
    private void playAudioAndSelectAndTranslate() {
        // Starts loading the clip, then highlights its area and shows its translation; the order
        // matters only in that all three read the same PAGE_INDEX and AUDIO_INDEX.
        prepareAsync();
        clickReadBoxSelectStateTrue();
        showTranslateContent();
    }

    /**
     * 拿到音频资源进行异步播放
     */
    private void prepareAsync() {
        // Texts start empty so that the error report below still has values when the lookup itself
        // throws.
        String audioFile = "", english = "", chinese = "";
        try {
            audioFile = basePath.concat(listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getAudio());
            english = listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getEnglish();
            chinese = listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getChinese();
            // A missing file is reported and nothing is prepared, so no completion callback
            // follows and continuous play stops at this sentence.
            if (DirectoryManager.isFolderExists(audioFile)) {
                mediaPlayer.setDataSource(audioFile);
                // Returns at once; playback begins in the prepared listener set up in onCreate.
                mediaPlayer.prepareAsync();// 异步
                LogUtil.d("LogUtil", "播放源存在/已经设置播放源第" + (PAGE_INDEX + 1) + "页,第" + AUDIO_INDEX + "词/句");
            } else {
                postWxErrorInfo(chinese, english, "DirectoryManager.isFolderExists", "音频文件找不到");
                return;
            }
        } catch (IOException exception) {
            // Each failure is logged and reported to the user with a notice; none of them
            // schedules a next step, so continuous or repeat play stops at this sentence.
            LogUtil.e("LogUtil", "IOException：" + (TextUtils.isEmpty(exception.getMessage()) ? "" : Objects.requireNonNull(exception.getMessage())), "");
            postWxErrorInfo(chinese, english, "IOException异常：", (!TextUtils.isEmpty(exception.getMessage()) ? Objects.requireNonNull(exception.getMessage()) : ""));
        } catch (IllegalStateException exception) {
            // 播放器状态异常时不做处理
        } catch (IndexOutOfBoundsException exception) {
            LogUtil.e("LogUtil", "IndexOutOfBoundsException异常：" + (TextUtils.isEmpty(exception.getMessage()) ? "" : Objects.requireNonNull(exception.getMessage())), "");
            postWxErrorInfo(chinese, english, "IndexOutOfBoundsException", (!TextUtils.isEmpty(exception.getMessage()) ? Objects.requireNonNull(exception.getMessage()) : ""));
        } catch (IllegalArgumentException exception) {
            LogUtil.e("LogUtil", "IllegalArgumentException异常：" + (TextUtils.isEmpty(exception.getMessage()) ? "" : Objects.requireNonNull(exception.getMessage())), "");
            postWxErrorInfo(chinese, english, "IllegalArgumentException", (!TextUtils.isEmpty(exception.getMessage()) ? Objects.requireNonNull(exception.getMessage()) : ""));
        } catch (SecurityException exception) {
            LogUtil.e("LogUtil", "SecurityException异常：" + (TextUtils.isEmpty(exception.getMessage()) ? "" : Objects.requireNonNull(exception.getMessage())), "");
            postWxErrorInfo(chinese, english, "SecurityException", (!TextUtils.isEmpty(exception.getMessage()) ? Objects.requireNonNull(exception.getMessage()) : ""));
        }
    }

    /**
     * Logs the failure with the book name, the 0-based page index and this sentence's text in the
     * book's language, then shows a "playback failed" notice.
     */
    private void postWxErrorInfo(String chinese, String english, String eventName, String catchString) {
        String value;
        // Chinese books report the Chinese text and English books the English text; books of any
        // other type report an empty value.
        if (BOOK_DISCIPLINE_TYPE == C.DisciplineType.CHINESE) {
            value = chinese;
            value = TextUtils.isEmpty(value) ? "无中文值" : value;
        } else {
            value = "";
        }
        if (BOOK_DISCIPLINE_TYPE == C.DisciplineType.ENGLISH) value = TextUtils.isEmpty(english) ? "无英文值" : english;
        LogUtil.e("LogUtil", eventName.concat("：").concat(catchString).concat("\n").concat(bookName).concat("-页码：").concat(String.valueOf(PAGE_INDEX)).concat("-").concat(value), "");
        CustomToast.show("音频播放失败");
    }

    /**
     * 点击后，选中
     */
    private void clickReadBoxSelectStateTrue() {
        // Clears every highlight on every page first, so at most one area is selected afterwards.
        for (int i = 0; i < allImageView.size(); i++) {
            for (int j = 0; j < allImageView.get(i).size(); j++) {
                allImageView.get(i).get(j).setSelected(false);
            }
        }
        // Expects allImageView to hold a list for PAGE_INDEX with more than AUDIO_INDEX views,
        // otherwise this throws IndexOutOfBoundsException.
        allImageView.get(PAGE_INDEX).get(AUDIO_INDEX).setSelected(true);
    }

    /**
     * 点击后，反选
     * <p>
     * 重置——清除，点击后和播放结束后时的灰色背景
     */
    private void clickReadBoxSelectStateAllFalse() {
        // Same clearing loop as clickReadBoxSelectStateTrue, without selecting a new area.
        for (int i = 0; i < allImageView.size(); i++) {
            for (int j = 0; j < allImageView.get(i).size(); j++) {
                allImageView.get(i).get(j).setSelected(false);
            }
        }
    }

    /**
     * 当开启翻译
     */
    public void showTranslateContent() {
        // Both texts are read for the current sentence; which one is shown depends on
        // TRANSLATE_LANGUAGE, which is set when the book loads.
        String chinese = listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getChinese();
        String english = listImage.get(PAGE_INDEX).getAudios().get(AUDIO_INDEX).getEnglish();
        // English books (LANGUAGE_CHINESE) show the Chinese text, all others the English text;
        // nothing is shown when translation is off or the text is empty, and the old text is not
        // hidden here.
        if (TRANSLATE_LANGUAGE == C.Source.LANGUAGE_CHINESE) {// 英语
            if (IS_TRANSLATE_STATE && !TextUtils.isEmpty(chinese)) {
                setTranslationContentShow(chinese);
            }
        } else {// 语文没有翻译
            if (IS_TRANSLATE_STATE && !TextUtils.isEmpty(english)) {
                setTranslationContentShow(english);
            }
        }
    }

    /**
     * Shows the given text in the translation line; the parameter carries English text too.
     */
    public void setTranslationContentShow(String chinese) {
        binding.tvTranslationContent.setVisibility(View.VISIBLE);
        binding.tvTranslationContent.setText(chinese);
    }

    public void setTranslationContentHide() {
        binding.tvTranslationContent.setVisibility(View.GONE);
    }

    /**
     * 多页面 没有音频的直接跳过
     */
    private void skipNoAudioPage() {
        // Advances PAGE_INDEX once per page without clips, starting at the current one, and stops
        // at the first page that has any; with only empty pages left it ends at listImage.size().
        for (int i = PAGE_INDEX; i < listImage.size(); i++) {
            if (listImage.get(i).getAudios().size() == 0) {
                PAGE_INDEX++;
                binding.viewPager.setCurrentItem(PAGE_INDEX);
            } else {
                break;
            }
        }
    }

    /**
     * Clears only the A point, back to the -1 unset sentinel.
     */
    public void resetASpot() {
        A_PAGE_INDEX = -1;
        A_AUDIO_INDEX = -1;
    }

    /**
     * Clears only the B point, back to the -1 unset sentinel.
     */
    public void resetBSpot() {
        B_PAGE_INDEX = -1;
        B_AUDIO_INDEX = -1;
    }

    /**
     * 复读点位重置
     */
    public void resetABSpot() {
        A_PAGE_INDEX = -1;
        A_AUDIO_INDEX = -1;
        B_PAGE_INDEX = -1;
        B_AUDIO_INDEX = -1;
    }

    /**
     * AB拍是否成功调用
     *
     * @return true：两个拍子都在
     */
    public boolean chickABSuccess() {
        // Index 0 is a valid page or sentence, so only -1 counts as unset.
        return A_PAGE_INDEX > -1 && A_AUDIO_INDEX > -1 && B_PAGE_INDEX > -1 && B_AUDIO_INDEX > -1;
    }

    public boolean chickASuccess() {
        return A_PAGE_INDEX > -1 && A_AUDIO_INDEX > -1;
    }

    public boolean chickBSuccess() {
        return B_PAGE_INDEX > -1 && B_AUDIO_INDEX > -1;
    }

    /**
     * True when the given page and sentence are exactly the A point.
     */
    public boolean checkAEqualsB(int page_index, int option_index) {
        return A_PAGE_INDEX == page_index && A_AUDIO_INDEX == option_index;
    }

    /**
     * 点读切换回单复读这种模式需要移除中间停留的AB复读这个模式
     * <p>
     * 清除中间状态也就是，AB正方形框
     */
    public void switchModeRemoveABPoint() {
        // Stops sound first, then clears markers on every page and resets both points; every entry
        // of fragments is cast to ReadPlayFragment.
        mediaPlayerStopAndReset();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((ReadPlayFragment) fragments.get(i)).removeAB();
            }
        }
        resetABSpot();
    }

    /**
     * 清除所有页面的录音比对状态
     */
    public void RemoveABPointRecordingComparisonBtn() {
        // Every entry of fragments is cast to ReadPlayFragment; nothing happens before the pages
        // are built.
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((ReadPlayFragment) fragments.get(i)).removeRecordingComparison();
            }
        }
    }

    /**
     * 点击目录记录数需求
     *
     * @param course_id course_id
     */
    private void httpCourseClick(String course_id) {
        // Posts the course id with type "2"; the response goes only to the base callback.
        RequestParams params = new RequestParams(Api.BOOK_CLICK_COUNT);
        setParams(params, new String[]{"course_id", "type"}, new String[]{course_id, "2"});
        x.http().post(params, new XCallBack<>(context, params.getUri()));
    }

    /**
     * 查询课本是否已购买
     *
     * @param book_id book_id
     */
    private void httpBookInfo(String book_id) {
        // Looks the book up by id; only the first result's is_buy flag is used.
        RequestParams params = new RequestParams(Api.BOOK_INFO_BUY_ID);
        setParams(params, new String[]{"ids"}, new String[]{book_id});
        x.http().post(params, new XCallBack<List<BookBean.ItemBean>>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(List<BookBean.ItemBean> result) {
                super.onRequestSuccess(result);
                // An empty result leaves isBuy unchanged, so the free-page limits stay in force.
                if (result.size() > 0) {
                    isBuy = result.get(0).getIs_buy();
                }
            }
        });
    }

    /**
     * Maps a play mode to its display name; any other value gives the unknown-mode text.
     */
    public String playModeStr(int mode) {
        switch (mode) {
            case MODE_READ_ONCE:
                return "单句点读";
            case MODE_READ_ALL:
                return "全书连续";
            case MODE_READ_AGAIN_AB:
                return "AB复读";
        }
        return "未知的模式";
    }

    /**
     * Static class with a weak reference, so delayed messages don't keep a closed screen alive;
     * message 1 builds the pages, 2 keeps every page loaded, 4 closes the loading dialog, 3
     * advances whole-book play and 5 advances A-B repeat.
     */
    private static class CustomHandle extends Handler {
        private WeakReference<ReadPlayActivity> reference;

        public CustomHandle(ReadPlayActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the screen has been collected, a late message does nothing.
            if (reference.get() == null) return;
            // Only sent after READ_MODEL was parsed, so READ_MODEL is not null here.
            if (msg.what == 1) {
                // The subject comes from the book name; a name containing neither keyword keeps
                // TRANSLATE_LANGUAGE 0, BOOK_DISCIPLINE_TYPE 0 and translation on.
                if (reference.get().READ_MODEL.getBook_name().contains("语文")) {
                    reference.get().TRANSLATE_LANGUAGE = C.Source.LANGUAGE_ENGLISH;
                    reference.get().BOOK_DISCIPLINE_TYPE = C.DisciplineType.CHINESE;
                    LogUtil.d("LogUtil", "当前课本是语文课本");
                    reference.get().IS_TRANSLATE_STATE = false;
                }
                if (reference.get().READ_MODEL.getBook_name().contains("英语")) {
                    reference.get().TRANSLATE_LANGUAGE = C.Source.LANGUAGE_CHINESE;
                    reference.get().BOOK_DISCIPLINE_TYPE = C.DisciplineType.ENGLISH;
                    LogUtil.d("LogUtil", "当前课本是英语课本");
                    reference.get().IS_TRANSLATE_STATE = true;
                }
                // 计算课本的音频总数
                int audios = 0;
                // Counts every clip across all courses and pages; a book with none loses the AB,
                // continuous, correction and settings buttons.
                for (int i = 0; i < reference.get().READ_MODEL.getLists().size(); i++) {
                    for (int j = 0; j < reference.get().READ_MODEL.getLists().get(i).getImages().size(); j++) {
                        audios += reference.get().READ_MODEL.getLists().get(i).getImages().get(j).getAudios().size();
                    }
                }
                LogUtil.d("LogUtil", "课本总共的音频数：" + audios);
                if (audios == 0) {
                    reference.get().binding.includeRead.imgReadModeAb.setVisibility(View.GONE);
                    reference.get().binding.includeRead.tvPlayAllAudios.setVisibility(View.GONE);
                    reference.get().binding.includeRead.tvCorrectionOfSound.setVisibility(View.GONE);
                    reference.get().binding.includeRead.tvSet.setVisibility(View.GONE);
                }

                // 更新课目列表的数据，以及更新整个课本的总页数，用于PagerView拿到每个页面的点读资源
                reference.get().listCourse.addAll(reference.get().READ_MODEL.getLists());
                // The first course starts highlighted in the catalog and its open is recorded on
                // the server.
                if (reference.get().listCourse.size() > 0) {
                    reference.get().listCourse.get(0).setSelect(true);
                    reference.get().httpCourseClick(reference.get().listCourse.get(0).getId());
                }
                // Each image gets the id of the course it belongs to.
                for (int i = 0; i < reference.get().listCourse.size(); i++) {
                    String id = reference.get().listCourse.get(i).getId();
                    for (int j = 0; j < reference.get().listCourse.get(i).getImages().size(); j++) {
                        reference.get().listCourse.get(i).getImages().get(j).setCourse_id(id);
                    }
                }
                reference.get().topicAdapter.notifyDataSetChanged();
                // Stores each course's 1-based first page. Example: courses of 3, 4 and 2 images
                // get 1, 4 and 8.
                for (int i = 0; i < reference.get().listCourse.size(); i++) {
                    int sumImagesBefore = 0;
                    for (int j = 0; j < i; j++) {
                        sumImagesBefore += reference.get().listCourse.get(j).getImages().size();
                    }
                    reference.get().listCourse.get(i).setCourseFirstPage(sumImagesBefore + 1);
                }

                // Flattens images in course order, so pager index i is listImage entry i and
                // pageCount equals listImage.size() after one load.
                for (int i = 0; i < reference.get().listCourse.size(); i++) {
                    reference.get().pageCount += reference.get().listCourse.get(i).getImages().size();
                    reference.get().listImage.addAll(reference.get().listCourse.get(i).getImages());
                }
                reference.get().binding.tvPageNum.setText("1/".concat(String.valueOf(reference.get().pageCount)));
                // 生成与背景图等数量的Frag(存放背景图和背景图的按钮区域)
                for (int i = 0; i < reference.get().listImage.size(); i++) {
                    // Each fragment gets the book folder name, its image entry as JSON and its
                    // page index.
                    ReadPlayFragment imagesFragment = ReadPlayFragment.newInstance(reference.get().file_name, reference.get().gson().toJson(reference.get().listImage.get(i)), i);
                    reference.get().fragments.add(imagesFragment);
                }
                reference.get().binding.viewPager.setAdapter(new FragPagerAdapter(reference.get().getSupportFragmentManager(), reference.get().fragments));
                // Loading finishes in three steps one second apart: build pages, then widen the
                // offscreen limit, then close the dialog.
                reference.get().customHandle.sendEmptyMessageDelayed(2, 1000);
            } else if (msg.what == 2) {
                // A limit of page count minus one keeps every page's fragment alive, not just the
                // neighbours.
                reference.get().binding.viewPager.setOffscreenPageLimit(reference.get().fragments.size() - 1);
                reference.get().customHandle.sendEmptyMessageDelayed(4, 1000);
            } else if (msg.what == 4) {
                // Also the failure path: with no parsed data the dialog closes on an empty pager.
                reference.get().dismissLoading_BackPressedOrTouchOutsideNoDismiss();
            } else if (msg.what == reference.get().HANDLE_WHAT_PLAY_ALL) {
                // Returns the player to idle so the next clip can be set.
                if (reference.get().mediaPlayer != null) reference.get().mediaPlayer.reset();
                // Moves to the next sentence. Example: on a page with 3 clips, AUDIO_INDEX 2
                // becomes 3, equal to the size, so the cursor moves to sentence 0 of the next page
                // that has clips.
                if (reference.get().PAGE_INDEX < reference.get().listImage.size()) {
                    reference.get().AUDIO_INDEX++;
                    if (reference.get().AUDIO_INDEX == reference.get().listImage.get(reference.get().PAGE_INDEX).getAudios().size()) {
                        reference.get().PAGE_INDEX++;
                        reference.get().skipNoAudioPage();
                        reference.get().AUDIO_INDEX = 0;
                        reference.get().binding.viewPager.setCurrentItem(reference.get().PAGE_INDEX);
                    }
                }
                // The page change may have stopped continuous play (a non-member past the free pages).
                if (reference.get().currentPlayMode != reference.get().MODE_READ_ALL) return;
                // Past the last sentence (or only pages without audio remain): the book is done.
                if (reference.get().PAGE_INDEX < reference.get().listImage.size() && reference.get().AUDIO_INDEX < reference.get().listImage.get(reference.get().PAGE_INDEX).getAudios().size()) {
                    // Plays the sentence; its completion callback schedules the next step, which
                    // keeps the chain going.
                    reference.get().playAudioAndSelectAndTranslate();
                } else {
                    CustomToast.show("全书已经读完");
                }
            } else if (msg.what == reference.get().HANDLE_WHAT_PLAY_REPEAT_AB) {
                // Returns the player to idle before the next clip is set.
                if (reference.get().mediaPlayer != null) reference.get().mediaPlayer.reset();
                // On a single page the cursor cycles from A to B. Example: A (2,1) and B (2,3)
                // play sentences 1, 2, 3, 1, 2, 3 and so on.
                if (reference.get().A_PAGE_INDEX == reference.get().B_PAGE_INDEX) {
                    // 当 A,B 在同一页面的时候，需要特殊处理 A,B 在同一句子的时候，其他情况依然是播放A-B直接的所有拍子
                    if (reference.get().AUDIO_INDEX < reference.get().B_AUDIO_INDEX) {
                        // Steps forward while still before B; at B or later it wraps back to A.
                        reference.get().AUDIO_INDEX++;
                    } else {
                        reference.get().AUDIO_INDEX = reference.get().A_AUDIO_INDEX;
                    }
                    // The page is not changed here because A and B share the pager's current page.
                    reference.get().playAudioAndSelectAndTranslate();
                } else {
                    // Across pages, the flag means the clip just finished was B, so the cursor
                    // returns to A and the walk restarts.
                    if (reference.get().isReadBAudio) {
                        reference.get().PAGE_INDEX = reference.get().A_PAGE_INDEX;
                        reference.get().AUDIO_INDEX = reference.get().A_AUDIO_INDEX;
                        reference.get().binding.viewPager.setCurrentItem(reference.get().PAGE_INDEX);
                        reference.get().playAudioAndSelectAndTranslate();
                        reference.get().isReadBAudio = false;
                    } else {
                        // Otherwise the walk continues in reading order from A toward B, crossing
                        // pages as needed.
                        reference.get().AUDIO_INDEX++;
                        // Still within the page's clips: play the next one on the same page.
                        if (reference.get().AUDIO_INDEX < reference.get().listImage.get(reference.get().PAGE_INDEX).getAudios().size()) {
                            reference.get().playAudioAndSelectAndTranslate();
                        } else {
                            // Past the last clip: move to the next page that has clips and start
                            // at its sentence 0.
                            reference.get().PAGE_INDEX++;
                            reference.get().skipNoAudioPage();
                            reference.get().AUDIO_INDEX = 0;
                            reference.get().binding.viewPager.setCurrentItem(reference.get().PAGE_INDEX);
                            reference.get().playAudioAndSelectAndTranslate();
                        }
                        // Checked after the clip has started, so it flags the sentence now playing
                        // as B and its completion sends the cursor back to A. Example: A (2,3) on
                        // a 4-clip page and B (3,1) play (2,3), (3,0), (3,1), then (2,3) again.
                        if (reference.get().PAGE_INDEX == reference.get().B_PAGE_INDEX && reference.get().AUDIO_INDEX == reference.get().B_AUDIO_INDEX) {
                            reference.get().isReadBAudio = true;
                        }
                    }
                }
            }
        }
    }

}
