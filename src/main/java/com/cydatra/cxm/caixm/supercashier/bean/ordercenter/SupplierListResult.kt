/*
 * Holds one page of suppliers with its page number and size, plus the overall page and item
 * totals.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.io.Serializable

data class SupplierListResult(
        val pageList: List<Supplier>,
        val pageNo: Int,
        val pageSize: Int,
        val totalPage: Int,
        val totalSize: Int
) : Serializable
