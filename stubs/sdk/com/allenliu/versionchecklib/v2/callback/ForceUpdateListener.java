// Stand-in for com.allenliu.versionchecklib.v2.callback.ForceUpdateListener of CheckVersionLib (not on Maven Central).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
