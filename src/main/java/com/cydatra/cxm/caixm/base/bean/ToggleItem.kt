/*
 * Serializable toggle option whose display name and enable flag are set only through the
 * constructor, and are otherwise empty and false.
 */
package com.cydatra.cxm.caixm.base.bean

import java.io.Serializable

class ToggleItem : Serializable {
    var showName: String = ""
        private set

    //true可点击 false不可点击
    var isEnable = false
        private set

    constructor()

    constructor(isEnable: Boolean, showName: String) {
        this.showName = showName
        this.isEnable = isEnable
    }
}
