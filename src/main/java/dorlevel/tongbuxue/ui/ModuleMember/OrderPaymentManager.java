/*
 * Creates an order on the server, hands the returned payment info to Alipay or WeChat Pay, and
 * after a successful client-side result polls the order status every two seconds until the server
 * reports it paid, then tells a listener. WeChat results arrive through the listener registered in
 * the constructor, Alipay results through an RxJava stream, and both lead to startQueryOrder,
 * which needs orderNo from an earlier httpCreateOrder. onDestroy must be called to unregister the
 * WeChat listener and stop polling. The context must be a BaseActivity, and an Activity for
 * Alipay, since it is cast throughout.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.wxapi.WxPayUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderPaymentManager implements WxPayCallBack.OnWxPayCallBackListener {
    /**
     * Cast to BaseActivity for loading dialogs, request params, gson and runOnUiThread, so any
     * other Context type throws ClassCastException.
     */
    private Context context;
    /**
     * Set from the create-order response; while null or empty, startQueryOrder does nothing.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Registration happens here, so each instance should be paired with an onDestroy call.
     */
    public OrderPaymentManager(Context context) {
        this.context = context;
        // 注册微信支付结果回调
        WxPayCallBack.registerOnWxPayCallBackListener(this);
    }

    /**
     * 创建订单
     *
     * @param product_id
     * @param way_type
     * @param type
     */
    public void httpCreateOrder(String product_id, String way_type, String type) {
        ((BaseActivity) context).showLoading("加载中..");
        RequestParams params = new RequestParams(Api.add_order);
        List<SubmitOrderParamsModel> rows = new ArrayList<>();
        // The products parameter is a JSON array holding this one entry, built from product_id and
        // "1".
        rows.add(new SubmitOrderParamsModel(product_id, "1"));
        ((BaseActivity) context).setParams(params, new String[]{"payment_code", "products", "type"}, new String[]{way_type, ((BaseActivity) context).gson().toJson(rows), type});
        x.http().post(params, new XCallBack<OrderPayModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderPayModel result) {
                super.onRequestSuccess(result);
                // Stored before payment starts so the later status poll knows which order to ask
                // about; a payment code other than "alipay_app" or "weixin_app" starts no payment.
                orderNo = result.getOrder_no();
                if ("alipay_app".equals(result.getPayment_code())) {
                    // 阿里支付
                    aliPayZ(result.getPaymentInfo());
                } else if ("weixin_app".equals(result.getPayment_code())) {
                    // 微信支付
                    WxPayUtils.startWxPay(result.getPaymentInfo());
                }
            }

            @Override
            public void onRequestError(String result) {
                super.onRequestError(result);
                CustomToast.show(result);
            }
        });
    }

    // 阿里支付
    private void aliPayZ(String paymentInfo) {
        LogUtil.d("LogUtil", "支付检测：aliPayZ");
        // payV2 blocks until the Alipay flow returns, so it runs on the io scheduler and its
        // result map is handled on the main thread.
        Observable.create(emitter -> {
                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(paymentInfo, true);
                    emitter.onNext(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        Map<String, String> result_ = (Map) result;
                        PayResult payResult = new PayResult(result_);
                        // Only result status "9000" starts polling; every other status shows the
                        // unpaid toast and the order is not queried.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            startQueryOrder();
                        } else {
                            CustomToast.show("未支付!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 微信支付
    @Override
    public void onWxPayCallBack(boolean isSucceed) {
        // The boolean comes from the WeChat callback dispatcher; a failure shows the same unpaid
        // toast as Alipay.
        if (isSucceed) {
            startQueryOrder();
        } else {
            CustomToast.show("未支付!");
        }
    }

    public void onDestroy() {
        // 取消注册微信
        WxPayCallBack.unRegisterOnWxPayCallBackListener();
        // stop polling an order the closed page waits for
        cancelTimer();
    }

    // 开始查询订单
    private void startQueryOrder() {
        // Without an order number there is nothing to poll, so no loading dialog or timer is
        // started.
        if (!TextUtils.isEmpty(orderNo)) {
            ((BaseActivity) context).showLoading("正在同步支付信息..");
            // Delay 0 and period 2000 mean the first query fires at once, then at 2 s, 4 s and so
            // on; each tick hops to the UI thread before sending the request.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ((BaseActivity) context).runOnUiThread(() -> {
                        // 请求查询订单是否支付成功
                        httpGetOrderState(orderNo);
                    });
                }
            }, 0, 2000);
        }
    }

    /**
     * Non-null only while polling; cancelTimer resets it so a second cancel is harmless.
     */
    private Timer timer = null;

    // 取消定时器
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Only status "2" ends polling; any other status leaves the timer running, so queries repeat
     * until payment is confirmed or onDestroy is called.
     */
    private void httpGetOrderState(String order_no) {
        RequestParams params = new RequestParams(Api.order_status);
        ((BaseActivity) context).setParams(params, new String[]{"order_no"}, new String[]{order_no});
        x.http().post(params, new XCallBack<OrderStateInfoModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderStateInfoModel result) {
                // 2=已支付
                if ("2".equals(result.getOrder_status())) {
                    // The timer is cancelled before the listener runs, so no further queries are
                    // scheduled after success.
                    cancelTimer();
                    ((BaseActivity) context).dismissLoading();
                    // 支付成功
                    if (onCallBackListener != null)
                        onCallBackListener.orderSuccess();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * May stay null, in which case a confirmed payment only dismisses the loading dialog.
     */
    public OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    // 接口中回调
    public interface OnCallBackListener {
        void orderSuccess();
    }
}
