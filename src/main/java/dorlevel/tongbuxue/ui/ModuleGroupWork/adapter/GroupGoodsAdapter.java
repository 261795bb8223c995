/*
 * Binds group-buy product rows and keeps at most one row selected at a time. selectIndex moves the
 * selection flag on the beans and requests payload refreshes. onBindViewHolder turns those
 * refreshes into an update of just the selection image. getSelectBean reads the selection back.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.GroupWorkGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupGoodsAdapter extends BaseQuickAdapter<GroupWorkGoodsBean, BaseViewHolder> {

    public GroupGoodsAdapter() {
        super(R.layout.item_group_work_);
    }

    /**
     * Passed as the payload to notifyItemChanged; onBindViewHolder only checks that some payload
     * exists, not its value.
     */
    private static final int CHECKBOX_REFRESH = 0;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload means a full bind through convert; a payload means a selection-only
        // update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //只会刷新对应position的CheckBox的状态
            holder.getView(R.id.img_select).setSelected(getItem(position).isSelect());
        }
    }

    //当前选择的下标的
    private int currentSelectPosition = -1;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupWorkGoodsBean groupWorkGoodsBean) {
        baseViewHolder.setText(R.id.tv_name, groupWorkGoodsBean.getName());
        baseViewHolder.setText(R.id.tv_desc, groupWorkGoodsBean.getDesc());
        baseViewHolder.setText(R.id.tv_time, "有效期：" + groupWorkGoodsBean.getV_time() + "天");
        //tv_discount
        if ("1".equals(groupWorkGoodsBean.getD_type())) {
            // Parsing and boxing prints the number as a double, so "10" shows as "10.0%"; a
            // non-numeric discount throws NumberFormatException.
            baseViewHolder.setText(R.id.tv_discount, "拼团完成返现：" + Double.valueOf(Double.parseDouble(groupWorkGoodsBean.getDiscount())) + "%");
        } else {
            baseViewHolder.setText(R.id.tv_discount, "拼团完成返现：¥" + groupWorkGoodsBean.getDiscount());
        }
        //选中的状态
        baseViewHolder.getView(R.id.img_select).setSelected(groupWorkGoodsBean.isSelect());
    }


    /**
     * Clears the previous row and marks the new one, refreshing both. Selecting 2 and then 5
     * unmarks item 2 and marks 5, and selecting the same index twice clears it and then sets it
     * again. The index must be within getData().
     */
    public void selectIndex(int selectIndex) {
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelect()) {
                getData().get(currentSelectPosition).setSelect(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(selectIndex).setSelect(true);
        currentSelectPosition = selectIndex;
        notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
    }

    /**
     * Returns the first selected bean in list order, or null when nothing is selected.
     */
    public GroupWorkGoodsBean getSelectBean() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }
}
