package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

//返回的分页买家列表
class PagedBuyerList(
    val pageList: List<SubBuyerBean>,
)
