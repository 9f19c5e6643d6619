/*
 * Holds a mutable list of basket items and one of product names, both starting empty.
 */
package app.order.model3

open class ProductState {

    var productList: MutableList<BasketItem> = mutableListOf()
    var productNameList: MutableList<String> = mutableListOf()

}
