/*
 * Confirms a payment by polling the order status and then showing the new membership. launch puts
 * the order id and member class in the intent extras. onCreate shows loading and starts a Timer
 * that queries the order state on the UI thread, first at once and then every two seconds. When
 * the status is "2", polling stops and httpGetUserInfo saves the refreshed user, posts
 * OpenVipSuccessEvent and fills the success texts for the member class. cancelTimer stops the
 * polling both there and in onDestroy.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.event.OpenVipSuccessEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pay_call_back)
public class PaySuccessActivity extends BaseActivity implements TitleBarView.OnViewClick {

    @ViewInject(R.id.title_bar_view)
    private TitleBarView title_bar_view;
    @ViewInject(R.id.tv_hint_success)
    private TextView tv_hint_success;
    @ViewInject(R.id.tv_hint_success_data_txt)
    private TextView tv_hint_success_data_txt;
    @ViewInject(R.id.tv_hint_success_data_value)
    private TextView tv_hint_success_data_value;
    @ViewInject(R.id.view)
    private View view;
    /**
     * Shared by the polling task and cancelTimer; null means no polling is running.
     */
    private Timer timer = null;
    private String orderId = "", memberClass = "";

    public static void launch(Context context, String orderID, String memberClass) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("memberClass", memberClass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be injected before initBarWithView and setOnViewClick use them.
        x.view().inject(this);
        initBarWithView(view);
        title_bar_view.setOnViewClick(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        memberClass = intent.getStringExtra("memberClass");
        showLoading();
        timer = new Timer();
        // With delay 0 and period 2000 ms, queries start at 0 s, 2 s, 4 s and so on until the
        // order is paid. The task runs on the timer thread, so runOnUiThread moves each request
        // start onto the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() ->
                        httpGetOrderState(orderId)
                );
            }
        }, 0, 2000);
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    @Event(value = {R.id.tv_confirm})
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Calling this twice is harmless, because the second call finds timer null and does nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 查询订单支付状态
     *
     * @param orderNo
     */
    private void httpGetOrderState(String orderNo) {
        RequestParams params = new RequestParams(Api.order_status);
        setParams(params, new String[]{"order_no"}, new String[]{orderNo});
        x.http().post(params, new XCallBack<OrderStateInfoModel>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(OrderStateInfoModel entity) {
                super.onRequestSuccess(entity);
                // Any status other than "2" leaves the timer running, so the next tick queries
                // again.
                if ("2".equals(entity.getOrder_status())) { // 已支付
                    cancelTimer();
                    httpGetUserInfo();
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                // Errors dismiss the loading indicator and show a toast, but they do not stop the
                // timer, so later ticks keep querying.
                dismissLoading();
                CustomToast.show(msg);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                CustomToast.show("服务器异常");
                dismissLoading();
            }

            // This empty override keeps the base onFinished from running after each status query.
            @Override
            public void onFinished() {

            }
        });
    }

    private void httpGetUserInfo() {
        RequestParams params = new RequestParams(Api.info);
        setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<UserBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(UserBean entity) {
                super.onRequestSuccess(entity);
                UserInfoManager.saveUserInfo(entity);
                EventBus.getDefault().post(new OpenVipSuccessEvent());

                // The texts change only when the refreshed membership matches the class that was
                // bought; otherwise the layout's default texts stay. Class "3" checks super-VIP
                // status and shows no date.
                switch (memberClass) {
                    case "1":
                        if (VipUtils.isVip()) {
                            tv_hint_success.setText("普通会员开通成功");
                            tv_hint_success_data_txt.setText("普通会员有效期至:");
                            tv_hint_success_data_value.setText(VipUtils.getVipEndDate());
                        }
                        break;
                    case "2":
                        if (VipUtils.isSuperVip()) {
                            tv_hint_success.setText("超级会员开通成功");
                            tv_hint_success_data_txt.setText("超级会员有效期至:");
                            tv_hint_success_data_value.setText(VipUtils.getSuperVipEndDate());
                        }
                        break;
                    case "3":
                        if (VipUtils.isSuperVip()) {
                            tv_hint_success.setText("连续包月开通成功");
                            tv_hint_success_data_txt.setText("连续包月开通成功");
                            tv_hint_success_data_value.setText("");
                        }
                        break;
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }

            @Override
            public void onFinished() {
                // The loading indicator shown in onCreate is dismissed here once the user request
                // finishes, whether it succeeded or failed.
                dismissLoading();
            }
        });
    }
}
