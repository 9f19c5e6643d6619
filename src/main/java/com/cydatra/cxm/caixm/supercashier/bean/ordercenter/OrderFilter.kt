/*
 * Mutable paging and search criteria for an order list query; a null field leaves that criterion
 * unset.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.base.bean.SessionManager

class OrderFilter {
    var pageNo: Int = 0
    /**
     * Read from the session config once at construction, so later config changes don't reach
     * filters that already exist.
     */
    var pageSize: Int = SessionManager.getInstance().config.orderListPageSize
    var showRemark: Boolean? = false
    var endDate: Long? = null
    var endTime: Long? = null
    var orderTypeList: MutableSet<String> = mutableSetOf()
    var buyerName: String? = null
    var createOrderName: String? = null
    var startDate: Long? = null
    var deliveryTimeEndTime: Long? = null
    var deliveryTimeStartTime: Long? = null
    var queryTime: Long? = null
    var startTime: Long? = null
    var todayNo: Int? = null
    var orderStatusList: MutableSet<String> = mutableSetOf()
}
