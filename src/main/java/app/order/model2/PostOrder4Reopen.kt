/*
 * Collects the amended state of a reopened order: changed basket items, recalculated amounts,
 * other repayment entries and a modification flag.
 */
package app.order.model2

import app.order2.OrderListItem
import java.math.BigDecimal

/**
 * Every field has a default, so a no-argument instance is valid, and each instance gets its own
 * repayment list; the superclass is the OrderListItem imported from app.order2.
 */
data class PostOrder4Reopen(/** 商品明细 */
                            val modifyBasketRecordVOS: List<BasketItem>? = null,
                            /** 修改后商品零售金额*/
                            val modifyPaymentAmount: BigDecimal = BigDecimal.ZERO,
                            /** 修改后累计应付积分*/
                            val modifyCreditAmount: BigDecimal = BigDecimal.ZERO,
                            /** 修改后预存零售余额 */
                            val modifyPrestoreAmount: BigDecimal = BigDecimal.ZERO,
                            /** 修改后预存商品余额*/
                            val modifyBasketPrestoreAmount: BigDecimal = BigDecimal.ZERO,
                            /** 修改后其他还款方式 */
                            val modifyRepayTrackVOS: MutableList<RepayItem> = mutableListOf(),
                            var modifyFlag:Boolean = false) : OrderListItem()
