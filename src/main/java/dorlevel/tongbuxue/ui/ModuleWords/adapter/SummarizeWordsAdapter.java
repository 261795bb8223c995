/*
 * Binds each word bean to a row holding one TextView, reusing recycled rows through a view holder
 * kept in the row's tag. The row is shown selected unless the bean's error value is the string
 * "1".
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.UiUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SummarizeWordsAdapter extends BaseFastAdapter<WordsBookDetailsWordsBean> {
    public SummarizeWordsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView view;
        // With no recycled row, the layout is inflated, xUtils fills the holder's annotated field,
        // and the holder is stored in the tag so reused rows skip the lookup.
        if (convertView == null) {
            view = new ItemView();
            convertView = UiUtils.getXml(getContext(), R.layout.adapter_summarize_words, parent);
            x.view().inject(view, convertView);
            convertView.setTag(view);
        } else {
            view = (ItemView) convertView.getTag();
        }
        view.tvWords.setText(getItem(position).getWord());
        // The error flag is compared as a string, so "1" deselects the row and any other value,
        // such as "0", selects it.
        if (getItem(position).getError().equals("1")) {
            view.tvWords.setSelected(false);
        } else {
            view.tvWords.setSelected(true);
        }
        return convertView;
    }

    class ItemView {
        @ViewInject(R.id.tvWords)
        private TextView tvWords;
    }
}
