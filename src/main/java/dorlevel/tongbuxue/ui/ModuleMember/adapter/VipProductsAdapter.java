/*
 * Binds VIP product entries into item_vip rows and keeps a single selection on the items
 * themselves. convert shows the price and description. It shows a struck-through old price only
 * when that differs from the current price, copies the item's selected flag onto the row
 * container, and styles the member-time badge by member class. selectIndex clears every item's
 * flag, sets the chosen one and rebinds the whole list, so after it runs exactly one item is
 * selected.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.ProductsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class VipProductsAdapter extends BaseQuickAdapter<ProductsModel.ProductsItemModel, BaseViewHolder> {

    public VipProductsAdapter() {
        // Starts with an empty list; rows appear only once data is supplied later.
        super(R.layout.item_vip, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductsModel.ProductsItemModel item) {
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setText(R.id.tv_member_details, item.getDesc());
        TextView old_price_view = holder.getView(R.id.tv_price_old);
        // The check is exact string equality, so "30" against "30.00" counts as different and the
        // old price is shown.
        if (item.getPrice().equals(item.getOld_price())) {
            old_price_view.setVisibility(View.GONE);
        } else {
            old_price_view.setVisibility(View.VISIBLE);
            old_price_view.setText("¥" + item.getOld_price());
            // setFlags replaces the paint's existing flags, leaving only strike-through and
            // anti-aliasing.
            old_price_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Both branches set the state because recycled rows keep the selected state of whatever
        // item they showed before.
        if (item.isSelected()) {
            holder.getView(R.id.re_parent).setSelected(true);
        }else {
            holder.getView(R.id.re_parent).setSelected(false);
        }
        // Class "1" gives "VIP" plus the name, "2" gives "SVIP" plus the name (name "X" becomes
        // "SVIPX"), and "3" gives a fixed label. Any other class sets nothing, leaving the badge
        // as the layout or a recycled row left it.
        if ("1".equals(item.getMember_class())) {
            holder.setBackgroundResource(R.id.tv_member_time, R.drawable.s_g_ffe600_ffe600_corners_15);
            holder.setTextColor(R.id.tv_member_time, Color.parseColor("#FFFFFF"));
            holder.setText(R.id.tv_member_time, "VIP".concat(item.getName()));
        } else if ("2".equals(item.getMember_class())) {
            holder.setBackgroundResource(R.id.tv_member_time, R.drawable.s_g_ff3400_ffe600_corners_15);
            holder.setTextColor(R.id.tv_member_time, Color.parseColor("#FFFFFF"));
            holder.setText(R.id.tv_member_time, "SVIP".concat(item.getName()));
        } else if ("3".equals(item.getMember_class())) {
            holder.setBackgroundResource(R.id.tv_member_time, R.drawable.s_g_ff3400_ffe600_corners_15);
            holder.setTextColor(R.id.tv_member_time, Color.parseColor("#FFFFFF"));
            holder.setText(R.id.tv_member_time, "连续包月");
        }
    }

    /**
     * The index must lie between 0 and size minus 1, or getData().get throws
     * IndexOutOfBoundsException after all flags were already cleared.
     */
    public void selectIndex(int index) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(index).setSelected(true);
        notifyDataSetChanged();
    }
}
