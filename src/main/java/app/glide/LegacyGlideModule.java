/*
 * Declares the two callbacks a Glide module implements: one registers components in Glide's
 * Registry, the other sets options on a GlideBuilder.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Glide module that registers components and applies options.
 */
@Deprecated
public interface LegacyGlideModule {

    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);

    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
