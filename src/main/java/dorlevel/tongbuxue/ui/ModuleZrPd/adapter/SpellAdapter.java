/*
 * Binds phoneme chips, letters over symbol, and reports taps through two abstract callbacks that
 * the owning page implements. Only one chip is marked selected at a time.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsStudySpellBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

/**
 * Phoneme chips: the letters on top, the phonetic symbol below. A tap on the symbol also selects
 * the chip.
 */
public abstract class SpellAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX.SpellBean, ItemPhonicsStudySpellBinding> {

    /**
     * Position of the selected chip. It starts at 0, so the first chip shows selected before any
     * tap.
     */
    private int selectedIndex;

    public abstract void onClickTopView(int position);

    public abstract void onClickButtonView(int position);

    @Override
    protected ItemPhonicsStudySpellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsStudySpellBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsStudySpellBinding b, BookDetailResponse.CourseBean.SpellBeanX.SpellBean item, int position) {
        b.tvTop.setText(item.getSpell_content());
        b.tvButton.setText("[" + item.getContent() + "]");
        b.tvButton.setSelected(position == selectedIndex);
        b.tvTop.setOnClickListener(v -> onClickTopView(position));
        // The index is stored and all rows are rebound before the callback runs, so the old chip
        // loses its mark first. Tapping the letters only calls onClickTopView and leaves the
        // selection unchanged.
        b.tvButton.setOnClickListener(v -> {
            selectedIndex = position;
            notifyDataSetChanged();
            onClickButtonView(position);
        });
    }
}
