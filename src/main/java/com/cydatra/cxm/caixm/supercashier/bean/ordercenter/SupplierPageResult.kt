package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

/**
 * 买家赊欠的货主分页
 */
data class SupplierPageResult(
    val pageList: List<SupplierBean>,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
