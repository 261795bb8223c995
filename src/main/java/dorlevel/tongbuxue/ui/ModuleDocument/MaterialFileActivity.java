/*
 * Shows one document set's files in a pull-to-refresh, load-more list, fetching 20 per page from
 * the document files endpoint. The listener callbacks and the request share page and refreshState.
 * onRefresh and onLoadMore set them, and httpGetLists sends page. Its callback uses both values to
 * replace or append data, to roll back a failed load-more page, and to stop the matching
 * indicator. The download dialog is created once and handed to the adapter.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityMaterialFileBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleDocument.adapter.MaterialFileAdapter;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialFileModel;
import dorlevel.tongbuxue.ui.dialog.DialogDownload;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MaterialFileActivity extends BaseDocumentActivity implements OnRefreshLoadMoreListener {

    private ActivityMaterialFileBinding binding;

    private MaterialFileAdapter materialParentAdapter;
    private DialogDownload downloadDialog = null;

    /**
     * Document id read from the launch intent and sent as document_id; it is null if the extra was
     * missing.
     */
    private String id = "";
    private String name = "";
    /**
     * 1-based page number sent with each request. Page 1 replaces the list and later pages append
     * to it.
     */
    private int page = 1;
    /**
     * 0 for the first load, 1 while pulling to refresh, 2 while loading more.
     */
    private int refreshState = 0;


    public static void launch(Context context, String id, String name) {
        Intent intent = new Intent(context, MaterialFileActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaterialFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        binding.titleBarView.setTitle("资料下载");
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        downloadDialog = new DialogDownload(this);

        materialParentAdapter = new MaterialFileAdapter(this, downloadDialog);
        binding.lvList.setAdapter(materialParentAdapter);
        // The first load shows a loading dialog, while refresh and load-more rely on the layout's
        // own indicators.
        httpGetLists(true);
        httpStatisticsPage("初中-资料集下面资料列表界面");
    }

    private void httpGetLists(boolean isShowLoading) {
        if (isShowLoading) showLoading("加载中..");
        RequestParams params = new RequestParams(Api.get_document_files);
        setParams(params, new String[]{"document_id", "page", "limit"},
                new String[]{id, String.valueOf(page), "20"});
        x.http().post(params, new XCallBack<MaterialFileModel>(this, params.getUri()) {
            // Each request gets its own callback object, so this flag reports only that request's
            // success.
            private boolean succeeded = false;


            @Override
            public void onRequestSuccess(MaterialFileModel materialFileModel) {
                super.onRequestSuccess(materialFileModel);
                succeeded = true;
                if (page == 1) {
                    materialParentAdapter.setNewData(materialFileModel.getLists());
                } else {
                    materialParentAdapter.addData(materialFileModel.getLists());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page. For example, a failure on page 3 sets page back to 2, and the next pull
                // requests 3 again.
                if (!succeeded && refreshState == 2 && page > 1) {
                    page--;
                }

                // The first load has refreshState 0, so it also takes the load-more branch.
                if (refreshState == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request because the callback reads both refreshState and page when the
        // request ends.
        refreshState = 2;
        page++;
        httpGetLists(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshState = 1;
        page = 1;
        httpGetLists(false);
    }
}
