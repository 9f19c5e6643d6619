/*
 * Reports true only when a product's sellFlag equals 1 or 2.
 */
package app.model2

fun ProductDetails.isGoodsChange() = sellFlag == 1 || sellFlag == 2
