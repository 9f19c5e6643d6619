package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

/**
 * Plain class, so equality is by reference and no copy() exists.
 */
class BuyerCreditInfo(
    val creditAmount: BigDecimal, //	信用额度	double
    val prestoreAmount: BigDecimal, //账户余额（预存）	double
    val creditAlarm: BigDecimal, //设定赊账报警金额 double
    val firstCreditTime: Long, //	首次赊账时间	longInteger
)
