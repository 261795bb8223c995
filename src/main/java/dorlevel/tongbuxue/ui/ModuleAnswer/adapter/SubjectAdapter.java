/*
 * A list of subject or grade options with one selection at a time. selectPosition unselects the
 * row remembered in currentSelectPosition, selects the new row, and redraws both through the
 * payload path. That path toggles only the selected state of tvTitle.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<AnswerBookBean.AttrChild, BaseViewHolder> {

    /**
     * Starts at -1 to mean no row has been selected yet.
     */
    private int currentSelectPosition = -1;
    private static final int CHECKBOX_REFRESH = 0;

    public SubjectAdapter() {
        super(R.layout.item_subject_grade_textview, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Partial refresh: only the selected state changes and the text stays as it is.
            holder.getView(R.id.tvTitle).setSelected(getItem(position).isSelect());
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerBookBean.AttrChild item) {
        holder.setText(R.id.tvTitle, item.getValue());
        holder.getView(R.id.tvTitle).setSelected(item.isSelect());
    }

    public void selectPosition(int position) {
        // The old row is cleared before the new one is set, so picking the same row again leaves
        // it selected.
        if (currentSelectPosition > -1){
            if (getData().get(currentSelectPosition).isSelect()){
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition,CHECKBOX_REFRESH);
        }
        getData().get(position).setSelect(true);
        currentSelectPosition = position;
        notifyItemChanged(position,CHECKBOX_REFRESH);
    }
}
