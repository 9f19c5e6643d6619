/*
 * One named statistic value with a display title and optional unit.
 */
package app.print2

data class StatField(
    val fieldName: String,
    val fieldTitle: String,
    val value: String,
    val unit: String?
)
