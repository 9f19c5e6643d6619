package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import model.Resource;
import image.Transformation;

/**
 * A {@link image.Transformation} that returns the given resource directly without applying any
 * transformation.
 */
public final class IdentityTransform<T> implements Transformation<T> {

 /**
  * One shared instance serves every T because transform keeps no state and returns its input
  * unchanged.
  */
 public static final Transformation<?> INSTANCE = new IdentityTransform<>();

 // Casting generics to wildcards is unchecked, but it's safe here because this can
 // never point to anything but an IdentityTransform instance.
 @SuppressWarnings({"unchecked"})
 @NonNull
 public static <T> IdentityTransform<T> getInstance() {
  return (IdentityTransform<T>) IdentityTransform.INSTANCE;
 }

 /**
  * Adds nothing to the cache key because the output is always the input itself.
  */
 @Override
 public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
  // Do nothing.
 }

 @NonNull
 @Override
 public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                              int outWidth, int outHeight) {
  return resource;
 }
}
