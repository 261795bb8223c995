// Stand-in for XPopup: the options a Builder stores for a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean isDismissOnTouchOutside = true, isDismissOnBackPressed = true, hasShadowBg = true, hasStatusBarShadow, isTouchThrough;
    public View atView;
    public PopupPosition popupPosition;
}
