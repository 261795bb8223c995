/*
 * Adapts a list of video beans to a classic getView adapter, showing a course image, a thumbnail
 * and a name per row. A row view is inflated once, and xUtils injects its views into an ItemView
 * holder. The holder is kept in the view's tag so recycled views skip both steps.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQVideoBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.RoundImageView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class QuestionsVideoAdapter extends BaseFastAdapter<BQVideoBean> {

    public QuestionsVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView holder;
        // A null convertView means no recycled row is available, so the row is inflated, injected
        // and tagged. Otherwise the tag returns the holder stored on that first pass.
        if (convertView == null) {
            holder = new ItemView();
            convertView = getLayoutView(R.layout.item_book_questions_sync_video, parent);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemView) convertView.getTag();
        }

        holder.imgVideoOrRead.setImageResource(R.mipmap.img_course);
        // A null or empty thumbnail shows a flat color resource instead of loading through
        // GlideUtils. Either way the image is set, so no picture left over from recycling remains.
        if (TextUtils.isEmpty(getItem(position).getThumb())) {
            holder.img_book_icon.setImageResource(R.color.CF5F5F5);
        } else {
            GlideUtils.loadImage(getContext(), getItem(position).getThumb(), holder.img_book_icon);
        }
        holder.tv_book_name.setText(getItem(position).getName());
        return convertView;
    }


    public class ItemView {
        @ViewInject(R.id.imgVideoOrRead)
        private ImageView imgVideoOrRead;

        @ViewInject(R.id.img_book_icon)
        private RoundImageView img_book_icon;

        @ViewInject(R.id.tv_book_name)
        private TextView tv_book_name;

    }

}
