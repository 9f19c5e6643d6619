/*
 * Mutable pair identifying a shift handover by handId and handTime. handTime is a long here, while
 * ShiftRecord carries its handTime as a String.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import java.io.Serializable;

public class ShiftHandover implements Serializable {

    private int handId;

    private long handTime;

    public int getHandId() {
        return handId;
    }

    public long getHandTime() {
        return handTime;
    }

    public void setHandId(int handId) {
        this.handId = handId;
    }

    public void setHandTime(long handTime) {
        this.handTime = handTime;
    }
}
