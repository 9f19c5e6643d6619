package com.cydatra.cxm.caixm.login.bean

// 请求验证码参数
class SmsRequest(val phone: String, val smsType: String)
