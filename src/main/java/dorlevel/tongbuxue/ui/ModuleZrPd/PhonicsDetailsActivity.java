package dorlevel.tongbuxue.ui.ModuleZrPd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.databinding.ActivityPhonicsDetailsBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.DisplayViewPagerAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.TitleAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsEvent;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one spell item of a course as pager pages. Forward and back step currentIndex through
 * courseBean.getSpell().
 */
public class PhonicsDetailsActivity extends BaseActivity {
    private ActivityPhonicsDetailsBinding binding;
    private BookDetailResponse.CourseBean courseBean;
    private TitleAdapter titleAdapter;
    private int currentIndex = -1;
    private Handler handler = new Handler();

    /**
     * The course travels as a Serializable extra, matching getSerializableExtra on the receiving
     * side.
     */
    public static void newInstance(Context context, BookDetailResponse.CourseBean courseBean, int currentIndex) {
        Intent intent = new Intent(context, PhonicsDetailsActivity.class);
        intent.putExtra("courseBean", courseBean);
        intent.putExtra("currentIndex", currentIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhonicsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        courseBean = (BookDetailResponse.CourseBean) getIntent().getSerializableExtra("courseBean");
        // The default is -1 when the extra is absent. Callers pass the index of the tapped spell
        // item.
        currentIndex = getIntent().getIntExtra("currentIndex", -1);
        setStatusBarColorWhite();
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Posted so the width is read after layout, because before layout getWidth returns 0. Six
        // items fit across, e.g. 1080 / 6 = 180 px each. titleAdapter stays null until this runs.
        binding.mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                //获取当前 binding.mRecyclerView 的大小
                int recyclerViewWidth = binding.mRecyclerView.getWidth();
                int spanCount = 6;
                // 创建一个自定义的 TitleAdapter 并根据 recyclerView 的大小更新 childImageWidth
                titleAdapter = new TitleAdapter(recyclerViewWidth / spanCount);

                // 将适配器设置到 RecyclerView
                binding.mRecyclerView.setAdapter(titleAdapter);
                binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(
                        PhonicsDetailsActivity.this,
                        LinearLayoutManager.HORIZONTAL,
                        false));
                titleAdapter.setOnItemClickListener(new TitleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        binding.mViewPager2.setCurrentItem(position);
                    }
                });
            }
        });

        // A pager adapter is set only when the item has its own sub-list of spells.
        if (courseBean.getSpell().get(currentIndex).getSpell() != null) {

            binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(this,courseBean,currentIndex));
        }

        //下一个
        binding.btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last item the button reads "返回" and closes the screen instead of stepping
                // forward.
                if (currentIndex != courseBean.getSpell().size() - 1) {
                    currentIndex++;
                    setSkipPageEnabled();
                    if (courseBean.getSpell().get(currentIndex).getSpell() != null) {
                        binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(
                                PhonicsDetailsActivity.this,
                                courseBean,
                                currentIndex));
                    }
                    // A new pager adapter starts on page 0, so the title highlight is reset to
                    // match.
                    titleAdapter.setSelectedIndex(0);
                } else {
                    finish();
                }
            }
        });
        //上一个
        binding.btnRetreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button is hidden when currentIndex is 0, so this decrement follows only
                // from index 1 or higher.
                currentIndex--;
                setSkipPageEnabled();
                binding.mViewPager2.setCurrentItem(binding.mViewPager2.getCurrentItem() - 1);
                if (courseBean.getSpell().get(currentIndex) != null) {
                    binding.mViewPager2.setAdapter(new DisplayViewPagerAdapter(
                            PhonicsDetailsActivity.this,
                            courseBean,
                            currentIndex));
                }
                titleAdapter.setSelectedIndex(0);
            }
        });
        // Sets the button state for the starting index before any click.
        setSkipPageEnabled();
        binding.mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page changes can fire before the posted runnable has created titleAdapter.
                if (titleAdapter != null) {
                    titleAdapter.setSelectedIndex(position);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is hidden on the first item. On the last item, forward is relabelled so it finishes the
     * screen instead.
     */
    private void setSkipPageEnabled() {
        if (currentIndex != 0) {
            binding.btnRetreat.setVisibility(View.VISIBLE);
        } else {
            binding.btnRetreat.setVisibility(View.GONE);
        }

        if (currentIndex != courseBean.getSpell().size() - 1) {
            binding.btnForward.setText("下一词");
        } else {
            binding.btnForward.setText("返回");
        }
    }

    /**
     * Moves the pager to the page after the event's index 500 ms after the event arrives. The page
     * is taken from the event, not the pager's current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skipNext(PhonicsEvent event) {
        handler.postDelayed(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.mViewPager2.setCurrentItem(event.getCurrentIndex() + 1);
            }
        }), 500);
    }
}
