/*
 * Shows the user's collected compositions in one list and opens a composition's details when a row
 * is tapped. onCreate wires the back button, refresh layout, server and adapter, then calls
 * httpData. httpData requests page 1 with up to 100 items and replaces the adapter contents on
 * success. Pull-to-refresh and load-more are switched off in onCreate, so the list is normally
 * loaded once per screen.
 */
package dorlevel.tongbuxue.ui.ModuleComposition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityCompositionCollectBinding;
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
 * 作文收藏
 */
public class CompositionCollectActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Starts the screen with no extras, because the collection list depends on nothing passed in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CompositionCollectActivity.class);
        context.startActivity(intent);
    }

    private ActivityCompositionCollectBinding binding;
    private CompositionServer compositionServer;
    private CompositionListAdapter compositionListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompositionCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(this);

        initBarWithView(binding.view);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures are disabled even though the listener is registered above, so turning
        // refresh back on would route to onRefresh and httpData without further wiring.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);


        //http
        compositionServer = new CompositionServer(this);


        //列表
        compositionListAdapter = new CompositionListAdapter();
        binding.recyclerViewCompositionList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewCompositionList.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.HORIZONTAL, 12, "#F6F8FA"));
        binding.recyclerViewCompositionList.setAdapter(compositionListAdapter);
        // Empty category names are passed, and the details screen shows an empty header title when
        // the first name is empty.
        compositionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = compositionListAdapter.getItem(position).getId();
            CompositionDetailsActivity.launch(context, "", "", id);
        });

        httpData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    private void httpData() {
        // A single request for page 1 with a limit of 100; no later page is ever requested, so
        // items past the hundredth are not shown.
        compositionServer.httpCompositionCollect(1, 100, new OnCallBack<CompositionListBean>() {
            @Override
            public void onSuccess(CompositionListBean compositionListBean) {
                // setNewInstance replaces the adapter data instead of appending, so calling
                // httpData again does not duplicate rows.
                compositionListAdapter.setNewInstance(compositionListBean.getLists());
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the same single page, replacing the current rows.
        httpData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
