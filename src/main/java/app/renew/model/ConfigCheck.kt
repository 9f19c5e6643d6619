package app.renew.model

/**
 * 服务配置选中状态
 */
class ConfigCheck(
    val config: String,
    val checked: Boolean
)
