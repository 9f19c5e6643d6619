// Stand-in for AndroidAutoSize (me.jessyan:autosize, served only on JitPack).
package me.jessyan.autosize;

import android.app.Application;
import android.util.DisplayMetrics;

/** Keeps the design size and the screen's original metrics, read once at init. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application application;
    private int designWidthInDp;
    private boolean baseOnWidth = true;
    private int screenWidth;
    private int screenHeight;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Here init only records the screen's metrics, once; unlike AndroidAutoSize, it reads no
     * design size from the manifest meta-data, so designWidthInDp stays 0 until
     * setDesignWidthInDp.
     */
    AutoSizeConfig init(Application application) {
        if (this.application != null) return this;
        this.application = application;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initDensity = dm.density;
        initDensityDpi = dm.densityDpi;
        initScaledDensity = dm.scaledDensity;
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }
}
