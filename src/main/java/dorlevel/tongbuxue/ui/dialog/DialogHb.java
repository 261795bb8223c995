/*
 * A centered, dimmed dialog that the user can close with back or an outside tap. Tapping its
 * single image asks AppStoreManager to open the app detail page for package com.pro.huiben.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.AppStoreManager;

public class DialogHb extends Dialog {

    private ImageView imageView;

    public DialogHb(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_huiben);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window attributes are set inside onCreate, after setContentView, when the window
        // already exists; 0.7 dims what is behind.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.7f;

        imageView = findViewById(R.id.imageView);

        //点击监听
        imageView.setOnClickListener(view -> AppStoreManager.launchAppDetail(getContext(), "com.pro.huiben"));
    }
}
