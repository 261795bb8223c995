// Stand-in for XPopup: popup at the bottom of the content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams impl, LayoutParams overlay, View content) {
        impl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
