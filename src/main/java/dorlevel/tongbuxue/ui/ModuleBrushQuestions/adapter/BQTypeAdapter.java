/*
 * Lists question categories, each with a selection toggle and a stepper for how many of its
 * questions to use. The count lives in the bean's initSubject field. The minus and plus buttons
 * keep it between 1 and the category total, which is parsed from its string total. The minus
 * button, the plus button and a number-input dialog all write the count back and notify that row
 * with the count payload. Toggling selection notifies all rows with the selection payload.
 * onBindViewHolder reads those payload strings to update only the matching view.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.DialogInputCount;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BQTypeAdapter extends BaseQuickAdapter<BQUnitClassifyBean, BaseViewHolder> {

    public BQTypeAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_type);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload strings must equal the ones passed to notifyItemChanged and
        // notifyItemRangeChanged below. A payload matching neither string leaves the row
        // unchanged, and if both are present only the selection is refreshed.
        if (payloads.isEmpty()) {
            //有效负载为空，刷新整个ItemView
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //有效负载不为空，进行局部刷新
            if (payloads.contains("局部刷新选中")) {
                holder.getView(R.id.img_select).setSelected(getItem(position).isSelect());
            } else if (payloads.contains("局部刷新数量")) {
                holder.setText(R.id.tv_quantity, String.valueOf(getItem(position).getInitSubject()));
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BQUnitClassifyBean itemBean) {
        // 可以通过 holder 的各种方法获取到 Adapter 中的 Item View 布局
        // getLayoutPosition() 方法获取到当前 Item View 的位置，进行数据绑定
        int adapterPosition = holder.getLayoutPosition();
        // adapterPosition is captured once during binding and reused by the click lambdas below to
        // notify this row.
        holder.setText(R.id.tv_name, itemBean.getCategory_name());
        holder.setText(R.id.tv_count, "题目数".concat(itemBean.getTotal()));
        holder.setText(R.id.tv_quantity, String.valueOf(itemBean.getInitSubject()));
        holder.getView(R.id.img_select).setSelected(itemBean.isSelect());
        //减少题目数量
        holder.getView(R.id.tv_reduce).setOnClickListener(v -> {
            int total = Integer.parseInt(itemBean.getTotal());
            int quantity = itemBean.getInitSubject();
            // The minus button stops at 1. With quantity 3 a tap stores 2; with quantity 1 it only
            // shows a toast, so the stepper never takes a category to zero.
            if (quantity > 1){
                //quantity自减
                quantity--;
                itemBean.setInitSubject(quantity);
                notifyItemChanged(adapterPosition, "局部刷新数量");
            }else {
                CustomToast.show("最少需要保留1道题");
            }
        });
        //增加题目数量
        holder.getView(R.id.tv_add).setOnClickListener(v -> {
            int total = Integer.parseInt(itemBean.getTotal());
            int quantity = itemBean.getInitSubject();
            // The upper bound is the parsed total. With total "5" and quantity 5, the tap shows
            // 最多只有5题 instead of incrementing. Integer.parseInt throws if total is not a plain
            // integer.
            if (quantity < total){
                quantity++;
                itemBean.setInitSubject(quantity);
                notifyItemChanged(adapterPosition, "局部刷新数量");
            }else {
                CustomToast.show("最多只有".concat(String.valueOf(total)).concat("题"));
            }
        });
        //切换选中状态
        holder.getView(R.id.img_select).setOnClickListener(v -> {
            // The position is read at click time rather than taken from the captured
            // adapterPosition.
            selectPosition(holder.getLayoutPosition());
        });
        //点击数量弹窗输入题目数量
        holder.getView(R.id.tv_quantity).setOnClickListener(v -> new DialogInputCount(getContext(),itemBean.getInitSubject(), Integer.parseInt(itemBean.getTotal()), new DialogInputCount.OnCallBackListener() {
            @Override
            public void confirm(int quantity) {
                itemBean.setInitSubject(quantity);
                notifyItemChanged(adapterPosition, "局部刷新数量");
            }
        }).show());
    }

    /**
     * Unlike the single-choice adapters, this flips only the tapped row, so several categories can
     * be selected together. All rows are still notified with the selection payload.
     */
    public void selectPosition(int position) {
        if (getItem(position).isSelect()) {
            getItem(position).setSelect(false);
        } else {
            getItem(position).setSelect(true);
        }
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "局部刷新选中");
    }
}
