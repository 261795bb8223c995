/*
 * Shows search results for a keyword as swipeable category pages, with a matching row of text
 * tabs. A search is posted on creation and on each new intent. Its callback rebuilds the section
 * list, then the fragments, the tab row and the pager adapter, and selects the first tab. Tab
 * index, child index and page index stay aligned because all three come from the same list.
 */
package dorlevel.tongbuxue.ui.ModuleSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySearchDataBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleSearch.bean.SearchBean;
import dorlevel.tongbuxue.ui.ModuleSearch.bean.SearchTitleBean;
import dorlevel.tongbuxue.ui.ModuleSearch.fragment.SearchFragment;
import dorlevel.tongbuxue.ui.MyFragmentPagerAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchDataActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySearchDataBinding binding;
    private String searchTxt = "";
    private int page = 1;
    /**
     * Page stays 1 in this class, so every request asks for page 1 with 30 items.
     */
    private int limit = 30;
    private int columnSelectIndex = 0;
    private List<Fragment> fragments = null;
    private List<SearchTitleBean> list = null;

    public static void launch(Context mContext, String searchTxt) {
        Intent intent = new Intent(mContext, SearchDataActivity.class);
        intent.putExtra("searchTxt", searchTxt);
        mContext.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The old tabs and pages stay on screen until the new response rebuilds them.
        searchTxt = intent.getStringExtra("searchTxt");
        binding.tvSearchKey.setText(searchTxt);
        httpSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.linearLayoutSearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        initBarWithView(binding.view);
        list = new ArrayList<>();
        fragments = new ArrayList<>();
        searchTxt = getIntent().getStringExtra("searchTxt");
        binding.tvSearchKey.setText(searchTxt);
        httpSearch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayoutSearch:
                SearchKeyWordsActivity.newInstance(this, searchTxt);
                overridePendingTransition(R.anim.search_key_fade_in, R.anim.search_key_fade_out);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void httpSearch() {
        RequestParams params = new RequestParams(Api.SEARCH);
        // Names and values pair up by position; category_id is sent as the single comma-joined
        // string "15,33".
        setParams(params,
                new String[]{"keyword", "type", "page", "limit", "category_id"},
                new String[]{searchTxt, "0", String.valueOf(page), String.valueOf(limit), "15,33"});
        x.http().post(params, new XCallBack<SearchBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(String cityName, SearchBean bean) {
                super.onRequestSuccess(bean);
                LogUtil.d("LogUtil", LogUtil.character(bean));
                // The city name reported with the response decides the restriction; any of the
                // three listed cities counts as restricted.
                boolean requestCityLimit = "北京".equals(cityName) || "上海".equals(cityName) || "黄石".equals(cityName);
                // The preference defaults to false, so with nothing stored the electronic and
                // answer sections are hidden.
                boolean isShow = SPUtils.getInstance().getBoolean("user_model", false);
                // Sections go in a fixed order (video, picture book, then electronic and answer
                // when allowed), and empty ones are skipped, giving 0 to 4 tabs.
                list.clear();
                //视频课程
                if (bean.getShipin().size() > 0)
                    list.add(new SearchTitleBean("视频课程", bean.getShipin()));

                //绘本课程
                if (bean.getHuiben().size() > 0)
                    list.add(new SearchTitleBean("绘本课程", bean.getHuiben()));
                if (!isShow || requestCityLimit) {//点读模式关闭 || 限制城市
                    LogUtil.d("LogUtil", "所在城市受到限制不支持搜索点读，朗读，答案相关的课本");
                } else {
                    //点读课程
                    if (bean.getDiandu().size() > 0)
                        list.add(new SearchTitleBean("电子课程", bean.getDiandu()));
                    //答案课程
                    if (bean.getDaan().size() > 0)
                        list.add(new SearchTitleBean("答案课程", bean.getDaan()));
                }
                // Fragments must exist before setViewPagerV hands the list to the adapter, and
                // tabs must exist before the first can be selected.
                initFrag(list);
                setNavigation(list);
                setViewPagerV();
                // With no non-empty sections there are no tabs, so this guard avoids calling
                // setSelected on a null child.
                if (binding.linearTitle.getChildCount() > 0)
                    binding.linearTitle.getChildAt(0).setSelected(true);//默认选中 第一个tab
            }
        });
    }

    /**
     * One fragment per section, each given its data as Gson JSON; index i here becomes page i of
     * the pager.
     */
    private void initFrag(List<SearchTitleBean> mChannelList) {
        fragments.clear();
        for (int i = 0; i < mChannelList.size(); i++) {
            String json = new Gson().toJson(mChannelList.get(i).getData());
            SearchFragment mainFragment = SearchFragment.newInstance(json);
            fragments.add(mainFragment);
        }
    }

    /**
     * 初始化tab布局数据
     */
    private void setNavigation(List<SearchTitleBean> mChannelList) {
        // removeAllViews drops tabs from an earlier response; each section then gets a 30dp-tall
        // TextView with a 30px right margin.
        int tabCount = mChannelList.size();
        int tabHeight = ScreenSizeUtil.Dp2Px(context, 30);
        binding.linearTitle.removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, tabHeight
            );
            tvParam.leftMargin = 0;
            tvParam.rightMargin = 30;
            tvParam.gravity = Gravity.CENTER;
            RelativeLayout mRelativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams ivParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            );
            ivParam.topMargin = 5;

            //添加文字
            TextView mTextView = new TextView(this);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setPadding(0, 0, 0, 0);
            // The id equals the tab index, which lets selectTab find each tab again with
            // findViewById(j).
            mTextView.setId(i);
            mTextView.setText(mChannelList.get(i).getTitle());
            mTextView.setTextColor(getColorStateList(R.color.text_ff6fa2_ccc));
            mTextView.setTextSize(14);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_shape_1db49f_0000_size_30_2);
            // Relies on the child order matching the page order when moving the pager to index j.
            mTextView.setOnClickListener(v -> {
                for (int j = 0; j < binding.linearTitle.getChildCount(); j++) {
                    View localView = binding.linearTitle.getChildAt(j);
                    if (localView != v)
                        localView.setSelected(false);
                    else {
                        localView.setSelected(true);
                        binding.viewPager.setCurrentItem(j);//切换页面
                    }
                }
            });
            binding.linearTitle.addView(mTextView, tvParam);
        }
    }

    /**
     * 设置 ViewPager 的信息
     */
    private void setViewPagerV() {
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectTab(i);//设置 nav 属性
            }
        });
    }

    /**
     * 设置nav属性
     */
    private void selectTab(int tab_postion) {
        // Runs on each page change and marks only tab_postion as selected. For example, a tab
        // whose left edge is at 200px scrolls the row to 170px, so the 30px gap before it stays
        // visible.
        columnSelectIndex = tab_postion;
        View checkView = binding.linearTitle.getChildAt(tab_postion);
        int checkView_W = checkView.getMeasuredWidth();
        int currentX = checkView.getLeft() - 30;
        binding.scrollTitle.smoothScrollTo(currentX, 0);
        for (int j = 0; j < binding.linearTitle.getChildCount(); j++) {
            TextView mTextView = (TextView) binding.linearTitle.getChildAt(j);
            boolean status = false;
            if (j == tab_postion)
                status = true;
            // findViewById checks the view itself first, so id j returns mTextView.
            View v = mTextView.findViewById(j);
            v.setSelected(status);
        }
    }

}
