/*
 * Lists keyword strings, colors the first occurrence of the current search key inside each one,
 * and passes a tapped word to a registered listener. setNewInstance(currentKey, list) stores the
 * key that convert reads while binding rows. The click lambda reads the listener field only when a
 * tap happens, so the listener can be set before or after the data.
 */
package dorlevel.tongbuxue.ui.ModuleSearch.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHotKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String currentKey;
    private OnClickKeyWordsListener listener;


    public SearchHotKeyAdapter() {
        super(R.layout.item_search_hot_key, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = ((TextView) holder.getView(R.id.textView));
        final Spannable spannable = new SpannableString(item);
        // indexOf finds only the first match: key "ab" in "cabab" gives start 1 and end 3, so only
        // characters 1 and 2 are colored.
        int start = item.indexOf(currentKey);
        // highlight the current key only when the word contains it
        if (start >= 0) {
            int end = start + currentKey.length();
            spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.C_FF0000)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.parseColor("#000000"));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
        textView.setOnClickListener(v -> {
            // Taps made while no listener is registered are ignored.
            if (listener != null) {
                listener.onClickKeyWords(item);
            }
        });
    }

    public void setNewInstance(String currentKey, List<String> list) {
        // a copy: the manager refills one list for every key, and the same list would not be redrawn
        setNewInstance(new ArrayList<>(list));
        this.currentKey = currentKey;
    }

    public void setOnClickKeyWordsListener(OnClickKeyWordsListener listener) {
        this.listener = listener;
    }

    public interface OnClickKeyWordsListener {
        void onClickKeyWords(String keyWords);
    }
}
