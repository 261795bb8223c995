/*
 * Shows orders in the same cover layout as the picture-book list, but reads the cover, name and
 * mark from the order's first product instead of from a book bean. Cell sizing works the same way:
 * each bind forces the size that was passed to the constructor.
 */
package dorlevel.tongbuxue.ui.ModuleHb.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderItemModel;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HbBookListBuyAdapter extends BaseQuickAdapter<OrderItemModel, BaseViewHolder> {

    int itemW, itemH;
    public HbBookListBuyAdapter(int itemW, int itemH) {
        super(R.layout.item_hb_book_list, new ArrayList<>());
        this.itemW = itemW;
        this.itemH = itemH;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final OrderItemModel bean) {

        // Only the first product's book info is displayed. Each order must therefore hold at least
        // one product with non-null book info, and any further products are not shown.
        BookItemModel info = bean.getProducts().get(0).getBookinfo();

        RelativeLayout reBook = holder.getView(R.id.reBook);
        ViewGroup.LayoutParams params = reBook.getLayoutParams();
        params.width = itemW;
        params.height = itemH;
        // Reassigning the params makes the view lay itself out again at itemW by itemH.
        reBook.setLayoutParams(params);

        TextView tv_title = holder.getView(R.id.tv_title);
        ViewGroup.LayoutParams paramstitle = tv_title.getLayoutParams();
        paramstitle.width = itemW;
        tv_title.setLayoutParams(paramstitle);

        GlideUtils.loadImage(getContext(), info.getThumb(), holder.getView(R.id.img_book));
        holder.setText(R.id.tv_title, info.getName());
        // The mark here follows the order's type, not a purchase flag. Type "1" shows it, and
        // anything else, null included, hides it.
        if ("1".equals(bean.getType())) {
            holder.setGone(R.id.img_is_buy, false);
        } else {
            holder.setGone(R.id.img_is_buy, true);
        }
    }
}
