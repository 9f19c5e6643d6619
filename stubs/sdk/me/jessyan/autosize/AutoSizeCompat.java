// Stand-in for AndroidAutoSize (me.jessyan:autosize, served only on JitPack).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /** Sets the density so that the screen's width (or height) spans sizeInDp dp. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null || sizeInDp <= 0) return;
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenSize <= 0) return;
        float density = screenSize / sizeInDp;
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        dm.scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
    }
}
