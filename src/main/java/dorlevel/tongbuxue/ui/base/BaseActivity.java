/*
 * Common base for the app's screens. On creation it records the screen width, registers itself
 * with the App singleton (undone in onDestroy), builds two loading popups, and shows a toast when
 * offline. It wraps request building for xUtils: setHttpHeader adds signed headers, and the
 * setParams overloads add the user token to the fields, serialize them with Gson and AES-encrypt
 * the result into one "data" body field; getHttpBodyParams reverses that encryption. It also
 * reports analytics on resume and pause, and offers keyboard, status bar, window, connectivity and
 * price helpers.
 */
package dorlevel.tongbuxue.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.AESTools;
import dorlevel.tongbuxue.utils.AppMD5Util;
import dorlevel.tongbuxue.utils.DeviceInfoManager;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.GridItemDecoration;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseActivity extends AppCompatActivity {
    /**
     * context and activity both point to this instance once onCreate has run, and are null before
     * it.
     */
    public Context context;
    public Activity activity;
    /**
     * Two popups are kept: loading can be closed with the back key, while the other ignores both
     * the back key and outside touches. Both are built in onCreate, so the show methods must not
     * run before it.
     */
    public LoadingPopupView loading = null;
    public LoadingPopupView loadingOnBackPressedOnTouchOutside = null;

    /**
     * Turns on immersive mode with dark status bar text, using the given view as the status bar's
     * spacer.
     */
    public void initBarWithView(View view) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarView(view).init();
    }

    /**
     * Stays 0 until onCreate measures the screen.
     */
    public int SCREEN_WIDTH = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SCREEN_WIDTH = ScreenSizeUtil.getScreenWidth(this);
        context = this;
        activity = this;

        // Paired with removeActivity in onDestroy, so the App's list holds only activities that
        // have not been destroyed.
        App.getInstance().addActivity(this);

        loading = new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(true).asLoading("加载中..");
        // hasShadowBg is called twice and the later true wins, so this popup dims the background
        // while loading does not.
        loadingOnBackPressedOnTouchOutside = new XPopup.Builder(this).hasShadowBg(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(true).asLoading("加载中..");

        // The offline check only warns; creation carries on either way.
        if (!isNetConnection(this)) {
            CustomToast.show("网络连接异常，请检查网络连接");
        }
    }

    public void setStatusBarColorWhite() {
        // The two flags are separate bits, so adding them equals OR-ing them: content is laid out
        // under the status bar, and light mode turns the status bar icons dark so they stay
        // visible on white.
        getWindow().setStatusBarColor(getColor(R.color.CFFFFFF));
        //设置状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN + View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics start here is matched by its end in onPause; TalkingData gets an empty
        // page name.
        MobclickAgent.onResume(this);
        TalkingDataSDK.onPageBegin(this, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        TalkingDataSDK.onPageEnd(this, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Only loading is closed when the screen stops; a popup opened by the NoDismiss methods
        // stays up until it is dismissed explicitly.
        dismissLoading();
    }

    /**
     * Focus is requested first so the implicit show request targets this field.
     */
    public void showSoftInput(EditText editText) {
        //弹出键盘
        editText.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);//显示输入法
    }

    public void closeKeyboard() {
        // getCurrentFocus() is null when no view has focus; the resulting exception is caught and
        // only logged.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);//隐藏键盘
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
    }

    public Gson gson() {
        return App.getInstance().gson();
    }

    public void setHttpHeader(RequestParams requestParams) {
        // When offline it returns before adding any header.
        if (!isNetConnection(this)) {
            return;
        }
        // A max cache age of 0 stops xUtils from answering this request from its cache.
        requestParams.setCacheMaxAge(0L);
        long time = System.currentTimeMillis();
        String newTime = TimeUtils.dateLong(time);
        String imei = "";
        // C-TOKEN is the MD5 of a fixed prefix followed by newTime, and the same newTime goes out
        // as C-TIME, so both headers come from one timestamp.
        requestParams.addHeader("C-TOKEN", AppMD5Util.MD5(
                "YOUR_TOKEN_SALT" + newTime
        ));
        requestParams.addHeader("C-TIME", newTime);
        requestParams.addHeader("C-IMEI", imei);
        requestParams.addHeader("C-PHONE-VERSION", DeviceInfoManager.getDeviceInfo());
        requestParams.addHeader("C-PID", "1");
        requestParams.addHeader("C-CHANNEL", App.getInstance().getChannel_name());
        requestParams.addHeader("C-PACKNAME", "cztongbuxue");
        requestParams.addHeader("C-APP-VERSION", AppUtils.getAppVersionName());
        requestParams.addHeader("Referer", App.getInstance().getHttpReferer());
    }

    /**
     * names and values are paired by index, so values must be at least as long as names or the
     * loop throws. Example: names {"tag","type"} with values {"home","1"} gives a map of userkey,
     * tag and type; that map is turned into JSON, AES-encrypted and sent as the single body field
     * "data".
     */
    public void setParams(RequestParams requestParams, String[] names, String[] values) {
        setHttpHeader(requestParams);

        HashMap<String, Object> maps = new HashMap<>();
        // userkey is put first, so an entry named "userkey" in names replaces the token.
        maps.put("userkey", UserInfoManager.getToken());

        for (int i = 0; i < names.length; i++) {
            maps.put(names[i], values[i]);
        }
        requestParams.addBodyParameter("data", AESTools.encryptionByAES(new Gson().toJson(maps)));
    }

    /**
     * Changes the caller's map by adding userkey, which overwrites any userkey already in it.
     */
    public void setParams(RequestParams requestParams, HashMap<String, Object> maps) {
        setHttpHeader(requestParams);

        maps.put("userkey", UserInfoManager.getToken());
        requestParams.addBodyParameter("data", AESTools.encryptionByAES(new Gson().toJson(maps)));
    }

    /**
     * The first array is used as the names and the second as the values, whatever the parameter
     * names say. Cookies are turned off and multipart is turned on before the fields are added, so
     * the encrypted data field and the file travel in one multipart body, with the file under
     * "file".
     */
    public void setParams(RequestParams requestParams, String[] values, String[] params, String filepath) {
        requestParams.setUseCookie(false);
        requestParams.setMultipart(true);
        setParams(requestParams, values, params);
        requestParams.addBodyParameter("file", new File(filepath));
    }

    /**
     * Takes the first body parameter to be the encrypted "data" field that setParams adds; with no
     * body parameters, get(0) throws.
     */
    public String getHttpBodyParams(RequestParams params) {
        KeyValue keyValue = params.getBodyParams().get(0);
        return AESTools.decryptByAES(keyValue.getValueStrOrEmpty());
    }

    public String getHttpBodyContent(RequestParams params) {
        return AESTools.decryptByAES(params.getBodyContent());
    }

    public void handleBundle(Bundle bundle) {
        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            LogUtil.d("LogUtil", key + "\t\t:\t\t" + bundle.get(key));
        }
    }

    /**
     * The popup is shown first and then given its title; this needs the popup that onCreate
     * builds.
     */
    public void showLoading() {
        loading.show();
        loading.setTitle("加载中..");
    }

    public void showLoading(String title) {
        loading.show();
        loading.setTitle(title);
    }

    /**
     * Title changes and dismissals are skipped unless the popup is showing at that moment.
     */
    public void showLoadingChangeTitle(String title) {
        if (loading != null && loading.isShow()) {
            loading.setTitle(title);
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShow()) {
            loading.dismiss();
        }
    }

    /**
     * Waits 200 ms here; the NoDismiss variants wait 300 ms.
     */
    public void dismissLoadingDelay() {
        if (loading != null && loading.isShow()) {
            loading.delayDismiss(200L);
        }
    }

    public void showLoading_BackPressedOrTouchOutsideNoDismiss() {
        loadingOnBackPressedOnTouchOutside.show();
        loadingOnBackPressedOnTouchOutside.setTitle("加载中..");
    }

    public void showLoading_BackPressedOrTouchOutsideNoDismiss(String title) {
        loadingOnBackPressedOnTouchOutside.show();
        loadingOnBackPressedOnTouchOutside.setTitle(title);
    }

    public void showLoadingChangeTitle_BackPressedOrTouchOutsideNoDismiss(String title) {
        if (loadingOnBackPressedOnTouchOutside != null && loadingOnBackPressedOnTouchOutside.isShow()) {
            loadingOnBackPressedOnTouchOutside.setTitle(title);
        }
    }

    public void dismissLoading_BackPressedOrTouchOutsideNoDismiss() {
        if (loadingOnBackPressedOnTouchOutside != null && loadingOnBackPressedOnTouchOutside.isShow()) {
            loadingOnBackPressedOnTouchOutside.dismiss();
        }
    }

    public void dismissLoadingDelay_BackPressedOrTouchOutsideNoDismiss() {
        if (loadingOnBackPressedOnTouchOutside != null && loadingOnBackPressedOnTouchOutside.isShow()) {
            loadingOnBackPressedOnTouchOutside.delayDismiss(300L);
        }
    }

    /**
     * The title is set first, so the final message stays visible for the 300 ms before the popup
     * closes.
     */
    public void dismissLoadingDelay_BackPressedOrTouchOutsideNoDismiss(String title) {
        if (loadingOnBackPressedOnTouchOutside != null && loadingOnBackPressedOnTouchOutside.isShow()) {
            loadingOnBackPressedOnTouchOutside.setTitle(title);
            loadingOnBackPressedOnTouchOutside.delayDismiss(300L);
        }
    }

    /**
     * Uses a transparent colour and draws the last line, so only spacing is added between grid
     * items.
     */
    public GridItemDecoration getGridItemDecoration(int horizontal, int vertical) {
        return new GridItemDecoration.Builder(this)
                .setHorizontalSpan(horizontal)
                .setVerticalSpan(vertical)
                .setColorResource(R.color.color_00000000)
                .setShowLastLine(true)
                .build();
    }

    public GridItemDecoration getGridItemDecoration(int horizontal, int vertical, int colorResource, boolean showLastLine) {
        return new GridItemDecoration.Builder(this)
                .setHorizontalSpan(horizontal)
                .setVerticalSpan(vertical)
                .setColorResource(colorResource)
                .setShowLastLine(showLastLine)
                .build();
    }

    /**
     * Calls exitApp first. It then kills each listed running process whose pid differs from this
     * one, and kills this process last.
     */
    public void killApp() {
        App.getInstance().exitApp();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo apinfo : list) {
            if (apinfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(apinfo.pid);
            }
        }
        //必须放在遍历之外，否则后面程序无法继续运行
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Sets the alpha of the whole window: 1.0 is opaque and 0.0 fully transparent, so 0.5 shows
     * the window at half opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns false for a null context, when there is no active network, or when the active
     * network is not connected.
     */
    public boolean isNetConnection(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public void httpStatistics(String tag) {
        // The request is fire-and-forget, and its failures are ignored.
        httpStatistics2(tag, String.valueOf(C.StatisticsType.BUTTON));
    }

    public void httpStatisticsPage(String tag) {
        httpStatistics2(tag, String.valueOf(C.StatisticsType.PAGE));
    }

    /**
     * Builds the request through setParams, so it carries the same headers and encrypted payload
     * as other calls. The decrypted response is discarded.
     */
    private void httpStatistics2(String tag, String type) {
        RequestParams requestParams = new RequestParams(Api.STATISTICS);
        setParams(requestParams, new String[]{"tag", "type"}, new String[]{tag, type});
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                AESTools.decryptByAES(json);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * An empty or null price becomes "0". A value of 1 or more is cut to its whole part, so "12.8"
     * becomes "12". A value below 1 is kept as given, so "0.5" stays "0.5". Text that is not a
     * number throws NumberFormatException.
     */
    public String handleMemberPrice(String memberPrice) {
        if (TextUtils.isEmpty(memberPrice)) {
            memberPrice = "0";
        } else {
            double member_p = Double.parseDouble(memberPrice);
            if (member_p >= 1) {
                memberPrice = String.valueOf((int) member_p);
            }
        }

        return memberPrice;
    }

    /**
     * A yuan amount such as "12.5" in fen (1250).
     */
    public long yuanToFen(String yuan) {
        // longValue drops any digits left after the shift, so "12.345" gives 1234; text that is
        // not a number throws NumberFormatException.
        return new java.math.BigDecimal(yuan).movePointRight(2).longValue();
    }

}
