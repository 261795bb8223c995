/*
 * Lists topics of an e-book, each with its description and first page. Only one topic can be
 * selected at a time. selectIndex updates the flags and requests payload rebinds, and
 * onBindViewHolder uses that payload to redraw just the selected state, not the whole row.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.EBookModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 微课本 新的电子书刷新 重新绘制部分Item
 */
public class TopicAdapter extends BaseQuickAdapter<EBookModel.TopicItem, BaseViewHolder> {

    public TopicAdapter(){
        super(R.layout.item_topic);
    }

    /**
     * Index of the topic marked selected by selectIndex; -1 until the first call.
     */
    private int currentSelectPosition = -1;

    private static final int CHECKBOX_REFRESH = 0;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i, List<Object> payloads) {
        // A bind with no payload does the full convert. Any payload, such as CHECKBOX_REFRESH from
        // selectIndex, only updates re_parent's selected state.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads);
        } else {
            /**
             * 只更新需要更新的数据，刷新选中状态
             */
            holder.getView(R.id.re_parent).setSelected(getItem(i).isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EBookModel.TopicItem item) {
        helper.setText(R.id.tv_name,item.getDesc());
        helper.setText(R.id.tv_desc,"第"+item.getCourseFirstPage()+"页");
        helper.getView(R.id.re_parent).setSelected(item.isSelect());
    }

    /**
     * For example, calling 2 then 5 clears item 2 and rebinds it, then sets item 5 and stores 5.
     * Calling 5 again clears and resets the same item, so it stays selected.
     */
    public void selectIndex(int i){
        if (currentSelectPosition>-1){
            if (getData().get(currentSelectPosition).isSelect()){
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition,CHECKBOX_REFRESH);
        }
        getData().get(i).setSelect(true);
        currentSelectPosition = i;
        notifyItemChanged(i,CHECKBOX_REFRESH);
    }
}
