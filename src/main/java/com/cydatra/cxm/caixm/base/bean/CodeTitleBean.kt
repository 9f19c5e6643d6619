/*
 * Serializable code and title pair; the constructor is the only way to set the values, which are
 * otherwise empty.
 */
package com.cydatra.cxm.caixm.base.bean

import java.io.Serializable

class CodeTitleBean : Serializable {
    var code = ""
        private set
    var title = ""
        private set

    constructor()
    constructor(code: String, title: String) {
        this.code = code
        this.title = title
    }

}
