/*
 * Immutable parameter set for a paged sales lookup: sale and manager type codes, page number and
 * size, an optional time window, and optional supplier and product name filters. The single
 * constructor fixes every value, and the four nullable fields are filters a caller may leave
 * unset.
 */
package app.batch;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public final class SaleQuery {
    private final int saleType;
    private final int managerType;
    private final int pageNo;
    private final int pageSize;
    /**
     * The time window is boxed so that null can mean no bound on that side.
     */
    @Nullable
    private final Long startTime;
    @Nullable
    private final Long endTime;
    @Nullable
    private final String supplierName;
    @Nullable
    private final String productName;

    /**
     * Neither argument is checked here, including whether startTime precedes endTime and whether
     * pageNo and pageSize are positive. Callers must pass values that fit the lookup.
     */
    public SaleQuery(int saleType, int managerType, int pageNo, int pageSize, Long startTime, Long endTime, String supplierName, String productName) {
        this.saleType = saleType;
        this.managerType = managerType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.endTime = endTime;
        this.supplierName = supplierName;
        this.productName = productName;
    }

    public int getManagerType() {
        return this.managerType;
    }

    public int getSaleType() {
        return this.saleType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    @Nullable
    public Long getEndTime() {
        return this.endTime;
    }

    @Nullable
    public Long getStartTime() {
        return this.startTime;
    }

    @Nullable
    public String getProductName() {
        return this.productName;
    }

    @Nullable
    public String getSupplierName() {
        return this.supplierName;
    }
}
