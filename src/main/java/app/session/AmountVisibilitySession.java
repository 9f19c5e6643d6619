package app.session;

import android.app.Application;

import app.startup.AppInitializer;

/**
 * Whether amounts (buyers' credit totals) are shown or masked, and whether screens showing them
 * must refresh. Both reset when the session is released.
 */
public class AmountVisibilitySession implements app.init.AppLifecycleCallback {
    private boolean amountVisible = true;
    private boolean needRefresh = false;

    public boolean isAmountVisible() {
        return amountVisible;
    }

    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void release(Application application) {
        amountVisible = true;
        needRefresh = false;
    }
}
