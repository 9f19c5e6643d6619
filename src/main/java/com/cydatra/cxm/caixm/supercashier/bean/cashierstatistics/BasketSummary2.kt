/*
 * Plain mutable holder pairing a basket's name and type with its count.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

class BasketSummary2(
        var basketCount: Int,
        var basketName: String,
        var basketType: Int
)
