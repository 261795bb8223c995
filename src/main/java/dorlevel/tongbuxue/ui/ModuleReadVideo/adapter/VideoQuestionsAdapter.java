/*
 * Binds practice-question rows for a video course into a list, one line of text per item. It
 * relies on the base adapter for the context, item access and inflation, and uses a holder
 * injected by xUtils that is stored as the row tag.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoQuestionsAdapter extends BaseFastAdapter<VideoCourseQuestionsBean> {

    public VideoQuestionsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoQuestionsAdapter.ItemView itemView = null;
        // Inflates and injects only for new rows; recycled rows reuse the tagged holder.
        if (convertView == null) {
            itemView = new VideoQuestionsAdapter.ItemView();
            convertView = getLayoutView(R.layout.item_book_video_sync_questions, parent);
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        } else {
            itemView = (VideoQuestionsAdapter.ItemView) convertView.getTag();
        }
        // The label is "(练习题)", two tabs, the group value, two tabs, then the publisher name in
        // parentheses. `String.concat` throws on a null argument, so both fields must be non-null.
        itemView.tv_name.setText("(练习题)\t\t".concat(getItem(position).getGroupValue().concat("\t\t").concat("(").concat(getItem(position).getPublish_name()).concat(")")));
        return convertView;
    }

    public class ItemView {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
    }
}
