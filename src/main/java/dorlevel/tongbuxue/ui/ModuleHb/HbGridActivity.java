/*
 * Shows one category's picture books for a language in a three-column grid, loaded page by page
 * from HttpHbServer. The launcher passes the title, category id and language as extras; onCreate
 * reads them, sets up the refresh layout and adapter, and requests page 1. Pull-to-refresh resets
 * to page 1 and replaces the list, and load-more asks for the next page and appends it. Each
 * reply's callback decides whether more pages can be loaded and which refresh animation to close.
 */
package dorlevel.tongbuxue.ui.ModuleHb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityHbGridBinding;
import dorlevel.tongbuxue.http.HttpHbServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/***
 * 书籍展示的列表
 */
@Deprecated
public class HbGridActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private HbBookListAdapter hbBookListAdapter = null;
    private ActivityHbGridBinding binding;
    private String categoryId;
    private String language;

    private HttpHbServer HTTP_SERVER;
    private int page = 1;
    /**
     * Page size sent to the server, and also the test for more data: a page with exactly this many
     * items counts as full.
     */
    private int limit = 24;
    /**
     * 0 is the first load, 1 a pull-to-refresh and 2 a load-more; closeRefresh uses it to finish
     * only the animation that was started.
     */
    private int refreshState = 0;

    public static void startHbGridActivity(Context context, String title, String categoryId, String language) {
        Intent intent = new Intent(context, HbGridActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("language", language);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHbGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        HTTP_SERVER = new HttpHbServer(this);
        categoryId = getIntent().getStringExtra("categoryId");
        language = getIntent().getStringExtra("language");
        String title = getIntent().getStringExtra("title");
        binding.titleBarView.setTitle(title);
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a first page comes back full, so a short first list never
        // shows the footer.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        //按三列计算封面宽高
        int[] wh = ScreenSizeUtil.getWH(this, 64, 3, 0.73);
        // The computed width and height go to the adapter so each cover is sized to fit three per
        // row.
        hbBookListAdapter = new HbBookListAdapter(wh[0], wh[1]);
        hbBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        binding.recyclerView.setAdapter(hbBookListAdapter);
        showLoading();
        httpHbBookList();
    }

    private void httpHbBookList() {
        HTTP_SERVER.httpHbBookList(page, limit, categoryId, language, new OnCallBack<PictureBookBean>() {
            // Each request gets its own callback object, so this flag belongs to that one request
            // and a later request cannot reset it.
            private boolean succeeded = false;

            @Override
            public void onSuccess(PictureBookBean pictureBookBean) {
                succeeded = true;
                if (page == 1) {
                    hbBookListAdapter.setNewInstance(pictureBookBean.getLists());
                    // With limit 24, a first page of 24 items turns load-more on; a first page of
                    // 23 leaves it off.
                    if (pictureBookBean.getLists().size() == limit) {
                        //说明还有更多数据在
                        binding.smartRefreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    hbBookListAdapter.addData(pictureBookBean.getLists());
                    // A later page of fewer than 24 items is still appended, and then the toast
                    // shows and load-more turns off.
                    if (pictureBookBean.getLists().size() < limit) {
                        CustomToast.show("没有更多数据了");
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onLoadMore raised page before the request, so a failed later page is undone: a
                // failed page 3 sets page back to 2, and the next load-more asks for 3 again.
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
