/*
 * Grade tab strip that tracks one selected index; setSelectedIndex, from code or a tap, redraws
 * all tabs and then calls onClickItem, which does nothing unless a subclass overrides it.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsGradeNameBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsCategoryResponse;

/**
 * Grade tabs. Selecting a tab, by tap or by setSelectedIndex, reports it through onClickItem.
 */
public class GradeNameAdapter extends BindingAdapter<PhonicsCategoryResponse, ItemPhonicsGradeNameBinding> {

    /**
     * -1 means no tab is selected yet, so no row shows the card or selected text until
     * setSelectedIndex runs.
     */
    private int selectedIndex = -1;

    public void onClickItem(int currentIndex) {
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
        onClickItem(selectedIndex);
    }

    @Override
    protected ItemPhonicsGradeNameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsGradeNameBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsGradeNameBinding b, PhonicsCategoryResponse item, int position) {
        b.tvName.setText(item.getCategory_name());
        b.tvName.setSelected(position == selectedIndex);
        b.mCardView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // Tapping the tab that is already selected still calls onClickItem again.
        b.getRoot().setOnClickListener(v -> setSelectedIndex(position));
    }
}
