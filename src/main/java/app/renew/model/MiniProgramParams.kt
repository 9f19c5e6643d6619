package app.renew.model

/**
 * width and encode stay null unless set; other fields default to empty or 0.
 */
class MiniProgramParams {
    //跳转路径
    var pageUrl = ""

    //参数
    var paramValue: String = ""

    //启动微信版本
    var wxAppType: Int = 0

    //二维码宽度
    var width: Int? = null

    //是否加密
    var encode: Boolean? = null
}
