/*
 * Shows the web page named by the intent's "url" extra under a title bar labelled with the "title"
 * extra, and the bar's left button closes the screen. onCreate configures the WebView for
 * JavaScript, DOM storage, zoom and no caching, then loads the url. The WebViewClient decides link
 * handling only below Android O. On O and later it returns false, leaving every navigation to the
 * WebView.
 */
package dorlevel.tongbuxue.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity {
    @ViewInject(R.id.title_bar)
    private TitleBarView title_bar;
    @ViewInject(R.id.web)
    private WebView web;
    @ViewInject(R.id.view)
    private View view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initBarWithView(view);
        Intent intent = getIntent();
        // Either extra may be absent, which yields null for the title and for the url passed to
        // loadUrl.
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        title_bar.setTitle(title);
        title_bar.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            // The right button has no action here.
            @Override
            public void rightClick() {

            }
        });
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode fits a desktop-width page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load bypasses the cache and fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // 打开的网页时hitTestResult 不为null
                    if (view.getHitTestResult() != null) {
                        return false;
                    }
                    try {
                        // 判断url的样式
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                        } else {
                            return true;
                        }
                        // http/https 链接在当前WebView中加载
                        view.loadUrl(url);
                        return true;

                    } catch (Exception e) {
                        // A failure, such as a null url making startsWith throw, falls back to
                        // default WebView handling.
                        return false;
                    }
                }
                return false;
            }
        });
        web.loadUrl(url);
    }
}
