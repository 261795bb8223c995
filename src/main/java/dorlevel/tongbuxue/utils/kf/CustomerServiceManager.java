/*
 * Fetches the list of customer service contacts and opens a chat with one of them in WeChat.
 * httpKfList shows a loading message and posts the request. On success, an empty list gives a
 * toast and a single contact opens its chat at once. With several contacts, DialogKfList opens so
 * the user can pick one, and that choice goes to the same chat step. Request and network errors
 * are shown as toasts.
 */
package dorlevel.tongbuxue.utils.kf;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.http.Lists;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.AppInstalledManager;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CustomerServiceManager extends BaseManager {
    private long currentClickTime;

    public CustomerServiceManager(Context context) {
        super(context);
    }

    /**
     * 请求客服列表
     */
    public void httpKfList() {
        showLoading("加载中..");
        currentClickTime = System.currentTimeMillis();
        RequestParams params = new RequestParams(Api.HTTP_KF_LIST);
        setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<Lists<KfItemBean>>(getContext(), params.getUri()) {
            @Override
            public void onSuccessDecrypt(String result) {
                super.onSuccessDecrypt(result);
                LogUtil.d("LogUtil", LogUtil.character(result));
            }

            @Override
            public void onRequestSuccess(Lists<KfItemBean> result) {
                super.onRequestSuccess(result);
                // Branching on the count means a single contact never gets a one-row picker.
                if (result.getLists().size() == 0) {
                    CustomToast.show("暂无客服坐席");
                } else if (result.getLists().size() == 1) {
                    KfItemBean kfItemBean = result.getLists().get(0);
                    goToWxKf(kfItemBean.getCorpId(), kfItemBean.getUrl());
                } else {
                    DialogKfList dialog = new DialogKfList(getContext(), result.getLists(), new DialogKfList.OnCallBackListener() {
                        @Override
                        public void callBackItem(KfItemBean item) {
                            goToWxKf(item.getCorpId(), item.getUrl());
                        }
                    });
                    dialog.show();

                }

            }

            @Override
            public void onRequestError(String errorMsg) {
                super.onRequestError(errorMsg);
                CustomToast.show(errorMsg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CustomToast.show(ex.getMessage());
            }


        });

    }

    /**
     * 跳转微信客服
     */
    private void goToWxKf(String kfCorpId, String kfUrl) {
        // WeChat must be installed first; without it, only a toast is shown.
        if (!AppInstalledManager.isAppInstalledWx(getContext())) {
            CustomToast.show("请安装微信");
            return;
        }
        // The support level reported by the WeChat SDK is compared with a fixed minimum. Below it
        // the method returns without sending a request or showing a message.
        int wxSdkVersion = App.getInstance().getWxAPI().getWXAppSupportAPI();
        // 微信版本需支持客服会话接口
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // The corp id and url come from the chosen KfItemBean and are passed to WeChat
            // unchanged.
            req.corpId = kfCorpId;
            req.url = kfUrl;
            App.getInstance().getWxAPI().sendReq(req);
        }
    }
}
