/*
 * Serializable wrapper carrying one page of DeviceInfo2 entries as pageList.
 */
package com.cydatra.cxm.caixm.login.bean

import java.io.Serializable

class PageData(val pageList: List<DeviceInfo2>) : Serializable
