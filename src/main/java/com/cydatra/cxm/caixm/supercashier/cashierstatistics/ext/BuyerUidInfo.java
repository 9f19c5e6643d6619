/*
 * Immutable holder for a single buyer uid, given once to the constructor and read back unchanged.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BuyerUidInfo {

    private final int buyerUid;

    public BuyerUidInfo(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    public final int getBuyerUid() {
        return buyerUid;
    }
}
