/*
 * LitePal-persisted record holding a person id with checked and stock-checked flags.
 */
package com.cydatra.cxm.caixm.goodsinventory.bean

import org.litepal.crud.LitePalSupport

class TakeLastBatchProductByShipper(val personId: String, var isChecked: Boolean) : LitePalSupport() {
    val id: Long = 0
    var isStockChecked: Boolean? = false
}
