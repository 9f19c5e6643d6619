/*
 * Pairs a preformatted total amount with the basket lines it sums up.
 */
package print

class BasketSummary(val totalAmount: String, val basketList: List<BasketItem2>)
