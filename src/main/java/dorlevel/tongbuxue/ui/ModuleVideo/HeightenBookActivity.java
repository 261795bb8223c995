/*
 * Shows a paged, pull-to-refresh list of books from one fixed category and opens the video player
 * for a tapped book. onCreate wires the refresh layout, the adapter and the list, then loads the
 * first page. onRefresh resets and onLoadMore advances the shared page field before each call to
 * httpHighBookList. That method posts the request and, depending on page when the response
 * arrives, either replaces or appends the adapter data. Load-more is switched off once a page
 * comes back shorter than limit.
 */
package dorlevel.tongbuxue.ui.ModuleVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityHeightenBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.HeightenBookNewAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 名称：HeightenBookActivity
 * 说明：进阶书籍列表
 */
public class HeightenBookActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Starts the screen with no extras, since the category is fixed inside the request itself.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HeightenBookActivity.class));
    }

    private ActivityHeightenBinding binding;

    private HeightenBookNewAdapter heightenBookAdapter = null;

    /**
     * 1-based page number shared by the refresh callbacks and the response handlers; 1 means
     * replace the list, anything above means append to it.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the threshold that decides whether more pages may
     * exist.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeightenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        binding.srl.setRefreshHeader(new ClassicsHeader(context));
        binding.srl.setRefreshFooter(new ClassicsFooter(context));
        // The activity itself handles both pull-down and pull-up events, through onRefresh and
        // onLoadMore below.
        binding.srl.setOnRefreshLoadMoreListener(this);

        heightenBookAdapter = new HeightenBookNewAdapter();
        heightenBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoPlayActivity.launcher(HeightenBookActivity.this, heightenBookAdapter.getItem(position).getId(), "");
        });
        binding.reBook.setLayoutManager(new LinearLayoutManager(context));
        binding.reBook.addItemDecoration(new RecycleViewDivider(context, 0, 10));
        binding.reBook.setAdapter(heightenBookAdapter);

        // The first load runs while page is still 1, so its response replaces the empty list and
        // closes the refresh header.
        httpHighBookList();
    }

    // 分页获取固定分类的书籍列表
    private void httpHighBookList() {
        RequestParams params = new RequestParams(Api.book_list);
        // Names and values pair up by position, so both arrays must keep the same length and
        // order.
        setParams(params, new String[]{"category_id", "page", "limit", "s_type"}, new String[]{"32", String.valueOf(page), String.valueOf(limit), "1"});
        x.http().post(params, new XCallBack<BookBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(BookBean result) {
                super.onRequestSuccess(result);
                // page is read when the response arrives, not when the request was sent.
                if (page == 1) {
                    heightenBookAdapter.setNewInstance(result.getLists());
                    binding.srl.finishRefresh(500);
                } else {
                    heightenBookAdapter.addData(result.getLists());
                    binding.srl.finishLoadMore(500);
                }
                // With limit 10, a response of 7 items disables load-more, while exactly 10 keeps
                // it on, so the next pull may return 0 items; a full first page after a refresh
                // turns it back on.
                if (result.getLists().size() < limit)
                    binding.srl.setEnableLoadMore(false);
                else
                    binding.srl.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps the counter back so the next load-more asks for it again.
                if (page == 1) {
                    binding.srl.finishRefresh(false);
                } else {
                    page--;
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        page = 1;
        httpHighBookList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request is sent, so the request asks for the next page;
        // onError undoes this on failure.
        page++;
        httpHighBookList();
    }
}
