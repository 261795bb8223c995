/*
 * Binds home-page textbook cards into a BaseQuickAdapter list. Every card is forced to the width
 * and height given to the constructor, and its title is held to the same width. The cover image,
 * title and downloaded mark are bound the same way as in the e-reading list.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 首页--微课本
 */

public class EeBookHomePageAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    /**
     * Card size in pixels is passed in by the caller and applied on every bind.
     */
    int itemW;
    int itemH;

    public EeBookHomePageAdapter(int w,int h) {
        super(R.layout.item_e_book_home_page, new ArrayList<>());
        itemW = w;
        itemH = h;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        // The container's layout params are overwritten on each bind, so each recycled card keeps
        // the constructor's size whatever the layout file declares.
        RelativeLayout reBook = helper.getView(R.id.reBook);
        ViewGroup.LayoutParams params = reBook.getLayoutParams();
        params.width = itemW;
        params.height = itemH;
        reBook.setLayoutParams(params);

        TextView tvTitle = helper.getView(R.id.tv_title);
        // The title gets only the card's width, so its text lines stay within the cover's width.
        ViewGroup.LayoutParams params1 = tvTitle.getLayoutParams();
        params1.width = itemW;
        tvTitle.setLayoutParams(params1);
        GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title, item.getName());

        // The mark is visible only when has_click is "1" and the book's unzipped read file exists;
        // otherwise it is hidden.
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
