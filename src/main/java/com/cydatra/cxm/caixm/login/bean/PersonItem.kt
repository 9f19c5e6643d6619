/*
 * Mutable person entry that starts unchecked, with an empty name and ID zero.
 */
package com.cydatra.cxm.caixm.login.bean

class PersonItem {
    var checked = false
    var personName = ""
    var personId = 0
}
