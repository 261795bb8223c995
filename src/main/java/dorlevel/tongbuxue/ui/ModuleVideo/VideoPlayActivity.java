/*
 * Plays the video lessons of one book. It sizes a GSYVideoPlayer view to a 16:9 box, loads the
 * book's course list into a RecyclerView, and plays the chosen lesson after a second request
 * returns that lesson's playable URL. Data flows from the intent extras into httpCourseList, whose
 * response fills the header, shelf button, exercise button and adapter, then picks a starting
 * lesson and calls httpVideoUrl, which hands the URL to the player. Non-members may play only the
 * first lesson, and tapping any other opens a membership prompt. The shelf button's text and tag
 * carry its state between add and remove requests.
 */
package dorlevel.tongbuxue.ui.ModuleVideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityVideoBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.VideoToQuestionActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.CourseAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.CourseBean;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.bean.VideoUrlModel;
import dorlevel.tongbuxue.ui.dialog.DialogBottomVideoQuestions;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.ui.dialog.DialogWeb;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.SPUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so one onClick serves the shelf, web and exercise buttons registered
 * in onCreate.
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVideoBinding binding;
    /**
     * Created in playVideo and read by the fullscreen button, onBackPressed and
     * onConfigurationChanged, so those rely on onCreate having run first.
     */
    private OrientationUtils orientationUtils;
    private CourseAdapter courseAdapter = null;
    private CollectServer collectServer;
    private String bookId = "";//分类id
    private String courseId = "";//课程id
    /**
     * Holds the last course list response and stays null until httpCourseList succeeds, which
     * onClick checks before opening exercises.
     */
    private CourseBean courseBean = null;

    /**
     * @param bookId   目录id
     * @param courseId 课程id
     */
    public static void launcher(Context mContext, String bookId, String courseId) {
        // Both extras are read back under the same keys in onCreate, where a missing extra reads
        // as null in place of the empty-string field defaults.
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("courseId", courseId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvJoin.setOnClickListener(this);
        binding.tvWeb.setOnClickListener(this);
        binding.tvCourseExercises.setOnClickListener(this);
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        courseId = intent.getStringExtra("courseId");
        collectServer = new CollectServer(this);

        int width = ScreenSizeUtil.getScreenWidth(this);
        // The factor 0.5625 is 9/16, giving a 16:9 box: a 1080-pixel-wide screen yields 607.5,
        // which the int cast truncates to 607.
        int height = (int) AccurateCalculation.mul(width, 0.5625);
        ViewGroup.LayoutParams layoutParams = binding.videoPlayer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.videoPlayer.setLayoutParams(layoutParams);

        // Read once, so the adapter's member flag reflects the status at creation, while the click
        // listener below re-reads the status on every tap.
        boolean isMember = VipUtils.isVip() || VipUtils.isSuperVip();
        courseAdapter = new CourseAdapter(isMember);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Row 0 is always playable; any other row needs a member, otherwise a hint dialog
            // offers the membership page on its right button.
            if (position != 0 && !VipUtils.isVip() && !VipUtils.isSuperVip()) {
                new DialogHint(context, DialogHint.TYPE_OPEN_VIP, which -> {
                    if (which == DialogHint.ACTION_BTN_RIGHT) {
                        startActivity(new Intent(VideoPlayActivity.this, OpenVipActivity2.class));
                    }
                }).show();
            } else {
                // Highlights the row first, then requests its URL; the video only starts once that
                // request returns.
                courseAdapter.selectIndex(position);
                httpVideoUrl(courseAdapter.getItem(position).getVideo_id(), courseAdapter.getItem(position).getName());
            }
        });
        /** 获取课程列表 */
        binding.reCourse.setLayoutManager(new LinearLayoutManager(this));
        binding.reCourse.setAdapter(courseAdapter);
        // Issued before playVideo runs; the response handler, not onCreate, picks and starts the
        // first video, using the player configured below.
        httpCourseList(bookId);

        initBarWithView(binding.view);
        playVideo();
        // The web button is shown only when the stored "open_web" value is exactly "1"; any other
        // or missing value hides it.
        if ("1".equals(SPUtils.getInstance().getString("open_web"))) {
            binding.tvWeb.setVisibility(View.VISIBLE);
        } else {
            binding.tvWeb.setVisibility(View.GONE);
        }
        // Reports a page visit under a fixed page name.
        httpStatisticsPage("初中-视频播放界面");
    }

    /** 获取点击事件 */
    @Override
    public void onClick(View v) {
        // Branches on the view id; ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.tv_join:
                // The visible label is the state: the add label sends an add request, and any
                // other label is treated as already shelved and triggers removal.
                if (binding.tvJoin.getText().toString().equals("添加到书架")) {
                    collectServer.addBookShelf(bookId, "1", new OnCallBack<CollectionResultBean>() {
                        @Override
                        public void onSuccess(CollectionResultBean bean) {
                            binding.tvJoin.setText("已加入书架");
                            binding.tvJoin.setSelected(true);
                            // The returned id goes into the tag because removal is keyed by this
                            // shelf id, not by bookId.
                            binding.tvJoin.setTag(bean.getId());
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            CustomToast.show(errMsg);
                        }
                    });
                } else {
                    // Without a stored shelf id there is nothing to remove, so the tap is ignored.
                    if (binding.tvJoin.getTag() == null) return;
                    String id = binding.tvJoin.getTag().toString();
                    collectServer.removeBookShelf(id, "1", new OnCallBack<CollectionResultBean>() {
                        @Override
                        public void onSuccess(CollectionResultBean bean) {
                            if (!bean.isSuccess()) {
                                CustomToast.show("取消收藏失败");
                                return;
                            }
                            binding.tvJoin.setText("添加到书架");
                            binding.tvJoin.setSelected(false);
                            // Resets the tag to "0" after removal; the next successful add
                            // overwrites it with a fresh id.
                            binding.tvJoin.setTag("0");
                        }
                    });
                }
                break;
            case R.id.tvCourseExercises:
                if (courseBean == null) {
                    CustomToast.show("数据异常");
                } else {
                    // A single exercise set opens directly; two or more show a bottom sheet and
                    // launch whichever set the user picks.
                    if (courseBean.getXt().size() > 0) {
                        if (courseBean.getXt().size() == 1) {
                            VideoToQuestionActivity.launch(this, courseBean.getXt().get(0));
                        } else {
                            new DialogBottomVideoQuestions(context, courseBean.getXt(), new DialogBottomVideoQuestions.OnCallBackListener() {
                                @Override
                                public void callBack(VideoCourseQuestionsBean bean) {
                                    VideoToQuestionActivity.launch(context, bean);
                                }
                            }).show();
                        }
                    } else {
                        CustomToast.show("暂无相关练习题");
                    }
                }
                break;
            case R.id.tv_web:
                new DialogWeb(this).show();
                break;
        }
    }

    /** 获取课程列表 */
    private void httpCourseList(String bookId) {
        RequestParams params = new RequestParams(Api.course_list);
        // Keys and values are given as parallel arrays of equal length; type is sent as "1", the
        // same value the shelf requests pass.
        String[] keys = new String[]{"book_id", "type"};
        String[] values = new String[]{bookId, "1"};
        setParams(params, keys, values);
        x.http().post(params, new XCallBack<CourseBean>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String result) {
                // Keeps the base handling of the decrypted body and adds a debug log of it.
                super.onSuccessDecrypt(result);
                LogUtil.d("LogUtil", LogUtil.character(result));
            }

            @Override
            public void onRequestSuccess(CourseBean bean) {
                // Stored for the exercise button, which reads its xt list later.
                courseBean = bean;
                binding.tvBookName.setText(bean.getBook_name());
                // The count label is built from the list size, so 12 lessons give "共12集".
                binding.tvSumCountCourse.setText("共".concat(String.valueOf(bean.getLists().size())).concat("集"));
                // Sums each lesson's click_total, with empty counts adding nothing: counts "120",
                // "" and "35" give a total of 155.
                int total = 0;
                for (int i = 0; i < bean.getLists().size(); i++) {
                    if (TextUtils.isEmpty(bean.getLists().get(i).getClick_total())) {
                        total += 0;
                    } else {
                        total += Integer.parseInt(bean.getLists().get(i).getClick_total());
                    }
                }
                binding.tvClickCount.setText("播放量 ".concat(String.valueOf(total)));
                // Only "1" means the book is on the shelf; any other value shows the add label.
                if ("1".equals(bean.getIs_bookrack())) {
                    binding.tvJoin.setText("已加入书架");
                    binding.tvJoin.setSelected(true);
                } else {
                    binding.tvJoin.setText("添加到书架");
                    binding.tvJoin.setSelected(false);
                }
                // Stores the server's shelf id so a later remove tap can send it.
                binding.tvJoin.setTag(bean.getBookrack_id());
                // The exercise button is shown only when the book has at least one exercise set.
                if (bean.getXt().size() > 0) {
                    binding.tvCourseExercises.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCourseExercises.setVisibility(View.GONE);
                }
                // The adapter is refilled before the empty check, so an empty response still
                // replaces the old rows.
                courseAdapter.setNewInstance(bean.getLists());
                if (bean.getLists().isEmpty()) {
                    return;
                }
                // Members start at the lesson matching courseId; non-members always start at
                // lesson 0, the only one they may play.
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    int index = 0;
                    if (!TextUtils.isEmpty(courseId)) {
                        // The loop does not stop at a match, so with duplicate ids the last
                        // matching lesson wins; with no match, index stays 0 and no scroll
                        // happens.
                        for (int i = 0; i < bean.getLists().size(); i++) {
                            if (courseId.equals(bean.getLists().get(i).getId())) {
                                binding.reCourse.scrollToPosition(i);
                                index = i;
                            }
                        }
                    }
                    // The course list is non-empty here and in the non-member branch, so
                    // get(index) is in range.
                    String videoId = bean.getLists().get(index).getVideo_id();
                    String name = bean.getLists().get(index).getName();
                    courseAdapter.selectIndex(index);
                    httpVideoUrl(videoId, name);
                } else {
                    String videoId = bean.getLists().get(0).getVideo_id();
                    String name = bean.getLists().get(0).getName();
                    courseAdapter.selectIndex(0);
                    httpVideoUrl(videoId, name);
                }
            }
        });
    }

    /** 获取点击列表返回的播放链接 */
    private void httpVideoUrl(String video_id, String title) {
        // Each call starts a new request and every successful response sets the player up again,
        // so after several quick taps the last response to arrive is what plays.
        RequestParams params = new RequestParams(Api.VIDEO_URL);
        String[] keys = new String[]{"video_id"};
        String[] values = new String[]{video_id};
        setParams(params, keys, values);
        x.http().post(params, new XCallBack<VideoUrlModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(VideoUrlModel bean) {
                // setUp loads the URL without cache-while-playing (the false argument) and shows
                // the lesson name as title, then startPlayLogic begins playback.
                binding.videoPlayer.setUp(bean.getUrl(), false, title);
                binding.videoPlayer.startPlayLogic();
            }

            @Override
            public void onRequestError(String msg) {
                // Request errors surface only as a toast, and the player keeps whatever it was
                // showing.
                CustomToast.show(msg);
            }
        });
    }

    /** 播放视频的功能 */
    private void playVideo() {
        // Called once from onCreate before any URL is known; setUp in httpVideoUrl supplies the
        // source later.
        binding.videoPlayer.setNeedLockFull(true);
        binding.videoPlayer.setNeedShowWifiTip(true);//是否需要WIFI提示

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoPlayer.setThumbImageView(imageView);

        //增加title
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //设置全屏动画是否禁用减少loading
        binding.videoPlayer.setShowFullAnimation(false);

        //返回键
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Replaces the player's default enter-fullscreen and exit-fullscreen icons.
        binding.videoPlayer.setEnlargeImageRes(R.drawable.alivc_screen_mode_large);
        binding.videoPlayer.setShrinkImageRes(R.drawable.alivc_screen_mode_small);
        //设置旋转
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        //不跟随系统方向
        orientationUtils.setRotateWithSystem(false);
        //设置全屏按键功能
        binding.videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        // 设置返回按键功能
        binding.videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
    }

    /** 以下是执行播放器的生命周期 */
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so playback stops while the activity is hidden and
        // continues on return.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSYVideoManager, not only this view's, then
        // detaches the orientation listener created in playVideo.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // While in landscape, back only clicks the fullscreen button, whose listener calls
            // resolveByClick to return to portrait, so the activity stays open.
            binding.videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除播放回调
        binding.videoPlayer.setVideoAllCallBack(null);
        // Clears the playback callbacks so the player reports no further events to this closing
        // activity.
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes orientationUtils so the player can adjust its fullscreen layout to the new
        // orientation, with both flags asking it to hide the action bar and status bar.
        binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }
}
