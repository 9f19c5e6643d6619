package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

//子账号绑定账号
data class SubBuyerBean(
     val personID: Int,
     val buyerName: String
)
