/*
 * Shows a web chat page in a WebView and answers the page's file-upload requests with one picture
 * picked through PictureSelector. onViewCreated sets up the WebView, builds the page URL from the
 * stored user id and avatar, loads it and registers a JavaScript bridge. When the page opens a
 * file chooser, the WebChromeClient stores the page's callback in mUploadMessageAboveL and opens
 * the gallery. MyResultCallback2 later answers that same callback with a content URI, or with null
 * on an empty pick or a cancel.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.databinding.FragmentH5AiChatBinding;
import dorlevel.tongbuxue.ui.ModuleShuaTi.WebSettingsManager;
import dorlevel.tongbuxue.ui.base.BaseFragment;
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

public class AiChatH5PictureSelectorFragment extends BaseFragment {

    /**
     * Starts AiChatH5PictureSelectorActivity rather than adding this fragment itself.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AiChatH5PictureSelectorActivity.class);
        context.startActivity(intent);
    }

    private FragmentH5AiChatBinding binding;
    /**
     * Ends with "userId=" so the user id can be concatenated straight after it in onViewCreated.
     */
    private String url = Api.BASE_URL.concat("/webview/chat.html?userId=");

    /**
     * Pending file-chooser callback; set in onShowFileChooser, answered by MyResultCallback2,
     * which clears it after replying with null.
     */
    private ValueCallback<Uri[]> mUploadMessageAboveL;//上传图片回调

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentH5AiChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.x5.setBackgroundColor(Color.TRANSPARENT);
        WebSettingsManager manager = new WebSettingsManager(requireActivity());
        manager.webSettings(binding.x5);
        manager.setOnWebLoadCallBackListener(new WebSettingsManager.OnWebLoadCallBackListener() {
            @Override
            public void onPageFinished() {
                binding.tvAiTag.setVisibility(View.VISIBLE);
            }
        });
        binding.x5.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadMessageAboveL = filePathCallback;
                LogUtil.d("LogUtil", LogUtil.character(fileChooserParams.getAcceptTypes()));

                PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())//加载引擎
                        .setMaxSelectNum(1)//最多选择x张图片
                        .setMinSelectNum(1) //最少选择一张
                        .isCameraRotateImage(true)//相机拍摄图片自动旋转
                        .isCameraForegroundService(true)//拍照时开启前台服务
                        .setCompressEngine(new ImageFileCompressEngine())//图片压缩
                        .forResult(new MyResultCallback2());
                return true;
            }

        });

        // Defaults to an empty string so a missing avatar still yields an empty userImg value;
        // String.concat throws on null, so a null must not reach the URL.
        String image = "";
        if (!TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            image = UserInfoManager.getAvatar();
        }
        // Example: user id 42 and no avatar give BASE_URL +
        // "/webview/chat.html?userId=42&userImg=&appImg=" + BASE_URL +
        // "/webview/app.png&isProduction=1". Only the avatar goes through Uri.encode, so its own
        // '/', '?' or '&' cannot split the query.
        String fullUrl = url.concat(UserInfoManager.getUserId())
                .concat("&userImg=").concat(Uri.encode(image))
                .concat("&appImg=").concat(Api.BASE_URL.concat("/webview/app.png"))
                .concat("&isProduction=1");

        binding.x5.loadUrl(fullUrl);
        JsCallNative jsCallNative = new JsCallNative(requireActivity());
        // The page reaches this bridge as window.callNative; only @JavascriptInterface methods are
        // callable from script.
        binding.x5.addJavascriptInterface(jsCallNative, "callNative");
        LogUtil.d("LogUtil", fullUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        binding.x5.destroy();
    }

    static class JsCallNative {
        private Activity activity;

        public JsCallNative(Activity activity) {
            this.activity = activity;
        }

        /**
         * Called from page script; it only writes a log line.
         */
        @JavascriptInterface
        public void finishCurrentPage() {
            //JS: window.callNative.finishCurrentPage()
            LogUtil.d("LogUtil", "finishCurrentPage");
        }
    }

    private class MyResultCallback2 implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> arrayList) {
            LogUtil.d("LogUtil", LogUtil.character(arrayList));
            // An empty result still has to answer the page: null tells the WebView nothing was
            // chosen, and clearing the field prevents a second reply.
            if (arrayList.size() == 0) {
                if (mUploadMessageAboveL != null) {
                    mUploadMessageAboveL.onReceiveValue(null);
                    mUploadMessageAboveL = null;
                }
                CustomToast.show("请选择图片");
                return;
            }
            // The compressed file must sit under a path configured for C.AUTHORITY, or
            // getUriForFile throws IllegalArgumentException. A picture the engine left as it was
            // (under 100 KB) has no compress path and is handed back from where it is.
            LocalMedia media = arrayList.get(0);
            // Prefers the compressed file and falls back to the original's real path when there is
            // no compress path.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            Uri uri = FileProvider.getUriForFile(requireActivity(), C.AUTHORITY, new File(path));
            // Hands the page a one-element array holding the picked picture's content URI.
            mUploadMessageAboveL.onReceiveValue(new Uri[]{uri});

        }

        @Override
        public void onCancel() {
            // Same reply as an empty pick, so the page's chooser request completes with nothing
            // selected.
            CustomToast.show("你已取消选择");
            if (mUploadMessageAboveL != null) {
                mUploadMessageAboveL.onReceiveValue(null);
                mUploadMessageAboveL = null;
            }
        }
    }
}
