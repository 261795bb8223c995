/*
 * Lists picture-book categories as tabs, where the selected tab is drawn bold, larger and colored.
 * The selection lives in each item's own flag. clickItem keeps it to a single item by clearing
 * every flag before setting one, then redraws all rows.
 */
package dorlevel.tongbuxue.ui.ModuleHb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookClassifyItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HbCategoryAdapter extends BaseQuickAdapter<PictureBookClassifyItemBean, BaseViewHolder> {

    public HbCategoryAdapter() {
        super(R.layout.item_category_hb_title, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PictureBookClassifyItemBean item) {

        helper.setText(R.id.tv_category, item.getName());
        TextView tvCategory = helper.getView(R.id.tv_category);
        // Both branches set every style property, because a recycled row may still carry the other
        // state. Text sizes are in sp, the unit that setTextSize uses by default.
        if (item.isSelect()) {
            tvCategory.setSelected(true);
            tvCategory.getPaint().setFakeBoldText(true);
            tvCategory.setTextSize(15);
            tvCategory.setTextColor(Color.parseColor("#0157FF"));
        } else {
            tvCategory.setSelected(false);
            tvCategory.getPaint().setFakeBoldText(false);
            tvCategory.setTextSize(14);
            tvCategory.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * position must be a valid index into getData(). For example, clicking 2 after 0 clears 0,
     * marks 2, and leaves exactly one item selected.
     */
    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        // A full refresh is used because both the old and the new selected rows change, and the
        // old index is not tracked.
        notifyDataSetChanged();
    }
}
