/*
 * Collects a price range and an adjustment amount for the editable items of one product group and
 * passes them to the callback. On creation it gathers and sorts the editable items' revised prices
 * and prefills the range with the lowest and highest. If no editable item exists, it closes at
 * once. Confirming validates the range and amount, then checks two limits: lowering must not drive
 * the smallest in-range price below zero, and raising must not lift the largest past the order
 * maximum. It then hands min, max and a signed delta to the callback and dismisses. onViewCreated
 * must run before confirming because it fills priceSortList.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.h5

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.databinding.SettlementPriceBatchUpdateDialogBinding
import com.cydatra.cxm.caixm.utils.addDecimal
import com.cydatra.cxm.caixm.utils.addSpecialCharFilter
import com.cydatra.cxm.caixm.utils.formatAmount
import com.cydatra.cxm.caixm.utils.isGreater
import com.cydatra.cxm.caixm.utils.isGreaterOrEqual
import com.cydatra.cxm.caixm.utils.isLess
import com.cydatra.cxm.caixm.utils.isLessOrEqual
import com.cydatra.cxm.caixm.utils.multiplyDecimal
import com.cydatra.cxm.caixm.utils.subtractDecimal
import com.cydatra.cxm.caixm.utils.toDecimal
import app.order.pricing.ProductGroup
import java.math.BigDecimal

class SettlementPriceBatchUpdateDialog(
    val currentEdit: ProductGroup,
    val callback: (BigDecimal, BigDecimal, BigDecimal) -> Unit,
) : FullDialogFragment<SettlementPriceBatchUpdateDialogBinding>(true) {

    /**
     * Holds the ascending revised unit prices of editable items; it is filled in onViewCreated and
     * read by applyBatchPrice to bound the adjustment.
     */
    lateinit var priceSortList: List<BigDecimal>

    override fun shouldHideKeyboard(): Boolean = false

    override fun shouldAdjustHeight(): Boolean = false

    fun onCancelClick(view: View) {
        hideKeyboard()
        dismissAllowingStateLoss()
    }

    fun onConfirmClick(view: View) {
        applyBatchPrice()
    }

    private fun applyBatchPrice() {
        val minStr = binding.tvPriceStart.text
        val maxStr = binding.tvPriceEnd.text
        // Only both bounds being blank is rejected; a single blank bound is accepted and widened
        // below.
        if (TextUtils.isEmpty(minStr) && TextUtils.isEmpty(maxStr)) {
            showToast("结算单价范围不能为空")
            return
        }
        // A blank bound becomes Long.MIN_VALUE or Long.MAX_VALUE, so filling only one side leaves
        // the range open on the other.
        val min = if (TextUtils.isEmpty(minStr)) BigDecimal.valueOf(Long.MIN_VALUE) else minStr.toDecimal()
        val max = if (TextUtils.isEmpty(maxStr)) BigDecimal.valueOf(Long.MAX_VALUE) else maxStr.toDecimal()
        // Equal bounds pass this check, since only min greater than max is refused.
        if (isGreater(min, max)) {
            showToast("最低价需小于最高价")
            return
        }
        val number = binding.tvPriceSet.text.toDecimal()
        if (isLess(number, BigDecimal.ZERO)) {
            showToast("设置数值需大于等于0")
            return
        }
        var finalNumber: BigDecimal
        if ("2" == binding.switcherPriceSetType.getValue()) {
            // 下调
            val minItem = priceSortList.firstOrNull { isGreaterOrEqual(it, min) }
            if (minItem != null && isLess(subtractDecimal(minItem, number), BigDecimal.ZERO)) {
                showToast("设置数值需小于${minItem.formatAmount()}")
                return
            }
            // A decrease reaches the callback as a negative delta, e.g. an amount of 2 becomes -2.
            finalNumber = multiplyDecimal(number, BigDecimal("-1"))
        } else {
            // 上调
            val maxItem = priceSortList.findLast { isLessOrEqual(it, max) }
            if (maxItem != null) {
                val deltaSum = addDecimal(maxItem, number)
                if (isGreater(deltaSum, OrderConstants.ORDER_MAX_SETTLEMENT_PRICE)) {
                    showToast("上调后最大值不能超过${OrderConstants.ORDER_MAX_SETTLEMENT_PRICE.formatAmount()}")
                    return
                }
            }
            finalNumber = number
        }
        hideKeyboard()
        callback.invoke(min, max, finalNumber)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only items with isEnableEdit set count toward the prefilled range and the limit checks.
        val nonRevisedList = currentEdit.itemList.filter { it.isEnableEdit }
        priceSortList = nonRevisedList.map {
            it.revisedUnitPrice.toDecimal()
        }.sorted()
        // Returning here also keeps first() and last() below from being called on an empty list,
        // which would throw.
        if (priceSortList.isEmpty()) {
            showToast("暂无数据，请刷新重试")
            dismissAllowingStateLoss()
            return
        }
        binding.tvGoodsName.text = currentEdit.productName
        binding.tvPriceStart.editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            addSpecialCharFilter()
            setSelectAllOnFocus(true)
        }
        binding.tvPriceEnd.editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            addSpecialCharFilter()
            setSelectAllOnFocus(true)
        }
        binding.tvPriceSet.editText.apply {
            // 默认值 0
            setText("0")
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            addSpecialCharFilter()
        }
        // 默认最小值为排序后头部，最大值为排序后尾部
        binding.tvPriceStart.text = priceSortList.first().formatAmount().toString()
        binding.tvPriceEnd.text = priceSortList.last().formatAmount().toString()
        binding.layoutRoot.setLeftOnClickListener(this::onCancelClick)
        binding.layoutRoot.setRightOnClickListener(this::onConfirmClick)
        // Touches outside the dialog are set not to cancel it, leaving the footer buttons to close
        // it.
        disableOutsideTouchCancel()
    }
}
