/*
 * Collects up to two review screenshots and submits them, and the success toast reports membership
 * as opened. The picker result fills imgListInfo, which the grid also displays. Submit uploads the
 * first entry's compressed file; each successful upload appends the returned URL to imgAddress,
 * drops that entry and starts the next upload, so images go one at a time in order. When the queue
 * is empty, the URLs are joined with commas and posted to the five-star endpoint, which on success
 * stores "praise" as "1" and closes the screen. A brand-specific store link is shown for six phone
 * brands and hidden for all others.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityGiveVipBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.AppStoreManager;
import dorlevel.tongbuxue.ui.ModuleMine.adapter.PicAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UploadAvatarModel;
import dorlevel.tongbuxue.utils.ImageFileCompressEngine;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.picselector.GlideEngine;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class FiveStarPraiseActivity extends BaseActivity implements View.OnClickListener {
    private ActivityGiveVipBinding binding;
    private PicAdapter feedbackAdapter = null;
    /**
     * This is the upload queue of picked screenshots. httpUpload removes the head after each
     * successful upload, so the list shrinks to empty during a complete submit.
     */
    private List<LocalMedia> imgListInfo = null;
    /**
     * Holds the URLs returned by the upload endpoint, in upload order. The list is cleared
     * whenever a new selection arrives.
     */
    private List<String> imgAddress = null;
    private String errorMsg;

    /**
     * Puts errorMsg in the "errorMsg" extra, which onCreate reads back to decide whether
     * tvErrorMsg is shown.
     */
    public static void launch(Context context, String errorMsg) {
        Intent intent = new Intent(context, FiveStarPraiseActivity.class);
        intent.putExtra("errorMsg", errorMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiveVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvFastAppDetails.setOnClickListener(this);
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

        // The server's reason for sending the screenshots back; a null or empty message hides it.
        errorMsg = getIntent().getStringExtra("errorMsg");

        if (TextUtils.isEmpty(errorMsg)) {
            binding.tvErrorMsg.setVisibility(View.GONE);
        } else {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(errorMsg);
        }

        //初始化gridview相关内容
        feedbackAdapter = new PicAdapter(this, 2);
        feedbackAdapter.setOnClickCallBackListener(new PicAdapter.OnClickCallBackListener() {
            @Override
            public void onClickAddPic() {
                // The picker starts from the adapter's current data, so earlier picks come back
                // preselected. It accepts one or two images and compresses them with
                // ImageFileCompressEngine.
                PictureSelector.create(FiveStarPraiseActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(2)
                        .setMinSelectNum(1)
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setSelectedData(feedbackAdapter.getData())
                        .forResult(new MyResultCallback());
            }

            @Override
            public void onClickPreviewPic(int position) {
                PictureSelector.create(FiveStarPraiseActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, new ArrayList<>(feedbackAdapter.getData()));
            }
        });
        imgListInfo = new ArrayList<>();
        imgAddress = new ArrayList<>();
        binding.grPraise.setAdapter(feedbackAdapter);

        getDeviceBrandShowBtn();
    }

    /**
     * 选择好评截图的结果回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Both lists are reset, so a new selection replaces the earlier one instead of adding
            // to it. URLs left over from an earlier interrupted submit are dropped too.
            imgListInfo.clear();
            imgAddress.clear();
            imgListInfo.addAll(result);
            // The grid shows the queue itself, so a screenshot removed there is not uploaded.
            feedbackAdapter.setNewData(imgListInfo);
        }

        @Override
        public void onCancel() {
        }
    }


    /**
     * 逐张上传截图，全部上传完成后提交好评
     */
    private void httpUpload(String imgPath) {
        showLoading("加载中..");
        RequestParams params = new RequestParams(Api.UPLOAD_IMAGE);
        // The request is sent as multipart without cookies, with the user token in the "userkey"
        // field next to the file and the fixed type "images".
        params.setUseCookie(false);
        params.setMultipart(true);
        setParams(params, new String[]{}, new String[]{});
        params.addBodyParameter("userkey", UserInfoManager.getToken());
        params.addBodyParameter("file", new File(imgPath));
        params.addBodyParameter("type", "images");
        x.http().post(params, new XCallBack<UploadAvatarModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(UploadAvatarModel model) {
                super.onRequestSuccess(model);
                imgAddress.add(model.getUrl());
                // The head is removed only after its URL is stored, so the two lists stay in step.
                // With two images, the first success leaves one queued entry and one URL; the
                // second leaves none and two URLs, which triggers httpPraise.
                imgListInfo.remove(0);
                if (imgListInfo.size() > 0) {
                    httpUpload(imgListInfo.get(0).getCompressPath());
                } else {
                    // The loading indicator is dismissed here and shown again by httpPraise.
                    dismissLoading();
                    LogUtil.d("LogUtil", "imgListInfo.size()等于0已经没有需要上传的图片了");
                    httpPraise(imgAddress, "");
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                // A failed upload ends the chain: no further image is uploaded and httpPraise is
                // not called.
                CustomToast.show(msg);
                dismissLoading();
            }

            // This empty override does not call super, so XCallBack's own onFinished does not run
            // for these requests.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 提交好评截图地址
     */
    private void httpPraise(List<String> imgAddress, String fees_type) {
        showLoading("加载中..");
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the URLs with commas and no trailing comma: [a, b] becomes "a,b", a single URL
        // stays as it is, and an empty list gives an empty string.
        for (int i = 0; i < imgAddress.size(); i++) {
            if (i == imgAddress.size() - 1) {
                stringBuffer.append(imgAddress.get(i));
            } else
                stringBuffer.append(imgAddress.get(i)).append(",");
        }
        RequestParams params = new RequestParams(Api.FIVE_STARS);
        // The joined URLs go in "image_url", and fees_type is sent as "content"; the only caller
        // passes an empty string.
        setParams(params, new String[]{"image_url", "content"}, new String[]{stringBuffer.toString(), fees_type});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                CustomToast.show("会员开通成功");
                // The "praise" flag is written to the default SPUtils store only after the server
                // accepts the submission.
                SPUtils.getInstance().put("praise", "1");
                dismissLoading();
                finish();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
                dismissLoading();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 根据手机品牌显示对应应用商城的好评入口
     */
    private void getDeviceBrandShowBtn() {
        String devicBrand = MobileSystemInfoUtils.getDeviceBrand();
        // Brand matching is exact and case-sensitive, so only these six spellings show the store
        // link. Every matching branch sets the same icon, and any other brand hides
        // linearFastAppDetails.
        if (devicBrand.equals("HUAWEI")) {
            binding.tvFastAppDetails.setText("点我去往华为应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else if (devicBrand.equals("Xiaomi")) {
            binding.tvFastAppDetails.setText("点我去往小米应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else if (devicBrand.equals("Redmi")) {
            binding.tvFastAppDetails.setText("点我去往红米应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else if (devicBrand.equals("OPPO")) {
            binding.tvFastAppDetails.setText("点我去往OPPO应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else if (devicBrand.equals("vivo")) {
            binding.tvFastAppDetails.setText("点我去往VIVO应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else if (devicBrand.equals("Meizu")) {
            binding.tvFastAppDetails.setText("点我去往魅族应用商城好评");
            binding.imgIcon.setImageResource(R.mipmap.app_icon);
        } else {
            binding.linearFastAppDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFastAppDetails:
                // The package name is passed to AppStoreManager as a literal, not read from the
                // running app.
                AppStoreManager.launchAppDetail(this, "dorlevel.tongbuxue");
                break;
            case R.id.tvSubmit:
                // Submit checks the upload queue, not the grid. With nothing picked it only shows
                // a toast and returns.
                if (imgListInfo.size() == 0) {
                    CustomToast.show("请选择好评截图");
                    return;
                }
                httpUpload(imgListInfo.get(0).getCompressPath());
                break;
        }
    }
}
