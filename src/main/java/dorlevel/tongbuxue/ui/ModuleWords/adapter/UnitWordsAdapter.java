/*
 * Shows each word bean as a row with the word, its Chinese text and a selection toggle. The
 * toggle's state is kept on the bean itself rather than in the row. Tapping the toggle flips that
 * bean's flag and refreshes the list. selectAll and unSelectAll set every bean at once, and
 * getSelectWords collects the flagged beans in reverse list order. Row views are recycled through
 * a holder kept in each row's tag.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class UnitWordsAdapter extends BaseFastAdapter<WordsBookDetailsWordsBean> {
    public UnitWordsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView;
        if (convertView == null) {
            itemView = new ItemView();
            convertView = UiUtils.getXml(getContext(), R.layout.adapter_item_unit_words, parent);
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }

        itemView.tvWords.setText(getItem(position).getWord());
        itemView.tvChinese.setText(getItem(position).getWord_cn());
        // A new listener capturing this position is set on every bind, so a recycled row's toggle
        // acts on the bean the row now shows, not the one it showed before.
        itemView.imgSelect.setOnClickListener(new OnClick(position));
        // The selected state is re-read from the bean on each bind, because a recycled image view
        // still carries its previous state.
        itemView.imgSelect.setSelected(getItem(position).isSelect());

        return convertView;
    }

    class OnClick implements View.OnClickListener {

        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgSelect:
                    // This flips the flag on the bean at the captured position.
                    // notifyDataSetChanged then redraws the rows so the image matches the new
                    // flag.
                    if (getItem(position).isSelect()) {
                        getItem(position).setSelect(false);
                    } else {
                        getItem(position).setSelect(true);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public void selectAll() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    public List<WordsBookDetailsWordsBean> getSelectWords() {
        List<WordsBookDetailsWordsBean> wordsBeanList = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isSelect()) {
                wordsBeanList.add(getItem(i));
            }
        }
        // The list is reversed after collecting, so with beans A, B and C all selected, the caller
        // receives C, B, A.
        Collections.reverse(wordsBeanList);
        return wordsBeanList;
    }

    class ItemView {
        @ViewInject(R.id.tvWords)
        private TextView tvWords;
        @ViewInject(R.id.tvChinese)
        private TextView tvChinese;
        @ViewInject(R.id.imgSelect)
        private ImageView imgSelect;
    }
}
