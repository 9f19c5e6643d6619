/*
 * Holds one page of back records: paging counters plus the page's BuyerManagementBackRecordBean
 * items, empty by default.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

data class BackRecordPageBean(
    var pageNo: Int = 0,
    var pageSize: Int = 0,
    var totalSize: Int = 0,
    var totalPage: Int = 0,
    var pageList: List<BuyerManagementBackRecordBean> = mutableListOf()
) {
    /**
     * The text lists all five constructor properties.
     */
    override fun toString(): String {
        return "FinalBuyerManagementBackRecordBean(pageNo=$pageNo, pageSize=$pageSize, totalSize=$totalSize, totalPage=$totalPage, pageList=$pageList)"
    }
}
