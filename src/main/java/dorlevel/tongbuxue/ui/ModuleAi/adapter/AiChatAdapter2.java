/*
 * Binds the chat list for AiChatActivity2. A full bind through convert sets the user's text on
 * type 1 rows, and on type 2 rows it renders the reply as markdown, wires a copy icon and hides
 * the bottom button bar. A payload update redraws only a reply's text and shows the bar if the
 * payload list holds the "最后刷新" marker. The context is cast to AiChatActivity2 on both paths to
 * use its markMath, so any other host activity fails the cast.
 */
package dorlevel.tongbuxue.ui.ModuleAi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAi.AiChatActivity2;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatMsgBean;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

@Deprecated
public class AiChatAdapter2 extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {
    public AiChatAdapter2(List<ChatMsgBean> data) {
        super(data);
        addItemType(1, R.layout.item_chat_user);
        addItemType(2, R.layout.item_chat_robot);
        // Types 1 and 2 are the only layouts registered; imgCopy also joins the library's
        // child-click handling.
        addChildClickViewIds(R.id.imgCopy);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            switch (getItem(position).getItemType()){
                case 2:
                    TextView textView = holder.getView(R.id.tvRobotMsg);

                    // 如果是最后刷新的 就显示底部按钮
                    if (payloads.contains("最后刷新")){
                        // Payloads arrive merged, so the marker counts if any payload equals it;
                        // without it the bar is left untouched.
                        holder.getView(R.id.llBottomBtn).setVisibility(View.VISIBLE);
                    }

                    // Each \( and \[ becomes $$ and each \) and \] becomes $$ with a newline, e.g.
                    // "\[y\]" becomes "$$y$$" and a line break.
                    String markDownText = getItem(position).getMsg()
                            .replace("\\[","$$")
                            .replace("\\]","$$\n")
                            .replace("\\(","$$")
                            .replace("\\)","$$\n");
                    ((AiChatActivity2) getContext()).markMath.setMarkdown(textView,markDownText);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMsgBean item) {
        switch (item.getItemType()){
            case 1:
                holder.setText(R.id.tvUserMsg,item.getMsg());
                break;
            case 2:
                TextView textView = holder.getView(R.id.tvRobotMsg);
                String markDownText = item.getMsg()
                                .replace("\\[","$$")
                                .replace("\\]","$$\n")
                                .replace("\\(","$$")
                                .replace("\\)","$$\n");
                ((AiChatActivity2)getContext()).markMath.setMarkdown(textView,markDownText);
                ImageView imgCopy = holder.getView(R.id.imgCopy);
                imgCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomToast.show("已复制");
                        ToolUtils.copyToClipBoard(getContext(),textView.getText().toString().trim());
                    }
                });
                // The bar is made invisible, not gone, so its space stays reserved until the
                // payload path shows it.
                holder.getView(R.id.llBottomBtn).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
