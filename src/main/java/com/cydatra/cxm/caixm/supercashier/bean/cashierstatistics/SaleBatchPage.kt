/*
 * One page of batch rows, with the paging counters returned alongside it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.io.Serializable

data class SaleBatchPage(
    val pageList: List<BatchListItem>,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
) : Serializable {
    /**
     * Log text labels this class as SaleBatchListBean.
     */
    override fun toString(): String {
        return "SaleBatchListBean(pageList=$pageList, pageNo=$pageNo, pageSize=$pageSize, totalPage=$totalPage, totalSize=$totalSize)"
    }
}
