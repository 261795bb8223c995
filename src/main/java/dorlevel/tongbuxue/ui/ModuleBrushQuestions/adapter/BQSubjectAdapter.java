/*
 * Shows a single-choice list of subjects, marking the chosen course through its name view's
 * selected state. Each BQSubjectBean carries the select flag. Both selectPosition overloads set
 * these flags, then notify all rows with a payload so that onBindViewHolder only updates the
 * selected state instead of rebinding the course name.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQSubjectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BQSubjectAdapter extends BaseQuickAdapter<BQSubjectBean, BaseViewHolder> {

    public BQSubjectAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_subject);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload present: partial refresh of the selected state only. Payload empty: full bind
        // through convert.
        if (payloads.isEmpty()) {
            //有效负载为空，刷新整个ItemView
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //有效负载不为空，进行局部刷新
            holder.getView(R.id.tv_name).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BQSubjectBean itemBean) {
        // 可以通过 holder 的各种方法获取到 Adapter 中的 Item View 布局，进行数据绑定
        holder.setText(R.id.tv_name, itemBean.getCourse_name());
        holder.getView(R.id.tv_name).setSelected(itemBean.isSelect());
    }



    /**
     *  item选择
     */
    public void selectPosition(int position){
        // All flags are cleared so that the later set leaves just one subject selected.
        for (int i = 0 ;i< getItemCount();i++){
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");

    }

    public void selectPosition(String subjectID){
        for (int i = 0 ;i< getItemCount();i++){
            // Each course id is compared with equals. With no match, every row ends unselected,
            // and with duplicate ids, every match is selected.
            if (getItem(i).getCourse_id().equals(subjectID)){
                getItem(i).setSelect(true);
            }else {
                getItem(i).setSelect(false);
            }
        }
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
