/*
 * Holds one page of SaleManager entries with its paging counters.
 */
package app.staff

import java.io.Serializable

/**
 * Counters are stored as given; nothing checks them against pageList.
 */
data class SalerList(
     val pageList: List<SaleManager>,
     val pageNo: Int,
     val pageSize: Int,
     val totalPage: Int,
     val totalSize: Int
):Serializable
