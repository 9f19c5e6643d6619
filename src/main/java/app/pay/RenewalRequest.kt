package app.pay

/**
 * Renewal parameters. As a data class, equality and copy cover all four fields.
 */
data class RenewalRequest(
    val stallId: String,
    val personId: String,
    val yearCount: Int,
    val payMethodEnum: String
)
