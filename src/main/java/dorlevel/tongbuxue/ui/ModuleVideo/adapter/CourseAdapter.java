/*
 * Lists CourseBean.ListsModel lessons in item_course rows. Each row shows an episode label, the
 * lesson name, a lock icon and a duration, and one lesson can be highlighted. selectIndex moves
 * the selected flag between beans and notifies with the CHECKBOX_REFRESH payload. onBindViewHolder
 * then only toggles the selected state and boldness of tv_title. isVip is fixed at construction
 * and decides whether lock icons can ever appear.
 */
package dorlevel.tongbuxue.ui.ModuleVideo.adapter;

import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.CourseBean;
import dorlevel.tongbuxue.utils.DurationUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍课时适配器
 */
public class CourseAdapter extends BaseQuickAdapter<CourseBean.ListsModel, BaseViewHolder> {

    private static final int CHECKBOX_REFRESH = 0;
    /**
     * Index of the last row passed to selectIndex, or -1 before the first call.
     */
    private int currentSelectPosition = -1;
    /**
     * When true, convert hides the lock on every row whatever the item's is_free value is.
     */
    private boolean isVip;

    public CourseAdapter(boolean isVip) {
        super(R.layout.item_course, new ArrayList<>());
        this.isVip = isVip;
    }

    /**
     * A payload bind only changes the selected state and bold paint of tv_title, so the episode
     * text, lock and duration from the last full bind stay as they are.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (getItem(position).isSelected()) {
                holder.getView(R.id.tv_title).setSelected(true);
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                holder.getView(R.id.tv_title).setSelected(false);
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.ListsModel item) {
        // The episode number comes from the row's absolute adapter position plus one, not from
        // item data. For example, position 0 with name "X" reads "第1集", two tabs, then "X". It is
        // only recomputed on full binds.
        helper.setText(R.id.tv_title,("第").concat(String.valueOf(helper.getAbsoluteAdapterPosition()+1)).concat("集")
                .concat("\t\t").concat(item.getName()));
        // The lock is hidden for VIP users or when is_free is exactly "1", and shown otherwise.
        // For example, a non-VIP user with is_free "0" or null sees the lock.
        if (isVip){
            helper.setGone(R.id.img_lock,true);
        }else if ("1".equals(item.getIs_free())){
            helper.setGone(R.id.img_lock,true);
        }else{
            helper.setGone(R.id.img_lock,false);
        }
        if (item.isSelected()) {
            helper.getView(R.id.tv_title).setSelected(true);
            TextView tvTitle =  helper.getView(R.id.tv_title);
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            helper.getView(R.id.tv_title).setSelected(false);
            TextView tvTitle =  helper.getView(R.id.tv_title);
            tvTitle.getPaint().setFakeBoldText(false);
        }
        // The duration text is whatever DurationUtils formats from the item's duration value.
        helper.setText(R.id.tv_time, DurationUtils.getDurationUtils(item.getDuration()));
    }

    /**
     * Same rules as a single-choice selection: position and any earlier currentSelectPosition must
     * index into getData(). Reselecting the current row leaves it selected after two
     * notifications.
     */
    public void selectIndex(int position) {
        if (currentSelectPosition > -1) {
            if (getData().get(currentSelectPosition).isSelected()) {
                getData().get(currentSelectPosition).setSelected(false);
            }
            notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
        }
        getData().get(position).setSelected(true);
        currentSelectPosition = position;
        notifyItemChanged(currentSelectPosition, CHECKBOX_REFRESH);
    }

}
