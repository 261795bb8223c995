/*
 * Lets the user pick a membership product and pay for it through Alipay, the weixin_app channel or
 * Huawei in-app purchase. Afterwards it either opens a result screen or refreshes the stored VIP
 * info. onCreate picks a default payment code from the device type. httpProducts fills the list
 * and preselects the first item. The pay button calls httpOrderAdd, and the server's reply decides
 * which payment SDK to launch. Alipay results return through ZfbHandle, weixin_app results through
 * a WxPayEvent, and Huawei results through onActivityResult, which reports to the server via
 * httpCheckOrder and then httpGetUserInfo. All paths share the selection and order fields.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.event.UserVipEvent;
import dorlevel.tongbuxue.event.WxPayEvent;
import dorlevel.tongbuxue.http.XSuperCallBack;
import dorlevel.tongbuxue.ui.ModuleGroupWork.GroupWorkActivity;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.VipProductsAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.ProductsModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 开通VIP
 */
@ContentView(R.layout.activity_open_vip)
public class OpenVipActivity extends BaseActivity implements TitleBarView.OnViewClick{

    /**
     * Product currently selected. It is set by httpProducts to the first item and by item taps. It
     * is read when ordering, when opening group work and when launching a Huawei purchase. It
     * stays null until the product list has arrived.
     */
    private ProductsModel.ProductsItemModel productsItemModel;
    @ViewInject(R.id.title_bar_view)
    private TitleBarView title_bar_view;
    @ViewInject(R.id.view)
    private View view;
    @ViewInject(R.id.re_book)
    private RecyclerView re_book;
    @ViewInject(R.id.tv_pay_zfb)
    private TextView tv_pay_zfb;
    @ViewInject(R.id.tv_pay_wx)
    private TextView tv_pay_wx;
    @ViewInject(R.id.tv_pay_now)
    private TextView tv_pay_now;
    @ViewInject(R.id.tv_group_work)
    private TextView tv_group_work;
    @ViewInject(R.id.tvSelectPayTypeTxt)
    private TextView tvSelectPayTypeTxt;
    @ViewInject(R.id.tvActivityDesc)
    private TextView tvActivityDesc;
    private VipProductsAdapter vipProductsAdapter = null;
    /**
     * Payment code sent to the server as payment_code. It holds "huawei_pay", "alipay_app" or
     * "weixin_app", and the button label switches on the same values.
     */
    private String payType = "";
    /**
     * Display price of the selected product. It is only used to build the pay button label.
     */
    private String price = "";
    /**
     * Order number from the add-order reply. It is forwarded to PayCallBackActivity and sent with
     * every Huawei purchase report.
     */
    private String order_no = "";
    /**
     * Member class of the selected product. It decides whether the weixin_app button is shown and
     * is forwarded to PayCallBackActivity.
     */
    private String memberClass = "";

    /**
     * Receives the Alipay result that the worker thread in aliPay posts. It is created in onCreate
     * on the main thread, so results are handled there.
     */
    private ZfbHandle zfbHandle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the annotated views before any of them is used below.
        x.view().inject(this);
        initBarWithView(view);
        // Registration lets wxPayResult receive payment events. onDestroy undoes it.
        EventBus.getDefault().register(this);
        zfbHandle = new ZfbHandle(OpenVipActivity.this);
        title_bar_view.setOnViewClick(this);
        // Huawei devices default to huawei_pay. Others default to Alipay, which matches tv_pay_zfb
        // being marked selected just below.
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()){
            payType = "huawei_pay";
        } else {
            payType = "alipay_app";
        }
        tv_pay_zfb.setSelected(true);
        tv_pay_wx.setSelected(false);
        vipProductsAdapter = new VipProductsAdapter();
        // On a tap, this updates the selected item, price, product and member class, then relabels
        // the pay button for the current channel. For example, a product priced "30" with Alipay
        // chosen gives "支付宝:¥30".
        vipProductsAdapter.setOnItemClickListener((adapter, view, i) -> {
            vipProductsAdapter.selectIndex(i);
            price = vipProductsAdapter.getItem(i).getPrice();
            productsItemModel = vipProductsAdapter.getItem(i);
            memberClass = vipProductsAdapter.getItem(i).getMember_class();
            // Only non-Huawei devices toggle the weixin_app button. Member class "3" hides it and
            // any other class shows it. On Huawei devices it stays hidden by the block below.
            if (!MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()){
                if("3".equals(memberClass)){
                    tv_pay_wx.setVisibility(View.GONE);
                }else {
                    tv_pay_wx.setVisibility(View.VISIBLE);
                }
            }
            switch (payType) {
                case "huawei_pay":
                    tv_pay_now.setText("华为收银台:¥" + price);
                    break;
                case "alipay_app":
                    tv_pay_now.setText("支付宝:¥" + price);
                    break;
                case "weixin_app":
                    tv_pay_now.setText("微信:¥" + price);
                    break;
            }
        });
        re_book.setAdapter(vipProductsAdapter);
        re_book.setLayoutManager(new LinearLayoutManager(context));
        re_book.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10));
        // The group work entry is hidden, although its click case stays bound in onClickView.
        tv_group_work.setVisibility(View.GONE);

        // Huawei devices get no choice of channel, so the header and both channel buttons are
        // hidden.
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
            tvSelectPayTypeTxt.setVisibility(View.GONE);
            tv_pay_zfb.setVisibility(View.GONE);
            tv_pay_wx.setVisibility(View.GONE);
        } else {
            tvSelectPayTypeTxt.setVisibility(View.VISIBLE);
            tv_pay_zfb.setVisibility(View.VISIBLE);
            tv_pay_wx.setVisibility(View.VISIBLE);
        }
        // The fetch runs last, so the adapter and its listener exist when the reply arrives.
        httpProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Passing null removes every queued callback and message, including an Alipay result still
        // waiting in the handler.
        zfbHandle.removeCallbacksAndMessages(null);
        super.finish();
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * xUtils binds these four view ids to this handler.
     */
    @Event({R.id.tv_pay_zfb, R.id.tv_pay_wx, R.id.tv_pay_now, R.id.tv_group_work})
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_group_work:
                Intent intent = new Intent(context, GroupWorkActivity.class);
                intent.putExtra("pay_type", payType);
                // Needs a selected product, because productsItemModel is read directly.
                intent.putExtra("products_id", productsItemModel.getId());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_pay_now:
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    // Payment is forced back to huawei_pay on Huawei devices before each order,
                    // whatever payType held.
                    payType = "huawei_pay";
                }
                // The order uses the current payType, and the reply drives the payment launch in
                // httpOrderAdd.
                httpOrderAdd(productsItemModel.getId());
                break;
            case R.id.tv_pay_wx:
                // Choosing weixin_app changes only the channel, the selection state and the label.
                // The price stays as selected.
                payType = "weixin_app";
                tv_pay_zfb.setSelected(false);
                tv_pay_wx.setSelected(true);
                tv_pay_now.setText("微信:¥" + price);
                break;
            case R.id.tv_pay_zfb:
                // Same as the weixin_app case, but for Alipay.
                payType = "alipay_app";
                tv_pay_zfb.setSelected(true);
                tv_pay_wx.setSelected(false);
                tv_pay_now.setText("支付宝:¥" + price);
                break;
        }
    }

    /**
     * 会员产品列表
     */
    public void httpProducts() {
        // Loading is shown before the request and closed by the callback side.
        showLoading();
        RequestParams params = new RequestParams(Api.products);
        String[] paramsNameArr = {"type", "page", "limit", "member_class"};
        // Values pair with the names by index, so this asks for page "1" with limit "20", type "1"
        // and member_class "0".
        String[] paramsObjectArr = {"1", "1", "20", "0"};
        setParams(params, paramsNameArr, paramsObjectArr);
        LogUtil.d("LogUtil", LogUtil.character(getHttpBodyParams(params)));
        x.http().post(params, new XSuperCallBack<ProductsModel>(this, new TypeToken<BaseResponse<ProductsModel>>() {
            }) {
                @Override
                public void onRequestSuccess(ProductsModel productsModel) {
                    super.onRequestSuccess(productsModel);
                    LogUtil.d("LogUtil", LogUtil.character(productsModel));
                    if (tvActivityDesc != null) {
                        // The activity description shows only when both the active name and the
                        // description are non-empty. Only the description text is displayed.
                        if (!TextUtils.isEmpty(productsModel.getActive_name()) && !TextUtils.isEmpty(productsModel.getActive_desc())){
                            tvActivityDesc.setVisibility(View.VISIBLE);
                            tvActivityDesc.setText(productsModel.getActive_desc());
                        }else {
                            tvActivityDesc.setVisibility(View.GONE);
                        }
                    } else {
                        tvActivityDesc.setVisibility(View.GONE);
                    }
                    // On Huawei devices, only products with a non-empty Huawei id are kept,
                    // because createPurchaseIntent buys by that id. For example, three products of
                    // which one has a Huawei id leave a list of one.
                    if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                        List list = new ArrayList();
                        for (int i = 0; i < productsModel.getLists().size(); i++) {
                            if (!TextUtils.isEmpty(productsModel.getLists().get(i).getHuawei_id())) {
                                list.add(productsModel.getLists().get(i));
                            }
                        }
                        vipProductsAdapter.setNewInstance(list);
                    } else {
                        vipProductsAdapter.setNewInstance(productsModel.getLists());
                    }
                    // Preselecting index 0 sets the selected product and member class, so the pay
                    // button works without a tap.
                    vipProductsAdapter.selectIndex(0);
                    productsItemModel = vipProductsAdapter.getItem(0);
                    memberClass = productsItemModel.getMember_class();
                    price = productsModel.getLists().get(0).getPrice();
                    if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                        // The label reflects the device's channel. Non-Huawei devices start on
                        // Alipay, matching the default payType.
                        tv_pay_now.setText("华为收银台:¥" + price);
                    } else {
                        tv_pay_now.setText("支付宝支付:¥" + price);
                        // Applies the same member class "3" rule as the item tap handler, for the
                        // preselected item.
                        if("3".equals(productsItemModel.getMember_class())){
                            tv_pay_wx.setVisibility(View.GONE);
                        }else {
                            tv_pay_wx.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onRequestError(String s) {
                    super.onRequestError(s);
                    // Server or network errors are only shown as a toast.
                    CustomToast.show(s);
                }
            }
        );
    }

    private void aliPay(String aliPayInfo) {
        // 必须异步调用
        Thread payThread = new Thread(() -> {
            // 开始支付
            PayTask alipay = new PayTask(OpenVipActivity.this);
            Map<String, String> result = alipay.payV2(aliPayInfo, true);
            // The result map travels in a message with what 101, the only code ZfbHandle acts on,
            // so the result is handled on the main thread.
            Message msg = new Message();
            msg.what = 101;
            msg.obj = result;
            zfbHandle.sendMessage(msg);
        });
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayEvent wxPayEvent) {
        if (wxPayEvent.isSuccess()) {
            Intent intent = new Intent(OpenVipActivity.this, PayCallBackActivity.class);
            intent.putExtra("orderId", order_no);
            intent.putExtra("memberClass", memberClass);
            startActivity(intent);
            finish();
        } else {
            CustomToast.show("支付失败");
        }
    }

    /**
     * 提交订单
     *
     * @param products_id 商品ID
     */
    private void httpOrderAdd(String products_id) {
        showLoading();
        RequestParams params = new RequestParams(Api.add_order);
        // The products parameter is a Gson JSON array holding one SubmitOrderParamsModel built
        // from the product id and "1".
        List<SubmitOrderParamsModel> submitOrderProductsModelList = new ArrayList<>();
        submitOrderProductsModelList.add(new SubmitOrderParamsModel(products_id, "1"));
        String[] paramsNameArr = {"payment_code", "products"};
        String[] paramsObjectArr = {payType, new Gson().toJson(submitOrderProductsModelList)};
        setParams(params, paramsNameArr, paramsObjectArr);
        x.http().post(params, new XSuperCallBack<OrderPayModel>(this, new TypeToken<BaseResponse<OrderPayModel>>() {
            }) {
                @Override
                public void onSuccess(String data) {
                    // Logs the raw response body before it is parsed.
                    super.onSuccess(data);
                    LogUtil.d("LogUtil", LogUtil.character(data));
                }

                @Override
                public void onRequestSuccess(OrderPayModel orderPayModel) {
                    super.onRequestSuccess(orderPayModel);
                    // The order number is stored before any payment starts, so the later callbacks
                    // can forward or report it.
                    order_no = orderPayModel.getOrder_no();
                    // On Huawei devices the returned payment code is ignored and the selected
                    // product's Huawei id is bought. Elsewhere the returned code picks Alipay or
                    // weixin_app with the returned paymentInfo. Any other code launches nothing.
                    if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                        createPurchaseIntent(productsItemModel.getHuawei_id());
                    } else if ("alipay_app".equals(orderPayModel.getPayment_code())) {
                        aliPay(orderPayModel.getPaymentInfo());
                    } else if ("weixin_app".equals(orderPayModel.getPayment_code())) {
                        WxUtil.startWxPay(context, orderPayModel.getPaymentInfo());
                    }
                }

                @Override
                public void onRequestError(String s) {
                    super.onRequestError(s);
                    CustomToast.show(s);
                }
            }
        );
    }

    /**
     * 拉起华为支付
     */
    private void createPurchaseIntent(String huawei_id) {
        LogUtil.d("LogUtil", "启动华为支付:" + huawei_id);
        PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
        // The request names the product by its Huawei id, with price type 0.
        purchaseIntentReq.setProductId(huawei_id);
        purchaseIntentReq.setPriceType(0);
        purchaseIntentReq.setDeveloperPayload("test");
        // On success, the checkout UI opens only when the status has a resolution. The UI is
        // launched with request code PAY_INTENT, so its outcome arrives in onActivityResult.
        Iap.getIapClient(activity).createPurchaseIntent(purchaseIntentReq).addOnSuccessListener(purchaseIntentResult -> {
            // 拉起华为IAP支付界面
            Status status = purchaseIntentResult.getStatus();
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(activity, PAY_INTENT);
                } catch (IntentSender.SendIntentException exp) {
                    LogUtil.e("LogUtil", exp.getMessage(), "");
                }
            }
        }).addOnFailureListener(e -> {
            // Failures are only logged, with the status code when the error is an IapApiException.
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                LogUtil.e("LogUtil", "createPurchaseIntent failed: " + returnCode, "");
            } else {
                LogUtil.e("LogUtil", "其他外部错误createPurchaseIntent failed", "");
            }
        });
    }


    private final int IS_ENV_READY = 6666;
    /**
     * Request code that links the Huawei checkout launch to onActivityResult.
     */
    private final int PAY_INTENT = 3002;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Huawei checkout results are handled here. A missing data intent is logged and
        // ignored.
        if (requestCode == PAY_INTENT) {
            if (data == null) {
                LogUtil.d("LogUtil", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            LogUtil.d("LogUtil", String.valueOf(purchaseResultInfo.getReturnCode()));
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    // 处理支付成功逻辑
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    LogUtil.d("LogUtil", "inAppPurchaseData:" + inAppPurchaseData);
                    LogUtil.d("LogUtil", "inAppPurchaseDataSignature:" + inAppPurchaseDataSignature);
                    try {
                        // The purchase JSON is parsed and reported to the server. A parse failure
                        // is only printed, so nothing is reported.
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        httpCheckOrder(inAppPurchaseDataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Return codes -1, 1 and 60051 share the owned-purchases lookup. Codes not listed
                // are only logged.
                case -1:
                case 1:
                case 60051:
                    // 走补单流程
                    LogUtil.d("LogUtil", "消耗型商品进入这里 需要走补单流程");
                    obtainOwnedPurchases();
                    break;
                case 60000:
                    // 用户取消支付
                    CustomToast.show("用户取消支付");
                    break;
                case 60006:
                    // 订单支付的类型不匹配
                    CustomToast.show("类型不匹配");
                    break;
            }
        }
    }

    /**
     * Asks Huawei IAP for the purchases the account owns with price type 0. Each purchase whose
     * state is 0 is reported through httpCheckOrder, and each report carries the current order_no.
     */
    public void obtainOwnedPurchases() {
        LogUtil.d("LogUtil", "进入补单流程");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Iap.getIapClient(this).obtainOwnedPurchases(ownedPurchasesReq).addOnSuccessListener(result -> {
            // A null result or a null data list ends the lookup with nothing reported.
            if(result == null){
                return;
            }
            if (result.getInAppPurchaseDataList() != null) {
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseDataInfo = result.getInAppPurchaseDataList().get(i);
                    // The signature is read at the same index as the purchase data, so the two
                    // lists are taken as aligned.
                    String inAppSignature = result.getInAppSignature().get(i);
                    LogUtil.d("LogUtil", LogUtil.character(inAppPurchaseDataInfo));
                    try {
                        InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(inAppPurchaseDataInfo);
                        if (inAppPurchaseData.getPurchaseState() == 0) {
                            LogUtil.d("LogUtil", "检查是否发货成功，发货成功则调用消耗接口");

                            httpCheckOrder(inAppPurchaseData);
                        }
                    } catch (JSONException e) {
                        LogUtil.e("LogUtil", e.getMessage(), "");
                    }
                }
            }
        }).addOnFailureListener(e -> {
            // Lookup failures are only logged. No message reaches the user.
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
     * 华为支付成功通知后台
     *
     * @param inAppPurchaseData inAppPurchaseData
     */
    private void httpCheckOrder(InAppPurchaseData inAppPurchaseData) {
        // The loading shown here is closed in httpGetUserInfo's onFinished, once the chain has
        // run.
        showLoading();
        RequestParams params = new RequestParams(Api.HUAWEI_PAY_SUCCESS);
        String[] paramsNameArr = {"order_no", "productId", "purchaseToken"};
        // Sends the stored order number together with the product id and purchase token from the
        // parsed purchase.
        String[] paramsObjectArr = {order_no, inAppPurchaseData.getProductId(), inAppPurchaseData.getPurchaseToken()};
        setParams(params, paramsNameArr, paramsObjectArr);
        LogUtil.d("LogUtil", LogUtil.character(getHttpBodyParams(params)));
        x.http().post(params, new XSuperCallBack<TBean>(this, new TypeToken<BaseResponse<TBean>>() {
            }
        ) {
            // Logs the raw response body before it is parsed.
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                LogUtil.d("LogUtil", LogUtil.character(data));
            }

            @Override
            public void onRequestSuccess(TBean tBean) {
                super.onRequestSuccess(tBean);
                CustomToast.show("支付成功");
                httpGetUserInfo();
            }

            @Override
            public void onRequestError(String s) {
                super.onRequestError(s);
                CustomToast.show(s);
            }
        }
        );
    }

    private void httpGetUserInfo() {
        RequestParams params = new RequestParams(Api.info);
        // No request fields of its own. setParams still runs with the empty arrays.
        String[] paramsNameArr = {};
        String[] paramsObjectArr = {};
        setParams(params, paramsNameArr, paramsObjectArr);
        x.http().post(params, new XSuperCallBack<UserBean>(this, new TypeToken<BaseResponse<UserBean>>() {
            }) {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    LogUtil.d("LogUtil", LogUtil.character(data));
                }

                @Override
                public void onRequestSuccess(UserBean userBean) {
                    super.onRequestSuccess(userBean);
                    // Stores the new VIP info, then posts UserVipEvent so other subscribers can
                    // refresh. This screen stays open.
                    UserInfoManager.saveVipInfo(userBean);
                    EventBus.getDefault().post(new UserVipEvent());
                }

                @Override
                public void onRequestError(String s) {
                    super.onRequestError(s);
                    CustomToast.show(s);
                }

                @Override
                public void onFinished() {
                    dismissLoading();
                }
            }
        );
    }

    /**
     * The title bar's right action does nothing on this screen.
     */
    @Override
    public void rightClick() {

    }

    /**
     * Static and holding the activity only weakly, so a queued Alipay result does not keep a
     * finished activity in memory.
     */
    static class ZfbHandle extends Handler {

        private WeakReference<OpenVipActivity> reference = null;

        public ZfbHandle(OpenVipActivity zfbPayActivity) {
            reference = new WeakReference<>(zfbPayActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the code 101 message from aliPay is handled. The raw map is wrapped in
            // PayResult to read the status.
            if (msg.what == 101) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultState = payResult.getResultStatus();
                // "9000" is the only status treated as success. Any other status shows a retry
                // toast.
                if (TextUtils.equals(resultState, "9000")) {
                    // If the activity has already been collected, the success result is dropped
                    // without navigating.
                    if (reference.get() == null) return;
                    Intent intent = new Intent(reference.get(), PayCallBackActivity.class);
                    intent.putExtra("orderId", reference.get().order_no);
                    intent.putExtra("memberClass", reference.get().memberClass);
                    reference.get().startActivity(intent);
                    reference.get().finish();
                } else {
                    CustomToast.show("支付失败！请重试");
                }
            }
        }
    }
}
