/*
 * Pairs a list of per-buyer basket records (CashierOrderDetail) with a single BasketTotals object.
 * Getters hand back the fields exactly as stored, so either may be null until its setter runs.
 * Nothing here checks that the totals agree with the list.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class CashierBasketSummary {
    public static final int $stable = 8;
    private List<CashierOrderDetail> basketDetailList;
    private BasketTotals cxmBasketTotalVO;

    public final List<CashierOrderDetail> getBasketDetailList() {
        return this.basketDetailList;
    }

    public final BasketTotals getCxmBasketTotalVO() {
        return this.cxmBasketTotalVO;
    }

    public final void setBasketDetailList(List<CashierOrderDetail> basketDetailList) {
        this.basketDetailList = basketDetailList;
    }

    public final void setCxmBasketTotalVO(BasketTotals cxmBasketTotalVO) {
        this.cxmBasketTotalVO = cxmBasketTotalVO;
    }
}
