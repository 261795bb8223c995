// Stand-in for XPopup: popup next to its anchor view (below it, or above it for PopupPosition.Top).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    /**
     * Places the popup without checking for room on screen, so only Top puts it above the anchor,
     * whereas XPopup can flip it to fit.
     */
    @Override
    protected void place(LayoutParams impl, LayoutParams overlay, View content) {
        View at = popupInfo.atView;
        if (at == null) {
            super.place(impl, overlay, content);
            return;
        }
        int[] o = offset(content, at);
        impl.leftMargin = o[0];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            impl.gravity = Gravity.BOTTOM | Gravity.START;
            impl.bottomMargin = content.getHeight() - o[1];
        } else {
            impl.gravity = Gravity.TOP | Gravity.START;
            impl.topMargin = o[1] + at.getHeight();
        }
    }
}
