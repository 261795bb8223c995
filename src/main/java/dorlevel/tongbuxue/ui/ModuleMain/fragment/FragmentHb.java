/*
 * Shows picture-book categories in a vertical list beside a two-column grid of books in the
 * selected category, with pull-to-refresh and load-more paging. Loading the categories selects the
 * first one and fetches its first page; clicking a category, refreshing or loading more all go
 * through httpHbBookList. That request reads the shared page and currentClassifyId fields when it
 * is sent. Its callback fills or extends the grid and then stops whichever refresh or load-more
 * animation refreshState records.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.HttpHbServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleHb.HbDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbCategoryAdapter;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookClassifyItemBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.dialog.DialogHb;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_hb)
public class FragmentHb extends BaseFragment implements OnRefreshLoadMoreListener {

    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerViewClassify)
    private RecyclerView recyclerViewClassify;
    @ViewInject(R.id.tvNoData)
    private TextView tvNoData;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    private HttpHbServer HTTP_SERVER;

    private HbCategoryAdapter hbCategoryAdapter = null;
    private HbBookListAdapter hbBookListAdapter = null;

    /**
     * One-based page number sent with each book-list request; 1 means the grid is replaced rather
     * than appended to.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * Id of the category whose books the grid should show; responses for any other id are dropped.
     */
    private String currentClassifyId = "";
    /**
     * 0 before any gesture, 1 after a pull-to-refresh, 2 after a load-more; closeRefresh uses it
     * to pick which animation to finish.
     */
    private int refreshState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        this.HTTP_SERVER = new HttpHbServer(getActivity());

        hbCategoryAdapter = new HbCategoryAdapter();
        // Restarts paging at page 1 for the chosen category; refreshState is left as it was.
        hbCategoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            hbCategoryAdapter.clickItem(position);
            page = 1;

            PictureBookClassifyItemBean pictureBookClassifyItemBean = hbCategoryAdapter.getItem(position);
            currentClassifyId = pictureBookClassifyItemBean.getId();
            httpHbBookList();
        });

        recyclerViewClassify.setLayoutManager(new LinearLayoutManager((getActivity())));
        recyclerViewClassify.setAdapter(hbCategoryAdapter);

        // Book cells are sized from 75% of the screen width, for example 810 px on a 1080 px
        // screen, and passed with 48, 2 and 0.73 to ScreenSizeUtil.getWH.
        int itemWidth = (int) (((BaseActivity) getActivity()).SCREEN_WIDTH * 0.75);

        int[] widthHeight = ScreenSizeUtil.getWH(getActivity(), itemWidth, 48, 2, 0.73);

        hbBookListAdapter = new HbBookListAdapter(widthHeight[0], widthHeight[1]);
        hbBookListAdapter.setOnItemClickListener((adapter, view12, position) -> {
            int GotoHbDetailsCount = App.getInstance().getGotoHbDetailsCount();
            // On the third visit a dialog is shown once instead of opening the details
            if (GotoHbDetailsCount == 3) {
                // Only this branch advances the counter, so the count moves past 3 and later
                // clicks open the details again.
                App.getInstance().setGotoHbDetailsCount(GotoHbDetailsCount + 1);
                new DialogHb(getActivity()).show();
            } else {
                HbDetailsActivity.startHbDetailsActivity(getActivity(), hbBookListAdapter.getItem(position).getId());
            }
        });
        //绘本列表
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(((BaseActivity) getActivity()).getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        recyclerView.setAdapter(hbBookListAdapter);

        HTTP_SERVER.httpHbClassifyList(new OnCallBack<List<PictureBookClassifyItemBean>>() {
            @Override
            public void onSuccess(List<PictureBookClassifyItemBean> pictureBookClassifyItemBeans) {
                hbCategoryAdapter.setNewInstance(pictureBookClassifyItemBeans);

                // With an empty category list nothing is selected and no books are requested.
                if (pictureBookClassifyItemBeans.size() > 0) {
                    currentClassifyId = pictureBookClassifyItemBeans.get(0).getId();
                    hbCategoryAdapter.clickItem(0);
                    httpHbBookList();
                }
            }
        });

    }

    /**
     * Copies page and the category id before sending, so the callback can tell what this request
     * asked for even if the fields change while it is in flight.
     */
    private void httpHbBookList() {
        final int requestPage = page;
        final String requestClassifyId = currentClassifyId;
        HTTP_SERVER.httpHbBookList(page, limit, currentClassifyId, "", new OnCallBack<PictureBookBean>() {
            // Set on any success, including a dropped stale response, so onFinished rolls the page
            // back only when the request did not succeed.
            private boolean succeeded = false;

            @Override
            public void onSuccess(PictureBookBean pictureBookBean) {
                succeeded = true;
                // A reply for a category the user has since left is ignored, so it cannot
                // overwrite the newer category's grid.
                if (!TextUtils.equals(requestClassifyId, currentClassifyId)) {
                    return;
                }
                if (requestPage == 1) {
                    // The empty-state text is updated only on first pages; an empty later page
                    // simply appends nothing.
                    if (pictureBookBean.getLists().size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    hbBookListAdapter.setNewInstance(pictureBookBean.getLists());

                } else {
                    hbBookListAdapter.addData(pictureBookBean.getLists());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the advance made by onLoadMore when the request fails, so the next
                // load-more asks for the same page again. The check is page > 1 so page 1 is never
                // lowered to 0.
                if (!succeeded && page > 1) {
                    page -= 1;
                }
                closeRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshState = 1;
        // Always reloads the first page of the current category, replacing the grid.
        this.page = 1;
        httpHbBookList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshState = 2;
        // The page is advanced before the request is sent. The callback uses the page value the
        // request was sent with.
        this.page += 1;
        httpHbBookList();
    }

    private void closeRefresh() {
        // A refresh started only by a category click leaves refreshState at its earlier value, so
        // whichever animation that value names is finished again.
        if (this.refreshState == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (this.refreshState == 2) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
