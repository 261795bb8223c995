/*
 * Binds child classification entries to a single-choice title list. Each bean's select flag drives
 * the selected state of its title view, and selectPosition leaves exactly one child selected.
 */
package dorlevel.tongbuxue.ui.ModuleComposition.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompositionChildClassifyAdapter extends BaseQuickAdapter<CompositionClassifyBean.Children, BaseViewHolder> {

    private static final int CHECKBOX_REFRESH = 0;

    public CompositionChildClassifyAdapter() {
        super(R.layout.item_composition_classify_child_title, new ArrayList<>());
    }


    /**
     * A non-empty payload, such as the CHECKBOX_REFRESH sent by selectPosition, means only the
     * selection changed. In that case just the selected state is reapplied and the title text is
     * left as it is.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CompositionClassifyBean.Children bean = getItem(position);
            holder.getView(R.id.tv_classify_title).setSelected(bean.isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositionClassifyBean.Children children) {
        holder.setText(R.id.tv_classify_title, children.getName());
        holder.getView(R.id.tv_classify_title).setSelected(children.isSelect());
    }

    /**
     * Clears every flag, sets the chosen one, then refreshes all rows with the payload so each row
     * only re-reads its flag. position must be a valid index into the data or get throws.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), CHECKBOX_REFRESH);
    }
}
