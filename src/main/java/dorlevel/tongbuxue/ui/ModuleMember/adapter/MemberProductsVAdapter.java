/*
 * Shows membership products with at most one row selected, the choice shown through the selected
 * state of each row's RelativeLayout. convert fills name, price and details and picks a hint line
 * by product id. select and unSelect reset every item's flag and notify the whole range with a
 * payload, so onBindViewHolder only updates the selected state and leaves the rest of the row as
 * convert set it.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.view.View;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemberProductsVAdapter extends BaseQuickAdapter<ProductsItemModel, BaseViewHolder> {


    public MemberProductsVAdapter() {
        super(R.layout.adapter_item_new_vip_product);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
            // Only the selected state is repainted; name, price, details and hint keep what
            // convert set.
            View relativeLayout = holder.getView(R.id.relativeLayout);
            relativeLayout.setSelected(getItem(positions).isSelected());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsItemModel item) {
        helper.setText(R.id.tvVipName, item.getName());
        // The price string is formatted by the hosting BaseActivity. The cast throws
        // ClassCastException if the adapter's context is of any other type.
        helper.setText(R.id.tvPrice, ((BaseActivity) getContext()).handleMemberPrice(item.getPrice()));
        helper.setText(R.id.tvDetails, item.getDesc());
        View linearLayout = helper.getView(R.id.relativeLayout);
        linearLayout.setSelected(item.isSelected());
        // Ids 1, 12 and 15 share one hint, while 13 and 14 each get their own. Any other id does
        // not set tvExtendHint here.
        switch (item.getId()) {
            case "1":
            case "12":
            case "15":
                helper.setText(R.id.tvExtendHint, "超值推荐");
                break;
            case "13":
                helper.setText(R.id.tvExtendHint, "终生有效，畅享无限新功能");
                break;
            case "14":
                helper.setText(R.id.tvExtendHint, "人工服务");
                break;
        }
    }


    /**
     * 选中事件
     */
    public void select(int position) {
        // Clearing every flag first keeps at most one item selected. A position outside the data
        // throws IndexOutOfBoundsException on the get below.
        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }

    public void unSelect() {
        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
