package app.codec

/**
 * Puts a JSON text inside a double-quoted JavaScript string literal, as the H5 pages' callbacks
 * are written: "javascript:fn(\"…\")".
 */
object JsonSerializer {
    @JvmStatic
    fun escape(json: String?): String = json.orEmpty()
        .replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
}
