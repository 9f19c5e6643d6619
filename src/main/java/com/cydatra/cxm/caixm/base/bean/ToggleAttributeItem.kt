/*
 * Serializable toggle option with a display name, a freely settable attribute and an enable flag;
 * the name and the flag are set only through the three-argument constructor.
 */
package com.cydatra.cxm.caixm.base.bean

import java.io.Serializable

class ToggleAttributeItem : Serializable {
    var showName: String = ""
        private set
    var attribute: String = ""

    //true可点击 false不可点击
    var isEnable = false
        private set

    constructor()

    constructor(isEnable: Boolean, showName: String, attribute: String) {
        this.showName = showName
        this.isEnable = isEnable
        this.attribute = attribute
    }
}
