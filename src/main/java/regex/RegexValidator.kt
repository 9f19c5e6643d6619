package regex

/**
 * Checks a field's text against the field's validation pattern.
 */
class RegexValidator(private val pattern: String) {
    fun validate(value: String?): Boolean = value != null && Regex(pattern).matches(value)
}
