/*
 * Shows the user's orders in a paged list filtered by status tabs, and lets the user turn off
 * automatic renewal from an order row. The status code comes in as an intent extra and selects a
 * tab in onCreate. httpOrderList then posts the page, a fixed limit of 100, the status and type 0,
 * and fills OrderAdapter with the result. Tab clicks and pull-to-refresh reset page to 1, while
 * load-more increments it. The fields page, refreshState and orderState are shared state that
 * httpOrderList reads both when it builds the request and when the response arrives.
 */
package dorlevel.tongbuxue.ui.ModuleOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityUcOrderBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.AutoRenewalManager;
import dorlevel.tongbuxue.ui.ModuleOrder.adapter.OrderAdapter;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderModel;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.SignAContractResultBean;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的订单页面
 */
public class UcOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * orderState must not be null, because onCreate switches on it. Only "0", "1", "2", "3" and
     * "5" highlight a tab. Any other code is still sent as the filter, but no tab is marked.
     */
    public static void launch(Context context, String orderState) {
        Intent intent = new Intent(context, UcOrderActivity.class);
        intent.putExtra("orderState", orderState);
        context.startActivity(intent);
    }

    /**
     * Opens on the all-orders tab, code "0".
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UcOrderActivity.class);
        intent.putExtra("orderState", "0");
        context.startActivity(intent);
    }

    private OrderAdapter orderAdapter;
    private ActivityUcOrderBinding binding;

    /**
     * One-based page number sent to the server. It is reset to 1 by a refresh or a tab change and
     * incremented by onLoadMore.
     */
    private int page = 1;
    /**
     * 刷新状态 1 下拉刷新 2 上拉加载
     */
    private int refreshState = 1;

    /**
     * 0 默认 所有 1待付款 2 已完成 3已取消 5 已退款
     */
    private String orderState = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUcOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        binding.tvOsAll.setOnClickListener(this);
        binding.tvOsUnpaid.setOnClickListener(this);
        binding.tvOsComplete.setOnClickListener(this);
        binding.tvOsRefunded.setOnClickListener(this);
        binding.tvOsCancel.setOnClickListener(this);

        binding.titleBarView.setTitle("交易订单");
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // Created here so the adapter's auto-deduction callback, registered next, can use it.
        autoRenewalManager = new AutoRenewalManager(this);

        orderAdapter = new OrderAdapter(this);
        orderAdapter.setOnCallBackAutoDeductionListener(new OrderAdapter.OnCallBackAutoDeductionListener() {
            @Override
            public void autoDeduction() {
                //关闭自动续费
                showLoading();
                // Two-step flow: first ask whether a renewal contract is signed, and only if it
                // is, request termination. Every branch below dismisses the loading shown above.
                autoRenewalManager.httpIsSignAContract(new OnCallBack<SignAContractResultBean>() {
                    @Override
                    public void onSuccess(SignAContractResultBean bean) {
                        if (bean.isSignSuccess()) {
                            autoRenewalManager.httpTerminationOfContract(new OnCallBack<SignAContractResultBean>() {
                                @Override
                                public void onSuccess(SignAContractResultBean resultBean) {
                                    if (resultBean.isUnSignSuccess()) {
                                        // The dialog appears only when unsigning succeeds, and its
                                        // right button closes this page. If isUnSignSuccess is
                                        // false, the loading is dismissed without any message.
                                        new DialogHint(context, false, false, DialogHint.INDEXES_AUTO_PAY_UN_SIGN_SUCCESS, (it) -> {
                                            if (it == DialogHint.ACTION_BTN_RIGHT) {
                                                finish();
                                            }
                                        }).show();
                                    }
                                    dismissLoading();
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    CustomToast.show(msg);
                                    dismissLoading();
                                }
                            });
                        } else {
                            CustomToast.show("您未开通自动续费类型的会员/或已解除");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        CustomToast.show(msg);
                        dismissLoading();
                    }
                });
            }
        });
        binding.lvOrder.setAdapter(orderAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts disabled, so only pull-to-refresh is active at first. The footer is
        // installed for when load-more is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Replaces the "0" default with the extra, which both launch methods set.
        orderState = getIntent().getStringExtra("orderState");

        // Maps the status code to its tab. For example, "5" selects the refunded tab. Code "4" and
        // unknown codes select none, but httpOrderList still runs with them.
        switch (orderState) {
            case "0":
                uiTab(binding.tvOsAll);
                break;
            case "1":
                uiTab(binding.tvOsUnpaid);
                break;
            case "2":
                uiTab(binding.tvOsComplete);
                break;
            case "3":
                uiTab(binding.tvOsCancel);
                break;
            case "5":
                uiTab(binding.tvOsRefunded);
                break;
            default:
                break;
        }
        httpOrderList();
    }

    /**
     * 切换选中的标签
     */
    private void uiTab(TextView textView) {
        // Clears all five tabs before selecting one, so exactly one tab shows as selected.
        binding.tvOsAll.setSelected(false);
        binding.tvOsUnpaid.setSelected(false);
        binding.tvOsComplete.setSelected(false);
        binding.tvOsRefunded.setSelected(false);
        binding.tvOsCancel.setSelected(false);

        textView.setSelected(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // refreshState tells onFinished which indicator to stop.
        refreshState = 1;
        page = 1;
        httpOrderList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshState = 2;
        page++;
        httpOrderList();
    }

    private void httpOrderList() {
        showLoading("加载中..");
        RequestParams params = new RequestParams(Api.HTTP_ORDER_LIST);
        // Values pair up by index with the keys. For example, page 2 on the unpaid tab sends
        // page=2, limit=100, order_status=1, type=0.
        setParams(params, new String[]{"page", "limit", "order_status", "type"},
                new String[]{String.valueOf(page), "100", orderState, "0"});
        x.http().post(params, new XCallBack<OrderModel>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultJson) {
                LogUtil.d("LogUtil", LogUtil.character(resultJson));
            }

            @Override
            public void onRequestSuccess(OrderModel resultData) {
                super.onRequestSuccess(resultData);
                // The first page replaces the list and toggles the empty label. Later pages are
                // appended instead.
                if (page == 1) {
                    orderAdapter.setNewData(resultData.getLists());
                    if (resultData.getLists().isEmpty()) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    orderAdapter.addData(resultData.getLists());
                    // A later page with fewer than 10 items, for example 7, is treated as the last
                    // page, so load-more is switched off.
                    if (resultData.getLists().size() < 10) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the indicator for the last gesture recorded in refreshState. Tab clicks do
                // not change refreshState, so they finish whichever indicator the previous gesture
                // set.
                if (refreshState == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab selects itself, resets page to 1, stores its status code and reloads.
        // refreshState is left unchanged.
        switch (v.getId()) {
            case R.id.tvOsAll:
                uiTab(binding.tvOsAll);
                page = 1;
                orderState = "0";
                showLoading();
                httpOrderList();
                break;
            case R.id.tvOsUnpaid:
                uiTab(binding.tvOsUnpaid);
                page = 1;
                orderState = "1";
                showLoading();
                httpOrderList();
                break;
            case R.id.tvOsComplete:
                uiTab(binding.tvOsComplete);
                page = 1;
                orderState = "2";
                showLoading();
                httpOrderList();
                break;
            case R.id.tvOsCancel:
                uiTab(binding.tvOsCancel);
                page = 1;
                orderState = "3";
                showLoading();
                httpOrderList();
                break;
            case R.id.tvOsRefunded:
                uiTab(binding.tvOsRefunded);
                page = 1;
                orderState = "5";
                showLoading();
                httpOrderList();
                break;
        }
    }

    /**
     * Assigned in onCreate and used only by the adapter's auto-deduction callback.
     */
    private AutoRenewalManager autoRenewalManager;
}
