/*
 * One stall setting made of code and value text, plus an enable flag.
 */
package app.sale.model

import java.io.Serializable

class StallSetting : Serializable {
    var id = 0
    var stallId = 0
    var code = ""
    var value = ""
    var enable = false
}
