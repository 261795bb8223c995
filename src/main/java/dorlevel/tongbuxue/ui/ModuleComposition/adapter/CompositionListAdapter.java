/*
 * Shows each composition list item as a row with its title and content text.
 */
package dorlevel.tongbuxue.ui.ModuleComposition.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class CompositionListAdapter extends BaseQuickAdapter<CompositionListItemBean, BaseViewHolder> {

    public CompositionListAdapter() {
        super(R.layout.item_composition_list, new ArrayList<>());
    }

    /**
     * Both views are set straight from the bean with no payload handling, so any change to a row
     * needs a full rebind.
     */
    @Override
    protected void convert(BaseViewHolder holder, CompositionListItemBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_context, bean.getContent());
    }
}
