/*
 * Describes one category product with its pack, basket and stock data, and offers it to
 * FilterableItem through a search name and a pinyin initial. Only constructor values take part in
 * the data-class equals, hashCode and copy, so the body fields set later are left out of them.
 */
package app.product.pack

import app.batch.FilterableItem
import app.model2.ProductUnit
import app.model2.ReturnSupplierBean
import java.io.Serializable
import java.math.BigDecimal

data class CategoryProductItem(
    val productName: String,
    val productId: Long,
    val saleType: Int,
    val categoryId: Int,
    var productStatus: Int,
    var packKind: Int,
    val numberUnit: String? = "",
    val basketName: String? = "",
    val basketType: Int,
    var selected: Boolean = false,
    var enableEdit: Boolean = true,
    val unitList: List<ProductUnit>? = null
) : Serializable,FilterableItem{

    var existLevel = false

    var firstPinyin: String? = null
    /**
     * Returned as the filter name with no fallback to productName, so until it is set filtering
     * sees an empty string.
     */
    var searchProductName = ""
    var productPinYin = ""
    var packWeight: BigDecimal = BigDecimal.ZERO
    var stockNumber = BigDecimal.ZERO
    var stockWeight = BigDecimal.ZERO
    var stockDesc :String ? ="" // 库存提示
    var supplierList: List<ReturnSupplierBean>? = null
    var headId :Long? = null //头品id
    var uniteStock : Boolean? = null //单品库存


    override fun getFilterName(): String {
        return searchProductName
    }

    /**
     * Alias over firstPinyin: reads and writes both go to that field.
     */
    override var getFirstCharOfPinyin: String?
        get() = firstPinyin
        set(value) {
            this.firstPinyin = value
        }
}
