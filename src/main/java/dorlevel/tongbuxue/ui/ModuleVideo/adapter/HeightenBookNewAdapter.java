/*
 * Shows BookBean.ItemBean entries in item_high_after_school_new rows, starting from an empty list.
 * Each row gets the cover loaded from thumb through GlideUtils, the name as the title and desc as
 * the detail line.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.adapter;

import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 高中书籍适配器
 */
public class HeightenBookNewAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {

    public HeightenBookNewAdapter() {
        super(R.layout.item_high_after_school_new, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        // Unlike the fixed-size cover adapter, this leaves the ImageView at the size set by its
        // layout.
        GlideUtils.loadImage(getContext(),item.getThumb(), (ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_details,item.getDesc());
    }
}
