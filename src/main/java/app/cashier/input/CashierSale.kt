/*
 * Turns a validated sale order from the goods input screen into an entry in the session's shared
 * shopping cart. Every path into the cart goes through postAddOrderToUi, which runs
 * commitSaleOrder on the UI thread. commitSaleOrder applies the typed remarks, snapshots the order
 * as JSON, then either replaces the edited cart row or adds a new one, merging with a matching row
 * when the adapter finds one. fragment.selectedPosition is the shared edit marker: -1 means a new
 * item, and returnToGoodsList sets it back to -1 after passing it on, so it must run after the
 * save.
 */
package app.cashier.input

import android.os.Bundle
import android.text.TextUtils
import app.action.CartOperation
import app.action.FlagValueEvent
import app.router.Router
import app.util2.JsonUtil2
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.ExpressionEvaluator
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import java.math.BigDecimal
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 确认后将订单加入购物车
 */
fun addOrderToCart(fragment: CashierGoodsInputFragment, saleOrder: SaleOrder2?) {
    postAddOrderToUi(fragment, saleOrder)
}

/**
 * 埋点：补货 / 按公斤卖
 */
fun trackSaleMode(saleOrder: SaleOrder2?) {
    val order = saleOrder ?: return
    if (order.goodsFieldsList == null) return
    val priceDisplay = FeeRuleUtils.getFeeRuleValue(order.packKind.toString(), order.feeGroupRuleKey)
    if (!TextUtils.isEmpty(priceDisplay)) {
        // The replenish text is checked first, and a weight sale is only tracked when packKind is
        // 1.
        if (priceDisplay.contains("补货")) {
            AnalyticsHelper.getInstance()
                .trackEventWithMap(CartOperation.GOODS_SALE_BY_REPLENISH)
        } else if (1 == order.packKind && priceDisplay.contains("按公斤卖")) {
            AnalyticsHelper.getInstance()
                .trackEventWithMap(CartOperation.PACKING_FIXED_GOODS_SALE_BY_WEIGHT)
        }
    }
}

/**
 * 写入备注、件数备注、重量备注（输入表达式的计算结果与订单中的值一致时才写入）
 */
fun applyFragmentRemarks(fragment: CashierGoodsInputFragment, saleOrder: SaleOrder2) {
    var remark = fragment.getRemarkTag()
    // A null tag becomes empty, and an empty remark leaves the order's existing remark unchanged.
    if (remark == null) remark = ""
    if (!TextUtils.isEmpty(remark)) {
        saleOrder.remark = remark
    }
    val valuesFromUi = fragment.tagMap

    // The text the user typed may be an expression. It is kept as the remark only if its value
    // matches the stored field after rounding; for example, a stored 5 and typed "2+3" gives
    // saleNumberRemark "2+3".
    val number = valuesFromUi["saleNumber"] as String?
    if (!TextUtils.isEmpty(number)) {
        val fieldValue = DecimalUtils.toBigDecimal(
            saleOrder.getGoodsFieldValueByKey("saleNumber")
        )
        // The evaluated number goes through a Double string into a BigDecimal, so 5 becomes 5.0
        // before the rounded comparison.
        val newValue = BigDecimal(ExpressionEvaluator.evaluate(number!!).toDouble().toString())
        if (DecimalUtils.isEqualAfterRounding(fieldValue, newValue)) {
            saleOrder.saleNumberRemark = number
        }
    }

    val weight = valuesFromUi["saleWeight"] as String?
    if (!TextUtils.isEmpty(weight)) {
        val storedWeight = DecimalUtils.toBigDecimal(
            saleOrder.getGoodsFieldValueByKey("saleWeight")
        )
        val typedWeight = BigDecimal(ExpressionEvaluator.evaluate(weight!!).toDouble().toString())
        if (DecimalUtils.isEqualAfterRounding(storedWeight, typedWeight)) {
            saleOrder.saleWeightRemark = weight
        }
    }
}

/**
 * 修改：同位置替换后尝试合并；新增：取最大 id + 1，无法合并时追加到末尾
 */
fun saveOrderToCart(fragment: CashierGoodsInputFragment, saleOrder: SaleOrder2) {
    val cartItems = SessionManager.getInstance().shoppingCart.saleOrders
    // An index other than -1 means an existing cart row is being edited.
    if (fragment.selectedPosition != -1) {
        val count = cartItems.size
        // The removed row's id carries over, so the edited item keeps its identity. If the index
        // is out of range, nothing is removed and the order keeps its own id.
        if (fragment.selectedPosition in 0..<count) {
            val removed = cartItems.removeAt(fragment.selectedPosition)
            if (removed != null) saleOrder.id = removed.id
        }
        // The insert index is clamped using the size before removal. For example, with count 3 and
        // position 5, nothing is removed and the order is inserted at index 2.
        if (count == 0) fragment.selectedPosition = 0
        if (fragment.selectedPosition >= count) {
            fragment.selectedPosition = maxOf(count - 1, 0)
        }
        cartItems.add(fragment.selectedPosition, saleOrder)
        if (cartItems.size > 1) {
            // mergeInto returns the index of the row that absorbed the order, or -1 if there was
            // no merge. On a merge, selection moves to that row.
            val index = fragment.orderMergeAdapter.mergeInto(fragment.selectedPosition, saleOrder, cartItems)
            if (index != -1) {
                fragment.selectedPosition = index
                fragment.shoppingCartViewModel.loadingState.postValue(true)
            }
        }
        return
    }
    if (cartItems.isEmpty()) {
        saleOrder.id = 0
    } else {
        // New ids are the largest existing id plus 1. For example, ids 0, 4 and 2 give 5, and an
        // empty cart gives 0.
        var maxId = 0
        for (o in cartItems) {
            maxId = maxOf(maxId, o.id)
        }
        saleOrder.id = maxId + 1
    }
    var addToTail = true
    if (!cartItems.isEmpty()) {
        val index = fragment.orderMergeAdapter
            .mergeInto(-1, saleOrder, cartItems)
        addToTail = index == -1
        if (!addToTail) {
            fragment.selectedPosition = index
        }
    }
    // If nothing merged, the order is appended with its remarks intact.
    if (addToTail) {
        cartItems.add(saleOrder)
        return
    }
    // When merged, the order's number and weight remarks are cleared.
    saleOrder.saleNumberRemark = ""
    saleOrder.saleWeightRemark = ""
    fragment.shoppingCartViewModel.loadingState.postValue(true)
}

/**
 * 打开已选商品子页，Bundle 中带上 modify_position 与 action=saveGoodsItem，并重置修改位置
 */
fun returnToGoodsList(fragment: CashierGoodsInputFragment) {
    val r = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_CHOOSED")
    val b = Bundle()
    // The position is read before the reset, so the next commit counts as a new addition.
    b.putInt("modify_position", fragment.selectedPosition)
    fragment.selectedPosition = -1
    b.putString("action", "saveGoodsItem")
    RouterManager.getInstance().open(BundleNode(r, b))
}

/**
 * 在主线程上提交一笔商品录入结果到购物车。
 */
fun postAddOrderToUi(fragment: CashierGoodsInputFragment, saleOrder: SaleOrder2?) {
    if (saleOrder == null) return
    fragment.runOnUiThread { commitSaleOrder(fragment, saleOrder) }
}

fun commitSaleOrder(fragment: CashierGoodsInputFragment, saleOrder: SaleOrder2) {
    applyFragmentRemarks(fragment, saleOrder)
    // The snapshot includes the remarks but is taken before saveOrderToCart sets the final id.
    saleOrder.originJson = JsonUtil2.toJson(saleOrder)
    saveOrderToCart(fragment, saleOrder)
    EventBusHelper.getInstance().post(FlagValueEvent())
    fragment.anchorGoods = null
    fragment.resetInputs()
    // This runs after the save because merging may have changed selectedPosition.
    returnToGoodsList(fragment)
    trackSaleMode(saleOrder)
}

/**
 * 显示提示信息：
 * toastOnly: 仅 Toast
 * dialogOnly: 弹提示框
 * 否则弹带「确定」「取消」的提示框
 * addToCart 为 true 时，点击确认后将订单加入购物车
 */
fun showSaleMessage(
    fragment: CashierGoodsInputFragment,
    addToCart: Boolean,
    toastOnly: Boolean,
    dialogOnly: Boolean,
    msg: String,
    saleOrder: SaleOrder2?
) {
    // toastOnly overrides dialogOnly, and a toast never adds anything to the cart.
    if (toastOnly) {
        fragment.showToast(msg)
        return
    }
    if (dialogOnly) {
        fragment.showConfirmDialog(
            false, "小秘提示", msg
        ) { dialog ->
            if (addToCart) {
                addOrderToCart(fragment, saleOrder)
            }
            dialog.dismiss()
        }
        return
    }
    fragment.showCustomDialog(
        false, "小秘提示", msg, "确定", "取消",
        { sweetAlertDialog ->
            run {
                if (addToCart) {
                    addOrderToCart(fragment, saleOrder)
                }
                sweetAlertDialog.dismiss()
            }
        }, null
    )
}

/**
 * 未选择货品时提示；否则由 [CashierGoodsInputHelper.validateAndGetSaleOrder] 生成订单，
 * 经 [postAddOrderToUi] 在主线程加入购物车。
 */
fun pickGoodsAndAddToCart(fragment: CashierGoodsInputFragment, interceptOrderTip: Boolean) {
    if (fragment.currentGoods == null) {
        fragment.showToast("请选择货品后重试")
        return
    }
    // If validation returns null, the method stops without adding anything or showing a message
    // here.
    val validated = CashierGoodsInputHelper.validateAndGetSaleOrder(fragment, interceptOrderTip) ?: return
    postAddOrderToUi(fragment, validated)
}
