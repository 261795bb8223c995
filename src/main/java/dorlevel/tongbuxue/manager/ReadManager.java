/*
 * Decides whether a book opens right away, must be downloaded, or needs the super VIP page, then
 * runs the download, unpack and reader launch. start stores the book details in fields that every
 * later step reads, so it must run before httpClickReadUrl or anything after it. Control flows
 * from the hint dialog to the URL request, the zip download with a progress dialog, a background
 * unzip, and finally ReadPlayActivity. An optional OnUnzipFolderListener learns whether unpacking
 * succeeded.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.os.Environment;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.ReadPlayActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.DownLoadBookModel;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.DialogDownload;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReadManager {

    /**
     * Created once in the constructor and reused to show the progress of every download.
     */
    private DialogDownload downloadDialog;
    private Context context;
    /**
     * All are set by start. localZipName names the downloaded zip, bookVersion prefixes the
     * unpacked file names, and localUnzipFolder is the folder under PATH_READ that is checked and
     * then opened by the reader.
     */
    private String localZipName, bookVersion, bookId, bookName, localUnzipFolder;

    /**
     * 解压读书文件夹的回调
     */
    public interface OnUnzipFolderListener {
        //失败
        void fail();

        //成功
        void success();
    }

    /**
     * Optional and null-checked before each use; it is told only the outcome of an unzip attempt,
     * never about download or request errors.
     */
    private OnUnzipFolderListener onUnzipFolderListener;

    public void setOnUnzipFolderListener(OnUnzipFolderListener onUnzipFolderListener) {
        this.onUnzipFolderListener = onUnzipFolderListener;
    }

    public ReadManager(Context context) {
        this.context = context;
        downloadDialog = new DialogDownload(context);
    }

    /**
     * 开启读书
     *
     * @param book_id
     * @param chargingStatus  1:免費
     * @param local_zip_name
     * @param localUnzipFolder
     * @param book_version
     * @param book_name
     */
    public void start(String book_id, String chargingStatus, String local_zip_name, String localUnzipFolder, String book_version, String book_name) {
        // These fields are overwritten on every call, so one manager tracks only the most recent
        // book.
        this.localZipName = local_zip_name;
        this.bookVersion = book_version;
        this.bookId = book_id;
        this.bookName = book_name;
        this.localUnzipFolder = localUnzipFolder;
        permissionsGranted(chargingStatus);
    }

    /**
     * Every branch opens the reader when PATH_READ plus localUnzipFolder already exists; the
     * branches differ only when it is missing. VIPs, super VIPs, free books (chargingStatus 1) and
     * users who have clicked free reading always get the download hint. Other users get it only
     * while PATH_READ holds at most two names.
     */
    private void permissionsGranted(String chargingStatus) {
        //1:免費
        if (!VipUtils.isVip() && !VipUtils.isSuperVip() && !"1".equals(chargingStatus)) {
           //不是vip,不是超级vip,并且不是免费 ---> 视为收费的

            //如果点开过免费读书,那么既可以看到了
            if (UserInfoManager.isClickReadFree()) {
                //有解压文件夹
                if (DirectoryManager.isFolderExists(DirectoryManager.PATH_READ.concat(localUnzipFolder))) {
                    ReadPlayActivity.launch(context, bookId, bookName, localUnzipFolder);
                } else {
                    //没有解压文件夹
                    dialogDownloadHint();
                }
            } else {
                //不是vip,不是超级vip,并且不是免费并且没有点过免费读书 ---> 视为收费的 需要判断
                //有解压文件夹
                if (DirectoryManager.isFolderExists(DirectoryManager.PATH_READ.concat(localUnzipFolder))) {
                    ReadPlayActivity.launch(context, bookId, bookName, localUnzipFolder);
                } else {
                    //没有解压文件夹
                    if (DirectoryManager.getFilesAllName(DirectoryManager.PATH_READ) == null) {
                        // A null listing means PATH_READ could not be read, and it is treated like
                        // having room for another download.
                        dialogDownloadHint();
                    } else {
                        //已下载超过2个,需要开通超级vip
                        if (Objects.requireNonNull(DirectoryManager.getFilesAllName(DirectoryManager.PATH_READ)).size() > 2) {
                            OpenSuperVipActivity.launch(context, 2);
                        } else {
                            dialogDownloadHint();
                        }
                    }
                }
            }
        } else {
            //是vip,是超级vip,或者免费
            //有解压文件夹
            if (DirectoryManager.isFolderExists(DirectoryManager.PATH_READ.concat(localUnzipFolder))) {
                ReadPlayActivity.launch(context, bookId, bookName, localUnzipFolder);
            } else {
                dialogDownloadHint();
            }
        }
    }

    /**
     * 提示下载
     */
    private void dialogDownloadHint() {
        // Only the right-hand button starts the URL request; any other result does nothing here.
        new DialogHint(context, DialogHint.TYPE_DOWNLOAD_OR_UPDATE, result -> {
            if (result == DialogHint.ACTION_BTN_RIGHT) {
                httpClickReadUrl();
            }
        }).show();
    }


    /**
     * 获取读书资源包下载地址
     */
    public void httpClickReadUrl() {
        ((BaseActivity) context).showLoading("加载中..");
        // Sends bookId as book_id, so start must have set it before this public method is called.
        RequestParams params = new RequestParams(Api.down_click_book);
        ((BaseActivity) context).setParams(params, new String[]{"book_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<DownLoadBookModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(DownLoadBookModel o) {
                super.onRequestSuccess(o);
                // The returned click_book_url feeds the download; server error text and transport
                // errors are both shown as toasts.
                downloadUpdateApk(o.getClick_book_url());
            }

            @Override
            public void onRequestError(String desc) {
                super.onRequestError(desc);
                CustomToast.show(desc);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                CustomToast.show(throwable.getMessage());
            }
        });
    }

    /**
     * 下载读书资源包
     */
    private void downloadUpdateApk(String url) {
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage the method returns silently, with no dialog or toast.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The zip is saved as PATH_READ plus localZipName plus .zip and later unpacked into
        // PATH_READ itself, so the unpacked entries land beside the zip.
        String path = DirectoryManager.PATH_READ + localZipName + ".zip";
        final String folder = DirectoryManager.PATH_READ;
        RequestParams params = new RequestParams(CommonTools.formatEncode(url));
        params.addHeader("Referer", App.getInstance().getHttpReferer());
        params.setSaveFilePath(path);
        params.setAutoRename(true);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File result) {
                // The dialog is dismissed here and again in onFinished; unzipping reads the file
                // back from the computed path rather than from result.
                downloadDialog.dismiss();
                unZipFile(new File(path), folder);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CustomToast.show("下载错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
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
                // Byte counts are cast to int for the dialog.
                downloadDialog.setData((int) total, (int) current);
            }
        });
    }

    /**
     * 解压资源包
     *
     * @param zipFile
     * @param filePath
     */
    private void unZipFile(final File zipFile, final String filePath) {
        ((BaseActivity) context).showLoading_BackPressedOrTouchOutsideNoDismiss("解压资源包,请耐心等候..");
        // The unzip runs on the io scheduler, and its SUCCESS or FAIL code arrives on the main
        // thread, where the UI is updated; bookVersion is passed as the file name prefix.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(DirectoryManager.unZipFile(zipFile, filePath, bookVersion)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is the int code from DirectoryManager.unZipFile, so
                        // only its two codes are handled and any other value is ignored.
                        int status = (int) o;
                        switch (status) {
                            case DirectoryManager.SUCCESS:
                                // The zip is deleted on success and on failure alike, so a failed
                                // unpack needs a fresh download.
                                DirectoryManager.deleteDir(zipFile);
                                ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                                // The reader starts before the listener hears success.
                                ReadPlayActivity.launch(context, bookId, bookName, localUnzipFolder);
                                if (onUnzipFolderListener != null) {
                                    onUnzipFolderListener.success();
                                }
                                break;
                            case DirectoryManager.FAIL:
                                DirectoryManager.deleteDir(zipFile);
                                CustomToast.show("解压失败");
                                ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                                if (onUnzipFolderListener != null) {
                                    onUnzipFolderListener.fail();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                        // Handled like the FAIL code: the loading view is hidden, the zip is
                        // removed, a toast is shown and the listener is told fail.
                        DirectoryManager.deleteDir(zipFile);
                        CustomToast.show("解压失败");
                        if (onUnzipFolderListener != null) {
                            onUnzipFolderListener.fail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
