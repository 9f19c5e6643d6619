// Stand-in for com.allenliu.versionchecklib.v2.AllenVersionChecker of CheckVersionLib (JitPack only, not on Maven Central).
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData data) {
        return new DownloadBuilder(data);
    }
}
