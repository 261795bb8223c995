/*
 * Receives download events from the viewer as a BookViewerCallback and turns them into
 * IDownloadListener calls on the main thread. EllaReaderApi stores the book code and listener with
 * setTask before launching the viewer. Progress marks the download active. The finish, error,
 * permission-failure and stop paths each schedule a flag reset at 490 ms and the listener call at
 * 500 ms on one main-looper handler, so the SDK flags are already cleared when the listener runs.
 * finishTask then drops the listener and book code, ending the cycle.
 */
package com.quanozo.saassdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.quanozo.BookViewerCallback;
import cn.quanozo.QuanoZoViewer;

/**
 * 绘本下载处理者
 */
class BookDownloader implements BookViewerCallback {

    /**
     * All delayed work shares this one main-looper queue, so a reset posted at 490 ms runs before
     * a notification posted right after it at 500 ms.
     */
    private final Handler handler; // 主线程 handler
    String bookCode; // 下载中的图书code
    IDownloadListener listener; // 绘本下载监听
    /**
     * Set only by onBookDownloadProgress and cleared by resetDownloadFlags. It is volatile because
     * viewer callbacks write it while stopDownload reads it from whichever thread calls it.
     */
    private static volatile boolean downloadActive; // 下载中标识

    private BookDownloader() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * EllaReaderApi uses this same object for setTask and as the viewer callback, so both see one
     * task.
     */
    static BookDownloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 结束下载，重置标识
     */
    void stopDownloadAsync() {
        // Flags clear at 490 ms, before the 500 ms pause callback, so a listener that retries from
        // onError is not refused as busy.
        resetFlagsDelayed( );
        handler.postDelayed( this::notifyDownloadPaused, 500); // 延时回调
    }

    /**
     * 下载暂停
     */
    private void notifyDownloadPaused() {
        if (listener != null) {
            // getInstance() is this object, so the pause is reported as 1022 under the current
            // task's code.
            listener.onError(getInstance( ).bookCode, 1022, "下载已暂停");
        }
        // Not finished, so the viewer is released as well as the listener.
        finishTask(false);
    }

    /**
     * 重置下载中标识
     */
    private static void resetDownloadFlags() {
        // Clears this class's flag and the API flags that startDownloadTask checks before refusing
        // new work with 1026 or 1012.
        downloadActive = false; // 标识不在下载图书
        EllaReaderApi.getInstance().setDownloading(false); // 标识不在下载
        EllaReaderApi.getInstance().setRequestInProgress(false);
    }

    /**
     * 未在下载时，通知暂停并释放listener
     */
    private void clearListenerOnPause() {
        // Reached when no progress has arrived yet. It reports 1022 and drops the listener,
        // without releasing the viewer or resetting the SDK flags.
        if (listener != null) {
            listener.onError(getInstance( ).bookCode, 1022, "下载已暂停");
        }
        listener = null;
    }

    /**
     * 设置下载书籍id和监听
     */
    void setTask(String bookCode, IDownloadListener listener) {
        // Overwrites any previous task, so events arriving afterwards are reported under the new
        // code.
        this.bookCode = bookCode;
        this.listener = listener;
    }

    /**
     * 一个下载周期结束，释放资源准备下一次下载
     *
     * @param finished 是否下载完成，未完成时释放阅读器资源
     */
    void finishTask(boolean finished) {
        // Only on failure or pause is the viewer released here.
        if (!finished)
            ReaderUtils.releaseViewer();
        listener = null;
        bookCode = null;
    }

    /**
     * 停止下载
     */
    void stopDownload() {
        // downloadActive turns true only after the first progress event, so a stop before that
        // skips the viewer stop and only notifies the listener.
        if (downloadActive) {
            try {
                QuanoZoViewer.stopDownload( );
                stopDownloadAsync();
            } catch (Throwable t) {
                finishTask(false);
                ReaderUtils.logE("stopDownload", t.getMessage());
            }
        } else handler.post( this::clearListenerOnPause );
    }

    /**
     * 结束下载后，延时重置标识
     */
    void resetFlagsDelayed() {
        // 490 ms is just under the 500 ms used for listener callbacks, so the reset runs first on
        // the shared handler.
        handler.postDelayed( BookDownloader::resetDownloadFlags, 490);
    }

    @Override
    public void bookPageButtonVisible(boolean b) {

    }

    @Override
    public View getHudView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void isViewerReady(boolean b) {

    }

    /**
     * 书籍下载完成，延时通知下载结果
     */
    @Override
    public void onBookDownloadFinish() {
        ReaderUtils.logD("TAG", "download finish");
        resetFlagsDelayed(); // 重置下载标识
        // Reports success with the stored code, then finishTask(true) clears the listener and code
        // without releasing the viewer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(bookCode);
                }
                // 释放监听
                finishTask(true);
            }
        }, 500); // 延时回调
    }

    /**
     * 下载进度回调
     */
    @Override
    public void onBookDownloadProgress(final float progress) {
        ReaderUtils.logD("TAG", "download progress:" + progress);
        // Marks the download active on the first progress event, which lets stopDownload call the
        // viewer's stop.
        downloadActive = true; // 下载标识
        // 回到主线
        handler.post(new Runnable() { // 进度立即回显
            @Override
            public void run() {
                if (listener != null)
                    listener.onProgress(bookCode, progress);
            }
        });
    }

    @Override
    public void onBookEnd() {

    }

    @Override
    public void onClassModeEnd() {

    }

    @Override
    public void onClassModeResult(String[] strings) {

    }

    @Override
    public void onControllDeaconPlay() {

    }

    @Override
    public void onMemoryOverflow() {

    }

    @Override
    public void onPageStateNotice(int index, int state) {

    }

    /**
     * 绘本sdk状态回调
     *
     * 状态码： 8 书籍下载失败 9 获取签名密钥失败 10 流量订单失败
     *
     * @param state
     */
    @Override
    public void onStateCodeNotice(int state) {
        ReaderUtils.logD("EllaReaderDownload", "onStateCodeNotice, state=" + state);
        String errMsg = "书籍下载失败";
        int errorCode = 1020;
        // Only codes 8, 9 and 10 are reported. For example, state 9 yields error 1024 with its
        // message, while state 5 returns without touching flags or listener.
        switch (state) {
            case 8: // 书籍下载失败
                break;
            case 9: // 获取签名密钥失败
                errMsg = "获取签名密钥失败";
                errorCode = 1024;
                break;
            case 10: // 流量订单失败
                errMsg = "流量订单失败";
                errorCode = 1025;
                break;
            default: // 其它状态码不处理
                return;
        }

        // 回到主线错误回调
        notifyDownloadError(errorCode, errMsg);
    }

    /**
     * Shared error path: flags reset at 490 ms, onError at 500 ms, then finishTask(false) releases
     * the viewer and drops the listener.
     */
    private void notifyDownloadError(final int errCode, final String errMsg) {
        resetFlagsDelayed(); // 重置下载标识
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(bookCode, errCode, errMsg);
                }
                finishTask(false);
            }
        }, 500); // 延时回调
    }

    @Override
    public void onSubtitleDeacon(String s) {

    }

    @Override
    public void onSubtitleSelect(Object[] objects) {

    }

    @Override
    public void onSubtitleSplit(int i, int i1, Object[] objects, String s) {

    }

    @Override
    public void onTipsEnable(boolean b) {

    }

    @Override
    public void onTipsShow(boolean b) {

    }

    @Override
    public void onViewerNotice(int i) {

    }

    /**
     * 读取权限状态回调：11-开始下载，12-读取权限错误
     *
     * @param state
     * @param message
     */
    @Override
    public void onViewerReadPermissionNotice(int state, String message) {
        ReaderUtils.logD("MainActivity", "type=" + state + " onViewerReadPermissionNotice: " + message);
        // State 11 posts onStart and then starts the viewer download right away on the calling
        // thread. State 12 fails the task, and any other state is ignored.
        if (state == 11) {
            // 开始下载
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart(bookCode);
                    }
                }
            });
            // 开始下载
            QuanoZoViewer.startDownload();
        } else if (state == 12) {
            resetFlagsDelayed(); // 重置下载标识
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // The exact text "联网超时" is passed through unchanged as 1020. Any other
                        // message becomes 1021 with the parsed text, or with the raw text when
                        // parsing gives an empty result.
                        String errMessage = ReaderUtils.parseErrorMessage(message);
                        // 网络超时处理
                        if (TextUtils.equals(message, "联网超时")) {
                            listener.onError(bookCode, 1020, message);
                        } else {
                            listener.onError(bookCode, 1021,
                                    TextUtils.isEmpty(errMessage) ? message : errMessage);
                        }
                    }
                    finishTask(false);
                }
            }, 500); // 延时回调
        }
    }

    /**
     * Holder class, so INSTANCE is built on the first getInstance call and class initialization
     * makes that happen once.
     */
    private static class SingletonHolder {
        private static final BookDownloader INSTANCE = new BookDownloader();
    }
}
