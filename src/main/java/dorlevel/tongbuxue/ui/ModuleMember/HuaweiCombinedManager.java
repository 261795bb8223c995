/*
 * Buys a product through Huawei in-app purchase and then waits for the server to confirm it.
 * httpCreateHuaWeiOrder creates a server order with payment_code huawei_pay and stores its order
 * number. It then asks the Huawei IAP client for a purchase intent and opens the payment page on
 * the activity. startQueryOrder, called after payment or from obtainOwnedPurchases for owned
 * purchases in state 0, polls the server every 1.5 seconds until it reports success. On success
 * the timer is cancelled, the listener fires and the loading dialog closes. orderNo and timer are
 * shared by these steps, so polling only runs on an instance that has already created an order.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 华为组合支付流程以及实现类
 */
public class HuaweiCombinedManager {
    /**
     * The payment page's result comes back to the activity's onActivityResult under this request
     * code, not to this class.
     */
    public static final int PAY_INTENT = 3002;
    private Context context;
    private Activity activity;
    public OnHuaWeiPaySuccessListener onHuaWeiPaySuccessListener;// 华为支付回调事件

    /**
     * Set only when order creation succeeds and replaced on each new order; while null, the
     * payload says the order is unknown and startQueryOrder does nothing.
     */
    private String orderNo;// 订单号
    /**
     * At most one polling timer exists: startQueryOrder cancels any previous one before
     * scheduling, and a success response cancels it.
     */
    private Timer timer = null;//查询与huawei同步订单返回状态

    public interface OnHuaWeiPaySuccessListener {
        void success();
    }

    /**
     * The context is cast to Activity here and to BaseActivity elsewhere, so any other context
     * throws ClassCastException here or on first use.
     */
    public HuaweiCombinedManager(Context context, OnHuaWeiPaySuccessListener onHuaWeiPaySuccessListener) {
        this.context = context;
        this.activity = (Activity) context;
        this.onHuaWeiPaySuccessListener = onHuaWeiPaySuccessListener;
    }


    /**
     * 创建华为支付订单
     */
    public void httpCreateHuaWeiOrder(ProductsItemModel currentProducts) {
        ((BaseActivity) context).showLoading();
        RequestParams params = new RequestParams(Api.add_order);
        List<SubmitOrderParamsModel> orderParams = new ArrayList<>();
        // The order always holds one item with quantity "1", serialized as a one-element JSON
        // array for the products field.
        orderParams.add(new SubmitOrderParamsModel(currentProducts.getId(), "1"));
        ((BaseActivity) context).setParams(params, new String[]{"payment_code", "products"}, new String[]{"huawei_pay", new Gson().toJson(orderParams)});
        x.http().post(params, new XCallBack<OrderPayModel>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String s) {
                super.onSuccessDecrypt(s);
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(OrderPayModel bean) {
                super.onRequestSuccess(bean);
                // orderNo must be stored before the purchase intent is built, because the payload
                // and later polling both read it.
                orderNo = bean.getOrder_no();
                createPurchaseIntent(currentProducts.getHuawei_id());// 获取huawei支付id，根据此id调用huawei支付
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });

    }



    private void createPurchaseIntent(String id) {
        LogUtil.d("LogUtil", "启动华为支付:" + id);
        PurchaseIntentReq req = new PurchaseIntentReq();
        // 商品ID, priceType: 0：消耗型商品；1：非消耗型商品；2：订阅型商品
        //  注意:productId要与AppGallery Connect平台配置的商品ID一致
        req.setProductId(id);
        // Type 0 must match the type used in obtainOwnedPurchases, or the recovery query would not
        // return these purchases.
        req.setPriceType(0);
        String phone = SPUtils.getInstance().getString("phone");


        //透传参数，此参数会通过支付接口原样返回，其中包括:用户id、手机号码、订单号、版本号
        String payload = "用户id:-" +
                SPUtils.getInstance().getString("id") + "-" + phone + "-" +
                (TextUtils.isEmpty(orderNo) ? "未知订单号" : orderNo) + "-V" + AppUtils.getAppVersionName();


        // The payload joins fields with dashes; for example user id 42, phone 555, order A1 and
        // version 2.0 give "用户id:-42-555-A1-V2.0".
        req.setDeveloperPayload(payload);

        Iap.getIapClient(context).createPurchaseIntent(req).addOnSuccessListener(result -> {
            // 获取拉起支付页面intent
            Status status = result.getStatus();
            // Without a resolution no page is started and nothing is logged.
            if (status.hasResolution()) {
                try {
                    // 开发者拉起华为IAP支付页面
                    status.startResolutionForResult(activity, PAY_INTENT);
                } catch (IntentSender.SendIntentException exp) {
                    LogUtil.e("LogUtil", exp.getMessage(), "");
                }
            }
        }).addOnFailureListener(e -> {
            // Failures are only logged with the IAP status code; the user gets no message from
            // this path.
            if (e instanceof IapApiException) {
                IapApiException iapApiException = (IapApiException) e;
                Status status = iapApiException.getStatus();
                int returnCode = iapApiException.getStatusCode();
                LogUtil.e("LogUtil", "createPurchaseIntent failed: " + returnCode, "");
            } else {
                LogUtil.e("LogUtil", "其他外部错误createPurchaseIntent failed", "");
            }
        });
    }

    /**
     * 查询未发货商品，补单
     */
    public void obtainOwnedPurchases() {
        LogUtil.d("LogUtil", "进入补单流程");
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Iap.getIapClient(context).obtainOwnedPurchases(req).addOnSuccessListener(result -> {
            if (null != result && null != result.getInAppPurchaseDataList()) {
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    // Signatures are read by the same index as the purchase data, so the two lists
                    // are taken as parallel.
                    String inAppSignature = result.getInAppSignature().get(i);
                    LogUtil.d("LogUtil", LogUtil.character(inAppPurchaseData));
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                        // Each state-0 purchase calls startQueryOrder, which cancels the previous
                        // timer, so with several pending purchases only the last one keeps
                        // polling.
                        if (purchaseState == 0) {
                            LogUtil.d("LogUtil", "检查是否发货成功，发货成功则调用消耗接口");
                            startQueryOrder(inAppPurchaseDataBean);
                        }
                    } catch (JSONException e) {
                        // A malformed entry is logged and skipped; the loop goes on to the next
                        // one.
                        LogUtil.e("LogUtil", e.getMessage(), "");
                    }

                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException iapApiException = (IapApiException) e;
                Status status = iapApiException.getStatus();
                int returnCode = iapApiException.getStatusCode();
                LogUtil.d("LogUtil", "obtainOwnedPurchases failed: " + returnCode);
            } else {
                LogUtil.d("LogUtil", "obtainOwnedPurchases failed");
            }

        });
    }

    /**
     * 开始定时查询订单
     */
    public void startQueryOrder(InAppPurchaseData huaWeiPaySuccess) {
        // Without an order number neither the dialog nor the polling starts.
        if (!TextUtils.isEmpty(orderNo)) {
            ((BaseActivity) context).showLoading_BackPressedOrTouchOutsideNoDismiss("正在同步支付信息..");
            cancelTimer();
            timer = new Timer();
            // The first run is immediate (delay 0), then one every 1500 ms on the timer thread;
            // each run posts the request to the UI thread. Requests are not awaited, so a slow
            // response can overlap the next tick.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ((BaseActivity) context).runOnUiThread(() -> httpCheckOrder(huaWeiPaySuccess));
                }
            }, 0, 1500);
        }
    }

    /**
     * 定时器取消
     */
    private void cancelTimer() {
        // The null check makes repeated calls do nothing after the first.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 同步华为订单
     */
    private void httpCheckOrder(InAppPurchaseData bean) {
        // orderNo is read at each tick, while productId and purchaseToken come from the purchase
        // captured when polling started.
        RequestParams params = new RequestParams(Api.HUAWEI_PAY_SUCCESS);
        ((BaseActivity) context).setParams(params, new String[]{"order_no", "productId", "purchaseToken"}, new String[]{orderNo, bean.getProductId(), bean.getPurchaseToken()});
        x.http().post(params, new XCallBack<TBean>(context, params.getUri()) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(TBean tBean) {
                // A response that is not a success leaves the timer running, so the next tick
                // simply retries; only success stops polling.
                if (tBean.isSuccess()) {
                    cancelTimer();
                    if (onHuaWeiPaySuccessListener != null) {
                        onHuaWeiPaySuccessListener.success();
                    }
                    ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                // Errors do not stop the timer, so a failing server produces a toast on every
                // 1.5-second tick.
                CustomToast.show(msg);
            }
        });
    }
}
