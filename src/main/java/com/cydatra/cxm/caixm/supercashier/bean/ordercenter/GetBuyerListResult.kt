package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

/**
 * Only stallTotalCreditBasketCount is nullable, so callers must handle its absence.
 */
data class GetBuyerListResult(
    val list: List<BuyerInfoEntity>, //买家列表	buyerInfo
    val stallCreditAmount: BigDecimal, //摊位赊账总额（赊账）	double string
    val stallTotalCredit: Int, //摊位累计赊账数	int
    val stallTotalCreditBasketCount: BigDecimal?, //摊位累计赊账筐数	double string
)
