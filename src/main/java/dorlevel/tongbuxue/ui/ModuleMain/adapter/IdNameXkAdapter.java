/*
 * Lists id/name entries as text rows, with one selected entry shown selected and in bold. convert
 * does full binds. selectPosition rewrites every item's flag and triggers a payload rebind of the
 * whole range, which onBindViewHolder handles by updating only the selection styling.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdNameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IdNameXkAdapter extends BaseQuickAdapter<IdNameBean, BaseViewHolder> {
    public IdNameXkAdapter() {
        super(R.layout.adapter_item_id_name_xk, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IdNameBean item) {
        helper.setText(R.id.tvName, item.getName());
        TextView name = helper.getView(R.id.tvName);
        name.setSelected(item.isSelect());
        if (item.isSelect()) {
            name.setTypeface(Typeface.DEFAULT_BOLD); //设置加粗
        } else {
            name.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads, such as the string passed from selectPosition, skip convert and keep
        // the text already bound.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else {
            TextView name = holder.getView(R.id.tvName);
            name.setSelected(getItem(position).isSelect());
            if (getItem(position).isSelect()) {
                name.setTypeface(Typeface.DEFAULT_BOLD); //设置加粗
            } else {
                name.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public void selectPosition(int position) {
        // Clearing every flag first leaves exactly one item selected without tracking the previous
        // choice; the full-range notify follows because any row may have changed.
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
