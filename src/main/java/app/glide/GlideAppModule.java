package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;

/**
 * Base Glide module that registers no components by default.
 */
public abstract class GlideAppModule {

    /**
     * The body is empty, so a subclass overrides it only when it has components to register.
     */
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.c_2 glide, @NonNull i_2 registry){
    }

}
