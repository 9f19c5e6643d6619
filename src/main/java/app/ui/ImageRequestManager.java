/*
 * Glide RequestManager subclass that hands out ImageRequestBuilder instances. as() builds one
 * directly, while the asBitmap, asDrawable, asGif, asFile and load overrides cast what the parent
 * returns; those casts hold only while the parent creates its builders through as().
 * setRequestOptions ensures the stored default options are ImageOptions.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide,
                               @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * glide and context are protected fields of the parent; this is the one place here where
     * builders are created, so every cast below depends on it.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }


    /**
     * load on the manager starts from asDrawable, so the result type is Drawable whatever the
     * model.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * 非 {@link ImageOptions} 的配置先包装为 {@link ImageOptions} 再交给父类.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // An ImageOptions is passed on as the same object; anything else is merged into a fresh
        // ImageOptions, so later changes to the caller's plain options are not seen.
        if (requestOptions instanceof ImageOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageOptions().apply(requestOptions));
        }
    }
}
