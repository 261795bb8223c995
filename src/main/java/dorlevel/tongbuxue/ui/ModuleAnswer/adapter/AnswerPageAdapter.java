/*
 * Shows a numbered button for each page and allows one selection at a time. currentSelectPosition
 * remembers the selected row. selectPosition clears that row's flag, sets the new one, and
 * refreshes both rows with a payload. The payload path updates only the selected state of tvPage,
 * not its number.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerImageTitleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AnswerPageAdapter extends BaseQuickAdapter<AnswerImageTitleBean, BaseViewHolder> {

    /**
     * Set to -1 until the first call to selectPosition, so there is no earlier row to clear.
     */
    private int currentSelectPosition = -1;
    private static final int CHECKBOX_REFRESH = 0;

    public AnswerPageAdapter() {
        super(R.layout.item_answer_page, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tvPage).setSelected(getItem(position).isSelect());
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerImageTitleBean item) {
        // The label is the position plus one; row 0 shows "1".
        holder.setText(R.id.tvPage, String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        holder.getView(R.id.tvPage).setSelected(item.isSelect());
    }

    public void selectPosition(int position) {
        // The old row is refreshed even if its flag was already false. Passing the current
        // position clears the flag and then sets it again, so that row stays selected.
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
}
