/*
 * Serializable device record with a mutable selection flag; clientId defaults to empty.
 */
package com.cydatra.cxm.caixm.login.bean

import java.io.Serializable

class DeviceInfo2(
    val id: String,
    val machineCode: String,
    val name: String,
    val type: Int,
    val clientId: String = "",
    val ukey: String,
    var selected: Boolean,
) : Serializable
