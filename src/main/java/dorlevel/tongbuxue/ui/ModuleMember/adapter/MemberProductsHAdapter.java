/*
 * Shows membership products in a list where at most one row is selected, the choice shown through
 * the selected state of the row's container. select and unSelect rewrite every item's flag, then
 * notify the whole range with a payload. Because of that payload, onBindViewHolder only updates
 * the selected state rather than calling convert again.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.view.View;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemberProductsHAdapter extends BaseQuickAdapter<ProductsItemModel, BaseViewHolder> {
    public MemberProductsHAdapter() {
        super(R.layout.adapter_v_p_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
                // partial refresh: only update the selected state
                View linearLayout = holder.getView(R.id.linearParent);
                linearLayout.setSelected(getItem(positions).isSelected());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsItemModel item) {
        helper.setText(R.id.tvVipName, item.getName());
        // The price text is produced by the hosting BaseActivity. The cast throws
        // ClassCastException if the adapter's context is of any other type.
        helper.setText(R.id.tvPrice, ((BaseActivity)getContext()).handleMemberPrice(item.getPrice()));
        helper.setText(R.id.tvDetails, item.getDesc());
        View linearLayout = helper.getView(R.id.linearParent);
        linearLayout.setSelected(item.isSelected());

    }

    public void select(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(position).setSelected(true);
        // The payload string only serves to make the payload list non-empty; its text is never
        // read here. A position outside the data makes the get above throw
        // IndexOutOfBoundsException.
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }

    public void unSelect() {
        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
