/*
 * Shows a single-choice list of periods, where the chosen row is marked through its name view's
 * selected state. Selection is a flag on each bean. Either selectPosition overload rewrites those
 * flags and then notifies every row with a payload. A non-empty payload sends binding to the short
 * branch of onBindViewHolder, which refreshes only the selected state instead of rebinding the
 * text.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * description: 刷题页面筛选分类学期
 */
public class BQClassifyAdapter extends BaseQuickAdapter<BQClassifyBean, BaseViewHolder> {

    public BQClassifyAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_classify);
    }



    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any payload, whatever its value, takes the partial path. An empty list comes from a
        // plain notify and falls through to the library's full bind, which ends in convert.
        if (payloads.isEmpty()) {
            //有效负载为空，刷新整个ItemView
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //有效负载不为空，进行局部刷新
            holder.getView(R.id.tv_name).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BQClassifyBean item) {

        // 可以通过 helper 的各种方法获取到 Adapter 中的 Item View 布局，进行数据绑定
        helper.setText(R.id.tv_name, item.getPeriod_name());
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
    }


    /**
     *  item选择
     */
    public void selectPosition(int position){
        // Every flag is cleared first, so after the call only the row at position is selected.
        for (int i = 0 ;i< getItemCount();i++){
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部更新选中状态");
    }

    public void selectPosition(String period_id){
        for (int i = 0 ;i< getItemCount();i++){
            // Rows are matched by calling equals on each bean's id. An id that matches no row
            // leaves nothing selected, and rows sharing the id are all selected.
            if (getItem(i).getPeriod_id().equals(period_id)){
                getItem(i).setSelect(true);
            }else {
                getItem(i).setSelect(false);
            }
        }
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "根据ID选中");
    }
}
