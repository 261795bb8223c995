/*
 * Lists ZjBean entries with their name and a lock icon whose visibility depends on one
 * adapter-wide VIP flag. The flag is given at construction and can be changed with setVip, which
 * rebinds every row so the icon updates.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.ZjBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ZjAdapter extends BaseQuickAdapter<ZjBean, BaseViewHolder> {

    private boolean isVip;
    private int groupPosition;
    private int childPosition;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
        // No payload is passed, so each row goes through convert again.
        notifyItemRangeChanged(0, getItemCount());
    }

    public ZjAdapter(boolean isVip, int groupPosition, int childPosition) {
        super(R.layout.adapter_item_child2, new ArrayList<>());
        this.isVip = isVip;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ZjBean zjBean) {
        holder.setText(R.id.tvChild, zjBean.getName());
        // VIP hides the lock icon; non-VIP shows it.
        if (isVip) {
            holder.setGone(R.id.imgSuo,true);
        } else {
            holder.setGone(R.id.imgSuo,false);
        }
    }
}
