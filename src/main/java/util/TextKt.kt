package util

import app.util2.DateUtils

// Written from the settlement price list's calls: a time stamp as date-time text, a name cut to a length.

fun Long.formatDateTime(): String = DateUtils.formatDateTime(this)

/** The first maxCount characters followed by "…" when the text is longer. */
fun String?.truncate(maxCount: Int): String {
    val text = this.orEmpty()
    return if (text.length > maxCount) text.take(maxCount) + "…" else text
}
