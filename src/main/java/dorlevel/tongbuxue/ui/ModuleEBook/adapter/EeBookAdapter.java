/*
 * Binds each book item into an item_e_book row: cover image through GlideUtils, name as the title,
 * and a download-success mark. The mark is visible only when has_click equals "1" and
 * DownloadLocalManager finds the read-book file in the item's unzip folder; in every other case it
 * is hidden.
 */
package dorlevel.tongbuxue.ui.ModuleEBook.adapter;

import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class EeBookAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    /**
     * Starts with an empty list, so rows appear only after data is supplied through the base
     * adapter.
     */
    public EeBookAdapter() {
        super(R.layout.item_e_book, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title, item.getName());
        // Every branch sets the visibility because rows are recycled, and an unset branch would
        // keep a previous book's mark; comparing from the literal keeps a null has_click out of
        // the check.
        if ("1".equals(item.getHas_click())) { //已下载书籍 才出现
            if (DownloadLocalManager.isExistsReadBookFile(item.getUnzipFolder())) {
                helper.getView(R.id.img_download_success).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.img_download_success).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.img_download_success).setVisibility(View.GONE);
        }
    }
}
