/*
 * Carries one buyer's detail record: credit amount, first credit time, credit days and phone may
 * be null, while name, status flags, prestore amount and credit count are always present.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class GetBuyerDetailResult(
    val creditAmount: BigDecimal?, //	信用额度	double
    val firstCreditTime: Long?, //	首次赊账时间	longInteger
    val earlyCreditDays: Int?, //	赊账天数（0:首次赊账,1:1天...）	int
    val phone: String?,
    val buyerName: String,
    val status: Boolean,
    val bindProgram: Boolean,

    val plateNumberList: List<String>?,
    val prestoreAmount: BigDecimal,
    val creditCount: Int,
    val categoryId: Int = 0,
    val categoryName: String = "",
    val mergerBuyer: Boolean
)
