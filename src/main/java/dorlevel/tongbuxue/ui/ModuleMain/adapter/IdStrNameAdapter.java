/*
 * Shows IdStrNameBean items in the same row layout as the plain id-name list, with the id appended
 * to the name, and keeps one selected item. selectPosition flips the beans' flags, and its payload
 * refresh lets onBindViewHolder update just the selected state.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdStrNameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IdStrNameAdapter extends BaseQuickAdapter<IdStrNameBean, BaseViewHolder> {

    public IdStrNameAdapter() {
        super(R.layout.adapter_item_id_name);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tvName).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IdStrNameBean idStrNameBean) {
        // The label is the name, a bar, then the id; a name of "Math" with id 7 gives "Math|7". A
        // null name would throw here, since concat is called on it.
        holder.setText(R.id.tvName, idStrNameBean.getName().concat("|").concat(String.valueOf(idStrNameBean.getId())));
        holder.getView(R.id.tvName).setSelected(idStrNameBean.isSelect());
    }

    /**
     * Position must be a valid index; all rows get the payload refresh.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }

}
