/*
 * Turns stock records (check, loss, add and transfer entries, and editable stock forms) into
 * display text, maps numeric type codes to fixed labels, routes form field keys to the input
 * containers of an item binding, and does small cost arithmetic. Most formatters share one shape:
 * if the record has a per-unit list, each unit's quantity and unit name are appended in list
 * order; otherwise the record's pack type picks count only, count plus bracketed weight, or weight
 * only. Weight labels come from WeightUnitUtils.weightUnit(), never from the record. An empty
 * result falls back to "0". The object holds no state of its own; getBasketName reads stall
 * configuration through the SessionManager singleton.
 */
package com.cydatra.cxm.caixm.utils

import android.text.TextUtils
import android.view.View
import app.adapter.InsteadSalesSummaryState
import app.adapter.ViewVisibilityState
import app.batch.ModelInputState
import app.model2.CheckStockVo
import app.model2.AddStockVo
import app.model2.LossStockVo
import app.model2.ProductUnitBean
import app.model2.StockEditForm
import app.model2.TransferStockBean as TransferStock
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItem4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItemBinding
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal

/**
 * 库存显示文本与进货成本计算工具
 */
object StockDisplayUtils {

    /**
     * Chooses the unit list by type code: 1 reads addStockVo, 3 and 4 both read editStockVo, and
     * any other code returns the empty list created on the next line.
     */
    fun getUnpackListForType(type: Int, item: StockEditForm): List<ProductUnitBean> {
        // Starts as an empty list so unknown type codes still return a usable, empty result.
        var unpackListVo: List<ProductUnitBean> = ArrayList()
        when (type) {
            1 -> unpackListVo = item.addStockVo?.unpackListVo!!
            3 -> unpackListVo = item.editStockVo?.unpackListVo!!
            4 -> unpackListVo = item.editStockVo?.unpackListVo!!
            else -> {}
        }
        return unpackListVo
    }

    /**
     * Maps source type 1 and 2 to their fixed labels; null or any other value gives an empty
     * string rather than null, so callers can show the result directly.
     */
    fun getSourceTypeName(type: Int?): String {
        return when (type) {
            1 -> "代卖"
            2 -> "自营"
            else -> ""
        }
    }

    /**
     * Returns the short label for calculation types 1 to 4 and null for anything else, so a caller
     * must handle a missing label.
     */
    fun getStockCalcTypeName(type: Int): String? {
        return when (type) {
            1 -> "按采购金额"
            2 -> "按数量"
            3 -> "按重量"
            4 -> "不均摊"
            else -> null
        }
    }

    /**
     * Shows how far the counted stock differs from current stock, always as counted minus current
     * through BigDecimalUtils.subtract2, so a shortfall comes out negative. For example a unit row
     * with number 12 and currentNumber 10 appends the value of subtract2(12, 10), then that unit's
     * name and a newline.
     */
    fun formatStockDifference(bean: CheckStockVo): String {
        val stringBuilder = StringBuilder()
        // Per-unit rows take priority; the pack-type fields below are read only when checkUnpackVo
        // is null or empty.
        if (!bean.checkUnpackVo.isNullOrEmpty()) {
            // Each unit gets its own line, in the order the list holds them.
            for (unitItem in bean.checkUnpackVo!!) {
                stringBuilder.append(
                    BigDecimalUtils.nonNullDecimal(
                        BigDecimalUtils.subtract2(
                            unitItem.number,
                            unitItem.currentNumber
                        )
                    )
                )
                stringBuilder.append(unitItem.unitName)
                // The newline after the last unit is left in place here and removed by trim() at
                // the end.
                stringBuilder.append('\n')
            }
        } else {
            // Without unit rows the pack type decides: quantitative shows only the count
            // difference, free shows count and then weight in brackets on a second line, and every
            // other pack type shows only the weight difference.
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    // Count difference uses checkNumber minus currentNumber, labelled with the
                    // bean's own count unit.
                    val inventoryNumberBig = BigDecimalUtils.nonNullDecimal(
                        BigDecimalUtils.subtract2(bean.checkNumber, bean.currentNumber)
                    )
                    val numberUnitItem = bean.numberUnit
                    stringBuilder.append(inventoryNumberBig.toString() + numberUnitItem)
                }

                OrderConstant.PACK_TYPE_FREE -> {
                    val inventoryNumberBig = BigDecimalUtils.nonNullDecimal(
                        BigDecimalUtils.subtract2(bean.checkNumber, bean.currentNumber)
                    )
                    // Free items also report a weight difference, checkWeight minus currentWeight,
                    // inside brackets.
                    val inventoryWeightBig = BigDecimalUtils.nonNullDecimal(
                        BigDecimalUtils.subtract2(bean.checkWeight, bean.currentWeight)
                    )
                    val numberUnitItem = bean.numberUnit
                    // The weight label comes from WeightUnitUtils.weightUnit(), not from the bean.
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(
                        inventoryNumberBig.toString() + numberUnitItem +
                                "\n(" + inventoryWeightBig + weightUnitItem + ")"
                    )
                }

                else -> {
                    val inventoryWeightBig = BigDecimalUtils.nonNullDecimal(
                        BigDecimalUtils.subtract2(bean.checkWeight, bean.currentWeight)
                    )
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(inventoryWeightBig.toString() + weightUnitItem)
                }
            }
        }
        // Falls back to "0" when nothing was appended.
        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append('0')
        }
        // trim() drops the trailing newline left by the unit loop and any surrounding whitespace.
        return stringBuilder.trim().toString()
    }

    /**
     * When useDisplayText is false and the bean carries a non-empty currentStockDisplay, that text
     * is returned unchanged; in every other case the value is rebuilt from currentNumber,
     * currentWeight or the unit rows.
     */
    fun formatCurrentStock(isMultiLine: Boolean, useDisplayText: Boolean, bean: CheckStockVo): String {
        if (!useDisplayText) {
            val displayText = bean.currentStockDisplay
            if (!displayText.isNullOrEmpty()) {
                return displayText
            }
        }

        val stringBuilder = StringBuilder()
        // isMultiLine puts each unit, and the bracketed weight of free items, on its own line;
        // otherwise the parts run together with nothing between them.
        val delimiter = if (isMultiLine) "\n" else ""

        // Unit rows show each unit's currentNumber, not the counted number, followed by its name
        // and the delimiter.
        if (!bean.checkUnpackVo.isNullOrEmpty()) {
            for (unitItem in bean.checkUnpackVo!!) {
                stringBuilder.append(
                    BigDecimalUtils.nonNullDecimal(unitItem.currentNumber)
                )
                stringBuilder.append(unitItem.unitName)
                stringBuilder.append(delimiter)
            }
        } else {
            // Same pack-type split as formatStockDifference, but showing only the current values
            // rather than a difference.
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.currentNumber)
                    val numberUnitItem = bean.numberUnit
                    stringBuilder.append(BigNumber.toString() + numberUnitItem)
                }
                OrderConstant.PACK_TYPE_FREE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.currentNumber)
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.currentWeight)
                    val numberUnitItem = bean.numberUnit
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(
                        BigNumber.toString() + numberUnitItem +
                                delimiter + "(" + BigWeight + weightUnitItem + ")"
                    )
                }
                else -> {
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.currentWeight)
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(BigWeight.toString() + weightUnitItem)
                }
            }
        }

        // An empty builder becomes "0" so the view never shows a blank stock.
        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append('0')
        }
        // trim() removes the trailing delimiter after the last unit when isMultiLine is true.
        return stringBuilder.trim().toString()
    }

    /**
     * Formats a loss record's quantity from its number and weight fields. Unit rows are
     * concatenated with no separator between units, for example two rows give
     * "<n1><unit1><n2><unit2>". The result is returned without trim().
     */
    fun formatUnpackListStock(bean: LossStockVo): String {
        val stringBuilder = StringBuilder()
        // Unit rows take priority over the pack-type branch below.
        if (!bean.unpackListVo.isNullOrEmpty()) {
            for (unitItem in bean.unpackListVo!!) {
                stringBuilder.append(
                    BigDecimalUtils.nonNullDecimal(unitItem.number)
                )
                stringBuilder.append(unitItem.unitName)
            }
        } else {
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.number)
                    val numberUnitItem = bean.numberUnit
                    stringBuilder.append(BigNumber.toString() + numberUnitItem)
                }
                // Free items put the weight in brackets on the same line, unlike the multi-line
                // layout of the check formatters.
                OrderConstant.PACK_TYPE_FREE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.number)
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.weight)
                    val numberUnitItem = bean.numberUnit
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(
                        BigNumber.toString() + numberUnitItem + "(" + BigWeight + weightUnitItem + ")"
                    )
                }
                else -> {
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.weight)
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(BigWeight.toString() + weightUnitItem)
                }
            }
        }
        // Falls back to "0" when nothing was appended.
        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append('0')
        }
        return stringBuilder.toString()
    }

    /**
     * Same layout as formatUnpackListStock, applied to an add-stock record's number, weight and
     * unit rows, and likewise returned without trim().
     */
    fun formatAddStock(bean: AddStockVo): String {
        val stringBuilder = StringBuilder()
        if (!bean.unpackListVo.isNullOrEmpty()) {
            for (unitItem in bean.unpackListVo!!) {
                stringBuilder.append(
                    BigDecimalUtils.nonNullDecimal(unitItem.number)
                )
                stringBuilder.append(unitItem.unitName)
            }
        } else {
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.number)
                    val numberUnitItem = bean.numberUnit
                    stringBuilder.append(BigNumber.toString() + numberUnitItem)
                }
                OrderConstant.PACK_TYPE_FREE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.number)
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.weight)
                    val numberUnitItem = bean.numberUnit
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(
                        BigNumber.toString() + numberUnitItem + "(" + BigWeight + weightUnitItem + ")"
                    )
                }
                else -> {
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.weight)
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    stringBuilder.append(BigWeight.toString() + weightUnitItem)
                }
            }
        }

        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append('0')
        }
        return stringBuilder.toString()
    }

    /**
     * Shows the counted quantity, read from checkNumber and checkWeight or from each unit row's
     * number, built by string concatenation. Unit rows each end with a newline; the final trim
     * removes the one after the last row. Free items keep the bracketed weight on the same line.
     */
    fun formatCheckStock(bean: CheckStockVo): String {
        var result = ""
        if (!bean.checkUnpackVo.isNullOrEmpty()) {
            for (unitItem in bean.checkUnpackVo!!) {
                // Each unit row contributes its number, its unit name and a newline, in list
                // order.
                result += (BigDecimalUtils.nonNullDecimal(unitItem.number)
                    .toString() + unitItem
                    .unitName + "\n")
            }
        } else {
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.checkNumber)
                    val numberUnitItem = bean.numberUnit
                    // Pack-type branches assign result outright; they never add to unit text.
                    result = BigNumber.toString() + numberUnitItem
                }
                OrderConstant.PACK_TYPE_FREE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.checkNumber)
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.checkWeight)
                    val numberUnitItem = bean.numberUnit
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    result = (BigNumber.toString() + numberUnitItem + "(" + BigWeight
                            + weightUnitItem + ")")
                }
                else -> {
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.checkWeight)
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    result = BigWeight.toString() + weightUnitItem
                }
            }
        }

        // An empty result becomes "0" before trimming.
        if (TextUtils.isEmpty(result)) {
            result = "0"
        }
        return result.trim().toString()
    }

    /**
     * Formats a transfer record from transferNumber and transferWeight, or from its unit rows,
     * which run together with no separator. The result is returned without trim().
     */
    fun formatTransferStock(bean: TransferStock): String {
        var result = ""
        if (!bean.unpackListVo.isNullOrEmpty()) {
            // Each unit row appends its number and unit name directly after the previous one.
            for (unitItem in bean.unpackListVo!!) {
                result += (BigDecimalUtils.nonNullDecimal(unitItem.number)
                    .toString() + unitItem
                    .unitName)
            }
        } else {
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.transferNumber)
                    val numberUnitItem = bean.numberUnit
                    result = BigNumber.toString() + numberUnitItem
                }
                OrderConstant.PACK_TYPE_FREE -> {
                    val BigNumber = BigDecimalUtils.nonNullDecimal(bean.transferNumber)
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.transferWeight)
                    val numberUnitItem = bean.numberUnit
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    result = (BigNumber.toString() + numberUnitItem + "(" + BigWeight
                            + weightUnitItem + ")")
                }
                else -> {
                    val BigWeight = BigDecimalUtils.nonNullDecimal(bean.transferWeight)
                    val weightUnitItem = WeightUnitUtils.weightUnit()
                    result = BigWeight.toString() + weightUnitItem
                }
            }
        }
        // Falls back to "0" when nothing was built.
        if (TextUtils.isEmpty(result)) {
            result = "0"
        }
        return result
    }

    /**
     * Gives longer labels for the same codes 1 to 4 that getStockCalcTypeName handles; any other
     * code gives null.
     */
    fun getAverageCostTypeName(type: Int): String? {
        return when (type) {
            1 -> "按采购金额均摊成本"
            2 -> "按数量均摊成本"
            3 -> "按重量均摊成本"
            4 -> "不均摊成本"
            else -> null
        }
    }

    /** 设置进货的内容显示 */
    fun buildEditFormData(bean: StockEditForm): InsteadSalesSummaryState {
        // Builds the summary shown for one stock edit row; any field a branch does not set keeps
        // whatever default InsteadSalesSummaryState gives it.
        val editState = InsteadSalesSummaryState()
        // Any productStatus other than zero is treated as allocated arrival; the blocks guarded by
        // !allocateArrival are then skipped, so purchase, unit price and cost entries are not
        // filled in those branches.
        val allocateArrival =
            bean.productStatus != 0
        when (bean.packType) {
            // Quantitative items show the count as purchase, the price per count unit as stock,
            // and the cost in yuan; all three are set only when not allocated.
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                val BigNumber = bean.numberInputValue
                if (!allocateArrival) {
                    editState.purchaseVisibility = View.VISIBLE
                    editState.purchaseText =
                        (BigDecimalUtils.nonNullDecimal(BigNumber).toString() + bean.numberUnit)
                    editState.stockVisibility = View.VISIBLE
                    editState.stockText =
                        (BigDecimalUtils.nonNullDecimal(bean.unitPriceInputValue).toString() + "元/" + bean.numberUnit)
                    editState.costVisibility = View.VISIBLE
                    editState.costText =
                        BigDecimalUtils.nonNullDecimal(bean.costInputValue).toString() + "元"
                }

                // Sale is set whatever the status. It shows total weight as count times
                // packWeight; for example 5 pieces with packWeight 2 show multiply2(5, 2) followed
                // by the weight unit.
                editState.saleVisibility = (View.VISIBLE)
                editState.saleText = BigDecimalUtils.nonNullDecimal(
                    BigDecimalUtils.multiply2(BigNumber, bean.packWeight)
                ).toString() + WeightUnitUtils.weightUnit()
            }

            // For free items every entry is set only when not allocated: the count as purchase,
            // the weight as sale, the price per weight unit as stock, and the cost. An allocated
            // free item leaves the state untouched.
            OrderConstant.PACK_TYPE_FREE -> if (!allocateArrival) {
                editState.purchaseVisibility = View.VISIBLE
                editState.purchaseText =
                    BigDecimalUtils.nonNullDecimal(bean.numberInputValue)
                        .toString() + bean.numberUnit
                editState.saleVisibility = View.VISIBLE
                editState.saleText =
                    BigDecimalUtils.nonNullDecimal(bean.weightInputValue).toString() + WeightUnitUtils.weightUnit()
                editState.stockVisibility = View.VISIBLE
                editState.stockText =
                    (BigDecimalUtils.nonNullDecimal(bean.unitPriceInputValue).toString() + "元/" + WeightUnitUtils.weightUnit())
                editState.costVisibility = View.VISIBLE
                editState.costText =
                    BigDecimalUtils.nonNullDecimal(bean.costInputValue).toString() + "元"
            }

            // For multi-unit items the purchase text joins each unit's stock and unit name with no
            // separator, and the price is quoted per numberUnit.
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                //多单位
                if (!allocateArrival) {
                    editState.purchaseVisibility = View.VISIBLE
                    val stringBuilder = StringBuilder()
                    val unpackList = bean.unpackList
                    for (item in unpackList) {
                        stringBuilder.append(BigDecimalUtils.nonNullDecimal(item.stock))
                        stringBuilder.append(item.unitName)
                    }
                    editState.purchaseText = stringBuilder.toString()
                    editState.stockVisibility = View.VISIBLE
                    editState.stockText =
                        (BigDecimalUtils.nonNullDecimal(bean.unitPriceInputValue).toString() + "元/" + bean.numberUnit)
                    editState.costVisibility = View.VISIBLE
                    editState.costText =
                        BigDecimalUtils.nonNullDecimal(bean.costInputValue).toString() + "元"
                }
                // Sale is made visible for multi-unit items whatever the status, but no sale text
                // is set.
                editState.saleVisibility = View.VISIBLE
            }

            else -> {
                // Remaining pack types always make purchase visible without setting any purchase
                // text; weight, price per weight unit and cost are added only when not allocated.
                editState.purchaseVisibility = View.VISIBLE
                if (!allocateArrival) {
                    editState.saleVisibility = View.VISIBLE
                    editState.saleText =
                        BigDecimalUtils.nonNullDecimal(bean.weightInputValue).toString() + WeightUnitUtils.weightUnit()
                    editState.stockVisibility = View.VISIBLE
                    editState.stockText =
                        (BigDecimalUtils.nonNullDecimal(bean.unitPriceInputValue).toString() + "元/" + WeightUnitUtils.weightUnit())
                    editState.costVisibility = View.VISIBLE
                    editState.costText =
                        BigDecimalUtils.nonNullDecimal(bean.costInputValue).toString() + "元"
                }
            }
        }
        return editState
    }

    /** 显示进货的数量或重量， */
    fun applyFieldToItem(
        searchKey: Boolean,
        goodsField: FormField, bean: StockEditForm,
        itemBinding: GoodsIncomingCostEditItemBinding, result: ViewVisibilityState
    ) {
        // Records in result which input container a form field key belongs to, in targetView, and
        // sets one matching visibility flag. Keys are matched by prefix, so any key starting with
        // a given form also counts as a match.
        val key = goodsField.key
        // Unit price keys are checked first, then cost keys, then number and weight keys, so a key
        // matching an earlier prefix never reaches the later branches.
        val keyFlag =
            key.startsWith("GOODS_FIELD_UNIT_PRICE")
        val costFlag = key.startsWith("GOODS_FIELD_COST")
        val productId = bean.productId
        // Here childId is only the product id; applyRetailFieldToItem appends the row uuid.
        val childId = "${productId}"

        // Unit price keys are handled only when searchKey is true; otherwise the method returns
        // without touching result.
        if (keyFlag) {
            if (!searchKey) {
                return
            }
            // For multi-unit items the key must start with
            // GOODS_FIELD_UNIT_PRICE_<productId>_<unit key>; for example product 7 with unit key A
            // needs the prefix GOODS_FIELD_UNIT_PRICE_7_A. The first matching unit wins.
            if (bean.packType == OrderConstant.PACK_TYPE_UNIT_CONVER) {
                val unitVo =
                    bean.unpackList.firstOrNull { unitBean ->
                        val subKey =
                            "GOODS_FIELD_UNIT_PRICE_" + childId + "_" + unitBean.key
                        key.startsWith(subKey)
                    }
                if (unitVo != null) {
                    // Unit level 1, 2 or 3 selects the first, second or third price container with
                    // its own flag; any other level, or no matching unit, leaves result unchanged.
                    when (unitVo.level) {
                        1 -> {
                            result.targetView = itemBinding.unitPriceContainer.root
                            result.centerVisibility = View.VISIBLE
                        }

                        2 -> {
                            result.targetView = itemBinding.unitPriceContainer2.root
                            result.iconVisibility = View.VISIBLE
                        }
                        3 -> {
                            result.targetView = itemBinding.unitPriceContainer3.root
                            result.labelVisibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Single-unit pack types always use the first price container.
                result.targetView = itemBinding.unitPriceContainer.root
                result.centerVisibility = View.VISIBLE
            }
        } else if (costFlag) {
            // Cost keys follow the same searchKey rule as unit price keys.
            if (!searchKey) {
                return
            }
            // Cost routing mirrors the price routing, with the badge, arrow and close flags
            // instead.
            if (bean.packType == OrderConstant.PACK_TYPE_UNIT_CONVER) {
                val unitVo =
                    bean.unpackList.firstOrNull { unitBean ->
                        val subKey =
                            "GOODS_FIELD_COST_" + childId + "_" + unitBean.key
                        key.startsWith(subKey)
                    }
                if (unitVo != null) {
                    when (unitVo.level) {
                        1 -> {
                            result.targetView = (itemBinding.costContainer.root)
                            result.badgeVisibility = (View.VISIBLE)
                        }

                        2 -> {
                            result.targetView = (itemBinding.costContainer2.root)
                            result.arrowVisibility = (View.VISIBLE)
                        }
                        3 -> {
                            result.targetView = (itemBinding.costContainer3.root)
                            result.closeVisibility = (View.VISIBLE)
                        }
                    }
                }
            } else {
                result.targetView = (itemBinding.costContainer.root)
                result.badgeVisibility = (View.VISIBLE)
            }
        } else {
            // Any other key is treated as a number or weight field and is handled whatever
            // searchKey is; which prefixes count depends on the pack type.
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> { //按数量
                    val numberFlag = key.startsWith("GOODS_FIELD_NUMBER")
                    if (numberFlag) {
                        result.targetView = itemBinding.inputNumberContainer.root
                        result.topVisibility = View.VISIBLE
                    }
                }
                OrderConstant.PACK_TYPE_FREE -> {//按件数 重量
                    if (key.startsWith("GOODS_FIELD_NUMBER")) {
                        result.targetView = itemBinding.inputNumberContainer.root
                        result.topVisibility = View.VISIBLE
                    } else if (key.startsWith("GOODS_FIELD_WEIGHT")) {
                        result.targetView = itemBinding.inputWeightContainer.root
                        result.bottomVisibility = View.VISIBLE
                    }
                }

                // Multi-unit number keys must start with GOODS_FIELD_NUMBER_<productId>_<unit
                // key>. A bare number key with no matching unit changes nothing.
                OrderConstant.PACK_TYPE_UNIT_CONVER -> { //多单位
                    if (key.startsWith("GOODS_FIELD_NUMBER")) {
                        val unitVo = bean.unpackList.firstOrNull { item ->
                            key.startsWith(
                                "GOODS_FIELD_NUMBER_" + bean.productId + "_" + item.key
                            )
                        }
                        if (unitVo != null) {
                            when (unitVo.level) {
                                1 -> {
                                    // Level 1 targets the tvExtFeeInput view inside the first
                                    // number container, not its root as the other levels do.
                                    result.targetView =
                                        itemBinding.inputNumberContainer.tvExtFeeInput
                                    result.topVisibility = View.VISIBLE
                                }

                                2 -> {
                                    result.targetView = itemBinding.inputNumberContainer2.root
                                    result.startVisibility = (View.VISIBLE)
                                }

                                3 -> {
                                    result.targetView = itemBinding.inputNumberContainer3.root
                                    result.endVisibility = (View.VISIBLE)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Remaining pack types react only to weight keys; number keys are ignored.
                    if (key.startsWith("GOODS_FIELD_WEIGHT")) {
                        result.targetView = itemBinding.inputWeightContainer.root
                        result.bottomVisibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /** 显示进货的数量或重量， */
    fun applyRetailFieldToItem(
        searchKey: Boolean,
        goodsField: FormField, bean: StockEditForm,
        itemBinding: GoodsIncomingCostEditItem4retailBinding,
        result: ViewVisibilityState
    ) {
        // Does the same routing as applyFieldToItem, but against the retail item binding, and
        // every unit-specific key embeds childId.
        val key = goodsField.key
        val keyFlag = key.startsWith("GOODS_FIELD_UNIT_PRICE")
        val costFlag = key.startsWith("GOODS_FIELD_COST")
        val productId = bean.productId
        // childId joins productId and bean.uuid with no separator; for example productId 7 and
        // uuid u1 give 7u1, so a multi-unit price key must start with
        // GOODS_FIELD_UNIT_PRICE_7u1_<unit key>.
        val childId = "$productId${bean.uuid}"

        if (keyFlag) {
            // As in the non-retail version, price keys are skipped when searchKey is false.
            if (!searchKey) {
                return
            }
            if (bean.packType == OrderConstant.PACK_TYPE_UNIT_CONVER) {
                val unitVo =
                    bean.unpackList.firstOrNull { unitBean ->
                        val subKey =
                            "GOODS_FIELD_UNIT_PRICE_" + childId + "_" + unitBean.key
                        key.startsWith(subKey)
                    }
                if (unitVo != null) {
                    when (unitVo.level) {
                        1 -> {
                            result.targetView = itemBinding.unitPriceContainer.root
                            result.centerVisibility = View.VISIBLE
                        }

                        2 -> {
                            result.targetView = itemBinding.unitPriceContainer2.root
                            result.iconVisibility = View.VISIBLE
                        }
                        3 -> {
                            result.targetView = itemBinding.unitPriceContainer3.root
                            result.labelVisibility = View.VISIBLE
                        }
                    }
                }
            } else {
                result.targetView = itemBinding.unitPriceContainer.root
                result.centerVisibility = View.VISIBLE
            }
        } else if (costFlag) {
            // Cost keys also return early when searchKey is false.
            if (!searchKey) {
                return
            }
            if (bean.packType == OrderConstant.PACK_TYPE_UNIT_CONVER) {
                val unitVo =
                    bean.unpackList.firstOrNull { unitBean ->
                        val subKey =
                            "GOODS_FIELD_COST_" + childId + "_" + unitBean.key
                        key.startsWith(subKey)
                    }
                if (unitVo != null) {
                    when (unitVo.level) {
                        1 -> {
                            result.targetView = (itemBinding.costContainer.root)
                            result.badgeVisibility = (View.VISIBLE)
                        }

                        2 -> {
                            result.targetView = (itemBinding.costContainer2.root)
                            result.arrowVisibility = (View.VISIBLE)
                        }
                        3 -> {
                            result.targetView = (itemBinding.costContainer3.root)
                            result.closeVisibility = (View.VISIBLE)
                        }
                    }
                }
            } else {
                result.targetView = (itemBinding.costContainer.root)
                result.badgeVisibility = (View.VISIBLE)
            }
        } else {
            when (bean.packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> { //按数量
                    val numberFlag = key.startsWith("GOODS_FIELD_NUMBER")
                    if (numberFlag) {
                        result.targetView = itemBinding.inputNumberContainer.root
                        result.topVisibility = View.VISIBLE
                    }
                }
                OrderConstant.PACK_TYPE_FREE -> {//按件数 重量
                    if (key.startsWith("GOODS_FIELD_NUMBER")) {
                        result.targetView = itemBinding.inputNumberContainer.root
                        result.topVisibility = View.VISIBLE
                    } else if (key.startsWith("GOODS_FIELD_WEIGHT")) {
                        result.targetView = itemBinding.inputWeightContainer.root
                        result.bottomVisibility = View.VISIBLE
                    }
                }

                OrderConstant.PACK_TYPE_UNIT_CONVER -> { //多单位
                    if (key.startsWith("GOODS_FIELD_NUMBER")) {
                        // Unlike applyFieldToItem, the multi-unit number key here also uses
                        // childId rather than the bare product id.
                        val unitVo = bean.unpackList.firstOrNull { item ->
                            key.startsWith(
                                "GOODS_FIELD_NUMBER_" + childId + "_" + item.key
                            )
                        }
                        if (unitVo != null) {
                            when (unitVo.level) {
                                1 -> {
                                    // Level 1 again targets tvExtFeeInput inside the first number
                                    // container rather than its root.
                                    result.targetView =
                                        itemBinding.inputNumberContainer.tvExtFeeInput
                                    result.topVisibility = View.VISIBLE
                                }

                                2 -> {
                                    result.targetView = itemBinding.inputNumberContainer2.root
                                    result.startVisibility = (View.VISIBLE)
                                }

                                3 -> {
                                    result.targetView = itemBinding.inputNumberContainer3.root
                                    result.endVisibility = (View.VISIBLE)
                                }
                            }
                        }
                    }
                }

                else -> {
                    if (key.startsWith("GOODS_FIELD_WEIGHT")) {
                        result.targetView = itemBinding.inputWeightContainer.root
                        result.bottomVisibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /** 设置 model 输入状态值  */
    fun setInputValueByKey(
        key: String, value: String,
        inputList: MutableList<ModelInputState>
    ) {
        // Sets inputValue on the first entry whose modelKey equals key and then stops, so later
        // entries with the same key keep their old value; an unknown key changes nothing.
        for (item in inputList) {
            if (item.modelKey == key) {
                item.inputValue = (value)
                break
            }
        }
    }

    fun getBasketName(basketType: Int): String {
        // Reads the stall configuration held by the SessionManager singleton on each call.
        val stallConfig =
            SessionManager.getInstance().getSessionManage(StallConfigManager::class.java)
        val basketConfigList = stallConfig.stallBasketConfigList
        var name: String = ""
        // A null or empty basket list gives an empty name.
        if (basketConfigList.isNullOrEmpty()) {
            return name
        } else {
            val firstOrNull =
                basketConfigList.firstOrNull { it.basketType == basketType }
            if (firstOrNull != null) {
                name = firstOrNull.basketName ?: ""
            }
        }
        return name
    }

    /** 计算金额  */
    fun calcAmount(unitPrice: BigDecimal, number: BigDecimal): BigDecimal {
        // Amount is unit price times number through BigDecimalUtils.multiply2; the arguments are
        // passed in swapped order, which does not change the product. For example price 3.5 and
        // number 4 call multiply2(4, 3.5).
        return BigDecimalUtils.multiply2(number, unitPrice)
    }

    /** 均摊单价 = 原价/数量  */
    fun calcAverageCost(cost: BigDecimal, number: BigDecimal): BigDecimal {
        val zeroNumber = BigDecimal.ZERO
        // A number that DecimalUtils.isEqualAfterRounding reports equal to zero returns zero
        // instead of dividing, so a zero count never reaches divide2. Otherwise cost 10 and number
        // 4 call BigDecimalUtils.divide2(10, 4).
        return if (DecimalUtils.isEqualAfterRounding(number, zeroNumber)) {
            //数量是零
            zeroNumber
        } else {
            BigDecimalUtils.divide2(cost, number)
        }
    }


}
