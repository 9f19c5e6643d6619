/*
 * Mutable holder that pairs a renewal-needed flag with a renewal day kept as text. Both stay unset
 * (false and null) until their setters run.
 */
package app.renew.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LocalContract {
    public static final int $stable = 8;
    private String renewDay;
    private boolean needRenew;

    public final boolean getNeedRenew() {
        return this.needRenew;
    }

    public final String getRenewDay() {
        return this.renewDay;
    }

    public final void setNeedRenew(boolean needRenew) {
        this.needRenew = needRenew;
    }

    public final void setRenewDay(String renewDay) {
        this.renewDay = renewDay;
    }
}
