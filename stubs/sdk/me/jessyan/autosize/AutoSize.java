// Stand-in for AndroidAutoSize (me.jessyan:autosize, served only on JitPack).
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    public static void checkAndInit(Application application) {
        AutoSizeConfig.getInstance().init(application);
    }
}
