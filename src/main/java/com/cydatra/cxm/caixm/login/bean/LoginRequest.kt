/*
 * Mutable login request where phone, mode, model and MAC default to empty strings, and codes,
 * passwords and IDs start null.
 */
package com.cydatra.cxm.caixm.login.bean

class LoginRequest {
    var code: String? = null
    var password: String? = null
    var phone: String = ""
    var pwd: String? = null
    var loginOutPersonId: Int? = null
    var selectStallId: Int? = null
    var systemType: Int? = null
    var loginMode: String = ""
    var model: String = ""
    var mac: String = ""// MAC地址
}
