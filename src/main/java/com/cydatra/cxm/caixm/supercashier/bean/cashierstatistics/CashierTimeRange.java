/*
 * Holds an optional start and end timestamp as boxed Long values, so either bound can be null.
 * Nothing here checks that start comes before end.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CashierTimeRange {
    public static final int $stable = 8;
    private Long endTime;
    private Long startTime;

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
