/*
 * Subclass of Glide's RequestOptions whose overrides only call the parent and cast the result back
 * to ImageOptions, so chained setters keep returning this type. Each cast holds as long as the
 * parent returns the same object or a copy of it. ImageRequestManager.setRequestOptions wraps any
 * other RequestOptions into an ImageOptions through apply, so the options that manager stores are
 * of this type.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;

public final class ImageOptions extends RequestOptions implements Cloneable {


    @CheckResult
    @NonNull
    @Override
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * The annotation limits the value to 0.0 through 1.0; for example, 0.5 loads at half the
     * target size.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions useAnimationPool(boolean allow) {
        return (ImageOptions) super.useAnimationPool(allow);
    }

    /**
     * Copies the settings that requestOptions has set onto this object; ImageRequestManager calls
     * it on a fresh ImageOptions to convert plain options.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageOptions apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (ImageOptions) super.apply(requestOptions);
    }

    /**
     * Unlike most overrides here, autoClone and lock lack CheckResult, so lint does not warn when their
     * results are dropped.
     */
    @NonNull
    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    /**
     * Object-level cloning keeps the runtime class, so the copy is an ImageOptions and the cast
     * succeeds.
     */
    @CheckResult
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions decode(@NonNull Class<?> clazz) {
        return (ImageOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions format(@NonNull DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    /**
     * Once locked, Glide rejects later setter calls on this object unless autoClone was requested,
     * in which case setters work on a copy.
     */
    @NonNull
    @Override
    public ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    /**
     * Optional variants skip resource types that have no matching transformation instead of
     * failing the load.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    /**
     * Fixes the target width and height in pixels instead of taking them from the target view.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * The type parameter ties value to the Option's type, so a mismatched value fails to compile.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> ImageOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }
}
