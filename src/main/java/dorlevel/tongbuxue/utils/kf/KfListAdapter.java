/*
 * Binds each customer service contact to the item_kf row layout, showing only its name in tvName.
 */
package dorlevel.tongbuxue.utils.kf;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class KfListAdapter extends BaseQuickAdapter<KfItemBean, BaseViewHolder> {
    public KfListAdapter() {
        super(R.layout.item_kf);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, KfItemBean kfItemBean) {
        // No other field of KfItemBean is shown in the row.
        baseViewHolder.setText(R.id.tvName,kfItemBean.getName());
    }
}
