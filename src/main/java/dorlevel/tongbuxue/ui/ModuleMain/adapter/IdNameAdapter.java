/*
 * Shows each IdNameBean as one text row and keeps a single selection. selectPosition marks one
 * bean and sends a payload refresh, so onBindViewHolder updates only each row's selected state
 * instead of rebinding it through convert.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdNameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IdNameAdapter extends BaseQuickAdapter<IdNameBean, BaseViewHolder> {

    public IdNameAdapter() {
        super(R.layout.adapter_item_id_name);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IdNameBean idNameBean) {
        holder.setText(R.id.tvName, idNameBean.getName());
        // Selection is shown only through the view's selected state, set true or false on every
        // bind.
        holder.getView(R.id.tvName).setSelected(idNameBean.isSelect());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert; any payload, such as the one
        // from selectPosition, only refreshes the selected state.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tvName).setSelected(getItem(position).isSelect());
        }
    }

    /**
     * Clears every bean, then sets the one at position, so exactly one stays selected; position
     * must be a valid index. With three items and position 1, items 0 and 2 end unselected.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }

}
