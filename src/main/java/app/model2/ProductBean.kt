/*
 * Serializable product record that also acts as a filterable list item. Its interface members read
 * its own fields: the filter name reads searchProductName, the pinyin property reads and writes
 * firstPinyin, and the item type reads uiType. Purchase, sale and stock quantities, weights and
 * prices are BigDecimal values that start at zero, not null.
 */
package app.model2

import app.batch.FilterableItem
import app.list.ListItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * Any field added must itself be serializable, or serializing an instance fails.
 */
open class ProductBean : Serializable, FilterableItem, ListItem {
    /**
     * Filtering matches searchProductName, so productName is not used for matching unless both
     * hold the same text.
     */
    override fun getFilterName(): String {
        return searchProductName
    }

    override var getFirstCharOfPinyin: String?
        get() = firstPinyin
        set(firstPinyin) {
            this.firstPinyin = firstPinyin
        }

    /**
     * Read-only here; it changes only through uiType, which starts at 1.
     */
    override val itemType: Int
        get() = uiType


    var uiType = 1

    /**
     * 首字母拼音
     */
    var firstPinyin: String? = null


    var id = 0L//  产品ID
    var index = 0

    var packKind = 0//  	包装品种

    var productName = ""//  	产品名称

    var searchProductName = ""//  	搜索需要的名称

    var purchaseDesc = ""//  	采购包装描述

    var purchaseNumber: BigDecimal = BigDecimal.ZERO//  	采购数量

    var purchaseUnitType = 0//  	采购单位类别

    var purchaseWeight: BigDecimal = BigDecimal.ZERO//  	采购重量

    var remark: String? = null//  	产品备注

    var saleDesc = ""//  	销售包装描述

    var saleNumber: BigDecimal = BigDecimal.ZERO//  	销售数量

    var saleWeight: BigDecimal = BigDecimal.ZERO//  	销售重量

    var status = 0


    var packWeight: BigDecimal = BigDecimal.ZERO//  	包装重量


    var numberUnit = ""//    数量的单位


    var stockModifyFlag = false


    var stockDesc = ""//  	库存包装描述


    var stockNumber: BigDecimal = BigDecimal.ZERO//  	库存数量


    var stockWeight: BigDecimal = BigDecimal.ZERO//  	库存重量

    var purchaseUnitPrice: BigDecimal = BigDecimal.ZERO//  	采购单价

    var purchaseAmount: BigDecimal = BigDecimal.ZERO//  	采购金额

    var costUnitPrice: BigDecimal = BigDecimal.ZERO//  	成本单价

    var costAmount: BigDecimal = BigDecimal.ZERO


    var productStatus = 0

    var unitList: MutableList<ProductUnit> = mutableListOf()

    var headId: Long? = null

    //是否要联动库存
    var uniteStock: Boolean? = null

    var localSortBy: Int? = null

    /**
     * 返回库存是否统一管理
     * 如果为空，默认为false
     */
    fun isStockUnifyManage(): Boolean {
        return uniteStock ?: false
    }

}
