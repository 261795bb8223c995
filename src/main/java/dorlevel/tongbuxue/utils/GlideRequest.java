/*
 * Wraps Glide's RequestBuilder so that every chainable option and load call returns GlideRequest
 * instead of the base type, which lets a whole chain such as
 * placeholder(...).override(...).load(...) keep the subclass type. Each override forwards to the
 * same superclass method and casts the result, and no option logic or state is kept here. The
 * casts hold only while the superclass returns this builder or a copy of it, whose runtime class
 * stays GlideRequest. A request is set up with option calls and one load overload, then finished
 * with a terminal call such as into, inherited from the superclass.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * A {@link RequestBuilder} whose chainable methods return {@link GlideRequest}.
 *
 * <p>For a complete list of {@link RequestBuilder} methods see the super class.
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements
		Cloneable {

	/**
	 * Package-private, so only code in this package can create a request; RequestBuilder binds it
	 * to one Glide instance, request manager and output class.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Starts from the model and options already set on other but produces transcodeClass, which is
	 * how getDownloadOnlyRequest turns this builder into a File builder.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
			@NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * Copies this request's state into a new File-typed request, then applies the superclass's
	 * DOWNLOAD_ONLY_OPTIONS on top of it, so the result stays typed as GlideRequest<File>.
	 */
	@NonNull
	@Override
	@CheckResult
	protected GlideRequest<File> getDownloadOnlyRequest() {
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> sizeMultiplier(float value) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	/**
	 * With true, the request is served only from memory or disk cache and fails instead of
	 * fetching the source when nothing is cached.
	 */
	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	/**
	 * The Drawable and resource-id overloads each forward to their own superclass overload; the
	 * placeholder shows while the load runs.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
		return (GlideRequest<TranscodeType>) super.placeholder(id);
	}

	/**
	 * Fallback shows when the model passed to load is null, while error shows when a non-null
	 * model fails to load.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
		return (GlideRequest<TranscodeType>) super.fallback(id);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@DrawableRes int id) {
		return (GlideRequest<TranscodeType>) super.error(id);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
	}

	/**
	 * Fixes the decode size in pixels instead of measuring the target; Target.SIZE_ORIGINAL for
	 * both keeps source dimensions, as GlideImageEngine uses.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	/**
	 * Uses one number for both sides, so override(300) equals override(300, 300).
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	/**
	 * The key becomes part of the cache key, so changing it makes earlier cached results for the
	 * same model miss.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> signature(@NonNull Key key) {
		return (GlideRequest<TranscodeType>) super.signature(key);
	}

	/**
	 * Y ties the value's type to the option, so an Option<Integer> accepts only an Integer.
	 */
	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> set(
			@NonNull Option<Y> option, @NonNull Y y) {
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeQuality(int value) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(value);
	}

	/**
	 * Frame time is in microseconds and picks the frame of a video model, e.g. 2000000 for two
	 * seconds in.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> frame(long value) {
		return (GlideRequest<TranscodeType>) super.frame(value);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> timeout(int value) {
		return (GlideRequest<TranscodeType>) super.timeout(value);
	}

	/**
	 * Optional transformations are skipped for resource types that have no matching
	 * transformation, whereas centerCrop, fitCenter, centerInside and circleCrop require one.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Generic varargs cause an unchecked warning at the declaration, suppressed here; the given
	 * transformations are combined into one.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(
			@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	/**
	 * Deprecated alias of the varargs transform above; it forwards to the superclass's transforms,
	 * not to transform.
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transforms(
			@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalTransform(
			@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	/**
	 * The class-keyed forms set a transformation for one resource type, e.g. Bitmap.class; the
	 * optional form keeps the skip rule described above.
	 */
	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(
			@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> transform(
			@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
	}

	/**
	 * Clears transformations set earlier in the chain.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Merges another options object into this request; settings it holds replace ones set earlier,
	 * which is how shared RequestOptions combine with per-call settings.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
		return (GlideRequest<TranscodeType>) super.apply(options);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transition(
			@NonNull TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequest<TranscodeType>) super.transition(options);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.listener(listener);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> addListener(
			@Nullable RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.addListener(listener);
	}

	/**
	 * The builder form runs a whole second request if this one fails; the Object form builds that
	 * request from the given model.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
		return (GlideRequest<TranscodeType>) super.error(builder);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Object o) {
		return (GlideRequest<TranscodeType>) super.error(o);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
		return (GlideRequest<TranscodeType>) super.thumbnail(builder);
	}

	@SafeVarargs
	@NonNull
	@CheckResult
	@Override
	public final GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType>... builders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(builders);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable List<RequestBuilder<TranscodeType>> builders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(builders);
	}

	/**
	 * Loads the same model at a fraction of the target size as the thumbnail, e.g. 0.25 on a
	 * 400x400 view gives about 100x100.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	/**
	 * The id may name a raw or a drawable resource, as both annotations allow.
	 */
	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
		return (GlideRequest<TranscodeType>) super.load(id);
	}

	/**
	 * Deprecated like the superclass method it overrides, so deprecation warnings are suppressed
	 * along with CheckResult.
	 */
	@SuppressWarnings({"deprecation", "CheckResult"})
	@Deprecated
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	/**
	 * Returns a separate copy so further options on it leave this request as it is; the cast holds
	 * because Object.clone keeps the runtime class GlideRequest.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> clone() {
		return (GlideRequest<TranscodeType>) super.clone();
	}
}
