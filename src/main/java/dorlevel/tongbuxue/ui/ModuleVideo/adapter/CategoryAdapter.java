/*
 * Shows a list of CategoryBean entries in item_category rows and keeps one entry highlighted.
 * Selection is stored in each bean's select flag, and currentSelectPosition remembers the last
 * chosen index. clickItem and clickHigh change those flags and then request a partial rebind with
 * the CHECKBOX_REFRESH payload. onBindViewHolder sees that non-empty payload and only restyles the
 * text, while a full bind runs convert, which also sets the name. Selected rows get the selected
 * state, fake bold and 15sp text; other rows get 14sp regular text.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.adapter;

import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.CategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 分区-年级适配器
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Passed as the payload to every notify call here; the value itself is never read, because any
     * non-empty payload list selects the restyle-only branch.
     */
    private static final int CHECKBOX_REFRESH = 0;
    /**
     * Index of the item last chosen through clickItem or clickHigh; -1 means nothing has been chosen yet.
     */
    private int currentSelectPosition = -1;

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    /**
     * An empty payload list means a full bind through the base class and convert; otherwise the
     * selection styling is applied again and the name text is left as it is.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            TextView tvCategory = holder.getView(R.id.tv_category);
            tvCategory.setSelected(getItem(position).isSelect());
            if (getItem(position).isSelect()){
                tvCategory.getPaint().setFakeBoldText(true);
                // setTextSize(float) uses scaled-pixel units, so the selected row is one sp larger
                // than the 14sp used for the others.
                tvCategory.setTextSize(15.0f);
            }else{
                tvCategory.getPaint().setFakeBoldText(false);
                tvCategory.setTextSize(14.0f);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_category, item.getName());
        TextView tvCategory = helper.getView(R.id.tv_category);
        tvCategory.setSelected(item.isSelect());
        if (item.isSelect()){
            tvCategory.getPaint().setFakeBoldText(true);
            tvCategory.setTextSize(15.0f);
        }else{
            tvCategory.getPaint().setFakeBoldText(false);
            tvCategory.setTextSize(14.0f);
        }

    }

    /**
     * Requires position, and any earlier currentSelectPosition, to be valid indexes into
     * getData(). Clicking the row that is already selected clears its flag, sets it again and
     * notifies that index twice, so it stays selected.
     */
    public void clickItem(int position) {
        // Only the row recorded earlier is cleared, so a bean that already had select set to true
        // before any click keeps it.
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelect()) {
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(position).setSelect(true);
        currentSelectPosition = position;
        notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
    }

    /**
     * Selects each item whose name equals "高中语文" and clears all others. If several match, all of
     * them stay selected and currentSelectPosition ends at the last match. If none match, every
     * flag becomes false but currentSelectPosition keeps its earlier value.
     */
    public void clickHigh() {
        for (int i = 0; i < getData().size(); i++) {
            if ("高中语文".equals(getData().get(i).getName())) {
                getData().get(i).setSelect(true);
                currentSelectPosition = i;
            } else {
                getData().get(i).setSelect(false);
            }
        }
        // Every row may have changed, so the whole range is rebound through the payload branch.
        notifyItemRangeChanged(0, getItemCount(), CHECKBOX_REFRESH);
    }

}
