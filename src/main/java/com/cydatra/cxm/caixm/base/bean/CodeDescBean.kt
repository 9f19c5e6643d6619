/*
 * Mutable code and description pair, both empty strings by default.
 */
package com.cydatra.cxm.caixm.base.bean

class CodeDescBean {
    var code = ""
    var desc = ""
}
