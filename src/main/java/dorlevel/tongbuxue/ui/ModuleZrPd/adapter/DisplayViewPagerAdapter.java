/*
 * Builds the practice pages for the word at index within courseBean's spell list, with the page
 * count taken from TitleAdapter.TITLES so pages and tab titles stay in step. Four pages get only
 * the current word; the choose page gets a copy of the whole list plus the index.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.ChooseFragment;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.DismantleFragment;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.ReadFragment;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.SpellFragment;
import dorlevel.tongbuxue.ui.ModuleZrPd.fragment.StudyFragment;

import java.util.ArrayList;

/**
 * The practice pages of one word: study, read, choose, dismantle, spell (the order TitleAdapter shows).
 */
public class DisplayViewPagerAdapter extends FragmentStateAdapter {

    private final BookDetailResponse.CourseBean courseBean;
    private final int index;

    public DisplayViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, BookDetailResponse.CourseBean courseBean, int index) {
        super(fragmentActivity);
        this.courseBean = courseBean;
        this.index = index;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Looked up on every createFragment call, so index must be valid for getSpell or get
        // throws IndexOutOfBoundsException.
        BookDetailResponse.CourseBean.SpellBeanX spellBeanX = courseBean.getSpell().get(index);
        switch (position) {
            case 0:
                return StudyFragment.newInstance(spellBeanX);
            case 1:
                return ReadFragment.newInstance(spellBeanX);
            case 2:
                // A new ArrayList is passed, so the choose page holds its own list rather than the
                // course's.
                return ChooseFragment.newInstance(new ArrayList<>(courseBean.getSpell()), index);
            case 3:
                return DismantleFragment.newInstance(spellBeanX);
            // Every position from 4 up lands here, so if TITLES grows, the extra pages all become
            // spell pages.
            default:
                return SpellFragment.newInstance(spellBeanX);
        }
    }

    @Override
    public int getItemCount() {
        return TitleAdapter.TITLES.size();
    }
}
