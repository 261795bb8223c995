/*
 * Shows one book's answer pages as swipeable images, with a side drawer listing the pages for
 * jumping. newInstance passes the book id in the "id" intent extra. On reply, httpData sets the
 * title, builds one image fragment per URL for the ViewPager and fills the drawer list with one
 * unselected entry per page. It also copies the URLs into listBig, which the full-screen viewer
 * opened by showBigPic reads. The page counter label toggles the drawer and shows "current/total"
 * as the pager moves.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAnswerDetailsBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.AnswerPageAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerImageTitleBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.fragment.ImageAnswerFragment;
import dorlevel.tongbuxue.ui.MyFragmentPagerAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.GlideImageEngine;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class AnswerDetailsActivity extends BaseActivity implements View.OnClickListener {

    private List<Fragment> fragments = null;
    private String id;
    /**
     * Number of answer images, set from the reply; it is 0 until then.
     */
    private int totalPage = 0;
    /**
     * Image URLs in the same order as the pager fragments, so a page index also indexes this list.
     */
    private ArrayList<String> listBig;
    private ActivityAnswerDetailsBinding binding;
    private AnswerPageAdapter answerPageAdapter;

    public static void newInstance(Context context, String id) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvPage.setOnClickListener(this);
        initBarWithView(binding.view);
        fragments = new ArrayList<>();
        listBig = new ArrayList<>();
        id = getIntent().getStringExtra("id");

        answerPageAdapter = new AnswerPageAdapter();
        answerPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped entry as selected and moves the pager to the same index; the
                // drawer is left open.
                answerPageAdapter.selectPosition(position);
                binding.viewPager.setCurrentItem(position);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(answerPageAdapter);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Built from the scroll position, which is 0-based. Example: while on index 2 of
                // 10 images the label reads "3/10".
                binding.tvPage.setText(
                        String.valueOf(position + 1)
                                .concat("/")
                                .concat(String.valueOf(totalPage))
                );
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        showLoading();
        httpData();
        // Sends a page statistic with a fixed label, alongside the detail request.
        httpStatisticsPage("初中-答案详情界面");
    }

    private void httpData() {
        RequestParams params = new RequestParams(Api.ANSWER_DETAILS);
        setParams(params,
                new String[]{"id"},
                new String[]{id});
        x.http().post(params, new XCallBack<AnswerBookDetailsBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(AnswerBookDetailsBean bean) {
                super.onRequestSuccess(bean);
                dismissLoading();
                binding.titleBarView.setTitle(bean.getName());
                // totalPage is set before the label and fragments are built, so the first label
                // already shows the full count, e.g. "1/10".
                totalPage = bean.getImages().size();
                // One drawer entry per page, each created with its index and false, so no entry
                // starts selected.
                List ignores = new ArrayList<AnswerImageTitleBean>();
                binding.tvPage.setText("1".concat("/").concat(String.valueOf(totalPage)));
                listBig.clear();
                listBig.addAll(bean.getImages());
                for (int i = 0; i < bean.getImages().size(); i++) {
                    // Each fragment gets its image URL and its index in the list.
                    fragments.add(ImageAnswerFragment.newInstance(bean.getImages().get(i), i));
                    ignores.add(new AnswerImageTitleBean(i, false));
                }
                answerPageAdapter.setNewInstance(ignores);
                // The pager adapter is attached only after the fragment list is filled, so it
                // starts with every page.
                binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPage:
                if (binding.drawerLayout.isDrawerOpen(binding.llMainLeft)) {
                    binding.drawerLayout.closeDrawer(binding.llMainLeft);
                } else {
                    binding.drawerLayout.openDrawer(binding.llMainLeft);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full-screen image browser over every URL in listBig, starting at the given index
     * and attached to linearLayoutParent. The index must fall within listBig.
     */
    public void showBigPic(int position) {
        MNImageBrowser.with(this)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(listBig)
                .show(binding.linearLayoutParent);
    }
}
