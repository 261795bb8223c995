/*
 * Lists a book's units and marks the one whose course id was last given to setId. A click only
 * reports its position; the mark moves only when the caller calls setId with that unit's id.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemBookNameBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

/**
 * Horizontal strip of a book's units. The selected unit is the one whose course id was set.
 */
public class UnitAdapter extends BindingAdapter<BookDetailResponse.CourseBean, ItemBookNameBinding> {

    /**
     * Course id of the selected unit. It stays null until setId is called.
     */
    private String id;
    private OnItemClickListener onItemClickListener;

    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemBookNameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemBookNameBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemBookNameBinding b, BookDetailResponse.CourseBean item, int position) {
        // TextUtils.equals treats two nulls as equal, so while id is null, a unit whose id is also
        // null shows as selected.
        boolean selected = TextUtils.equals(id, item.getId());
        b.tvName.setText(item.getName());
        b.tvName.setSelected(selected);
        // INVISIBLE rather than GONE keeps the tag's space, so names don't shift when the
        // selection moves.
        b.viewTag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        b.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
