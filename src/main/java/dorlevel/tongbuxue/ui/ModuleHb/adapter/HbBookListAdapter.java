/*
 * Binds picture-book items into cover cells whose size the caller fixes. Each bind forces the
 * cover container to itemW by itemH and the title to itemW, loads the cover image, sets the book
 * name, and shows the purchase mark only for bought books.
 */
package dorlevel.tongbuxue.ui.ModuleHb.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HbBookListAdapter extends BaseQuickAdapter<PictureBookBean.PictureBookItemBean, BaseViewHolder> {

    /**
     * These are pixel sizes applied on every bind. They are set once in the constructor and never
     * change afterwards.
     */
    int itemW, itemH;
    public HbBookListAdapter(int itemW, int itemH) {
        super(R.layout.item_hb_book_list, new ArrayList<>());
        this.itemW = itemW;
        this.itemH = itemH;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final PictureBookBean.PictureBookItemBean bean) {

        RelativeLayout reBook = holder.getView(R.id.reBook);
        ViewGroup.LayoutParams params = reBook.getLayoutParams();
        params.width = itemW;
        params.height = itemH;
        // The params object is edited in place, then set back so that the view requests a new
        // layout with the new size.
        reBook.setLayoutParams(params);

        TextView tv_title = holder.getView(R.id.tv_title);
        ViewGroup.LayoutParams paramstitle = tv_title.getLayoutParams();
        paramstitle.width = itemW;
        tv_title.setLayoutParams(paramstitle);

        GlideUtils.loadImage(getContext(), bean.getCoverUrl(), holder.getView(R.id.img_book));
        holder.setText(R.id.tv_title, bean.getBookName());
        // Comparing from the literal keeps a null is_buy out of the first branch. Only the exact
        // string "1" shows the mark, and any other value hides it.
        if ("1".equals(bean.getIs_buy())) {
            holder.setGone(R.id.img_is_buy, false);
        } else {
            holder.setGone(R.id.img_is_buy, true);
        }
    }
}
