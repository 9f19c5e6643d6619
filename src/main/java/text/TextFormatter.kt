package text

// Written from its callers (printing/ReceiptSections.kt, printing/ReceiptPrint.kt): the multi-line
// text blocks they build are trimmed the way a Kotlin raw string with trimIndent() is.
object TextFormatter {
    @JvmStatic
    fun formatText(text: String): String = text.trimIndent()
}
