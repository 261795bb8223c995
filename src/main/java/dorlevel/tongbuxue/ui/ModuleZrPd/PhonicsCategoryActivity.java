/*
 * Opens the grade/category picker, but only when no phonics book id has been saved; otherwise
 * newInstance goes straight to PhonicsActivity. getPhonicsCategory builds a fixed category list, a
 * horizontal tab row of its names and a ViewPager2 with one CategoryFragment per category.
 * Clicking a tab switches the page and stores that category's name under SCHOOL_NAME, which
 * PhonicsActivity shows in its label. Swiping is turned off, so pages change only through the
 * tabs.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.databinding.ActivityPhonicsCategoryBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.GradeNameAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.PhonicsCategoryViewPagerAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsCategoryResponse;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class PhonicsCategoryActivity extends BaseActivity {

    private ActivityPhonicsCategoryBinding binding;
    private PhonicsCategoryViewPagerAdapter viewPagerAdapter;

    public static void newInstance(Context context) {
        // An empty saved id opens this picker; any other value opens the saved book directly.
        if (SpUtils.getString(PhonicsActivity.PHONICS_BOOK_ID).equals("")) {
            Intent intent = new Intent(context, PhonicsCategoryActivity.class);
            context.startActivity(intent);
        } else {
            PhonicsActivity.newInstance(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhonicsCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        getPhonicsCategory();
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Pages can be changed only by tab clicks, which keeps the shown page in step with the
        // selected tab.
        binding.mViewPager.setUserInputEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getPhonicsCategory() {
        List<PhonicsCategoryResponse> list = new ArrayList<>();
        // The only category, so the list has a single entry; its id is handed to the fragment
        // below.
        list.add(new PhonicsCategoryResponse("18", "初中"));
        GradeNameAdapter gradeNameAdapter = new GradeNameAdapter() {
            // The tab position is used as an index into both list and the fragment list. Both are
            // built in the same order, so each needs one entry per tab for the index to match.
            public void onClickItem(int currentIndex) {
                binding.mViewPager.setCurrentItem(currentIndex);
                SpUtils.putString(PhonicsActivity.SCHOOL_NAME,list.get(currentIndex).getCategory_name());
            }
        };

        List<CategoryFragment> fragments = new ArrayList<>();
        fragments.add(CategoryFragment.newInstance(list.get(0).getCategory_id()));
        gradeNameAdapter.setList(list);
        viewPagerAdapter = new PhonicsCategoryViewPagerAdapter(this, fragments);
        binding.mViewPager.setAdapter(viewPagerAdapter);
        binding.mNameRecyclerView.setLayoutManager(new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false));
        binding.mNameRecyclerView.setAdapter(gradeNameAdapter);
        // Highlights the first tab at start.
        if (list.size() > 0) {
            gradeNameAdapter.setSelectedIndex(0);
        }
    }




}
