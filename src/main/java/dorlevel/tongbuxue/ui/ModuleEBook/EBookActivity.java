/*
 * Shows a three-column grid of e-books fetched page by page from a list endpoint. Pull-to-refresh
 * resets the page counter to 1, and load-more raises it before each request. A search toggle in
 * the title bar swaps the title for an edit field and an overlay. Submitting the keyboard search
 * action stores the trimmed text, goes back to page 1 and refetches. httpEBookList captures the
 * page at call time, so its callbacks act on the page it asked for. A tapped book is handed to
 * EBookManager, which takes over opening it.
 */
package dorlevel.tongbuxue.ui.ModuleEBook;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.XSuperCallBack;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.ModuleEBook.adapter.EeBookHomePageAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.weight.CustomEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//电子书主页
@ContentView(R.layout.activity_e_book)
public class EBookActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @ViewInject(R.id.view)
    private View view;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.edt_search)
    private CustomEditText edt_search;
    @ViewInject(R.id.tv_search_or_cancel)
    private TextView tv_search_or_cancel;
    @ViewInject(R.id.view_mantle)
    private View view_mantle;     //搜索时的遮罩层
    @ViewInject(R.id.sl)
    private SmartRefreshLayout sl;
    @ViewInject(R.id.re_book)
    private RecyclerView re_book;

    /**
     * Tracks whether the search field is showing; onClickView flips it on every tap of the
     * search/cancel button.
     */
    private boolean isSearch = false;

    private EeBookHomePageAdapter eBookAdapter = null;

    private int page = 1;
    /**
     * Page size sent with every request; 18 fills six rows of the three-column grid.
     */
    private int limit = 18;
    /**
     * Sent as the search parameter on every request, so an empty string asks for the unfiltered
     * list.
     */
    private String search = "";
    private BookBean.ItemBean currentBookBean = null;//当前点击的是哪个电子书
    private EBookManager eBookManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initBarWithView(view);
        sl.setRefreshHeader(new ClassicsHeader(context));
        sl.setRefreshFooter(new ClassicsFooter(context));
        sl.setOnRefreshLoadMoreListener(this);
        eBookManager = new EBookManager(this);
        // Takes the screen width, subtracts 72dp converted to pixels, and splits the rest over the
        // three columns set on the GridLayoutManager below. For example, on a 1080px screen where
        // 72dp comes to 216px, each cell is 288px wide.
        int width = (ScreenSizeUtil.getScreenWidth(EBookActivity.this) - ScreenSizeUtil.Dp2Px(EBookActivity.this, 72)) / 3;
        // Item height comes from the width, 0.75 and a scale of 0, and the int cast drops any
        // fraction.
        int height = (int) AccurateCalculation.div(width, 0.75, 0);
        eBookAdapter = new EeBookHomePageAdapter(width, height);
        eBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is also kept in the field before EBookManager gets it.
                currentBookBean = eBookAdapter.getItem(position);
                eBookManager.startEBook(currentBookBean);  //开始执行阅读电子书操作
            }
        });
        re_book.setLayoutManager(new GridLayoutManager(context, 3));
        re_book.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        re_book.setAdapter(eBookAdapter);

        // Only the IME search action is consumed; returning false for other actions leaves them to
        // the default editor handling.
        edt_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = edt_search.getText().toString().trim();
                // Resetting to page 1 makes the success callback replace the list rather than
                // append search results to the old pages.
                page = 1;
                httpEBookList();
                // Only the overlay is hidden here; the search field stays visible and isSearch
                // stays true until cancel is tapped.
                view_mantle.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                return true;
            }
            return false;
        });
        // The first load runs with page 1 and an empty search.
        httpEBookList();
    }

    @Event(value = {R.id.img_back, R.id.tv_search_or_cancel})
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search_or_cancel:
                if (isSearch) {//如果之前是处于搜索框，那么就需要取消搜索
                    tv_title.setVisibility(View.VISIBLE);
                    edt_search.setVisibility(View.GONE);
                    tv_search_or_cancel.setText("搜索");
                    view_mantle.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(edt_search);
                } else {
                    tv_title.setVisibility(View.GONE);
                    edt_search.setVisibility(View.VISIBLE);
                    edt_search.requestFocus();
                    tv_search_or_cancel.setText("取消");
                    view_mantle.setVisibility(View.VISIBLE);
                    KeyboardUtils.showSoftInput();     //显示键盘
                }
                // Both directions clear the search text and reset the page without refetching, so
                // the grid keeps its current items until the next refresh or search.
                isSearch = !isSearch;
                page = 1;
                search = "";
                break;
        }
    }

    private void httpEBookList() {
        RequestParams params = new RequestParams(Api.lists_top_cate);
        // The counter can change while the request is in flight, for example through another
        // load-more or a refresh, so the callbacks use this copy.
        final int requestPage = page;
        // Keys and values are paired by position, so both arrays must keep the same length and
        // order.
        setParams(params, new String[]{"category_type", "category_id", "s_type", "page", "limit", "search"}, new String[]{"2", "16,18,17,22,23,24,25,26,27", "2", String.valueOf(requestPage), String.valueOf(limit), search});
        x.http().post(params, new XSuperCallBack<BookBean>(context, new TypeToken<BaseResponse<BookBean>>() {
        }) {
            @Override
            public void onRequestSuccess(BookBean bookBean) {
                super.onRequestSuccess(bookBean);
                // The page that was requested decides the branch. Page 1 replaces the list and ends the
                // refresh; any other page appends and ends load-more, each after 500ms.
                if (requestPage == 1) {
                    eBookAdapter.setNewInstance(bookBean.getLists());
                    sl.finishRefresh(500);
                } else {
                    eBookAdapter.addData(bookBean.getLists());
                    sl.finishLoadMore(500);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps the counter back, so the next load-more asks for it again.
                if (requestPage == 1) {
                    sl.finishRefresh(false);
                } else {
                    // Only rolls back if nothing has moved the counter since. For example, if page
                    // 3 fails while page is still 3, it drops to 2, but a refresh that already set
                    // it to 1 is left alone.
                    if (page == requestPage) page--;
                    sl.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The stored search text is kept, so a pull-to-refresh re-runs the current search from its
        // first page.
        page = 1;
        httpEBookList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request; the error callback undoes this when the
        // request fails.
        page++;
        httpEBookList();
    }
}
