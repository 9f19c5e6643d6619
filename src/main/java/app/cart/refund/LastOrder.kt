/*
 * Loads a buyer's last order from CacheUtil or, failing that, from the goods API, and keeps it in
 * the fragment's soft-referenced cache. It also shows a bar listing that order's product names and
 * can copy its products into an empty shopping cart. The path is requestLastOrder, then
 * responseBuyerLastOrder (store reference, fill bar text), then a posted updateEllipsisHint.
 * applyLastOrderToCart later reads the stored reference, so it only has something to copy after a
 * response has been stored. All functions share SessionManager's shopping cart and the fragment's
 * bar views.
 */
package app.cart.refund

import android.view.View
import app.api.ServiceLocator
import app.order.model3.ProductState
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.lang.ref.SoftReference

/**
 * The bar is hidden on every path. Products are copied only when the cached order is still
 * reachable, has products, and the cart holds no sale orders, so a copy never merges into existing
 * items.
 */
fun ShoppingCartImplFragment.applyLastOrderToCart() {
    // A SoftReference's get() can return null once the referent has been collected, so both the
    // holder and its referent are checked.
    if (getCachedReference() != null && getCachedReference()!!.get() != null) {
        val lastOrderState = getCachedReference()!!.get()!!
        if (lastOrderState.productList.isNotEmpty()
            && SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()
        ) {
            setLastOrderBarVisible(false)
            // Each cached product is converted to the cart's goods-detail form before being
            // appended to saleOrders.
            val products = lastOrderState.productList.map {
                OrderPrintUtils.convertGoodsDetail(it)
            }.toMutableList()
            SessionManager.getInstance().shoppingCart.saleOrders.addAll(products)
            refreshOrderView(true)
        } else {
            setLastOrderBarVisible(false)
        }
    } else {
        setLastOrderBarVisible(false)
    }
    refreshAfterSubPage()
}

/**
 * Exactly one of the two layouts is visible: true shows the expanded one, false the simple one.
 */
fun ShoppingCartImplFragment.toggleLastOrderViews(showRefresh: Boolean) {
    binding.layoutCopyOrder.layoutCopyOrderExpandModel.visibility = if (showRefresh) View.VISIBLE else View.GONE
    binding.layoutCopyOrder.layoutCopyOrderSimpleModel.visibility = if (!showRefresh) View.VISIBLE else View.GONE
}

/**
 * Returns without touching the bar when the feature is off, the buyer id is not positive, or a
 * refund or reopen is in progress; a cache hit skips the network call.
 */
fun ShoppingCartImplFragment.requestLastOrder(buyerId: Long) {
    if (!SessionManager.getInstance().config.isEnableBuyerBillAgain
        || buyerId <= 0
        || SessionManager.getInstance().shoppingCart.isOrderRefunding
        || SessionManager.getInstance().shoppingCart.isOrderReopening
    ) return
    val cacheOrder = CacheUtil.getBuyerLastOrder(buyerId)
        if (cacheOrder != null) {
        responseBuyerLastOrder(buyerId, cacheOrder)
        return
    }
    ServiceLocator.getGoodsApi().getLastOrder(buyerId).enqueue(object : BaseCallback<ProductState>() {
        override fun onResponseResult(call: CallHolder, result: ProductState) {
            // Only results with product names are cached, so an empty answer is fetched again next
            // time.
            if (result.productNameList.isNotEmpty()) {
                CacheUtil.putBuyerLastOrder(buyerId, result)
            }
            responseBuyerLastOrder(buyerId, result)
        }

        // Failures only hide the bar; the cache and stored reference are left unchanged.
        override fun handException(errorCode: String, msg: String) {
            setLastOrderBarVisible(false)
        }

        override fun onNetworkFail(call: CallHolder, t: Throwable) {
            setLastOrderBarVisible(false)
        }
    })
}

private fun ShoppingCartImplFragment.responseBuyerLastOrder(buyerId: Long, lastOrder: ProductState) {
    // Does nothing once the cart has items, leaving getCachedReference() as it was.
    if (getAdapter().data.isNotEmpty()) return
    // The old reference is cleared before a new one replaces it.
    if (getCachedReference() != null) {
        getCachedReference()!!.clear()
    }
    setCachedReferenceFrom(SoftReference(lastOrder))
    SessionManager.getInstance().shoppingCart.customerModel?.let {
        // The order is stored before this check, but the bar is filled only if the cart's current
        // customer is still this buyer; a late response for another buyer stays hidden.
        if (it.personId.toLong() == buyerId) {
            if (lastOrder.productNameList.isNotEmpty()) {
                val nameBuilder = StringBuilder()
                nameBuilder.append("上次购买:")
                // For names A and B the builder holds the prefix then "A、B、", and after trimming
                // it reads the prefix then "A、B".
                for (item in lastOrder.productNameList) {
                    nameBuilder.append(item).append("、")
                }
                // Drop the trailing separator
                if (nameBuilder.isNotEmpty()) {
                    nameBuilder.deleteCharAt(nameBuilder.length - 1)
                }
                val nameList = nameBuilder.toString()
                if (binding.layoutCopyOrderContainer.visibility != View.VISIBLE) {
                    setLastOrderBarVisible(true)
                }
                if (binding.layoutCopyOrder.layoutCopyOrderSimpleModel.visibility != View.VISIBLE) {
                    toggleLastOrderViews(false)
                }
                binding.layoutCopyOrder.tvGoodsInfo.text = nameList
                binding.layoutCopyOrder.tvGoodsInfo2.text = nameList
                // Posting waits until the TextView has laid out the new text, so its layout
                // reflects the current line and ellipsis counts.
                binding.layoutCopyOrder.tvGoodsInfo.post { updateEllipsisHint() }
            } else {
                setLastOrderBarVisible(false)
            }
        }
    }
}

/**
 * Shows the expand control only when the last laid-out line is ellipsized; a missing layout or
 * zero lines counts as no ellipsis.
 */
private fun ShoppingCartImplFragment.updateEllipsisHint() {
    val layout = binding.layoutCopyOrder.tvGoodsInfo.layout
    val hasEllipsis = if (layout == null) {
        false
    } else {
        val lineCount = layout.lineCount
        if (lineCount <= 0) {
            false
        } else {
            layout.getEllipsisCount(lineCount - 1) > 0
        }
    }
    val targetVisibility = if (hasEllipsis) View.VISIBLE else View.GONE
    // Visibility is assigned only when it actually changes.
    if (binding.layoutCopyOrder.layoutExpand.visibility != targetVisibility) {
        binding.layoutCopyOrder.layoutExpand.visibility = targetVisibility
    }
}

fun ShoppingCartImplFragment.setLastOrderBarVisible(visible: Boolean) {
    binding.layoutCopyOrderContainer.visibility = if (visible) View.VISIBLE else View.GONE
}
