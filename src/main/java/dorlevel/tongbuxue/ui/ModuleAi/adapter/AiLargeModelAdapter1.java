/*
 * Binds the chat list for AiLargeModelActivity1. A user row (type 1) shows its text plus up to
 * three attached images, and a reply row (type 2) shows markdown with a copy button. Full binds
 * run through convert. A payload update redraws only a reply's text and makes its bottom button
 * bar visible or invisible, depending on whether the payload list contains the "最后刷新" marker. Taps
 * on the copy icon and the three image views are registered for child-click dispatch, so a
 * child-click listener set on the adapter receives them. Both paths cast the context to
 * AiLargeModelActivity1 to reach its markMath.
 */
package dorlevel.tongbuxue.ui.ModuleAi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAi.AiLargeModelActivity1;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatMsgBean;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AiLargeModelAdapter1 extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {
    public AiLargeModelAdapter1(List<ChatMsgBean> data) {
        super(data);
        addItemType(1, R.layout.item_chat_user);
        addItemType(2, R.layout.item_chat_robot);
        addChildClickViewIds(R.id.imgCopy,R.id.img3,R.id.img2,R.id.img1);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            switch (getItem(position).getItemType()){
                case 2:
                    TextView textView = holder.getView(R.id.tvRobotMsg);

                    // Any payload in the merged list that equals the marker counts. Otherwise the
                    // bar becomes INVISIBLE, which keeps its space, rather than GONE.
                    if (payloads.contains("最后刷新")){
                        holder.getView(R.id.llBottomBtn).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.llBottomBtn).setVisibility(View.INVISIBLE);
                    }

                    // Maps \( and \[ to $$ and \) and \] to $$ plus a newline, so "a \(x\)" is
                    // handed to setMarkdown as "a $$x$$" followed by a line break.
                    String markDownText = getItem(position).getMsg()
                            .replace("\\[","$$")
                            .replace("\\]","$$\n")
                            .replace("\\(","$$")
                            .replace("\\)","$$\n");
                    ((AiLargeModelActivity1) getContext()).markMath.setMarkdown(textView,markDownText);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMsgBean item) {
        switch (item.getItemType()){
            case 1:
                holder.setText(R.id.tvUserMsg,item.getMsg());

                // The image count picks how many of img1 to img3 are shown and loaded in order:
                // with two images, img1 and img2 get images 0 and 1, and img3 is hidden. Counts
                // above three match no case, so the views stay as the recycled holder last had
                // them.
                if (item.getImages().size()>0){
                    switch (item.getImages().size()){
                        case 1:
                            // The container is shown explicitly in each case because a recycled
                            // holder may have hidden it for a row that had no images.
                            holder.setGone(R.id.llImage,false);
                            holder.setGone(R.id.img1,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(0),holder.getView(R.id.img1));
                            holder.setGone(R.id.img2,true);
                            holder.setGone(R.id.img3,true);
                            break;
                        case 2:
                            holder.setGone(R.id.llImage,false);
                            holder.setGone(R.id.img1,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(0),holder.getView(R.id.img1));
                            holder.setGone(R.id.img2,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(1),holder.getView(R.id.img2));
                            holder.setGone(R.id.img3,true);
                            break;
                        case 3:
                            holder.setGone(R.id.llImage,false);
                            holder.setGone(R.id.img1,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(0),holder.getView(R.id.img1));
                            holder.setGone(R.id.img2,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(1),holder.getView(R.id.img2));
                            holder.setGone(R.id.img3,false);
                            GlideUtils.loadImageAiChatImage(getContext(),item.getImages().get(2),holder.getView(R.id.img3));
                            break;
                    }
                }else {
                    // Hiding the container hides all three image views at once, so they are not
                    // hidden one by one here.
                    holder.setGone(R.id.llImage,true);
                }
                break;
            case 2:
                TextView textView = holder.getView(R.id.tvRobotMsg);
                String markDownText = item.getMsg()
                                .replace("\\[","$$")
                                .replace("\\]","$$\n")
                                .replace("\\(","$$")
                                .replace("\\)","$$\n");
                ((AiLargeModelActivity1)getContext()).markMath.setMarkdown(textView,markDownText);
                ImageView imgCopy = holder.getView(R.id.imgCopy);
                imgCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomToast.show("已复制");
                        // Copies the trimmed text shown in the TextView after setMarkdown, not the
                        // raw message.
                        ToolUtils.copyToClipBoard(getContext(),textView.getText().toString().trim());
                    }
                });
                // A full bind always starts the bar invisible; only the payload path with the
                // marker shows it.
                holder.getView(R.id.llBottomBtn).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
