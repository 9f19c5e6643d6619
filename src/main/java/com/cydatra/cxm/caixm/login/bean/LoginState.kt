/*
 * Holds a first-login flag and the list of stall relations to choose from.
 */
package com.cydatra.cxm.caixm.login.bean

class LoginState {
    var firstLogin = false
    var stallRelationVOS: List<StallRelation> = ArrayList()
}
