/*
 * A centered popup with one copy button, which calls the listener's confirm() when a listener was
 * given and then closes the popup. The base popup class builds the view from the layout id
 * returned by getImplLayoutId.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 联系客服
 */
public class XPopupContactCustomerService extends CenterPopupView {

    public OnCallBackListener listener;

    public XPopupContactCustomerService(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_copy_wx).setOnClickListener(v -> {
            if (listener != null) listener.confirm();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_server;
    }


    public interface OnCallBackListener {
        void confirm();
    }

}
