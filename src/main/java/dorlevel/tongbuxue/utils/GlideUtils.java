/*
 * Static helpers that start Glide image loads into ImageViews with preset placeholders, caching
 * and transforms. Five of the remote helpers pass the url through getGlideUrl, which attaches a
 * Referer header from the App singleton and turns an empty url into a null model. loadCircle and
 * loadImageNew pass the raw string instead. Each helper ties its request to the lifecycle of the
 * Context given to Glide.with.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {
    /**
     * Returns null for null or empty input, so Glide gets a null model and shows the fallback
     * drawable where one is set. The Referer value is read from App on every call. Glide's cache
     * key for a GlideUrl is the url string only, so the same url with a different Referer hits the
     * same cache entry.
     */
    public static GlideUrl getGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", App.getInstance().getHttpReferer())
                .build());
    }

    /**
     * Loads a raw or drawable resource by its integer id. An animated GIF resource plays because
     * the request decodes to a Drawable, not a Bitmap.
     */
    public static void loadGif(Context context, int intResourceId, ImageView imageView) {
        Glide.with(context)
                .load(intResourceId)
                .into(imageView);
    }

    /**
     * One placeholder image covers all three states: while loading, when the url is empty
     * (fallback, since getGlideUrl returned null) and when the load fails (error).
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(getGlideUrl(url))
                .placeholder(R.mipmap.placeholder_photo)
                .fallback(R.mipmap.placeholder_photo)
                .error(R.mipmap.placeholder_photo)
                .into(imageView);
    }

    /**
     * The same radius, in pixels, rounds all four corners. ALL keeps both the fetched data and the
     * transformed result on disk. An explicit bitmap transform stops Glide from adding the
     * ImageView's scale-type transform.
     */
    public static void loadImageAllCorners(Context context, String url, ImageView imageView, float radius) {
        Glide.with(context)
                .load(getGlideUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(radius, radius, radius, radius)))
                .placeholder(R.mipmap.placeholder_photo)
                .into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(getGlideUrl(url))
                .placeholder(R.mipmap.icon_avatar)
                .fallback(R.mipmap.icon_avatar)
                .error(R.mipmap.icon_avatar)
                .into(imageView);
    }

    /**
     * Carries the Referer header like loadImage but sets no placeholder, fallback or error
     * drawable.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(getGlideUrl(url))
                .into(imageView);
    }

    public static void loadLocalFile(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    /**
     * Loads the string directly, so no Referer header is added. CircleCrop scales and crops the
     * image to a centered circle.
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * Takes the raw url, so unlike loadImage no Referer header is attached.
     */
    public static void loadImageNew(Context context, String url, ImageView imageView) {
        // These options apply to this request only: HIGH priority, this placeholder and ALL disk
        // caching.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().priority(Priority.HIGH)
                        .placeholder(R.drawable.shape_0_transparent)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL)
                )
                .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // This custom target loads at original size and skips the ImageView's
                        // scale-type transform. The drawable is set on success and dropped when
                        // the request is cleared; a failure is not shown in the view.
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Putting the placeholder in place of the old drawable stops the view from
                        // drawing a bitmap that Glide may reuse once the request is cleared.
                        imageView.setImageDrawable(placeholder);
                    }
                });
    }

    public static void loadLocalReadPicFile(Context context, Uri uri, ImageView imageView) {
        // LOW priority lets other queued requests start first. With a null placeholder and a null
        // error drawable, the view is empty while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.LOW)
                .skipMemoryCache(true) // 不放在内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 只把解码后的图片缓存到硬盘
                .placeholder(null)
                .error(null);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same pattern as loadImage, including the Referer header, with a chat-specific image for the
     * placeholder, fallback and error states.
     */
    public static void loadImageAiChatImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(getGlideUrl(url))
                .placeholder(R.mipmap.icon_placeholder_photo_ai_chat)
                .fallback(R.mipmap.icon_placeholder_photo_ai_chat)
                .error(R.mipmap.icon_placeholder_photo_ai_chat)
                .into(imageView);
    }
}
