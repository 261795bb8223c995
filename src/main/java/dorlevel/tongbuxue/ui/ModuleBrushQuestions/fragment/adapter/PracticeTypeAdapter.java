/*
 * Shows a list of practice names and marks which one is selected. The selected state lives in each
 * item's select flag. Both selection methods update the flags and notify with a payload, so
 * onBindViewHolder only re-applies the name's selected state. selectSyncPractice selects items by
 * their name and returns the index it chose.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PracticeTypeAdapter extends BaseQuickAdapter<BQGradeBean.Practises, BaseViewHolder> {

    public PracticeTypeAdapter() {
        super(R.layout.adapter_practice_type);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Any payload only updates the
        // selected state of the name view.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tv_name).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BQGradeBean.Practises item) {
        holder.setText(R.id.tv_name, item.getPractise_name());
        holder.getView(R.id.tv_name).setSelected(item.isSelect());
    }

    /**
     * 先遍历position位置为true，其他都是false，再刷新列表
     */
    public void selectPosition(int position) {
        // Clears every item first, so only the item at position stays selected. position must be a
        // valid index.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyItemRangeChanged(0, getItemCount(), "局部刷新选中状态");
    }

    /**
     * 遍历，“同步练习”位置true，其他都是false，再刷新列表
     */
    public int selectSyncPractice() {
        // Stays -1 when no name matches, and in that case every item ends up deselected. If
        // several items match, all of them are selected and the last match's index is returned.
        int result = -1;
        for (int i = 0; i < getData().size(); i++) {
            if ("同步练习".equals(getItem(i).getPractise_name())) {
                getItem(i).setSelect(true);
                result = i;
            } else {
                getItem(i).setSelect(false);
            }
        }
        // The payload keeps this to the light selection-only rebind.
        notifyItemRangeChanged(0, getItemCount(), "局部刷新选中状态");
        return result;
    }
}
