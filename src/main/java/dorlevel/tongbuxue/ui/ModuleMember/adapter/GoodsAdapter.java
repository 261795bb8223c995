/*
 * Lists purchasable membership products with single-choice selection, styled by a mode set from
 * outside. convert does the full bind: text colors and background chosen by mode, a type prefix on
 * the name, a trimmed price, and a badge chosen by product id. selectPosition flips the selected
 * flags on the old and new rows and notifies both with a payload. That payload makes
 * onBindViewHolder repaint only the selection-dependent views instead of rebinding the whole row.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.graphics.Color;
import android.view.View;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ProductsItemModel, BaseViewHolder> {
    /**
     * Passed as the payload to notifyItemChanged. Its value is never read; only its presence sends
     * onBindViewHolder down the partial path.
     */
    private final static int CHECKBOX_REFRESH = 0x0;

    public  final static int MODE_VIP = 0x0;
    public  final static int MODE_S_VIP = 0x1;

    /**
     * Defaults to 0, which is MODE_VIP. It is read at bind time, so call setMode before data is
     * shown; rows bound earlier keep their old styling until they are rebound.
     */
    private int mode;
    /**
     * Index of the row last chosen through selectPosition, or -1 while nothing has been chosen
     * yet.
     */
    private int currentSelectPosition = -1;
    public GoodsAdapter() {
        super(R.layout.item_new_member_goods);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        // Full bind only when there is no payload; with a payload only the selected state of
        // linearLayout and, in MODE_VIP, the selection-dependent text colors are updated.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
            // partial refresh: update the selected state and the colors that depend on it
            boolean selected = getItem(positions).isSelected();
            if (mode == MODE_VIP) {
                holder.setTextColor(R.id.tv_name, Color.parseColor(selected ? "#333333" : "#FFFFFF"));
                holder.setTextColor(R.id.tv_price_unit, Color.parseColor(selected ? "#7B4904" : "#F1C586"));
                holder.setTextColor(R.id.tv_price, Color.parseColor(selected ? "#7B4904" : "#F1C586"));
                holder.setTextColor(R.id.tv_details, Color.parseColor(selected ? "#9E8A6E" : "#F1C586"));
            }
            View linearLayout = holder.getView(R.id.linearLayout);
            linearLayout.setSelected(selected);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsItemModel item) {
        // In MODE_VIP the text colors swap with the selection. In MODE_S_VIP they are fixed, and
        // only the background selector reflects the selected state. Any other mode value sets
        // neither colors nor background.
        switch (mode){
            case MODE_VIP:
                if(item.isSelected()){
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"));
                    helper.setTextColor(R.id.tv_price_unit,Color.parseColor("#7B4904"));
                    helper.setTextColor(R.id.tv_price,Color.parseColor("#7B4904"));
                    helper.setTextColor(R.id.tv_details,Color.parseColor("#9E8A6E"));
                }else {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
                    helper.setTextColor(R.id.tv_price_unit, Color.parseColor("#F1C586"));
                    helper.setTextColor(R.id.tv_price, Color.parseColor("#F1C586"));
                    helper.setTextColor(R.id.tv_details, Color.parseColor("#F1C586"));
                }
                helper.setBackgroundResource(R.id.linearLayout, R.drawable.selector_shape_gradient_004);
                break;
            case MODE_S_VIP:
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_price_unit, Color.parseColor("#7B4904"));
                helper.setTextColor(R.id.tv_price, Color.parseColor("#7B4904"));
                helper.setTextColor(R.id.tv_details, Color.parseColor("#9E8A6E"));
                helper.setBackgroundResource(R.id.linearLayout, R.drawable.selector_shape_gradient_005);
                break;
        }

        // SVIP is tested first, so an item flagged both SVIP and VIP gets the SVIP prefix.
        if (item.isSVip()) {
            helper.setText(R.id.tv_name, "SVIP".concat(item.getName()));
        } else if (item.isVip()) {
            helper.setText(R.id.tv_name, "VIP".concat(item.getName()));
        } else if (item.isContinuous()) {
            //续费
            helper.setText(R.id.tv_name, item.getName());
        }else {
            helper.setText(R.id.tv_name, "未知类型");
        }

        // The integer part is shown alone when it is positive: "19.90" shows "19", "0.50" shows
        // "0.50", and "0.00" shows "0". A price with no dot, or one starting with a dot, is shown
        // as given. Non-numeric parts make parseFloat throw NumberFormatException.
        if(item.getPrice().indexOf(".") > 0){
            String[] structure = item.getPrice().split("\\.");
            float intPrice = Float.parseFloat(structure[0]);
            float decimalPrice = Float.parseFloat(structure[1]);
            if(intPrice > 0) {
                helper.setText(R.id.tv_price,structure[0]);
            }else{
                if(decimalPrice > 0) {
                    helper.setText(R.id.tv_price,"0." + structure[1]);
                }else{
                    helper.setText(R.id.tv_price,"0");
                }
            }
        }else {
            helper.setText(R.id.tv_price,item.getPrice());
        }

        helper.setText(R.id.tv_details,item.getDesc());
        View linearLayout = helper.getView(R.id.linearLayout);
        // This selected state drives the selector background set above for the current mode.
        linearLayout.setSelected(item.isSelected());
        // The badge is shown only for ids "12" and "10"; setGone(..., true) hides it for every
        // other id.
        if(item.getId().equals("12")){
            helper.setGone(R.id.tv_xian_shi,false);
            helper.setText(R.id.tv_xian_shi,"限时特惠");
        }else if (item.getId().equals("10")) {
            helper.setGone(R.id.tv_xian_shi,false);
            helper.setText(R.id.tv_xian_shi,"超值推荐");
        }
        else{
            helper.setGone(R.id.tv_xian_shi,true);
        }
    }


    /**
     * 选中事件
     */
    public void selectPosition(int position){
        // Skipped on the first call, while nothing is selected; otherwise the previous row is
        // cleared and repainted. Choosing the same row again clears it and then sets it, so it
        // ends up selected.
        if(currentSelectPosition > -1 ){
            if(getData().get(currentSelectPosition).isSelected()){
                getData().get(currentSelectPosition).setSelected(false);
            }
            notifyItemChanged(currentSelectPosition,CHECKBOX_REFRESH);
        }
        // position must lie within getData(), or get throws IndexOutOfBoundsException.
        getData().get(position).setSelected(true);
        currentSelectPosition = position;
        notifyItemChanged(position, CHECKBOX_REFRESH);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
