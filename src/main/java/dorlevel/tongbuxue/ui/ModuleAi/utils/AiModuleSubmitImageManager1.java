/*
 * Supports the AI chat screen in three ways: it creates a chat context id, streams chat
 * completions as server-sent events to a Handler, and lets the user add pictures from the camera
 * or the album. Pictures are compressed and uploaded, and each server URL is then passed to the
 * listener set by setOnCallBackListener. The constructor registers the take-photo launcher, so the
 * camera path depends on it. Streaming runs on its own thread and reports back only through the
 * WHAT_MSG and WHAT_CLOSE Handler messages. The Markdown-with-formulas builder, grid sizing and
 * image preview are separate view helpers that share only the context.
 */
package dorlevel.tongbuxue.ui.ModuleAi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleAi.AiLargeModelActivity1;
import dorlevel.tongbuxue.ui.ModuleAi.bean.MessageItemBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ResContext;
import dorlevel.tongbuxue.ui.ModuleAi.dialog.AttachSelectCameAndAlbum;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.UploadAvatarModel;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.ActivityResultContract.TakePhotoResultContract;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.UiUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.ImageFileCompressEngine;
import dorlevel.tongbuxue.utils.XXPermissionsToastUtils;
import dorlevel.tongbuxue.utils.picselector.GlideEngine;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import io.noties.markwon.Markwon;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AiModuleSubmitImageManager1 {

    /**
     * Endpoint used by httpCreateAiContextId; url below is the streaming chat endpoint used by
     * aiSseChat.
     */
    private String HTTP_CREATE_CONTEXT = "https://ark.cn-beijing.volces.com/api/v3/context/create";
    private String url = "https://ark.cn-beijing.volces.com/api/v3/chat/completions";
    /**
     * Only the SSE stream uses this client, with a 10 s connect timeout and 20 s read and write
     * timeouts; context creation and uploads go through xUtils instead.
     */
    private OkHttpClient okHttpClient;
    /**
     * Holds the most recent stream. Each aiSseChat call replaces it, so cancelRealEventSource
     * stops only the last stream that was started.
     */
    private RealEventSource realEventSource;

    private Context context;
    private Activity activity;
    private BaseActivity baseActivity;

    private OnCallBackListener onCallBackListener;
    private LuBanManager luBanManager;
    /**
     * Receives WHAT_MSG and WHAT_CLOSE from the stream; the caller supplies it and so decides
     * which thread handles the messages.
     */
    private Handler handle;

    public static final int WHAT_CLOSE = 1000;
    public static final int WHAT_MSG = 1001;

    /**
     * The same context is cast to Activity, BaseActivity and, below, AiLargeModelActivity1, so any
     * other kind of context throws ClassCastException here.
     */
    public AiModuleSubmitImageManager1(Context context, Handler handle) {
        this.context = context;
        this.activity = (Activity) context;
        this.baseActivity = (BaseActivity) context;
        this.handle = handle;
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(20, TimeUnit.SECONDS)   //读取超时
                .writeTimeout(20, TimeUnit.SECONDS)  //写入超时
                .build();
        luBanManager = new LuBanManager(context);

        //  registerForActivityResult 必须在界面启动前注册，所以在ai大模型界面初始化时调用
        activityResultTakePhoto = ((AiLargeModelActivity1) context).registerForActivityResult(new TakePhotoResultContract(), result -> {
            // A null result stops here, with no compression and no upload.
            if (result == null) {
                return;
            }
            // Only the compressed file is uploaded. A compression failure is just logged, so no
            // upload happens and the user sees no message.
            luBanManager.compress(result, new LuBanManager.OnCallBackListener() {
                @Override
                public void onSuccess(String path) {
                    httpUpload(path);
                }

                @Override
                public void onError() {
                    LogUtil.e("LogUtil", "压缩失败", "压缩失败");
                }
            });
        });

    }


    /**
     * 创建会话Id
     */
    public void httpCreateAiContextId(OnCallBack<String> onCallBack) {
        // Posts JSON shaped like {"mode":"common_prefix","model":...,"messages":[one system
        // message]} and passes the id from the parsed ResContext to onCallBack.
        RequestParams params = new RequestParams(HTTP_CREATE_CONTEXT);

        //设置请求头
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Authorization", "Bearer YOUR_API_KEY");

        //封装发送的数据
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "common_prefix");
        map.put("model", "doubao-seed-1-6-250615");
        List<MessageItemBean> list = new ArrayList<>();
        MessageItemBean bean = new MessageItemBean("你是AI同步学的明远老师", "system");
        list.add(bean);
        map.put("messages", list);

        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(map));

        LogUtil.d("LogUtil", params.getUri());
        LogUtil.d("LogUtil", params.getBodyContent());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                ResContext resContext = App.getInstance().gson().fromJson(result, ResContext.class);
                if (onCallBack != null) onCallBack.onSuccess(resContext.getId());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures reach onCallBack as code -1 with the exception text; cancellation and
                // completion trigger nothing.
                if (onCallBack != null) onCallBack.onFail(-1, ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //----------------------------ai流式响应方法----------->

    public void aiSseChat(String jsonStr) {
        // Each call starts a new thread that builds the POST and connects. jsonStr must already be
        // the complete request body, because it is sent unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Authorization", "Bearer YOUR_API_KEY")
                        .addHeader("Content-Type", "application/json")
                        .post(requestBody)
                        .build();

                realEventSource = new RealEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        super.onEvent(eventSource, id, type, data);
                        // An event whose data is the [DONE] marker ends the stream for the
                        // Handler with WHAT_CLOSE; all other data goes out as WHAT_MSG with the
                        // raw string in obj.
                        if ("[DONE]".equals(data.trim())) {
                            handle.sendEmptyMessage(WHAT_CLOSE);
                        } else {
                            Message message = new Message();
                            message.what = WHAT_MSG;
                            message.obj = data;
                            handle.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        super.onFailure(eventSource, t, response);
                        // A failed stream sends the same WHAT_CLOSE as the [DONE] marker and
                        // carries no error detail.
                        handle.sendEmptyMessage(WHAT_CLOSE);
                    }
                });
                realEventSource.connect(okHttpClient);
            }
        }).start();
    }


    /**
     * 取消连接
     */
    public void cancelRealEventSource() {
        // Does nothing until aiSseChat has run once, because the field is still null before then.
        if (realEventSource != null) realEventSource.cancel();
    }

    //<--------------------ai流式响应方法-----------


    // 1.图片选择器的回调(用list集合接收传过来的集合)
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Every selected picture is uploaded. Its compressed path exists because
            // openAlbum sets a compress engine.
            if (result.size() == 0) {
                // An empty result shows a prompt and uploads nothing.
                CustomToast.show("请选择图片");
                return;
            }
            // Up to two pictures can arrive. Each gets its own httpUpload, so the loading
            // indicator and the listener callback happen once per picture.
            for (LocalMedia media : result) {
                httpUpload(media.getCompressPath());
            }
        }

        @Override
        public void onCancel() {
            CustomToast.show("你已取消选择");
        }
    }

    /**
     * 创建支持公式显示的Markwon
     */
    public Markwon initMarkMath() {
        // 初始化
        int textSize = ScreenSizeUtil.sp2px(18f, context);
        // The 18 sp size, converted to px, applies to both inline and block formulas. Inline
        // formulas need the inline parser plugin registered first.
        final Markwon markwon = Markwon.builder(context)
                //  使用行内的解析器插件[变更行内的formula]
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(textSize, textSize, new JLatexMathPlugin.BuilderConfigure() {
                    @Override
                    public void configureBuilder(JLatexMathPlugin.Builder builder) {
                        //设置内联公式
                        builder.inlinesEnabled(true);
                        builder.blocksEnabled(true);
                        builder.blocksLegacy(true);
                        //  设置不处理渲染
                        builder.errorHandler(new JLatexMathPlugin.ErrorHandler() {
                            @Override
                            public Drawable handleError(String latex, Throwable error) {
                                return null;
                            }
                        });
                        //  自定义块级异步执行
                        builder.executorService(Executors.newCachedThreadPool());
                    }
                })).build();
        return markwon;
    }


    /**
     * Set in the constructor. launch(true) in the camera path sends its result to the
     * constructor's callback, which compresses and uploads it.
     */
    private ActivityResultLauncher<Boolean> activityResultTakePhoto;


    /**
     * 打开相册
     */
    public void openAlbum() {
        // Allows one or two images and hides the camera tile. The compress engine fills the
        // compressed path that MyResultCallback uploads.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage()) // 全部.SelectMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(2)// 最大图片选择数量
                .setMinSelectNum(1)// 最小选择数量
                .setCompressEngine(new ImageFileCompressEngine())
                .isDisplayCamera(false)      //是否显示拍照图标
                .forResult(new MyResultCallback()); //结果回调
    }


    /**
     * 图片预览
     */
    public void imagePreview(ImageView srcView, List<?> urls) {
        // The viewer opens at the first entry of urls. The list is cast unchecked to List<Object>,
        // so it can hold any element type the image loader accepts.
        new XPopup.Builder(context)
                .isTouchThrough(true)
                .asImageViewer(srcView, 0, (List<Object>) urls, false, true,
                        -1, -1, ConvertUtils.dp2px(10),
                        true, Color.rgb(32, 36, 46), new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                            }
                        }, new SmartGlideImageLoader(true, R.mipmap.ic_launcher), null)
                .show();
    }


    /**
     * 图片上传接口
     */
    public void httpUpload(String compressPath) {
        // Sends a multipart request with the user token, the file and type "images". On success
        // the server URL goes to the listener, or is dropped if none was set; on error the message
        // is shown as a toast.
        baseActivity.showLoading("上传中..");
        RequestParams params = new RequestParams(Api.UPLOAD_IMAGE);
        params.setUseCookie(false);
        params.setMultipart(true);
        baseActivity.setParams(params, new String[0], new String[0]);
        params.addBodyParameter("userkey", UserInfoManager.getToken());
        params.addBodyParameter("file", new File(compressPath));
        params.addBodyParameter("type", "images");
        x.http().post(params, new XCallBack<UploadAvatarModel>(context, params.getUri()) {

            @Override
            public void onRequestSuccess(UploadAvatarModel result) {
                if (onCallBackListener != null) onCallBackListener.callBack(result.getUrl());
            }

            @Override
            public void onRequestError(String message) {
                CustomToast.show(message);
            }

        });

    }


    /**
     * Holds one listener, and a later call replaces it. Camera and album uploads both report here.
     */
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public interface OnCallBackListener {
        void callBack(String url);
    }


    /**
     * 动态化gridView
     */
    public void dynamicsGridViewKw(GridView gridView, int size) {
        /**
         * setNumColumns()必须和 GridView的width 配合使用
         *xml 对应的控件的width = 容纳的条目 * 单个条目宽度+(条目个数-1)*间距宽度
         */
        // 一个条目的宽度是70dp,间距是10dp
        /**
         *代码设置宽度和高度使用的单位是px
         * 宽度的10dp，也需要将dp转换成px放入到代码中
         */
        int columnWidth = ScreenSizeUtil.Dp2Px(context, 70);
        // Width is n×70 dp plus (n−1)×10 dp of gaps, so 1 gives 70, 2 gives 150 and 3 gives 230
        // dp. The second size is always the 70 dp column width. Any size outside 1–3 leaves the
        // grid unchanged.
        switch (size) {
            case 1:
                gridView.setNumColumns(1);
                UiUtils.setViewWH(gridView, ScreenSizeUtil.Dp2Px(context, 70), columnWidth);
                break;
            case 2:
                gridView.setNumColumns(2);
                //  2个条目是150dp
                UiUtils.setViewWH(gridView, ScreenSizeUtil.Dp2Px(context, 150), columnWidth);
                break;
            case 3:
                gridView.setNumColumns(3);
                //  3个条目是230dp
                UiUtils.setViewWH(gridView, ScreenSizeUtil.Dp2Px(context, 230), columnWidth);
                break;
        }

    }


    //  检查权限以及打开相机
    public void checkPermissionsAndTakePhotoLauncher(Context context) {
        // Uses the context passed in, not the field. If permission is granted it launches straight
        // away. Otherwise a hint dialog appears, and only its right button leads to the permission
        // request. A denial shows a toast that takes doNotAskAgain into account.
        if (XXPermissions.isGranted(context, Manifest.permission.CAMERA)) {
            activityResultTakePhoto.launch(true);
        } else {
            DialogHint dialogHintCamera = new DialogHint(context, DialogHint.INDEXES_STORAGE_CAMERA_PERMISSIONS, result -> {
                if (result == DialogHint.ACTION_BTN_RIGHT) {
                    XXPermissions.with(context)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    activityResultTakePhoto.launch(true);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    XXPermissionsToastUtils.cameraOnDenied(context, doNotAskAgain);
                                }
                            });
                }
            });
            dialogHintCamera.show();
        }
    }


    /**
     * 打开相机和相册选择器
     */
    public void showAttachSelectCameAndAlbum(ImageView view) {
        // Anchors a small menu above view. Camera goes through the permission check and album
        // opens the picker, and both end in httpUpload.
        AttachSelectCameAndAlbum attachSelectCameAndAlbum = new AttachSelectCameAndAlbum(context, new AttachSelectCameAndAlbum.OnCallBackLister() {
            @Override
            public void onClickCamera() {
                checkPermissionsAndTakePhotoLauncher(context);
            }

            @Override
            public void onClickAlbum() {
                openAlbum();
            }
        });
        new XPopup.Builder(context).atView(view)  // 依附于所点击的View
                .popupPosition(PopupPosition.Top) //手动指定位置，有可能被遮盖
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(attachSelectCameAndAlbum)
                .show();
    }


}
