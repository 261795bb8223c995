/*
 * Loads the user's group orders in a single request and shows them in a list, or shows a no-data
 * label when none come back.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityGroupWorkMineBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleGroupWork.adapter.OrderListAdapter;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.OrderBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import org.xutils.http.RequestParams;
import org.xutils.x;

/*我的拼团订单*/
public class GroupWorkOrderActivity extends BaseActivity {
    private ActivityGroupWorkMineBinding binding;

    /**
     * page and limit are never changed in this class, so only the first page of up to ten orders
     * is requested.
     */
    private int page = 1;
    private int limit = 10;
    private OrderListAdapter orderListAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupWorkMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initBarWithView(binding.view);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                GroupWorkOrderActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // The adapter starts empty and is filled only by a successful response that has at least
        // one order.
        orderListAdapter = new OrderListAdapter();

        binding.reMineGroupWork.setAdapter(orderListAdapter);
        binding.reMineGroupWork.setLayoutManager(new LinearLayoutManager(context));
        binding.reMineGroupWork.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 15));

        httpMyGroupWork();
    }

    private void httpMyGroupWork() {
        RequestParams params = new RequestParams(Api.my_group_work);

        // Sends status "0" with the page and limit converted to strings, here "1" and "10",
        // matched to the keys by position.
        setParams(params, new String[]{"status", "page", "limit"},
                new String[]{"0", String.valueOf(page), String.valueOf(limit)});
        x.http().post(params, new XCallBack<OrderBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderBean orderBean) {
                super.onRequestSuccess(orderBean);
                // An empty list shows tvNoData and leaves the adapter untouched; a non-empty one
                // hides the label and replaces the adapter's data.
                if (orderBean.getLists().size() > 0) {
                    binding.tvNoData.setVisibility(View.GONE);
                    orderListAdapter.setNewInstance(orderBean.getLists());
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
