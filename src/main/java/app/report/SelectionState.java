/*
 * A mutable holder for the selected batch, category and hand ids. Each starts null until its
 * setter is called, and each getter returns whatever was last set, including null.
 */
package app.report;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SelectionState {
    public static final int $stable = 8;

    private Long batchId;
    private Long categoryId;
    private Long handId;

    public final Long getBatchId() {
        return this.batchId;
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final Long getHandId() {
        return this.handId;
    }

    public final void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setHandId(Long handId) {
        this.handId = handId;
    }
}
