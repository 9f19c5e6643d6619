package app.ordercenter

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CashierBasketTotal

/**
 * Pairs a CashierBasketTotal with an index supplied by whoever builds it.
 */
class IndexedBean(val bean: CashierBasketTotal, val index: Int)
