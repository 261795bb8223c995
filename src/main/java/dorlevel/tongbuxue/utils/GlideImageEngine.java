/*
 * Implements the image browser library's ImageEngine by passing each URL to Glide and drawing the
 * result into the given ImageView.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View maskView) {
        // The options become the request manager's defaults before load, so this request uses
        // them; SIZE_ORIGINAL skips scaling to the view, and DiskCacheStrategy.ALL caches both
        // source and decoded data.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.ic_placeholder)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(R.mipmap.error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(url).into(imageView);
    }
}
