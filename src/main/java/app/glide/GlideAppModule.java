package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base Glide module that registers no components by default.
 */
public abstract class GlideAppModule {

    /**
     * The body is empty, so a subclass overrides it only when it has components to register.
     */
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry){
    }

}
