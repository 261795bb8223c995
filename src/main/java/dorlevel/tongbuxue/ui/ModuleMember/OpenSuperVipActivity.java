/*
 * Shows the member product store and runs the purchase through one of three paths chosen by device
 * type: Huawei IAP, Honor IAP, or a server order paid with a method key such as "alipay_app" or
 * "weixin_app". onCreate wires the helper managers, two product lists (vertical and horizontal)
 * and the bottom bar, then requests products. The response sorts items into the two lists and
 * pre-selects one. Every selection writes currentProducts and currentSelectPaymentMethod, which
 * onClick reads to start an order. The Huawei and Honor cashier screens report back through
 * onActivityResult, and the callback given to each manager refreshes user info for the current
 * product.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityOpenSuperVipBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.AppInstalledManager;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.MemberProductsHAdapter;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.MemberProductsVAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;
import dorlevel.tongbuxue.ui.bean.ProductsModel;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.honor.RSAUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.DialogSelectPayWay;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.iap.framework.utils.JsonUtil;
import com.hihonor.iap.sdk.bean.PurchaseProductInfo;
import com.hihonor.iap.sdk.utils.IapUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the bottom-bar views, and onClick tells them apart by view
 * id.
 */
public class OpenSuperVipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The backing list is rebuilt on each product response and handed to the adapter with
     * setNewInstance.
     */
    private MemberProductsHAdapter productsHorizontalAdapter;
    private List<ProductsItemModel> productsHorizontalList;

    /**
     * Gets the items picked as vertical for the current device type, reversed so the last matching
     * item comes first.
     */
    private MemberProductsVAdapter productsVerticalAdapter;
    private List<ProductsItemModel> productsVerticalList;

    /**
     * Built with the binding and drives the page's other sections. This class uses it for click
     * setup, user info, configuration and the initTeQuan and initChangJWt calls.
     */
    private OpenSuperVipActivityManager openSuperVipActivityManager;

    //当前选中的商品数据
    private ProductsItemModel currentProducts;


    /**
     * Method key sent with server orders. This class sets it to "alipay_app", "weixin_app",
     * "huawei_pay" or "honor_pay", or to whatever DialogSelectPayWay returns. It starts as
     * "alipay_app" so a plain device can pay without opening the picker.
     */
    private String currentSelectPaymentMethod = "alipay_app";

    /**
     * Creates server orders on the path for devices that are neither Huawei nor Honor, and is
     * released in onDestroy.
     */
    private OrderPaymentManager orderPaymentManager = null;


    /**
     * Read from the launch intent in onCreate. ACTION_MEMBER_PURCHASE carries a book id and type;
     * any other value hides tvPurchase.
     */
    private int action;

    public static final int ACTION_MEMBER_PURCHASE = 1;
    public static final int ACTION_MEMBER = 2;

    /**
     * Filled only when action is ACTION_MEMBER_PURCHASE; otherwise they stay null and 0.
     */
    private String bookId;
    private int bookType;


    private HuaweiCombinedManager huaweiCombinedManager;

    //honor
    private List<ProductsItemModel> honorList;
    /**
     * Its completion callback, like the other two managers', refreshes user info for the product
     * selected at that moment.
     */
    private HonorCombinedManager honorCombinedManager;
    private List<ProductsItemModel> hwList;

    /**
     * Opens the page for a purchase tied to a book. onCreate reads the three extras back under the
     * same keys.
     */
    public static void launch(Context context, String bookId, int type) {
        Intent intent = new Intent(context, OpenSuperVipActivity.class);
        intent.putExtra("action", ACTION_MEMBER_PURCHASE);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", type);
        context.startActivity(intent);
    }


    /**
     * Opens the page in plain membership mode, with no book extras, so tvPurchase is hidden.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OpenSuperVipActivity.class);
        intent.putExtra("action", ACTION_MEMBER);
        context.startActivity(intent);
    }

    /** Form the app's callers use; the int is not read. */
    public static void launch(Context context, int type) {
        launch(context);
    }

    private ActivityOpenSuperVipBinding binding = null;

    /**
     * Managers, adapters and lists are all created before httpProducts, because its callback fills
     * the lists and calls the select methods that write to the binding. The launch mode and device
     * type are applied last and set the final bottom-bar state.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenSuperVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        // Stays hidden until a product response arrives, which makes it visible.
        binding.includeTq.rootView.setVisibility(View.GONE);

        binding.includeBottomUi.tvPurchase.setOnClickListener(this);
        binding.includeBottomUi.tvPay.setOnClickListener(this);
        binding.includeBottomUi.tvPayTv.setOnClickListener(this);
        openSuperVipActivityManager = new OpenSuperVipActivityManager(this, binding);
        openSuperVipActivityManager.setOnClick();

        // The lambda reads the currentProducts field when it runs, not when it is created, so the
        // refresh uses whatever product is selected at that time.
        huaweiCombinedManager = new HuaweiCombinedManager(this, () -> openSuperVipActivityManager.httpGetUserInfo(currentProducts));
        honorCombinedManager = new HonorCombinedManager(this, () -> {
            openSuperVipActivityManager.httpGetUserInfo(currentProducts);
        });

        orderPaymentManager = new OrderPaymentManager(this);
        orderPaymentManager.setOnCallBackListener(
                () -> openSuperVipActivityManager.httpGetUserInfo(currentProducts)
        );

        openSuperVipActivityManager.setUserInfo();

        honorList = new ArrayList<>();
        hwList = new ArrayList<>();

        productsVerticalList = new ArrayList<>();
        productsVerticalAdapter = new MemberProductsVAdapter();
        productsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing the other adapter first keeps a single highlighted product across both
                // lists. The device checks run in the same order as in onClick, so a device that
                // passes both checks takes the Huawei path.
                productsHorizontalAdapter.unSelect();
                productsVerticalAdapter.select(position);
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    selectVipProductHuaWei(productsVerticalAdapter.getItem(position));
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    selectVipProductHonor(productsVerticalAdapter.getItem(position));
                } else {
                    selectVipProduct(productsVerticalAdapter.getItem(position));
                }
            }
        });
        binding.includeProduct.rvVerticalProduct.setAdapter(productsVerticalAdapter);
        binding.includeProduct.rvVerticalProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.includeProduct.rvVerticalProduct.addItemDecoration(new RecycleViewDivider(this, 0, 6, R.color.color_00000000));

        productsHorizontalList = new ArrayList<>();
        productsHorizontalAdapter = new MemberProductsHAdapter();
        productsHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Mirror of the vertical handler: the vertical selection is cleared before this
                // list's item is selected and routed by device type.
                productsVerticalAdapter.unSelect();
                productsHorizontalAdapter.select(position);
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    selectVipProductHuaWei(productsHorizontalAdapter.getItem(position));
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    selectVipProductHonor(productsHorizontalAdapter.getItem(position));
                } else {
                    selectVipProduct(productsHorizontalAdapter.getItem(position));
                }
            }
        });
        binding.includeProduct.rvHorizontalProduct.setAdapter(productsHorizontalAdapter);
        binding.includeProduct.rvHorizontalProduct.setLayoutManager(new LinearLayoutManager(OpenSuperVipActivity.this, LinearLayoutManager.HORIZONTAL, false));

        openSuperVipActivityManager.initTeQuan();
        openSuperVipActivityManager.initChangJWt();
        // The callback fills productsVerticalList and productsHorizontalList, so both must already
        // exist when this runs.
        httpProducts();
        openSuperVipActivityManager.httpConfigureShow();


        Intent intent = getIntent();
        // Falls back to ACTION_MEMBER when the extra is missing, for an intent not built by a
        // launch method.
        action = intent.getIntExtra("action", ACTION_MEMBER);
        if (action == ACTION_MEMBER_PURCHASE) {
            bookId = intent.getStringExtra("bookId");
            bookType = intent.getIntExtra("bookType", 0);
        } else {
            binding.includeBottomUi.tvPurchase.setVisibility(View.GONE);
        }

        // On Huawei and Honor devices the method row becomes a disabled, icon-less label naming
        // the store cashier. On those devices the agreement row and tvPurchase are hidden whatever
        // the action. Other devices show the agreement row, whose tick onClick requires before
        // ordering.
        if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
            binding.includeBottomUi.reAgreement.setVisibility(View.GONE);
            binding.includeBottomUi.tvPayTv.setText("华为收银台");
            binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.includeBottomUi.tvPayTv.setEnabled(false);
            binding.includeBottomUi.tvPurchase.setVisibility(View.GONE);
        } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
            binding.includeBottomUi.reAgreement.setVisibility(View.GONE);
            binding.includeBottomUi.tvPayTv.setText("荣耀收银台");
            binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.includeBottomUi.tvPayTv.setEnabled(false);
            binding.includeBottomUi.tvPurchase.setVisibility(View.GONE);
        } else {
            binding.includeBottomUi.reAgreement.setVisibility(View.VISIBLE);
            binding.includeBottomUi.tvPayTv.setEnabled(true);
        }
    }

    /**
     * Selects a product on the server-order path. A continuous product forces "alipay_app" and
     * shows its icon without the drop-down arrow, matching onClick's refusal to open the picker
     * for it. Any other product re-enables the row and redraws the last chosen method with the
     * arrow. A method key outside the two cases leaves the label unchanged.
     */
    private void selectVipProduct(ProductsItemModel model) {
        currentProducts = model;
        // Price text is the ￥ sign followed by the handleMemberPrice result.
        binding.includeBottomUi.tvPrice.setText("￥".concat(handleMemberPrice(currentProducts.getPrice())));
        if (model.isContinuous()) {
            currentSelectPaymentMethod = "alipay_app";
            binding.includeBottomUi.tvPayTv.setText("支付宝");
            binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_switch_pay_type_ali, 0, 0, 0);
        } else {
            binding.includeBottomUi.tvPayTv.setEnabled(true);
            switch (currentSelectPaymentMethod) {
                case "alipay_app":
                    binding.includeBottomUi.tvPayTv.setText("支付宝");
                    binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_switch_pay_type_ali, 0, R.mipmap.icon_xia_la, 0);
                    break;
                case "weixin_app":
                    binding.includeBottomUi.tvPayTv.setText("微信");
                    binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_switch_pay_type_wx, 0, R.mipmap.icon_xia_la, 0);
                    break;
            }
        }
    }

    /**
     * On the Honor path the method is fixed to "honor_pay", and the label stays the icon-less
     * cashier text, whichever product is picked.
     */
    private void selectVipProductHonor(ProductsItemModel model) {
        currentProducts = model;
        //选中某个商品
        binding.includeBottomUi.tvPrice.setText("￥".concat(handleMemberPrice(currentProducts.getPrice())));
        currentSelectPaymentMethod = "honor_pay";
        binding.includeBottomUi.tvPayTv.setText("荣耀收银台");
        binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Same as the Honor variant, with the method fixed to "huawei_pay".
     */
    private void selectVipProductHuaWei(ProductsItemModel model) {
        currentProducts = model;
        //选中某个商品
        binding.includeBottomUi.tvPrice.setText("￥".concat(handleMemberPrice(currentProducts.getPrice())));
        currentSelectPaymentMethod = "huawei_pay";
        binding.includeBottomUi.tvPayTv.setText("华为收银台");
        binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Only the order manager is released here; the Huawei and Honor managers get no teardown call
     * in this class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderPaymentManager.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The pay button routes by device type in the same order as the item click handlers, and
        // writes the matching method key before ordering.
        if (v.getId() == R.id.tvPay) {
            if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                currentSelectPaymentMethod = "huawei_pay";
                huaweiCombinedManager.httpCreateHuaWeiOrder(currentProducts);
            } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                currentSelectPaymentMethod = "honor_pay";
                if (currentProducts == null) {
                    CustomToast.show("商品数据异常");
                    return;
                }
                // Passes the selected product's id, name and price, plus fixed values whose
                // meaning is defined by HonorCombinedManager.
                honorCombinedManager.httpCustomHonorCreateOrder(2, currentProducts.getId(), currentProducts.getName(),
                        currentProducts.getPrice(), "1", "", 0L, "");
            } else {
                // Checks run in order: method present, product present, matching app installed,
                // agreement ticked. The first failure shows a toast and returns, so no order is
                // created. A method other than the two app keys skips the install check.
                if (TextUtils.isEmpty(currentSelectPaymentMethod)) {
                    CustomToast.show("请选择支付方式");
                    return;
                }
                if (currentProducts == null) {
                    CustomToast.show("商品数据异常");
                    return;
                }
                if (currentSelectPaymentMethod.equals("alipay_app")) {
                    if (!AppInstalledManager.isInstalledAliPay(this)) {
                        CustomToast.show("请安装支付宝app");
                        return;
                    }
                } else if (currentSelectPaymentMethod.equals("weixin_app")) {
                    if (!AppInstalledManager.isAppInstalledWx(this)) {
                        CustomToast.show("请安装微信app");
                        return;
                    }
                }
                // The selected state of imgCheckProtocols is the agreement tick; its row is shown
                // only on this path.
                if (binding.includeBottomUi.imgCheckProtocols.isSelected()) {
                    // The listener set in onCreate refreshes user info when the manager reports
                    // back.
                    orderPaymentManager.httpCreateOrder(currentProducts.getId(), currentSelectPaymentMethod, "1");
                } else {
                    CustomToast.show("请先阅读并同意《会员服务协议》《自动续费服务协议/解除自动续费服务》");
                }
            }
        } else if (v.getId() == R.id.tvPayTv) {
            // The picker needs a selected product. It is refused for continuous products, which
            // stay locked to "alipay_app". On Huawei and Honor devices this view is disabled in
            // onCreate.
            if (currentProducts == null) {
                CustomToast.show("会员商品数据异常");
                return;
            }
            if (currentProducts.isContinuous()) {
                CustomToast.show("自动续费会员仅支持支付宝付费");
                return;
            }
            // The dialog gets the current key to mark it and returns the chosen one. The lambda
            // parameter shadows the field, hence this. on the assignment. The label update matches
            // the non-continuous branch of selectVipProduct.
            new DialogSelectPayWay(this, currentSelectPaymentMethod, currentSelectPaymentMethod -> {
                this.currentSelectPaymentMethod = currentSelectPaymentMethod;
                switch (currentSelectPaymentMethod) {
                    case "alipay_app":
                        binding.includeBottomUi.tvPayTv.setText("支付宝");
                        binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_switch_pay_type_ali, 0, R.mipmap.icon_xia_la, 0);
                        break;
                    case "weixin_app":
                        binding.includeBottomUi.tvPayTv.setText("微信");
                        binding.includeBottomUi.tvPayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vip_switch_pay_type_wx, 0, R.mipmap.icon_xia_la, 0);
                        break;
                }
            }).show();
        }
    }

    /**
     * Requests page 1 with up to 20 items and fixed type and member_class filters. A loading
     * indicator is shown first.
     */
    private void httpProducts() {
        showLoading("加载中..");
        RequestParams requestParams = new RequestParams(Api.products);
        setParams(requestParams, new String[]{"type", "page", "limit", "member_class"}, new String[]{"1", "1", "20", "5"});
        x.http().post(requestParams, new XCallBack<ProductsModel>(OpenSuperVipActivity.this, requestParams.getUri()) {
            @Override
            public void onSuccessDecrypt(String decryptResult) {
                LogUtil.d("LogUtil", LogUtil.character(decryptResult));
            }

            @Override
            public void onRequestSuccess(ProductsModel model) {
                // The banner appears only when both name and description are non-empty, but only
                // the description is displayed.
                if (!TextUtils.isEmpty(model.getActive_desc()) && !TextUtils.isEmpty(model.getActive_name())) {
                    binding.tvVipActivityName.setVisibility(View.VISIBLE);
                    binding.tvVipActivityName.setText(model.getActive_desc());
                } else {
                    binding.tvVipActivityName.setVisibility(View.GONE);
                }
                productsVerticalList.clear();
                productsHorizontalList.clear();
                // Only items with a Huawei product id are kept. Ids "13" and "10" go vertical and
                // all others horizontal. For example, response ids 10, 13, 7, all with Huawei ids,
                // give vertical [10, 13], reversed to [13, 10], and horizontal [7].
                if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                    for (ProductsItemModel item : model.getLists()) {
                        if (!TextUtils.isEmpty(item.getHuawei_id())) {
                            if ("13".equals(item.getId()) || "10".equals(item.getId())) {
                                //v
                                productsVerticalList.add(item);
                            } else {
                                //h
                                productsHorizontalList.add(item);
                            }
                        }
                    }
                    // Reversing puts the last matching item of the response first, so it becomes
                    // the default pick.
                    Collections.reverse(productsVerticalList);
                    productsVerticalAdapter.setNewInstance(productsVerticalList);
                    productsHorizontalAdapter.setNewInstance(productsHorizontalList);
                    // Together the three checks pick the first vertical item whenever the vertical
                    // list has one, else the first horizontal item. With both lists empty nothing
                    // is selected and currentProducts keeps its earlier value.
                    if (productsVerticalList.size() > 0 && productsHorizontalList.size() > 0) {
                        productsVerticalAdapter.select(0);
                        selectVipProductHuaWei(productsVerticalAdapter.getItem(0));
                    }
                    if (productsVerticalList.size() > 0 && productsHorizontalList.size() == 0) {
                        productsVerticalAdapter.select(0);
                        selectVipProductHuaWei(productsVerticalAdapter.getItem(0));
                    }

                    if (productsVerticalList.size() == 0 && productsHorizontalList.size() > 0) {
                        productsHorizontalAdapter.select(0);
                        selectVipProductHuaWei(productsHorizontalAdapter.getItem(0));
                    }
                } else if (MobileSystemInfoUtils.isHonorCombinedTransportationDevice()) {
                    // Items with member_class "3" are dropped. Ids "13", "10" and "12" go vertical
                    // and the rest horizontal. The same reverse and default pick follow as in the
                    // Huawei branch.
                    honorList.clear();
                    for (ProductsItemModel item : model.getLists()) {
                        if (!"3".equals(item.getMember_class())) {
                            honorList.add(item);
                        }
                    }

                    LogUtil.d("LogUtil", LogUtil.character(honorList));
                    productsVerticalList.clear();
                    productsHorizontalList.clear();
                    for (int i = 0; i < honorList.size(); i++) {
                        if ("13".equals(honorList.get(i).getId()) || "10".equals(honorList.get(i).getId())||"12".equals(honorList.get(i).getId())) {
                            //v
                            productsVerticalList.add(honorList.get(i));
                        } else {
                            //h
                            productsHorizontalList.add(honorList.get(i));
                        }
                    }
                    Collections.reverse(productsVerticalList);
                    productsVerticalAdapter.setNewInstance(productsVerticalList);
                    productsHorizontalAdapter.setNewInstance(productsHorizontalList);
                    if (!productsVerticalList.isEmpty() && !productsHorizontalList.isEmpty()) {
                        productsVerticalAdapter.select(0);
                        selectVipProductHonor(productsVerticalAdapter.getItem(0));
                    }
                    if (!productsVerticalList.isEmpty() && productsHorizontalList.isEmpty()) {
                        productsVerticalAdapter.select(0);
                        selectVipProductHonor(productsVerticalAdapter.getItem(0));
                    }
                    if (productsVerticalList.isEmpty() && !productsHorizontalList.isEmpty()) {
                        productsHorizontalAdapter.select(0);
                        selectVipProductHonor(productsHorizontalAdapter.getItem(0));
                    }

                } else {
                    // Ids "13", "12", "1" and "15" go vertical and the rest horizontal. Each
                    // adapter is given its list only when that list is non-empty, and the default
                    // pick comes only from the vertical list.
                    for (int i = 0; i < model.getLists().size(); i++) {
                        if ("13".equals(model.getLists().get(i).getId()) || "12".equals(model.getLists().get(i).getId())
                                || "1".equals(model.getLists().get(i).getId())
                                || "15".equals(model.getLists().get(i).getId())) {
                            productsVerticalList.add(model.getLists().get(i));
                        } else {
                            productsHorizontalList.add(model.getLists().get(i));
                        }
                    }
                    if (!productsVerticalList.isEmpty()) {
                        Collections.reverse(productsVerticalList);
                        productsVerticalAdapter.setNewInstance(productsVerticalList);
                        productsVerticalAdapter.select(0);
                        selectVipProduct(productsVerticalAdapter.getItem(0));
                    }
                    if (!productsHorizontalList.isEmpty()) {
                        productsHorizontalAdapter.setNewInstance(productsHorizontalList);
                    }
                }
                // Revealed after every successful response, whichever branch ran.
                binding.includeTq.rootView.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Handles two request codes: 3002 for the Huawei cashier and 4000 for the Honor cashier. Other
     * codes only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //华为
        if (requestCode == 3002) {
            if (data == null) {
                LogUtil.d("LogUtil", "data is null");
                return;
            }

            // resultCode is not checked on this path; the return code parsed from the intent
            // decides the outcome.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);

            LogUtil.d("LogUtil", String.valueOf(purchaseResultInfo.getReturnCode()));

            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    CustomToast.show("用户取消支付");
                    break;
                case 60006:
                    CustomToast.show("类型不匹配");
                    break;
                // As the log text says, these codes send consumable purchases through the make-up
                // flow: obtainOwnedPurchases queries purchases already owned.
                case -1:
                case 1:
                case 60051:
                    LogUtil.d("LogUtil", "消耗型商品进入这里 需要走补单流程");
                    huaweiCombinedManager.obtainOwnedPurchases();
                    break;
                // On success the purchase JSON is parsed and passed on for the order query, while
                // the signature is only logged. A parse failure prints the stack trace and nothing
                // else happens.
                case 0://成功
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    LogUtil.d("LogUtil", "inAppPurchaseData:" + inAppPurchaseData);
                    LogUtil.d("LogUtil", "inAppPurchaseDataSignature:" + inAppPurchaseDataSignature);
                    try {
                        InAppPurchaseData data1 = new InAppPurchaseData(inAppPurchaseData);
                        huaweiCombinedManager.startQueryOrder(data1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        //荣耀
        if (requestCode == 4000) {
            // Any result code other than RESULT_OK, or an intent that yields no result, is shown
            // as a cancellation.
            if (resultCode == Activity.RESULT_OK) {
                com.hihonor.iap.sdk.bean.PurchaseResultInfo purchaseResultInfo = IapUtil.parsePurchaseResultInfoFromIntent(data);
                if (purchaseResultInfo == null) {
                    CustomToast.show("取消支付");
                    return;
                }
                String inAppPurchaseData = purchaseResultInfo.getPurchaseProductInfo();
                try {
                    PurchaseProductInfo tmpInApp = JsonUtil.parse(inAppPurchaseData, PurchaseProductInfo.class);
                    int purchaseState = tmpInApp.getPurchaseState();
                    // State 0 with product type 0 is checked against the embedded public key, and
                    // the purchase token is consumed only when the signature verifies; a failed
                    // check does nothing more. States 2 and 4 trigger a query of owned purchases.
                    // Other states and product types are ignored.
                    switch (purchaseState) {
                        case 0:
                            if (tmpInApp.getProductType() == 0) {
                                boolean verified = RSAUtil.verify(inAppPurchaseData, RSAUtil.getPublicKey("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAlqN/9FoRe/QNuPQGpAm/3RdJ3HwBGPf7zEoJbizzbXjNId+lLBJvoi+nllHblE5nuK3KTxLD08ps2AOf8ipD83TcyUVgZ6GBTDJBHTiHaa1jUG/UB8DVORtWkRIsxaXdGsvCzSQKj2VhCzY2vfqt6eE9gK4YR4z+SVPOUPWdEwrCVcdTXXyQXgAUNgG3yi2f6bzavbM90GKauehTE6Dbx81ukvUQDwd/zjIYopBNX8TjG2hDRqbaBUWLOOPUShxfB/7L+zKuvhHbBufJYjp9mJP45iMnH0QfKyr2myFKWZaZTaOd3oPPxy3iVQiHlba9W6SUgro7N3VKG7wDJV/T/Mpyhoc7vcOLE0s5RDU8/yPvPyPO+fV7AozhskPo6fM1ojIes6JvKwpHqFV02f1qlTZnwM4uFy9h6CivozLnoI6nAbNySyDUbN68M2DQImFp2PBQE26XUuoYOUwcoAPOHmHCQWwKbbdiDsHpYC9ng0Nq498iBbul57yeLi9xx+/pAgMBAAE="), purchaseResultInfo.getPurchaseProductInfoSig());
                                if (verified) {
                                    honorCombinedManager.consumeProduct(tmpInApp.getPurchaseToken());
                                }
                            }
                            break;
                        case 2:
                        case 4:
                            honorCombinedManager.obtainOwnedPurchasesHonor();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Anything thrown while parsing, verifying or starting consumption ends here
                    // as a payment-failure toast.
                    CustomToast.show("支付失败");
                }

            } else {
                CustomToast.show("取消支付");
            }
        }
    }
}
