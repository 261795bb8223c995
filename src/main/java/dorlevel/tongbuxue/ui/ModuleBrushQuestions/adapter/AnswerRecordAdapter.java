/*
 * Binds a list of answer records to rows, each showing the question's ordinal and whether it was
 * answered correctly. BaseQuickAdapter inflates the row layout given to the constructor and calls
 * convert for each row it binds.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AnswerRecordAdapter extends BaseQuickAdapter<AnswerRecordBean, BaseViewHolder> {

    public AnswerRecordAdapter() {
        //初始化一个 Adapter 当中的Item 的布局Id
        super(R.layout.adapter_answer_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswerRecordBean item) {

        // 可以通过 helper 的各种方法获取到 Adapter 中的 Item View 布局
        // getLayoutPosition() 方法获取到当前 Item View 的位置，进行数据绑定
        int position = helper.getLayoutPosition();
        // Rows are numbered from one using the holder's layout position, so position 0 shows 第1题
        // and position 4 shows 第5题.
        helper.setText(R.id.tv_num, "第".concat(String.valueOf(position+1)).concat("题"));
        helper.setText(R.id.tv_right_or_error, getItem(position).isRight() ? "正确" : "错误");
        helper.getView(R.id.tv_right_or_error).setSelected(getItem(position).isRight());
    }
}
