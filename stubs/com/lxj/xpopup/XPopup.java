// Stand-in for XPopup: the builder that stores the popup options and creates popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only stored here, so popups appear and vanish without animation.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            info.isDismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            info.isDismissOnBackPressed = b;
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            info.hasShadowBg = b;
            return this;
        }

        public Builder hasStatusBarShadow(boolean b) {
            info.hasStatusBarShadow = b;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        /**
         * Like hasStatusBarShadow, this is stored but read by no popup here, so neither option has
         * the effect it has in XPopup.
         */
        public Builder isTouchThrough(boolean b) {
            info.isTouchThrough = b;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context).setTitle(title));
        }

        /**
         * The srcView, isInfinite, placeholder, save-button and long-press arguments are ignored,
         * so only the image at position is shown, with no paging as in XPopup.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls, boolean isInfinite, boolean isShowPlaceHolder,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context);
            popup.urls = urls;
            popup.position = position;
            popup.bgColor = bgColor;
            popup.imageLoader = imageLoader;
            popup.srcViewUpdateListener = srcViewUpdateListener;
            return (ImageViewerPopupView) asCustom(popup);
        }
    }
}
