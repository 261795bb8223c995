/*
 * Keeps process-wide state: a static handle to the running Application, a list of registered
 * screens, one shared Gson and the IWXAPI handle, and settings read from system properties with
 * constant fallbacks. onCreate must run before getInstance or getWxAPI return anything but null.
 * Screens register through addActivity and removeActivity, which lets exitApp and
 * finishLoginActivity finish them later.
 */
package dorlevel.tongbuxue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.quanozo.saassdk.EllaReaderApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import dorlevel.tongbuxue.ui.ModuleLogin.LoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.RegisterActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.ResetPwdActivity;
import dorlevel.tongbuxue.utils.LogUtil;

/**
 * The application: shared objects and settings. Settings are read from system properties
 * (tongbuxue.*) so that a run can point the app at its own backend; the defaults point at the
 * backend stand-in on this machine.
 */
public class App extends Application {
    public static final String DEFAULT_AES_KEY = "tbk6qFpSbXnYsCgK";

    private static App instance;
    /**
     * Plain list with no duplicate check: a screen added twice appears twice, and removeActivity
     * takes out only its first entry.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final Gson gson = new Gson();
    private IWXAPI wxAPI;
    private int gotoHbDetailsCount;
    private boolean uiShow;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup below, so code run during that setup can already use
        // getInstance().
        instance = this;
        x.Ext.init(this);
        Utils.init(this);
        // True only if tongbuxue.debug is set to "true", ignoring case; an unset property or any
        // other text gives false.
        LogUtil.isDebug = Boolean.getBoolean("tongbuxue.debug");
        wxAPI = WXAPIFactory.createWXAPI(this, C.WX_APP_ID, true);
        wxAPI.registerApp(C.WX_APP_ID);
        EllaReaderApi.getInstance().init(this);
    }

    public Gson gson() {
        return gson;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen. */
    public void exitApp() {
        // Iterates over a copy, so a change to activities during finish() cannot throw
        // ConcurrentModificationException; clear() then empties the list whether or not the
        // screens removed themselves.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Closes the login screens once a login went through. */
    public void finishLoginActivity() {
        // Finishes only instances of the four listed classes, and does not remove them from
        // activities.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof QuickLoginActivity || activity instanceof LoginActivity
                    || activity instanceof RegisterActivity || activity instanceof ResetPwdActivity) {
                activity.finish();
            }
        }
    }

    public String getChannel_name() {
        // Each property getter reads its property on every call, so a value set at run time
        // applies from the next call on.
        return System.getProperty("tongbuxue.channel", C.Channel.GUAN_FANG);
    }

    public String getHttpReferer() {
        return System.getProperty("tongbuxue.referer", Api.BASE_URL);
    }

    public String getHttpAesKey() {
        return System.getProperty("tongbuxue.aes_key", DEFAULT_AES_KEY);
    }

    public String getHttpAesKeyDebug() {
        // Falls back to getHttpAesKey: with neither property set both return DEFAULT_AES_KEY, and
        // with only tongbuxue.aes_key set both return that value.
        return System.getProperty("tongbuxue.aes_key_debug", getHttpAesKey());
    }

    public String getBaseDownloadPath() {
        return getFilesDir().getAbsolutePath();
    }

    public IWXAPI getWxAPI() {
        return wxAPI;
    }

    public int getGotoHbDetailsCount() {
        return gotoHbDetailsCount;
    }

    public void setGotoHbDetailsCount(int gotoHbDetailsCount) {
        this.gotoHbDetailsCount = gotoHbDetailsCount;
    }

    public void setUiShow(boolean uiShow) {
        this.uiShow = uiShow;
    }

    public String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
