/*
 * Lists the files of one material group from server records, each with an id, a title and a url,
 * and lets the user open, download, share or copy the link of each file. A file counts as
 * downloaded when PATH_MATERIAL + id + title exists. getView uses that check to show the
 * downloaded mark and the share button, and OnClick uses it to choose between opening the local
 * copy and calling download. download fetches the url with xUtils into that same path, moves the
 * DialogDownload through the progress callbacks, then refreshes the list and opens the file.
 * isInsideMaterialDir rejects any save path whose canonical form falls outside PATH_MATERIAL.
 */
package dorlevel.tongbuxue.ui.ModuleDocument.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleDocument.PdfViewActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialFileModel;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.dialog.DialogDownload;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.ui.dialog.DialogShareWx;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.OfficeUtils;
import dorlevel.tongbuxue.utils.UiUtils;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MaterialFileAdapter extends MaterialAdapter<MaterialFileModel.ListBean> {

    /**
     * This dialog comes from the caller and is shared by every download this adapter starts. It is
     * shown on start, updated as data loads, and dismissed on finish.
     */
    private DialogDownload downloadDialog;

    public MaterialFileAdapter(Context context, DialogDownload downloadDialog) {
        super(context);
        this.downloadDialog = downloadDialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemView holder = null;

        if (rowView == null) {
            holder = new ItemView();
            rowView = UiUtils.getXml(getContext(), R.layout.item_material_file, parent);
            x.view().inject(holder, rowView);
            rowView.setTag(holder);
        } else {
            holder = (ItemView) rowView.getTag();
        }

        holder.tv_material.setText(getItem(position).getTitle());
        // The local path joins id and title with no separator: id "12" and title "a.pdf" give
        // PATH_MATERIAL + "12a.pdf". OnClick and download build the path the same way, and all
        // three must match or a downloaded file will not be found.
        if (DownloadLocalManager.isFolderExists(DownloadLocalManager.PATH_MATERIAL.concat(getItem(position).getId()).concat(getItem(position).getTitle()))) {
            //文件下载
            holder.img_is_download.setVisibility(View.VISIBLE);
            // Whether a row can be shared depends on the url's extension, while the type label
            // below depends on the title's extension.
            if (getItem(position).getUrl().endsWith(".doc")
                    || getItem(position).getUrl().endsWith(".docx")
                    || getItem(position).getUrl().endsWith(".pdf")) {
                holder.tv_share.setVisibility(View.VISIBLE);
            } else {
                holder.tv_share.setVisibility(View.GONE);
            }
        } else {
            holder.img_is_download.setVisibility(View.GONE);
            // Both views are reset when the file is not downloaded, so a recycled row does not
            // show stale marks.
            holder.tv_share.setVisibility(View.GONE);
        }

        //title类型
        String title = getItem(position).getTitle();
        // Titles with none of these extensions get an empty label.
        if (title.endsWith(".doc")) {
            holder.tvTypeValue.setText("DOC");
        } else if (title.endsWith(".docx")) {
            holder.tvTypeValue.setText("DOCX");
        } else if (title.endsWith(".pdf")) {
            holder.tvTypeValue.setText("PDF");
        } else if (title.endsWith(".mp3")) {
            holder.tvTypeValue.setText("MP3");
        } else if (title.endsWith(".mp4")) {
            holder.tvTypeValue.setText("MP4");
        } else if (title.endsWith(".ppt")) {
            holder.tvTypeValue.setText("PPT");
        } else {
            holder.tvTypeValue.setText("");
        }

        // Each of the three clickable views gets its own listener bound to this position, and
        // OnClick tells them apart by view id.
        holder.relativeLayout.setOnClickListener(new OnClick(position));
        holder.tv_share.setOnClickListener(new OnClick(position));
        holder.tv_copy_link.setOnClickListener(new OnClick(position));
        return rowView;
    }

    class OnClick implements View.OnClickListener {

        int position = 0;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A row tap opens the local copy if it exists; otherwise it starts a download, which
            // opens the file itself on success.
            if (view.getId() == R.id.relativeLayout) {
                if (DownloadLocalManager.isFolderExists(DownloadLocalManager.PATH_MATERIAL.concat(getItem(position).getId()).concat(getItem(position).getTitle()))) {
                    String filePath = DownloadLocalManager.PATH_MATERIAL + getItem(position).getId() + getItem(position).getTitle();
                    if (filePath.endsWith(".pdf")) {
                        PdfViewActivity.launch(getContext(), filePath, getItem(position).getTitle());
                    } else {
                        OfficeUtils.openMaterial(getContext(), filePath);
                    }
                } else {
                    download(getItem(position).getUrl(), getItem(position).getTitle(), getItem(position).getId());
                }
            } else if (view.getId() == R.id.tv_share) {
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    new DialogShareWx(getContext(), new DialogShareWx.OnCallBackListener() {
                        @Override
                        public void callBack() {
                            String pathDirectory = DownloadLocalManager.PATH_MATERIAL + getItem(position).getId() + getItem(position).getTitle();
                            long fileSize = DownloadLocalManager.getFileSize(pathDirectory);
                            // The limit is 1,048,576 bytes. A 3,000,000-byte file shows a toast
                            // suggesting the user copy the link instead, and a smaller one is
                            // passed to shareWX by its id-prefixed name relative to PATH_MATERIAL.
                            if (fileSize > (1024 * 1024)) {
                                CustomToast.show("文件过大不支持微信分享，可以复制下载链接");
                            } else {
                                shareWX(getItem(position).getId() + getItem(position).getTitle());
                            }
                        }
                    }).show();
                } else {
                    new DialogHint(getContext(), DialogHint.INDEXES_MATERIAL_SHARE_HINT, type -> {
                        if (type == DialogHint.ACTION_BTN_RIGHT) {
                            getContext().startActivity(new Intent(getContext(), OpenVipActivity.class));
                            finish();
                        }
                    }).show();
                }

            } else if (view.getId() == R.id.tv_copy_link) {
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    // Only VIP or super-VIP users get the raw url copied. Other users see a hint
                    // whose right button opens the membership page and closes this screen through
                    // the inherited finish.
                    CommonTools.copyText(getContext(), getItem(position).getUrl());
                } else {
                    new DialogHint(getContext(), DialogHint.INDEXES_MATERIAL_COPY_LINK_HINT, type -> {
                        if (type == DialogHint.ACTION_BTN_RIGHT) {
                            getContext().startActivity(new Intent(getContext(), OpenVipActivity.class));
                            finish();
                        }
                    }).show();
                }
            }

        }
    }

    class ItemView {
        @ViewInject(R.id.tv_material)
        private TextView tv_material;
        @ViewInject(R.id.img_is_download)
        private ImageView img_is_download;
        @ViewInject(R.id.tv_share)
        private TextView tv_share;

        @ViewInject(R.id.tvTypeValue)
        private TextView tvTypeValue;

        @ViewInject(R.id.relativeLayout)
        private RelativeLayout relativeLayout;

        @ViewInject(R.id.tv_copy_link)
        private TextView tv_copy_link;
    }

    /**
     * pid is the item id and is used as a name prefix, not a subdirectory, since no separator is
     * added after it. If external storage is not mounted, nothing happens at all.
     */
    private void download(String url, String title, String pid) {

        //路径
        String dirName = DownloadLocalManager.PATH_MATERIAL + pid;
        //外存可用！
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            final String path = dirName + title;    //文件另存为的路径+文件名
            // A title that resolves outside PATH_MATERIAL, such as one containing "../", is logged
            // and the method returns before any request is made.
            if (!isInsideMaterialDir(path)) {
                LogUtil.e("LogUtil", "invalid material path: " + path, "");
                return;
            }

            RequestParams params = new RequestParams(CommonTools.formatEncode(url));
            params.setSaveFilePath(path);
            //自动为文件命名
            params.setAutoRename(true);
            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    // On success the dialog is dismissed, the rows are redrawn so the downloaded
                    // mark and share button appear, and the file at path is opened.
                    downloadDialog.dismiss();
                    notifyDataSetChanged();
                    if (path.endsWith(".pdf")) {
                        PdfViewActivity.launch(getContext(), path, title);
                    } else {
                        OfficeUtils.openMaterial(getContext(), path);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors are logged and their message is shown as a toast, and onFinished also
                    // dismisses the dialog.
                    LogUtil.e("LogUtil", ex.getMessage(), ex);
                    CustomToast.show(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    LogUtil.e("LogUtil", cex.getMessage(), cex);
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
                    // The sizes are cast to int for the dialog, and byte counts above
                    // 2,147,483,647 do not fit in an int.
                    downloadDialog.setData((int) total, (int) current);
                }
            });


        }

    }

    /**
     * Both paths are made canonical, which resolves "." and ".." and links, and the target must
     * then start with the base plus a trailing separator. The separator stops a sibling such as
     * "/sd/material2/x" from matching the base "/sd/material". For example, "/sd/material/12a.pdf"
     * passes, while "/sd/material/../x.pdf" becomes "/sd/x.pdf" and fails. Any IOException during
     * this returns false, which makes download stop.
     */
    private boolean isInsideMaterialDir(String path) {
        try {
            String base = new File(DownloadLocalManager.PATH_MATERIAL).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
