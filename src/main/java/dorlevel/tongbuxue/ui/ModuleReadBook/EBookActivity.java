/*
 * Deprecated three-column grid of e-books from Api.lists_top_cate, with a search field that a
 * title-bar button toggles. onCreate sizes the cells, wires the grid and refresh layout, then
 * loads page 1. The IME search action, pull-to-refresh and load-more all call httpEBookList. It
 * sends fixed category ids with the shared page, limit and search text and compares the page with
 * each request's copy. Tapping a cell passes that item to EBookManager.startEBook.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityEBookBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.EeBookHomePageAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class EBookActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    private ActivityEBookBinding binding;
    private EBookManager eBookManager;
    /**
     * True while the search field is shown; each tap on the search/cancel button flips it.
     */
    private boolean isSearch = false;

    private EeBookHomePageAdapter eBookAdapter = null;
    private int page = 1;
    /**
     * One page of 18 fills six rows of the three-column grid.
     */
    private int limit = 18;
    private String search = "";

    /**
     * Holds the most recently tapped item after it has been handed to EBookManager.
     */
    private BookBean.ItemBean currentBookBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.tvSearchOrCancel.setOnClickListener(this);
        initBarWithView(binding.view);

        binding.sl.setRefreshHeader(new ClassicsHeader(context));
        binding.sl.setRefreshFooter(new ClassicsFooter(context));
        binding.sl.setOnRefreshLoadMoreListener(this);

        eBookManager = new EBookManager(this);

        // Cell width is the screen width minus 72dp, split over three columns. Height is width
        // divided by 0.75, so a 300 px wide cell is 400 px tall.
        int width = (ScreenSizeUtil.getScreenWidth(this) - ScreenSizeUtil.Dp2Px(this,72))/3;
        int height = (int) AccurateCalculation.div(width,0.75,0);
        eBookAdapter = new EeBookHomePageAdapter(width , height);
        eBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentBookBean = eBookAdapter.getItem(position);
                eBookManager.startEBook(currentBookBean);
            }
        });
        binding.reBook.setLayoutManager(new GridLayoutManager(context,3));
        binding.reBook.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        binding.reBook.setAdapter(eBookAdapter);

        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action runs a search, with the trimmed text from page 1. Other
            // actions return false and fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = binding.edtSearch.getText().toString().trim();
                page = 1;
                httpEBookList();
                binding.viewMantle.setVisibility(View.GONE);
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(this);
                return true;
            }
            return false;
        });
        // The first load runs with an empty search string.
        httpEBookList();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search_or_cancel:
                // Leaving search mode hides the field, overlay and keyboard. Entering it shows the
                // field, focuses it and shows the overlay and keyboard.
                if (isSearch){
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.edtSearch.setVisibility(View.GONE);
                    binding.tvSearchOrCancel.setText("搜索");
                    binding.viewMantle.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(binding.edtSearch);
                }else {
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.edtSearch.setVisibility(View.VISIBLE);
                    binding.edtSearch.requestFocus();
                    binding.tvSearchOrCancel.setText("取消");
                    binding.viewMantle.setVisibility(View.VISIBLE);
                    KeyboardUtils.showSoftInput();
                }
                isSearch = !isSearch;
                // Both directions reset page and search text without reloading, so the grid keeps
                // its old results until the next search or refresh.
                page = 1;
                search = "";
                break;
        }
    }

    private void httpEBookList(){
        RequestParams params = new RequestParams(Api.lists_top_cate);
        String[] keys = {"category_type","category_id","s_type","page", "limit", "search"};
        // All category ids go as one comma-joined string in category_id.
        String[] values = {"2","16,18,17,22,23,24,25,26,27","2",String.valueOf(page), String.valueOf(limit), search};
        final int requestPage = page;
        setParams(params,keys,values);
        x.http().post(params, new XCallBack<BookBean>(context,params.getUri()) {
            @Override
            public void onSuccessDecrypt(String res) {
                // Only logs the decrypted body.
                LogUtil.d("LogUtil",LogUtil.character(res));
            }

            @Override
            public void onRequestSuccess(BookBean result) {
                // Page 1 replaces the grid and ends the refresh animation after 500 ms. Later
                // pages append and end load-more the same way. A later page's response that
                // arrives after a new search or refresh went back to page 1 is dropped.
                if (requestPage > page){
                    // A dropped response still ends the load-more animation, so the footer does
                    // not stay spinning.
                    binding.sl.finishLoadMore(500);
                    return;
                }
                if (requestPage == 1){
                    eBookAdapter.setNewInstance(result.getLists());
                    binding.sl.finishRefresh(500);
                }else {
                    eBookAdapter.addData(result.getLists());
                    binding.sl.finishLoadMore(500);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failed later page steps the counter back, so the next load-more asks for it again.
                if (requestPage == 1){
                    // A failed first page ends the refresh animation marked as failed and leaves
                    // page at 1.
                    binding.sl.finishRefresh(false);
                }else {
                    if (page == requestPage) page--;
                    binding.sl.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh keeps the current search text and reloads from page 1.
        page = 1;
        httpEBookList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back if that page fails.
        page++;
        httpEBookList();
    }
}
