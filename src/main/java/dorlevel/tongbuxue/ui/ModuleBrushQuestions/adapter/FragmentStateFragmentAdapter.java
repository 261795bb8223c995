/*
 * Feeds a caller-supplied list of fragments to a ViewPager2. The page count is the list size, and
 * each page returns the fragment already stored at that index. The list is kept by reference, so
 * later changes the caller makes to it change what these methods return.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * description: ViewPager2  FragmentStateAdapter 配合Fragment使用
 */
public class FragmentStateFragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> childFragments;

    public FragmentStateFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> childFragments) {
        super(fragmentManager, lifecycle);
        this.childFragments = childFragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return childFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return childFragments.size();
    }
}
