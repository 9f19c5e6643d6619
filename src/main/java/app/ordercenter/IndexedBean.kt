package app.ordercenter

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerManagementBackRecordBean

/**
 * Pairs a BuyerManagementBackRecordBean with an index supplied by whoever builds it.
 */
class IndexedBean(val bean: BuyerManagementBackRecordBean, val index: Int)
