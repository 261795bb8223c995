/*
 * Sets up a WebView to run JavaScript and DOM storage, zoom without on-screen controls, use a wide
 * viewport and skip the HTTP cache. It then installs a WebViewClient that shows the host
 * activity's loading indicator when a page starts and dismisses it with a delay when the page
 * finishes. Both hooks cast the stored Context to BaseActivity, so the manager must be built with
 * a BaseActivity. The optional OnWebLoadCallBackListener is read only when a page finishes, so it
 * may be set before or after webSettings runs.
 */
package dorlevel.tongbuxue.ui.ModuleShuaTi;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;

public class WebSettingsManager {
    private Context context;

    public WebSettingsManager(Context context) {
        this.context = context;
    }

    public void webSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 开启JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 不启用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // Together with setLoadWithOverviewMode, a wide viewport lets pages use the width from
        // their viewport meta tag, and otherwise zooms out so the content fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // 使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // 设置地理定位支持
        webSettings.setGeolocationEnabled(true);
        // 插件按需加载
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //覆盖url地址，不启动第三方浏览器
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The cast in this method throws ClassCastException if the context passed to the
                // constructor is not a BaseActivity.
                LogUtil.d("LogUtil","-------------------------------onPageStarted");
                ((BaseActivity)context).showLoading();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("LogUtil","-------------------------------onPageFinished");
                ((BaseActivity)context).dismissLoadingDelay();
                // A null check means callers need not register a listener. Because the field is
                // read at this point, a listener set after webSettings still receives the call.
                if (onWebLoadCallBackListener!=null){
                    onWebLoadCallBackListener.onPageFinished();
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Only logs; it has no effect on the loading indicator.
                LogUtil.d("LogUtil","-------------------------------onPageCommitVisible");
            }

        });
    }

    private OnWebLoadCallBackListener onWebLoadCallBackListener;
    public void setOnWebLoadCallBackListener(OnWebLoadCallBackListener onWebLoadCallBackListener){
        this.onWebLoadCallBackListener = onWebLoadCallBackListener;
    }
    /**
     * Single hook, called after the loading indicator's delayed dismissal has been requested for a
     * finished page.
     */
    public interface OnWebLoadCallBackListener {
        //页面加载完成
        void onPageFinished();
    }



}
