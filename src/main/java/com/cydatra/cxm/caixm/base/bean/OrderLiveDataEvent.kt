/*
 * Event data class that wraps an optional tag of any type.
 */
package com.cydatra.cxm.caixm.base.bean

data class OrderLiveDataEvent (
    val tag: Any ? = null
)
