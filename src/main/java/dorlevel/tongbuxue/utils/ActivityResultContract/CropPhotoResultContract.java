/*
 * Builds an intent for the system crop action on an image given by file path, and turns the crop
 * result into a CropPhotoBean holding the output file's Uri and path. createIntent prepares a
 * fresh output file in the external cache directory and stores its Uri and path in public fields.
 * parseResult later reads those fields, so createIntent must run first on the same instance. A
 * cancelled crop shows a toast and yields null.
 */
package dorlevel.tongbuxue.utils.ActivityResultContract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;

import dorlevel.tongbuxue.ui.bean.CropPhotoBean;
import dorlevel.tongbuxue.utils.FileUtil;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.io.File;

public   class CropPhotoResultContract extends ActivityResultContract<String, CropPhotoBean> {
    public String cropImgPath;
    public Uri cropImgUri;
    @Override
    public Intent createIntent(Context context, String input) {
        try {
            //建立裁剪输出文件
            File crop = new File(context.getExternalCacheDir(), "crop_image.jpg");
            if (crop.exists()){
                crop.delete();
            }
            crop.createNewFile();
            // These two fields are the only link to parseResult, which ignores the returned
            // intent.
            cropImgUri = Uri.fromFile(crop);
            cropImgPath = crop.getAbsolutePath();
            Intent intent = new Intent("com.android.camera.action.CROP");

            intent.setDataAndType(FileUtil.getImageContentUri(context,new File(input)), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // With return-data off, the cropped image is read from the output file, not from
            // result extras.
            intent.putExtra("return-data", false);
            // 不启用人脸识别
            intent.putExtra("noFaceDetection", true);
            // From API 30 the output is given as a content Uri from FileUtil; older versions get
            // the plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra("output", FileUtil.getImageContentUri(context,new File(cropImgPath)));
            }else {
                intent.putExtra("output", cropImgUri);
            }
            return intent;

        }catch (Exception e){
            CustomToast.show("头像裁剪异常");
            LogUtil.e("LogUtil",e.getMessage(),"");
            // Any failure, such as createNewFile throwing, shows a toast, is logged and is
            // rethrown, so no crop activity starts.
            throw new IllegalStateException("crop intent could not be created", e);
        }

    }

    @Override
    public CropPhotoBean parseResult(int resultCode, Intent intent) {
        if (resultCode==Activity.RESULT_OK){
            return new CropPhotoBean(cropImgUri,cropImgPath);
        }else {
            CustomToast.show("你已放弃裁剪头像,无法为你修改头像");
            return null;
        }
    }

}
