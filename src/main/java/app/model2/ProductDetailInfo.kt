/*
 * Groups a product's header fields with its list of ProductDetails; only productId can be
 * reassigned.
 */
package app.model2

data class ProductDetailInfo(
    var productId: Long?,
    val existLevel: Boolean,
    val saleType: Int,
    val uniteStock: Boolean,
    val productName: String,
    val productStatus: Int,
    val categoryId: Int,
    val productVOList: List<ProductDetails>
)
