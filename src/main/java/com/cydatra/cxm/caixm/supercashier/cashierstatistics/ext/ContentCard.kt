/*
 * Mutable card data with six string fields, each starting as an empty string.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

class ContentCard {
    var originId = ""
    var title = ""
    var url = ""
    var content = ""
    var type = ""
    var img = ""
}
