package app.cart.buyer

import app.cart.ShoppingCart

/** One buyer tab of the cart bar: its title, the cart it holds, and whether it is selected / may be deleted. */
class CartItem(private val product: Product) {

    /** The tab's content: the title shown on the tab and the cart kept for it. */
    class Product(var title: String, val cart: ShoppingCart)

    var isSelected = false
    var isEditable = true

    fun product() = product
    fun selected() = isSelected
    fun editable() = isEditable
}
