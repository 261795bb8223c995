/*
 * Shown after a payment, this screen polls the server for the order's state and, once the order
 * reports status "2", fetches fresh user info and fills in the success text for the membership
 * class it was opened with. onCreate reads the order id and member class from the intent, shows
 * loading, and starts a Timer that every 2000 ms hands an order-state request to the UI thread.
 * Status "2" cancels the timer and starts the user-info request, whose result is saved and then
 * checked through VipUtils to choose the labels. The timer is the shared state: both the success
 * path and onDestroy stop it through cancelTimer.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.XSuperCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.google.gson.reflect.TypeToken;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pay_call_back)
public class PayCallBackActivity extends BaseActivity implements TitleBarView.OnViewClick {

    @ViewInject(R.id.title_bar_view)
    private TitleBarView title_bar_view;
    @ViewInject(R.id.view)
    private View view;

    @ViewInject(R.id.tv_hint_success)
    private TextView tv_hint_success;
    @ViewInject(R.id.tv_hint_success_data_txt)
    private TextView tv_hint_success_data_txt;
    @ViewInject(R.id.tv_hint_success_data_value)
    private TextView tv_hint_success_data_value;

    /**
     * Null before onCreate and after cancelTimer, which lets cancelTimer be called any number of
     * times.
     */
    private Timer timer = null;
    private String orderId = "";
    /**
     * Expected to be "1", "2" or "3"; it picks which success labels httpGetUserInfo writes.
     */
    private String memberClass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and @Event handler, so it must run before title_bar_view is
        // used below.
        x.view().inject(this);
        initBarWithView(view);
        title_bar_view.setOnViewClick(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        memberClass = intent.getStringExtra("memberClass");
        showLoading();
        timer = new Timer();
        // A delay of 0 and a period of 2000 ms give a first query at once and then one every two
        // seconds until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own background thread, so the request is
                // handed to the UI thread here.
                runOnUiThread(() -> {
                    // Each tick posts a new request without waiting for earlier ones to answer.
                    httpGetOrderState(orderId);
                });
            }
        }, 0, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop polling the order state once the page is gone
        cancelTimer();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Event({R.id.tv_confirm})
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void httpGetOrderState(String order_no) {
        RequestParams params = new RequestParams(Api.order_status);
        setParams(params, new String[]{"order_no"}, new String[]{order_no});
        x.http().post(params, new XSuperCallBack<OrderStateInfoModel>(this, new TypeToken<BaseResponse<OrderStateInfoModel>>() {
        }) {
            @Override
            public void onRequestSuccess(OrderStateInfoModel data) {
                super.onRequestSuccess(data);
                // Only status "2" ends polling; any other value leaves the timer running and the
                // loading indicator shown for the next tick.
                if ("2".equals(data.getOrder_status())) {
                    cancelTimer();
                    // 获取用户信息
                    httpGetUserInfo();
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                // The timer is not cancelled here, so polling goes on at the next tick after the
                // toast.
                PayCallBackActivity.this.dismissLoading();
                CustomToast.show(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CustomToast.show("服务器异常");
                PayCallBackActivity.this.dismissLoading();
            }

            // Empty, so a finished poll does not dismiss loading here; in this class, loading is
            // dismissed by this request's error handlers or when the user-info request finishes.
            @Override
            public void onFinished() {
            }
        });
    }

    private void httpGetUserInfo() {
        RequestParams params = new RequestParams(Api.info);
        // Empty arrays: no extra fields are added for this request.
        setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XSuperCallBack<UserBean>(this, new TypeToken<BaseResponse<UserBean>>() {
        }) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Logs the raw response body before it is parsed into a UserBean.
                LogUtil.d("LogUtil", LogUtil.character(result));
            }

            @Override
            public void onRequestSuccess(UserBean data) {
                super.onRequestSuccess(data);
                // The response is stored before the switch, which then decides the labels through
                // VipUtils rather than from data directly.
                UserInfoManager.saveUserInfo(data);
                // For example, memberClass "2" with isSuperVip() true shows the super-member title
                // and expiry. If the check fails, or the class is not one of the three cases, the
                // texts are left as they were.
                switch (memberClass) {
                    case "1":
                        //普通会员
                        if (VipUtils.isVip()) {
                            tv_hint_success.setText("普通会员开通成功");
                            tv_hint_success_data_txt.setText("普通会员有效期:");
                            tv_hint_success_data_value.setText(VipUtils.getVipTime());
                        }
                        break;
                    case "2":
                        //超级会员
                        if (VipUtils.isSuperVip()) {
                            tv_hint_success.setText("超级会员开通成功");
                            tv_hint_success_data_txt.setText("超级会员有效期:");
                            tv_hint_success_data_value.setText(VipUtils.getSuperVipTime());
                        }
                        break;
                    // Class "3" also checks isSuperVip(), puts the same text in both the title and
                    // the label views, and blanks the value.
                    case "3":
                        //连续包月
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
                // Dismissing in onFinished removes the loading indicator whether the user-info
                // request succeeded or failed.
                PayCallBackActivity.this.dismissLoading();
            }
        });
    }
}
