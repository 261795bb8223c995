/*
 * Browses compositions by a two-level category with paged loading. onCreate requests the
 * categories; on success it selects the first category and its first child, stores their names for
 * the details title and loads page 1 of that child's list. Tapping a first-level category swaps in
 * its children and selects the first child; tapping a child changes categoryId2. Both taps reset
 * page to 1 and reload. Refresh and load-more adjust page and call httpCompositionList, which
 * drops responses for a page or category that is no longer selected and steps page back when a
 * later page fails.
 */
package dorlevel.tongbuxue.ui.ModuleComposition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityCompositionListBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleComposition.adapter.CompositionChildClassifyAdapter;
import dorlevel.tongbuxue.ui.ModuleComposition.adapter.CompositionClassifyAdapter;
import dorlevel.tongbuxue.ui.ModuleComposition.adapter.CompositionListAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionClassifyBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListBean;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 初中-作文 列表
 */
public class CompositionListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CompositionListActivity.class);
        context.startActivity(intent);
    }

    private ActivityCompositionListBinding binding;
    private CompositionClassifyAdapter compositionClassifyAdapter;
    private CompositionChildClassifyAdapter compositionChildClassifyAdapter;
    private CompositionServer compositionServer;
    private CompositionListAdapter compositionListAdapter;

    /**
     * Id of the selected second-level category, sent with every list request; it stays null until
     * the category response arrives.
     */
    private String categoryId2;
    /**
     * 1-based page number. onLoadMore increments it before the request, and httpCompositionList
     * decrements it again if that page fails.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Tapping a category does not change refreshState, so after a tap closeRefresh finishes
     * whichever indicator the last gesture used; at 0 it calls finishLoadMore.
     */
    private int refreshState = 0;    //刷新状态 0不刷新   1 下拉刷新     2 上拉加载

    // selected category names, passed on as the details title
    private String aClassify = "";
    private String bClassify = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompositionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.tvCompositionCollect.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);

        initBarWithView(binding.view);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //http
        compositionServer = new CompositionServer(this);

        //一级分类
        compositionClassifyAdapter = new CompositionClassifyAdapter();
        binding.recyclerView.setAdapter(compositionClassifyAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.dp_0, R.dimen.dp_5, R.color.CFFFFFF,false));
        // The children are loaded into the second adapter before child 0 is selected and read, so
        // selection and data stay in step.
        compositionClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            compositionClassifyAdapter.selectPosition(position);
            CompositionClassifyBean item = compositionClassifyAdapter.getItem(position);
            compositionChildClassifyAdapter.setNewInstance(item.getChildren());

            aClassify = item.getName();

            // Choosing a first-level category always jumps to its first child, so the list is
            // always tied to a concrete second-level id.
            CompositionClassifyBean.Children children = compositionClassifyAdapter.getItem(position).getChildren().get(0);
            compositionChildClassifyAdapter.selectPosition(0);

            bClassify = children.getName();

            categoryId2 = children.getId();
            // Resetting to page 1 makes the response replace the list instead of appending to the
            // previous category's rows.
            page = 1;
            showLoading();
            httpCompositionList();
        });

        //二级分类
        compositionChildClassifyAdapter = new CompositionChildClassifyAdapter();
        binding.recyclerView2.setAdapter(compositionChildClassifyAdapter);
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView2.addItemDecoration(getGridItemDecoration(R.dimen.dp_0, R.dimen.dp_5, R.color.CFFFFFF,false));
        compositionChildClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            compositionChildClassifyAdapter.selectPosition(position);
            CompositionClassifyBean.Children children = compositionChildClassifyAdapter.getItem(position);

            bClassify = children.getName();

            // Only the child id and page change here; the first-level selection and aClassify stay
            // as they were.
            categoryId2 = children.getId();
            page = 1;
            showLoading();
            httpCompositionList();
        });

        //列表
        compositionListAdapter = new CompositionListAdapter();
        binding.recyclerViewCompositionList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewCompositionList.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.HORIZONTAL, 12, "#F6F8FA"));
        binding.recyclerViewCompositionList.setAdapter(compositionListAdapter);
        compositionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = compositionListAdapter.getItem(position).getId();
            // The names stored at selection time become the details header, for example "A" and
            // "B" show "A/B".
            CompositionDetailsActivity.launch(context, aClassify, bClassify, id);
        });

        compositionServer.httpCompositionClassify(new OnCallBack<List<CompositionClassifyBean>>() {
            @Override
            public void onSuccess(List<CompositionClassifyBean> compositionClassifyBeans) {
                // An empty category list leaves nothing selected and sends no list request, so the
                // screen stays empty.
                if (compositionClassifyBeans.size() > 0) {
                    compositionClassifyAdapter.setNewInstance(compositionClassifyBeans);
                    compositionChildClassifyAdapter.setNewInstance(compositionClassifyBeans.get(0).getChildren());
                    // categoryId2 must be set before httpCompositionList, because the request
                    // reads it.
                    categoryId2 = compositionChildClassifyAdapter.getItem(0).getId();
                    compositionClassifyAdapter.selectPosition(0);
                    compositionChildClassifyAdapter.selectPosition(0);

                    aClassify = compositionClassifyAdapter.getItem(0).getName();
                    bClassify = compositionChildClassifyAdapter.getItem(0).getName();
                    showLoading();
                    httpCompositionList();
                }
            }
        });

        // Reports a visit to this page, using the page name as the key.
        httpStatisticsPage("初中-同步作文界面");
    }

    private void httpCompositionList() {
        // Page and category are captured when the request is sent, so the callback can tell
        // whether the user has moved on. For example, while page 3 of category X is loading, the
        // user taps category Y and page becomes 1; the late page-3 response fails isCurrent and is
        // dropped rather than appended to Y's list.
        final int requestPage = page;
        final String requestCategoryId = categoryId2;
        compositionServer.httpCompositionList(categoryId2, page, limit, new OnCallBack<CompositionListBean>() {
            // Set only when a current response is applied; onFinished reads it to decide on the
            // rollback.
            private boolean succeeded;

            private boolean isCurrent() {
                return requestPage == page && TextUtils.equals(requestCategoryId, categoryId2);
            }

            @Override
            public void onSuccess(CompositionListBean compositionListBean) {
                if (!isCurrent()) {
                    return;
                }
                succeeded = true;
                // Page 1 replaces the rows, and any later page appends to them.
                if (requestPage == 1) {
                    compositionListAdapter.setList(compositionListBean.getLists());
                } else {
                    compositionListAdapter.addData(compositionListBean.getLists());
                }
            }

            @Override
            public void onFinished() {
                // A failed load-more is undone only if it is still current. Example: after page 2,
                // load-more sets page 3 and the request fails, so page goes back to 2 and the next
                // load-more asks for 3 again. A refresh or tap in between has already set page, so
                // it is left alone.
                if (!succeeded && requestPage > 1 && isCurrent()) {
                    page--;
                }
                // Runs for stale responses too, so the spinner is always stopped.
                closeRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_composition_collect) {
            CompositionCollectActivity.launch(context);
        } else if (v.getId() == R.id.tv_search) {
            CompositionSearchActivity.launch(context);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshState = 1;
        page = 1;
        httpCompositionList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshState = 2;
        page++;
        httpCompositionList();
    }

    private void closeRefresh() {
        // State 1 ends the pull-down header; 0 and 2 both end the load-more footer.
        if (refreshState == 1) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
