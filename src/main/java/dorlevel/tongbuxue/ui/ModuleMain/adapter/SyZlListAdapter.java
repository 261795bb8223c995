/*
 * Binds MaterialListModel.ListsModel entries to a simple row that shows only each entry's name.
 * The adapter starts with its own empty list, and it keeps no selection or other per-row state.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SyZlListAdapter extends BaseQuickAdapter<MaterialListModel.ListsModel, BaseViewHolder> {

    public SyZlListAdapter() {
        super(R.layout.item_sy_item_zi_liao, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MaterialListModel.ListsModel listsModel) {
        holder.setText(R.id.tvName, listsModel.getName());
    }
}
