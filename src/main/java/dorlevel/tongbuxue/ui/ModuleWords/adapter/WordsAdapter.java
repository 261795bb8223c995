/*
 * Lists a unit's words as numbered lines made of the word, its phonetic symbol and its meaning
 * separated by slashes. It highlights selected words and shows an error marker on flagged words. A
 * tap on a line forwards the row position and the word's id to the listener given at construction.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.view.View;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WordsAdapter extends BaseQuickAdapter<WordsBookDetailsWordsBean, BaseViewHolder> {

    public OnClickTitleListener listener;

    public WordsAdapter(OnClickTitleListener listener) {
        super(R.layout.item_book_words_details_unit_course);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WordsBookDetailsWordsBean bean) {
        // Numbering is one-based from the absolute adapter position; for example, the third row
        // starts with "3" followed by two spaces. Every field is passed to concat, so none may be
        // null.
        holder.setText(R.id.tvContext, String.valueOf(holder.getAbsoluteAdapterPosition() + 1)
                .concat("  ").concat(bean.getWord())
                .concat("/").concat(bean.getSymbol_en())
                .concat("/").concat(bean.getWord_cn()));

        if (bean.isSelect()) {
            holder.getView(R.id.tvContext).setSelected(true);
        } else {
            holder.getView(R.id.tvContext).setSelected(false);
        }

        // Only the exact string "1" shows the marker, and any other value hides it. getError is
        // dereferenced, so it must not be null.
        if (bean.getError().equals("1")) {
            holder.getView(R.id.tvError).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvError).setVisibility(View.GONE);
        }

        holder.getView(R.id.tvContext).setOnClickListener(view -> {
            if (listener != null) {
                // The position is looked up at click time and used both for the callback and to
                // fetch the item's id.
                listener.onClickItem(holder.getAbsoluteAdapterPosition(), getItem(holder.getAbsoluteAdapterPosition()).getId());
            }
        });
    }

    public interface OnClickTitleListener {
        void onClickItem(int position, String wordId);
    }
}
