/*
 * One printable basket line, with amounts as preformatted strings and an optional attribute.
 */
package print

class BasketItem2(val basketName: String, val basketCount: String,
                  val basketUnitPrice: String, val totalAmount: String,
                  val goodsAttrName: String?)
