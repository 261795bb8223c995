/*
 * Lists each word with its Chinese meaning and reports a tap by row position through an optional
 * listener set with setOnItemClickListener.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsContentBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

/**
 * The words of the selected unit.
 */
public class ContentAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX, ItemPhonicsContentBinding> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemPhonicsContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsContentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsContentBinding b, BookDetailResponse.CourseBean.SpellBeanX item, int position) {
        b.tvWord.setText(item.getWord());
        b.tvChinese.setText(item.getChinese());
        b.getRoot().setOnClickListener(v -> {
            // The position captured at bind time is reported; it stays current because setList in
            // the base redraws all rows. With no listener set, taps do nothing.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int currentIndex);
    }
}
