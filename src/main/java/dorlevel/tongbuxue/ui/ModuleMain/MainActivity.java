/*
 * Hosts the app's bottom-tab screen: five tab fragments share the container fl_main and are
 * switched by hiding all of them and adding or showing one. onCreate injects the views, reuses any
 * fragments the manager restored, opens the home tab, then gates the UMConfigure and JosApps setup
 * behind a privacy popup that must be agreed once per app version code. onStart routes a "pintuan"
 * deep link either to login or to the group-work join screen, then clears the intent data. A
 * weakly held update callback shows the JosApps update dialog and exits the app when a compulsory
 * update is cancelled.
 */
package dorlevel.tongbuxue.ui.ModuleMain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.event.UserVipEvent;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleGroupWork.GroupWorkJoinActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentAnswerBook;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentHb;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentHomePage;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentMine;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentRecommend;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.XPopupPrivacy;
import dorlevel.tongbuxue.utils.DeviceInfoManager;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Filled by x.view().inject(this) in onCreate, so the view fields are null until that call.
     */
    @ViewInject(R.id.tvSy)
    private TextView         tvSy;
    @ViewInject(R.id.tvWd)
    private TextView         tvWd;
    @ViewInject(R.id.tvAudio)
    private TextView         tvAudio;

    /**
     * Ids passed to setFragment; only the switch there gives them meaning, so each new tab needs a
     * constant and a case there.
     */
    private final int TAB_HOME_PAGE = 0;
    private final int TAB_VIDEO     = 1;
    private final int TAB_ANSWER    = 2;
    private final int TAB_MINE      = 3;
    private final int TAB_HB      = 4;//回本音频

    /**
     * Each fragment is null until its tab is first opened or until onCreate finds a restored
     * instance; setFragment relies on null meaning "not yet added".
     */
    private FragmentHomePage         fragmentHomePage     = null;
    private FragmentAnswerBook       fragmentAnswerBook   = null;
    private FragmentHb               fragmentHb           = null;//回本音频
    private FragmentMine             fragmentMine         = null;
    private FragmentManager          fragmentManager      = null;
    /**
     * Looked up with findViewById rather than injection, and public so that code outside this
     * class can reach them.
     */
    public  TextView                 tvRecommend;
    private FragmentRecommend        fragmentRecommend;
    public  TextView                 tvAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // When BASE_URL contains "dev" at any position after the first character, the activity is
        // finished; finish() only schedules the close, so the rest of onCreate still runs in this
        // call.
        if (Api.BASE_URL.indexOf("dev") > 0) {
            finish();
        }
        // Failures while saving device info are only logged, so they never stop the screen from
        // starting.
        try {
            DeviceInfoManager.saveDeviceInfo(this);
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }

        tvRecommend = findViewById(R.id.tvRecommend);
        tvAnswer = findViewById(R.id.tvAnswer);
        // activity_main also holds the AI and question-bank tabs of ui.MainActivity.
        findViewById(R.id.tvAi).setVisibility(View.GONE);
        findViewById(R.id.tvSt).setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds the restored tabs, so reuse them.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof FragmentHomePage) {
                fragmentHomePage = (FragmentHomePage) f;
            } else if (f instanceof FragmentRecommend) {
                fragmentRecommend = (FragmentRecommend) f;
            } else if (f instanceof FragmentAnswerBook) {
                fragmentAnswerBook = (FragmentAnswerBook) f;
            } else if (f instanceof FragmentHb) {
                fragmentHb = (FragmentHb) f;
            } else if (f instanceof FragmentMine) {
                fragmentMine = (FragmentMine) f;
            }
        }
        // The home tab is opened on every creation, including after recreation, so setFragment
        // shows the restored home fragment instead of adding a second one.
        setFragment(TAB_HOME_PAGE);
        uiTab(tvSy);
        // The key carries the version code, so a flag stored under one version is not read under
        // another; for example, version code 12 reads "USER_PROTOCOL_IS_SHOW12" and defaults to
        // false.
        String userProtocolIsShowKey = "USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode();
        boolean isShow = SPUtils.getInstance().getBoolean(userProtocolIsShowKey, false);
        if (isShow) {
            LogUtil.d("LogUtil", "已经弹窗");
            privacyPopupAgree();
        } else {
            // The popup can't be closed by an outside tap or by back, so the agree callback is the
            // only path from it to privacyPopupAgree.
            new XPopup.Builder(MainActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new XPopupPrivacy(MainActivity.this, () -> {
                        LogUtil.d("LogUtil", "我已经同意并阅读");
                        privacyPopupAgree();
                    })).show();
        }
        App.getInstance().finishLoginActivity();
        try {
            // The old download directory is removed on every creation; an error is logged and
            // ignored.
            DownloadLocalManager.deleteDir(new File(DownloadLocalManager.OLD_PATH_BASE));
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
    }

    /**
     * Runs the third-party SDK setup only after privacy consent, whether that consent was stored
     * earlier or was just given in the popup.
     */
    private void privacyPopupAgree() {

        initUm();
        huaweiInit();
    }

    private void initUm() {
        UMConfigure.init(MainActivity.this, "YOUR_UMENG_APPKEY", App.getInstance().getChannel_name(),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Nothing happens unless the device check returns true; on such devices, init only logs its
     * result, and the update check runs at the same time without waiting for init.
     */
    private void huaweiInit() {
        boolean huaweiCombinedTransportationDevice = MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice();
        if (huaweiCombinedTransportationDevice) {

            AccountAuthParams mAuthParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
            JosApps.getJosAppsClient(activity).init(new AppParams(mAuthParam))
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            LogUtil.d("LogUtil", "华为联运SDK初始化成功");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    LogUtil.d("LogUtil", "华为联运SDK初始化失败");
                }
            });

            // The result arrives in Callback, which holds the context only weakly.
            JosApps.getAppUpdateClient(context).checkAppUpdate(context, new Callback(context));
        }
    }

    /**
     * Asks for READ_PHONE_STATE; a grant stores a flag and runs initUm again, and a denial only
     * stores a separate flag.
     */
    private void checkPermissionReadPhoneStateAfterUpdateUpgrade() {
        LogUtil.d("LogUtil", "READ_PHONE_STATE没有被永久拒绝");
        XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                LogUtil.d("LogUtil", "READ_PHONE_STATE_onGranted");
                SPUtils.getInstance().put("read_phone_state_granted", true);
                initUm();  // 获取友盟需要的deviceID
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                LogUtil.d("LogUtil", "READ_PHONE_STATE_onDenied");
                SPUtils.getInstance().put("read_phone_state_denied", true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 拼团未登录跳转参数
        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String order_no = uri.getQueryParameter("order_no");
            String order_pt_id = uri.getQueryParameter("order_pintuan_id");
            // With no token, the user info is cleared and the app exits before the login screen
            // starts; with a token, the order ids are forwarded, and the query key
            // "order_pintuan_id" becomes the extra "order_pt_id".
            if ("pintuan".equals(type)) {
                if (TextUtils.isEmpty(UserInfoManager.getToken())) {
                    UserInfoManager.clearUserInfo();
                    App.getInstance().exitApp();
                    startActivity(new Intent(context, QuickLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, GroupWorkJoinActivity.class);
                    intent.putExtra("order_no", order_no);
                    intent.putExtra("order_pt_id", order_pt_id);
                    startActivity(intent);
                }
            }
            // Cleared for any link, whatever its type, so each link is handled once.
            getIntent().setData(null);
        }
    }

    /**
     * Bound by xUtils injection; the tab's selected state is set before the fragment is switched.
     */
    @Event({R.id.tvSy, R.id.tvWd, R.id.tvAudio, R.id.tvRecommend, R.id.tvAnswer,})
    private void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tvSy:
                uiTab(tvSy);
                setFragment(TAB_HOME_PAGE);
                // 停止视频播放
                if (fragmentRecommend != null) {
                    fragmentRecommend.stopVideoPlay();
                }
                break;
            case R.id.tvWd:
                uiTab(tvWd);
                setFragment(TAB_MINE);
                // 停止视频播放
                if (fragmentRecommend != null) {
                    fragmentRecommend.stopVideoPlay();
                }
                break;
            case R.id.tvAudio:
                uiTab(tvAudio);
                setFragment(TAB_HB);//回本音频
                // 停止视频播放
                if (fragmentRecommend != null) {
                    fragmentRecommend.stopVideoPlay();
                }
                break;

            case R.id.tvRecommend: // 推荐
                uiTab(tvRecommend);
                setFragment(TAB_VIDEO);
                break;
            case R.id.tvAnswer: // 答疑
                uiTab(tvAnswer);
                setFragment(TAB_ANSWER);
                // 停止视频播放
                if (fragmentRecommend != null) {
                    fragmentRecommend.stopVideoPlay();
                }
                break;
        }
    }


    /**
     * Static, with a weak reference, so a pending update check doesn't keep the activity alive; if
     * the context has been collected, the dialog is skipped but the log line is still written.
     */
    private static class Callback implements CheckUpdateCallBack {
        private WeakReference<Context> mContextWeakReference;

        public Callback(Context context) {
            this.mContextWeakReference = new WeakReference(context);
        }

        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                int status = intent.getIntExtra("status", -99);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean compulsoryUpdateCancelClick = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // The dialog is shown only when the intent carries an ApkUpgradeInfo; any other
                // result leaves the screen unchanged.
                if (info instanceof ApkUpgradeInfo) {
                    Context context = this.mContextWeakReference.get();
                    if (context != null) {
                        JosApps.getAppUpdateClient(context).showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }
                    LogUtil.d("LogUtil", "check update success and there is a new update");
                }
                // Cancelling a compulsory update logs the user out and exits the app.
                if (compulsoryUpdateCancelClick) {
                    LogUtil.d("LogUtil", "点击了退出应用");
                    UserInfoManager.clearUserInfo();
                    App.getInstance().exitApp();
                }

            }
        }

        public void onMarketInstallInfo(Intent intent) {
            LogUtil.d("LogUtil", "info not instanceof ApkUpgradeInfo");
        }

        public void onMarketStoreError(int errorCode) {

        }

        public void onUpdateStoreError(int errorCode) {

        }
    }

    /**
     * Lets other code switch to the TAB_HB tab; unlike the click path, it doesn't stop the
     * recommend video.
     */
    public void gotoHuiBenFrag() {
        uiTab(tvAudio);
        setFragment(TAB_HB);
    }

    /**
     * Clears the selected state of all five tabs before selecting the given one, so exactly one
     * tab looks selected.
     */
    private void uiTab(TextView tab) {
        tvSy.setSelected(false);
        tvRecommend.setSelected(false);
        tvWd.setSelected(false);
        tvAnswer.setSelected(false);
        tvAudio.setSelected(false);
        tab.setSelected(true);
    }

    /**
     * Hides every fragment created so far, then adds the chosen one on first use or shows it, all
     * in one transaction; hidden fragments stay in fl_main and keep their state. An id with no
     * case leaves every tab hidden.
     */
    private void setFragment(int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentHomePage != null) {
            transaction.hide(fragmentHomePage);
        }

        if (fragmentRecommend != null) {
            transaction.hide(fragmentRecommend);
        }


        if (fragmentAnswerBook != null) {
            transaction.hide(fragmentAnswerBook);
        }


        if (fragmentHb != null) {
            transaction.hide(fragmentHb);
        }

        if (fragmentMine != null) {
            transaction.hide(fragmentMine);
        }

        switch (id) {
            case TAB_HOME_PAGE:
                if (fragmentHomePage == null) {
                    fragmentHomePage = new FragmentHomePage();
                    transaction.add(R.id.fl_main, fragmentHomePage);
                } else {
                    transaction.show(fragmentHomePage);
                }
                break;
            case TAB_VIDEO:
                if (fragmentRecommend == null) {
                    fragmentRecommend = new FragmentRecommend();
                    transaction.add(R.id.fl_main, fragmentRecommend);
                } else {
                    transaction.show(fragmentRecommend);
                }
                break;
            case TAB_ANSWER:
                if (fragmentAnswerBook == null) {
                    fragmentAnswerBook = new FragmentAnswerBook();
                    transaction.add(R.id.fl_main, fragmentAnswerBook);
                } else {
                    transaction.show(fragmentAnswerBook);
                }
                break;
            case TAB_HB:
                if (fragmentHb == null) {
                    fragmentHb = new FragmentHb();
                    transaction.add(R.id.fl_main, fragmentHb);
                } else {
                    transaction.show(fragmentHb);
                }
                break;
            case TAB_MINE:
                if (fragmentMine == null) {
                    fragmentMine = new FragmentMine();
                    transaction.add(R.id.fl_main, fragmentMine);
                } else {
                    transaction.show(fragmentMine);
                }
                // Posted each time the mine tab opens, whether the fragment was just created or
                // only shown.
                EventBus.getDefault().post(new UserVipEvent());
                break;
        }
        // commit() applies asynchronously, so the fragment is not yet attached when this method
        // returns.
        transaction.commit();
    }


}
