/*
 * Lists point-reading courses from a caller-supplied List<ReadCourseModel> in a plain BaseAdapter,
 * with one row per list element. Rows are inflated from item_topic_2, filled by xUtils view
 * injection, and reused through the view tag. Each row shows the name, the description and a "第N页"
 * first-page label. selectPosition clears every select flag and sets one, then refreshes the list.
 * The adapter reads the caller's list directly, so outside changes to it show up on the next
 * refresh.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadCourseModel;
import dorlevel.tongbuxue.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TopicAdapterNew extends BaseAdapter {

    private Context context;
    private List<ReadCourseModel> listPointReading;

    public TopicAdapterNew(Context context, List<ReadCourseModel> listPointReading) {
        this.context = context;
        this.listPointReading = listPointReading;
    }

    @Override
    public int getCount() {
        return listPointReading.size();
    }

    @Override
    public ReadCourseModel getItem(int i) {
        return listPointReading.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position in the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemView holder;
        // New rows are inflated and injected once; recycled rows reuse the holder stored in their
        // tag.
        if (view == null) {
            holder = new ItemView();
            view = UiUtils.getXml(context, R.layout.item_topic_2,viewGroup);
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ItemView) view.getTag();
        }
        holder.tv_name.setText(listPointReading.get(i).getName());
        holder.tv_desc.setText(listPointReading.get(i).getDesc());
        // For example, a first page of 3 displays "第3页".
        holder.tv_course_first_page.setText("第".concat(String.valueOf(listPointReading.get(i).getCourseFirstPage())).concat("页"));
        return view;
    }

    /**
     * Leaves exactly one item flagged. An index outside the list throws after all flags have
     * already been cleared.
     */
    public void selectPosition(int i){
        for (int j=0;j<listPointReading.size();j++){
            listPointReading.get(j).setSelect(false);
        }
        listPointReading.get(i).setSelect(true);
        notifyDataSetChanged();
    }

    private class ItemView {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        @ViewInject(R.id.tv_desc)
        private TextView tv_desc;

        @ViewInject(R.id.tv_course_first_page)
        private TextView tv_course_first_page;

        @ViewInject(R.id.re_parent)
        private RelativeLayout re_parent;
    }
}
