/*
 * Carries one product line of an order for printing: pricing, weights, packing, basket and fee
 * data, each with its units. Gson's SerializedName maps unitPriceUnit to the JSON key extend3.
 * Most decimal getters pass the stored value through OrderPrintUtils.normalizeDecimal or
 * BigDecimalUtils.validate on every read. Several unit getters turn null or blank text into an
 * empty string. enablePrintWeight combines packType, goodsSaleType and the session configuration
 * to decide whether the product weight is printed.
 */
package print.order

import com.google.gson.annotations.SerializedName
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.telvito.calculate.entity.OrderConstant

import app.util2.StringUtils

import java.io.Serializable
import java.math.BigDecimal

/**
 * Setters are the default ones and store values as given, so any normalizing happens at read time;
 * reading a property twice runs its helper twice.
 */
class ProductOrderLine : Serializable {
    var carNo: String = ""
    var salerName: String? = null
    var salerPhone: String? = null
    var isReplenish = false

    //序号
    var index = 0

    //商品名称
    var productName: String = ""

    //商品单价
    var unitPrice: BigDecimal? = null
        get() = OrderPrintUtils.normalizeDecimal(field)

    //商品单价单位
    @SerializedName("extend3")
    var unitPriceUnit: String? = null
        get() {
            // The backing field may hold null, but readers get an empty string instead, even
            // though the declared type stays nullable.
            return if (null == field) {
                ""
            } else field
        }

    //商品重量 或者 商品实收重量(替补)
    var weight: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    //商品重量单位
    var weightUnit: String? = null
        get() = if (StringUtils.isBlankText(field)) "" else field

    //商品金额
    var productAmount: BigDecimal? = null
        get() = OrderPrintUtils.normalizeDecimal(field)

    //商品皮重
    var tareWeight: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

    //商品皮重单位
    var tareWeightUnit: String? = null

    //类目名称
    var categoryName: String? = null

    //商品数量
    var count: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    //整包装规格
    var packWeight: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    //实整包装 规格
    var realPackWeight: BigDecimal? = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    //冰重
    var iceWeight: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

    //毛重
    var grossWeight: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

    //供应商名称
    var supplierName: String? = null

    //包装类型 非定量时使用 1：箱装 ；2： 袋装料
    var packType: Int = 0

    //存筐名称
    var basketName: String? = ""

    //存筐数量
    var basketCount: BigDecimal? = null
        get() = BigDecimalUtils.validate(field)

    //存框单价
    var basketUnitPrice: BigDecimal? = null
        get() = BigDecimalUtils.validate(field)

    //存框类型
    var basketType: String? = null

    //是否包装费
    var isInclude = false

    /**
     * 商品销售类型 1、定量  2、称重
     */
    var goodsSaleType: String? = ""

    /**
     * 定量商品单位
     */
    var countUnit: String? = null
        get() = if (StringUtils.isBlankText(field)) "" else field

    /**
     * 商品生成金额
     */
    var orderCreateAmount: BigDecimal? = null
        get() = OrderPrintUtils.normalizeDecimal(field)

    /**
     * 包装费
     */
    var packageFee: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    /**
     * 产地
     */
    var growingRegion: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    //订单总额  加拼团服务费
    var orderAmountWithEtcFee: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    /**
     * Like the other amount fields, this fee is passed through normalizeDecimal on each read
     * rather than when it is set.
     */
    var tradeFee: BigDecimal = BigDecimal.ZERO
        get() = OrderPrintUtils.normalizeDecimal(field)

    //账单费用
    var billFee: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

    //规格
    var multiUnit: String? = null

    //数字单位
    var numberUnit: String? = null

    //保证金
    var subTotalDepositAmount: BigDecimal? = null
        get() = BigDecimalUtils.validate(field)

    //是否打印商品重量
    fun enablePrintWeight(): Boolean {
        // Quantitative packs print weight when goodsSaleType is "1" or the session flag
        // isEnablePrintGoodsWeight is on; for example, sale type "2" with the flag off yields
        // false.
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == packType) { //数量
            return if (goodsSaleType == "1" || SessionManager.getInstance().config.isEnablePrintGoodsWeight) true else false
        }
        // Free packs use the same sale-type test but a separate flag,
        // isEnablePrintGoodsWeight4NonFixed, so the two pack types can be toggled independently.
        if (OrderConstant.PACK_TYPE_FREE == packType) { //非数量
            return if (goodsSaleType == "1" || SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed) true else false
        }
        // A packType that matches neither constant always prints the weight.
        return true
    }
}
