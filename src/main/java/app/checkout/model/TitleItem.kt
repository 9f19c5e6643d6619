/*
 * Read-only title entry pairing an integer id with its text.
 */
package app.checkout.model

class TitleItem(
    val id: Int,
    val title: String
)
