/*
 * Shows a grid of subject entries and keeps at most one of them marked selected, drawn selected
 * and in bold. A full bind goes through convert and sets the text, the selected state and the
 * typeface. selectPosition changes the selection flags in the data and asks for payload rebinds,
 * which onBindViewHolder serves by restyling only the selected state and typeface.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookReadAloudPressAdapter extends BaseQuickAdapter<XkBean, BaseViewHolder> {
    /**
     * Index of the entry last chosen through selectPosition; -1 means none yet, so there is no
     * previous entry to clear.
     */
    private int currentSelectPosition = -1;

    public BookReadAloudPressAdapter() {
        super(R.layout.adapter_book_read_aloud_press_item);
    }

    private final static int CHECKBOX_REFRESH = 0;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert; any payload, such as
        // CHECKBOX_REFRESH, only restyles the existing view from the item's flag and leaves its
        // text as already bound.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else {
            TextView name = holder.getView(R.id.tv_attr_item);
            name.setSelected(getItem(position).isSelect());
            if (getItem(position).isSelect()) {
                name.setTypeface(Typeface.DEFAULT_BOLD); //设置加粗
            } else {
                name.setTypeface(Typeface.DEFAULT);
            }
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, XkBean item) {
        TextView name = helper.getView(R.id.tv_attr_item);
        name.setText(item.getName());
        name.setSelected(item.isSelect());
        if (item.isSelect()) {
            name.setTypeface(Typeface.DEFAULT_BOLD); //设置加粗
        } else {
            name.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Example: choosing 2 and then 5 clears the flag on item 2 and rebinds it, then sets item 5
     * and rebinds it. Choosing the current index again clears and then resets the same item.
     */
    public void selectPosition(int position) {
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelect()) {
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH); // 要取消的position
        }
        getData().get(position).setSelect(true);
        currentSelectPosition = position;
        notifyItemChanged(position, CHECKBOX_REFRESH);
    }
}
