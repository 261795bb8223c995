/*
 * Hosts an exercise web page for one textbook chapter and lets that page close the screen. The
 * caller passes ids through launch. onCreate reads them, configures the WebView, and builds the
 * page address from the host, user token and ids. It then registers a JavaScript bridge, loads the
 * page, and posts the same textbook and chapter to a separate API whose decrypted reply is only
 * logged.
 */
package dorlevel.tongbuxue.ui.ModuleShuaTi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityWebAnswerQuestionsBinding;
import dorlevel.tongbuxue.http.AESTools;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 练习题webView页面
 */
public class WebAnswerQuestionsActivity extends BaseActivity {

    private ActivityWebAnswerQuestionsBinding binding;
    private String textbookId;
    private int catalogId;
    private String sessionId;
    private JsCallNative jsCallNative;

    /**
     * Two hosts are kept. onCreate picks the first when Api.BASE_URL contains the test host and
     * the second otherwise, then appends urlEnd, which ends at the userkey parameter that receives
     * the token.
     */
    private String urlTest = "https://dev.learnapp.example/";
    private String urlRelease = "https://www.learnapp.example/";
    private String urlEnd = "webview/tingxie/#/pages/takeTest/index?userkey=";
    private String url = "";

    public static void launch(Context context, String textbookId, int catalogId, String sessionId) {
        Intent intent = new Intent(context, WebAnswerQuestionsActivity.class);
        intent.putExtra("textbookId", textbookId);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("sessionId", sessionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebAnswerQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        Intent intent = getIntent();
        textbookId = intent.getStringExtra("textbookId");
        // A missing catalogId extra reads as -1 and is sent unchanged in both the page address and
        // the request.
        catalogId = intent.getIntExtra("catalogId", -1);
        sessionId = intent.getStringExtra("sessionId");
        LogUtil.d("LogUtil", getClass().getName() + "获取的intent参数" + "\n" +
                "textbookId：" + textbookId + "\n" +
                "catalogId：" + catalogId + "\n" +
                "sessionId：" + sessionId);

        new WebSettingsManager(this).webSettings(binding.web);

        if (Api.BASE_URL.contains("https://dev.learnapp.example")) {
            // The query order is token, textbook_id, catalog_id, then an empty session_id. For
            // example, textbook "7" and catalog 12 end the address with
            // "&textbook_id=7&catalog_id=12&session_id=".
            url = urlTest.concat(urlEnd).concat(UserInfoManager.getToken()).concat("&textbook_id=").concat(textbookId).concat("&catalog_id=").concat(String.valueOf(catalogId)).concat("&session_id=");
        } else {
            url = urlRelease.concat(urlEnd).concat(UserInfoManager.getToken()).concat("&textbook_id=").concat(textbookId).concat("&catalog_id=").concat(String.valueOf(catalogId)).concat("&session_id=");
        }
        jsCallNative = new JsCallNative(this);
        // The bridge is added before loadUrl so the page's scripts can find the callNative object
        // once they run.
        binding.web.addJavascriptInterface(jsCallNative, "callNative");
        binding.web.loadUrl(url);

        httpXkWXt();
    }

    private void httpXkWXt() {
        RequestParams params = new RequestParams(Api.HTTP_XKW_XT);
        HashMap<String, Object> map = new HashMap<>();
        map.put("textbook_id", textbookId);
        // catalog_id is sent as a one-element list here, unlike the single value in the page
        // address.
        List<Integer> catalog_id_list = new ArrayList<>();
        catalog_id_list.add(catalogId);
        map.put("catalog_id", catalog_id_list);
        map.put("session_id", "");
        setParams(params, map);
        LogUtil.d("LogUtil", LogUtil.character(getHttpBodyContent(params)));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Replies arrive AES-encrypted; this callback only decrypts and logs them.
                String decrypt = AESTools.decryptByAES(result);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("LogUtil", ex.toString(), "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    static class JsCallNative {
        private Context context;

        public JsCallNative(Context context) {
            this.context = context;
        }

        /**
         * The annotation is what exposes the method to page scripts. The cast requires the stored
         * context to be an Activity, which it is when onCreate builds the bridge.
         */
        @JavascriptInterface
        public void finishCurrentPage() {
            LogUtil.d("LogUtil", "finishCurrentPage");
            ((Activity) context).finish();
        }
    }

}
