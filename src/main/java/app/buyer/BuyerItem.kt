/*
 * Holds one buyer's category, uid, name and enabled flag, plus mutable allFirstSpell and selected
 * fields.
 */
package app.buyer

class BuyerItem(
    val categoryId: Int,
    val buyerUid: Int,
    val buyerName: String,
    val enable: Boolean,
    var allFirstSpell: String,
    var selected: Boolean
)
