/*
 * Mutable logout request holding optional person and stall IDs plus a MAC string.
 */
package com.cydatra.cxm.caixm.login.bean

class LoginOutRequest {
    var loginOutPersonId: Int? = null
    var selectStallId: Int? = null
    var mac: String = ""
}
