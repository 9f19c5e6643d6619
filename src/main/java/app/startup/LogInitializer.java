/*
 * Sets the verbosity of three logging facilities at startup, based on the application's isPortal
 * flag.
 */
package app.startup;

import android.app.Application;
import android.util.Log;

import com.cydatra.cxm.caixm.base.BaseApplication;

import org.litepal.util.LitePalLog;

import app.log.Logger;
import pro.cn.com.common.log.LogUtil;

public class LogInitializer implements AppInitializer {
    public final void configureLogging(Application app) {
        // Non-portal gets debug levels in all three facilities. Portal changes only Logger and
        // LitePal, and LogUtil keeps whatever level it already had.
        if (!BaseApplication.getInstance2().isPortal()) {
            LogUtil.setLogLevel(Log.DEBUG);
            Logger.logLevel = Logger.LEVEL_DEBUG;
            LitePalLog.level = 2;
        } else {
            Logger.logLevel = Logger.LEVEL_ASSERT;
            LitePalLog.level = 5;
        }
    }

    @Override
    public void init(Application app) {
        configureLogging(app);
    }

    @Override
    public void release(Application app) {

    }
}
