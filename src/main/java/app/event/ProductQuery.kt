/*
 * Query BaseEvent where shopId, enabled and sortType may be null, but productIdList must be
 * supplied.
 */
package app.event

import app.action.BaseEvent

class ProductQuery(
        val shopId: Long?,
        val enabled: Boolean?,
        /**
         * 排序方式
         */
        val sortType: Int?,
        val productIdList: List<Long>) : BaseEvent
