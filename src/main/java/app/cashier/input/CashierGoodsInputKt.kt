/*
 * Extension functions that prepare the cashier goods input screen for a new, restored or edited
 * order line, and keep its weight and price hints in step. restoreGoodsInput and
 * applyOrderItemToInput set currentGoods (restore also sets anchorGoods) and build a set of field
 * keys to disable from the basket, truck-weight and refund settings held by SessionManager. Both
 * then hand the item to goodsInputView.setupSale, clear tagMap and refresh the goods and rule
 * info. hasValidFeeRule guards edits by checking that currentGoods has a fee rule group. The
 * weight hints read the cart's saleOrders and show or hide layoutTrunkWeightInfo through
 * setTareWeightVisible.
 */
package app.cashier.input

import android.os.Bundle
import android.text.TextUtils
import app.cart.SaleGoodsItem
import app.order.model2.GoodsInputOptions
import app.sale.repository.BuyerPriceRepository
import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.text.MessageFormat
import pro.cn.com.common.log.LogUtil

/**
 * Returns true only when currentGoods is set and the session has a group whose groupKey equals
 * packKind as text (packKind 2 matches groupKey "2") and whose ruleMap is non-empty. Every other
 * case shows a message dialog, except a null currentGoods, and returns false.
 */
fun CashierGoodsInputFragment.hasValidFeeRule(): Boolean {
    currentGoods ?: return false
    val stallConfigGroupLst = SessionManager.getInstance().stallOrderConfig.stallConfigGroupLst
    if (stallConfigGroupLst == null || stallConfigGroupLst.isEmpty()) {
        showMessageDialog("货品未配置分组")
        LogUtil.w("CashierGoodsInputFragment", "groupList is null.")
        return false
    }
    var feeTagAndRule: FeeTagAndRule? = null
    // Groups are scanned in order, so an empty groupKey met before the matching group aborts the
    // check even if a later group would match.
    for (stallConfigGroup in stallConfigGroupLst) {
        if (TextUtils.isEmpty(stallConfigGroup.groupKey)) {
            showMessageDialog("货品未配置分组.")
            return false
        }
        if (stallConfigGroup.groupKey == currentGoods!!.packKind.toString()) {
            feeTagAndRule = stallConfigGroup
            break
        }
    }
    if (feeTagAndRule == null) {
        showMessageDialog("货品未配置分组..")
        LogUtil.w("CashierGoodsInputFragment", "FeeTagAndRule not found.")
        return false
    }
    val rm = feeTagAndRule.ruleMap
    if (null == rm || rm.isEmpty()) {
        showMessageDialog("货品未配置计费规则")
        LogUtil.w("CashierGoodsInputFragment", "RuleMap is null.")
        return false
    }
    return true
}

fun CashierGoodsInputFragment.resetGoodsInput() {
    setRemark("")
    resetLastPriceView()
    updateAverageWeightHint()
}

fun CashierGoodsInputFragment.clearTareWeightView() {
    setTareWeightVisible(false)
    binding.tvTrunkWeightInfo.text = ""
}

/**
 * Looks up the stored price for this buyer and anchorGoods, and copies it into the unitPrice field
 * of both anchorGoods and currentGoods. Nothing changes when the key is empty or no price is
 * stored. Both goods must be non-null once a price is found.
 */
fun CashierGoodsInputFragment.fillLastBuyerPrice(buyerUid: Int) {
    val key = OrderPrintUtils.buildInputKeyForOrder(buyerUid, anchorGoods)
    if (!TextUtils.isEmpty(key)) {
        val repository = BuyerPriceRepository()
        val lastBuyerPrice =
            repository.findByInputKey(key)
        if (lastBuyerPrice != null) {
            anchorGoods!!.goodsFieldValueMapping["unitPrice"] =
                lastBuyerPrice.price
            currentGoods!!.goodsFieldValueMapping["unitPrice"] =
                lastBuyerPrice.price
        }
    }
}

/**
 * Loads an existing order line into the input for editing: the view is set up with modify = true
 * and an empty fill list, and the line's rule key, remark and addition remarks are restored.
 */
fun CashierGoodsInputFragment.applyOrderItemToInput(
    originItem: SaleGoodsItem,
    saleOrderItem: SaleOrder2,
) {
    // Set before the check because hasValidFeeRule reads currentGoods; when the check fails,
    // currentGoods keeps the new item but the view is left untouched.
    currentGoods = originItem
    if (!hasValidFeeRule()) {
        return
    }
    refreshGoodsInfo()
    applySaleType(saleOrderItem.feeGroupRuleKey)
    var disableFields: MutableCollection<String> = HashSet()
    // With baskets enabled, goods that have a basket get the general forbidden keys and other
    // goods get the basket forbidden keys; with baskets disabled, the basket keys are always used.
    if (SessionManager.getInstance().config.isEnableBasket) {
        if (currentGoods!!.hasBasket()) {
            disableFields.addAll(FeeRuleUtils.getForbiddenInputKeys())
        } else {
            disableFields.addAll(FeeRuleUtils.getBasketForbiddenKeys())
        }
    } else {
        disableFields.addAll(FeeRuleUtils.getBasketForbiddenKeys())
    }
    val sessionConfig = SessionManager.getInstance().shoppingCart
    if (!sessionConfig.isEnableTruckWeight) {
        // buildSkipKeys is applied only when truck weighing is off, and its result replaces the
        // set.
        disableFields = buildSkipKeys(disableFields).toMutableSet()
    }
    val isWithdraw =
        SessionManager.getInstance().shoppingCart.isOrderRefunding
    // During a refund, basket and weight keys are always disabled as well, on top of the keys
    // chosen above.
    if (isWithdraw) {
        disableFields.addAll(FeeRuleUtils.getBasketAndWeightKeys())
    }
    binding.goodsInputView.setupSale(
        originItem, ArrayList(
            0
        ), disableFields, GoodsInputOptions().apply {
            modify = true
        }
    )
    // tagMap is emptied before the optional addition remarks are put back, so no tags from a
    // previous line remain.
    tagMap.clear()
    showRuleInfo()
    CashierGoodsInputHelper.selectRuleKeyButton(this, saleOrderItem.feeGroupRuleKey)
    updatePreviousWeightHint(selectedPosition)
    setRemark(saleOrderItem.remark)
    resetLastPriceView()
    if (SessionManager.getInstance().config.isEnableOrderAddition) {
        tagMap.put("saleNumber", saleOrderItem.saleNumberRemark)
        tagMap.put("saleWeight", saleOrderItem.saleWeightRemark)
    }
}

fun CashierGoodsInputFragment.fillTareWeight(
    item: SaleGoodsItem?,
    saleOrderItem: SaleOrder2?,
) {
    if (saleOrderItem == null) return
    binding.goodsInputView.goodsValueStore.setInputValueLegacy(
        "tareWeight",
        BigDecimalUtils
            .nonNullDecimal(saleOrderItem.nestWeight).toString()
    )
    FeeRuleUtils.putGoodsFieldValue(
        true,
        "tareWeight",
        BigDecimalUtils
            .nonNullDecimal(saleOrderItem.nestWeight).toString(),
        item
    )
}

/**
 * Rebuilds the input from a bundle holding "goodsItem", "originGoodsItem" and
 * "fieldFillSkipKeyList". It clears the selected position and the error and average-weight
 * indicators before filling fields.
 */
fun CashierGoodsInputFragment.restoreGoodsInput(bundle: Bundle) {
    selectedPosition = -1
    showAvgWeightChanged(false)
    setErrorVisibility(false, false)
    val item = bundle.getSerializable("goodsItem") as SaleGoodsItem?
    val originItem = bundle.getSerializable("originGoodsItem") as SaleGoodsItem?
    val fieldFillSkipKeyList = bundle.getStringArrayList("fieldFillSkipKeyList")
    currentGoods = item
    anchorGoods = originItem
    val disableFields: MutableSet<String> =
        LinkedHashSet()
    // The buyer's last price is prefilled only when auto-fill is on, no refund is in progress and
    // a customer with a positive personId is selected.
    if (SessionManager.getInstance().config.isAutoSetBuyerLastPrice
        && !SessionManager.getInstance().shoppingCart.isOrderRefunding
    ) {
        if ((SessionManager.getInstance().shoppingCart.customerModel
                ?.personId ?: 0) > 0) {
            fillLastBuyerPrice(SessionManager.getInstance().shoppingCart.customerModel!!.personId)
        }
    }
    if (SessionManager.getInstance().config.isEnableBasket) {
        // item must be non-null whenever baskets are enabled. Unlike the edit path, buildSkipKeys
        // is always applied here.
        if (item!!.hasBasket()) {
            disableFields.addAll(buildSkipKeys(FeeRuleUtils.getForbiddenInputKeys()))
        } else {
            disableFields.addAll(buildSkipKeys(FeeRuleUtils.getBasketForbiddenKeys()))
        }
    } else {
        disableFields.addAll(buildSkipKeys(FeeRuleUtils.getBasketForbiddenKeys()))
    }
    val isWithdraw =
        SessionManager.getInstance().shoppingCart.isOrderRefunding
    if (isWithdraw) {
        disableFields.addAll(FeeRuleUtils.getBasketAndWeightKeys())
    }
    setupGoodsInput(item, fieldFillSkipKeyList, disableFields)
    // In refund mode the cost price is refreshed at position 0 after the view is set up.
    if (SessionManager.getInstance().shoppingCart.isOrderRefunding) {
        refreshCostPrice(0, currentGoods!!)
    }
}

/**
 * Sets up the view for a new line (modify = false), then fills the weight hint and tare from the
 * cart's last sale order when truck weighing is on and orders exist. In all other cases it clears
 * the hint. It finishes by resetting the remark, the last price and the average weight hint.
 */
fun CashierGoodsInputFragment.setupGoodsInput(
    goodsItem: SaleGoodsItem?,
    fields: List<String>?,
    disableFields: Collection<String>,
) {
    applyDefaultSaleType()
    binding.goodsInputView.setupSale(
        goodsItem, fields,
        disableFields, GoodsInputOptions().apply {
            modify = false
        })
    tagMap.clear()
    refreshGoodsInfo()
    showRuleInfo()
    val sessionConfig = SessionManager.getInstance().shoppingCart
    val saleOrderItems =
        sessionConfig.saleOrders
    if (SessionManager.getInstance().shoppingCart.isEnableTruckWeight) {
        if (!saleOrderItems.isEmpty()) {
            val saleOrderItem =
                saleOrderItems[saleOrderItems.size - 1]
            updateLastWeightHint(saleOrderItem)
            fillTareWeight(goodsItem, saleOrderItem)
        } else {
            clearTareWeightView()
        }
    } else {
        clearTareWeightView()
    }
    resetGoodsInput()
}

/**
 * Shows the "均重:--" placeholder only for goods whose packKind is 2 and whose input has a
 * saleWeight field; every other case sets an empty summary.
 */
fun CashierGoodsInputFragment.updateAverageWeightHint() {
    var weightHint = ""
    val item = currentGoods
    val isHandGoods = currentGoods != null && item != null
            && 2 == item.packKind
    if (isHandGoods && binding.goodsInputView.goodsFieldManager
            .findFieldModel("saleWeight") != null
    ) {
        weightHint = "均重:--"
    }
    setSummaryText(weightHint)
}

/**
 * index points one past the order it describes: index 3 reads saleOrders[2], and index 0 or less
 * shows no text. The hint is hidden outright when truck weighing is off or a refund is in
 * progress.
 */
fun CashierGoodsInputFragment.updatePreviousWeightHint(index: Int) {
    val sessionConfig = SessionManager.getInstance().shoppingCart
    val visible =
        (sessionConfig.isEnableTruckWeight
                && !SessionManager.getInstance().shoppingCart
            .isOrderRefunding)
    if (!visible) {
        setTareWeightVisible(false)
        return
    }
    var isShow = false
    var value = ""
    if (index > 0) {
        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        if (index - 1 < saleOrders.size) {
            val saleOrderItem = saleOrders[index - 1]
            val tareWeight = saleOrderItem.tareWeight
            val nestWeight = saleOrderItem.nestWeight
            val saleWeight = saleOrderItem.saleWeight
            // The text is filled only when the earlier order's tare weight is above zero;
            // otherwise the block is hidden and its text cleared.
            if (DecimalUtils.isGreater(tareWeight, BigDecimal.ZERO)) {
                val tareUnit = FeeRuleUtils.getTareUnit()
                val weightUnit = WeightUnitUtils.getWeightUnit()
                value = MessageFormat.format(
                    "上一磅 {0}   皮重:{1}   毛重:{2}   净重:{3}",
                    saleOrderItem.goodsAttrName,
                    tareWeight.toString() + tareUnit,
                    nestWeight.toString() + tareUnit,
                    saleWeight.toString() + weightUnit
                )
                isShow = SessionManager.getInstance().shoppingCart
                    .isEnableTruckWeight
            }
        }
    }
    setTareWeightVisible(isShow)
    binding.tvTrunkWeightInfo.text = value
}

/**
 * Unlike updatePreviousWeightHint, text is built when either tare weight or nestWeight is above
 * zero. A zero tare with a positive nestWeight still produces the line.
 */
fun CashierGoodsInputFragment.updateLastWeightHint(saleOrderItem: SaleOrder2?) {
    saleOrderItem ?: return
    val tareWeight = saleOrderItem.tareWeight
    val nestWeight = saleOrderItem.nestWeight
    val saleWeight = saleOrderItem.saleWeight
    var isShow = false
    val value =
        if (DecimalUtils.isGreater(tareWeight, BigDecimal.ZERO) || DecimalUtils.isGreater(
                nestWeight, BigDecimal.ZERO
            )
        ) {
            val tareUnit = FeeRuleUtils.getTareUnit()
            val weightUnit = WeightUnitUtils.getWeightUnit()
            val text = MessageFormat.format(
                "上一磅 {0}   皮重:{1}   毛重:{2}   净重:{3}",
                saleOrderItem.goodsAttrName,
                tareWeight.toString() + tareUnit,
                nestWeight.toString() + tareUnit,
                saleWeight.toString() + weightUnit
            )
            // Shown only while truck weighing is on and no refund is in progress
            isShow = SessionManager.getInstance().shoppingCart.isEnableTruckWeight
                    && !SessionManager.getInstance().shoppingCart.isOrderRefunding
            text
        } else {
            ""
        }
    setTareWeightVisible(isShow)
    binding.tvTrunkWeightInfo.text = value
}

fun CashierGoodsInputFragment.setTareWeightVisible(visible: Boolean) {
    binding.layoutTrunkWeightInfo.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}
