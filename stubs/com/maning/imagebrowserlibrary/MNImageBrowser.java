// Stand-in for MNImageBrowser: shows the current image in a full-screen dialog; a tap closes it.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class MNImageBrowser {
    private final Context context;
    private int position;
    private ImageEngine engine;
    private ArrayList<String> images = new ArrayList<>();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> images) {
        this.images = images;
        return this;
    }

    public void show(View view) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        // Only the current image is loaded, with no progress view, so there is no swiping;
        // MNImageBrowser itself opens a screen that pages through the whole list.
        if (engine != null && position >= 0 && position < images.size()) engine.loadImage(context, images.get(position), image, null);
        dialog.show();
    }
}
