/*
 * LitePal table row keeping the last price text entered for each indexed input key, with its
 * update time.
 */
package com.cydatra.cxm.caixm.supercashier.bean.home.sale

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class BuyerLastInputPrice : LitePalSupport() {
    @Column(index = true)
    var inputKey: String = ""
    var price: String = "0"
    var lastUpdateTime: Long = 0
}
