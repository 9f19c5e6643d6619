package app.renew.model

/**
 * 服务配置
 */
class KeyValueConfig(
    val key: String,
    val value: String,
    val checked: Boolean
)
