// Stand-in for XPopup: popup animations (not animated here).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
