/*
 * Paged request for one buyer's records between two dates, ten per page by default.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

data class RequestBuyerRecordListEntity(
    val buyerUid: Int,
    val startDate: String,
    val endDate: String,
    val pageNo: Int,
    val pageSize: Int = 10
)
