/*
 * Binds book items into cards of a size given by the caller. On each bind it sets the card
 * container's width and the cover image's width and height, then loads the cover from the item's
 * thumbnail and sets the title from its name.
 */
package dorlevel.tongbuxue.ui.ModuleVideo;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HeightenBookAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    /**
     * Pixel width applied to both the card container and the cover image.
     */
    private int sumWidth;
    /**
     * Pixel height applied to the cover image only; the card's height is left to the layout.
     */
    private int sumHeight;

    public HeightenBookAdapter(int sumWidth, int sumHeight) {
        // Starts empty; rows arrive later through setNewInstance or addData.
        super(R.layout.item_high_after_school, new ArrayList<>());
        this.sumWidth = sumWidth;
        this.sumHeight = sumHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        // Sizes are written on every bind, so each view shows the constructor's sizes whatever
        // state it held before.
        LinearLayout llParent = helper.getView(R.id.llParent);
        ViewGroup.LayoutParams params = llParent.getLayoutParams();
        params.width = sumWidth;
        llParent.setLayoutParams(params);

        RoundImageView imgBook = helper.getView(R.id.img_book);
        ViewGroup.LayoutParams layoutParams = imgBook.getLayoutParams();
        layoutParams.width = sumWidth;
        layoutParams.height = sumHeight;
        imgBook.setLayoutParams(layoutParams);

        GlideUtils.loadImage(getContext(), item.getThumb(), helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title, item.getName());
    }
}
