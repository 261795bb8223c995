/*
 * Shows the result screen after a group order is paid and polls the order's status every two
 * seconds until the server reports "2", then reloads and saves the user's profile. The intent
 * supplies source, order_no and pt_id. For the open-group source, httpGetPtInfo also fetches the
 * rules text and the order_pintuan_id that the share button puts into its link. Polling starts in
 * onCreate, stops through cancelTimer, and cancelTimer runs both on status "2" and in onDestroy.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityGroupWorkSuccessBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.KtInfoBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.utils.WxUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class GroupWorkSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupWorkSuccessBinding binding;
    /**
     * Read from the intent and sent with both the group-info and the status requests; it becomes
     * null if the extra is absent.
     */
    private String order_no = "";
    private String pt_id = "";
    private int source;
    /**
     * Filled only by a successful httpGetPtInfo, so for any other source it stays empty.
     */
    private String pt_order_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupWorkSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvViewOrder.setOnClickListener(this);
        binding.tvShareFriend.setOnClickListener(this);
        binding.tvCheckoutSuccess.setSelected(true);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; a source matching neither constant leaves the
        // button text from the layout.
        source = intent.getIntExtra("source", 0);
        order_no = intent.getStringExtra("order_no");
        pt_id = intent.getStringExtra("pt_id");
        switch (source) {
            case C.IntentSource.OPEN_GROUP_TYPE:
                binding.tvShareFriend.setText("微信邀请好友完成拼团");
                httpGetPtInfo();
                break;
            case C.IntentSource.JOIN_GROUP_TYPE:
                binding.tvShareFriend.setText("拼团成功");
                break;
            default:
                break;
        }
        // In this file the loading view is dismissed only by an error callback or by a VIP result
        // in httpGetUserInfo.
        showLoading();
        // TimerTask runs on a background thread, so each poll is posted to the UI thread. The
        // first poll runs at once. A status of "2" or destroying the screen cancels the timer;
        // request errors leave it running.
        timer = new Timer();//创建计时器实例
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()->httpGetOrderState(order_no));
            }
        }, 0, 2 * 1000);//立即开启，每2s执行一次
    }

    /**
     * Assigned in onCreate and reset to null by cancelTimer, so a second cancel does nothing.
     */
    private Timer timer = null;//定时器
    /* 清除定时器 */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further two-second polls from posting requests once the screen is
        // going away.
        cancelTimer();
        super.onDestroy();
    }


    /**
     * Called only for the open-group source; success fills the rules text and stores the id the
     * share link needs.
     */
    private void httpGetPtInfo() {
        showLoading();
        RequestParams params = new RequestParams(Api.kt_info);
        setParams(params, new String[]{"order_no", "pintuan_id"},
                new String[]{order_no, pt_id});
        x.http().post(params, new XCallBack<KtInfoBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(KtInfoBean dataBean) {
                super.onRequestSuccess(dataBean);
                binding.tvRule.setText(dataBean.getDesc());
                pt_order_id = dataBean.getOrder_pintuan_id();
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
            case R.id.tv_share_friend:
                //邀请好友
                switch (source) {
                    case C.IntentSource.OPEN_GROUP_TYPE:
                        //邀请好友
                        if (TextUtils.isEmpty(pt_order_id)) {
                            CustomToast.show("未获取到拼团信息");
                            return;
                        }
                        // The order values are concatenated into the query without URL encoding.
                        String url = "https://pro.groupshare.example/index/pintuan/index?join_id=1&appname=初中语数英同步学&order_no=" + order_no + "&order_pintuan_id=" + pt_order_id + "&packname=cztongbuxue";
                        WxUtil.sharePage(context,url, "初中语数英拼团活动", "我正在初中语数英参加拼团活动，诚邀你跟我一起拼团吧！");
                        break;
                    default:
                        //不允许分享
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * Each timer tick sends an independent request. Any status other than "2" does nothing and
     * waits for the next tick, while "2" stops polling and triggers the profile reload.
     */
    private void httpGetOrderState(String order_no) {
        RequestParams params = new RequestParams(Api.order_status);
        setParams(params, new String[]{"order_no"},
                new String[]{order_no});
        x.http().post(params, new XCallBack<OrderStateInfoModel>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderStateInfoModel dataBean) {
                super.onRequestSuccess(dataBean);
                if ("2".equals(dataBean.getOrder_status())) {
                    cancelTimer();
                    httpGetUserInfo();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoading();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                dismissLoading();
                CustomToast.show(msg);
            }

            // Empty override that does not call super, so XCallBack's own onFinished is skipped
            // for these polls.
            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Posts with no extra parameters and saves the returned user through UserInfoManager before
     * the VIP checks run.
     */
    private void httpGetUserInfo() {
        RequestParams params = new RequestParams(Api.info);
        setParams(params, new String[]{},
                new String[]{});
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(UserBean dataBean) {
                super.onRequestSuccess(dataBean);
                //保存用户信息
                UserInfoManager.saveUserInfo(dataBean);
                // When neither VIP check passes, the loading view is left showing.
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoading();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                dismissLoading();
                CustomToast.show(msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
