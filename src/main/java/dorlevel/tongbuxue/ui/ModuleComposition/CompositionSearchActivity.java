/*
 * Searches compositions by keyword with paged loading. The keyword is read from the search box
 * both after every text change and on the keyboard search action; each resets page to 1 and sends
 * a request. Refresh and load-more reuse the current searchKey. httpCompositionList captures the
 * key and page at send time, ignores responses that no longer match them and steps page back when
 * a later page fails.
 */
package dorlevel.tongbuxue.ui.ModuleComposition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityCompositionSearchBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleComposition.adapter.CompositionListAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListBean;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 作文搜索
 */
public class CompositionSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CompositionSearchActivity.class);
        context.startActivity(intent);
    }

    private ActivityCompositionSearchBinding binding;
    private CompositionServer compositionServer;
    private CompositionListAdapter compositionListAdapter;
    /**
     * Stays null until the user types or presses search, so a refresh before that sends a null
     * key.
     */
    private String searchKey;
    private int refreshState = 0;    //刷新状态 0不刷新   1 下拉刷新     2 上拉加载
    private int page = 1;
    private int limit = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompositionSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.tvCompositionCollect.setOnClickListener(this);

        initBarWithView(binding.view);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //列表
        compositionListAdapter = new CompositionListAdapter();
        binding.recyclerViewCompositionList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewCompositionList.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.HORIZONTAL, 12, "#F6F8FA"));
        binding.recyclerViewCompositionList.setAdapter(compositionListAdapter);
        compositionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = compositionListAdapter.getItem(position).getId();
            // No category is known here, so the details header title is left blank.
            CompositionDetailsActivity.launch(context, "", "", id);
        });


        //http
        compositionServer = new CompositionServer(this);

        // Because afterTextChanged has usually already requested the current text, the search
        // action mostly repeats the same page-1 request. It returns true only for the search
        // action, so other editor actions keep their default handling.
        binding.edtSearch.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = binding.edtSearch.getText().toString().trim();
                page = 1;
                httpCompositionList();
                return true;
            }
            return false;
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke sends a request. Typing "ab" sends "a" and then "ab"; if the "a"
                // response arrives later, its key no longer equals searchKey and it is dropped.
                searchKey = binding.edtSearch.getText().toString().trim();
                page = 1;
                httpCompositionList();
            }
        });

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
        // The page is advanced before the request; httpCompositionList steps it back if this page
        // fails.
        page++;
        httpCompositionList();
    }

    private void httpCompositionList() {
        // Snapshot of the state at send time, compared against the fields again when the response
        // arrives.
        final String requestKey = searchKey;
        final int requestPage = page;
        compositionServer.httpCompositionListSearch(requestKey, requestPage, limit, new OnCallBack<CompositionListBean>() {
            private boolean succeeded;

            @Override
            public void onSuccess(CompositionListBean compositionListBean) {
                // Set before the staleness check. The rollback also requires the request to still
                // be current, so a dropped response leads to no rollback either way.
                succeeded = true;
                if (requestPage != page || !TextUtils.equals(requestKey, searchKey)) {
                    return;
                }
                if (requestPage == 1) {
                    // Page 1 replaces the results and later pages append. Together with the
                    // staleness check, this keeps one keyword's pages together.
                    compositionListAdapter.setList(compositionListBean.getLists());
                } else {
                    compositionListAdapter.addData(compositionListBean.getLists());
                }
            }

            @Override
            public void onFinished() {
                // Example: while viewing page 2, load-more sets page 3 and the request fails with
                // the key unchanged, so page returns to 2. If the user has since typed, page is
                // already 1 for the new key and is not touched.
                if (!succeeded && requestPage > 1 && page == requestPage
                        && TextUtils.equals(requestKey, searchKey)) {
                    page--;
                }
                // Called whether or not the response was used, so the indicator never stays
                // spinning.
                closeRefresh();
            }
        });
    }


    private void closeRefresh() {
        // State 1 ends the pull-down header; 0 and 2 both end the load-more footer.
        if (refreshState == 1) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_composition_collect) {
            // Opens the collection list; this screen has no result to receive from it.
            CompositionCollectActivity.launch(context);
        }
    }
}
