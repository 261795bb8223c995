/*
 * Downloads an updated APK into the app's external downloads folder and hands it to the system
 * installer, with a dialog before each step. Confirming the first prompt starts an xUtils GET that
 * saves to "apk/middle_<code>.apk" under apkRootPath, and the shared download dialog tracks its
 * progress. On success the file goes to installApk, which asks again before launching the package
 * installer. On error the prompt reappears, and confirming it retries with the same URL and code.
 * readLocalApkVersionCode and externalGetLocalApkPath rebuild the same name pattern to find an APK
 * already on disk.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import dorlevel.tongbuxue.ui.bean.VersionModel;
import dorlevel.tongbuxue.ui.dialog.DialogDownload;
import dorlevel.tongbuxue.ui.dialog.DialogHint;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApkUpgradeInstallManager {
    /**
     * Used to build dialogs, resolve storage paths and start the installer activity.
     */
    private Context context;
    /**
     * A single dialog instance is reused for every download, including retries started from the
     * error prompt.
     */
    private DialogDownload downloadDialog;
    /**
     * apk存放的根路径
     */
    private String apkRootPath;

    public ApkUpgradeInstallManager(Context context) {
        this.context = context;
        downloadDialog = new DialogDownload(context);
        // Resolved once here, so every APK path built later shares this app-specific downloads
        // root.
        apkRootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /**
     * Only the right-hand button starts the download; any other choice closes the prompt with no
     * request.
     */
    public void dialogHintDownloadUpdateApk(VersionModel versionModel) {
        new DialogHint(context, DialogHint.INDEXES_DOWNLOAD_APK_NOW, status -> {
            if (status == DialogHint.ACTION_BTN_RIGHT) {
                downloadUpdateApk(versionModel.getVersion_url(), versionModel.getCode());
            }
        }).show();
    }

    /**
     * 读取本地apk中版本型号
     */
    public int readLocalApkVersionCode() {
        // Stays 0 when the apk folder is missing or empty, so callers see 0 as "no local APK".
        int localApkVersionCode = 0;
        String localApkFolder = apkRootPath.concat("/apk/");
        if (DownloadLocalManager.isFolderExists(localApkFolder)) {
            List<String> localApkFolderAllFileName = DownloadLocalManager.getFilesAllName(localApkFolder);
            // Only the first listed name is parsed, taking the text between the first '_' and the
            // following '.'. For example, "middle_35.apk" splits into "35.apk", then "35", giving
            // 35. A name without '_' throws ArrayIndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException.
            localApkVersionCode = Integer.parseInt(localApkFolderAllFileName.size() > 0 ? localApkFolderAllFileName.get(0).split("_")[1].split("\\.")[0] : "0");
        }
        return localApkVersionCode;
    }

    /**
     * 获取本地apk的路径
     */
    public File externalGetLocalApkPath() {
        int localApkVersionCode = readLocalApkVersionCode();
        // The name is rebuilt from the parsed code, so with no local APK this points at
        // "middle_0.apk", which need not exist.
        return new File(apkRootPath.concat("/apk/middle_").concat(String.valueOf(localApkVersionCode)).concat(".apk"));
    }

    /**
     * 下载更新apk
     */
    private void downloadUpdateApk(String url, String code) {
        // When external storage is not mounted, the method returns silently with no request and no
        // dialog.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String savePath = apkRootPath.concat("/apk/middle_").concat(code).concat(".apk");
            RequestParams params = new RequestParams(url);
            params.setSaveFilePath(savePath);
            params.setAutoRename(true);
            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    downloadDialog.dismiss();
                    // result is the file xUtils reports as written, and it is passed straight to
                    // the install prompt.
                    installApk(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    downloadDialog.dismiss();
                    // Confirming this retry prompt calls downloadUpdateApk again with the same url
                    // and code, so each failure can start a fresh request.
                    new DialogHint(context, DialogHint.INDEXES_DOWNLOAD_APK_NOW, status -> {
                        if (status == DialogHint.ACTION_BTN_RIGHT) {
                            downloadUpdateApk(url, code);
                        }
                    }).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // onFinished runs after success, error or cancel, so the dialog is closed in
                    // every outcome, even though success and error already dismiss it.
                    downloadDialog.dismiss();
                }

                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                    downloadDialog.show();
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // total and current are byte counts from xUtils, forwarded unchanged for the
                    // progress display.
                    downloadDialog.setData(total, current);
                }
            });
        }
    }

    /**
     * 安装或更新apk
     *
     * @param apkFile apk的路径
     */
    public void installApk(File apkFile) {
        new DialogHint(context, DialogHint.INDEXES_INSTALL_APP, status -> {
            if (status == DialogHint.ACTION_BTN_RIGHT) {
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri uriForFile = FileProvider.getUriForFile(context, "dorlevel.tongbuxue.fileprovider", apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the installer start even when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without this grant the installer could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                } else {
                    //先执行安装操作
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // Below API 24 a plain file URI is accepted, so no provider or permission
                    // grant is needed.
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                }
            }
        }).show();
    }
}
