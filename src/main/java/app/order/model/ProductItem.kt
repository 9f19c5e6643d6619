/*
 * Models one product line being sold, along with the keyboard input that edits its count, weight
 * and price. At construction, the pack kind decides which of three shared InputField objects go
 * into inputModeList, and each of those fields is seeded from the sale values. The UI selects a
 * field through updateInputModelSelect and reads it back with getSelectedInputModel. saveValue
 * must then be called to copy the typed or hinted text back into saleNumber, saleWeight and
 * unitPrice.
 */
package app.order.model

import android.text.TextUtils

import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal

import java.math.BigDecimal

import app.list.ListItem

/**
 * @property productId Int 商品id
 * @property saleNumber BigDecimal 出售件数
 * @property unitPrice BigDecimal 出售单价
 * @property saleWeight BigDecimal 出售重量
 * @property numberUnit 单位
 * @property packKind 商品类型
 * @property packWeight 商品标包规格
 * @property productName 商品名
 * @property originSaleWeight BigDecimal 原出售重量
 * @property tareWeight BigDecimal 皮重
 * @property grossWeight BigDecimal 毛重
 * @property iceExclude BigDecimal 冰重排除
 * @property realPackWeight BigDecimal 实际包装重量
 */
class ProductItem(
        var calculationKey: String,
        var id: Int,
        var productId: Int,
        var numberUnit: String,
        var packKind: Int,
        var packWeight: BigDecimal,
        var productName: String,
        var saleNumber: BigDecimal,
        var saleWeight: BigDecimal,
        var unitPrice: BigDecimal
) : ListItem {

    /**
     * 价格单位
     */
    var priceUnitName: String? = ""

    /**
     * 是否需要输入价格
     */
    var hasPriceFiled = false

    /**
     * 商品出售类型
     */
    var productSaleType = 0

    /**
     * 商品批次信息
     */
    var batchId = 0
    var packStatus: Boolean = false
    var carNo: Int = 0

    /**
     * 出售供应商id
     */
    var supplierId: Int = 0

    /**
     * 毛重
     */
    var grossWeight: BigDecimal = BigDecimal.ZERO

    /**
     * 皮重
     */
    var tareWeight: BigDecimal = BigDecimal.ZERO

    /**
     * 原出售重量
     */
    var originSaleWeight: BigDecimal = BigDecimal.ZERO

    /**
     * 皮重单位
     */
    var tareUnitName = ""

    /**
     * 冰重排除
     */
    var iceExclude: BigDecimal = BigDecimal.ZERO

    /**
     * 冰重
     */
    var totalIceWeight: BigDecimal = BigDecimal.ZERO

    /**
     * 实际包装重量
     */
    var realPackWeight: BigDecimal = BigDecimal.ZERO


    /**
     * Reads packKind on every access, so the list view type follows later changes to packKind,
     * while inputModeList, which is built only once, does not.
     */
    override val itemType get() = packKind
    var supplierName: String = ""

    /**
     * 键盘输入列表
     */
    private val inputModelMap = hashMapOf(
            "number" to InputField("number", "", ""),
            "weight" to InputField("weight", "", ""),
            "price" to InputField("price", "", "")
    )

    /**
     * 输入顺序调整
     */
    val inputModeList: MutableList<InputField> =
        mutableListOf<InputField>().also {
            // Runs during construction, after inputModelMap above has been initialised; if the map
            // were declared below this, it would still be null here. The list holds the same
            // objects as the map, so edits made through either are seen by both. Example: packKind
            // 2 gives number, weight, price; 1 or 7 gives number, price; 3 or 5 gives weight,
            // price; any other value gives price only.
            if (packKind == 1 || packKind == 7 || packKind == 2) {
                inputModelMap["number"]?.let { model ->
                    it.add(model)
                    // Seeds the field with the BigDecimal's text, which keeps its scale, so 2.50
                    // becomes "2.50".
                    model.inputValue = saleNumber.nonNullDecimal().toString()
                }
            }
            if (packKind == 3 || packKind == 2 || packKind == 5) {
                inputModelMap["weight"]?.let { model ->
                    it.add(model)
                    model.inputValue = saleWeight.nonNullDecimal().toString()
                }
            }

            inputModelMap["price"]?.let { model ->
                it.add(model)
                model.inputValue = unitPrice.nonNullDecimal().toString()
            }
        }

    /**
     * Throws NullPointerException for any key other than number, weight or price.
     */
    fun getInputModelByKey(key: String) = inputModelMap[key]!!

    /**
     * Returns the first selected entry in the hash map's iteration order, or null when no entry is
     * selected.
     */
    fun getSelectedInputModel() = inputModelMap.filter { it.value.selected }
            .map { it.value }.let {
                if (it.isNotEmpty()) it[0] else null
            }

    /**
     * 统一处理输入变量，空输入时取提示值
     */
    fun saveValue() {
        // Writes all three sale values whether or not their input is in inputModeList. An empty
        // typed value falls back to the hint, and the !! throws if the conversion yields null.
        inputModelMap["number"]?.let {
            saleNumber = if (TextUtils.isEmpty(it.inputValue)) DecimalUtils.toBigDecimal(it.inputHintValue)!!
            else DecimalUtils.toBigDecimal(it.inputValue)!!
        }

        inputModelMap["weight"]?.let {
            saleWeight = if (TextUtils.isEmpty(it.inputValue)) DecimalUtils.toBigDecimal(it.inputHintValue)!!
            else DecimalUtils.toBigDecimal(it.inputValue)!!
        }

        inputModelMap["price"]?.let {
            unitPrice = if (TextUtils.isEmpty(it.inputValue)) DecimalUtils.toBigDecimal(it.inputHintValue)!!
            else DecimalUtils.toBigDecimal(it.inputValue)!!
        }
    }

    /**
     * Marks only the entry whose key matches the argument as selected; passing null clears every
     * selection, since no inputKey is null.
     */
    fun updateInputModelSelect(inputModel: InputField?) {
        inputModelMap.forEach { (_, u) ->
            u.selected = (u.inputKey == inputModel?.inputKey)
        }
    }
}
