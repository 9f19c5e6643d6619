/*
 * Paged batch list response extending HttpResult; pageList may be null.
 */
package app.batch

import com.cydatra.cxm.caixm.base.bean.HttpResult

data class StockBatchList(
    var pageList: MutableList<BatchListItem>?,
    var pageNo: Int,
    var pageSize: Int,
    var totalPage: Int,
    var totalSize: Int
) : HttpResult()
