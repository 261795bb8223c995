/*
 * Shows the goods available for opening a new group buy, lets the user pick one group rule, then
 * places an order and hands the returned payment info to either the Alipay SDK or WxUtil. onCreate
 * reads the pay type and product id from the launching intent, wires up the list and loads it, and
 * tapping the start button sends the order request. The selected rule id (pt_id) and the order
 * number from the server are kept in fields. That way either payment result path, the Handler for
 * Alipay or the EventBus subscriber, can pass them on to GroupWorkSuccessActivity.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityGroupWorkBinding;
import dorlevel.tongbuxue.event.WxPayEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleGroupWork.adapter.GroupGoodsAdapter;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.GroupWorkGoodsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*新拼团下单页面*/
public class GroupWorkActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupWorkBinding binding;

    /**
     * Not chosen on this screen: onCreate overwrites it with the "pay_type" extra, and it is later
     * sent as payment_code.
     */
    private String pay_type = ""; //支付方式
    private String products_id = ""; //商品id
    private GroupGoodsAdapter groupGoodsAdapter = null;
    /**
     * Starts empty and is set to the first item's id once the list loads, then to the id of
     * whichever row's select icon is tapped; it is sent as pintuan_id when ordering.
     */
    private String pt_id = ""; //拼团规则id
    /**
     * Filled from the order response before payment starts, so both success paths can pass it on.
     */
    private String order_no = ""; //订单号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvStartAFight.setOnClickListener(this);

        initBarWithView(binding.view);

        // Must be registered before a WxUtil payment can finish, or wxPayResult would miss the
        // event; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //接收数据
        Intent intent = this.getIntent();
        pay_type = intent.getStringExtra("pay_type");
        products_id = intent.getStringExtra("products_id");

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                GroupWorkActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });

        groupGoodsAdapter = new GroupGoodsAdapter();
        groupGoodsAdapter.addChildClickViewIds(R.id.img_select);
        // Only taps on the img_select child reach this, because that is the only id registered
        // above. The adapter's single selection and pt_id change together, so the highlighted row
        // is the one that gets ordered.
        groupGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            groupGoodsAdapter.selectIndex(position);
            pt_id = groupGoodsAdapter.getItem(position).getId();
        });
        binding.reGroupWork.setAdapter(groupGoodsAdapter);
        binding.reGroupWork.setLayoutManager(new LinearLayoutManager(context));
        binding.reGroupWork.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 15));

        httpUserGroupWorkGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts with no extra keys and replaces the adapter contents with the result. When at least
     * one item comes back, the first is preselected, so tapping start without touching the list
     * still sends a rule id; with an empty list pt_id stays "".
     */
    public void httpUserGroupWorkGoods() {
        RequestParams params = new RequestParams(Api.group_work_goods);

        setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<List<GroupWorkGoodsBean>>(GroupWorkActivity.this, params.getUri()) {
            @Override
            public void onRequestSuccess(List<GroupWorkGoodsBean> bean) {
                groupGoodsAdapter.setNewInstance(bean);
                if (bean.size() > 0) {
                    groupGoodsAdapter.selectIndex(0);
                    pt_id = groupGoodsAdapter.getItem(0).getId();
                }
            }

            @Override
            public void onRequestError(String s) {
                super.onRequestError(s);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_a_fight:
                httpOrderAdd();
                break;
        }
    }

    private void httpOrderAdd() {
        showLoading();
        RequestParams params = new RequestParams(Api.add_order);;

        List<SubmitOrderParamsModel> params02 = new ArrayList<>();
        SubmitOrderParamsModel submitOrderParamsModel = new SubmitOrderParamsModel(products_id, "1");
        params02.add(submitOrderParamsModel);


        // The keys and values arrays are matched by position. The products value is a
        // Gson-serialized JSON array holding one entry built from products_id with quantity "1".
        setParams(params, new String[]{"payment_code", "products", "pintuan_id"}, new
                String[]{pay_type, new Gson().toJson(params02), pt_id});
        x.http().post(params, new XCallBack<OrderPayModel>(GroupWorkActivity.this, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderPayModel orderPayModel) {
                super.onRequestSuccess(orderPayModel);
                order_no = orderPayModel.getOrder_no();

                // The branch follows the payment_code the server returns, not the local pay_type;
                // any other code starts no payment.
                if ("alipay_app".equals(orderPayModel.getPayment_code())) {
                    aliPayZ(orderPayModel.getPaymentInfo());
                }else if ("weixin_app".equals(orderPayModel.getPayment_code())){
                    WxUtil.startWxPay(context, orderPayModel.getPaymentInfo());
                }
            }

            @Override
            public void onRequestError(String error) {
                super.onRequestError(error);
                CustomToast.show(error);
            }
        });
    }

    /**
     * payV2 blocks until the user finishes in the SDK, so it runs on its own thread, and the
     * result map is handed to mHandler as message 1.
     */
    private void aliPayZ(String orderInfo) { // 订单信息
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity); // 构造PayTask 对象
            Map<String, String> result = alipay.payV2(orderInfo, true); // 调用支付接口，获取支付结果
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable); // 必须异步调用
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage can start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // On success, opens GroupWorkSuccessActivity with the OPEN_GROUP_TYPE
                        // source, the order number and the rule id. It then closes this screen so
                        // that Back does not return to a paid order.
                        Intent intent = new Intent(context, GroupWorkSuccessActivity.class);
                        intent.putExtra("source", C.IntentSource.OPEN_GROUP_TYPE);
                        intent.putExtra("order_no", order_no);
                        intent.putExtra("pt_id", pt_id);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomToast.show("支付失败！请重试");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayEvent payEvent) {
        // Delivered on the main thread by EventBus; it does the same forwarding as the Alipay
        // success branch, with the same extras.
        if (payEvent.isSuccess()) {
            Intent intent = new Intent(context, GroupWorkSuccessActivity.class);
            intent.putExtra("source", C.IntentSource.OPEN_GROUP_TYPE);
            intent.putExtra("order_no", order_no);
            intent.putExtra("pt_id", pt_id);
            startActivity(intent);
            finish();
        } else {
            CustomToast.show("支付失败");
        }
    }

}
