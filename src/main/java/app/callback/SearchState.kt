package app.callback

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SubBuyerBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SupplierBean

// 搜索条件状态，fromNo 为起始编号值，toNo 为结束编号值，limit 为数量限制
// todayOnly 为是否只搜索今日的小票，submit 为提交回调
class SearchState(
    var fromNo: Long,
    var toNo: Long,
    val limit: Int,
    val todayOnly: Boolean,
    var searchByTodayNo: String,
    var buyer: SupplierBean?,
    var searchBySubBuyerList: List<SubBuyerBean>,
    val submit: (Long, Long, String, SupplierBean?, List<SubBuyerBean>) -> Boolean
)
