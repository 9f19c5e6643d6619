package com.cydatra.cxm.caixm.login.bean

/**
 * 根据设备登陆参数
 */
class DeviceLoginParams(val phone: String, val mac: String, val code: String)
