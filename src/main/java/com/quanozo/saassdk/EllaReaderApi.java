/*
 * Public entry point for downloading, unpacking, renting and opening picture books. After init
 * sets the application context and a root directory, startDownload and startReader validate input,
 * build a launch Bundle and start the reader activity with BookDownloader or ReaderCallback as its
 * callback. Decompression and the rent request run on background threads and post their results to
 * the main handler. The volatile downloading and requestInProgress flags are shared with
 * BookDownloader and the order tasks; they make new downloads, reads and rent requests be refused
 * while another is marked running, and failures reach listeners as numeric error codes.
 */
package com.quanozo.saassdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.quanozo.QuanoZoViewer;

import com.quanozo.saassdk.Utils.EllaLogFileUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绘本阅读APIs
 */
public final class EllaReaderApi {

    private static final String TAG = "EllaReaderApi";

    /**
     * Set by startDownloadTask and cleared through setDownloading(false) from BookDownloader;
     * while it is true, a new download is refused with 1026.
     */
    private volatile boolean downloading;// 文件下载中
    /**
     * Marks a download, reader launch or rent request as running, and new ones report 1012 while
     * it is set. It is volatile because the main, worker and IO threads all write it.
     */
    volatile boolean requestInProgress; // 发送请求中
    /**
     * init defaults this to filesDir/quanozo when setRootPath has not set it earlier; each book
     * lives in a subfolder named by its code.
     */
    private File rootPath; // 绘本存放路径
    private Context appContext; // application context
    /**
     * Time in milliseconds of the last startReader call that passed the checks before the
     * debounce, used for the one-second interval.
     */
    private long lastStartTime;
    private boolean readerActive;// 标志绘本是否是启动状态
    /**
     * 1 selects the zip layout in checkIsDownloaded and is passed to the viewer as
     * downloadZipMode; any other nonzero value takes the same branch.
     */
    private byte downloadZipMode = 1;
    private boolean initialized; // sdk是否初始化

    private String launchLogoPath; // 启动画面logo路径
    private LaunchBackground launchBackground;

    private String customDomainUrl; // 自定义域名

    /**
     * Main-looper handler that delivers listener callbacks and order requests.
     */
    final Handler mainHandler;

    // 服务器链接模式
    int linkMode = 0;

    private EllaReaderApi() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例
     */
    public static EllaReaderApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void isDebug(boolean isDebug) {
        ReaderUtils.setDebug(isDebug);
    }

    public static boolean isFullScreenPhone() {
        return ReaderUtils.isFullScreenPhone();
    }

    void reset() {

    }

    /**
     * 绘本启动时调用
     *
     * @param isStart 是否启动状态
     */
    void setReaderActive(boolean isStart) {
        readerActive = isStart;
    }

    void setRequestInProgress(boolean progress) {
        requestInProgress = progress;
    }

    void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * 检查绘本是否下载
     *
     * @param downloadZipMode 0：文件夹模式；1：压缩包模式
     */
    public boolean checkIsDownloaded(String bookCode, int downloadZipMode) {
        // Looks for the Iphone1334 folder first and falls back to Iphone2208 without checking that
        // it exists. For example, root /files/quanozo and code B1 give
        // /files/quanozo/B1/Iphone1334.
        File bookFileDir = new File(rootPath + File.separator + bookCode + File.separator + "Iphone1334");
        if (!bookFileDir.exists()) {
            bookFileDir = new File(rootPath + File.separator + bookCode + File.separator + "Iphone2208");
        }

        // The folder layout counts as downloaded only when index.json, page/page1 and md5.json all
        // exist.
        if (downloadZipMode == 0) {// 文件夹模式
            // 检查index.json文件是否存在
            File jsonFile = new File(bookFileDir, "index.json");
            // 检查页面文件夹是否存在
            File pageFilesDir = new File(bookFileDir, "page" + File.separator + "page1");
            // 检查md5.json文件是否存在
            File md5JsonFile = new File(bookFileDir, "md5.json");
            return jsonFile.exists() && pageFilesDir.exists() && md5JsonFile.exists();
        } else {// 压缩包模式
            // 检查压缩包是否存在
            File bookZipFile = new File(rootPath, bookCode + ".zip");
            File json = new File(bookFileDir, "json.txt");
            // The zip layout accepts either an unpacked json.txt or the archive
            // rootPath/<code>.zip.
            return json.exists() || bookZipFile.exists();
        }
    }

    /**
     * 解压电子书
     *
     * @param activity     activity 上下文
     * @param srcPath      压缩包文件路径
     * @param compressKey  压缩密钥
     * @param listener     解压监听
     */
    public void decompressionQuanoZo(final Activity activity, final String srcPath, final String compressKey, final IDecompressionListener listener) {
        // Runs on an IO thread. Each outcome is posted to the main handler, and nothing is
        // reported when listener is null.
        ThreadUtils.runOnIoThread(() -> decompressBook(activity, srcPath, compressKey, listener));
    }

    private void decompressBook(Activity activity, String srcPath,
                                String compressKey, IDecompressionListener listener) {

        // Empty arguments fail with 1030 and a missing archive with 1031, both before the library
        // is touched.
        if (activity == null || TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(compressKey)) {
            if (listener != null)
                mainHandler.post(() -> notifyParamError(listener, compressKey));
            return;
        }

        if (!new File(srcPath).exists()) {
            if (listener != null)
                mainHandler.post(() -> notifyPackageMissing(listener, compressKey, srcPath));
            return;
        }

        // 解压
        QuanoZoViewer.initLib(activity);
        QuanoZoViewer.initJNI(activity, activity.getAssets());
        // The library is set up for this call and released right after, whatever the result. ret 0
        // means success; any other value gives 1032.
        int ret = QuanoZoViewer.decompressFile(srcPath, compressKey);
        ReaderUtils.logD("EllaReaderApi", "decompression ret=" + ret);

        ReaderUtils.releaseViewer();
        if (listener == null) return;
        if (ret == 0) {
            // 解压成功
            String bookPath = srcPath.substring(0, srcPath.lastIndexOf("."));
            ReaderUtils.logD("EllaReaderApi", "decompression dest=" + bookPath
                    + ",file exist=" + new File(bookPath).exists());
            mainHandler.post(() -> notifyDecompressSuccess(listener, compressKey, srcPath, bookPath));
        } else {
            // 解压失败
            mainHandler.post(() -> notifyDecompressError(listener, compressKey));
        }
    }

    private static void notifyParamError(IDecompressionListener listener, String compressKey) {
        // 参数错误
        listener.onFail(compressKey, "参数错误,context/srcPath/compressKey不能为空", 1030);
    }

    private static void notifyPackageMissing(IDecompressionListener listener, String compressKey, String srcPath) {
        // 压缩包不存在
        listener.onFail(compressKey, "压缩包[" + srcPath + "]不存在", 1031);
    }

    private static void notifyDecompressError(IDecompressionListener listener, String compressKey) {
        // 解压失败
        listener.onFail(compressKey, "解压缩出错", 1032);
    }

    private static void notifyDecompressSuccess(IDecompressionListener listener, String compressKey, String srcPath, String bookPath) {
        // 解压成功
        listener.onSuccess(compressKey, srcPath, new File(bookPath));
    }

    /**
     * 获取应用上下文
     *
     * @return Application Context
     */
    public Context getApplicationContext() {

        // Set only by init, so a caller gets a RuntimeException instead of a null context.
        if (appContext == null) {
            throw new RuntimeException("please init sdk first!");
        }

        return appContext;
    }

    /**
     * 获取自定义服务器域名url
     */
    public String getCustomDomainUrl() {
        return customDomainUrl;
    }

    /**
     * 获取设备号
     */
    public String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    /**
     * 获取是否下载压缩包，1：下载压缩包（默认）
     */
    public byte getDownloadZipMode() {
        return downloadZipMode;
    }

    /**
     * 获得启动 Logo 的路径
     *
     * @return 启动 Logo 的路径，如果未设置启动 Logo 则返回null
     */
    public String getLaunchPath() {
        // Null until setLaunchLogoPath is called with a non-empty path.
        return launchLogoPath;
    }

    /**
     * 获取绘本服务器链接模式
     */
    public int getLinkMode() {
        return linkMode;
    }

    /**
     * 获取绘本文件路径
     *
     * @return 绘本文件路径
     */
    public File getRootPath() {
        return rootPath;
    }

    /**
     * 获取此sdk的版本号
     *
     * @return sdk版本号
     */
    public String getSdkVersion() {
        return "2.1.0";
    }

    /**
     * 初始化sdk
     *
     * @param context application context或activity context
     */
    public void init(Context context) {
        if (context != null) {
            // Keeps only the application context, so the singleton holds no activity.
            appContext = context.getApplicationContext();
        } else {
            throw new IllegalArgumentException("EllaReaderApi init error: context should not be null");
        }

        // A root chosen with setRootPath before init is kept and created with mkdirs when missing;
        // startDownload and startReader throw until initialized is set below.
        if (rootPath == null) {
            // 设置默认电子书路径
            rootPath = new File(appContext.getFilesDir(), "quanozo");
        }

        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        initialized = true;
    }

    /**
     * 刷新阅读界面
     *
     * @param bookCode 绘本code
     */
    public void refreshReader(String bookCode) {
        ReaderUtils.refreshReader(bookCode);
    }

    /**
     * 请求租借绘本
     */
    @Deprecated
    public void requestOrder(Activity activity, String bookCode, String sign, IRequestListener listener) {
        // Runs on the main handler; OrderRequestTask moves the network work to an IO thread.
        mainHandler.post(new OrderRequestTask(this, listener, bookCode, activity, sign));
    }

    /**
     * 设置自定义服务器域名url
     * @param customDomainUrl
     * @return
     */
    public EllaReaderApi setCustomDomainUrl(String customDomainUrl) {
        this.customDomainUrl = customDomainUrl;
        return this;
    }

    /**
     * 设置是否下载压缩包，0：不下载，1：下载压缩包（默认）
     */
    public EllaReaderApi setDownloadZipMode(int downloadZipMode) {
        // Stored as a byte, so values are truncated: 257 becomes 1 and 256 becomes 0.
        this.downloadZipMode = (byte) downloadZipMode;
        return this;
    }

    /**
     * 设置启动Logo的路径，默认没有
     *
     * @param path Logo路径
     */
    public EllaReaderApi setLaunchLogoPath(String path, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // An empty path leaves the previous logo and background unchanged.
        if (TextUtils.isEmpty(path)) {
            return this;
        }

        // 只有设置了Logo路径才设置启动背景
        launchBackground = new LaunchBackground(paddingLeft, paddingTop, paddingRight, paddingBottom);
        launchLogoPath = path;
        return this;
    }

    /**
     * 设置绘本服务器链接模式
     *
     * @param linkMode 链接模式
     */
    public EllaReaderApi setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        return this;
    }

    /**
     * 设置绘本存储路径
     */
    public EllaReaderApi setRootPath(String rootPathStr) {
        // Empty input keeps the current root.
        if (TextUtils.isEmpty(rootPathStr)) {
            return this;
        }

        File newRootPath = new File(rootPathStr);
        if (!newRootPath.exists()) {
            newRootPath.mkdirs();
        }
        this.rootPath = newRootPath;
        return this;
    }

    /**
     * 下载绘本
     *
     * @param activity activity 上下文
     * @param bookCode 绘本code
     * @param sign     绘本sign
     * @param listener 下载监听
     */
    public void startDownload(final Activity activity, String bookCode, String sign, IDownloadListener listener) {
        // Work runs on the UI thread. Each refusal below reports through the main handler and
        // returns, leaving the flags untouched.
        ThreadUtils.runOnUiThread(() -> startDownloadTask(bookCode, listener, sign, activity));
    }

    private void startDownloadTask(String bookCode, IDownloadListener listener, String sign, Activity activity) {
        if (!initialized) throw new RuntimeException("please init sdk first!");
        // 如果图书已经下载，则回调成功
        if (checkIsDownloaded(bookCode, downloadZipMode)) {
            mainHandler.post( () -> notifyDownloadFinished(listener, bookCode));
            ReaderUtils.logE(TAG, "this book is download already");
            return;
        }

        if (TextUtils.isEmpty(bookCode)
                || TextUtils.isEmpty(sign)) {
            // 图书code和sign不能为空
            mainHandler.post(() -> notifyDownloadParamError(listener, bookCode));
            ReaderUtils.logE(TAG, "bookCode, sign should not be null");
            return;
        }

        // Refusal order: an active download gives 1026, then a pending request gives 1012.
        if (downloading) {
            // 标识正在下载
            mainHandler.post( () -> notifyDownloadBusy(listener, bookCode));
            ReaderUtils.logE(TAG, "book is being downloaded");
            return;
        }

        if (requestInProgress) {
            ThreadUtils.runOnUiThread(() -> notifyDownloadInProgress(listener, bookCode));
            return;
        }

        // 设置下载标识
        downloading = true;
        requestInProgress = true;
        BookDownloader bookDownloader = BookDownloader.getInstance();
        // 设置待下载图书bookCode，和下载监听
        bookDownloader.setTask(bookCode, listener);

        // 启动绘本播放界面并下载资源
        Bundle bundle = buildLaunchBundle(appContext, bookCode, rootPath, sign,
                true, 0, 0);
        ReaderUtils.startReaderActivity(activity, bookDownloader, bundle);
    }

    private static void notifyDownloadParamError(IDownloadListener listener, String bookCode) {
        // bookCode和sign不能为空
        listener.onError(bookCode, 1023,
                "bookCode and sign should not be null");
    }

    private static void notifyDownloadBusy(IDownloadListener listener, String bookCode) {
        // 下载繁忙
        listener.onError(bookCode, 1026,
                "book is being downloaded");
    }

    private static void notifyDownloadFinished(IDownloadListener listener, String bookCode) {
        // 下载完成
        listener.onFinish(bookCode);
    }

    private static void notifyDownloadInProgress(IDownloadListener listener, String bookCode) {
        listener.onError(bookCode, 1012, "The request is in progress,please try again later");
        ReaderUtils.logE("EllaReaderApi", "The request is in progress,please try again later");
    }

    /**
     * 开始阅读绘本
     *
     * @param activity   activity 上下文
     * @param bookCode   绘本code
     * @param sign       绘本sign
     * @param playMode   播放方式
     * @param startPage  开始页码，默认1
     * @param readReadyListener 阅读回调，阅读准备就绪
     */
    public void startReader(Activity activity, String bookCode, String sign, int playMode, int startPage,
            IEllaReaderUse readReadyListener) {
        // Checks run on a worker thread; errors and the launch itself go back to the UI thread.
        ThreadUtils.runOnWorkerThread(() -> openReader(readReadyListener, activity, bookCode, sign, playMode, startPage));
    }

    private void openReader(IEllaReaderUse readReadyListener, Activity activity,
            String bookCode, String sign, int playMode, int startPage) {
        if (!initialized) {
            throw new RuntimeException("please init sdk first!");
        }

        // Without a listener nothing can be reported, so the call only logs and returns.
        if (readReadyListener == null) {
            Log.e("EllaReaderApi", "IEllaReaderUse should not be null");
            ReaderUtils.logE(TAG, "IEllaReaderUse should not be null");
            return;
        }

        if (activity == null) {
            ThreadUtils.runOnUiThread(() -> notifyContextError(readReadyListener));
            return;
        }

        if (TextUtils.isEmpty(bookCode)) {
            ThreadUtils.runOnUiThread(() -> notifyBookCodeError(readReadyListener));
            return;
        }

        if (TextUtils.isEmpty(sign)) {
            ThreadUtils.runOnUiThread( () -> notifySignError(readReadyListener));
            return;
        }

        //本地文件是否已经下载
        if (!checkIsDownloaded(bookCode, downloadZipMode)) {
            ThreadUtils.runOnUiThread(() -> notifyBookNotDownloaded(readReadyListener, bookCode));
            return;
        }

        // 避免手抖狂点
        long now = System.currentTimeMillis();
        // One-second debounce: a call at 1000 ms followed by one at 1600 ms is refused with 1047.
        // The refusal does not move lastStartTime, so a call at 2100 ms passes.
        if (now - lastStartTime < 1000) {
            ThreadUtils.runOnUiThread(() -> notifyStartTooFrequent(readReadyListener));
            return;
        }
        lastStartTime = now;

        // An open reader gives 1042, the same code as a missing activity, code or sign.
        if (readerActive) {
            ThreadUtils.runOnUiThread(() -> notifyReaderAlreadyActive(readReadyListener));
            return;
        }

        // Any download is stopped first, but its flag reset is posted 490 ms later. A request flag
        // set by that download is therefore normally still set at the check below, and the call
        // reports 1012.
        BookDownloader.getInstance().stopDownload();
        if (requestInProgress) {
            ThreadUtils.runOnUiThread(() -> notifyRequestInProgress(readReadyListener));
            return;
        }

        EllaLogFileUtils.print2File(TAG, EllaLogFileUtils.DEVICE_INFO); // 打印设备信息

        String msg = "EllaReaderActivity start Read...";
        EllaLogFileUtils.print2File(TAG, msg);
        ReaderUtils.logD(TAG, msg);
        // 启动绘本播放界面
        ThreadUtils.runOnUiThread(() -> launchReader(bookCode, sign, playMode, startPage, activity, readReadyListener));
    }

    private static void notifyContextError(IEllaReaderUse readReadyListener) {
        readReadyListener.onError(1042, "context should not be null");
        ReaderUtils.logE(TAG, "context should not be null");
    }

    private static void notifyBookCodeError(IEllaReaderUse readReadyListener) {
        readReadyListener.onError(1042, "bookCode should not be null");
        ReaderUtils.logE(TAG, "bookCode should not be null");
    }

    private static void notifySignError(IEllaReaderUse readReadyListener) {
        readReadyListener.onError(1042, "sign should not be null");
        ReaderUtils.logE(TAG, "sign should not be null");
    }

    private static void notifyBookNotDownloaded(IEllaReaderUse readReadyListener, String bookCode) {
        new String(new byte[0]);
        readReadyListener.onError(1043, "the book:[" + bookCode + "] is not download, please download first");
        ReaderUtils.logE(TAG, "the book:[" + bookCode + "] is not download, please download first");
    }

    private static void notifyStartTooFrequent(IEllaReaderUse readReadyListener) {
        String msg = "EllaReaderActivity start interval time too short";
        readReadyListener.onError(1047, msg);
        ReaderUtils.logE(TAG, msg);
    }

    private static void notifyReaderAlreadyActive(IEllaReaderUse readReadyListener) {
        String msg = "EllaReaderActivity is active, should exit first...";
        readReadyListener.onError(1042, msg);
        ReaderUtils.logE(TAG, msg);
    }

    private static void notifyRequestInProgress(IEllaReaderUse readReadyListener) {
        readReadyListener.onError(1012, "The request is in progress,please try again later");
        ReaderUtils.logE(TAG, "The request is in progress,please try again later");
    }

    // 启动 EllaReaderActivity
    private void launchReader(String bookCode, String sign, int playMode, int startPage, Activity activity, IEllaReaderUse readReadyListener) {
        // Marks a request in progress, so downloads and rent requests report 1012 until
        // setRequestInProgress(false) runs.
        requestInProgress = true;

        Bundle bundle = buildLaunchBundle(appContext, bookCode, rootPath, sign,
                false, playMode, startPage);
        // 设置阅读界面监听回调
        ReaderCallback.getInstance().prepare(activity, readReadyListener, bundle);
        // 启动阅读界面
        ReaderUtils.startReaderActivity(activity, ReaderCallback.getInstance(), bundle);
    }

    private Bundle buildLaunchBundle(Context context, String bookCode, File rootPath, String
            sign, boolean showHud, int playMode, int startPage) {
        // A zero ratio from the book, or any download launch, falls back to the screen ratio.
        float aspectRatio = ReaderUtils.getBookAspectRatio(bookCode, rootPath);

        if (aspectRatio == 0 || showHud) {
            aspectRatio = ReaderUtils.getScreenAspectRatio();
        }

        Bundle bundle = new Bundle();
        bundle.putString("bookPath", new File(rootPath, bookCode).getAbsolutePath());
        // Only playMode 514 maps to byte 1; the default 513 and all other values map to 0.
        bundle.putByte("bookPlayMode", playMode == 514 ? (byte) 1 : 0);
        bundle.putString("launchLogoPath", launchLogoPath); // 启动Logo
        bundle.putSerializable("launchBackGroundColor",launchBackground); // 启动背景
        bundle.putString("bookCode", bookCode);
        bundle.putInt("page", startPage);
        float memory = ReaderUtils.getMemorySize();
        bundle.putFloat("memorySize", memory);
        int[] size = ReaderUtils.getScreenSize();
        bundle.putInt("width", size[0]);
        bundle.putInt("height", size[1]);
        bundle.putFloat("aspectRatio", aspectRatio);
        bundle.putString("resolutionPolicy", ReaderUtils.getResolutionPolicy(aspectRatio));
        bundle.putByte("preloadMode", (byte) 0);
        bundle.putInt("linkMode", linkMode); // 服务器链接模式
        bundle.putByte("downloadZipMode", downloadZipMode); // 是否下载zip
        // userInfo is a small JSON text holding the package name and app signature.
        bundle.putString("userInfo", String.format("{\"appPackage\":\"%s\", \"appSign\":\"%s\"}", context.getPackageName(), ReaderUtils.getAppSign()));
        bundle.putString("sign", sign);
        //设置自定义服务器域名
        bundle.putString("downloadDomainUrl", customDomainUrl);
        return bundle;
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        // Delegates to BookDownloader, which stops an active download or, before any progress,
        // only notifies and drops the pending listener.
        BookDownloader bookDownloader = BookDownloader.getInstance();
        bookDownloader.stopDownload();
    }

    /**
     * Serializable so buildLaunchBundle can store it with putSerializable; it holds the four logo
     * paddings.
     */
    static class LaunchBackground implements Serializable {

        public float paddingLeft;
        public float paddingTop;
        public float paddingRight;
        public float paddingBottom;

        public LaunchBackground(float l, float t, float r, float b) {
            paddingLeft = l;
            paddingTop = t;
            paddingRight = r;
            paddingBottom = b;
        }
    }

    /**
     * Returns two encodings of the same four fields: index 0 is a JSON object and index 1 is
     * key=value pairs joined by &. Returns null on JSONException, which the response task treats
     * as a failed request.
     */
    private String[] buildOrderRequest(Context context, String sign) {
        try {
            String appPackage = context.getPackageName(); // 包名
            String appSign = ReaderUtils.getAppSign(); // 签名
            String deviceId = DeviceUtils.getDeviceId(context); // 设备号
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appPackage", appPackage);
            jsonObject.put("appSign", appSign);
            jsonObject.put("deviceCode", deviceId);
            jsonObject.put("sign", sign);

            // 1. jsonString
            // 2. urlEncodeString
            String[] params = new String[2];
            params[0] = jsonObject.toString();
            params[1] = String.format("appPackage=%s&appSign=%s&deviceCode=%s&sign=%s", appPackage, appSign, deviceId, sign);
            return params;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class SingletonHolder {
        private static final EllaReaderApi INSTANCE = new EllaReaderApi();
    }

    /**
     * Carries one rent request from the main handler, where the busy check happens, to
     * OrderResponseTask on an IO thread.
     */
    private static class OrderRequestTask implements Runnable {

        final EllaReaderApi api;
        final IRequestListener listener;
        final String bookCode;
        final Activity activity;
        final String sign;

        OrderRequestTask(EllaReaderApi api, IRequestListener listener, String bookCode, Activity activity, String sign) {
            this.api = api;
            this.listener = listener;
            this.bookCode = bookCode;
            this.activity = activity;
            this.sign = sign;
        }

        @Override
        public void run() {
            // Stops any download first; if the request flag is still set at that moment, the call
            // fails with code "1012".
            BookDownloader.getInstance().stopDownload();
            if (api.requestInProgress) {
                ThreadUtils.runOnUiThread(() -> notifyRequestInProgress(listener, bookCode));
                return;
            }

            // Claimed on the main thread before the IO work starts, so a second request posted
            // meanwhile is refused.
            api.requestInProgress = true;
            ThreadUtils.runOnIoThread(new OrderResponseTask(this));
        }

        private static void notifyRequestInProgress(IRequestListener listener, String bookCode) {
            listener.onError(bookCode, String.valueOf(1012), "The request is in progress,please try again later");
            ReaderUtils.logE("EllaReaderApi", "The request is in progress,please try again later");
        }

        private static class OrderResponseTask implements Runnable {

            final OrderRequestTask requestTask;

            OrderResponseTask(OrderRequestTask requestTask) {
                this.requestTask = requestTask;
            }

            @Override
            public void run() {
                String[] params = requestTask.api.buildOrderRequest(requestTask.activity, requestTask.sign);

                // When params is null, the flag is cleared and the listener is not called.
                if (params == null) {
                    ReaderUtils.logE("EllaReaderApi", "request order failed, sign=" + requestTask.sign);
                    requestTask.api.setRequestInProgress(false);
                    return;
                }

                requestTask.api.requestInProgress = true;
                QuanoZoViewer.initLib(requestTask.activity);
                QuanoZoViewer.initJNI(requestTask.activity, requestTask.activity.getAssets());
                // 设置请求的服务器地址
                QuanoZoViewer.setServerMode(requestTask.api.linkMode);
                // Sends both encodings with the server mode from linkMode. The viewer is released
                // and the flag cleared before any listener call.
                String response = QuanoZoViewer.onPostHttpsRequest("/rest/api/service/cloudorder/order/rent/book", params[0], params[1]);
                ReaderUtils.releaseViewer();
                EllaReaderApi.getInstance().setRequestInProgress(false);

                if (requestTask.listener == null) return;
                // Only a non-empty body starting with "{" is parsed. Status "1" succeeds, and code
                // "40001005" is also reported as success, so {"status":"0","code":"40001005"}
                // calls onSuccess. Other codes pass the server code and message to onError, while
                // unparsable or non-JSON bodies give "1010" with the raw response.
                if (!TextUtils.isEmpty(response) && response.startsWith("{")) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.optString("status");// 1：成功
                        String code = json.optString("code");
                        String message = json.optString("message");
                        if (TextUtils.equals("1", status)) {
                            requestTask.api.mainHandler.post( () -> notifyOrderSuccess(requestTask.listener, requestTask.bookCode));
                        } else {
                            if (TextUtils.equals("40001005", code)) {
                                // 40001005 按成功处理
                                requestTask.api.mainHandler.post( () -> notifyOrderAlreadyRented(requestTask.listener, requestTask.bookCode));
                            } else {
                                requestTask.api.mainHandler.post( () -> notifyOrderFailed(requestTask.listener, requestTask.bookCode, code, message));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        requestTask.api.mainHandler.post( () -> notifyOrderParseError(requestTask.listener, requestTask.bookCode, response));
                    }
                } else requestTask.api.mainHandler.post( () -> notifyOrderInvalidResponse(requestTask.listener, requestTask.bookCode, response));
            }

            private static void notifyOrderSuccess(IRequestListener listener, String bookCode) {
                listener.onSuccess(bookCode);// 成功
            }

            private static void notifyOrderAlreadyRented(IRequestListener listener, String bookCode) {
                listener.onSuccess(bookCode);// 40001005
            }

            private static void notifyOrderFailed(IRequestListener listener, String bookCode, String code, String message) {
                listener.onError(bookCode, code, message);// 失败
            }

            private static void notifyOrderParseError(IRequestListener listener, String bookCode, String response) {
                listener.onError(bookCode, String.valueOf(1010), response);
            }

            private static void notifyOrderInvalidResponse(IRequestListener listener, String bookCode, String response) {
                listener.onError(bookCode, String.valueOf(1010), response);
            }
        }
    }

    /**
     * 阅读绘本
     *
     * @param activity          activity 上下文
     * @param bookCode          绘本code
     * @param sign              绘本sign
     * @param playMode          播放方式
     * @param readReadyListener 阅读回调，阅读准备就绪
     */
    public void startReader(Activity activity, String bookCode, String sign,
            int playMode, IEllaReaderUse readReadyListener) {
        // Same as the full overload with startPage 1.
        startReader(activity, bookCode, sign, playMode, 1, readReadyListener);
    }

    /**
     * 阅读绘本，使用默认播放方式
     *
     * @param activity          activity上下文
     * @param bookCode          绘本code
     * @param sign              绘本sign
     * @param readReadyListener 阅读回调，阅读准备就绪
     */
    public void startReader(Activity activity, String bookCode,
            String sign, IEllaReaderUse readReadyListener) {
        // Uses playMode 513, which buildLaunchBundle maps to byte 0, and start page 1.
        startReader(activity, bookCode, sign, 513, 1, readReadyListener);
    }
}
