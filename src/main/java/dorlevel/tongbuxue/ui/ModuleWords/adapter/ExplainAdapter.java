/*
 * Shows a list of answer choices as a one-shot quiz in which the first tap grades the list and
 * locks it. selectPosition sets the submit flag and marks the tapped item with state 1 if it is
 * right or state 2 if it is wrong. On a wrong pick it also marks every right item with state 1, so
 * the correct answer is revealed. It then calls right() or error() on the listener and redraws all
 * rows. convert maps states 1 and 2 to their own solid backgrounds with white text, and any other
 * state to a plain background with dark text.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.bean.ExplainBean;
import dorlevel.tongbuxue.utils.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExplainAdapter extends BaseQuickAdapter<ExplainBean, BaseViewHolder> {

    /**
     * Set to true by the first selection, and while it is true taps are ignored. Only
     * setSubmit(false) clears it, so reusing the adapter for a new question needs that reset.
     */
    private boolean submit;
    private OnSelectResultsListener onSelectResultsListener;

    public ExplainAdapter() {
        super(R.layout.item_explain);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExplainBean bean) {
        TextView tvExplain = holder.getView(R.id.tvExplain);
        tvExplain.setText(bean.getContent());

        if (bean.getState() == 1) {
            tvExplain.setBackgroundResource(R.drawable.shape_corners_8_solid_60bb6e_stroke_fff_2dp);
            tvExplain.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bean.getState() == 2) {
            tvExplain.setBackgroundResource(R.drawable.shape_corners_8_solid_da2f2f_stroke_fff_2dp);
            tvExplain.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvExplain.setBackgroundResource(R.drawable.shape_corners_8_solid_fff_stroke_fff_2dp);
            tvExplain.setTextColor(Color.parseColor("#333333"));
        }

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmit()) {
                    // The position is read when the click happens rather than at bind time, so it
                    // still points to the right item if rows have moved since binding.
                    selectPosition(holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    public void selectPosition(int position) {
        // Set before grading, so a direct call to selectPosition also locks further taps.
        setSubmit(true);

        //正确
        if (getData().get(position).isRight()) {
            getData().get(position).setState(1);
            if (onSelectResultsListener != null) {
                onSelectResultsListener.right();
            }
        }
        //错误
        else {
            getData().get(position).setState(2);
            if (onSelectResultsListener != null) {
                onSelectResultsListener.error();
            }

            // Example: with items [A wrong, B right, C wrong], tapping C sets C to 2 and B to 1,
            // and A keeps its previous state.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isRight()) {
                    getData().get(i).setState(1);
                }
            }
        }

        LogUtil.d("LogUtil", LogUtil.jsonObject(getData()));

        // Full refresh, because a wrong pick changes more than one row.
        notifyDataSetChanged();

    }

    /**
     * 是否已经提交
     *
     * @return
     */
    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public void setOnSelectResultsListener(OnSelectResultsListener onSelectResultsListener) {
        this.onSelectResultsListener = onSelectResultsListener;
    }

    public interface OnSelectResultsListener {

        void right();

        void error();
    }
}
