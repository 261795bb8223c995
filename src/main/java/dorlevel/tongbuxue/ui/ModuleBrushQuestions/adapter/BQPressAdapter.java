/*
 * Shows a single-choice list of publishers with the picked one marked by its name view's selected
 * state. The select flag on each BQPressBean holds the choice. Both selectPosition overloads reset
 * the flags and notify every row with a payload, so onBindViewHolder refreshes only the selected
 * state and leaves the text alone.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQPressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BQPressAdapter extends BaseQuickAdapter<BQPressBean, BaseViewHolder> {

    public BQPressAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_press);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With payloads present, only the selected state is re-applied. With none, the library's
        // full bind runs convert.
        if (payloads.isEmpty()) {
            //有效负载为空，刷新整个ItemView
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //有效负载不为空，进行局部刷新
            holder.getView(R.id.tv_name).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BQPressBean item) {

        // 可以通过 helper 的各种方法获取到 Adapter 中的 Item View 布局，进行数据绑定
        helper.setText(R.id.tv_name, item.getPublish_name());
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
    }


    /**
     *  item选择
     */
    public void selectPosition(int position){
        // Resetting every row before selecting the tapped one keeps the choice single.
        for (int i = 0 ;i< getItemCount();i++){
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");

    }

    public void selectPosition(String pressID){
        for (int i = 0 ;i< getItemCount();i++){
            // Ids are compared with equals against each publisher id. An unmatched id leaves no
            // row selected, and repeated ids select every matching row.
            if (getItem(i).getPublish_id().equals(pressID)){
                getItem(i).setSelect(true);
            }else {
                getItem(i).setSelect(false);
            }
        }
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新");
    }
}
