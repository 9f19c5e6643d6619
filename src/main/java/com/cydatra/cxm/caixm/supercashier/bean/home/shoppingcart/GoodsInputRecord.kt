/*
 * LitePal-stored row recording a goods price as text under an indexed input key, plus when it was
 * last updated.
 */
package com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class GoodsInputRecord : LitePalSupport() {
    @Column(index = true)
    var inputKey: String = ""
    var price: String = "0"
    var lastUpdateTime: Long = 0
}
