package app.renew.model

/**
 * 服务配置列表
 */
class ConfigGroup(
    val configs: List<KeyValueConfig>
)
