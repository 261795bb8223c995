/*
 * Lists table-of-contents topics, showing each description and its first page as "第N页".
 * selectIndex clears the select flag on all items, sets it on exactly one, and then redraws every
 * row.
 */
package dorlevel.tongbuxue.ui.ModuleEBook.adapter;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleEBook.bean.EBookModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class TopicAdapter extends BaseQuickAdapter<EBookModel.TopicItem, BaseViewHolder> {

    public TopicAdapter() {
        super(R.layout.item_topic, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, EBookModel.TopicItem item) {
        helper.setText(R.id.tv_name, item.getDesc());
        helper.setText(R.id.tv_desc, "第" + item.getCourseFirstPage() + "页");
    }

    /**
     * The index must lie within the data; an empty list or an out-of-range index throws.
     */
    public void selectIndex(int index) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(index).setSelect(true);
        // A full refresh is used because both the old and the new selected row may have changed.
        notifyDataSetChanged();
    }
}
