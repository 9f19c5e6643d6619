/*
 * Models one saleable goods line from a batch, used for lists, search and printing. Callers set
 * the raw fields. Computed properties derive display text, stock amounts, basket type and an
 * identity key from those fields. Basket type comes from the string map goodsFieldValueMapping,
 * and multi-spec status comes from headId. Several BigDecimal fields pass through
 * BigDecimalUtils.validate on each read.
 */
package app.cart

import android.text.TextUtils
import app.action.BaseEvent
import app.order.model2.ProductUnitInfo2
import com.cydatra.cxm.caixm.base.bean.PinyinItem
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.io.Serializable
import java.math.BigDecimal

class SaleGoodsItem : PinyinItem(), Serializable, BaseEvent {
    var uniteStock: Boolean? = null   // 是否统一管理库存
    var batchId: Int = 0
    var batchItemId: Int = 0
    var salerUid: Int = 0
    var orderNo: String? = null //订单编号
    var goodsName: String? = null  //商品名
    var categoryName: String? = null  //分类名
    var countUnit: String? = null
    var supplierId: Int = 0
    var supplierName: String? = null   //供应商名
    var orderNumberType: Int = 0
    var purchaseUnitType: Int? = null // 采购单位类型
    var packKind: Int = 0    //箱型
    var level: String? = null  // 货品等级
    var from: Int = 0
    private var stockNumber: BigDecimal? = null

    /**
     * An explicit setter is needed because stockNumber is private; reads go through stockNum.
     */
    fun setStockNumber(stockNumber: BigDecimal?) {
        this.stockNumber = stockNumber
    }


    var carNo: String? = null

    /**
     * A second setter name that writes the same carNo field.
     */
    fun setBatchCarNo(batchCarNo: String?) {
        carNo = batchCarNo
    }

    val carNoDisplay: String
        get() {
            // The padded value "0000" is shown as an empty string, and any other padded value is
            // returned as is.
            val input = OrderPrintUtils.padToFourDigits(carNo)
            if (input == "0000") {
                return ""
            }
            return input
        }

    //文本显示的 商品名 = 商品名 + 单位名
    val displayGoodsName: String
        get() {
            // With a unit set, for example goodsName Apple and unitName Box, the result is
            // Apple-Box.
            if (unitSaleValue != null) {
                return "$goodsName-${unitSaleValue?.unitName}"
            }
            return goodsName ?: ""
        }

    var returnPurchaseUnitPrice: BigDecimal? = null
    var returnUnitKey: String? = null
    var returnUnitList: List<ProductUnitInfo2>? = null
    var unitSaleValue: StockGoods? = null

    var orderNumber: Int = 0
    var stockWeight: BigDecimal? = null

        get() = BigDecimalUtils.validate(field)

    var packWeight: BigDecimal? = null

        get() = BigDecimalUtils.validate(field)
    /**
     * Recomputed from packKind on every read.
     */
    val packStyle: String
        get() = PrintOrderUtils.getPackTypeShortName(packKind)

    var searchProductName: String = ""

    var orderType: String? = null  //订单类型
    var saleType: Int = 0
    var isSelected: Boolean = false //是否选中
    var isTopEditMode: Boolean = false // 编辑模式的开关
    var basketName: String? = null  //货筐名称

    var enableShowStock: Boolean = true

    var goodsFieldValueMapping: MutableMap<String, String> = mutableMapOf()
    val stockNum: BigDecimal
        get() = BigDecimalUtils.validate(stockNumber)

    var firstCharOfPinyin: String? = null  //商品拼音首字母

    var stocks: String? = ""
    //子商品列表
    var subGoodsList: MutableList<SaleGoodsItem>? = null
    //是否多规格商品
    val isMultipleClass: Boolean
        get() {
            // A null headId counts as 0, so only a positive headId marks a multi-spec item.
            return (headId ?: 0L) > 0L
        }
    var headId: Long? = null

    var createTime: Long = 0  //创建时间


    //是否统一管理库存
    val isStockUnifyManage: Boolean
        get() = uniteStock == true

    val basketType: Int
        get() {
            val basketType = getValueFromFieldMapping("basketType")
            // A missing or empty basketType entry gives 0, and any other value is converted by
            // DecimalUtils.toInt.
            if (TextUtils.isEmpty(basketType)) {
                return 0
            }
            return DecimalUtils.toInt(basketType)
        }

    fun getValueFromFieldMapping(key: String): String? {
        return goodsFieldValueMapping.get(key)
    }

    /**
     * Writes batchItemId and no separate id field.
     */
    fun setId(batchItemId: Int) {
        this.batchItemId = batchItemId
    }


    /**
     * True only when the mapped basketType converts to a number above 0.
     */
    fun hasBasket(): Boolean {
        return basketType > 0
    }


    var storageType: Int = 1

    var alertNum: BigDecimal = BigDecimal.ZERO
    var calculateId: String? = ""
    val ukId: String
        get() {
            // Joins batchId and batchItemId with a dash, so 12 and 7 give 12-7.
            return "$batchId-$batchItemId"
        }


}
