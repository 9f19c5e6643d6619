/*
 * Immutable query for a paged sale list, holding sale type, page number and size, an optional
 * status and a supplier name.
 */
package app.sale.model;

public final class SaleListQuery {
    private final int pageNo;
    private final int pageSize;
    private final int saleType;
    private final Integer status;
    private final String supplierName;

    /**
     * Parameter order is saleType, pageNo, pageSize, status, supplierName, which differs from the
     * field order; status is an Integer and may be null, unlike the int fields.
     */
    public SaleListQuery(int saleType, int pageNo, int pageSize, Integer status, String supplierName) {
        super();
        this.saleType = saleType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.status = status;
        this.supplierName = supplierName;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getSaleType() {
        return saleType;
    }

    public final Integer getStatus() {
        return status;
    }

    public final String getSupplierName() {
        return supplierName;
    }
}
