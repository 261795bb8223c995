/*
 * Binds each XkWBookItemBean to a row and shows only its name in the title view; no selection or
 * other state is kept, so each bind just sets that text.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkWBookItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class XkWBookAdapter extends BaseQuickAdapter<XkWBookItemBean, BaseViewHolder> {
    public XkWBookAdapter() {
        super(R.layout.adapter_item_xkw_book);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, XkWBookItemBean xkWBookItemBean) {
        holder.setText(R.id.tvTitle, xkWBookItemBean.getName());
    }
}
