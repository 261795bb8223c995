/*
 * Runs a membership purchase screen: it loads membership products from the server, shows them in a
 * three-column grid, and takes the selected one through payment. The device decides the payment
 * path, which is fixed once in onCreate and checked again at each step: Huawei devices use the HMS
 * in-app purchase cashier, Honor devices use the Honor IAP SDK, and all other devices pick between
 * Alipay and WeChat. Every path starts by creating a server order in httpOrderAdd, which stores
 * order_no. After that, Alipay reports back through ZfbHandle, WeChat through a WxPayEvent on the
 * EventBus, and the two store cashiers through onActivityResult. Store purchases are then
 * confirmed with the server, which ends in httpGetUserInfo refreshing the stored VIP state and the
 * header.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityOpenVip2Binding;
import dorlevel.tongbuxue.event.UserVipEvent;
import dorlevel.tongbuxue.event.WxPayEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.EquityAdapter;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.GoodsAdapter;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;
import dorlevel.tongbuxue.ui.bean.ProductsModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.utils.honor.HonorConsumeDataBean;
import dorlevel.tongbuxue.utils.honor.RSAUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.framework.utils.JsonUtil;
import com.hihonor.iap.sdk.Iap;
import com.hihonor.iap.sdk.IapClient;
import com.hihonor.iap.sdk.bean.ConsumeReq;
import com.hihonor.iap.sdk.bean.ConsumeResult;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.bean.ProductInfoReq;
import com.hihonor.iap.sdk.bean.ProductOrderIntentReq;
import com.hihonor.iap.sdk.bean.PurchaseProductInfo;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;
import com.hihonor.iap.sdk.utils.IapUtil;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.lang.ref.WeakReference;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @Description: VIP会员开通
 */
@Deprecated
public class OpenVipActivity2 extends BaseActivity implements TitleBarView.OnViewClick, View.OnClickListener {

    private ActivityOpenVip2Binding binding;
    /**
     * Holds one of "alipay_app", "weixin_app", "huawei_pay" or "honor_pay". It is sent as
     * payment_code when the order is created and picks the price-button prefix when a product is
     * tapped.
     */
    private String payType = "";
    /**
     * Filled only from the order-creation response. Huawei, Honor and Alipay success handling, the
     * store payloads and both server verification requests all read it, so it holds the most
     * recent order created on this screen.
     */
    private String order_no = "";
    /**
     * Each list is cleared and refilled on every product response, and only the one that matches
     * the device kind is handed to goodsAdapter.
     */
    private List<ProductsItemModel> hwList, honorList, sVipList;
    /**
     * The product the grid currently has selected. It is first set to item 0 when products load,
     * and it is read by the pay button, the payment-type buttons and every success path.
     */
    private ProductsItemModel currentProducts;
    private GoodsAdapter goodsAdapter;
    /**
     * Receives the Alipay result on the main thread. It is created in onCreate, before any order
     * can be placed.
     */
    private ZfbHandle zfbHandle = null;
    private EquityAdapter equityAdapter;

    /**
     * Starts this screen with no extras. Everything it shows comes from the server and
     * UserInfoManager.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OpenVipActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOpenVip2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The Honor IAP client is built once here. checkEnvReady, createProductOrderIntent, the
        // owned-purchase query and consumeProduct all reuse it.
        iapClient = Iap.getIapClient(this, getString(R.string.honor_app_id), getString(R.string.honor_cp_id));
        binding.tvPayWx.setOnClickListener(this);
        binding.tvPayZfb.setOnClickListener(this);
        binding.tvPayNow.setOnClickListener(this);
        binding.tvAgreementSelected.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvVipXy.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(this);
        updateUserInfo();
        showVipHint();
        // The handler is constructed on the main thread, so the Alipay result posted from the
        // worker thread is handled there.
        zfbHandle = new ZfbHandle(this);
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a product makes it the current selection and redraws the selected state
                // before the price button is relabelled.
                currentProducts = goodsAdapter.getItem(position);
                goodsAdapter.selectPosition(position);
                // Sets the price-button text by device kind first. On non-store devices a class
                // "3" product hides WeChat and forces Alipay through selectPayType.
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {//华为型机
                    binding.tvPayNow.setText("华为收银台:¥".concat(currentProducts.getPrice()));
                    binding.reAgreement.setVisibility(View.GONE);
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    binding.tvPayNow.setText("荣耀收银台:¥".concat(currentProducts.getPrice()));
                    binding.reAgreement.setVisibility(View.GONE);
                } else {
                    binding.tvPayNow.setText("支付宝支付:¥".concat(currentProducts.getPrice()));
                    //如果是svip 屏蔽微信支付
                    if ("3".equals(currentProducts.getMember_class())) {
                        binding.tvPayWx.setVisibility(View.GONE);
                        selectPayType("alipay_app");
                    } else {
                        binding.tvPayWx.setVisibility(View.VISIBLE);
                    }
                    binding.reAgreement.setVisibility(View.VISIBLE);
                }
                // Overrides the device-based label with a prefix chosen by payType. For example,
                // on an ordinary device with WeChat chosen and a product priced "30", the button
                // ends up reading "微信:¥30". A class "3" product has already forced payType to
                // "alipay_app", so the label reads "支付宝:¥…".
                switch (payType) {
                    case "alipay_app":
                        binding.tvPayNow.setText("支付宝:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                        break;
                    case "weixin_app":
                        binding.tvPayNow.setText("微信:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                        break;
                    case "huawei_pay":
                        binding.tvPayNow.setText("华为收银台:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                        break;
                    case "honor_pay":
                        binding.tvPayNow.setText("荣耀收银台:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                        break;
                }
            }
        });
        // Lays out the product grid in three columns with the given spacing.
        binding.reMember.addItemDecoration(getGridItemDecoration(R.dimen.dp_6, R.dimen.dp_12, R.color.color_00000000, false));
        binding.reMember.setLayoutManager(new GridLayoutManager(this, 3));
        binding.reMember.setAdapter(goodsAdapter);
        hwList = new ArrayList<>();
        honorList = new ArrayList<>();
        sVipList = new ArrayList<>();
        //如果是华为机,直接显示华为支付
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
            binding.tvSelectPayTypeTxt.setVisibility(View.GONE);
            binding.tvPayZfb.setVisibility(View.GONE);
            binding.tvPayWx.setVisibility(View.GONE);
            payType = "huawei_pay";
            //如果是荣耀机,直接显示荣耀支付
        } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
            binding.tvSelectPayTypeTxt.setVisibility(View.GONE);
            binding.tvPayZfb.setVisibility(View.GONE);
            binding.tvPayWx.setVisibility(View.GONE);
            payType = "honor_pay";
        } else {
            binding.tvSelectPayTypeTxt.setVisibility(View.VISIBLE);
            binding.tvPayZfb.setVisibility(View.VISIBLE);
            binding.tvPayWx.setVisibility(View.VISIBLE);
            payType = "alipay_app";
        }
        equityAdapter = new EquityAdapter();
        binding.recyclerViewMember.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerViewMember.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.dp_0));
        binding.recyclerViewMember.setAdapter(equityAdapter);
        // Products are requested last, because the response callback writes into goodsAdapter,
        // equityAdapter and the three lists created above.
        httpProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so WxPayEvent is no longer delivered once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * 商品s列表
     */
    public void httpProducts() {
        // Requests the product catalogue and rebuilds the grid and equity list from the reply. The
        // loading indicator is shown before the request is sent.
        showLoading();
        RequestParams params = new RequestParams(Api.products);
        // The query values are fixed: type 1, page 1, limit 20, member_class 5. Only that single
        // page is requested.
        setParams(params, new String[]{"type", "page", "limit", "member_class"}, new String[]{"1", "1", "20", "5"});
        x.http().post(params, new XCallBack<ProductsModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(ProductsModel bean) {
                super.onRequestSuccess(bean);
                LogUtil.d("LogUtil", LogUtil.character(bean));
                // The activity description is shown only when the reply has both an active name
                // and an active description. Otherwise the view is hidden.
                if (!TextUtils.isEmpty(bean.getActive_name()) && !TextUtils.isEmpty(bean.getActive_desc())) {
                    binding.tvActivityDesc.setVisibility(View.VISIBLE);
                    binding.tvActivityDesc.setText(bean.getActive_desc());
                } else {
                    binding.tvActivityDesc.setVisibility(View.GONE);
                }
                // The lists are cleared first, so a repeated request replaces the items instead of
                // appending duplicates.
                hwList.clear();
                sVipList.clear();
                honorList.clear();

                // Filters by device. Huawei keeps products that have a huawei_id, Honor keeps
                // those with an honor_id, and any other device keeps only member_class "3" or "2".
                // For example, an item with class "1" and no store ids is dropped on all three
                // kinds.
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        if (!TextUtils.isEmpty(bean.getLists().get(i).getHuawei_id())) {
                            hwList.add(bean.getLists().get(i));
                        }
                    }
                    binding.reAgreement.setVisibility(View.GONE);
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        if (!TextUtils.isEmpty(bean.getLists().get(i).getHonor_id())) {
                            honorList.add(bean.getLists().get(i));
                        }
                    }
                    binding.reAgreement.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        if ("3".equals(bean.getLists().get(i).getMember_class()) || "2".equals(bean.getLists().get(i).getMember_class())) {
                            sVipList.add(bean.getLists().get(i));
                        }
                    }
                }
                goodsAdapter.setMode(1);
                // Preselects the first product of the chosen list and writes its price on the
                // button. This repeats the tap handler's rules, including hiding WeChat for class
                // "3".
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    goodsAdapter.setNewInstance(hwList);
                    goodsAdapter.selectPosition(0);
                    currentProducts = goodsAdapter.getItem(0);
                    binding.tvPayNow.setText("华为收银台:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    goodsAdapter.setNewInstance(honorList);
                    goodsAdapter.selectPosition(0);
                    currentProducts = goodsAdapter.getItem(0);
                    binding.tvPayNow.setText("荣耀收银台:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                } else {
                    goodsAdapter.setNewInstance(sVipList);
                    goodsAdapter.selectPosition(0);
                    currentProducts = goodsAdapter.getItem(0);
                    binding.tvPayNow.setText("支付宝支付:¥".concat(TextUtils.isEmpty(currentProducts.getPrice()) ? "" : currentProducts.getPrice()));
                    //如果是svip 屏蔽微信支付
                    if ("3".equals(currentProducts.getMember_class())) {
                        binding.tvPayWx.setVisibility(View.GONE);
                        selectPayType("alipay_app");
                    } else {
                        binding.tvPayWx.setVisibility(View.VISIBLE);
                    }
                }
                equityAdapter.setList(equityAdapter.getSVipData());
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //支付宝
            case R.id.tv_pay_zfb:
                selectPayType("alipay_app");
                break;
            //微信
            case R.id.tv_pay_wx:
                selectPayType("weixin_app");
                break;
            // Toggles the agreement check. Its selected state is the only thing the pay button
            // checks before placing an order for a continuous product.
            case R.id.tv_agreement_selected:
                if (binding.tvAgreementSelected.isSelected()) {
                    binding.tvAgreementSelected.setSelected(false);
                } else {
                    binding.tvAgreementSelected.setSelected(true);
                }
                break;
            // Huawei and Honor devices re-set payType and order at once, without the agreement
            // check. Other devices block continuous products until the agreement is ticked; single
            // purchases go straight through.
            case R.id.tv_pay_now:
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    payType = "huawei_pay";
                    httpOrderAdd(currentProducts.getId());
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    payType = "honor_pay";
                    httpOrderAdd(currentProducts.getId());
                } else {
                    if (currentProducts.isContinuous()) {
                        if (binding.tvAgreementSelected.isSelected()) {
                            httpOrderAdd(currentProducts.getId());
                        } else {
                            CustomToast.show("请先阅读并同意《会员服务协议》《自动续费服务协议/解除自动续费服务》");
                        }
                    } else {
                        httpOrderAdd(currentProducts.getId());
                    }
                }
                break;
            case R.id.tv_agreement:
                AutoAliPayActivity.launch(this);
                break;
            case R.id.tv_vip_xy:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "会员服务协议");
                intent.putExtra("url", "https://www.app-site.example/index/Hyxy/middle_school");
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(String payCode) {
        switch (payCode) {
            case "alipay_app":
                payType = "alipay_app";
                binding.tvPayZfb.setSelected(true);
                binding.tvPayWx.setSelected(false);
                binding.tvPayNow.setText("支付宝:¥".concat(currentProducts.getPrice()));
                break;
            case "weixin_app":
                payType = "weixin_app";
                binding.tvPayZfb.setSelected(false);
                binding.tvPayWx.setSelected(true);
                binding.tvPayNow.setText("微信:¥".concat(currentProducts.getPrice()));
                break;
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Shows the stored avatar, or a bundled default icon when none is saved, next to the
        // stored nickname. It runs again after a purchase refreshes the user info.
        if (TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            binding.imgAvatar.setImageResource(R.mipmap.icon_avatar);
        } else {
            GlideUtils.loadImage(this, UserInfoManager.getAvatar(), binding.imgAvatar);
        }
        binding.tvName.setText(UserInfoManager.getNickName());
    }

    /**
     * 显示VIP提示
     */
    private void showVipHint() {
        // Only a super VIP gets a custom line, showing the end date. For example, a plain VIP gets
        // an empty hintStr and falls through to the same invitation text as a non-member.
        if (VipUtils.isVip() || VipUtils.isSuperVip()) {
            String hintStr = "";
            if (VipUtils.isSuperVip()) {
                hintStr = "SVIP：" + VipUtils.getSuperVipEndDate() + "到期 ";
            }
            if (TextUtils.isEmpty(hintStr)) {
                binding.tvMemberTime.setText("开通会员畅享全部资源");
            }
            if (!TextUtils.isEmpty(hintStr)) {
                binding.tvMemberTime.setText(hintStr);
            }
        } else {
            binding.tvMemberTime.setText("开通会员畅享全部资源");
        }
    }

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread. Its result map is
     * handed to zfbHandle as message 101 and never touches views from the worker thread.
     */
    private void aliPay(String payInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OpenVipActivity2.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = 101;
            msg.obj = result;
            zfbHandle.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static and weakly referencing the activity, so a queued payment result does not keep a
     * finished screen alive. Before the screen's fields are used, a null activity is checked, and
     * the handler then returns.
     */
    static class ZfbHandle extends Handler {
        private WeakReference<OpenVipActivity2> reference;

        public ZfbHandle(OpenVipActivity2 activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as paid. It opens the success page with the stored
                // order number and the product's member class, then closes this screen. Every
                // other status only shows a retry toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (reference.get() == null) return;
                    PaySuccessActivity.launch(reference.get().context, reference.get().order_no, reference.get().currentProducts.getMember_class());
                    reference.get().finish();
                } else {
                    CustomToast.show("支付失败！请重试");
                }
            }
        }
    }

    /**
     * Receives the WeChat payment outcome posted on the EventBus and handles it on the main
     * thread. Success leads to the same page as an Alipay success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayEvent event) {
        if (event.isSuccess()) {
            PaySuccessActivity.launch(context, order_no, currentProducts.getMember_class());
            finish();
        } else {
            CustomToast.show("支付失败");
        }
    }


    /**
     * 订单创建
     */
    private void httpOrderAdd(String id) {
        showLoading();
        RequestParams params = new RequestParams(Api.add_order);
        List<SubmitOrderParamsModel> paramsLists = new ArrayList<>();
        paramsLists.add(new SubmitOrderParamsModel(id, "1"));
        setParams(params, new String[]{"payment_code", "products"}, new String[]{payType,
                new Gson().toJson(paramsLists)});
        LogUtil.d("LogUtil", "payType:" + payType);
        x.http().post(params, new XCallBack<OrderPayModel>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String responseData) {
                super.onSuccessDecrypt(responseData);
                LogUtil.d("LogUtil", LogUtil.character(responseData));
            }

            @Override
            public void onRequestSuccess(OrderPayModel bean) {
                super.onRequestSuccess(bean);
                // The order number is stored before any cashier opens, so the store payloads, the
                // success page and the verification requests all see it.
                order_no = bean.getOrder_no();
                // Store devices ignore the server's payment info and open their own cashier with
                // the product's store id. Other devices act on the payment_code returned by the
                // server. A code that is neither Alipay nor WeChat starts no payment.
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    createPurchaseIntent(currentProducts.getHuawei_id());
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    checkEnvReady(currentProducts.getHonor_id());
                } else {
                    if ("alipay_app".equals(bean.getPayment_code())) {
                        //阿里支付
                        aliPay(bean.getPaymentInfo());
                    } else if ("weixin_app".equals(bean.getPayment_code())) {
                        //微信支付
                        WxUtil.startWxPay(context, bean.getPaymentInfo());
                    }
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }

    //华为支付---------------------------------------------------------------------------------------
    private final int IS_ENV_READY = 6666;
    /**
     * Request codes that tell the Huawei cashier result (PAY_INTENT) apart from the Honor cashier
     * result (REQUEST_CODE_PAY) in onActivityResult.
     */
    private final int PAY_INTENT = 3002;
    private final int REQUEST_CODE_PAY = 4000;

    /**
     * 华为支付
     * 构建创建消耗型商品的请求参数。
     */
    private void createPurchaseIntent(String productId) {
        LogUtil.d("LogUtil", "启动华为支付:" + productId);
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        // priceType: 0：消耗型商品; 1：非消耗型商品; 2：订阅型商品
        req.setPriceType(0);
        // 开发者透传参数developerPayload（选传）
        String phone = SPUtils.getInstance().getString("phone");
        req.setDeveloperPayload(
                "用户id:-"
                        .concat(SPUtils.getInstance().getString("id")).concat("-")
                        .concat(phone).concat("-")
                        .concat(TextUtils.isEmpty(order_no) ? "未知订单号" : order_no).concat("-V").concat(AppUtils.getAppVersionName()));
        // 进行调用创建消耗型商品的请求
        Task<PurchaseIntentResult> task = com.huawei.hms.iap.Iap.getIapClient(activity).createPurchaseIntent(req);
        // 异步方式获取接口结果。
        task.addOnSuccessListener(result -> {
            Status status = result.getStatus();
            // The cashier starts only when the status carries a resolution, and its result comes
            // back in onActivityResult under PAY_INTENT. Without a resolution, and on failure, the
            // user sees nothing and only a log line is written.
            if (status.hasResolution()) {
                try {
                    // 拉起华为IAP Kit提供的收银台页面
                    status.startResolutionForResult(activity, PAY_INTENT);
                } catch (IntentSender.SendIntentException exp) {
                    LogUtil.e("LogUtil", exp.getMessage(), "");
                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                LogUtil.e("LogUtil", "createPurchaseIntent failed: " + returnCode, "");
            } else {
                //其他外部错误
                LogUtil.e("LogUtil", "其他外部错误createPurchaseIntent failed", "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Huawei and Honor results are checked by two separate if statements that each match a
        // different request code.
        if (requestCode == PAY_INTENT) {
            if (data == null) {
                LogUtil.d("LogUtil", "data is null");
                return;
            }
            // 调用解析方法获取支付结果的信息
            PurchaseResultInfo purchaseResultInfo = com.huawei.hms.iap.Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            LogUtil.d("LogUtil", String.valueOf(purchaseResultInfo.getReturnCode()));
            // Return code 0 sends the purchase to the server for verification. Codes -1, 1 and
            // 60051 fall back to the owned-purchase query, and 60000 and 60006 only show a toast.
            // Any other code is ignored.
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    // 用户取消支付
                    CustomToast.show("用户取消支付");
                    break;
                case 60006:
                    CustomToast.show("类型不匹配");
                    break;
                case -1:
                case 1:
                case 60051:
                    // 查询用户持有的商品，走补单流程
                    LogUtil.d("LogUtil", "消耗型商品进入这里 需要走补单流程");
                    obtainOwnedPurchases();
                    break;
                case 0:
                    // 支付成功
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    LogUtil.d("LogUtil", "inAppPurchaseData:" + inAppPurchaseData);
                    LogUtil.d("LogUtil", "inAppPurchaseDataSignature:" + inAppPurchaseDataSignature);
                    try {
                        // If the purchase data cannot be parsed as JSON, the stack trace is
                        // printed and nothing is sent to the server.
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        // 交由服务器校验订单
                        httpCheckOrder(inAppPurchaseDataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        if (requestCode == REQUEST_CODE_PAY) {
            // Anything other than RESULT_OK, and a result that cannot be parsed, is reported as a
            // cancelled payment.
            if (resultCode == RESULT_OK) {
                // 解析支付结果
                com.hihonor.iap.sdk.bean.PurchaseResultInfo purchaseResultInfo = IapUtil.parsePurchaseResultInfoFromIntent(data);
                if (purchaseResultInfo == null) {
                    CustomToast.show("取消支付");
                } else {
                    String inAppPurchaseData = purchaseResultInfo.getPurchaseProductInfo();
                    try {
                        PurchaseProductInfo purchaseProductInfo = JsonUtil.parse(inAppPurchaseData, PurchaseProductInfo.class);
                        int purchaseState = purchaseProductInfo.getPurchaseState();
                        // State 0 consumes the purchase only for product type 0 whose signature
                        // verifies against the embedded public key. A failed check does nothing
                        // visible. States 2 and 4 trigger the owned-purchase recovery, and any
                        // exception along the way shows "支付失败".
                        if (purchaseState == 0) {
                            // 支付成功：消耗型商品验签成功后进行消耗
                            if (purchaseProductInfo.getProductType() == 0 && RSAUtil.verify(inAppPurchaseData,
                                    RSAUtil.getPublicKey("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAlqN/9FoRe/QNuPQGpAm/3RdJ3HwBGPf7zEoJbizzbXjNId+lLBJvoi+nllHblE5nuK3KTxLD08ps2AOf8ipD83TcyUVgZ6GBTDJBHTiHaa1jUG/UB8DVORtWkRIsxaXdGsvCzSQKj2VhCzY2vfqt6eE9gK4YR4z+SVPOUPWdEwrCVcdTXXyQXgAUNgG3yi2f6bzavbM90GKauehTE6Dbx81ukvUQDwd/zjIYopBNX8TjG2hDRqbaBUWLOOPUShxfB/7L+zKuvhHbBufJYjp9mJP45iMnH0QfKyr2myFKWZaZTaOd3oPPxy3iVQiHlba9W6SUgro7N3VKG7wDJV/T/Mpyhoc7vcOLE0s5RDU8/yPvPyPO+fV7AozhskPo6fM1ojIes6JvKwpHqFV02f1qlTZnwM4uFy9h6CivozLnoI6nAbNySyDUbN68M2DQImFp2PBQE26XUuoYOUwcoAPOHmHCQWwKbbdiDsHpYC9ng0Nq498iBbul57yeLi9xx+/pAgMBAAE="),
                                    purchaseResultInfo.getPurchaseProductInfoSig())) {
                                consumeProduct(purchaseProductInfo.getPurchaseToken());
                            }
                        } else if (purchaseState == 2 || purchaseState == 4) {
                            //查询已购商品并补单
                            obtainOwnedPurchasesHonor();
                        }
                    } catch (Throwable e) {
                        CustomToast.show("支付失败");
                    }
                }
            } else {
                CustomToast.show("取消支付");
            }
        }
    }

    /**
     * 补单流程  查询用户未消耗商品
     */
    public void obtainOwnedPurchases() {
        LogUtil.d("LogUtil", "进入补单流程");
        //priceType: 0：消耗型商品; 1：非消耗型商品; 2：订阅型商品
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = com.huawei.hms.iap.Iap.getIapClient(this).obtainOwnedPurchases(req);
        task.addOnSuccessListener(result -> {
            if ((result != null) && (result.getInAppPurchaseDataList() != null)) {
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    // 遍历购买商品的信息
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    // The signature list is read by the same index as the data list, so the two
                    // are expected to line up one-to-one.
                    String inAppPurchaseDataSignature = result.getInAppSignature().get(i);
                    LogUtil.d("LogUtil", LogUtil.character(inAppPurchaseData));
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        // 判断购买状态是否为已购买状态
                        if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                            LogUtil.d("LogUtil", "检查是否发货成功，发货成功则调用消耗接口");
                            httpCheckOrder(inAppPurchaseDataBean);
                        }
                    } catch (JSONException e) {
                        // 处理异常
                        LogUtil.e("LogUtil", e.getMessage(), "");
                    }
                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                LogUtil.d("LogUtil", "obtainOwnedPurchases failed: " + returnCode);
            } else {
                LogUtil.d("LogUtil", "obtainOwnedPurchases failed");
                //其他外部错误
            }
        });
    }

    /**
     * 华为 消耗型商品 支付验证
     */
    private void httpCheckOrder(InAppPurchaseData inAppPurchaseDataBean) {
        showLoading();
        RequestParams params = new RequestParams(Api.HUAWEI_PAY_SUCCESS);
        setParams(params, new String[]{"order_no", "productId", "purchaseToken"},
                new String[]{order_no, inAppPurchaseDataBean.getProductId(), inAppPurchaseDataBean.getPurchaseToken()});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onSuccess(String responseData) {
                super.onSuccess(responseData);
                LogUtil.d("LogUtil", LogUtil.character(responseData));
            }

            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                CustomToast.show("支付成功");
                httpGetUserInfo();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }

    //End 华为支付------------------------------------------------------------------------------------


    //荣耀支付---------------------------------------------------------------------------------------
    private IapClient iapClient;
    private String continueToken = "";

    /**
     * 支付前检查当前版本是否支持应用内支付
     */
    private void checkEnvReady(String id) {
        iapClient.checkEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                LogUtil.d("LogUtil", "荣耀联运iap 可用");
                createProductOrderIntent(id);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                LogUtil.d("LogUtil", String.format("checkEnvReady %d %s", e.errorCode, e.message));
                CustomToast.show("荣耀联运支付不可用");
            }
        });
    }

    /**
     * 查询商品详情
     */
    private void getProductInfo() {
        ProductInfoReq req = new ProductInfoReq();
        req.setProductType(0);
        List<String> productIdList = new ArrayList<>();
        productIdList.add("");
        req.setProductIds(productIdList);
        iapClient.getProductInfo(req).addOnSuccessListener(result -> {
            LogUtil.d("LogUtil", "product data is：" + result.getProductInfos().toString());
            Toast.makeText(context, "已刷新" + result.getProductInfos().size() + " 条数据", Toast.LENGTH_SHORT).show();
            Toast.makeText(context, "已刷新：" + result.getProductInfos().toString(), Toast.LENGTH_SHORT).show();
        }).addOnFailureListener(e -> {
            LogUtil.d("LogUtil", String.format("getProductInfo %d %s", e.errorCode, e.message));
            LogUtil.d("LogUtil", String.format("getProductInfo %d %s", e.errorCode, e.message));
        });
    }

    /**
     * 创建产品订单
     */
    private void createProductOrderIntent(String id) {
        ProductOrderIntentReq req = new ProductOrderIntentReq();
        req.setProductType(0);
        req.setProductId(id);
        String orderNo = TextUtils.isEmpty(order_no) ? "未知订单号" : order_no;
        req.setBizOrderNo(orderNo);
        // 开发者透传参数developerPayload
        String phone = SPUtils.getInstance().getString("phone");
        req.setDeveloperPayload("用户id:"
                .concat(SPUtils.getInstance().getString("id")).concat("-")
                .concat(phone).concat("-v").concat(AppUtils.getAppVersionName()));
        iapClient.createProductOrderIntent(req).addOnSuccessListener(result -> {
            Intent intent = result.getIntent();
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE_PAY);
            }
        }).addOnFailureListener(e -> LogUtil.d("LogUtil", String.format("createProductOrderIntent %d %s", e.errorCode, e.message)));
    }

    /**
     * 查询已购 补单
     */
    private void obtainOwnedPurchasesHonor() {
        com.hihonor.iap.sdk.bean.OwnedPurchasesReq req = new com.hihonor.iap.sdk.bean.OwnedPurchasesReq();
        req.setProductType(0);
        req.setContinuationToken(continueToken);
        iapClient.obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<com.hihonor.iap.sdk.bean.OwnedPurchasesResult>() {
            @Override
            public void onSuccess(com.hihonor.iap.sdk.bean.OwnedPurchasesResult product) {
                continueToken = product.getContinueToken();
                List<String> sigList = product.getSigList();
                List<String> purchaseList = product.getPurchaseList();
                try {
                    PublicKey publicKey = RSAUtil.getPublicKey("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAlqN/9FoRe/QNuPQGpAm/3RdJ3HwBGPf7zEoJbizzbXjNId+lLBJvoi+nllHblE5nuK3KTxLD08ps2AOf8ipD83TcyUVgZ6GBTDJBHTiHaa1jUG/UB8DVORtWkRIsxaXdGsvCzSQKj2VhCzY2vfqt6eE9gK4YR4z+SVPOUPWdEwrCVcdTXXyQXgAUNgG3yi2f6bzavbM90GKauehTE6Dbx81ukvUQDwd/zjIYopBNX8TjG2hDRqbaBUWLOOPUShxfB/7L+zKuvhHbBufJYjp9mJP45iMnH0QfKyr2myFKWZaZTaOd3oPPxy3iVQiHlba9W6SUgro7N3VKG7wDJV/T/Mpyhoc7vcOLE0s5RDU8/yPvPyPO+fV7AozhskPo6fM1ojIes6JvKwpHqFV02f1qlTZnwM4uFy9h6CivozLnoI6nAbNySyDUbN68M2DQImFp2PBQE26XUuoYOUwcoAPOHmHCQWwKbbdiDsHpYC9ng0Nq498iBbul57yeLi9xx+/pAgMBAAE=");
                    LogUtil.d("LogUtil", " publicKey :" + publicKey);
                    // Each purchase is checked against the signature at the same index. Only
                    // verified entries are consumed, and one exception stops the rest of the page.
                    int size = purchaseList.size();
                    for (int i = 0; i < size; i++) {
                        String purchaseProductInfoStr = purchaseList.get(i);
                        String purchaseProductInfoSig = sigList.get(i);
                        boolean result = RSAUtil.verify(purchaseProductInfoStr, publicKey, purchaseProductInfoSig);
                        LogUtil.d("LogUtil", " PurchaseProductInfoStr verify " + result + "  , " + purchaseProductInfoStr);
                        if (result) {
                            //对用户未消费商品验签成功后，消费该商品
                            PurchaseProductInfo purchaseProductInfo = (PurchaseProductInfo) JsonUtil.parse(purchaseProductInfoStr, PurchaseProductInfo.class);
                            consumeProduct(purchaseProductInfo.getPurchaseToken());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.d("LogUtil", product.toString());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(ApiException e) {
                LogUtil.e("LogUtil", String.format("createProductOrderIntent %d %s", e.errorCode, e.message), "");
            }
        });
    }

    /**
     * 荣耀IAP 消耗商品 成功后通知服务器
     */
    private void consumeProduct(String purchaseToken) {
        //唯一标识,标识购买凭证
        ConsumeReq req = new ConsumeReq();
        req.setPurchaseToken(purchaseToken);
        //消耗商品
        iapClient.consumeProduct(req).addOnSuccessListener(new OnSuccessListener<ConsumeResult>() {
                    @Override
                    public void onSuccess(ConsumeResult result) {
                        LogUtil.d("LogUtil", "comsumeResp: " + result.getConsumeData());
                        HonorConsumeDataBean consumeDataBean = new Gson().fromJson(result.getConsumeData(), HonorConsumeDataBean.class);
                        httpCheckOrderHonor(consumeDataBean);
                    }
                })
                .addOnFailureListener(new OnFailureListener() { //消耗失败
                    @Override
                    public void onFailure(ApiException e) {
                        LogUtil.d("LogUtil", e.getErrorCode() + ": " + e.getMessage());
                    }
                });
    }

    /**
     * 荣耀 消耗型商品 支付验证
     */
    private void httpCheckOrderHonor(HonorConsumeDataBean inAppPurchaseDataBean) {
        showLoading();
        RequestParams params = new RequestParams(Api.HONOR_PAY_SUCCESS);
        setParams(params, new String[]{"order_no", "productId", "purchaseToken"},
                new String[]{order_no, inAppPurchaseDataBean.getProductId(), inAppPurchaseDataBean.getPurchaseToken()});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String responseData) {
                super.onSuccessDecrypt(responseData);
                LogUtil.d("LogUtil", LogUtil.character(responseData));
            }

            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                CustomToast.show("支付成功");
                httpGetUserInfo();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }


    /**
     * 获取用户信息
     */
    private void httpGetUserInfo() {
        RequestParams params = new RequestParams(Api.info);
        setParams(params, new String[0], new String[0]);
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String responseData) {
                super.onSuccessDecrypt(responseData);
                LogUtil.d("LogUtil", LogUtil.character(responseData));
            }

            @Override
            public void onRequestSuccess(UserBean bean) {
                super.onRequestSuccess(bean);
                UserInfoManager.saveVipInfo(bean);
                EventBus.getDefault().post(new UserVipEvent());
                updateUserInfo();
                showVipHint();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }

            @Override
            public void onFinished() {
                dismissLoading();
            }
        });
    }

    //End 荣耀支付------------------------------------------------------------------------------------
}
