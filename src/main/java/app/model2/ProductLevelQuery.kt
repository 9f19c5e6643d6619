/*
 * Immutable query holding optional id, unite-stock flag, level flag, and ProductDetail list.
 */
package app.model2

class ProductLevelQuery(
        val id: Long?,
        val existLevel: Boolean,
        val uniteStock: Boolean?,
        val productLevelCmdList: List<ProductDetail>)
