/*
 * Binds e-reading books into a BaseQuickAdapter list, starting from an empty list, with a cover, a
 * title and a downloaded mark.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * E阅读
 */

public class EeBookAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    public EeBookAdapter() {
        super(R.layout.item_e_book, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title, item.getName());

        // The downloaded mark shows only when has_click is "1" and the book's unzipped read file
        // exists. Every other case hides it, so recycled holders are reset.
        if ("1".equals(item.getHas_click())) {
            if (DirectoryManager.isExistsReadBookFile(item.getUnzipFolder())) {
                helper.getView(R.id.img_download_success).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.img_download_success).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.img_download_success).setVisibility(View.GONE);
        }
    }
}
