package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.core.content.FileProvider;

import java.io.File;

public class OfficeUtils {

    /**
     * 打开文档
     * @param context
     * @param mUrl 文件的本地路径
     */
    public static void openMaterial(Context context, String mUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //增加读写权限
            // The authority must match the FileProvider the app declares, and the file must sit in
            // a directory its paths config exposes. Otherwise getUriForFile throws
            // IllegalArgumentException, which is not caught here.
            uri = FileProvider.getUriForFile(context, "dorlevel.tongbuxue.fileprovider", new File(mUrl));//传入的是 下载链接的本地路径
            try {
                // This grant names the app's own package; the intent flags on the next line are
                // what pass access on to the app that opens the file.
                context.grantUriPermission("dorlevel.tongbuxue", uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception ignored) {
            }
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Installs an empty VM policy, replacing any StrictMode VM checks the process had set.
            StrictMode.setVmPolicy(builder.build());
        } else {
            uri = Uri.fromFile(new File(mUrl));//传入的是 下载链接的本地路径
        }

        // endsWith is case-sensitive, so for example report.PDF matches no branch. A file with no
        // listed extension gets neither data nor type, so the intent carries no Uri. .pps shares
        // the .ppt type.
        if (mUrl.endsWith(".doc")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (mUrl.endsWith(".docx")) {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        } else if (mUrl.endsWith(".pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (mUrl.endsWith(".ppt")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (mUrl.endsWith(".pps")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (mUrl.endsWith(".pptx")) {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        } else if (mUrl.endsWith(".xls")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (mUrl.endsWith(".xlsx")) {
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        } else if (mUrl.endsWith(".mp3")) {
            intent.setDataAndType(uri, "audio/x-mpeg");
        } else if (mUrl.endsWith(".mp4")) {
            intent.setDataAndType(uri, "video/mp4");
        }
        // Required when context is not an Activity, because starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * xls, xlsx and pptx count as text here, and openMaterial sets a type for them.
     */
    public static boolean isTextFile(String fileName) {
        // Returns true for the seven office and PDF extensions and false for everything else,
        // including .pps, .mp3 and .mp4. Matching is case-sensitive, as in openMaterial.
        if (fileName.endsWith(".doc")) {
            return true;
        } else if (fileName.endsWith(".docx")) {
            return true;
        } else if (fileName.endsWith(".pdf")) {
            return true;
        } else if (fileName.endsWith(".xls")) {
            return true;
        } else if (fileName.endsWith(".xlsx")) {
            return true;
        } else if (fileName.endsWith(".ppt")) {
            return true;
        } else if (fileName.endsWith(".pptx")) {
            return true;
        } else if (fileName.endsWith(".mp3")) {
            return false;
        } else if (fileName.endsWith(".mp4")) {
            return false;
        }
        return false;
    }
}
