/*
 * Shows a centred two-button confirmation dialog and reports which button was pressed. An integer
 * index given to the constructor selects the message and button labels. The index is only read in
 * onCreate, where a switch fills the three text views from the layout; an index that matches no
 * case keeps whatever texts the layout defines. Both buttons dismiss first and then pass
 * ACTION_BTN_LEFT or ACTION_BTN_RIGHT to the optional listener. The two cancel flags default to
 * true and take effect only when onCreate runs.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.R;

public class DialogHint extends Dialog {
    /**
     * Values passed to OnCallBackListener.callBack: 0 for the left (cancel) button and 1 for the
     * right (confirm) button. They share numbers with the index constants below but stand for a
     * button, not a dialog type.
     */
    public static final int ACTION_BTN_LEFT = 0;
    public static final int ACTION_BTN_RIGHT = 1;
    /**
     * Index values that the switch in onCreate uses to pick texts. They go in the constructor's
     * indexes argument, never in the callback. No constants are declared for 11, 22, 23 or 24.
     */
    public static final int TYPE_LOGOUT = 0;
    public static final int TYPE_USER_CANCEL = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_REMOVE = 3;
    public static final int TYPE_EXTERNAL_STORAGE = 4;
    public static final int TYPE_CAMERA = 5;
    public static final int TYPE_DOWNLOAD_OR_UPDATE = 6;
    public static final int TYPE_OPEN_VIP = 7;
    public static final int INDEXES_INSTALL_APP = 8;
    public static final int TYPE_ON_LONG_CLICK_DELETE_BOOKSHELF = 9;
    public static final int TYPE_UM = 10;
    public static final int INDEXES_MATERIAL_SHARE_HINT = 12;
    public static final int INDEXES_MATERIAL_COPY_LINK_HINT = 13;
    public static final int INDEXES_TENCENT_X5_ERROR = 14;
    public static final int INDEXES_DOWNLOAD_APK_NOW = 15;
    public static final int INDEXES_HW_RENEW = 16;
    public static final int INDEXES_READ_PHONE_STATE = 17;
    public static final int INDEXES_STORAGE_CAMERA_PERMISSIONS = 18;
    public static final int INDEXES_STORAGE_PERMISSIONS = 19;
    public static final int INDEXES_POINT_READING = 20;
    public static final int INDEXES_RESET_AB_POINT = 21;
    /**
     * 自动续费会员 取消成功提示
     */
    public static final int INDEXES_AUTO_PAY_UN_SIGN_SUCCESS = 25;
    /**
     * Optional; both button handlers check it for null before calling it.
     */
    private OnCallBackListener listener;
    /**
     * Set once at construction and read only by the switch in onCreate.
     */
    private int indexes;
    /**
     * Both flags default to true; only the five-argument constructor overrides them.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;


    /**
     * Receives the button constant, not the index, so a listener shared by several dialogs cannot
     * tell them apart from this value alone.
     */
    public interface OnCallBackListener {
        void callBack(int type);
    }

    /**
     * Leaves both cancel flags true, so the back key or an outside tap closes the dialog without
     * calling the listener.
     */
    public DialogHint(Context context, int indexes, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.indexes = indexes;
        this.listener = listener;
    }

    /**
     * Lets the caller block back-key and outside-tap dismissal; passing false and false means the
     * user can only leave through one of the two buttons.
     */
    public DialogHint(Context context, boolean cancelable,
                      boolean canceledOnTouchOutside,
                      int indexes, OnCallBackListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.indexes = indexes;
        this.listener = listener;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        // The window attributes are edited in place after setContentView: centre gravity, and
        // dimAmount 0.7 darkens what is behind the dialog.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.7f;
        // Applied here rather than in the constructor, so the flags stored at construction take
        // effect when the dialog is first created.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        TextView hintText = findViewById(R.id.tv_hint_context);
        TextView cancelText = findViewById(R.id.tv_cancel);
        View middleLine = findViewById(R.id.middleLine);
        TextView sureText = findViewById(R.id.tv_confirm);
        // Each case sets the message and both labels. Listeners are attached after the switch, so
        // both buttons work even for an unmatched index.
        switch (indexes) {
            case TYPE_LOGOUT:
                hintText.setText("是否退出登录？");
                cancelText.setText("取消");
                sureText.setText("确定");
                break;
            case TYPE_USER_CANCEL:
                hintText.setText("是否继续注销账户？");
                cancelText.setText("取消");
                sureText.setText("确定");
                break;
            case TYPE_UPDATE:
                hintText.setText("有新版本发布是否现在更新？");
                cancelText.setText("取消");
                sureText.setText("确定");
                break;
            case TYPE_REMOVE:
                hintText.setText("是否从书架中移除？");
                cancelText.setText("取消");
                sureText.setText("确认");
                break;
            case TYPE_EXTERNAL_STORAGE:
                hintText.setText("您已拒绝并不在询问手机存储权限，请去开启手机存储权限");
                cancelText.setText("放弃");
                sureText.setText("去开启");
                break;
            case TYPE_CAMERA:
                hintText.setText("您已拒绝并不在询问相机权限，请去开启相机权限");
                cancelText.setText("放弃");
                sureText.setText("去开启");
                break;
            case TYPE_DOWNLOAD_OR_UPDATE:
                hintText.setText("当前课本需要下载或已更新,建议您在无限网络的情况下进行下载或更新");
                cancelText.setText("取消");
                sureText.setText("下载或更新");
                break;
            case TYPE_OPEN_VIP:
                hintText.setText("开通会员畅享全部资源");
                cancelText.setText("暂不开通");
                sureText.setText("立即开通");
                break;
            case INDEXES_INSTALL_APP:
                hintText.setText("是否现在安装?");
                cancelText.setText("取消");
                sureText.setText("安装");
                break;
            case TYPE_ON_LONG_CLICK_DELETE_BOOKSHELF:
                hintText.setText("是否移除该课本?");
                cancelText.setText("取消");
                sureText.setText("移除");
                break;
            case TYPE_UM:
                hintText.setText("亲爱的用户，应用中集成了友盟统计需要您授权获取设备信息的权限");
                cancelText.setText("以后再说");
                sureText.setText("立即授权");
                break;
            case INDEXES_MATERIAL_SHARE_HINT:
                hintText.setText("开通会员后，才能分享资料文件");
                cancelText.setText("取消");
                sureText.setText("去开通");
                break;
            case INDEXES_MATERIAL_COPY_LINK_HINT:
                hintText.setText("开通会员后，才能复制下载链接");
                cancelText.setText("取消");
                sureText.setText("去开通");
                break;
            case INDEXES_TENCENT_X5_ERROR:
                hintText.setText("腾讯浏览服务X5内核初始化失败，建议保持网络畅通，多次重启APP尝试初始化");
                cancelText.setText("暂不");
                sureText.setText("立即重启");
                break;
            case INDEXES_DOWNLOAD_APK_NOW:
                hintText.setText("是否现在下载？");
                cancelText.setText("取消下载");
                sureText.setText("立即下载");
                break;
            case INDEXES_HW_RENEW:
                hintText.setText("TD统计sdk初始化需要读取已安装应用列表权限");
                cancelText.setText("不同意");
                sureText.setText("同意");
                break;
            case INDEXES_READ_PHONE_STATE:
                hintText.setText("极光一键登录SDK初始化需要授权获取设备信息的权限");
                cancelText.setText("不同意");
                sureText.setText("同意");
                break;
            case INDEXES_STORAGE_CAMERA_PERMISSIONS:
                hintText.setText("访问本地图库以及拍照需要授权存储权限和相机权限是否允许？");
                cancelText.setText("不同意");
                sureText.setText("同意");
                break;
            case INDEXES_STORAGE_PERMISSIONS:
                hintText.setText("访问本地图库需要授权存储权限是否允许？");
                cancelText.setText("不同意");
                sureText.setText("同意");
                break;
            case INDEXES_POINT_READING:
                hintText.setText("是否退出点读学习?");
                cancelText.setText("继续学习");
                sureText.setText("我要休息");
                break;
            case INDEXES_RESET_AB_POINT:
                hintText.setText("是否重置AB点");
                cancelText.setText("取消");
                sureText.setText("重置");
                break;
            // The only one-button case. The cancel text and the divider are set to GONE, so a
            // button press can only deliver ACTION_BTN_RIGHT.
            case INDEXES_AUTO_PAY_UN_SIGN_SUCCESS:
                hintText.setText("您的自动续费会员已解除成功");
                cancelText.setVisibility(View.GONE);
                middleLine.setVisibility(View.GONE);
                sureText.setText("我知道了");
                break;
        }
        // Dismisses before calling back, so anything the listener opens appears while this dialog
        // is already closing.
        cancelText.setOnClickListener(v -> {
            DialogHint.this.dismiss();
            if (null != listener) {
                listener.callBack(ACTION_BTN_LEFT);
            }
        });
        sureText.setOnClickListener(v -> {
            DialogHint.this.dismiss();
            if (null != listener) {
                listener.callBack(ACTION_BTN_RIGHT);
            }
        });
    }
}
