package com.cydatra.cxm.caixm.base.bean

/**
 * A plain class, so two events are equal only when they are the same object.
 */
class AnalyticsEvent(
        val pointConstantEnum : String, //枚举值 对应点位Key
        val paramMap: Map<String,Any>?  //支持多参数类型 或者无参数类型
)
