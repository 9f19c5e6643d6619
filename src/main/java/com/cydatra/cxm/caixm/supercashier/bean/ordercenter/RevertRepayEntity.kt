/*
 * Wraps a single uuid string as a one-field data class.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

data class RevertRepayEntity(val uuid: String)
