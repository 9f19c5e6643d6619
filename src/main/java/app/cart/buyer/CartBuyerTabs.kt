/*
 * Keeps a row of buyer tabs over the single live cart in SessionManager. Each tab stores a
 * ShoppingCart holding only a customer and an origin order, taken by snapshot. Switching tabs
 * saves the live cart into the selected tab, then restore loads the target tab's customer and
 * order into the live cart. Stored tabs only change on save, so lookups such as removeOrderByNo
 * see the last saved state. Callback tells the cart page when the order, goods or state changed.
 */
package app.cart.buyer

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.CustomerInfo
import app.cart.ShoppingCart
import app.cashier.cart.CartView
import app.order.model2.SaleOrderResult
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.supercashier.home.adapter.TabListAdapter
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.GsonUtils

/**
 * 多买家购物车页签：每个页签保存一份购物车（商品、客户、订单信息），当前页签的内容就是
 * SessionManager 里的购物车；切换页签时先把当前购物车存回页签，再把目标页签的内容载入。
 * 关闭多页签时（退货、改单）只有一个页签。
 */
class CartBuyerTabs(
    itemWidth: Int,
    private val multiTab: Boolean,
    private val view: CartView,
    private val callback: Callback,
) {
    /** 购物车页面随页签变化要做的事 */
    interface Callback {
        fun onOrderChanged()
        fun onOrderStateChanged()
        fun onGoodsChanged()
        fun submitPendingOrder()
        fun sendUpdatePlusUiMessage(z: Boolean)
        fun onBack()
        fun showSalerText(s: String?)
    }

    private val tabs: MutableList<CartItem> = ArrayList()
    private val adapter = TabListAdapter(itemWidth, tabs)
    private var postOrderNo: String? = null
    var buyerListDialog: FullDialogFragment<*>? = null

    init {
        view.recyclerView.layoutManager = LinearLayoutManager(view.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        view.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> selectTab(tabs[position]) }
        adapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.layoutDelete) removeTab(tabs[position])
        }
    }

    private fun cart(): ShoppingCart = SessionManager.getInstance().shoppingCart

    /**
     * The first tab flagged selected, or null when none is; save, refreshCurrentTab and
     * restorePendingOrder then do nothing.
     */
    private fun current(): CartItem? = tabs.firstOrNull { it.selected() }

    /**
     * Unnamed buyers are titled by position: index 0 gives 散客1, index 2 gives 散客3.
     */
    private fun titleOf(cart: ShoppingCart, index: Int): String =
        cart.customerModel?.name?.takeIf { !TextUtils.isEmpty(it) } ?: "散客" + (index + 1)

    /**
     * Only the live cart's customer and origin order are set on the new ShoppingCart, each passed
     * through GsonUtils.deepCopy.
     */
    private fun snapshot(): ShoppingCart {
        val copy = ShoppingCart()
        copy.setCustomerModel(cart().customerModel?.let { GsonUtils.deepCopy(it) })
        copy.setOriginOrder(GsonUtils.deepCopy(cart().originOrder))
        return copy
    }

    private fun restore(item: CartItem) {
        val saved = item.product().cart
        cart().setCustomerModel(saved.customerModel?.let { GsonUtils.deepCopy(it) })
        cart().setOriginOrder(GsonUtils.deepCopy(saved.originOrder))
    }

    /**
     * A cart counts as empty only when it has no customer and hasOrders is false.
     */
    private fun isEmptyCart(c: ShoppingCart) = c.customerModel == null && !c.hasOrders()

    fun setPostOrderNo(orderNo: String?) {
        postOrderNo = orderNo
    }

    /** 以当前购物车建立第一个页签 */
    fun loadOrder() {
        if (!TextUtils.isEmpty(postOrderNo)) {
            // Set before the snapshot below, so the first tab also carries this order number.
            cart().originOrder.postOrderNo = postOrderNo
        }
        tabs.clear()
        val item = CartItem(CartItem.Product(titleOf(cart(), 0), snapshot()))
        item.isSelected = true
        tabs.add(item)
        refreshTabStates()
        callback.onOrderChanged()
    }

    fun getTabCount() = tabs.size

    fun isSelectedTab(item: CartItem) = item.selected()

    /** 当前购物车写回选中的页签 */
    fun save() {
        val item = current() ?: return
        item.product().cart.setCustomerModel(snapshot().customerModel)
        item.product().cart.setOriginOrder(GsonUtils.deepCopy(cart().originOrder))
    }

    /** 写回当前页签：购物车在工作线程调用，写回与页签刷新都回到主线程 */
    fun syncCurrentTab() {
        TaskExecutor.getInstance().runOnUiThread {
            save()
            refreshCurrentTab(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCurrentTab(scroll: Boolean) {
        val item = current() ?: return
        item.product().title = titleOf(cart(), tabs.indexOf(item))
        adapter.notifyDataSetChanged()
        if (scroll) view.recyclerView.scrollToPosition(tabs.indexOf(item))
    }

    /** 只有多于一个页签时页签可删除 */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshTabStates() {
        // With one tab, or with multiTab off, no tab is deletable; two tabs in multi mode are both
        // editable.
        tabs.forEach { it.isEditable = multiTab && tabs.size > 1 }
        adapter.notifyDataSetChanged()
        callback.sendUpdatePlusUiMessage(false)
    }

    fun selectTab(item: CartItem) {
        if (item.selected()) return
        // Must run before the selection moves: save writes into whichever tab is selected, so
        // saving afterwards would overwrite the target tab with the old cart.
        save()
        tabs.forEach { it.isSelected = it === item }
        restore(item)
        refreshTabStates()
        callback.onOrderChanged()
        callback.onGoodsChanged()
    }

    /** 新买家另开一个页签：当前内容进入新页签，原页签保留上次保存的内容 */
    fun addTabAndSelect() {
        if (!multiTab) {
            syncCurrentTab()
            return
        }
        tabs.forEach { it.isSelected = false }
        val item = CartItem(CartItem.Product(titleOf(cart(), tabs.size), snapshot()))
        item.isSelected = true
        tabs.add(item)
        refreshTabStates()
        view.recyclerView.scrollToPosition(tabs.size - 1)
        callback.onOrderChanged()
    }

    /** 切到空的页签（没有就新开一个）；单页签时清空当前购物车 */
    fun trySelectEmptyTab(): Boolean {
        val cur = current()
        // An already empty live cart is kept as it is; every path of this method returns true.
        if (cur != null && isEmptyCart(cart())) return true
        if (!multiTab) {
            clearCart()
            return true
        }
        // Saved first so the current tab holds its non-empty content and the search below finds
        // another tab.
        save()
        val empty = tabs.firstOrNull { isEmptyCart(it.product().cart) }
        if (empty != null) {
            selectTab(empty)
            return true
        }
        // With no empty tab, the live cart is cleared and a new tab is opened from it, so the
        // previous tab keeps its last save.
        cart().clearAllData()
        addTabAndSelect()
        callback.submitPendingOrder()
        return true
    }

    /** 购物车页隐藏时（录入页占用其位置，新增或修改一行）：当前购物车存回页签，商品与客户不动 */
    fun clearCurrentCart() = save()

    private fun clearCart() {
        cart().clearAllData()
        syncCurrentTab()
        callback.onOrderChanged()
    }

    /** 删除页签；删的是当前页签时改选相邻页签，只剩一个页签时改为清空 */
    fun removeTab(item: CartItem): Boolean {
        // The last tab is never removed; it is cleared instead, and false tells the caller nothing
        // was removed.
        if (tabs.size <= 1) {
            clearCart()
            return false
        }
        val index = tabs.indexOf(item)
        tabs.remove(item)
        // A removed selected tab is not saved first, so its live content is replaced when the
        // neighbour is restored.
        if (item.selected()) {
            // The index was read before removal, so removing index 2 of three tabs selects index
            // 1, and removing index 0 selects the former second tab.
            val next = tabs[minOf(index, tabs.size - 1)]
            next.isSelected = true
            restore(next)
            callback.onOrderChanged()
        }
        refreshTabStates()
        return true
    }

    /** 移除持有该订单号的页签，返回是否找到 */
    fun removeOrderByNo(orderNo: String?): Boolean {
        if (TextUtils.isEmpty(orderNo)) return false
        // Matched against each tab's stored origin order, so the current tab is only found once
        // the live cart has been saved into it.
        val item = tabs.firstOrNull { orderNo == it.product().cart.originOrder.orderNo } ?: return false
        if (tabs.size <= 1) {
            clearCart()
        } else {
            removeTab(item)
        }
        return true
    }

    /** 把当前购物车（待下单内容）存回选中的页签；商品保存后与停用事件后调用 */
    fun restorePendingOrder() {
        current() ?: return
        save()
        callback.onOrderChanged()
    }

    /** 从买家缓存刷新当前客户的赊账额 */
    fun requestCreditAmount(personId: Int) {
        val cached = CacheUtil.findCustomerByPersonId(personId) ?: return
        val customer = cart().customerModel ?: return
        // A cached customer other than the one on the live cart changes nothing.
        if (customer.personId != personId) return
        customer.creditAmount = cached.creditAmount
        syncCurrentTab()
        callback.onOrderStateChanged()
    }

    fun fillCustomerInfo(customer: CustomerInfo?) {
        cart().setCustomerModel(customer)
    }

    fun updateOrderCustomer(syncTab: Boolean, customer: CustomerInfo?) {
        val order = cart().originOrder
        // A null customer clears the buyer: uid 0, with null name and phone.
        order.buyerUid = customer?.personId ?: 0
        order.buyerName = customer?.name
        order.buyerPhone = customer?.phone
        if (syncTab) syncCurrentTab()
    }

    fun updateTabOrder(order: SaleOrderResult) {
        // Writes only the stored tab; the live cart in SessionManager is left as it is.
        current()?.product()?.cart?.setOriginOrder(GsonUtils.deepCopy(order))
    }

    /** 选中买家后刷新页签标题并通知页面 */
    fun announceBuyer(scroll: Boolean, customer: CustomerInfo?) {
        refreshCurrentTab(scroll)
        callback.onOrderStateChanged()
    }
}
