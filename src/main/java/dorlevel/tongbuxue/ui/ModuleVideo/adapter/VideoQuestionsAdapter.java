/*
 * Supplies ListView-style rows for VideoCourseQuestionsBean entries on top of BaseFastAdapter,
 * turning each entry into one line of text. A view holder is used: when a row is first inflated,
 * xUtils fills an ItemView's annotated fields and the holder is stored as the view's tag, and
 * recycled rows read it back from the tag.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 视频目录问题适配器
 */
public class VideoQuestionsAdapter extends BaseFastAdapter<VideoCourseQuestionsBean> {
    public VideoQuestionsAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoQuestionsAdapter.ItemView itemView;
        // Injection must finish before the holder is stored, so that any later reuse of the row
        // finds tv_name already set.
        if (convertView == null) {
            itemView = new VideoQuestionsAdapter.ItemView();
            convertView = getLayoutView(R.layout.item_book_video_sync_questions, parent);
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        } else {
            itemView = (VideoQuestionsAdapter.ItemView) convertView.getTag();
        }
        // For groupValue "A" and publish_name "B", the text is "(练习题)", two tabs, "A", two tabs,
        // "(B)". String.concat throws NullPointerException on a null argument, so both fields must
        // be non-null.
        itemView.tv_name.setText("(练习题)\t\t".concat(getItem(position).getGroupValue()).concat("\t\t").concat("(")
                .concat(getItem(position).getPublish_name()).concat(")"));
        return convertView;
    }
    /**
     * Holder whose tv_name is filled by x.view().inject from R.id.tv_name.
     */
    public class ItemView {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
    }
}
