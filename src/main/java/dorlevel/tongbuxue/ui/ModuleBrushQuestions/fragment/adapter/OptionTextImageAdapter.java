/*
 * Binds answer options as a key label plus either plain text or a single image pulled from an img
 * tag's src. A full bind goes through convert. A bind that carries payloads only refreshes the
 * key's selected state, which avoids reloading the image. selectPosition keeps at most one option
 * selected, and getAnswer joins the selected keys with "||".
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OptionTextImageAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    public OptionTextImageAdapter() {
        super(R.layout.layout_option_text_image);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Any payload only updates the
        // selected state of the key view.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tv_key).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.tv_key, item.getKey());
        // Any value containing "<img" is shown as an image only; no text around the tag is
        // displayed.
        if (item.getValue().contains("<img")) {
            helper.getView(R.id.tv_value).setVisibility(View.GONE);
            helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            int indexStart = item.getValue().indexOf("src=");
            int indexEnd = item.getValue().indexOf("\"", indexStart + 5);
            // The URL runs from 5 characters after "src=" (skipping src and the opening quote)
            // up to the closing quote. For example, <img src="a/b.png"> gives start 5 and end 17,
            // so the URL is "a/b.png". This needs a double-quoted src.
            String url = item.getValue().substring(indexStart + 5, indexEnd);
            GlideUtils.loadImage(getContext(), url, (ImageView) helper.getView(R.id.img_value));
        } else {
            helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_img).setVisibility(View.GONE);
            helper.setText(R.id.tv_value, item.getValue());
        }
        // Rows are recycled, so the selected state must be set on every bind, not only when true.
        helper.getView(R.id.tv_key).setSelected(item.isSelect());
    }

    /**
     * 单选：
     * 选中position：true，另外的全部置为false，再刷新列表
     */
    public void selectPosition(int position) {
        // Every option is cleared first, so exactly one stays selected. position must be a valid
        // index.
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(false);
        }
        getItem(position).setSelect(true);
        // No payload is passed, so every row is fully rebound through convert and its image is
        // loaded again.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * 单选提交答案：
     * 遍历选项列表，select=true即为答案
     */
    public String getAnswer() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelect()) {
                answer.append(getItem(i).getKey()).append("||");
            }
        }
        // The last two characters, one trailing "||", are dropped. For example, A and C selected
        // gives "A||C||" and then "A||C". At least one option must be selected, because an empty
        // builder would give substring a negative end.
        return answer.substring(0, answer.toString().length() - 2);
    }
}
