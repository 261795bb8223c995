/*
 * Settings screen: it shows the stored avatar and nickname and sends taps to rename, password
 * reset, the recommendation toggle, account cancellation and logout. A new avatar goes through
 * four steps: a permission check, a single-image pick, an upload to Api.oss, then httpAvatar posts
 * the returned URL to update_user_info. Only when that succeeds is the URL stored through
 * UserInfoManager and an UpdateInfoEvent posted. The nickname is re-read in onRestart so that an
 * edit made in UpdateNameActivity shows on return.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySetBinding;
import dorlevel.tongbuxue.event.UpdateInfoEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.ResetPwdActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UploadAvatarModel;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.GlideUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySetBinding binding;
    private ActivityResultLauncher<String> activityResultCropPhoto;

    /**
     * Holds the picker result; only its first element is ever uploaded.
     */
    private List<LocalMedia> imgListInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.reName.setOnClickListener(this);
        binding.tvUpdatePwd.setOnClickListener(this);
        binding.reAvatar.setOnClickListener(this);
        binding.tvTj.setOnClickListener(this);
        binding.tvZhangHuZhuXiao.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initBarWithView(binding.view);
        // With no stored avatar, the bundled icon is shown; otherwise Glide loads the stored URL.
        if (TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            binding.imgAvatar.setImageResource(R.mipmap.icon_avatar);
        } else {
            GlideUtils.loadImage(context, UserInfoManager.getAvatar(), binding.imgAvatar);
        }
        binding.tvUserName.setText(UserInfoManager.getNickName());
        imgListInfo = new ArrayList<>();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.tvUserName.setText(UserInfoManager.getNickName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reAvatar:
                // The same version split as the permission checks elsewhere, but this branch shows
                // the INDEXES_STORAGE_PERMISSIONS dialog; pic() runs only on its right-hand
                // button.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        pic();
                    } else {
                        new DialogHint(context, DialogHint.INDEXES_STORAGE_PERMISSIONS, new DialogHint.OnCallBackListener() {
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
                        new DialogHint(context, DialogHint.INDEXES_STORAGE_PERMISSIONS, new DialogHint.OnCallBackListener() {
                            @Override
                            public void callBack(int position) {
                                if (position == DialogHint.ACTION_BTN_RIGHT) {
                                    pic();
                                }
                            }
                        }).show();
                    }
                }
                break;
            case R.id.re_name:
                startActivity(new Intent(context, UpdateNameActivity.class));
                break;
            case R.id.tv_update_pwd:
                startActivity(new Intent(context, ResetPwdActivity.class));
                break;
            case R.id.tv_tj:
                GeiXinTuiJActivity.newInstance(context);
                break;
            case R.id.tv_logout:
                // Logout happens only on the right-hand button: stored user info is cleared first,
                // then the login screen is started, and only after that is App.exitApp called.
                new DialogHint(context, DialogHint.TYPE_LOGOUT, position -> {
                    if(position==DialogHint.ACTION_BTN_RIGHT){
                        UserInfoManager.clearUserInfo();
                        startActivity(new Intent(context, QuickLoginActivity.class));
                        App.getInstance().exitApp();
                    }
                }).show();
                break;
            case R.id.tv_zhang_hu_zhu_xiao:
                startActivity(new Intent(context, AccountCancellationActivity.class));
                break;
        }
    }

    /**
     * Picks exactly one image from the gallery with the camera entry hidden, and compresses it
     * before it is returned.
     */
    private void pic() {
        PictureSelector.create(SetActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new MyResultCallback());
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            imgListInfo.clear();
            imgListInfo.addAll(result);
            // Relies on the picker returning at least one item, which setMinSelectNum(1) requests.
            httpUpload(imgListInfo.get(0).getCompressPath());
        }

        @Override
        public void onCancel() {

        }
    }

    //上传图片
    private void httpUpload(String path) {
        // The loading shown here is dismissed explicitly on both error paths below. The empty
        // onFinished replaces XCallBack's own onFinished handling.
        showLoading();
        RequestParams params = new RequestParams(Api.oss);
        setParams(params, new String[]{"type"}, new String[]{"images"}, path);
        x.http().post(params, new XCallBack<UploadAvatarModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(UploadAvatarModel model) {
                super.onRequestSuccess(model);
                // The image view switches to the uploaded URL at once, but the locally stored
                // avatar changes only after httpAvatar succeeds.
                httpAvatar(model.getUrl());
                GlideUtils.loadImage(context, model.getUrl(), binding.imgAvatar);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                dismissLoading();
                CustomToast.show(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoading();
            }
        });
    }

    //修改头像接口
    public void httpAvatar(String avatar) {
        RequestParams params = new RequestParams(Api.update_user_info);
        setParams(params, new String[]{"nick_name", "image", "sex", "grade"}, new String[]{"", avatar, "", ""});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                UserInfoManager.setAvatar(avatar);
                // Posted after the local store is updated, so subscribers that reread
                // UserInfoManager see the new avatar.
                EventBus.getDefault().post(new UpdateInfoEvent());
                CustomToast.show("修改成功");
            }
        });
    }
}
