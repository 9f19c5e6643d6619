package config

import java.io.Serializable

/** Server address overrides sent to MockUrlReceiver under the "config" extra. */
class AppConfig(
    private val url: String? = null,
    private val host: String? = null,
    private val port: Int? = null
) : Serializable {
    fun urlOverride(): String? = url
    fun hostOverride(): String? = host
    fun portOverride(): Int? = port
}
