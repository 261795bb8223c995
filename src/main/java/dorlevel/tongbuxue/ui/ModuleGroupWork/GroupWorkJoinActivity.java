/*
 * Shows the details of an existing group order, identified by the order number and group order id
 * from the intent, and lets the user join it by paying with a chosen method. onCreate defaults the
 * payment choice to "alipay_app" and starts the detail request. That response fills the labels,
 * decides whether the join button is enabled and stores the first product. The join tap places a
 * new order for that product against the same group order id and, as on the opening screen, routes
 * the payment info to the Alipay SDK or WxUtil. Both result paths forward to
 * GroupWorkSuccessActivity.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityGroupWorkJoinBinding;
import dorlevel.tongbuxue.event.WxPayEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.PtOrderDetails;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.weight.CustomToast;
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

/*立即参与拼团*/
public class GroupWorkJoinActivity extends BaseActivity implements TitleBarView.OnViewClick, View.OnClickListener {

    private ActivityGroupWorkJoinBinding binding;

    /**
     * Holds the incoming order number until the new order is placed, after which it is replaced by
     * the number the server returns for the joining order.
     */
    private String order_no = "";
    /**
     * Sent both to load the details and as order_pintuan_id when joining, and passed on as the
     * pt_order_id extra on success.
     */
    private String order_pt_id = "";
    private String payType = ""; //支付方式

    /**
     * Null until the details response arrives; the join click checks it so that no order is sent
     * before a product is known.
     */
    private PtOrderDetails.Product product = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupWorkJoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);

        binding.llPayAli.setOnClickListener(this);
        binding.llPayWx.setOnClickListener(this);
        binding.tvJoin.setOnClickListener(this);

        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(this);

        // Default choice; the two rows' selected states mirror payType and are switched together
        // in onClick.
        payType = "alipay_app";
        binding.llPayAli.setSelected(true);
        binding.llPayWx.setSelected(false);

        Intent intent = this.getIntent();
        order_no = intent.getStringExtra("order_no");
        order_pt_id = intent.getStringExtra("order_pt_id");

        httpPtJoin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onClick(View v) {
        // The two pay rows are mutually exclusive: each sets payType to the code later sent as
        // payment_code and flips both selected states.
        switch (v.getId()) {
            case R.id.ll_pay_ali:
                payType = "alipay_app";
                binding.llPayAli.setSelected(true);
                binding.llPayWx.setSelected(false);
                break;
            case R.id.ll_pay_wx:
                payType = "weixin_app";
                binding.llPayAli.setSelected(false);
                binding.llPayWx.setSelected(true);
                break;
            case R.id.tv_join: //参与拼团
                if (product != null) {
                    httpOrderAdd();
                }
                break;
        }
    }

    public void httpPtJoin() {
        showLoading();
        RequestParams params = new RequestParams(Api.pt_order_info);

        setParams(params, new String[]{"order_no", "order_pintuan_id"}, new String[]{order_no, order_pt_id});
        x.http().post(params, new XCallBack<PtOrderDetails>(GroupWorkJoinActivity.this, params.getUri()) {
            @Override
            public void onRequestSuccess(PtOrderDetails ptOrderDetails) {
                super.onRequestSuccess(ptOrderDetails);
                dismissLoading();
                // Only the first product of the response is kept and later ordered, and the same
                // element supplies the group type label below.
                product = ptOrderDetails.getProduct().get(0);

                binding.tvOrderNo.setText("订单编号" + (TextUtils.isEmpty(ptOrderDetails.getPintuan().getOrder_no()) ? "" : ptOrderDetails.getPintuan().getOrder_no()));

                // Status "1" and "3" leave the join button enabled, and "2" disables it with a
                // different label. Any other value only changes the state text, leaving the button
                // as it was.
                switch (ptOrderDetails.getPintuan().getStatus()) {
                    case "1": //拼团中
                        binding.tvOrderState.setText("拼团中");
                        binding.tvJoin.setText("立即参与拼团");
                        binding.tvJoin.setEnabled(true);
                        break;
                    case "2": //拼团完成
                        binding.tvOrderState.setText("拼团完成");
                        binding.tvJoin.setPressed(true);
                        binding.tvJoin.setText("拼团完成,无法参与");
                        binding.tvJoin.setEnabled(false);
                        break;
                    case "3": //拼团失败
                        binding.tvOrderState.setText("拼团失败");
                        binding.tvJoin.setText("立即参与拼团");
                        binding.tvJoin.setEnabled(true);
                        break;
                    default:
                        binding.tvOrderState.setText("未知的状态");
                        break;
                }

                binding.tvGroupType.setText(ptOrderDetails.getProduct().get(0).getName());
                binding.tvPtName.setText(ptOrderDetails.getPintuan().getPintuan_name());
                binding.tvDiscount.setText("拼团完成返现：¥"+ (TextUtils.isEmpty(ptOrderDetails.getPintuan().getDiscount()) ? "" : ptOrderDetails.getPintuan().getDiscount()));
                // The empty check on limit covers the whole concatenation, so an empty limit gives
                // an empty label; with limit "5" and pintuan_number "2" the text is "5人拼团 已有2人".
                binding.tvNumberOfPeople.setText(TextUtils.isEmpty(ptOrderDetails.getPintuan().getLimit()) ? "" : ptOrderDetails.getPintuan().getLimit() + "人拼团 已有" + (TextUtils.isEmpty(ptOrderDetails.getPintuan().getPintuan_number()) ? "" : ptOrderDetails.getPintuan().getPintuan_number()) + "人");

                // The end time is the start time plus v_time days. With v_time "3", overTimeMs is
                // 3 × 86,400,000 = 259,200,000, which is added to the parsed start stamp before
                // formatting.
                String startTimeStamp = TimeUtils.date2timeStamp02(ptOrderDetails.getPintuan().getStart_time());
                int vTimeDays = Integer.parseInt(ptOrderDetails.getPintuan().getV_time());
                // The 24L makes the product a long; for 30 days the result, 2,592,000,000, would
                // not fit in an int.
                long overTimeMs = vTimeDays * 24L * 60 * 60 * 1000; //拼团有效时长 单位 ms
                String endTime = TimeUtils.dateLong(Long.parseLong(startTimeStamp) + overTimeMs);
                binding.tvTime.setText("结束时间：" + (!TextUtils.isEmpty(endTime) ? endTime : ""));

            }

            @Override
            public void onRequestError(String s) {
                super.onRequestError(s);
            }
        });
    }

    /**
     * Unlike the opening screen, pintuan_id is fixed at "0" and the existing group order id goes
     * in order_pintuan_id. products holds one entry for the stored product with quantity "1".
     */
    private void httpOrderAdd() {
        showLoading();
        RequestParams params = new RequestParams(Api.add_order);

        List<SubmitOrderParamsModel> params02 = new ArrayList<>();
        SubmitOrderParamsModel submitOrderParamsModel = new SubmitOrderParamsModel(product.getProduct_id(), "1");
        params02.add(submitOrderParamsModel);


        setParams(params, new String[]{"payment_code", "products", "pintuan_id", "order_pintuan_id"}, new
                String[]{payType, new Gson().toJson(params02), "0", order_pt_id});
        x.http().post(params, new XCallBack<OrderPayModel>(GroupWorkJoinActivity.this, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderPayModel orderPayModel) {
                super.onRequestSuccess(orderPayModel);
                order_no = orderPayModel.getOrder_no();

                // Dispatch follows the payment_code in the response, so the route depends on the
                // server's value rather than on payType; an unknown code starts nothing.
                if ("alipay_app".equals(orderPayModel.getPayment_code())) {
                    aliPayZ(orderPayModel.getPaymentInfo());
                } else if ("weixin_app".equals(orderPayModel.getPayment_code())) {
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
     * Runs the blocking payV2 call off the main thread and posts the result map to mHandler as
     * message 1.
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
     * Bound to the main looper because it is created during construction on the main thread, so
     * the success branch can start an activity.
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
                        // On success, forwards with the JOIN_GROUP_TYPE source and puts the group
                        // order id under pt_order_id, a different key from the opening screen's
                        // pt_id, then finishes.
                        Intent intent = new Intent(context, GroupWorkSuccessActivity.class);
                        intent.putExtra("source", C.IntentSource.JOIN_GROUP_TYPE);
                        intent.putExtra("order_no", order_no);
                        intent.putExtra("pt_order_id", order_pt_id);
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
        // Same forwarding as the Alipay success branch, delivered on the main thread by EventBus;
        // registration happens in onCreate and ends in onDestroy.
        if (payEvent.isSuccess()) {
            Intent intent = new Intent(context, GroupWorkSuccessActivity.class);
            intent.putExtra("source", C.IntentSource.JOIN_GROUP_TYPE);
            intent.putExtra("order_no", order_no);
            intent.putExtra("pt_order_id", order_pt_id);
            startActivity(intent);
            finish();
        } else {
            CustomToast.show("支付失败");
        }
    }

}
