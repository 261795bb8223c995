/*
 * Starts the camera capture intent with an output file at a path from FileUtil.getFileName, and
 * returns that path when the result is RESULT_OK, null otherwise. createIntent stores the path in
 * filePath and parseResult returns it, so both must run on the same instance. The Boolean input is
 * not used.
 */
package dorlevel.tongbuxue.utils.ActivityResultContract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;

import dorlevel.tongbuxue.utils.FileUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.io.File;

public class TakePhotoResultContract extends ActivityResultContract<Boolean, String> {
    private String filePath;
    @Override
    public Intent createIntent(Context context, Boolean input) {
        // Missing external storage only triggers a toast; the intent is still built and returned.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.show("请检查手机是否有SD卡");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        filePath = FileUtil.getFileName();
        File file = new File(filePath);
        Uri uri;
        //android7.0适配，FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "dorlevel.tongbuxue.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode== Activity.RESULT_OK){
             // The photo was written straight to the file, so the result intent is not read.
             return filePath;
        }else {
            return null;
        }
    }
}
