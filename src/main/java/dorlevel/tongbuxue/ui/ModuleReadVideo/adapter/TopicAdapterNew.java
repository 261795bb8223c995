/*
 * Feeds a `ListView` with one row per reading course, showing its name, description and first
 * page. `getView` inflates a row once, injects its views with xUtils into an `ItemView` holder and
 * stores that holder as the tag, so recycled rows skip both steps. The adapter keeps the caller's
 * list by reference, and `selectPosition` writes select flags into those shared models.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.ReadCourseModel;
import dorlevel.tongbuxue.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TopicAdapterNew extends BaseAdapter {
    private Context context;
    private List<ReadCourseModel> listPointReading;

    public TopicAdapterNew(Context context, List<ReadCourseModel> listPointReading){
        this.context =context;
        this.listPointReading = listPointReading;
    }

    @Override
    public int getCount() {
        // Reads the shared list on each call, so changes the caller makes to it appear after a
        // `notifyDataSetChanged`.
        return listPointReading.size();
    }

    @Override
    public ReadCourseModel getItem(int position) {
        return listPointReading.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        // Inflation and injection happen only for new rows; recycled rows fetch the holder from
        // the tag.
        if(convertView == null){
            itemView = new ItemView();
            convertView = UiUtils.getXml(context, R.layout.item_topic_2, parent);
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        }else{
            itemView = (ItemView)convertView.getTag();
        }
        itemView.tv_name.setText(listPointReading.get(position).getName());
        itemView.tv_desc.setText(listPointReading.get(position).getDesc());
        // The page label wraps the number, for example first page 3 gives "第3页".
        itemView.tv_course_first_page.setText("第".concat(String.valueOf(listPointReading.get(position).getCourseFirstPage())).concat("页"));
        return convertView;
    }

    private class ItemView{
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_desc)
        private TextView tv_desc;
        @ViewInject(R.id.re_parent)
        private RelativeLayout re_parent;

        @ViewInject(R.id.tv_course_first_page)
        private TextView tv_course_first_page;

    }

    public void selectPosition(int position){
        // Clears every flag first so that exactly one model is flagged, then redraws all rows. A
        // position outside the list throws from `get`.
        for (int i = 0; i < listPointReading.size(); i++) {
            listPointReading.get(i).setSelect(false);
        }
        listPointReading.get(position).setSelect(true);
        notifyDataSetChanged();
    }
}
