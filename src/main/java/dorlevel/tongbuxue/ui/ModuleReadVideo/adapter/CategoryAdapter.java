/*
 * Shows a row of category tabs with at most one selected tab, tracked by `currentSelectPosition`.
 * `clickItem` and `clickHigh` change the models' select flags and then refresh rows with an
 * integer payload. That payload sends `onBindViewHolder` down the partial path, which restyles
 * only the selection state and does not reset the text.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.CategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    /**
     * Boxed to an `Integer`, this value makes the payload list non-empty, which is what selects
     * the partial rebind; its numeric value is not read.
     */
    private static final int CHECKBOX_REFRESH = 0;

    /**
     * -1 means no tab has been selected yet, so `clickItem` has no previous row to clear.
     */
    private int currentSelectPosition = -1;

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            TextView tvCategory = holder.getView(R.id.tv_category);
            tvCategory.setSelected(getItem(position).isSelect());
            if (getItem(position).isSelect()) {
                // A selected tab is shown bold at 15 and selected; an unselected tab is shown
                // normal at 14. `setTextSize(float)` uses sp units.
                tvCategory.getPaint().setFakeBoldText(true);
                tvCategory.setTextSize(15);
            } else {
                tvCategory.getPaint().setFakeBoldText(false);
                tvCategory.setTextSize(14);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean item) {
        holder.setText(R.id.tv_category, item.getName());
        TextView tvCategory = holder.getView(R.id.tv_category);
        tvCategory.setSelected(item.isSelect());
        if( item.isSelect() ){
            tvCategory.getPaint().setFakeBoldText(true);
            tvCategory.setTextSize(15);
        }else{
            tvCategory.getPaint().setFakeBoldText(false);
            tvCategory.setTextSize(14);
        }
    }

    public void clickItem(int position) {
        // For example, with tab 2 selected, `clickItem(5)` clears tab 2, refreshes it, sets tab 5
        // and refreshes it. Clicking the already-selected tab clears it and then selects it again,
        // so it ends up selected.
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelect()) {
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(position).setSelect(true);
        currentSelectPosition = position;
        notifyItemChanged(position, CHECKBOX_REFRESH);
    }

    /**
     * Selects every tab whose name matches and deselects all others, then refreshes every row.
     * currentSelectPosition is moved to the matching tab.
     */
    public void clickHigh() {
        for (int i = 0; i < getData().size(); i++) {
            if ("高中语文".equals(getData().get(i).getName())) {
                getData().get(i).setSelect(true);
                // If several names match, the last matching index is kept. If none match, every
                // tab is cleared but the index keeps its old value.
                currentSelectPosition = i;
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyItemRangeChanged(0, getItemCount(), CHECKBOX_REFRESH);
    }
}
