/*
 * Shows a bottom share menu in a PopupWindow and keeps it in a static field so a later call can
 * find it. The share row calls selected() and closes the popup. Every close, whether by cancel,
 * outside tap or a repeat call, goes through the dismiss listener, which clears the field and
 * calls onDismiss().
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import dorlevel.tongbuxue.R;

/**
 * Bottom share sheet kept in one static PopupWindow while it shows. A call while it shows only
 * dismisses it; otherwise the call inflates a new view and replaces the stored window.
 */
public class WindowShare {

    /**
     * Null when no menu is up. It is set on each new show and cleared by that window's own dismiss
     * listener.
     */
    public static PopupWindow windowGetPhone;


    /**
     * listener is invoked without a null check on share and on every dismiss, so it must not be
     * null.
     */
    public static void showWindowShare(Context mContext, View rootView,OnChangeShareListener listener) {
        if (windowGetPhone != null && windowGetPhone.isShowing()) {
            windowGetPhone.dismiss();
            return;
        }

        View menuView = LayoutInflater.from(mContext).inflate(R.layout.window_share_menu_video, null);
        //设置各个控件的点击响应
        menuView.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected() fires before dismiss, so one tap gives the listener selected()
                // followed by onDismiss().
                listener.selected();
                windowGetPhone.dismiss();
            }
        });
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also triggers the popup's dismiss listener, which reports
                // onDismiss.
                windowGetPhone.dismiss();
            }
        });

        windowGetPhone = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部消失
        windowGetPhone.setOutsideTouchable(true);
        //设置动画
        windowGetPhone.setAnimationStyle(R.style.window_anim_style2);
        //设置可以获取焦点
        windowGetPhone.setFocusable(true);
        windowGetPhone.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        windowGetPhone.setBackgroundDrawable(new ColorDrawable(0x0000000));
        windowGetPhone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is cleared only if it still holds this menu's window, so a late
                // dismiss of an older popup cannot wipe a newer one.
                if (windowGetPhone != null && windowGetPhone.getContentView() == menuView) {
                    windowGetPhone = null;
                }
                listener.onDismiss();
            }
        });

        //弹出
        if (windowGetPhone.isShowing()) {
            windowGetPhone.dismiss();
        } else {
            windowGetPhone.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }



    public interface OnChangeShareListener{
        void onDismiss();
        void selected();
    }
}
