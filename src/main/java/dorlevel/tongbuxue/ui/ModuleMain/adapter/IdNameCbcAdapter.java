/*
 * Lists IdNameBean items in their own row layout with a single selection, shown both as the text
 * view's selected state and as fake bold text. selectPosition updates the beans and sends a
 * payload refresh, which onBindViewHolder handles by touching only those two properties, while a
 * plain bind goes through convert.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdNameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IdNameCbcAdapter extends BaseQuickAdapter<IdNameBean, BaseViewHolder> {

    public IdNameCbcAdapter() {
        super(R.layout.adapter_item_id_name_chu_ban_she);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With a payload, only selection and boldness change; the name text stays as convert last
        // set it.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            TextView tvName = holder.getView(R.id.tvName);
            tvName.setSelected(getItem(position).isSelect());
            tvName.getPaint().setFakeBoldText(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IdNameBean idNameBean) {
        TextView tvName = holder.getView(R.id.tvName);
        holder.setText(R.id.tvName, idNameBean.getName());
        tvName.setSelected(idNameBean.isSelect());
        // Bold is set both ways on every bind, so a recycled row that was selected loses it when
        // bound to an unselected bean.
        tvName.getPaint().setFakeBoldText(idNameBean.isSelect());
    }

    /**
     * Leaves exactly one selected bean and refreshes all rows with a payload, so none is fully
     * rebound.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
