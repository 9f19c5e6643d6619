package app.util;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import app.startup.AppInitializer;

/**
 * Starts the utility library (ActivityUtils, KeyboardUtils... need the application).
 */
public class UtilManager implements AppInitializer {
    @Override
    public void init(Application application) {
        Utils.init(application);
    }

    @Override
    public void release(Application application) {
    }
}
