/*
 * Renders a ranking list of picture books, showing each book's cover, name and click value plus a
 * rank badge chosen from the row's adapter position. The first three positions get image badges
 * and later ones get a number. Because rows are recycled, every branch sets the visibility of both
 * badge views.
 */
package dorlevel.tongbuxue.ui.ModuleHb.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HbBookRankAdapter extends BaseQuickAdapter<PictureBookBean.PictureBookItemBean, BaseViewHolder> {

    int itemW, itemH;
    public HbBookRankAdapter() {
        super(R.layout.item_picture_book_rank, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final PictureBookBean.PictureBookItemBean bean) {

        GlideUtils.loadImage(getContext(), bean.getCoverUrl(), holder.getView(R.id.img_picture_book));
        holder.setText(R.id.tv_picture_book_title, bean.getBookName());
        // The click string is shown verbatim, with no number formatting.
        holder.setText(R.id.tvHuo, bean.getClick());

        // The position is zero-based, so position 0 is rank 1. For example, position 5 falls to
        // the default branch and displays "6".
        switch (holder.getAbsoluteAdapterPosition()){
            case 0:
                holder.setGone(R.id.img_ph_icon, false);
                holder.setGone(R.id.tv_ph_num, true);
                holder.setImageResource(R.id.img_ph_icon, R.mipmap.one);
                break;
            case 1:
                holder.setGone(R.id.img_ph_icon, false);
                holder.setGone(R.id.tv_ph_num, true);
                holder.setImageResource(R.id.img_ph_icon, R.mipmap.two);
                break;
            case 2:
                holder.setGone(R.id.img_ph_icon, false);
                holder.setGone(R.id.tv_ph_num, true);
                holder.setImageResource(R.id.img_ph_icon, R.mipmap.three);
                break;
            // This branch must hide the image again, since a recycled row may arrive still showing
            // a top-three badge.
            default:
                holder.setGone(R.id.img_ph_icon, true);
                holder.setGone(R.id.tv_ph_num, false);
                holder.setText(R.id.tv_ph_num, String.valueOf(holder.getAbsoluteAdapterPosition()+1));
                break;
        }
    }
}
