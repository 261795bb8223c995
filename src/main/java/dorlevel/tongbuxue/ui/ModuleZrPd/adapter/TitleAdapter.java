/*
 * Shows the five fixed practice steps as a strip that reads as progress. The selected step
 * highlights its title, and every step up to it lights its icon. A tap selects that step and then
 * tells the listener.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsTitleBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Step strip over the practice pages, each step childWidth pixels wide, joined by connector lines.
 */
public class TitleAdapter extends BindingAdapter<String, ItemPhonicsTitleBinding> {

    /**
     * The steps in page order; a position in the strip is an index into this list.
     */
    static final List<String> TITLES = Arrays.asList("学习", "跟读", "选择", "拆分", "拼写");

    private final int childWidth;
    private int selectedIndex;
    private OnItemClickListener onItemClickListener;

    public TitleAdapter(int childWidth) {
        this.childWidth = childWidth;
        // The step list is fixed here, so bind's last-step check always works on five entries.
        list = TITLES;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ItemPhonicsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ItemPhonicsTitleBinding b = ItemPhonicsTitleBinding.inflate(inflater, parent, false);
        // Inflating with the parent, not attached, gives the root layout params, so the width can
        // be set here before the row is added.
        b.getRoot().getLayoutParams().width = childWidth;
        return b;
    }

    @Override
    protected void bind(ItemPhonicsTitleBinding b, String item, int position) {
        b.tvTitle.setText(item);
        b.tvTitle.setSelected(position == selectedIndex);
        // Example: with selectedIndex 2, icons 0 to 2 are lit while only title 2 is highlighted.
        b.ivIcon.setSelected(position <= selectedIndex);
        // INVISIBLE keeps the connector's space, so the first step has no left line and the last
        // (position 4) no right line, yet every step keeps the same layout.
        b.tvLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        b.tvRight.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        b.getRoot().setOnClickListener(v -> {
            // The selection is updated before the listener runs, so the listener sees the strip
            // already moved.
            setSelectedIndex(position);
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
