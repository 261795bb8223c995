/*
 * Shows a book's units as expandable rows, each holding a nested word list built by WordsAdapter.
 * Tapping a unit header reports its position to onClickItemListener. Tapping a word clears the
 * selection on every word of every unit, selects the tapped word, and then opens the recite or
 * spell screen with the book id and word id, depending on model. bookId, model and lock are read
 * when rows are bound or words are tapped, so they need to be set before then. Whether a unit is
 * expanded is held in each unit bean's select flag, which selectPosition toggles.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.WordsReciteActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsSpellActivity;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsUnitBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WordsBookDetailsUnitListAdapter extends BaseQuickAdapter<WordsBookDetailsUnitBean, BaseViewHolder> {
    public OnClickItemListener onClickItemListener;
    /**
     * When true, every unit except the first shows a lock icon. setLock redraws the rows to apply
     * the change.
     */
    private boolean lock = false;
    private String bookId, bookTag;
    /**
     * Compared with C.WordsModel.BEI_SONG and TING_XIE in the word-click handler; any other value
     * means a word tap only updates the selection.
     */
    private int model;

    public WordsBookDetailsUnitListAdapter() {
        super(R.layout.item_book_words_details_unit);
    }

    @Override
    protected void convert(BaseViewHolder holder, WordsBookDetailsUnitBean bean) {
        // A unit with a null or empty name shows a placeholder title.
        holder.setText(R.id.tvTitle, TextUtils.isEmpty(bean.getName()) ? "暂无标题" : bean.getName());

        if (bean.isSelect()) {
            holder.getView(R.id.relativeLayout).setSelected(true);
            // The nested word list is visible only while the unit is selected, that is, expanded.
            holder.getView(R.id.recyclerView).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.relativeLayout).setSelected(false);
            holder.getView(R.id.recyclerView).setVisibility(View.GONE);
        }

        holder.getView(R.id.relativeLayout).setOnClickListener(view -> {
            if (onClickItemListener != null) {
                onClickItemListener.onItemOnClick(holder.getAbsoluteAdapterPosition());
            }
        });

        // The first unit never shows the lock icon, whatever the lock flag says.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.getView(R.id.imgLock).setVisibility(View.GONE);
        } else {
            if (lock) {
                holder.getView(R.id.imgLock).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.imgLock).setVisibility(View.GONE);
            }
        }

        // A new nested adapter is built on every bind. The lambda reads the holder's position at
        // tap time, so the unit index is the current one.
        WordsAdapter adapter = new WordsAdapter((position, wordId) -> {
            // The selection is updated before the book id check, so the word stays highlighted
            // even when no screen opens.
            selectCourse(holder.getAbsoluteAdapterPosition(), position);

            if (TextUtils.isEmpty(getBookId())) {
                CustomToast.show("课本ID不存在,请联系客服反馈");
            } else {
                if (model == C.WordsModel.BEI_SONG) {
                    WordsReciteActivity.launch(getContext(), getBookId(), wordId);
                } else if (model == C.WordsModel.TING_XIE) {
                    WordsSpellActivity.launch(getContext(), getBookId(), wordId);
                }
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager and adapter are set on every bind, because a recycled holder may have
        // shown another unit.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // recycled holders already carry the divider
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1));
        }
        recyclerView.setAdapter(adapter);

        // Because the nested adapter is rebuilt on every bind, the outer notifyDataSetChanged is
        // what redraws word highlights after selectCourse.
        adapter.setNewInstance(bean.getWords());
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void selectPosition(int position) {
        // This is a toggle, so tapping a unit twice collapses it again, and several units can be
        // expanded at the same time.
        if (getData().get(position).isSelect()) {
            getData().get(position).setSelect(false);
        } else {
            getData().get(position).setSelect(true);
        }

        notifyDataSetChanged();
    }

    /**
     * 选择课程
     */
    public void selectCourse(int position, int wordPosition) {
        // Clears every word in every unit, so only one word in the whole book is selected. Each
        // unit's getWords must be non-null. Example: after word 0 of unit 3, choosing word 2 of
        // unit 1 clears unit 3's word and selects unit 1's.
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).getWords().size(); j++) {
                getData().get(i).getWords().get(j).setSelect(false);
            }
        }

        getData().get(position).getWords().get(wordPosition).setSelect(true);
        notifyDataSetChanged();
    }

    public interface OnClickItemListener {
        void onItemOnClick(int position);
    }

    /**
     * 返回课本ID
     *
     * @return
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * 设置课本ID
     *
     * @param bookId
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 是否锁定
     *
     * @return
     */
    public boolean isLock() {
        return lock;
    }

    /**
     * 设置是否锁定
     *
     * @param lock
     */
    public void setLock(boolean lock) {
        this.lock = lock;
        // Full redraw, because the lock flag affects every row except the first.
        notifyDataSetChanged();
    }

    /**
     * 返回课本类别
     *
     * @return
     */
    public String getBookTag() {
        return bookTag;
    }

    /**
     * 设置课本类别
     *
     * @param bookTag
     */
    public void setBookTag(String bookTag) {
        this.bookTag = bookTag;
    }

    /**
     * 返回学习类型
     *
     * @return
     */
    public int getModel() {
        return model;
    }

    /**
     * 设置学习类型
     *
     * @param model 0背诵 1拼写
     */
    public void setModel(int model) {
        this.model = model;
    }
}
