/*
 * Collects complaint or feedback text plus up to two picked images and sends them in two stages.
 * The images are uploaded one per request to Api.UPLOAD_IMAGE, and each returned URL is collected
 * in order. Then the trimmed text and the comma-joined URLs are posted to Api.FEED_BACK. The
 * adapter holds the current picks, and preview and the picker both read them. imgListInfo is a
 * queue copied from the adapter at submit time and drained by the upload chain. imgAddress gathers
 * the resulting URLs.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityReportBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMine.adapter.PicAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UploadAvatarModel;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.ImageFileCompressEngine;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.picselector.GlideEngine;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private ActivityReportBinding binding;
    private PicAdapter feedbackAdapter = null; //意见反馈图片
    /**
     * Upload queue: httpUpload always sends element 0 and removes it on success.
     */
    private List<LocalMedia> imgListInfo = null;
    /**
     * URLs returned by the uploads so far, in the order the images were uploaded.
     */
    private List<String> imgAddress = null;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSubmit.setOnClickListener(this);
        initBarWithView(binding.view);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        feedbackAdapter = new PicAdapter(this, 2);
        feedbackAdapter.setOnClickCallBackListener(new PicAdapter.OnClickCallBackListener() {
            @Override
            public void onClickAddPic() {
                // On API 30 and above, MANAGE_EXTERNAL_STORAGE plus CAMERA is checked; older
                // versions check READ, WRITE and CAMERA. In either branch, if the check fails,
                // pic() runs only when the user taps the dialog's right-hand button.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        pic();
                    } else {
                        new DialogHint(context, DialogHint.INDEXES_STORAGE_CAMERA_PERMISSIONS, new DialogHint.OnCallBackListener() {
                            @Override
                            public void callBack(int position) {
                                if (position == DialogHint.ACTION_BTN_RIGHT) {
                                    pic();
                                }
                            }
                        }).show();
                    }
                } else {
                    if (XXPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        pic();
                    } else {
                        new DialogHint(context, DialogHint.INDEXES_STORAGE_CAMERA_PERMISSIONS, new DialogHint.OnCallBackListener() {
                            @Override
                            public void callBack(int position) {
                                if (position == DialogHint.ACTION_BTN_RIGHT) {
                                    pic();
                                }
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onClickPreviewPic(int position) {
                // The preview opens at the tapped index over a new list built from the adapter's
                // data.
                PictureSelector.create(ReportActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, new ArrayList<>(feedbackAdapter.getData()));
            }
        });

        imgListInfo = new ArrayList<>();
        imgAddress = new ArrayList<>();
        binding.grFeedback.setAdapter(feedbackAdapter);
    }

    /**
     * Opens the image picker for one or two pictures with compression. setSelectedData pre-ticks
     * the current adapter pictures, so the returned result is the whole new selection, not an
     * addition to it.
     */
    private void pic() {
        PictureSelector.create(ReportActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(2)
                .setMinSelectNum(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectedData(feedbackAdapter.getData())
                .forResult(new MyResultCallback());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The pictures in the grid are uploaded one at a time, then the report carries their
                // URLs.
                imgListInfo.clear();
                imgListInfo.addAll(feedbackAdapter.getData());
                // URLs from an earlier submit that did not complete are dropped, so the report
                // carries only this run's uploads.
                imgAddress.clear();
                httpUpload();
                break;
        }
    }

    /**
     * Recursive upload chain: each success records the URL, removes the head and calls this method
     * again, and an empty queue hands off to httpTouShu. With two images A and B: upload A gives
     * urlA, the queue becomes [B]; upload B gives urlB, the queue becomes []; then the report is
     * sent with "urlA,urlB". With no images the report is sent at once. If an upload does not
     * succeed, the chain stops and no report is posted.
     */
    private void httpUpload() {
        if (imgListInfo.size() == 0) {
            httpTouShu();
            return;
        }
        showLoading();
        RequestParams params = new RequestParams(Api.UPLOAD_IMAGE);
        // The head item's compressed path is handed to setParams with no key/value pairs; userkey
        // and type are added directly below.
        setParams(params, new String[]{}, new String[]{}, imgListInfo.get(0).getCompressPath());
        params.addBodyParameter("userkey", UserInfoManager.getToken());
        params.addBodyParameter("type", "images");
        x.http().post(params, new XCallBack<UploadAvatarModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(UploadAvatarModel model) {
                imgAddress.add(model.getUrl());
                imgListInfo.remove(0);
                httpUpload();
            }
        });
    }

    //投诉接口
    private void httpTouShu() {
        // The text is not checked here, so an empty report with no images can still be posted.
        showLoading();
        RequestParams params = new RequestParams(Api.FEED_BACK);
        // TextUtils.join on an empty list yields "", so image_url is sent as an empty string when
        // no pictures were chosen.
        setParams(params, new String[]{"content","image_url"}, new String[]{binding.edtFeedback.getText().toString().trim(), TextUtils.join(",", imgAddress)});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(TBean bean) {
                CustomToast.show("投诉/反馈成功");
                finish();
            }
        });
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Replaces the queue, the collected URLs and the adapter contents with the picker's
            // full result. The submit handler copies from the adapter again anyway.
            imgListInfo.clear();
            imgAddress.clear();
            imgListInfo.addAll(result);
            feedbackAdapter.setNewData(result);
        }

        @Override
        public void onCancel() {

        }
    }
}
