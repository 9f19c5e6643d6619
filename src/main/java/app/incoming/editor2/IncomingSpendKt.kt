/*
 * Extension functions on the same fragment for the bottom bar's extra-fee section and an item's
 * unit-price popup. On page type 4 refreshSpendSection hides the fee controls. On other page types
 * it stores the capitation way in SessionManager's wareHouseManager, sets field visibility from
 * costMode and permissions, and, in cost mode, observes the viewModel's fee list. Each list update
 * shows the fee total and that total plus the product cost. The popup switches an item between
 * count and weight pricing, relabels its unit-price field, refreshes the row and submits the
 * field.
 */
package app.incoming.editor2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.batch.BatchFeeItem
import app.model2.StockEditForm
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingEditor4retailBinding
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import pro.cn.com.common.widget.customPopWindow.CustomPopListBean
import pro.cn.com.common.widget.customPopWindow.showListPop
import java.math.BigDecimal

/**
 * Used only when pageParam.capitationWay is null: page type 1 with batchSaleType 2 gets 1, and
 * every other case gets 4.
 */
fun BatchIncomingEditorFragment4Retail.getDefaultCapitationWay(): Int =
    if (1 == pageType &&
        2 == pageParam.batchSaleType
    ) {
        1
    } else {
        4
    }

fun BatchIncomingEditorFragment4Retail.hideSpendFields() {
    val binding = (binding as FragmentBatchIncomingEditor4retailBinding).layoutBottomButton
    ViewUtils.hide(binding.modifySpendLayout)
    ViewUtils.hide(binding.addSpendText)
}

internal fun BatchIncomingEditorFragment4Retail.refreshSpendSection() {
    if (4 != pageType) {
        initCapitationWay()
        val binding = (binding as FragmentBatchIncomingEditor4retailBinding).layoutBottomButton
        // The fee total and its tag are visible only in cost mode; the modify and add controls
        // depend on permissions.
        ViewUtils.showOrHideAll(
            costMode,
            *arrayOf<View?>(binding.totalSpendText, binding.totalSpendTagText),
        )
        ViewUtils.showOrHideAll(PermissionManager.getInstance().hasAnyCode02016(), binding.modifySpendLayout, binding.addSpendText)
        setPermissionVisibility(binding.addSpendText, "02.016.002")
        if (costMode) {
            // Sums the fee amounts with add2; for example, fees of 10 and 5.5 show 15.5 as the fee
            // total. That sum is added to the cost that the presenter summarizes for productList,
            // and the result goes to showAmountText.
            viewModel.getGoods().observe(viewLifecycleOwner) { fees: List<BatchFeeItem>? ->
                var spendAmount = BigDecimal.ZERO
                for (oneItem in fees!!) {
                    spendAmount = BigDecimalUtils.add2(spendAmount, oneItem.amount)
                }
                binding.totalSpendText.text =
                    BigDecimalUtils.nonNullDecimal(spendAmount).toString()
                var actualAmount =
                    stockInputPresenter
                        .summarizeTotals(pageType, productList)
                        .cost
                actualAmount = BigDecimalUtils.add2(spendAmount, actualAmount)
                showAmountText(BigDecimalUtils.nonNullDecimal(actualAmount).toString())
            }
            // Seeds the observed list: page type 1 starts with no fees, page type 3 starts with a
            // copy of the page's batchFeeList (empty if null), and other page types set nothing.
            when (pageType) {
                1 -> viewModel.setGoods(ArrayList())
                3 -> {
                    val fees_ = ArrayList<BatchFeeItem>()
                    pageParam.batchFeeList?.let { fees_.addAll(it) }
                    viewModel.setGoods(fees_)
                }

                else -> {}
            }
        }
    } else {
        hideSpendFields()
    }
}

internal fun BatchIncomingEditorFragment4Retail.initCapitationWay() {
    // Sets a value on the shared SessionManager, so updateCapitationWayText and any other reader
    // see this page's setting.
    SessionManager.getInstance()
        .wareHouseManager.capitationWay =
        pageParam.capitationWay ?: getDefaultCapitationWay()
    updateCapitationWayText()
}

internal fun BatchIncomingEditorFragment4Retail.updateCapitationWayText() {
    val binding = (binding as FragmentBatchIncomingEditor4retailBinding).layoutBottomButton
    // When the name lookup returns null for the current way, the label shows a prompt to set one.
    binding.capitationWayText.text =
        StockDisplayUtils.getAverageCostTypeName(
            SessionManager.getInstance().wareHouseManager.capitationWay
        ) ?: "设置均摊方式"
}

internal fun BatchIncomingEditorFragment4Retail.showPriceTypePopup(inputBean: StockEditForm, anchor: View) {
    // showPriceUnit is 1 while the popup is open and becomes 2 on dismiss; the row is redrawn on
    // each change. Each entry is checked when it matches the current purchaseUnitType: 0 for
    // count, 2 for weight.
    inputBean.showPriceUnit = 1
    adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
    val listData: MutableList<CustomPopListBean> =
        mutableListOf(
            CustomPopListBean("元/" + inputBean.numberUnit, inputBean.purchaseUnitType == 0),
            CustomPopListBean("元/" + WeightUnitUtils.getWeightUnit(), inputBean.purchaseUnitType == 2),
        )
    showListPop(requireActivity(),
        anchor,
        PrinterUtils.dp2px(context, -50.0f),
        PrinterUtils.dp2px(context, -10.0f),
        listData,
        { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // First entry prices by count, second by weight
            when (position) {
                0 -> {
                    switchPriceType(0, inputBean)
                }

                1 -> {
                    switchPriceType(2, inputBean)
                }

                else -> { }
            }
        },
        {
            inputBean.showPriceUnit = 2
            adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
        },
    )
}

/**
 * Sets the pricing type, changes the unit-price field's unit to "元/" plus either the weight unit
 * (type 2) or the item's numberUnit, redraws the row and submits the unit-price field. If the item
 * has no unit-price field, only the type change, the redraw and the submit take place.
 */
private fun BatchIncomingEditorFragment4Retail.switchPriceType(priceType: Int, inputBean: StockEditForm) {
    inputBean.purchaseUnitType = priceType
    inputBean
        .goodsFieldList
        .find { "GOODS_FIELD_UNIT_PRICE" == it.key }
        ?.let {
            val unitName =
                if (2 == priceType) {
                    WeightUnitUtils.getWeightUnit()
                } else {
                    inputBean.numberUnit
                }
            it.unit = "元/$unitName"
        }
    adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
    submitStore(inputBean, "GOODS_FIELD_UNIT_PRICE")
}
