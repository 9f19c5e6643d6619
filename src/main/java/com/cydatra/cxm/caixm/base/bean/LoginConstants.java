package com.cydatra.cxm.caixm.base.bean;

/**
 * Login types are the strings "1", "2" and "4", not ints. No type "3" is defined here.
 */
public interface LoginConstants {

    /** 发送登录验证码 - 登陆时 */
    String SEND_SMS_TYPE_LOGIN = "login";

    /** 发送登录验证码 - 首次登陆 */
    String SEND_SMS_TYPE_FIRST_LOGIN = "firstLogin";

    /** 发送登录验证码 - 忘记密码 */
    String SEND_SMS_TYPE_RESET_PWD = "forgetPassword";

    /** 登录类型 - 密码登录 */
    String LOGIN_TYPE_BY_PWD = "1";

    /** 登录类型 - 验证码登录 */
    String LOGIN_TYPE_BY_SMS = "2";

    /** 登录类型 - 档口登录 */
    String LOGIN_TYPE_BY_STALL = "4";

    /** session需要跳过的接口 */
    String[] SESSION_LOGIN_SKIP = {
            "stallConfig.getCalculateConfig"
    };
}
