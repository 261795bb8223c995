/*
 * Shows the AI chat as a web page in a WebView and answers the page's file-upload requests with
 * one image picked through PictureSelector. The page URL carries the user id, the URL-encoded
 * avatar, an app image address and a production flag. onShowFileChooser keeps the WebView's
 * callback in a field; the result listener later hands it the compressed image as a FileProvider
 * URI, or null when nothing is picked or the picker is cancelled, so the page can ask again.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.databinding.ActivityH5AiChatBinding;
import dorlevel.tongbuxue.ui.ModuleShuaTi.WebSettingsManager;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.ImageFileCompressEngine;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.picselector.GlideEngine;
import dorlevel.tongbuxue.weight.CustomToast;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 网页版Ai聊天
 */
@Deprecated
public class AiChatH5PictureSelectorActivity extends BaseActivity {
    private ActivityH5AiChatBinding binding;
    /**
     * Page address that ends with the userId key; the id itself is appended in onCreate.
     */
    private String url = Api.BASE_URL.concat("/webview/chat.html?userId=");

    public static void launch(Context context) {
        Intent intent = new Intent(context, AiChatH5PictureSelectorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityH5AiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();

        // Color 0 makes the WebView transparent, so the layout behind it shows while the page
        // loads.
        binding.x5.setBackgroundColor(0);
        new WebSettingsManager(this).webSettings(binding.x5);
        binding.x5.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until the picker answers; each chooser request gets exactly
                // one value, an image or null.
                mUploadMessageAboveL = filePathCallback;
                LogUtil.d("LogUtil", LogUtil.character(fileChooserParams.getAcceptTypes()));

                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isCameraRotateImage(true)
                        .isCameraForegroundService(true)
                        .setCompressEngine(new ImageFileCompressEngine())//图片压缩引擎
                        .forResult(new MyResultCallback2());

                // Returning true tells the WebView the app shows the chooser itself.
                return true;
            }
        });

        // A null or empty avatar becomes an empty string before encoding, so the concatenation
        // below always gets text.
        String userImg = TextUtils.isEmpty(UserInfoManager.getAvatar()) ? "" : UserInfoManager.getAvatar();

        // The avatar is URL encoded before it is appended.
        String url1 = this.url.concat(UserInfoManager.getUserId())
                .concat("&userImg=").concat(Uri.encode(userImg));

        String aiChatAppImg = Api.BASE_URL.concat("/webview/app.png");
        String url3 = url1.concat("&appImg=").concat(aiChatAppImg).concat("&isProduction=1");

        binding.x5.loadUrl(url3);
        LogUtil.d("LogUtil", url3);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and leaves the screen only when there is none.
        if (binding.x5.canGoBack()) {
            binding.x5.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown.
        binding.x5.destroy();
    }

    /**
     * Callback for the pending file request; cleared after answering with null.
     */
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    private class MyResultCallback2 implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LogUtil.d("LogUtil", LogUtil.character(result));
            // An empty result answers null and clears the field, so a later request from the page
            // gets a fresh callback.
            if (result.size() == 0) {
                //重置回调
                if (mUploadMessageAboveL != null) {
                    mUploadMessageAboveL.onReceiveValue(null);
                    mUploadMessageAboveL = null;
                }
                CustomToast.show("请选择图片");
                return;
            }

            // Only the first pick is used (at most one can be chosen); its compressed file is
            // shared as a content URI under C.AUTHORITY rather than as a file path.
            Uri resultUri = FileProvider.getUriForFile(context, C.AUTHORITY, new File(result.get(0).getCompressPath()));

            mUploadMessageAboveL.onReceiveValue(new Uri[]{resultUri});
        }

        @Override
        public void onCancel() {
            // Cancelling also answers null, so the page is not left waiting for a file.
            CustomToast.show("你已取消选择");
            //重置回调
            if (mUploadMessageAboveL != null) {
                mUploadMessageAboveL.onReceiveValue(null);
                mUploadMessageAboveL = null;
            }
        }
    }
}
