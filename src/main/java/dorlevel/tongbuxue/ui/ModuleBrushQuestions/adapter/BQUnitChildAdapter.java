/*
 * Renders the child units of one expanded unit inside BQUnitAdapter's nested list. Each row shows
 * a title, a question count and an answer icon that is hidden when the total is "0". A tap on the
 * icon goes to the single listener, which BQUnitAdapter sets so it relays the tap as
 * onClickAnswerChild.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BQUnitChildAdapter extends BaseQuickAdapter<BQUnitBean, BaseViewHolder> {

    /**
     * Stays null until set, and taps are dropped while it is null.
     */
    public OnClickAnswerListener onClickAnswerListener;
    public interface OnClickAnswerListener{
        void onClickAnswer(int pos, BQUnitBean children);
    }
    public void setOnClickAnswerListener(OnClickAnswerListener onClickAnswerListener) {
        this.onClickAnswerListener = onClickAnswerListener;
    }

    public BQUnitChildAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_brush_questions_unit_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BQUnitBean item) {

        // 可以通过 helper 的各种方法获取到 Adapter 中的 Item View 布局
        // getLayoutPosition() 方法获取到当前 Item View 的位置，进行数据绑定
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_title, item.getUnit_name());
        helper.setText(R.id.tv_count, "题量:".concat(item.getTotal()));
        if ("0".equals(item.getTotal())){
            helper.getView(R.id.img_answer).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.img_answer).setVisibility(View.VISIBLE);
        }
        // The icon's listener is replaced on every bind, so a recycled view reports the item it
        // was last bound to.
        helper.getView(R.id.img_answer).setOnClickListener(v -> {
            if (onClickAnswerListener != null){
                onClickAnswerListener.onClickAnswer(position, item);
            }
        });
    }
}
