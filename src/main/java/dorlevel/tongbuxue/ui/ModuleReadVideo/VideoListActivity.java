/*
 * Shows a paged list of books for one category, with a side drawer for picking the category.
 * onCreate wires up refresh and load-more, the category grid and the book list, then requests page
 * 1 of the default category. httpBookList posts the category, page and limit. Its callback ignores
 * responses whose page or category no longer match the current fields, replaces the list on page 1
 * and appends otherwise, and turns load-more off when a page comes back short. The page field is
 * shared by refresh, load-more and category clicks, and onFinished steps it back after a load-more
 * that applied nothing.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityVideoCourse1Binding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleReadVideo.adapter.BookReadVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleReadVideo.adapter.CategoryAdapter;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.CategoryDataUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：视频课程列表
 */
public class VideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityVideoCourse1Binding binding;

    private BookReadVideoAdapter bookReadVideoAdapter;

    private CategoryAdapter categoryAdapter = null;

    /**
     * 1-based page to request. It goes up before a load-more and back to 1 on refresh or a
     * category change.
     */
    private int page = 1;
    /**
     * Page size. A response with fewer items than this is treated as the last page.
     */
    private int limit = 20;
    /**
     * The selected category. The callback compares it with the category of the response.
     */
    private String categoryId = "16";

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoCourse1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The title bar's right button toggles the category drawer.
                if (binding.drawerLayout.isDrawerOpen(binding.llXK)) {//如果打开抽屉
                    binding.drawerLayout.closeDrawer(binding.llXK);//关闭
                } else {
                    binding.drawerLayout.openDrawer(binding.llXK);
                }
            }
        });

        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setNewInstance(CategoryDataUtils.getCategoryList());
        // Resets to page 1 before requesting, so the response replaces the list rather than being
        // appended.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.smartRefreshLayout.autoRefresh();
            page = 1;
            categoryId = categoryAdapter.getItem(position).getId();
            categoryAdapter.clickItem(position);
            httpBookList(categoryId);
            // Closes the drawer after a 100 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.drawerLayout.closeDrawer(binding.llXK);
                }
            }, 100);
        });
        binding.rvXk.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvXk.addItemDecoration(getGridItemDecoration(R.dimen.dp_12, R.dimen.dp_12, R.color.color_00000000, false));
        binding.rvXk.setAdapter(categoryAdapter);

        bookReadVideoAdapter = new BookReadVideoAdapter(this);
        bookReadVideoAdapter.setReadManager(null);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 12));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(bookReadVideoAdapter);

        // Default selection: the first category item is highlighted and loaded.
        categoryId = "16";
        categoryAdapter.clickItem(0);
        httpBookList(categoryId);
    }


    private void httpBookList(String categoryId) {
        RequestParams params = new RequestParams(Api.book_list);
        setParams(params, new String[]{"category_id", "page", "limit", "s_type"}, new String[]{categoryId, String.valueOf(page), String.valueOf(limit), "1"});
        // Captured so the callback can spot stale responses, e.g. a late page 3 arriving after a
        // refresh set page to 1 is ignored.
        final int requestPage = page;
        x.http().post(params, new XCallBack<BookBean>(this, params.getUri()) {
            // True only when a response was actually applied. onFinished uses it to undo a failed
            // load-more.
            private boolean loaded;

            @Override
            public void onSuccessDecrypt(String s) {
                super.onSuccessDecrypt(s);
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(BookBean t) {
                super.onRequestSuccess(t);
                if (requestPage != page || !TextUtils.equals(categoryId, VideoListActivity.this.categoryId)) {
                    return;
                }
                loaded = true;
                if (page == 1) {
                    bookReadVideoAdapter.setNewInstance(t.getLists());
                    binding.smartRefreshLayout.finishRefresh(500);
                } else {
                    bookReadVideoAdapter.addData(t.getLists());
                    binding.smartRefreshLayout.finishLoadMore(500);
                }
                // E.g. 20 items leaves load-more on; 7 items turns it off until the next full
                // page.
                if (t.getLists().size() < limit) {
                    binding.smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A load-more that applied nothing steps the page back so the next load-more
                // retries it, e.g. a failed page 3 returns page to 2 and the next load asks for 3
                // again. It only does this while page still equals requestPage, so newer requests
                // are not disturbed.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page--;
                }
                // Stops any running indicator even when the response failed or was ignored.
                if (binding.smartRefreshLayout.isRefreshing()) {
                    binding.smartRefreshLayout.finishRefresh();
                }
                if (binding.smartRefreshLayout.isLoading()) {
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        httpBookList(categoryId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, and rolled back in onFinished if nothing was loaded.
        page++;
        httpBookList(categoryId);
    }
}
