/*
 * Binds book cover thumbnails into image views whose width and height are forced to the sizes
 * given to the constructor. The class is annotated `@Deprecated`.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

@Deprecated
public class CategoryBookAdapter extends BaseQuickAdapter<BookItemModel, BaseViewHolder> {
    private int imageViewWidth;
    private int imageViewHeight;

    public CategoryBookAdapter(int imageViewWidth, int imageViewHeight) {
        super(R.layout.item_category_book, new ArrayList<>());
        this.imageViewWidth = imageViewWidth;
        this.imageViewHeight = imageViewHeight;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookItemModel item) {
        ImageView imgBook = holder.getView(R.id.img_book);
        ViewGroup.LayoutParams layoutParams = imgBook.getLayoutParams();
        // Each bind overwrites the layout size from the XML, so every recycled cell ends up with
        // exactly the constructor's dimensions before Glide loads the cover into it.
        layoutParams.width = imageViewWidth;
        layoutParams.height = imageViewHeight;
        imgBook.setLayoutParams(layoutParams);
        GlideUtils.loadImage(getContext(), item.getThumb(), imgBook);
    }
}
