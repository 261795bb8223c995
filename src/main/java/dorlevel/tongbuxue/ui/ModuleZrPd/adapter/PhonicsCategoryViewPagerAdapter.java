/*
 * Hands out the caller's prebuilt CategoryFragment instances by position, so page count and order
 * equal the list's.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dorlevel.tongbuxue.ui.ModuleZrPd.CategoryFragment;

import java.util.List;

/**
 * One CategoryFragment page per grade tab.
 */
public class PhonicsCategoryViewPagerAdapter extends FragmentStateAdapter {

    private final List<CategoryFragment> fragments;

    public PhonicsCategoryViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<CategoryFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position must lie within the list or get throws IndexOutOfBoundsException; the list is
        // the one given to the constructor, kept by reference.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
