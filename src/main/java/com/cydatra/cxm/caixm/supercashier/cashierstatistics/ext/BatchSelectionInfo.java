/*
 * Immutable holder for a batch selection: batch id, end time, cached product groups and the ids of
 * selected products. The boxed id and time may be null.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import androidx.compose.runtime.internal.StabilityInferred;

import app.order.pricing.ProductGroup;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class BatchSelectionInfo {

    private final Integer batchId;
    private final Long endTime;
    private final List<ProductGroup> cacheList;
    private final List<Integer> selectProductIdList;

    public BatchSelectionInfo(Integer batchId, Long endTime, List<ProductGroup> cacheList, List<Integer> selectProductIdList) {
        this.batchId = batchId;
        this.endTime = endTime;
        // The lists are stored by reference, so changes made through the caller's lists show up
        // here.
        this.cacheList = cacheList;
        this.selectProductIdList = selectProductIdList;
    }

    public final Integer getBatchId() {
        return batchId;
    }

    public final List<ProductGroup> getCacheList() {
        return cacheList;
    }

    public final Long getEndTime() {
        return endTime;
    }

    public final List<Integer> getSelectProductIdList() {
        return selectProductIdList;
    }
}
