/*
 * Binds a chat list of ChatMsgBean items: type 1 rows show the user's plain text, and type 2 rows
 * show the reply as markdown with a copy button. The library runs convert for a full bind. A
 * notifyItemChanged carrying a payload redraws only a reply's text and the visibility of its
 * bottom button bar. Both paths cast the adapter's context to AiChatActivity to reach its
 * markMath, so the adapter must be attached inside that activity.
 */
package dorlevel.tongbuxue.ui.ModuleAi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAi.AiChatActivity;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatMsgBean;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

@Deprecated
public class AiChatAdapter extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {
    /**
     * Maps item type 1 to the user layout and type 2 to the reply layout, and registers imgCopy
     * for the library's child-click dispatch.
     */
    public AiChatAdapter(List<ChatMsgBean> data) {
        super(data);
        addItemType(1, R.layout.item_chat_user);
        addItemType(2, R.layout.item_chat_robot);
        addChildClickViewIds(R.id.imgCopy);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only type 2 rows react to a payload; a payload on a user row leaves the row as it
            // was.
            switch (getItem(position).getItemType()){
                case 2:
                    TextView textView = holder.getView(R.id.tvRobotMsg);

                    // 如果是最后刷新的 就显示底部按钮
                    if (payloads.contains("最后刷新")){
                        holder.getView(R.id.llBottomBtn).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.llBottomBtn).setVisibility(View.GONE);
                    }

                    // Rewrites the delimiters \( \) \[ \] as $$ blocks, so "a \(x\) b" becomes "a
                    // $$x$$", a line break, then " b", before setMarkdown draws it into the
                    // TextView.
                    String markDownText = getItem(position).getMsg()
                            .replace("\\[","$$")
                            .replace("\\]","$$\n")
                            .replace("\\(","$$")
                            .replace("\\)","$$\n");
                    ((AiChatActivity) getContext()).markMath.setMarkdown(textView,markDownText);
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
                ((AiChatActivity)getContext()).markMath.setMarkdown(textView,markDownText);
                // A full bind always starts the bar hidden and collapsed; only a payload
                // containing the marker makes it visible again.
                holder.getView(R.id.llBottomBtn).setVisibility(View.GONE);

                ImageView imgCopy = holder.getView(R.id.imgCopy);
                imgCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the trimmed text that setMarkdown put into the view, not the raw
                        // message, so the clipboard gets what the user sees.
                        CustomToast.show("已复制");
                        ToolUtils.copyToClipBoard(getContext(),textView.getText().toString().trim());
                    }
                });
                break;
        }
    }
}
