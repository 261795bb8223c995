// Stand-in for XPopup: full-screen viewer of one image of a list; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls;
    public int position, bgColor;
    public XPopupImageLoader imageLoader;
    public OnSrcViewUpdateListener srcViewUpdateListener;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createImplView() {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setBackgroundColor(bgColor);
        image.setOnClickListener(v -> dismiss());
        // Loads one image, once, on first show; swiping between urls, as in XPopup, is absent
        // here.
        if (imageLoader != null && urls != null && position < urls.size()) imageLoader.loadImage(position, urls.get(position), image);
        return image;
    }
}
