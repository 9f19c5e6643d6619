/*
 * Turns a basket item into a tree of SaleGoodsItem entries for the sale screen, and adds a few
 * label and number helpers. toGoodsItem copies the item's fields and stores its fee and price
 * figures as strings in goodsFieldValueMapping. It converts each product result into a child item
 * by calling itself. Where a pack kind is 7, it calls addUnitSubGoods to add one child per sale
 * unit. The unit children built for the top item come from a deep copy taken before any children
 * are attached.
 */
package com.cydatra.cxm.caixm.utils

import android.text.TextUtils
import app.cart.SaleGoodsItem
import app.cart.StockGoods
import app.order.model2.BasketItem2
import java.math.BigDecimal

object GoodsConverter {

    // Adds one copy of the goods item per sale unit of the basket item
    fun addUnitSubGoods(enableShowStock: Boolean, goodsItem: SaleGoodsItem, list: MutableList<SaleGoodsItem>?, item: BasketItem2) {
        // A null unit list adds nothing. An empty one loops zero times.
        val unitList = item.unitList ?: return
        for (unitInfo in unitList) {
            val stockGoods = StockGoods()
            stockGoods.factor = unitInfo.factor.toString()
            stockGoods.key = unitInfo.key
            stockGoods.level = unitInfo.level
            stockGoods.price = unitInfo.price
            stockGoods.unitName = unitInfo.unitName
            stockGoods.type = unitInfo.type
            stockGoods.stock = unitInfo.stock
            // A new deepCopy is taken for every unit. The unit-specific fields set below go on
            // that copy, and goodsItem itself is never changed.
            val copy = GsonUtils.deepCopy(goodsItem)
            val level = goodsItem.level
            // When the item has a level, the copy's search name is the goods name with every "-"
            // removed, and its abbreviation is looked up again from that name.
            if (!TextUtils.isEmpty(level)) {
                copy.searchProductName = goodsItem.goodsName.toString().replace("-", "")
                copy.firstCharOfPinyin = CacheHelper.getInstance().getAbbreviation(copy.searchProductName)
            }
            copy.headId = null
            copy.packKind = 7
            copy.unitSaleValue = stockGoods
            copy.countUnit = stockGoods.unitName
            copy.enableShowStock = enableShowStock
            copy.storageType = item.storageType
            copy.alertNum = item.warningNum
            copy.setStockNumber(item.stockNumber)
            copy.stockWeight = item.stockWeight
            copy.stocks = item.stockDesc
            // This overwrites the copied unitPrice entry with this unit's own price, passed
            // through nonNullDecimal.
            copy.goodsFieldValueMapping["unitPrice"] = stockGoods.price.nonNullDecimal().toString()
            // A copy with no level takes the unit name as its level.
            if (TextUtils.isEmpty(copy.level)) {
                copy.level = stockGoods.unitName
            }
            // With a null list, the copies are built but none is kept.
            list?.add(copy)
        }
    }

    fun buildBasketLabel(type: Int?, basketName: String, price: BigDecimal?): String {
        // A type of 0 gives the fixed no-basket label. A null type or any other type gives name,
        // two spaces, price and "元/个". For example, name "A" with price 5 gives "A  5元/个".
        return if (type != null && type == 0) "不押筐" else "$basketName  ${price.nonNullDecimal()}元/个"
    }

    fun formatSerialNumber(no: Int, invoiceNoRule: String?): String {
        // A null or empty rule gives "" without calling FeeRuleUtils. A null result from
        // FeeRuleUtils also becomes "" before the trim.
        val formatted = if (invoiceNoRule.isNullOrEmpty()) ""
        else FeeRuleUtils.getFeeRuleValue(no.toString(), invoiceNoRule)
        return (formatted ?: "").trim()
    }

    // "1" is priced by weight, "2" by number
    fun priceUnitLabel(type: String, numberUnit: String, weightUnit: String): String {
        // Any other type code gets the bare "元".
        return when (type) {
            "1" -> "元/$weightUnit"
            "2" -> "元/$numberUnit"
            else -> "元"
        }
    }

    fun parseTodayNo(todayNoStr: String): Int {
        val rawNumberValue: Int
        // An empty or non-digit string yields -1.
        if (TextUtils.isEmpty(todayNoStr) || !TextUtils.isDigitsOnly(todayNoStr)) {
            rawNumberValue = -1
        } else {
            // Skip leading zeros
            var index = 0
            val chars = todayNoStr.toCharArray()
            val size = chars.size
            var position = 0
            while (position < size) {
                // For "0042", the first non-zero character is at position 2, so "42" is parsed to
                // 42. For an all-zero string like "000", no break happens, index stays 0, and the
                // whole string is passed to DecimalUtils.toInt.
                if ('0'.code != chars[position].code) {
                    index = position
                    break
                }
                ++position
            }
            rawNumberValue = DecimalUtils.toInt(todayNoStr.substring(index))
        }
        return rawNumberValue
    }

    fun toGoodsItem(item: BasketItem2): SaleGoodsItem {
        val goodsItem = SaleGoodsItem()
        goodsItem.saleType = item.saleType
        goodsItem.batchId = item.batchId
        goodsItem.batchItemId = item.batchItemId
        goodsItem.headId = item.headId
        goodsItem.uniteStock = item.uniteStock
        goodsItem.categoryName = item.categoryName
        goodsItem.setBatchCarNo(item.carNo.toString().intern())
        goodsItem.goodsName = item.productName
        goodsItem.level = item.level
        goodsItem.orderNumber = item.orderNumber
        goodsItem.orderNumberType = item.orderNumberType
        goodsItem.setStockNumber(item.stockNumber)
        goodsItem.stockWeight = item.stockWeight
        goodsItem.stocks = item.stockDesc
        goodsItem.supplierName = item.supplierName
        goodsItem.supplierId = item.supplierId
        val productResultVOList = item.productResultVOList
        // When product results exist, the warning number comes from the first one, and null
        // becomes zero. Otherwise it comes from the item itself.
        if (!productResultVOList.isNullOrEmpty()) {
            goodsItem.alertNum = item.productResultVOList?.firstOrNull()?.warningNum ?: BigDecimal.ZERO
        } else {
            goodsItem.alertNum = item.warningNum
        }
        goodsItem.storageType = item.storageType
        goodsItem.packWeight = item.packWeight
        goodsItem.packKind = item.packKind
        goodsItem.createTime = item.createTime
        goodsItem.pinyin = CacheHelper.getInstance().getCacheValue(item.productName)
        goodsItem.countUnit = item.numberUnit
        goodsItem.calculateId = item.calculateId
        goodsItem.searchProductName = item.productName
        val unitFeeMappingField = hashMapOf<String, String>()
        // The basket keys come from the item when its basketType is above 0, otherwise from the
        // first product result if that one's is above 0. If neither is above 0, no basket keys are
        // written.
        if (item.basketType > 0) {
            goodsItem.basketName = item.basketName.intern()
            unitFeeMappingField["basketType"] = item.basketType.toString().intern()
            unitFeeMappingField["basketName"] = item.basketName.intern()
            unitFeeMappingField["basketUnitPrice"] = item.basketUnitPrice.toString().intern()
        } else {
            item.productResultVOList?.let { vo ->
                if (!vo.isNullOrEmpty()) {
                    val resultVO = vo[0]
                    if (resultVO.basketType > 0) {
                        goodsItem.basketName = resultVO.basketName.intern()
                        unitFeeMappingField["basketType"] = resultVO.basketType.toString().intern()
                        unitFeeMappingField["basketName"] = resultVO.basketName.intern()
                        unitFeeMappingField["basketUnitPrice"] = resultVO.basketUnitPrice.toString().intern()
                    }
                }
            }
        }
        // These fee and price keys are always written, whatever the basket case.
        unitFeeMappingField["unitBillFee"] = item.billFee.toString()
        unitFeeMappingField["unitPackPrice"] = item.packFee.toString()
        unitFeeMappingField["unitTradeFee"] = item.tradeFee.toString()
        unitFeeMappingField["ice_exclude"] = item.iceWeight.toString()
        unitFeeMappingField["unitPrice"] = item.unitPrice.toString()
        unitFeeMappingField["isIncludeTrade"] = item.isIncludeTrade.toString().intern()
        goodsItem.goodsFieldValueMapping = unitFeeMappingField
        // This snapshot is taken before subGoodsList is set below, so the unit copies built from
        // it at the end do not carry the product-result children.
        val copy = GsonUtils.deepCopy(goodsItem)
        val parentProductName = item.productName
        item.productResultVOList?.let { productResults ->
            if (!productResults.isNullOrEmpty()) {
                val subGoodsArr = ArrayList<SaleGoodsItem>(productResults.size)
                for (productResultVO in productResults) {
                    // Recursive call: a product result's own product results and units are
                    // expanded the same way, one level deeper.
                    val subGoodsItem = toGoodsItem(productResultVO)
                    if (!TextUtils.isEmpty(subGoodsItem.level)) {
                        subGoodsItem.searchProductName = parentProductName + subGoodsItem.level
                    }
                    // Under united stock, children never show their own stock. This also becomes
                    // the enableShowStock passed to their unit copies below.
                    if (item.uniteStock == true) {
                        subGoodsItem.enableShowStock = false
                    }
                    subGoodsItem.headId = null
                    // A pack-kind-7 child is not added itself. It is replaced in the list by its
                    // per-unit copies, and if it has no unit list, nothing is added for it.
                    if (7 == subGoodsItem.packKind) {
                        subGoodsItem.subGoodsList = null
                        addUnitSubGoods(subGoodsItem.enableShowStock, subGoodsItem, subGoodsArr, productResultVO)
                    } else {
                        subGoodsArr.add(subGoodsItem)
                    }
                }
                // This replaces any subGoodsList the item had. It is only set when product results
                // are non-empty.
                goodsItem.subGoodsList = subGoodsArr
            }
        }

        // For a pack-kind-7 item with units, the unit copies are appended after any product-result
        // children, with stock display always enabled.
        if (7 == item.packKind) {
            val unitList = item.unitList
            if (!unitList.isNullOrEmpty()) {
                if (goodsItem.subGoodsList == null) {
                    goodsItem.subGoodsList = ArrayList()
                }
                addUnitSubGoods(true, copy, goodsItem.subGoodsList, item)
            }
        }

        return goodsItem
    }

}
