/*
 * Lists the episodes of a video course with a numbered title, a lock icon and a duration, and
 * highlights one selected episode. `selectIndex` moves the selection and refreshes the old and new
 * rows through an integer payload. That payload makes `onBindViewHolder` restyle only the title's
 * selected and bold state.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.CourseBean;
import dorlevel.tongbuxue.utils.DurationUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean.ListsModel, BaseViewHolder> {
    private static final int CHECKBOX_REFRESH = 0;
    private int currentSelectPosition = -1;
    /**
     * Fixed at construction; when true, every episode hides its lock whatever its free flag says.
     */
    private boolean isVip;

    public CourseAdapter(boolean isVip) {
        super(R.layout.item_course, new ArrayList<>());
        this.isVip = isVip;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The partial path only toggles the selected state and bold style; the episode number
            // and name set by `convert` are left unchanged.
            if(getItem(position).isSelected()){
                holder.getView(R.id.tv_title).setSelected(true);
                TextView view = (TextView) holder.getView(R.id.tv_title);
                view.getPaint().setFakeBoldText(true);
            }else{
                holder.getView(R.id.tv_title).setSelected(false);
                TextView view = (TextView) holder.getView(R.id.tv_title);
                view.getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean.ListsModel item) {
        // Numbering is 1-based from the holder's absolute position. For example, the first row
        // (position 0) reads "第1集", two tabs, then the name.
        holder.setText(R.id.tv_title, "第".concat(String.valueOf((holder.getAbsoluteAdapterPosition() + 1))).concat("集\t\t").concat(item.getName()));
        if (isVip) {
            holder.setGone(R.id.img_lock, true);
        } else if ("1".equals(item.getIs_free())) {
            holder.setGone(R.id.img_lock, true);
        } else {
            holder.setGone(R.id.img_lock, false);
        }
        if(item.isSelected()){
            holder.getView(R.id.tv_title).setSelected(true);
            TextView view = (TextView) holder.getView(R.id.tv_title);
            view.getPaint().setFakeBoldText(true);
        }else{
            holder.getView(R.id.tv_title).setSelected(false);
            TextView view = (TextView) holder.getView(R.id.tv_title);
            view.getPaint().setFakeBoldText(false);
        }
        holder.setText(R.id.tv_time, DurationUtils.getDurationUtils(item.getDuration()));
    }

    public void selectIndex(int position){
        // Follows the same pattern as the category tabs: the previous row is cleared only if it is
        // still flagged, and it is refreshed either way. With no earlier selection (-1), only the
        // new row is refreshed.
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelected()) {
                getData().get(currentSelectPosition).setSelected(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(position).setSelected(true);
        currentSelectPosition = position;
        notifyItemChanged(position, CHECKBOX_REFRESH);
    }

}
