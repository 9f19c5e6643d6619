package app.product

import m1.a_2

/**
 * itemType is fixed at construction to typeId and never changes afterwards.
 */
class UrlItem(typeId: Int, val url: String) : a_2 {
    override val itemType: Int = typeId
}
