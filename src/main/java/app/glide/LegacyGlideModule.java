package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;

/**
 * Glide module that registers components and applies options.
 */
@Deprecated
public interface LegacyGlideModule {

    /**
     * There are no default bodies, so implementers must write both methods.
     */
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.c_2 glide, @NonNull i_2 registry);

    void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.d_2 builder);
}
