/*
 * Activity that plays one video from a url and title passed as Intent extras, using the player
 * view from its layout. launch packs the extras; onCreate reads them, sets up the player's
 * controls and rotation helper, then starts playback. The lifecycle callbacks pause and resume the
 * player along with the activity. The orientation listener is released on stop, and all GSY
 * players are released on destroy.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySingleVideoPlayerBinding;
import dorlevel.tongbuxue.ui.base.BaseActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class MaterialVideoPlayerActivity extends BaseActivity {

    private ActivitySingleVideoPlayerBinding binding;
    private OrientationUtils orientationUtils;
    private String videoUrl;
    private String title;

    /**
     * The extra key strings must match the ones onCreate reads back.
     */
    public static void launch(Context context, String videoUrl, String title) {
        Intent intent = new Intent(context, MaterialVideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleVideoPlayerBinding.inflate(getLayoutInflater());
        // binding must be assigned before any of the videoView calls below.
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Missing extras yield a null url and title, which are passed to setUp unchanged.
        videoUrl = intent.getStringExtra("videoUrl");
        title = intent.getStringExtra("title");

        // 设置全屏时可锁屏
        binding.videoView.setNeedLockFull(true);
        binding.videoView.setNeedShowWifiTip(true); // 设置是否显示wifi提示

        // 设置初始缩略图
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoView.setThumbImageView(imageView);

        // 显示标题
        binding.videoView.getTitleTextView().setVisibility(View.VISIBLE);

        binding.videoView.setShowFullAnimation(false); // 关闭全屏动画

        // 显示返回按钮
        binding.videoView.getBackButton().setVisibility(View.VISIBLE);

        binding.videoView.setEnlargeImageRes(R.mipmap.alivc_screen_mode_large); // 设置放大全屏的图标
        binding.videoView.setShrinkImageRes(R.mipmap.alivc_screen_mode_small); // 设置退出全屏的图标

        // 外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.videoView);
        orientationUtils.setRotateWithSystem(false);

        // 全屏按键功能，根据旋转方向设置全屏
        binding.videoView.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());

        binding.videoView.setIsTouchWiget(true); // 设置是否是触摸状态

        // 设置返回按键功能
        binding.videoView.getBackButton().setOnClickListener(v -> onBackPressed());

        // 设置播放地址
        binding.videoView.setUp(videoUrl, true, title);

        // 开始播放
        binding.videoView.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback paused in onPause, so the player follows the activity's visibility.
        binding.videoView.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.onVideoPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the orientation helper's listener so it stops reacting to rotation once the
        // activity is no longer visible.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the GSYVideoManager singleton, not only this activity's.
        GSYVideoManager.releaseAllVideos();
    }
}
