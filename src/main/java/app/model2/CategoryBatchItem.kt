/*
 * Describes one product in a category batch, with packaging, default outbound quantities and
 * editable unit and price fields, and joins batch filtering through FilterableItem.
 */
package app.model2

import app.batch.FilterableItem
import java.io.Serializable
import java.math.BigDecimal

data class CategoryBatchItem(
    // 分类id
    val categoryId: Int,
    //包装规格
    val packKind: Int,
    val productId: Long,
    val saleType: Int,
    var productName: String,
    var searchProductName: String,
    val productStatus: Int,
    val stockDesc: String?,  //出库比例
    val stockNumber: BigDecimal?, // 出库默认件数
    val stockWeight: BigDecimal?, // 出库默认重量
    val packWeight: BigDecimal, // 大包装散称重量
    val basketType: Int,
    val basketName: String?, //框名称
    val unitList: List<ProductUnit>, // 可选规格
    var numberUnit: String, //数量类型
    var unitPrice:  String, //单位单价
    var modifyPackUnitName: String?,
    var modifyPackId: Int?,
    var modifyPackUnitPrice: String,
    var isSelect: Boolean = false,
    //按钮是否编辑状态
    var isEditor: Boolean = false
) : Serializable, FilterableItem {

    /**
     * Filtering uses searchProductName, not productName, so changing productName alone does not
     * change what filters match.
     */
    override fun getFilterName() = searchProductName
    /**
     * Declared in the body, so unlike constructor fields it is left out of equals, hashCode,
     * toString and copy; the same holds for every field below.
     */
    var firstPinyin: String? = null
    // 拼音首字母，与 firstPinyin 共用同一个值
    override var getFirstCharOfPinyin: String?
        get() = firstPinyin
        set(value) {
            firstPinyin = value
        }
    var uniteStock: Boolean? = null
    var localSortBy: Int? = null
    /**
     * Only code inside this class may assign it.
     */
    var headId: Long? = null
        private set
    var purchaseUnitPrice: BigDecimal? = null
    var purchaseUnitType: Int = 0
    var supplierList: MutableList<ReturnSupplierBean>? = null

}
