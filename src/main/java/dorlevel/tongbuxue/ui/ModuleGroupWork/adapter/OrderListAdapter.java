/*
 * Renders order rows, mapping status codes to labels and computing an end time from the start time
 * plus the validity period in days.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.OrderBean;
import dorlevel.tongbuxue.utils.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.OrderItemBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.item_order_pt);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderBean.OrderItemBean orderItemBean) {
        baseViewHolder.setText(R.id.tv_order_no, "订单编号 " + orderItemBean.getOrder_no());
        // Handles codes "1", "2" and "3", with a fallback label for anything else; a null status
        // throws NullPointerException in a String switch.
        switch (orderItemBean.getStatus()) {
            case "1":
                baseViewHolder.setText(R.id.tv_order_state, "拼团中");
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_order_state, "拼团完成");
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_order_state, "拼团失败");
                break;
            default:
                baseViewHolder.setText(R.id.tv_order_state, "未知的状态");
                break;
        }
        baseViewHolder.setText(R.id.tv_group_type, orderItemBean.getProduct_name());
        baseViewHolder.setText(R.id.tv_pt_name, orderItemBean.getPintuan_name());
        baseViewHolder.setText(R.id.tv_discount, "拼团完成返现：¥" + orderItemBean.getDiscount());
        baseViewHolder.setText(R.id.tv_number_of_people, orderItemBean.getLimit() + "人拼团 " + "已有" + orderItemBean.getPintuan_number());
        //开始时间的时间戳
        String timeStamp = TimeUtils.date2timeStamp02(orderItemBean.getStart_time());
        // Converts days to milliseconds; v_time "7" gives 7*24*3600 = 604800, times 1000L =
        // 604,800,000. The product before the long multiply is int, so it overflows above 24855
        // days.
        Integer vTime = Integer.parseInt(orderItemBean.getV_time());
        Long timeGap = vTime * 24 * 3600 * 1000L;
        // The start timestamp string is parsed as a long, so a non-numeric result from the
        // conversion throws.
        Long end = Long.parseLong(timeStamp) + timeGap;
        baseViewHolder.setText(R.id.tv_time, "结束时间：" + TimeUtils.dateLong(end));
    }
}
