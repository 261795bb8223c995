/*
 * Binds answer options as a key label plus a value. A value that contains markup is rendered in a
 * WebView, and every image in it is capped at half width; other values go into a TextView. Taps on
 * a row are forwarded to the registered listener with the current layout position and the bound
 * item. The single-select and multi-select helpers change the items' select flags and notify with
 * a payload. Because of that payload, onBindViewHolder only refreshes the key's selected state and
 * does not reload the WebViews.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;
import dorlevel.tongbuxue.weight.MyWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OptionTextWebRecycAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    public OptionTextWebRecycAdapter() {
        super(R.layout.layout_option_text_web);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, such as the one the selection
        // helpers pass, only updates the key view.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tv_key).setSelected(getItem(position).isSelect());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionsBean item) {
        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
        TextView tvKey = holder.getView(R.id.tv_key);
        TextView tvValue = holder.getView(R.id.tv_value);
        LinearLayout llImg = holder.getView(R.id.ll_img);
        MyWebView web = holder.getView(R.id.web);

        tvKey.setText(item.getKey());
        // && binds tighter than ||, so the test reads "<img", or "<table", or both "<" and ">".
        // For example, "1 < 2" stays plain text, while "a<b>c" goes to the WebView.
        if (item.getValue().contains("<img")
                || item.getValue().contains("<table")
                || item.getValue().contains("<")
                && item.getValue().contains(">")) {
            tvValue.setVisibility(View.GONE);
            llImg.setVisibility(View.VISIBLE);
            web.loadData(item.getValue(), "text/html;charset=UTF-8", null);
            // A new client is set on every full bind. Its onPageFinished runs the script below,
            // which sets maxWidth 50% on each img element.
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // HTML 文本中全部图片宽度限制
                    view.evaluateJavascript("(function() {    var images = document.getElementsByTagName('img');    for (var i = 0; i < images.length; i++) {        images[i].style.maxWidth = '50%';    } })();", null);
                }
            });
        } else {
            tvValue.setVisibility(View.VISIBLE);
            llImg.setVisibility(View.GONE);
            tvValue.setText(item.getValue());
        }
        // Rows are recycled, so the selected state must be set on every bind.
        tvKey.setSelected(item.isSelect());

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is read at tap time, so it reflects later moves, while item is
                    // the object captured at bind time.
                    onClickListener.onClick(holder.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Stays null until setOnClickListener is called, and taps are ignored while it is null.
     */
    public OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(int position, OptionsBean optionsBean);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 单选：
     * 选中position：true，另外的全部置为false，再刷新列表
     */
    public void selectPosition(int position) {
        // Clears every option, then selects one, so exactly one is selected. position must be
        // within the data list.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        // The non-empty payload routes each row through the light path in onBindViewHolder, so the
        // option WebViews are not reloaded.
        notifyItemRangeChanged(0, getItemCount(), "局部刷新选项");
    }

    /**
     * 多选：
     * 选中position：true，取消选中position：false，再刷新列表
     */
    public void multipleSelectPosition(int position) {
        // Flips only this option and leaves the others unchanged, so any number of options can be
        // selected.
        if (getData().get(position).isSelect()) {
            getData().get(position).setSelect(false);
        } else {
            getData().get(position).setSelect(true);
        }
        notifyItemRangeChanged(0, getItemCount(), "局部刷新选项");
    }

    /**
     * 统计已选中的选项数量
     */
    public int checkSelectCount() {
        // Counts the items whose select flag is true, so the result ranges from 0 to
        // getItemCount().
        int selectCount = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelect()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * 多选提交答案：
     * 遍历选项列表，select=true即为答案
     */
    public String getAnswer() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelect()) {
                answer.append(getItem(i).getKey()).append("||");
            }
        }
        // Drops the trailing "||", so keys A and B give "A||B". At least one option must be
        // selected, because an empty builder would give substring a negative end.
        return answer.substring(0, answer.toString().length() - 2);
    }
}
