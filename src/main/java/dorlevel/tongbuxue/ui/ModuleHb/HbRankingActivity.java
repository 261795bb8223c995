/*
 * Shows the picture-book ranking as a vertical list, loaded page by page through HttpHbServer.
 * onCreate sets up the title bar, refresh layout and adapter and requests page 1. Each reply
 * replaces the list on page 1 or appends a later page, and onFinished closes whichever refresh
 * animation the request came from. The paging follows the grid screen, without any category or
 * language filter.
 */
package dorlevel.tongbuxue.ui.ModuleHb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.databinding.ActivityHbRankBinding;
import dorlevel.tongbuxue.http.HttpHbServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbBookRankAdapter;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/***
 * 排行榜
 */
@Deprecated
public class HbRankingActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityHbRankBinding binding;
    private HbBookRankAdapter hbBookRankAdapter;
    private HttpHbServer HTTP_SERVER;

    private int page = 1;
    /**
     * Sent as the page size; unlike the grid screen, the size of a reply is not checked against
     * it.
     */
    private int limit = 24;
    /**
     * 0 marks the first load, 1 a pull-to-refresh and 2 a load-more; closeRefresh reads it, so the
     * first load closes no animation.
     */
    private int refreshState = 0;

    public static void startHbRankingActivity(Context context) {
        context.startActivity(new Intent(context, HbRankingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHbRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initBarWithView(binding.view);
        HTTP_SERVER = new HttpHbServer(this);
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is turned off here and this class never turns it back on, so while that holds
        // only pull-to-refresh calls back into it.
        binding.smartRefreshLayout.setEnableLoadMore(false);

        hbBookRankAdapter = new HbBookRankAdapter();
        hbBookRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 15));
        binding.recyclerView.setAdapter(hbBookRankAdapter);
        showLoading();
        httpHbBookList();
    }

    private void httpHbBookList() {
        HTTP_SERVER.httpHbBookRankList(page, limit, new OnCallBack<PictureBookBean>() {
            // Each request has its own callback object, so the flag tracks only the result of that
            // request.
            private boolean succeeded = false;

            @Override
            public void onSuccess(PictureBookBean pictureBookBean) {
                succeeded = true;
                // Page 1 replaces the adapter's data, so a refresh drops rows from earlier pages;
                // later pages are appended.
                if (page == 1) {
                    hbBookRankAdapter.setNewInstance(pictureBookBean.getLists());
                } else {
                    hbBookRankAdapter.addData(pictureBookBean.getLists());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed later page undoes the increment from onLoadMore: if page 2 fails, page
                // returns to 1 and the next try asks for 2 again; a failed page 1 stays at 1.
                if (!succeeded && page > 1) {
                    page -= 1;
                }
                closeRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshState = 1;
        page = 1;
        httpHbBookList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshState = 2;
        page += 1;
        httpHbBookList();
    }

    private void closeRefresh() {
        if (refreshState == 1) {
            binding.smartRefreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            binding.smartRefreshLayout.finishLoadMore();
        }
    }
}
