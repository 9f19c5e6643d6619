/*
 * Immutable holder of a batch id, an sn string and a document code. All three are set once in the
 * constructor and only read through getters.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BatchDocInfo {

    private final int batchId;
    private final String sn;
    private final String docCode;

    public BatchDocInfo(int batchId, String sn, String docCode) {
        this.batchId = batchId;
        this.sn = sn;
        this.docCode = docCode;
    }

    public final int getBatchId() {
        return batchId;
    }

    public final String getDocCode() {
        return docCode;
    }

    public final String getSn() {
        return sn;
    }
}
