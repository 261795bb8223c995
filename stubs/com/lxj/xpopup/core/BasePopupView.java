// Stand-in for XPopup: a popup is a FrameLayout laid over the activity's content (android.R.id.content).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Places the content (impl) and the whole overlay inside the activity content view. */
    protected void place(LayoutParams impl, LayoutParams overlay, View content) {
        impl.gravity = Gravity.CENTER;
    }

    /** Top-left of v relative to content. */
    protected static int[] offset(View content, View v) {
        int[] a = new int[2], c = new int[2];
        v.getLocationInWindow(a);
        content.getLocationInWindow(c);
        return new int[]{a[0] - c[0], a[1] - c[1]};
    }

    /**
     * Adds the overlay at once and calls onShow before returning, with no show animation as in
     * XPopup; a second call while showing does nothing.
     */
    public BasePopupView show() {
        if (showing) return this;
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        boolean first = implView == null;
        if (first) {
            implView = createImplView();
            implView.setClickable(true);
            addView(implView);
        }
        LayoutParams overlay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        place((LayoutParams) implView.getLayoutParams(), overlay, content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        content.addView(this, overlay);
        showing = true;
        requestFocus();
        if (first) onCreate();
        onShow();
        return this;
    }

    /**
     * Removes the overlay at once and then calls onDismiss, with no dismiss animation as in
     * XPopup.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }
}
