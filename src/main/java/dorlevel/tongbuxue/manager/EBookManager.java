/*
 * Opens an e-textbook, first downloading and extracting its resource zip when the unzipped folder
 * is not on disk. startEBook stores the book in bookInfo, and every later step reads that field:
 * URL request, zip download, unzip and launch. A second startEBook before the chain ends therefore
 * changes what the pending callbacks use. The chain runs: download prompt, POST to
 * Api.down_click_book for the URL, GET saving the zip under PATH_READ, unZipFile on an I/O thread,
 * then on the main thread opening EBookDetailsActivity and deleting the zip. context must be a
 * BaseActivity, because it is cast for request parameters and the loading indicator.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.XSuperCallBack;
import dorlevel.tongbuxue.ui.ModuleReadBook.EBookDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.DownLoadBookModel;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.ui.dialog.DialogDownload;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @Description: 电子课本 管理类
 */
public class EBookManager {
    private Context context;
    //弹框
    private DialogDownload dialogDownload;
    //书实体
    private BookBean.ItemBean bookInfo;

    public EBookManager(Context context) {
        this.context = context;
        dialogDownload = new DialogDownload(context);
    }

    /**
     * Every branch opens the book directly when its unzip folder exists under PATH_READ. Otherwise
     * VIP users and buyers get the download prompt.
     */
    public void startEBook(BookBean.ItemBean bookInfo) {
        this.bookInfo = bookInfo;
        //判断是否是vip 或 是否 单独购买
        if (VipUtils.isVip()) {
            if (DownloadLocalManager.isExistsReadBookFile(this.bookInfo.getUnzipFolder())) {
                EBookDetailsActivity.startEBookDetailsActivity(context, bookInfo.getIs_bookrack(), this.bookInfo.getUnzipFolder(), this.bookInfo.getBookId());
            } else {
                dialogDownloadHint();
            }
        } else if (VipUtils.isVip()) {
            if (DownloadLocalManager.isExistsReadBookFile(this.bookInfo.getUnzipFolder())) {
                EBookDetailsActivity.startEBookDetailsActivity(context, bookInfo.getIs_bookrack(), this.bookInfo.getUnzipFolder(), this.bookInfo.getBookId());
            } else {
                dialogDownloadHint();
            }
        } else if (this.bookInfo.isPurchase()) {
            if (DownloadLocalManager.isExistsReadBookFile(this.bookInfo.getUnzipFolder())) {
                EBookDetailsActivity.startEBookDetailsActivity(context, bookInfo.getIs_bookrack(), this.bookInfo.getUnzipFolder(), this.bookInfo.getBookId());
            } else {
                dialogDownloadHint();
            }
        } else {
            if (DownloadLocalManager.isExistsReadBookFile(this.bookInfo.getUnzipFolder())) {
                EBookDetailsActivity.startEBookDetailsActivity(context, bookInfo.getIs_bookrack(), this.bookInfo.getUnzipFolder(), this.bookInfo.getBookId());
            } else {
                // For non-VIP, non-buying users the choice depends on the number of entries in
                // PATH_READ. A null listing (folder missing) or at most 2 entries leads to the
                // download prompt, and more than 2 leads to the VIP prompt. For example, 3 entries
                // show dialogCheckVip. Every file and folder counts, not just books.
                if (DownloadLocalManager.getFilesAllName(DownloadLocalManager.PATH_READ) == null) {
                    dialogDownloadHint();
                } else if (DownloadLocalManager.getFilesAllName(DownloadLocalManager.PATH_READ).size() > 2) {
                    dialogCheckVip();
                } else {
                    dialogDownloadHint();
                }
            }
        }
    }

    /**
     * 弹框 检测vip
     */
    private void dialogCheckVip() {
        // Only the right-hand button opens OpenVipActivity; the other choice just closes the
        // dialog.
        new DialogHint(context, DialogHint.TYPE_OPEN_VIP, status -> {
            if (status == DialogHint.ACTION_BTN_RIGHT) {
                context.startActivity(new Intent(context, OpenVipActivity.class));
            }
        }).show();
    }

    /**
     * 弹框 下载资源包（zip：压缩包）
     */
    private void dialogDownloadHint() {
        // Confirming asks the server for this book's download URL before any file transfer starts.
        new DialogHint(context, DialogHint.TYPE_DOWNLOAD_OR_UPDATE, status -> {
            if (status == DialogHint.ACTION_BTN_RIGHT) {
                httpBookUrl(bookInfo.getBookId());
            }
        }).show();
    }

    /**
     * 书点击接口，获取书的下载地址
     */
    private void httpBookUrl(String book_id) {
        // book_id is the only parameter, attached through the BaseActivity's setParams.
        RequestParams params = new RequestParams(Api.down_click_book);
        ((BaseActivity) context).setParams(params, new String[]{"book_id"}, new String[]{book_id});
        // The TypeToken tells XSuperCallBack the full response type,
        // BaseResponse<DownLoadBookModel>, for parsing.
        x.http().post(params, new XSuperCallBack<DownLoadBookModel>(context, new TypeToken<BaseResponse<DownLoadBookModel>>() {
        }) {
            @Override
            public void onRequestSuccess(DownLoadBookModel bookModel) {
                super.onRequestSuccess(bookModel);
                // The base handling runs first, then the returned URL starts the zip download.
                httpDownZipBook(bookModel.getClick_book_url());
            }
        });

    }

    /**
     * 下载书籍
     */
    private void httpDownZipBook(String downloadBookUrl) {
        // When external storage is not mounted nothing happens and no message is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //xxx.zip
            String savePath = DownloadLocalManager.PATH_READ.concat(bookInfo.getZipFileName()).concat(".zip");
            //解压根路径（解压时再加上 . + 版本号 + _）
            String folderPath = DownloadLocalManager.PATH_READ;

            RequestParams params = new RequestParams(downloadBookUrl);
            params.setSaveFilePath(savePath);
            params.setAutoRename(true);
            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    dialogDownload.dismiss();
                    // Extraction is given the fixed savePath rather than the callback's result
                    // file.
                    handleData(new File(savePath), folderPath);
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                    // Only a toast is shown; unlike the APK update, no retry is offered.
                    CustomToast.show("下载错误");
                }

                @Override
                public void onCancelled(CancelledException arg0) {
                }

                @Override
                public void onFinished() {
                    dialogDownload.dismiss();
                }

                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                    dialogDownload.show();
                }

                @Override
                public void onLoading(long total, long current, boolean arg2) {
                    // The long byte counts are cast to int, so sizes above Integer.MAX_VALUE wrap
                    // to wrong values.
                    dialogDownload.setData((int) total, (int) current);
                }
            });
        }
    }

    /**
     * 解压.zip
     */
    private void handleData(final File zipFile, final String folderPath) {
        ((BaseActivity) context).showLoading();
        // Extraction runs on the I/O scheduler, and the result is observed on the main thread so
        // the activity can be started and toasts shown.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            //解压zip
            int i = DownloadLocalManager.unZipFile(zipFile, folderPath, bookInfo.getClick_book_version());
            emitter.onNext(i);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer result) {
                        // Both cases delete the zip, so the archive does not stay after an
                        // extraction attempt.
                        switch (result) {
                            case DownloadLocalManager.SUCCESS://解压.zip文件成功
                                EBookDetailsActivity.startEBookDetailsActivity(context, bookInfo.getIs_bookrack(), bookInfo.getUnzipFolder(), bookInfo.getBookId());
                                DownloadLocalManager.deleteDir(zipFile);//刪除.zip文件
                                break;
                            case DownloadLocalManager.FAIL://解压失败
                                CustomToast.show("解压失败");
                                DownloadLocalManager.deleteDir(zipFile);//刪除.zip文件
                                break;
                        }
                        ((BaseActivity) context).dismissLoading();
                    }
                });
    }
}
