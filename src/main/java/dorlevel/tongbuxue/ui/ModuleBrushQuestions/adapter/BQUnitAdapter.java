/*
 * Shows units as an expandable list. Each row holds a nested RecyclerView of child units driven by
 * a BQUnitChildAdapter. Expansion state is the bean's showChild flag. When a row is notified with
 * a payload, the partial path refills the nested adapter, shows or hides it, and sets the arrow's
 * selected state. Taps on the row, on the answer icon and on a child's answer icon are all
 * forwarded to one OnClickAnswerListener supplied by the caller.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * description: 题目选择列表
 */
public class BQUnitAdapter extends BaseQuickAdapter<BQUnitBean, BaseViewHolder> {

    /**
     * Null until set. Every forwarding point checks it first, so taps are ignored while it is
     * null.
     */
    public OnClickAnswerListener onClickAnswerListener;
    /**
     * onClickItem reports a tap on the whole row and onClickAnswer a tap on this row's answer
     * icon. onClickAnswerChild reports a tap on an answer icon inside the nested list, passing the
     * child's position within that list and the child bean.
     */
    public interface OnClickAnswerListener{
        void onClickAnswer(int pos, BQUnitBean item);
        void onClickItem(int pos, BQUnitBean item);
        void onClickAnswerChild(int pos, BQUnitBean item);
    }
    public void setOnClickAnswerListener(OnClickAnswerListener onClickAnswerListener) {
        this.onClickAnswerListener = onClickAnswerListener;
    }

    public BQUnitAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_unit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            RecyclerView recyclerView = holder.getView(R.id.lv_child_list);
            // The cast relies on convert having installed a BQUnitChildAdapter on this holder
            // during an earlier full bind.
            BQUnitChildAdapter adapter = (BQUnitChildAdapter) recyclerView.getAdapter();
            // The nested list is replaced with the bean's current children before visibility is
            // decided, so expanding shows current data.
            adapter.setNewInstance(getItem(position).getChild());
            if (getItem(position).isShowChild()) {
                recyclerView.setVisibility(View.VISIBLE);
                holder.getView(R.id.img_tag).setSelected(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                holder.getView(R.id.img_tag).setSelected(false);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BQUnitBean itemBean) {
        // 可以通过 holder 的各种方法获取到 Adapter 中的 Item View 布局，进行数据绑定
        holder.setText(R.id.tv_title, itemBean.getUnit_name());
        holder.setText(R.id.tv_count, "题量:".concat(itemBean.getTotal()));
        // An is_leaf value of "0" shows the expand arrow. Any other value hides it with INVISIBLE,
        // which keeps its space in the layout.
        if ("0".equals(itemBean.getIs_leaf())){
            holder.getView(R.id.img_tag).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img_tag).setVisibility(View.INVISIBLE);
        }

        // When the total is the string "0", the answer icon is removed, so onClickAnswer cannot
        // fire for that unit.
        if ("0".equals(itemBean.getTotal())) {
            holder.getView(R.id.img_answer).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.img_answer).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = holder.getView(R.id.lv_child_list);
        // Each full bind creates a new child adapter and layout manager, replacing whatever the
        // recycled holder carried. The child's answer taps are relayed as onClickAnswerChild.
        BQUnitChildAdapter adapter = new BQUnitChildAdapter();
        adapter.setOnClickAnswerListener(new BQUnitChildAdapter.OnClickAnswerListener() {
            @Override
            public void onClickAnswer(int pos, BQUnitBean item) {
                if (onClickAnswerListener != null){
                    onClickAnswerListener.onClickAnswerChild(pos, item);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(itemBean.getChild());
        recyclerView.setVisibility(itemBean.isShowChild() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.img_tag).setSelected(itemBean.isShowChild());
        holder.getView(R.id.img_answer).setOnClickListener(v -> {
            if (onClickAnswerListener != null) {
                // The holder's position is read at click time, not at bind time.
                onClickAnswerListener.onClickAnswer(holder.getLayoutPosition(), itemBean);
            }
        });
        holder.getView(R.id.relativeLayout).setOnClickListener(v -> {
            if (onClickAnswerListener != null){
                onClickAnswerListener.onClickItem(holder.getLayoutPosition(), itemBean);
            }
        });
    }
}
