// Stand-in for XPopup: centred loading popup, a spinner and a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private TextView title;
    private CharSequence text;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /**
     * Builds the box in code, with padding in raw pixels and fixed colours, whereas XPopup
     * inflates a layout resource for it.
     */
    @Override
    protected View createImplView() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(getContext()));
        title = new TextView(getContext());
        title.setTextColor(0xFFFFFFFF);
        title.setText(text);
        box.addView(title);
        box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    public LoadingPopupView setTitle(CharSequence text) {
        this.text = text;
        if (title != null) title.setText(text);
        return this;
    }
}
