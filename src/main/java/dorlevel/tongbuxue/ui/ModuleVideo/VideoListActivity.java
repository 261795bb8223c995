/*
 * Two-pane screen with categories on the left and a two-column grid of paged books for the
 * selected category on the right. It supports pull-to-refresh and load-more. The start mode from
 * the intent picks the first category and its highlight; tapping a category resets page to 1 and
 * reloads. httpBookList records the page and category each request was made for. Late responses
 * for another category are therefore dropped, and replace or append follows the page of the
 * request. page and categoryId are the state shared between the callbacks.
 */
package dorlevel.tongbuxue.ui.ModuleVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityVideoCourseBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.CategoryAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.CategoryBookAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.CategoryDataUtils;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 名称：VideoListActivity
 * 说明：视频课程列表
 */
public class VideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public static final int START_MODE_CZ = 0; //初中阶段
    public static final int START_MODE_GZ = 1; //高中阶段

    /**
     * Stores the mode under "start_model", which onCreate reads back; any value other than
     * START_MODE_GZ behaves like START_MODE_CZ.
     */
    public static void newInstance(Context context, int startModel) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("start_model", startModel);
        context.startActivity(intent);
    }

    private ActivityVideoCourseBinding binding;

    private CategoryAdapter categoryAdapter = null;
    private CategoryBookAdapter categoryBookAdapter = null;

    private int page = 1;
    /**
     * Page size sent to the server and the threshold for switching off load-more.
     */
    private int limit = 20;
    /**
     * Category whose books are on screen; a response whose request id differs from it is dropped.
     */
    private String categoryId = "16";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        binding.srl.setRefreshHeader(new ClassicsHeader(this));
        binding.srl.setRefreshFooter(new ClassicsFooter(this));
        binding.srl.setOnRefreshLoadMoreListener(this);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        categoryAdapter = new CategoryAdapter();
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLeft.setAdapter(categoryAdapter);
        categoryAdapter.setNewInstance(CategoryDataUtils.getCategoryList());
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Puts the refresh layout into its refreshing state so the header shows while the new
            // category loads; page and categoryId are set just after.
            binding.srl.autoRefresh();

            page = 1;
            // Setting categoryId before the request means in-flight responses for the old category
            // fail the id check and are discarded.
            categoryId = categoryAdapter.getItem(position).getId();
            categoryAdapter.clickItem(position);
            httpBookList(categoryId);
        });

        int sumWidth = ScreenSizeUtil.getScreenWidth(this);
        // Screen width minus 136dp for the left column and spacing, halved for two columns; on a
        // 1080px screen where 136dp is 408px, this gives (1080 - 408) / 2 = 336.
        int itemWidth = (int) AccurateCalculation.div((sumWidth - ScreenSizeUtil.Dp2Px(this, 136.0F)), 2.0, 0); //右边两列
        // Height is width divided by 0.74, so a 336px card gets a cover about 454px tall.
        int itemHeight = (int) AccurateCalculation.div(itemWidth, 0.74, 0);
        categoryBookAdapter = new CategoryBookAdapter(itemWidth, itemHeight);
        categoryBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoPlayActivity.launcher(VideoListActivity.this, categoryBookAdapter.getItem(position).getId(), "");
        });
        binding.rvRight.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvRight.setAdapter(categoryBookAdapter);
        binding.rvRight.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));

        // Falls back to START_MODE_CZ when the extra is missing.
        int startMode = getIntent().getIntExtra("start_model", START_MODE_CZ);
        startMode(startMode);
    }

    /**
     * Picks the category and highlights it in the left list, then requests with the current page,
     * which is 1 when called from onCreate.
     */
    public void startMode(int startModel) {
        if (startModel != START_MODE_GZ) { //初中阶段
            categoryId = "16";
            categoryAdapter.clickItem(0);
        } else { //高中阶段
            categoryId = "34";
            categoryAdapter.clickHigh();
        }
        httpBookList(categoryId);
    }

    /* 获取书籍列表 */
    private void httpBookList(String id) {
        // Snapshot of the page this request asks for; the handlers use it because the page field
        // may change before the response arrives.
        final int reqPage = page;
        RequestParams params = new RequestParams(Api.book_list);
        setParams(params, new String[]{"category_id", "page", "limit", "s_type"}, new String[]{id, String.valueOf(page), String.valueOf(limit), "1"});
        x.http().post(params, new XCallBack<BookBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(BookBean result) {
                super.onRequestSuccess(result);
                // A response for a category no longer shown is dropped; a later page still ends
                // its load-more.
                if (!id.equals(categoryId)) {
                    if (reqPage > 1)
                        binding.srl.finishLoadMore(500);
                    return;
                }
                // Using reqPage ties replace versus append to the request rather than to the
                // current counter.
                if (reqPage == 1) {
                    categoryBookAdapter.setNewInstance(result.getLists());
                    binding.srl.finishRefresh(500);
                } else {
                    categoryBookAdapter.addData(result.getLists());
                    binding.srl.finishLoadMore(500);
                }
                // A page shorter than limit, for example 12 of 20, disables load-more; a full page
                // re-enables it.
                if (result.getLists().size() < limit)
                    binding.srl.setEnableLoadMore(false);
                else
                    binding.srl.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps the counter back so the next load-more asks for it again.
                if (reqPage == 1) {
                    binding.srl.finishRefresh(false);
                } else {
                    // The counter steps back only when nothing has moved it since. For example, a
                    // category tap that reset it to 1 while page 3 was loading leaves it at 1.
                    if (page == reqPage) page--;
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the current category from its first page, replacing the grid.
        page = 1;
        httpBookList(categoryId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request, so the request asks for the next page; a failure
        // steps it back in onError.
        page++;
        httpBookList(categoryId);
    }
}
