/*
 * Shows a splash screen whose root layout fades in over two seconds, then opens either the login
 * screen or the main screen depending on whether a saved token exists. onCreate injects the views,
 * styles the status bar and starts the fade, and the animator's end listener triggers navigation.
 * onStop and onStart pause and resume the fade so that navigation waits while the screen is
 * hidden. onDestroy detaches the listener before cancelling so that teardown does not navigate.
 */
package dorlevel.tongbuxue.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.utils.UserInfoManager;

import com.gyf.immersionbar.ImmersionBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_start)
public class StartActivity extends AppCompatActivity {
    private ObjectAnimator alphaAnimIn;//淡入
    private static final int ANIMATOR_DURATION = 2000; //动画时长
    private static final String ANIMATOR_STYLE = "alpha";//动画样式
    private static final float ANIMATOR_VALUE_START = 0.0f;//开始值
    private static final float ANIMATOR_VALUE_END = 1.0f;//结束值
    @ViewInject(R.id.re_view)
    private RelativeLayout re_view;
    @ViewInject(R.id.view)
    private View view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initBarWithView(view);
        //透明渐变动画
        alphaAnimIn = ObjectAnimator.ofFloat(re_view, ANIMATOR_STYLE, ANIMATOR_VALUE_START, ANIMATOR_VALUE_END);
        alphaAnimIn.setDuration(ANIMATOR_DURATION);
        alphaAnimIn.start();
        alphaAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                setJumpToMain();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        alphaAnimIn.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing stops the fade from reaching its end while the activity is not visible, which
        // would otherwise launch the next screen in the background.
        alphaAnimIn.pause();
    }

    @Override
    protected void onDestroy() {
        // Listeners must be removed first because cancel() also fires onAnimationEnd, which would
        // call setJumpToMain during destruction.
        alphaAnimIn.removeAllListeners();
        alphaAnimIn.cancel();
        super.onDestroy();
    }

    /**
     * 跳转到主界面
     */
    private void setJumpToMain() {
        Intent intent = new Intent();
        String token = UserInfoManager.getToken();
        // A null or empty token both count as logged out and lead to QuickLoginActivity.
        if (TextUtils.isEmpty(token)) {
            intent.setClass(StartActivity.this, QuickLoginActivity.class);
        } else {
            intent.setClass(StartActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
        // Called after startActivity and finish so the splash fade resources replace the default
        // transition.
        overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
    }

    /**
     * tartView is the placeholder view that ImmersionBar sizes to the status bar height. Dark font
     * keeps status icons readable on a light background.
     */
    public void initBarWithView(View tartView) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarView(tartView)
                .init();
    }
}
