/*
 * Runs an Honor in-app payment from backend order to confirmed payment. httpCustomHonorCreateOrder
 * creates the order on the app server, keeps its order number and passes the server total to
 * createCustomProductOrderIntent, which asks the Honor IAP client for a pay-sheet intent and
 * starts it from the activity. When Honor reports error 10406, obtainOwnedPurchasesHonor checks
 * the signature of each owned purchase and consumes the valid ones. Each successful consume starts
 * a timer that polls the server for the stored order's status. The shared state is orderNo,
 * continueToken, timer and queryOrderCount, and the context must be a BaseActivity because most
 * steps cast it to one.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.ui.dialog.DialogHonorPayFailHintKf;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.utils.honor.RSAUtil;
import dorlevel.tongbuxue.utils.kf.CustomerServiceManager;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.Gson;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.framework.utils.JsonUtil;
import com.hihonor.iap.sdk.Iap;
import com.hihonor.iap.sdk.IapClient;
import com.hihonor.iap.sdk.bean.ConsumeReq;
import com.hihonor.iap.sdk.bean.ConsumeResult;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.bean.OwnedPurchasesReq;
import com.hihonor.iap.sdk.bean.OwnedPurchasesResult;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;
import com.hihonor.iap.sdk.bean.ProductOrderIntentWithPriceReq;
import com.hihonor.iap.sdk.bean.PurchaseProductInfo;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One instance serves one screen, because orderNo and the polling timer are kept per instance.
 */
public class HonorCombinedManager {
    private Context context;
    /**
     * The cast in the constructor throws ClassCastException unless the context is an Activity.
     */
    private Activity activity;
    public OnHonorPaySuccessListener onHonorPaySuccessListener;
    public OnCreateOrderSuccessListener onCreateOrderSuccessListener;
    private IapClient iapClient;


    /**
     * The Honor client is built once from the app id and cp id string resources, and every later
     * IAP call goes through it.
     */
    public HonorCombinedManager(Context context, OnHonorPaySuccessListener onHonorPaySuccessListener) {
        this.context = context;
        this.activity = (Activity) context;
        this.onHonorPaySuccessListener = onHonorPaySuccessListener;
        iapClient = Iap.getIapClient(context, context.getString(R.string.honor_app_id), context.getString(R.string.honor_cp_id));

    }

    /**
     * Set only when the server creates an order. startQueryOrder does nothing while it is still
     * null or empty.
     */
    private String orderNo;

    /**
     * The amount charged comes from the server's order total, not from the price argument.
     * couponCode is sent to the server as-is in the coupon_code field.
     */
    public void httpCustomHonorCreateOrder(final int honorProductType, final String productId, final String productName, final String price, final String type,
                                           final String developerMsg, final long promotionPrice, String couponCode) {
        ((BaseActivity) context).showLoading("加载中..");

        RequestParams params = new RequestParams(Api.add_order);
        List<SubmitOrderParamsModel> models = new ArrayList<>();
        // The products field is this one-element list, serialized with Gson.
        models.add(new SubmitOrderParamsModel(productId, "1"));
        ((BaseActivity) context).setParams(params, new String[]{"payment_code", "products", "type", "coupon_code"}, new String[]{"honor_pay", new Gson().toJson(models), type, couponCode});
        LogUtil.d("LogUtil", LogUtil.character(((BaseActivity) context).getHttpBodyParams(params)));
        x.http().post(params, new XCallBack<OrderPayModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderPayModel model) {
                // Fires as soon as the server order exists, before Honor is involved, so it does
                // not mean the payment went through.
                if (onCreateOrderSuccessListener != null) {
                    onCreateOrderSuccessListener.onCreateOrderSuccess();
                }
                orderNo = model.getOrder_no();
                LogUtil.d("LogUtil", LogUtil.character(model));
                // The Honor request takes a long amount, so the server total is passed through
                // yuanToFen before use.
                long honorPrice = ((BaseActivity) context).yuanToFen(model.getTotal());
                createCustomProductOrderIntent(honorProductType, productId, type, orderNo, honorPrice, productName, developerMsg, 0L);
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }

    public static final int REQUEST_CODE_PAY = 4000; //启动支付关键步骤requestCode值



    /**
     * Builds the Honor priced-order request from the server order and launches the returned pay
     * intent for REQUEST_CODE_PAY.
     */
    private void createCustomProductOrderIntent(final int honorProductType, final String productId, final String productType, final String orderNo, final long price, final String productName, final String developerMsg, final long promotionPrice) {

        LogUtil.d("LogUtil",
            "productId：" + productId + "\n" +
                "productType：" + productType + "\n" +
                "orderNo：" + orderNo + "\n" +
                "price：" + price + "\n" +
                "productName：" + productName + "\n" +
                "developerMsg：" + developerMsg + "\n" +
                "promotionPrice：" + promotionPrice);

        ProductOrderIntentWithPriceReq productOrder = new ProductOrderIntentWithPriceReq();
        // Only H_P_T_PERMANENT maps to 1. H_P_T_CONSUME and any other value map to 0.
        productOrder.setProductType(honorProductType == H_P_T_PERMANENT ? 1 : 0);
        // The Honor product id joins the product id and type with an underscore, so "vip" with
        // type "month" becomes "vip_month".
        productOrder.setProductId(productId.concat("_").concat(productType)); //此处productId请传入描述产品的id
        productOrder.setBizOrderNo(orderNo);
        productOrder.setCurrency("CNY");
        productOrder.setPrice(price);
        productOrder.setProductName(productName); //此处是用户自定义商品描述名称
        String phone = SpUtils.getMobile();
        // String.concat throws NullPointerException on a null argument, so the user id, mobile and
        // version name must all be non-null here.
        productOrder.setDeveloperPayload("用户id:".concat(SpUtils.getUserId()).concat("-").concat(phone).concat("-v").concat(App.getInstance().getAppVersionName()));
        productOrder.setNeedSandboxTest(0);//（0生产 1沙盒）
        LogUtil.d("LogUtil", "---------------------------------------【正式环境】-【正常支付】");
        iapClient.createProductOrderIntentWithPrice(productOrder).addOnSuccessListener(new com.hihonor.iap.sdk.tasks.OnSuccessListener<ProductOrderIntentResult>() {
            @Override
            public void onSuccess(ProductOrderIntentResult result) {
                Intent intent = result.getIntent();
                // If the result carries no intent, nothing is launched and the user gets no
                // message.
                if (intent != null) {
                    activity.startActivityForResult(intent, REQUEST_CODE_PAY);
                }
            }
        }).addOnFailureListener(new com.hihonor.iap.sdk.tasks.OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                final String errorInfo = "errorCode:" + e.errorCode + "\n" + "message:" + e.message;
                LogUtil.d("LogUtil", errorInfo);
                // The owned-purchase recovery runs, and the error toast is still shown afterwards.
                if (10406 == e.errorCode) {
                    obtainOwnedPurchasesHonor();
                }
                // The toast is posted to the UI thread, so it works whichever thread delivers the
                // failure.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.show(errorInfo);
                    }
                });
            }
        });
    }


    private void checkEnvReady(final String target) {
        iapClient.checkEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                LogUtil.d("LogUtil", "荣耀联运iap 可用");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                LogUtil.d("LogUtil", String.format("checkEnvReady %d %s", e.errorCode, e.message));
                CustomToast.show("荣耀联运支付不可用");
            }
        });
    }


    //永久商品
    public static final int H_P_T_PERMANENT = 1;

    //消耗型商品
    public static final int H_P_T_CONSUME = 2;

    /**
     * Starts empty so the first query asks for the first page. Each response overwrites it, so the
     * next call resumes from where the last one ended.
     */
    private String continueToken = "";

    /**
     * 查询用户的历史权益 ,
     * 收费：有支付到账单，并且没有消耗的道具
     * 免费：有领取订单  ，并且没有消耗的道具
     */
    public void obtainOwnedPurchasesHonor() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // Type 0 is the value createCustomProductOrderIntent sends for non-permanent products, so
        // only those are listed here.
        ownedPurchasesReq.setProductType(0);
        ownedPurchasesReq.setContinuationToken(continueToken);

        iapClient.obtainOwnedPurchases(ownedPurchasesReq).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult ownedPurchaseResp) {
                continueToken = ownedPurchaseResp.getContinueToken();
                List<String> sigList = ownedPurchaseResp.getSigList();
                List<String> purchaseList = ownedPurchaseResp.getPurchaseList();
                try {
                    // RSAUtil builds from this Base64 key the public key used to check each
                    // purchase signature.
                    PublicKey publicKey = RSAUtil.getPublicKey("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAlqN/9FoRe/QNuPQGpAm/3RdJ3HwBGPf7zEoJbizzbXjNId+lLBJvoi+nllHblE5nuK3KTxLD08ps2AOf8ipD83TcyUVgZ6GBTDJBHTiHaa1jUG/UB8DVORtWkRIsxaXdGsvCzSQKj2VhCzY2vfqt6eE9gK4YR4z+SVPOUPWdEwrCVcdTXXyQXgAUNgG3yi2f6bzavbM90GKauehTE6Dbx81ukvUQDwd/zjIYopBNX8TjG2hDRqbaBUWLOOPUShxfB/7L+zKuvhHbBufJYjp9mJP45iMnH0QfKyr2myFKWZaZTaOd3oPPxy3iVQiHlba9W6SUgro7N3VKG7wDJV/T/Mpyhoc7vcOLE0s5RDU8/yPvPyPO+fV7AozhskPo6fM1ojIes6JvKwpHqFV02f1qlTZnwM4uFy9h6CivozLnoI6nAbNySyDUbN68M2DQImFp2PBQE26XUuoYOUwcoAPOHmHCQWwKbbdiDsHpYC9ng0Nq498iBbul57yeLi9xx+/pAgMBAAE=");
                    LogUtil.d("LogUtil", " publicKey :" + publicKey);
                    // Purchases and signatures are matched by index. If sigList is shorter or
                    // either list is null, the exception goes to the catch below and the remaining
                    // entries are skipped.
                    for (int i = 0; i < purchaseList.size(); i++) {
                        String purchaseProductInfoStr = purchaseList.get(i);
                        //签名验证
                        boolean verify = RSAUtil.verify(purchaseProductInfoStr, publicKey, sigList.get(i));
                        LogUtil.d("LogUtil", " PurchaseProductInfoStr verify " + verify + "  , " + purchaseProductInfoStr);
                        // Only purchases whose signature checks out are consumed. Each one
                        // consumed starts its own status polling.
                        if (verify) {
                            LogUtil.e("LogUtil", "验证成功", "");
                            PurchaseProductInfo purchaseProductInfo = JsonUtil.parse(purchaseProductInfoStr, PurchaseProductInfo.class);

                            consumeProduct(purchaseProductInfo.getPurchaseToken()); //消耗道具
                        } else {
                            LogUtil.e("LogUtil", "验证失败", "");
                        }
                    }
                } catch (Exception e) {
                    // An exception here stops the loop, but consumes already requested for earlier
                    // entries are not undone.
                    e.printStackTrace();
                }
                LogUtil.d("LogUtil", ownedPurchaseResp.toString());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                LogUtil.e("LogUtil", String.format("createProductOrderIntent %d %s", e.errorCode, e.message), "");
            }
        });
    }

    /**
     * Created by startQueryOrder and released by cancelTimer.
     */
    private Timer timer = null;
    /**
     * Counts polling ticks, and the timeout dialog is shown when it reaches 5.
     */
    private int queryOrderCount = 0;

    /**
     * The first tick runs at once and the next ones follow every 1500 ms. The fifth tick, about 6
     * seconds in, still sends its request, then stops the timer and shows the fail dialog.
     */
    private void startQueryOrder(PurchaseProductInfo data) {
        if (!TextUtils.isEmpty(orderNo)) {
            ((BaseActivity) context).showLoading_BackPressedOrTouchOutsideNoDismiss("正在同步支付信息..");
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ((BaseActivity) context).runOnUiThread(() -> {
                        queryOrderCount++;
                        httpGetOrderState(orderNo);
                        if (queryOrderCount == 5) {
                            cancelTimer();
                            ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                            // Any button in the dialog opens the customer service list.
                            new DialogHonorPayFailHintKf(context, new DialogHonorPayFailHintKf.OnCallBackListener() {
                                @Override
                                public void onCallBack(int index) {
                                    CustomerServiceManager customerServiceManager = new CustomerServiceManager(context);
                                    customerServiceManager.httpKfList();
                                }
                            }).show();
                        }
                    });
                }
            }, 0L, 1500L);
        }
    }

    /**
     * Does nothing when no timer is running, so calling it from a response and from the timeout is
     * harmless. Setting timer to null lets a later startQueryOrder make a new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Asks the server for the status of the given order. The result either ends polling or lets
     * the timer keep going.
     */
    private void httpGetOrderState(String orderNo) {
        RequestParams params = new RequestParams(Api.order_status);
        ((BaseActivity) context).setParams(params, new String[]{"order_no"}, new String[]{orderNo});
        x.http().post(params, new XCallBack<OrderStateInfoModel>(context, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(OrderStateInfoModel model) {
                // Any status other than "2" leaves the timer running, so the next tick asks again.
                if ("2".equals(model.getOrder_status())) {
                    //已支付成功
                    cancelTimer();
                    if (onHonorPaySuccessListener != null) {
                        onHonorPaySuccessListener.success();
                    }
                    ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
                }
            }

            @Override
            public void onRequestError(String msg) {
                // A request error ends polling at once, while a status other than "2" does not.
                super.onRequestError(msg);
                cancelTimer();
                CustomToast.show(msg);
                ((BaseActivity) context).dismissLoading_BackPressedOrTouchOutsideNoDismiss();
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Consumes the purchase with the given token. On success it starts status polling, and on
     * error 10406 it queries owned purchases again.
     */
    public void consumeProduct(String purchaseToken) {
        ConsumeReq consumeReq = new ConsumeReq();
        consumeReq.setPurchaseToken(purchaseToken);
        iapClient.consumeProduct(consumeReq).addOnSuccessListener(new OnSuccessListener<ConsumeResult>() {
            @Override
            public void onSuccess(ConsumeResult consumeOwnedPurchaseResp) {
                LogUtil.d("LogUtil", "comsumeResp: " + consumeOwnedPurchaseResp.getConsumeData());
                // The consume data is parsed from JSON into a PurchaseProductInfo before polling
                // begins.
                PurchaseProductInfo data = JsonUtil.parse(consumeOwnedPurchaseResp.getConsumeData(), PurchaseProductInfo.class);
                startQueryOrder(data);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                LogUtil.d("LogUtil", e.getErrorCode() + ": " + e.getMessage());
                // Error 10406 leads back to the owned-purchase query, which resumes from the
                // stored continueToken.
                if (10406 == e.errorCode) {
                    obtainOwnedPurchasesHonor();
                }
            }

        });
    }


    /**
     * Called once the server reports status "2" for the polled order.
     */
    public interface OnHonorPaySuccessListener {
        void success();
    }

    /**
     * Called as soon as the server creates the order, before the Honor pay sheet opens.
     */
    public interface OnCreateOrderSuccessListener {
        void onCreateOrderSuccess();
    }

    /**
     * Optional, since the order flow checks for null before calling it.
     */
    public void setOnCreateOrderSuccessListener(OnCreateOrderSuccessListener onCreateOrderSuccessListener) {
        this.onCreateOrderSuccessListener = onCreateOrderSuccessListener;
    }
}
