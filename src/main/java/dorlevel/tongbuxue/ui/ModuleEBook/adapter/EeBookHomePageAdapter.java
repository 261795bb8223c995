/*
 * Binds book items the same way as EeBookAdapter: cover, title, and a download-success mark shown
 * only for has_click "1" with an existing read-book file. Before that, each bind forces the book
 * container to the width and height given at construction and the title to the same width. As a
 * result, every home-page cell has one size whatever the layout's own dimensions are.
 */
package dorlevel.tongbuxue.ui.ModuleEBook.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class EeBookHomePageAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    /**
     * Cell size in pixels, since both values are written directly into LayoutParams.
     */
    int itemW;
    int itemH;

    /**
     * The caller computes these sizes, so each row takes the size set here rather than the one in
     * item_e_book_home_page.
     */
    public EeBookHomePageAdapter(int itemW, int itemH) {
        super(R.layout.item_e_book_home_page, new ArrayList<>());
        this.itemW = itemW;
        this.itemH = itemH;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {

        // The params are reapplied on each bind, so recycled rows also take the given size;
        // setLayoutParams is what triggers a new layout.
        RelativeLayout reBook = helper.getView(R.id.reBook);
        ViewGroup.LayoutParams reBookLp = reBook.getLayoutParams();
        reBookLp.width = itemW;
        reBookLp.height = itemH;
        reBook.setLayoutParams(reBookLp);

        // Matching the title width to the cover width keeps the text from stretching past its
        // cell.
        TextView textView = helper.getView(R.id.tv_title);
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = itemW;
        textView.setLayoutParams(lp);

        GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title, item.getName());
        // Visibility is set on every path so that a recycled row never keeps a stale mark.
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
