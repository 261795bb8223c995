/*
 * Shows each book as a row with its cover, title, bookshelf button label and up to three tags.
 * setBookshelfAdd and setBookshelfUnAdd change the item in place and then call notifyItemChanged
 * with a payload. That sends the row through the partial path of onBindViewHolder, which rewrites
 * only the button text. removeBookshelf drops the row. The label logic appears in both convert and
 * the partial bind, so the two must be changed together.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerBookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookItemBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
*<pre>
 *desc   :   书籍列表
 *</pre>
*/
public class AnswerBookListAdapter extends BaseQuickAdapter<AnswerBookItemBean, BaseViewHolder> {


    /**
     * Sent as the payload to notifyItemChanged. Its value is never read; the partial bind only
     * checks that the payload list is not empty.
     */
    private static final int CHECKBOX_REFRESH = 0;

    public AnswerBookListAdapter() {
        super(R.layout.adapter_answer_book_item, new ArrayList<>());
        // Registers tvCollection for child-click callbacks, so the host screen can react when the
        // button is tapped.
        addChildClickViewIds(R.id.tvCollection);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Any payload means only the
        // collection label is refreshed, which keeps the cover image from reloading.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Inside AnswerBookshelfActivity every row is already on the shelf, so the label is
            // always the remove text. Elsewhere it follows isAddBookshelf.
            if (getContext() instanceof AnswerBookshelfActivity){
                holder.setText(R.id.tvCollection,"取消收藏");
            }else {
                if (getItem(position).isAddBookshelf()){
                    holder.setText(R.id.tvCollection,"已收藏");
                }else {
                    holder.setText(R.id.tvCollection,"收藏");
                }
            }
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerBookItemBean item) {
        //封面和书名
        GlideUtils.loadImage(getContext(),item.getThumb(),(ImageView) holder.getView(R.id.img));
        holder.setText(R.id.tvTitle,item.getName());
        //是否已加入书架
        if (getContext() instanceof AnswerBookshelfActivity){
            holder.setText(R.id.tvCollection,"取消收藏");
        }else {
            if (item.isAddBookshelf()){
                holder.setText(R.id.tvCollection,"已收藏");
            }else {
                holder.setText(R.id.tvCollection,"收藏");
            }
        }
        //设置内容标签
        int resultCount = item.getTag().size();
        // One to three tags fill that many views in order; for example, two tags show tvTag1 and
        // tvTag2 and hide tvTag3. Any other count, including zero or four, hides all three views.
        switch (resultCount){
            case 1:
                holder.setGone(R.id.tvTag1,false);
                holder.setGone(R.id.tvTag2,true);
                holder.setGone(R.id.tvTag3,true);
                holder.setText(R.id.tvTag1,item.getTag().get(0));
                break;
            case 2:
                holder.setGone(R.id.tvTag1,false);
                holder.setGone(R.id.tvTag2,false);
                holder.setGone(R.id.tvTag3,true);
                holder.setText(R.id.tvTag1,item.getTag().get(0));
                holder.setText(R.id.tvTag2,item.getTag().get(1));
                break;
            case 3:
                holder.setGone(R.id.tvTag1,false);
                holder.setGone(R.id.tvTag2,false);
                holder.setGone(R.id.tvTag3,false);
                holder.setText(R.id.tvTag1,item.getTag().get(0));
                holder.setText(R.id.tvTag2,item.getTag().get(1));
                holder.setText(R.id.tvTag3,item.getTag().get(2));
                break;
            default:
                holder.setGone(R.id.tvTag1,true);
                holder.setGone(R.id.tvTag2,true);
                holder.setGone(R.id.tvTag3,true);
                break;
        }
    }

    /**
     * 更新收藏按钮状态
     * @param position
     */
    public void setBookshelfAdd(int position,String bookrack_id){
        // Marks the item as shelved and stores the id passed in. position must be a valid index
        // into getData().
        getData().get(position).setIs_bookrack("1");
        getData().get(position).setBookrack_id(bookrack_id);
        notifyItemChanged(position,CHECKBOX_REFRESH);
    }
    /**
     * 更新收藏按钮状态
     * @param position
     */
    public void setBookshelfUnAdd(int position){
        // Clears the shelved flag and resets the stored id to "0" before the label is refreshed.
        getData().get(position).setIs_bookrack("0");
        getData().get(position).setBookrack_id("0");
        notifyItemChanged(position,CHECKBOX_REFRESH);
    }
    /**
     * 移除该项目
     * @param position
     */
    public void removeBookshelf(int position){
        // removeAt updates both the list and the RecyclerView, so later positions shift down by
        // one.
        removeAt(position);
    }
}
