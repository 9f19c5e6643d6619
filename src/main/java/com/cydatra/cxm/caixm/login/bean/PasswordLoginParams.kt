package com.cydatra.cxm.caixm.login.bean

/**
 * 账号密码登陆参数
 */
class PasswordLoginParams(val phone: String, val password: String, val code: String)
