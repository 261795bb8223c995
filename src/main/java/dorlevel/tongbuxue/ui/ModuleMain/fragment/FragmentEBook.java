/*
 * Shows a three-column grid of books fetched from the server in pages of 18, with pull-to-refresh,
 * pull-up paging and a keyword search. The fields page and search are shared state: initial setup,
 * the keyboard search action, the search button, refresh and load-more each adjust them and then
 * call httpEBookList. On success that method replaces the grid for page 1 or appends for later
 * pages, and it drops replies whose page no longer matches the current one. Tapping a book passes
 * it to EBookManager to open.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentEBookBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.EeBookHomePageAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.AccurateCalculation;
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

public class FragmentEBook extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private FragmentEBookBinding binding;
    private EeBookHomePageAdapter eBookAdapter = null;
    private EBookManager eBookManager;


    private int page = 1;
    private int limit = 18;
    private String search = "";

    private BookBean.ItemBean currentBookBean = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEBookBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvSearchOrCancel.setOnClickListener(this);

        initBarWithView(binding.view);

        binding.sl.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.sl.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.sl.setOnRefreshLoadMoreListener(this);

        eBookManager = new EBookManager(requireActivity());
        int screenWidth = ScreenSizeUtil.getScreenWidth(requireActivity());
        // Each cell gets a third of the screen width after 64dp is subtracted; on a 1080px screen
        // at density 3 that is (1080 - 192) / 3 = 296px, and dividing by 0.75 at scale 0 gives a
        // whole-pixel height near 395px, a 3:4 cover shape.
        int itemWidth = (screenWidth - ScreenSizeUtil.Dp2Px(requireActivity(), 64)) / 3;

        int itemHeight = (int) AccurateCalculation.div(itemWidth, 0.75, 0);

        eBookAdapter = new EeBookHomePageAdapter(itemWidth, itemHeight);
        eBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                currentBookBean = eBookAdapter.getItem(position);
                eBookManager.startEBook(currentBookBean);
            }
        });

        binding.reBook.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.reBook.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        binding.reBook.setAdapter(eBookAdapter);

        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = binding.edtSearch.getText().toString().trim();
                // Resetting to page 1 makes the success path replace the grid with the filtered
                // results instead of appending them; returning true consumes the search key.
                page = 1;
                httpEBookList();
                binding.viewMantle.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(getActivity());
                return true;
            }
            return false;
        });

        ((BaseActivity) getActivity()).showLoading();
        // The first load asks for page 1, so its result replaces the adapter's initial empty list.
        httpEBookList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_or_cancel) {
            search = binding.edtSearch.getText().toString().trim();
            page = 1;
            httpEBookList();
            binding.viewMantle.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    private void httpEBookList() {
        // setParams pairs keys with values by position, so both arrays must keep the same length
        // and order.
        RequestParams params = new RequestParams(Api.lists_top_cate);
        ((BaseActivity) requireActivity()).setParams(params,
                new String[]{"category_type", "category_id", "s_type", "page", "limit", "search"},
                new String[]{"2", "16,18,17,22,23,24,25,26,27","2", String.valueOf(page), String.valueOf(limit), search});
        // Records which page this request asked for, because page may change before the reply
        // arrives.
        final int requestPage = page;
        x.http().post(params, new XCallBack<BookBean>(requireActivity(), params.getUri()) {
            @Override
            public void onRequestSuccess(BookBean bookBean) {
                super.onRequestSuccess(bookBean);
                // Drops stale replies: if a page-2 request is pending and the user refreshes, page
                // becomes 1 and the late page-2 list is not appended onto the fresh grid.
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    eBookAdapter.setNewInstance(bookBean.getLists());
                    binding.sl.finishRefresh(500);
                } else {
                    eBookAdapter.addData(bookBean.getLists());
                    binding.sl.finishLoadMore(500);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failed later page steps the counter back, so the next load-more asks for it again.
                if (requestPage == 1) {
                    binding.sl.finishRefresh(false);
                } else {
                    // Steps back only when no newer load has moved page on; for example, page 3
                    // fails while page is still 3, so page returns to 2 and the next pull-up
                    // requests 3 again.
                    if (page == requestPage) page--;
                    binding.sl.finishLoadMore(false);
                }
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The current search text is kept, so a refresh reloads the first page of the same filter.
        page = 1;
        httpEBookList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves forward before the request is sent; onError undoes this if that page
        // fails.
        page++;
        httpEBookList();
    }
}
