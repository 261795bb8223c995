/*
 * Lists material files already on the device, where each item is a bare file name relative to
 * DownloadLocalManager.PATH_MATERIAL. getView reuses rows through an xUtils-injected holder, picks
 * a type icon from the name's extension, and shows a share button only for .doc, .docx and .pdf
 * names. Clicks go through OnClick. Tapping the name opens the file, using the PDF viewer for .pdf
 * and OfficeUtils for anything else. Tapping share either sends the file to WeChat through the
 * inherited shareWX or, for users without VIP, offers the membership page.
 */
package dorlevel.tongbuxue.ui.ModuleDocument.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleDocument.PdfViewActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.ui.dialog.DialogShareWx;
import dorlevel.tongbuxue.utils.OfficeUtils;
import dorlevel.tongbuxue.utils.UiUtils;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Items are plain names, and every path is built by putting PATH_MATERIAL in front of them, so a
 * name must be relative to that directory.
 */
public class DownloadMaterialAdapter extends MaterialAdapter<String> {

    public DownloadMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemView holder = null;

        // A row is inflated and bound only once, and the holder is stored as the view tag so a
        // recycled row can get it back without another inject.
        if (rowView == null) {
            holder = new ItemView();
            rowView = UiUtils.getXml(getContext(), R.layout.item_my_material, parent);
            x.view().inject(holder, rowView);
            rowView.setTag(holder);
        } else {
            holder = (ItemView) rowView.getTag();
        }

        //pdf 可以分享到微信
        holder.tv_material.setText(getItem(position));
        // The listener is created anew on each bind because a recycled row may still hold the
        // position of another item.
        holder.tv_material.setOnClickListener(new OnClick(position));

        // Visibility is set in both branches so a recycled row does not keep the share button
        // state of the item it showed before.
        if (getItem(position).endsWith(".doc")
                || getItem(position).endsWith(".docx")
                || getItem(position).endsWith(".pdf")) {
            holder.tv_share.setVisibility(View.VISIBLE);
        } else {
            holder.tv_share.setVisibility(View.GONE);
        }

        // Names with none of these extensions show no icon.
        String title = getItem(position);
        if (title.endsWith(".doc")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_word);
        } else if (title.endsWith(".docx")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_word);
        } else if (title.endsWith(".pdf")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_pdf);
        } else if (title.endsWith(".mp3")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_mp3);
        } else if (title.endsWith(".mp4")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_mp4);
        } else if (title.endsWith(".ppt")) {
            holder.imgTypeIcon.setImageResource(R.mipmap.icon_file_type_ppt);
        } else {
            // Clearing the drawable stops a recycled row from keeping the icon of its previous
            // item.
            holder.imgTypeIcon.setImageDrawable(null);
        }

        holder.tv_share.setOnClickListener(new OnClick(position));
        return rowView;
    }

    class ItemView {
        @ViewInject(R.id.tv_material)
        private TextView tv_material;

        @ViewInject(R.id.tv_share)
        private TextView tv_share;

        @ViewInject(R.id.imgTypeIcon)
        private ImageView imgTypeIcon;

        @ViewInject(R.id.re_parent)
        private RelativeLayout re_parent;
    }

    /**
     * Holds the position from bind time, and one class serves both the name view and the share
     * view, told apart by view id.
     */
    class OnClick implements View.OnClickListener {

        int position = 0;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_share:
                    // Either VIP level may share, and the file is checked and sent only inside the
                    // dialog's confirm callback.
                    if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                        new DialogShareWx(getContext(), () -> {

                            String pathDirectory = DownloadLocalManager.PATH_MATERIAL + getItem(position);
                            long fileSize = DownloadLocalManager.getFileSize(pathDirectory);
                            // The limit is 1024*1024 = 1,048,576 bytes, so a 2,000,000-byte file
                            // shows the too-large toast while a 500,000-byte file goes to shareWX.
                            if (fileSize > (1024 * 1024)) {
                                CustomToast.show("文件过大不支持微信分享");
                            } else {
                                shareWX(getItem(position));
                            }

                        }).show();
                    } else {
                        new DialogHint(getContext(), DialogHint.INDEXES_MATERIAL_COPY_LINK_HINT, type -> {
                            if (type == DialogHint.ACTION_BTN_RIGHT) {
                                // Opening the membership page and then finishing the current
                                // screen needs the context to be an Activity, because of the cast
                                // on the next line.
                                getContext().startActivity(new Intent(getContext(), OpenVipActivity.class));
                                ((Activity) getContext()).finish();
                            }
                        }).show();
                    }
                    break;
                case R.id.tv_material:
                    String filePath = DownloadLocalManager.PATH_MATERIAL + getItem(position);
                    // The choice depends on the extension: ".pdf" opens in-app PdfViewActivity
                    // with the name as its title, and every other extension goes to OfficeUtils.
                    if (filePath.endsWith(".pdf")) {
                        PdfViewActivity.launch(getContext(), filePath, getItem(position));
                    } else {
                        OfficeUtils.openMaterial(getContext(), filePath);
                    }
                    break;
            }
        }
    }
}
