/*
 * Hosts the main screen as four bottom tabs whose fragments share one container and are created on
 * first use, then hidden or shown. Startup saves device info, reuses any fragments the fragment
 * manager restored, opens the home tab, and starts the analytics, Huawei and Tencent document SDKs
 * only once the privacy popup has been agreed to now or before. onStart handles a group-buy deep
 * link. The nested Callback reacts to the Huawei update check: it shows the update dialog, or
 * exits the app when a compulsory update is cancelled. onClick, STi and setFragment keep the
 * selected tab text and the visible fragment in step.
 */
package dorlevel.tongbuxue.ui;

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
import dorlevel.tongbuxue.databinding.ActivityMainBinding;
import dorlevel.tongbuxue.event.UserVipEvent;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleAi.AiChatH5PictureSelectorFragment;
import dorlevel.tongbuxue.ui.ModuleGroupWork.GroupWorkJoinActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentHomePage;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentMine;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentSuaT;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.XPopupPrivacy;
import dorlevel.tongbuxue.utils.DeviceInfoManager;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before any listener is set; uiTab and onClick read its tab views, so it
     * must be set before either runs.
     */
    public ActivityMainBinding binding;
    /**
     * Tab ids handled by setFragment's switch; onCreate passes the literal 1, which equals
     * TAB_HOME_PAGE.
     */
    private final int TAB_HOME_PAGE = 1;
    private final int TAB_MINE = 2;
    private final int TAB_AI_CHAT = 3;
    private final int TAB_ST = 4;
    /**
     * Each fragment field stays null until its tab is first opened or onCreate finds a restored
     * instance, and setFragment uses null to choose between adding and showing.
     */
    private FragmentHomePage fragmentHomePage = null;
    private FragmentSuaT fragmentSuaT = null;
    private FragmentMine fragmentMine = null;
    private FragmentManager fragmentManager = null;
    private AiChatH5PictureSelectorFragment aiChatH5PictureSelectorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSy.setOnClickListener(this);
        binding.tvAi.setOnClickListener(this);
        binding.tvWd.setOnClickListener(this);
        binding.tvSt.setOnClickListener(this);
        // activity_main also holds the tabs of ui.ModuleMain.MainActivity.
        findViewById(R.id.tvRecommend).setVisibility(View.GONE);
        findViewById(R.id.tvAnswer).setVisibility(View.GONE);
        findViewById(R.id.tvAudio).setVisibility(View.GONE);

        // indexOf returns -1 when "dev" is absent and 0 when it starts the URL, so the activity
        // finishes only when "dev" appears after the first character.
        if (Api.BASE_URL.indexOf("dev") > 0) {
            finish();
        }

        /**
         * 设备信息存储
         */
        try {
            // A failure here is only logged, so startup goes on without the saved device info.
            DeviceInfoManager.saveDeviceInfo(MainActivity.this);
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the old fragments; binding them to
        // the fields here lets setFragment show them instead of adding a second copy to fl_main.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof FragmentHomePage) {
                fragmentHomePage = (FragmentHomePage) restored;
            } else if (restored instanceof FragmentSuaT) {
                fragmentSuaT = (FragmentSuaT) restored;
            } else if (restored instanceof AiChatH5PictureSelectorFragment) {
                aiChatH5PictureSelectorFragment = (AiChatH5PictureSelectorFragment) restored;
            } else if (restored instanceof FragmentMine) {
                fragmentMine = (FragmentMine) restored;
            }
        }
        // Opens the home tab (1 is TAB_HOME_PAGE) and marks its tab text selected, matching a tap
        // on tvSy but without the network check in onClick.
        setFragment(1);
        uiTab(binding.tvSy);

        // The flag is read under a key that ends with the app version code, so a value stored for
        // one version code does not count for another and the popup shows again.
        if (SPUtils.getInstance().getBoolean("USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode(), false)) {
            LogUtil.d("LogUtil", "已经弹窗");
            privacyPopupAgree();
        } else {
            // The popup cannot be closed by an outside touch or the back key; privacyPopupAgree
            // runs only from its agree callback.
            new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new XPopupPrivacy(this, () -> {
                        LogUtil.d("LogUtil", "我已经同意并阅读");
                        privacyPopupAgree();
                    })).show();
        }

        App.getInstance().finishLoginActivity();

        /**
         * 删除旧版本目录
         */
        try {
            // Failures are logged and swallowed so the rest of onCreate is not affected.
            DirectoryManager.deleteDir(new File(DirectoryManager.OLD_PATH_BASE));
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
    }

    /**
     * Runs only after privacy consent, either stored or just given in the popup; the three SDK
     * setups do not depend on one another's results.
     */
    private void privacyPopupAgree() {
        initUm();
        huaweiInit();
        initTencentFileBrowse();
    }

    private void initTencentFileBrowse() {
        // The license key is set before the engine init below, which the SDK needs to load.
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY");
        /**
         * actionType 7002 为SDK内部初始化结果，此时 args1 为0表示成功
         */
        ITbsReaderCallback callback = new ITbsReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args1, Object args2) {
                LogUtil.e("LogUtil", "actionType=" + actionType + "，args=" + args1 + "，result=" + args2, "");

                // 初始化结果处理
                if (7002 == actionType) {
                    if ((int) args1 == 0) {
                        LogUtil.e("LogUtil", "初始成功", "");
                    } else {
                        LogUtil.e("LogUtil", "初始化失败", "");
                    }
                }
            }
        };
        // The async init starts only when the engine is not yet loaded, so a repeated call does
        // not start it again; the callback then logs the outcome.
        if (!TbsFileInterfaceImpl.isEngineLoaded()) {
            TbsFileInterfaceImpl.initEngineAsync(MainActivity.this, callback);
        }
    }

    /**
     * 初始化友盟统计
     */
    private void initUm() {
        String UMENG_KEY = "YOUR_UMENG_APP_KEY";
        // Reports under the channel name held by App, with the device type set to phone.
        UMConfigure.init(MainActivity.this, UMENG_KEY, App.getInstance().getChannel_name(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 华为Init
     */
    private void huaweiInit() {
        //检测当前设备是否是华为联运设备
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
            // The default account auth params are wrapped in AppParams for the JOS client init;
            // both its outcomes are only logged.
            AccountAuthParams accountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
            JosAppsClient client = JosApps.getJosAppsClient(activity);
            Task<Void> iniTask = client.init(new AppParams(accountAuthParams));
            iniTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void param) {
                    LogUtil.d("LogUtil", "华为联运SDK初始化成功");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception param) {
                    LogUtil.d("LogUtil", "华为联运SDK初始化失败");
                }
            });
            //华为更新
            AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(context);
            // The update check starts at once, without waiting for the init task above; the
            // Callback receives its result.
            appUpdateClient.checkAppUpdate(context, new Callback(context));
        }
    }

    /**
     * 华为更新回调
     */
    private static class Callback implements CheckUpdateCallBack {

        /**
         * Holds the context weakly so the callback does not keep it from being collected; if it
         * has been collected, no update dialog is shown.
         */
        private WeakReference<Context> mContextWeakReference;

        public Callback(final Context application) {
            mContextWeakReference = new WeakReference<>(application);
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            LogUtil.d("LogUtil", "info not instanceof ApkUpgradeInfo");
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing extras fall back to -99, false or null; only the update info and the
                // compulsory-cancel flag affect what happens next.
                int status = intent.getIntExtra("status", -99);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean compulsoryUpdateCancel = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // The dialog is shown only when the extra is an ApkUpgradeInfo and the context is
                // still reachable; false is passed as the last argument of showUpdateDialog.
                if (info instanceof ApkUpgradeInfo) {
                    ApkUpgradeInfo updateInfo = (ApkUpgradeInfo) info;
                    Context application = mContextWeakReference.get();
                    if (application != null && updateInfo != null) {
                        JosApps.getAppUpdateClient(application)
                                .showUpdateDialog(application, updateInfo, false);
                    }
                    LogUtil.d("LogUtil", "check update success and there is a new update");
                }

                // Checked separately from the update info, so a cancelled compulsory update clears
                // the user info and exits the app even when the intent carries no ApkUpgradeInfo.
                if (compulsoryUpdateCancel) {
                    LogUtil.d("LogUtil", "点击了退出应用");
                    UserInfoManager.clearUserInfo();//清空用户信息
                    App.getInstance().exitApp();
                }
            }
        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }

    /**
     * 请求READ_PHONE_STATE权限，授权后初始化友盟统计
     */
    private void checkPermissionReadPhoneStateAfterUpdateUpgrade() {
        LogUtil.d("LogUtil", "READ_PHONE_STATE没有被永久拒绝");
        //请求授权
        XXPermissions.with(this).permission(PermissionLists.getReadPhoneStatePermission()).request(new OnPermissionCallback() {

            @Override
            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                // A non-empty denied list does not start analytics; only a permanent denial opens
                // the system settings page and stores the denied flag. A plain denial does
                // nothing.
                if (!deniedList.isEmpty()) {
                    //是否被永久拒绝
                    boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(activity, deniedList);
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, PermissionLists.getReadPhoneStatePermission());
                        LogUtil.d("LogUtil", "READ_PHONE_STATE_onDenied");
                        //把权限曾经被永久拒绝过来的情况进行存储
                        SPUtils.getInstance().put("read_phone_state_denied", true);
                    }
                } else {
                    // With nothing denied, the granted flag is stored and the analytics SDK is
                    // started.
                    LogUtil.d("LogUtil", "READ_PHONE_STATE_onGranted");
                    //把权限曾经被授予过的情况进行存储
                    SPUtils.getInstance().put("read_phone_state_granted", true);
                    //初始化友盟统计SDK
                    initUm();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // A data Uri is present only when the activity was started from a link; its query values
        // may be null and are passed on as they are.
        Uri uri = intent.getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String order_no = uri.getQueryParameter("order_no");
            String order_pintuan_id = uri.getQueryParameter("order_pintuan_id");

            if ("pintuan".equals(type)) {
                // Without a token the stored user info is cleared and the app exits before the
                // login screen is opened.
                if (TextUtils.isEmpty(UserInfoManager.getToken())) {
                    UserInfoManager.clearUserInfo();
                    App.getInstance().exitApp();
                    Intent intentLogin = new Intent(context, QuickLoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    Intent tuanIntent = new Intent(context, GroupWorkJoinActivity.class);
                    // The query parameter order_pintuan_id is forwarded under the extra key
                    // order_pt_id.
                    tuanIntent.putExtra("order_no", order_no);
                    tuanIntent.putExtra("order_pt_id", order_pintuan_id);
                    startActivity(tuanIntent);
                }
            }
            // Clearing the data means a later onStart, such as after returning from the opened
            // screen, does not handle the same link again.
            getIntent().setData(null);
        }
    }

    @Override
    public void onClick(View v) {
        // When there is no network, no tab changes and only the toast is shown.
        if (isNetConnection(context)) {
            switch (v.getId()) {
                case R.id.tvSy:
                    uiTab(binding.tvSy);
                    setFragment(TAB_HOME_PAGE);
                    break;
                case R.id.tvAi:
                    uiTab(binding.tvAi);
                    setFragment(TAB_AI_CHAT);
                    break;
                case R.id.tvSt:
                    uiTab(binding.tvSt);
                    setFragment(TAB_ST);
                    // The statistics call is made only on a tap of this tab; STi switches to it
                    // without one.
                    httpStatistics( "初中-首页-题库练习");
                    break;
                case R.id.tvWd:
                    uiTab(binding.tvWd);
                    setFragment(TAB_MINE);
                    break;

            }
        } else {
            CustomToast.show("网络连接异常，请检查网络");
        }
    }

    // --- 跳转到题库练习TAB
    public void STi() {
        // Also skips the network check that onClick applies.
        uiTab(binding.tvSt);
        setFragment(TAB_ST);
    }

    /**
     * 切换TAB  UI
     *
     * @param textView
     */
    private void uiTab(TextView textView) {
        // All four tab views are cleared first, so exactly one stays selected when the passed view
        // is one of them.
        binding.tvSy.setSelected(false);
        binding.tvSt.setSelected(false);
        binding.tvAi.setSelected(false);
        binding.tvWd.setSelected(false);
        textView.setSelected(true);
    }

    /**
     * 切换
     *
     * @param index
     */
    private void setFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment that exists is hidden first, so only the one chosen below is visible; an
        // index outside the four tab ids leaves the container with nothing shown.
        if (fragmentHomePage != null) {
            fragmentTransaction.hide(fragmentHomePage);
        }
        if (fragmentSuaT != null) {
            fragmentTransaction.hide(fragmentSuaT);
        }
        if (aiChatH5PictureSelectorFragment != null) {
            fragmentTransaction.hide(aiChatH5PictureSelectorFragment);
        }
        if (fragmentMine != null) {
            fragmentTransaction.hide(fragmentMine);
        }

        switch (index) {
            case TAB_HOME_PAGE:
                // The first visit adds a new fragment to fl_main; later visits only show the
                // hidden instance, which keeps its state.
                if (fragmentHomePage == null) {
                    fragmentHomePage = new FragmentHomePage();
                    fragmentTransaction.add(R.id.fl_main, fragmentHomePage);
                } else {
                    fragmentTransaction.show(fragmentHomePage);
                }
                break;
            case TAB_AI_CHAT:
                if (aiChatH5PictureSelectorFragment == null) {
                    aiChatH5PictureSelectorFragment = new AiChatH5PictureSelectorFragment();
                    fragmentTransaction.add(R.id.fl_main, aiChatH5PictureSelectorFragment);
                } else {
                    fragmentTransaction.show(aiChatH5PictureSelectorFragment);
                }
                break;
            case TAB_MINE:

                if (fragmentMine == null) {
                    fragmentMine = new FragmentMine();
                    fragmentTransaction.add(R.id.fl_main, fragmentMine);
                } else {
                    fragmentTransaction.show(fragmentMine);
                    // refreshVipInfo is called only on an already existing fragment, while the
                    // event below is posted on every switch to this tab, the first one included.
                    fragmentMine.refreshVipInfo();
                }
                EventBus.getDefault().post(new UserVipEvent());
                break;
            case TAB_ST:

                if (fragmentSuaT == null) {
                    fragmentSuaT = new FragmentSuaT();
                    fragmentTransaction.add(R.id.fl_main, fragmentSuaT);
                } else {
                    fragmentTransaction.show(fragmentSuaT);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the hide and show
        // take effect on a later pass of the main thread.
        fragmentTransaction.commit();
    }

}
