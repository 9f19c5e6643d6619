package config

/** Checks an AppConfig: true when it is present and overrides something. */
object ConfigChecker {
    @JvmStatic
    fun check(config: AppConfig?): Boolean =
        config != null && (config.urlOverride() != null || config.hostOverride() != null || config.portOverride() != null)
}
