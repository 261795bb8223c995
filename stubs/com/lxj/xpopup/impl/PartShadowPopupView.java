// Stand-in for XPopup: full-width popup under its anchor view, shadowing only the part below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams impl, LayoutParams overlay, View content) {
        impl.gravity = Gravity.TOP;
        impl.width = LayoutParams.MATCH_PARENT;
        View at = popupInfo.atView;
        if (at != null) overlay.topMargin = offset(content, at)[1] + at.getHeight();
    }
}
