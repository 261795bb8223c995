/*
 * Book grid whose cover size is fixed per adapter: the constructor stores width and height in
 * pixels, inflate applies them to each new cover view, and bind loads the thumbnail and name and
 * reports the book id on tap.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemBookInfo1Binding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.SpellListResponse;
import dorlevel.tongbuxue.utils.GlideUtils;

/**
 * Grid of books; each cover is w x h pixels. A tap reports the book id.
 */
public abstract class PhonicsBookAdapter extends BindingAdapter<SpellListResponse.ListsBean, ItemBookInfo1Binding> {

    private final int w, h;

    public PhonicsBookAdapter(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public abstract void onClickItem(String bookId);

    @Override
    protected ItemBookInfo1Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        ItemBookInfo1Binding b = ItemBookInfo1Binding.inflate(inflater, parent, false);
        // Sizing happens once per inflated row, not on every bind, because w and h never change
        // for this adapter.
        b.ivDisplay.getLayoutParams().width = w;
        b.ivDisplay.getLayoutParams().height = h;
        return b;
    }

    @Override
    protected void bind(ItemBookInfo1Binding b, SpellListResponse.ListsBean item, int position) {
        GlideUtils.loadImage(b.getRoot().getContext(), item.getThumb(), b.ivDisplay);
        b.tvName.setText(item.getName());
        b.rlRoot.setOnClickListener(v -> onClickItem(item.getId()));
    }
}
