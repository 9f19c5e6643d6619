/*
 * Reports an image load's outcome: the bitmap with its info and keys, or the exception that ended
 * the load.
 */
package image.callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imaging.ImageInfo;

public interface ImageLoadCallback {
    void onImageLoaded(@NonNull Bitmap bitmap, @NonNull ImageInfo imageInfo, @NonNull String key, @Nullable String disPlayKey);

    void onLoadFailed(@NonNull Exception exception);
}
