/*
 * Shows a picture-book detail page for the book id passed in the intent, loading its details from
 * the server and then configuring the main action button according to price, purchase state and
 * super-VIP status. The button's visible label is the shared state that drives onClickBtn, which
 * buys, downloads, reads or contacts support depending on that label. Purchases are paid through
 * Alipay or WeChat. The Alipay result returns through ZfbHandle from a worker thread, and the
 * WeChat result arrives as an EventBus event. Either successful path marks the book as bought and
 * switches the label to the download action.
 */
package dorlevel.tongbuxue.ui.ModuleHb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.event.WxPayEvent;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.HttpHbServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.HbManager;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.ModuleHb.ella.ReaderUseImpl;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.dialog.DialogPay;
import dorlevel.tongbuxue.ui.dialog.XPopupContactCustomerService;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;
import dorlevel.tongbuxue.utils.PayResult;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.utils.UiUtils;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.utils.XXPermissionsToastUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RoundImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quanozo.saassdk.EllaReaderApi;
import com.quanozo.saassdk.IDownloadListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 图书详情
 */
@ContentView(R.layout.activity_hb_details)
public class HbDetailsActivity extends BaseActivity {

    /**
     * Carries the Alipay result from the payment thread back to the main thread. It is created in
     * onCreate and has its pending messages cleared in finish.
     */
    @ViewInject(R.id.tv_synopsis)
    private ZfbHandle zfbHandle = null;

    @ViewInject(R.id.img_preview)
    private RoundImageView img_preview;

    @ViewInject(R.id.view)
    private View view;

    @ViewInject(R.id.tv_book_name)
    private TextView tv_book_name;

    @ViewInject(R.id.img_book_icon)
    private RoundImageView img_book_icon;

    @ViewInject(R.id.img_bg)
    private ImageView img_bg;

    @ViewInject(R.id.tv_synopsis)
    private TextView tv_synopsis;

    @ViewInject(R.id.tv_details)
    private TextView tv_details;

    @ViewInject(R.id.tv_preview)
    private TextView tv_preview;

    @ViewInject(R.id.tv_open_download_hb)
    private TextView tv_open_download_hb;

    /**
     * Membership button. It becomes visible only for a priced, unbought book when the user is not
     * a super VIP.
     */
    @ViewInject(R.id.linear_s_vip)
    private LinearLayout linear_s_vip;

    /**
     * Selected state mirrors whether the book is on the shelf. The tag holds the book id that
     * addBookShelf sends.
     */
    @ViewInject(R.id.img_bookshelf)
    private ImageView img_bookshelf;

    /**
     * Filled only by the details success callback. The main button stays disabled until then, so
     * the purchase, read and download paths that dereference it run after it is set.
     */
    private PictureBookBean.PictureBookItemBean itemBean;

    /**
     * The id extra is read back under the same "id" key in onCreate.
     */
    public static void startHbDetailsActivity(Context context, String id) {
        Intent intent = new Intent(context, HbDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private HttpHbServer HTTP_SERVER;

    private CollectServer collectServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initBarWithView(view);
        EventBus.getDefault().register(this);
        zfbHandle = new ZfbHandle(this);
        collectServer = new CollectServer(this);

        // Counts how many times this page has been created, kept on the App singleton and
        // incremented once per onCreate.
        int gotoHbDetailsCount = App.getInstance().getGotoHbDetailsCount();

        App.getInstance().setGotoHbDetailsCount(gotoHbDetailsCount + 1);

        LogUtil.d("LogUtil", "次数：" + App.getInstance().getGotoHbDetailsCount());


        // The button is disabled while details load and is re-enabled at the end of the success
        // callback, so its label cannot be acted on before itemBean exists.
        tv_open_download_hb.setEnabled(false);
        showLoading();
        String id = getIntent().getStringExtra("id");
        HTTP_SERVER = new HttpHbServer(this);
        HTTP_SERVER.httpHbBookDetails(id, new OnCallBack<PictureBookBean.PictureBookItemBean>() {
            @Override
            public void onSuccess(PictureBookBean.PictureBookItemBean data) {
                LogUtil.d("LogUtil", LogUtil.character(data));
                itemBean = data;

                img_bookshelf.setTag(data.getId());
                // Only the exact string "1" selects the icon. Any other value, including null,
                // leaves it unselected.
                if ("1".equals(data.getIs_bookrack())) {
                    img_bookshelf.setSelected(true);
                } else {
                    img_bookshelf.setSelected(false);
                }

                // Price is compared as the exact string "0.00", so a price sent as "0" would fall
                // into the paid branch below.
                if ("0.00".equals(data.getPrice())) {
                    LogUtil.d("LogUtil", "免费课本可以直接下载观看");
                    linear_s_vip.setVisibility(View.GONE);
                    tv_open_download_hb.setVisibility(View.VISIBLE);
                    tv_open_download_hb.setBackgroundResource(R.drawable.selector_shape_001_1);

                    // downloadMode is a field initialised before onCreate runs, so it already
                    // holds 1 here. The "立即观看" (watch now) and "立即下载" (download now) labels are
                    // later matched literally in onClickBtn.
                    if (EllaReaderApi.getInstance().checkIsDownloaded(data.getBookCode(), downloadMode)) {
                        tv_open_download_hb.setText("立即观看");
                    } else {
                        tv_open_download_hb.setText("立即下载");
                    }

                } else {
                    // Only "1" counts as bought. Any other value goes on to the super-VIP check.
                    if ("1".equals(data.getIs_buy())) {
                        LogUtil.d("LogUtil", "已购买可以直接下载观看");
                        linear_s_vip.setVisibility(View.GONE);
                        tv_open_download_hb.setVisibility(View.VISIBLE);
                        tv_open_download_hb.setBackgroundResource(R.drawable.selector_shape_001_1);

                        if (EllaReaderApi.getInstance().checkIsDownloaded(data.getBookCode(), downloadMode)) {
                            tv_open_download_hb.setText("立即观看");
                        } else {
                            tv_open_download_hb.setText("立即下载");
                        }

                    } else {
                        if (VipUtils.isSuperVip()) {
                            LogUtil.d("LogUtil", "是超级会员可以直接下载观看");
                            linear_s_vip.setVisibility(View.GONE);
                            tv_open_download_hb.setVisibility(View.VISIBLE);
                            tv_open_download_hb.setBackgroundResource(R.drawable.selector_shape_001_1);

                            if (EllaReaderApi.getInstance().checkIsDownloaded(data.getBookCode(), downloadMode)) {
                                tv_open_download_hb.setText("立即观看");
                            } else {
                                tv_open_download_hb.setText("立即下载");
                            }

                        } else {
                            // When this device check returns true, only the membership button is
                            // shown and no single-purchase option appears. Otherwise both are
                            // shown, and a price of "9.90" gives the label "单买¥9.90", which
                            // onClickBtn recognises by its "单买" prefix.
                            if (MobileSystemInfoUtils.isHuaweiCombinedTransportationDevice()) {
                                linear_s_vip.setVisibility(View.VISIBLE);
                                linear_s_vip.setBackgroundResource(R.drawable.selector_shape_001_4);
                                tv_open_download_hb.setVisibility(View.GONE);
                            } else {
                                linear_s_vip.setVisibility(View.VISIBLE);
                                linear_s_vip.setBackgroundResource(R.drawable.selector_shape_001_3);
                                tv_open_download_hb.setVisibility(View.VISIBLE);
                                tv_open_download_hb.setText("单买¥" + data.getPrice());
                                tv_open_download_hb.setBackgroundResource(R.drawable.selector_shape_001_2);
                            }
                        }
                    }
                }

                tv_open_download_hb.setTag(data.getPrice());

                // The cover is loaded as a bitmap and blurred with UiUtils.rsBlur, passing 24, for
                // the background. The sharp cover goes into the icon separately.
                Glide.with(activity).asBitmap().load(data.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_bg.setImageBitmap(UiUtils.rsBlur(activity, resource, 24));
                    }
                });
                GlideUtils.loadImage(activity, data.getCoverUrl(), img_book_icon);
                tv_book_name.setText(data.getBookName());
                tv_synopsis.setText("简介");
                tv_details.setText(data.getBookIntroduction());
                tv_preview.setText("绘本预览");


                // Only the first preview entry is used. A URL containing ".mp4" gets the same
                // plain colour placeholder as an empty list instead of an image load.
                if (data.getPreviewList().size() > 0) {

                    if (data.getPreviewList().get(0).contains(".mp4")) {
                        img_preview.setImageResource(R.color.color_f5f5f5);
                    } else {
                        Glide.with(context).load(data.getPreviewList().get(0)).into(img_preview);
                    }

                } else {
                    img_preview.setImageResource(R.color.color_f5f5f5);
                }

                tv_open_download_hb.setEnabled(true);
            }
        });

        // Uses the same downloadMode passed to checkIsDownloaded, so the downloaded check and the
        // actual download agree on the zip mode.
        EllaReaderApi.getInstance().setDownloadZipMode(downloadMode);

        HbManager.checkNoActivity(this);

        HbManager.checkBackgroundLimitType(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, and stops any running download so its listener
        // no longer updates this page.
        EventBus.getDefault().unregister(this);
        EllaReaderApi.getInstance().stopDownload();
    }

    @Override
    public void finish() {


        // Drops any queued Alipay result so it is not handled after the page has finished.
        zfbHandle.removeCallbacksAndMessages(null);
        super.finish();
    }

    /**
     * xUtils binds this method as the click handler for all four listed views.
     */
    @Event(value = {R.id.img_back, R.id.img_bookshelf, R.id.tv_open_download_hb, R.id.linear_s_vip})
    private void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.img_back:  //返回
                finish();
                break;

            case R.id.img_bookshelf:  //加入书架
                // Once the book is on the shelf, a click only shows a toast and sends no request.
                if (img_bookshelf.isSelected()) {
                    CustomToast.show("已加入书架");
                    return;
                }

                // On success the icon is selected. If the request fails, the icon stays unselected
                // and a later click tries again.
                collectServer.addBookShelf((String) img_bookshelf.getTag(), "3", new OnCallBack<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean data) {
                        img_bookshelf.setSelected(true);
                    }
                });
                break;

            case R.id.linear_s_vip:  //开通会员
                startActivity(new Intent(activity, OpenVipActivity.class));
                break;

            case R.id.tv_open_download_hb:  //立即下载 OR 重试 OR 继续下载 OR 联系客服反馈 OR 单买
                // The label selects the action. An empty label means no branch can be chosen, so a
                // "数据获取失败" (failed to get data) toast is shown instead.
                if (TextUtils.isEmpty(tv_open_download_hb.getText().toString())) {
                    CustomToast.show("数据获取失败");
                    return;
                }

                String title = tv_open_download_hb.getText().toString();

                // The payment choice returned by DialogPay is sent with the book id to create an
                // order. The returned payment_code then picks Alipay or WeChat, and any other code
                // starts no payment.
                if (title.contains("单买")) {

                    new DialogPay(this, itemBean.getPrice(), myResultCallback -> {
                        showLoading();
                        HTTP_SERVER.httpCreateOrderByHbBook(myResultCallback, itemBean.getId(), new OnCallBack<OrderPayModel>() {
                            @Override
                            public void onSuccess(OrderPayModel data) {
                                if ("alipay_app".equals(data.getPayment_code())) {
                                    aliPay(data.getPaymentInfo());
                                } else if ("weixin_app".equals(data.getPayment_code())) {
                                    WxUtil.startWxPay(context, data.getPaymentInfo());
                                }

                            }
                        });
                    }).show();
                    return;
                }

                // "立即下载" (download now), "重试" (retry) and "继续下载" (continue download) all lead to
                // the permission request and then downloadHb. "联系客服反馈" (contact support) opens a
                // popup that copies a fixed string to the clipboard and calls
                // ToolUtils.getWechatApi. "立即观看" (watch now) opens the reader. Any other label,
                // such as "下载中.." during a download, does nothing.
                if (!"立即下载".equals(title) && !"重试".equals(title) && !"继续下载".equals(title)) {
                    if ("联系客服反馈".equals(title)) {
                        new XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new XPopupContactCustomerService(context,
                                () -> {
                                    ToolUtils.copyToClipBoard(context, "TBX-0001");
                                    ToolUtils.getWechatApi(context);
                                })).show();
                    } else if ("立即观看".equals(title)) {
                        readHb();
                    }
                } else {

                    // On Android 11 (API 30) and above, the all-files access permission is
                    // requested. Older versions request the read and write external storage pair
                    // instead. Both paths start the download only on grant, and a denial shows a
                    // toast that takes the never flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        XXPermissions.with(context)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        downloadHb();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        XXPermissionsToastUtils.externalStorageOnDenied(context, never);
                                    }
                                });
                    } else {
                        XXPermissions.with(context)
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        downloadHb();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        XXPermissionsToastUtils.externalStorageOnDenied(context, never);
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * Read only in readHb. With this initial value, the flag passed to ReaderUseImpl is true.
     */
    private String readMode = "FORMAL_READ";

    /**
     * Opens the book in the reader SDK using a signature from HbManager.genSign for the book code,
     * with 513 and 1 passed through unchanged. Loading is shown when the reader reports success
     * and dismissed when it reports an error.
     */
    private void readHb() {
        EllaReaderApi.getInstance().startReader(this,
                itemBean.getBookCode(),
                HbManager.genSign(itemBean.getBookCode(), "FORMAL_READ"),
                513, 1,
                new ReaderUseImpl(this, itemBean.getBookCode(), "FORMAL_READ".equals(readMode)) {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        showLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onExit() {
                        super.onExit();
                    }
                });
    }

    /**
     * Shared by checkIsDownloaded, setDownloadZipMode and the downloaded-state check, so all three
     * use the same mode.
     */
    private byte downloadMode = 1;

    /**
     * The listener writes progress into the main button label, which onClickBtn reads back. For
     * example, v = 45.5 shows "下载中45.50%", and finishing sets "立即观看" (watch now) and reports the
     * download record for the book code.
     */
    private void downloadHb() {
        EllaReaderApi.getInstance().startDownload(this, itemBean.getBookCode(), HbManager.genSign(itemBean.getBookCode(), "FORMAL_READ"), new IDownloadListener() {
            @Override
            public void onStart(String s) {
                tv_open_download_hb.setText("下载中..");
            }

            @Override
            public void onFinish(String s) {
                if (tv_open_download_hb != null) {
                    tv_open_download_hb.setText("立即观看");
                    HTTP_SERVER.httpHbDownloadRecord(itemBean.getBookCode());
                }
            }

            @Override
            public void onProgress(String s, float v) {
                if (tv_open_download_hb != null) {
                    tv_open_download_hb.setText("下载中".concat(df.format(v)).concat("%"));
                }
            }

            // Logs the source, code and message, toasts the message, and then maps the code to a
            // new label. 1020 gives "重试" (retry), 1022 gives "继续下载" (continue download), and 1021,
            // 1023, 1024 and 1025 give "联系客服反馈" (contact support). Any other code leaves the
            // current label as it is.
            @Override
            public void onError(String s, int i, String s1) {
                LogUtil.e("LogUtil", s, "");
                LogUtil.e("LogUtil", String.valueOf(i), "");
                LogUtil.e("LogUtil", s1, "");
                CustomToast.show(s1);

                if (tv_open_download_hb != null) {
                    // 按下载错误码切换按钮文字
                    switch (i) {
                        case 1020:
                            tv_open_download_hb.setText("重试");
                            break;
                        case 1021:
                        case 1023:
                        case 1024:
                        case 1025:
                            tv_open_download_hb.setText("联系客服反馈");
                            break;
                        case 1022:
                            tv_open_download_hb.setText("继续下载");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Always prints two decimals and at least one integer digit, so 7.0 becomes "7.00" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");

    /**
     * payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its result map is
     * posted with what = 101 to zfbHandle, which was created on the main thread in onCreate and
     * handles it there.
     */
    final void aliPay(String orderPost) {
        Runnable payRun = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderPost, true);
            Message msg = new Message();
            msg.what = 101;
            msg.obj = result;
            zfbHandle.sendMessage(msg);
        };
        new Thread(payRun).start();
    }

    /**
     * Delivered on the main thread. On success the book is marked bought and the label becomes
     * "立即下载" (download now), so the next click goes down the permission and download path instead
     * of opening the payment dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayEvent wxPayEvent) {
        if (wxPayEvent.isSuccess()) {
            LogUtil.d("LogUtil", "微信支付成功调用伊拉回本支付订单接口");
            CustomToast.show("购买成功");
            itemBean.setIs_buy("1");
            tv_open_download_hb.setText("立即下载");
        } else {
            CustomToast.show("支付失败");
        }
    }

    /**
     * Holds the activity weakly so a queued payment result does not keep a finished page in
     * memory. It handles only messages with what = 101.
     */
    private static class ZfbHandle extends Handler {
        private WeakReference<HbDetailsActivity> reference;

        public ZfbHandle(HbDetailsActivity activity) {
            this.reference = new WeakReference<HbDetailsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // Only result status "9000" is treated as success. If the activity has already
                // been collected, the success toast still shows but no state is updated.
                if (TextUtils.equals(resultInfo, "9000")) {
                    LogUtil.d("LogUtil", "支付宝支付成功调用伊拉回本支付订单接口");
                    CustomToast.show("购买成功");
                    HbDetailsActivity activity = reference.get();
                    if (activity != null) {
                        activity.itemBean.setIs_buy("1");
                        activity.tv_open_download_hb.setText("立即下载");
                    }
                } else {
                    CustomToast.show("支付失败！请重试");
                }
            }
        }
    }
}
