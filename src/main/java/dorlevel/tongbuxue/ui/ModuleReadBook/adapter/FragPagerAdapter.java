/*
 * Serves pages straight from a list built by the caller; page count and order follow that list.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the given fragment instances, one page each.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    /**
     * The list is kept by reference, not copied, so the caller's later changes to it affect the
     * pager.
     */
    public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException if position is outside the list, so the list must not
        // shrink while the pager shows it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
