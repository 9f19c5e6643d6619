/*
 * Sets up the spend and cost part of the editor's bottom bar and the per-item purchase price unit
 * picker. refreshSpendSection hides spend controls for type 4. Otherwise it sets the capitation
 * way and shows views by showCost and permissions. When costs are shown, it observes the view
 * model's fee list and recomputes the totals on each change. The capitation way is shared through
 * SessionManager's wareHouseManager and displayed by refreshCapitationText. showPriceTypeDialog
 * marks the row while its popup is open, and setPurchaseUnitType changes the price field's unit
 * and resubmits it.
 */
package app.incoming.editor

import android.view.View
import androidx.core.view.isVisible
import app.batch.BatchFeeItem
import app.model2.StockEditForm
import app.util2.hide
import app.util2.showOrHideAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.customPopWindow.CustomPopListBean
import pro.cn.com.common.widget.customPopWindow.showListPop
import java.math.BigDecimal

internal fun BatchIncomingEditorFragment.refreshSpendSection() {
    // For type 4 the method returns before setting the capitation way or registering the fee
    // observer.
    if (4 == type) {
        hideSpendViews()
        return
    }
    initCapitationWay()
    showOrHideAll(
        showCost,
        binding.layoutBottomButton.tvTotalSpend,
        binding.layoutBottomButton.tvTotalSpendTag,
    )
    // Editing spend needs goodsManageType 2 and any 02016 permission; the add button also needs
    // code 02.016.002, overriding the visibility set just above.
    val enableSpend = 2 == pageParam.goodsManageType &&
        PermissionManager.getInstance().hasAnyCode02016()
    showOrHideAll(
        enableSpend,
        binding.layoutBottomButton.layoutModifySpend,
        binding.layoutBottomButton.tvAddSpend,
    )
    binding.layoutBottomButton.tvAddSpend.isVisible =
        enableSpend && PermissionManager.getInstance().hasPermissionCode("02.016.002")
    if (showCost) {
        // The fee amounts are summed with BigDecimalUtils.add2. For fees of 10 and 2.5, total
        // spend shows 12.5 and the amount text shows 12.5 plus the summarized product cost.
        viewModel.getGoods().observe(viewLifecycleOwner) { t: List<BatchFeeItem> ->
            var amount: BigDecimal = BigDecimal.ZERO
            for (item in t) {
                amount = BigDecimalUtils.add2(amount, item.amount)
            }
            binding.layoutBottomButton.tvTotalSpend.text = BigDecimalUtils.nonNullDecimal(amount).toString()
            val form = stockInputPresenter.summarizeTotals(type, products)
            val value = BigDecimalUtils.nonNullDecimal(BigDecimalUtils.add2(amount, form.cost)).toString()
            setAmountText(value)
        }
        // The list is set after the observer is registered so the observer receives it. Type 1
        // starts empty, type 3 copies the page's fees, and other types leave the list unchanged.
        when (type) {
            1 -> viewModel.setGoods(ArrayList())
            3 -> {
                val list = ArrayList<BatchFeeItem>()
                pageParam.batchFeeList?.forEach { item ->
                    list.add(item)
                }
                viewModel.setGoods(list)
            }
        }
    }
}

internal fun BatchIncomingEditorFragment.initCapitationWay() {
    // A capitation way passed in the page parameters wins; otherwise resolveCapitationWay supplies
    // the default.
    SessionManager.getInstance().wareHouseManager.capitationWay =
        pageParam.capitationWay ?: resolveCapitationWay()
    refreshCapitationText()
}

internal fun BatchIncomingEditorFragment.hideSpendViews() {
    binding.layoutBottomButton.layoutModifySpend.hide()
    binding.layoutBottomButton.tvAddSpend.hide()
}

internal fun BatchIncomingEditorFragment.resolveCapitationWay(): Int {
    // Returns 1 only for type 1 with goodsManageType 2, and 4 in every other case.
    return if (1 == type && 2 == pageParam.goodsManageType) {
        1
    } else {
        4
    }
}

internal fun BatchIncomingEditorFragment.showPriceTypeDialog(
    inputBean: StockEditForm,
    anchor: View,
) {
    // showPriceUnit is 1 while the popup is open and set to 2 by the dismiss callback, each time
    // redrawing the row.
    inputBean.showPriceUnit = 1
    adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
    // Option index 0 maps to purchaseUnitType 0 (price per number unit) and index 1 maps to 2
    // (price per weight unit); the current type is marked checked.
    val options = mutableListOf(
        CustomPopListBean("元/${inputBean.numberUnit}", inputBean.purchaseUnitType == 0),
        CustomPopListBean("元/${WeightUnitUtils.getWeightUnit()}", inputBean.purchaseUnitType == 2),
    )
    showListPop(
        requireActivity(),
        anchor,
        PrinterUtils.dp2px(context, -50f),
        PrinterUtils.dp2px(context, -10f),
        options,
        { _: BaseQuickAdapter<*, *>, _: View, which: Int ->
            when (which) {
                0 -> setPurchaseUnitType(0, inputBean)
                1 -> setPurchaseUnitType(2, inputBean)
            }
        },
    ) {
        inputBean.showPriceUnit = 2
        adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
    }
}

internal fun BatchIncomingEditorFragment.refreshCapitationText() {
    // When no name exists for the current capitation way, a prompt to set it is shown instead.
    binding.layoutBottomButton.tvCapitationWay.text =
        StockDisplayUtils.getAverageCostTypeName(SessionManager.getInstance().wareHouseManager.capitationWay)
            ?: "设置均摊方式"
}

private fun BatchIncomingEditorFragment.setPurchaseUnitType(
    purchaseUnitType: Int,
    inputBean: StockEditForm,
) {
    inputBean.purchaseUnitType = purchaseUnitType
    // If the item has no unit price field, the unit label is skipped, but the purchase type is
    // still stored and submitted.
    val field: FormField? = inputBean.goodsFieldList
        .firstOrNull { "GOODS_FIELD_UNIT_PRICE" == it.key }
    field?.unit = if (2 == purchaseUnitType) {
        "元/${WeightUnitUtils.getWeightUnit()}"
    } else {
        "元/${inputBean.numberUnit}"
    }
    adapter.notifyItemChanged(adapter.getItemPosition(inputBean))
    // The price field is resubmitted after the row is redrawn so the new unit type is applied to
    // it.
    submitProduct(inputBean, "GOODS_FIELD_UNIT_PRICE")
}
