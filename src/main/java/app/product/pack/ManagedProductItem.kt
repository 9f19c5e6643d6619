/*
 * Holds one managed product for filterable lists, matched by its search name or, when that is
 * empty, by its product name.
 */
package app.product.pack

import android.text.TextUtils
import app.batch.FilterableItem
import app.model2.ProductUnit
import java.io.Serializable
import java.math.BigDecimal

data class ManagedProductItem(
    val productName: String,
    var searchProductName: String = "",
    val id: Long,
    val saleType: Int,
    val categoryId: Int,
    var productStatus: Int,
    var packKind: Int,
    val numberUnit: String? = "",
    val basketName: String? = "",
    val basketType: Int,
    var selected: Boolean = false,
    val unitList: List<ProductUnit>? = null
) : Serializable,FilterableItem{

    var existLevel = false

    var firstPinyin: String? = null
    var productPinYin = ""
    var packWeight: BigDecimal = BigDecimal.ZERO

    /**
     * TextUtils.isEmpty treats null and "" alike, so with searchProductName left at its default
     * "", a product named Apple filters as Apple.
     */
    override fun getFilterName(): String {
        return if (TextUtils.isEmpty(searchProductName)) productName else searchProductName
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
