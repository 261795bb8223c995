/*
 * Shows book covers for BookBean.ItemBean entries in item_category_book rows, starting from an
 * empty list. Every bind forces the cover ImageView to the width and height given to the
 * constructor and then loads the thumb through GlideUtils.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 分区-年级-书籍 适配器
 */
public class CategoryBookAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {
    /**
     * Pixel sizes written straight into LayoutParams; because they are applied on every bind, all
     * rows, including recycled ones, get the same cover size.
     */
    private int imageViewWidth;
    private int imageViewHeight;

    public CategoryBookAdapter( int imageViewWidth, int imageViewHeight) {
        super(R.layout.item_category_book, new ArrayList<>());
        this.imageViewWidth = imageViewWidth;
        this.imageViewHeight = imageViewHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        ImageView imgBook = helper.getView(R.id.img_book);
        ViewGroup.LayoutParams layoutParams = imgBook.getLayoutParams();
        layoutParams.width = imageViewWidth;
        layoutParams.height = imageViewHeight;
        // Setting the params back asks for a new layout, so the changed size takes effect before
        // the image loads into it.
        imgBook.setLayoutParams(layoutParams);
        GlideUtils.loadImage(getContext(), item.getThumb(), imgBook);
    }

}
