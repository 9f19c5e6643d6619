/*
 * Groups a mutable basket total with two lists: basket counts and received-basket order nodes.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.math.BigDecimal

 class BasketSummary(
     var  totalBasketAmount : BigDecimal,
     val  basketCountList : List<BasketSummary2>,
     val  receiveBasketList : List<CashierOrderNode>
 )
