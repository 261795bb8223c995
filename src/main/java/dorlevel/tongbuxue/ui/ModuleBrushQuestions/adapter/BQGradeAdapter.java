/*
 * Shows a single-choice list of grades, marking the chosen one through the name view's selected
 * state. The choice is kept as a select flag on each Grades bean. Both selectPosition overloads
 * rewrite the flags and notify all rows with a payload. onBindViewHolder then only re-applies the
 * selected state rather than rebinding the name.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BQGradeAdapter extends BaseQuickAdapter<BQGradeBean.Grades, BaseViewHolder> {

    public BQGradeAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_grade);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list skips convert and touches only the selected state. An empty
        // list, from a notify without payload, does a full bind.
        if (payloads.isEmpty()) {
            //有效负载为空，刷新整个ItemView
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //有效负载不为空，进行局部刷新
            holder.getView(R.id.tv_name).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BQGradeBean.Grades item) {

        // 可以通过 helper 的各种方法获取到 Adapter 中的 Item View 布局，进行数据绑定
        helper.setText(R.id.tv_name, item.getGrade_name());
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
    }


    /**
     *  item选择
     */
    public void selectPosition(int position){
        // Clearing all flags before setting one keeps a single grade selected by position.
        for (int i = 0 ;i< getItemCount();i++){
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }

    /**
     *  item选择
     */
    public void selectPosition(String grade_str){
        for (int i = 0 ;i< getItemCount();i++){
            // Selection by id compares each row's grade id with equals. No match clears every row,
            // and duplicate ids leave several rows selected.
            if (getItem(i).getGrade_id().equals(grade_str)){
                getItem(i).setSelect(true);
            }else {
                getItem(i).setSelect(false);
            }
        }
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
