/*
 * Binds top-level composition categories to a title list with one selected entry. The adapter
 * remembers the selected index, so a new choice redraws only the old and new rows through a
 * payload-only partial bind.
 */
package dorlevel.tongbuxue.ui.ModuleComposition.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompositionClassifyAdapter extends BaseQuickAdapter<CompositionClassifyBean, BaseViewHolder> {

    private static final int CHECKBOX_REFRESH = 0;
    /**
     * Index of the last row passed to selectPosition, where -1 means none yet. It is not reset
     * when the data changes, so it must still index into the current list.
     */
    private int currentSelectPosition = -1;

    public CompositionClassifyAdapter() {
        super(R.layout.item_composition_classify_title, new ArrayList<>());
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CompositionClassifyBean bean = getItem(position);
            holder.getView(R.id.tv_classify_title).setSelected(bean.isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositionClassifyBean compositionClassifyBean) {
        holder.setText(R.id.tv_classify_title, compositionClassifyBean.getName());
        holder.getView(R.id.tv_classify_title).setSelected(compositionClassifyBean.isSelect());
    }

    /**
     * Example: with row 2 selected, selectPosition(5) clears row 2 and notifies it, then sets row
     * 5 and stores 5, so only two rows redraw instead of all. Selecting the same row again clears
     * it and sets it back, so it stays selected.
     */
    public void selectPosition(int position) {

        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelect())
                getData().get(currentSelectPosition).setSelect(false);
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(position).setSelect(true);
        currentSelectPosition = position;
        notifyItemChanged(position, CHECKBOX_REFRESH);
    }
}
