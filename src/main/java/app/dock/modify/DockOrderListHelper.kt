/*
 * Extension functions on MainDockOrderCenterFrag keep three collections in step: the scan order
 * numbers in the GoodsQueryInfo session, the fragment's orderList shown by orderAdapter, and the
 * scanOrders chips shown by scanAdapter. addScanOrder puts a number into the session and calls
 * loadDockOrders, response4ScanListLoad merges the loaded orders back into the session and
 * rebuilds orderList, and updateScanModeHeader rebuilds the chips from the session.
 * updateEmptyState switches headers and pull-to-refresh mode on isCashierLogin and returns true
 * when the scan header's visibility flipped. When it returns true, callers reload through
 * showLoading and refreshData instead of redrawing what they hold.
 */
package app.dock.modify

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.OrderCustomerItem
import app.order.model.DockScanModel as ScanOrder
import order.model.ScanOrderInfo
import app.util.GoodsQueryInfo
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.view.SaleTypeItemDecoration
import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag
import com.cydatra.cxm.caixm.supercashier.home.dock.ScanModelAdapter
import com.cydatra.cxm.caixm.supercashier.home.dock.ext.*
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * Empties the shown order list, the session's scan records and the chips, so a later
 * updateScanModeHeader has nothing to rebuild; then it reloads if the header mode flipped, else
 * only redraws.
 */
@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.resetDockList() = run {
    orderList.clear()
    orderAdapter.notifyDataSetChanged()
    SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
        .clear()
    scanOrders.clear()
    scanAdapter?.notifyDataSetChanged()
    if (updateEmptyState()) {
        showLoading()
        refreshData()
    } else {
        refreshDockListView()
    }
}

@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.removeScanItem(idx: Int) {
    // idx is a position in scanOrders; removeAt throws if it is out of range. Only the first
    // orderList entry with the same orderNo is removed.
    val scanOrder = scanOrders.removeAt(idx)
    var orderIdx = -1
    for (i in orderList.indices) {
        if (orderList[i].orderNo == scanOrder.orderNo) {
            orderIdx = i
            break
        }
    }
    if (-1 != orderIdx) {
        orderList.removeAt(orderIdx)
    }
    // The session entry is removed by its scan number so the next rebuild from the session does
    // not bring the chip back.
    SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
        .remove(scanOrder.scanOrderNo)
    scanAdapter?.notifyDataSetChanged()
    updateSelectAll(false)
    // If the header mode flipped, reload through refreshData. Otherwise regroup the remaining
    // orders (in memo list style 0 only) before redrawing.
    if (updateEmptyState()) {
        orderAdapter.notifyDataSetChanged()
        showLoading()
        refreshData()
    } else {
        if (FeeRuleUtils.getMemoListStyle() == 0) {
            groupDockOrdersByUser(orderList)
        }
        orderAdapter.notifyDataSetChanged()
        refreshDockListView()
    }
}

/**
 * stringList is refilled from the session's scan numbers; orders are fetched only when at least
 * one exists, while the scan count is updated either way.
 */
fun MainDockOrderCenterFrag.reloadSessionOrders() = run {
    stringList.clear()
    stringList.addAll(
        SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
            .scanOrderNos
    )
    if (!stringList.isEmpty()) {
        loadDockOrders()
    }
    updateScanCount()
}

/**
 * The toast shows whenever scanning has started, even if invalidOrders is null or empty. Each
 * number is removed from the session, and a null element makes the !! throw. A reload follows only
 * when the header mode flips.
 */
fun MainDockOrderCenterFrag.removeOrderNos(invalidOrders: List<String?>?) {
    if (SessionManager.getInstance()
            .getSessionManage(GoodsQueryInfo::class.java)
            .isScanStarted
    ) {
        showToast("码单不存在")
    }
    if (invalidOrders != null && !invalidOrders.isEmpty()) {
        val scanSession = SessionManager.getInstance().getSessionManage(
            GoodsQueryInfo::class.java
        )
        for (no in invalidOrders) {
            scanSession.remove(no!!)
        }
    }
    if (updateEmptyState()) {
        showLoading()
        refreshData()
    }
}

@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.response4ScanListLoad(remove: Boolean, dockList: List<OrderCustomerItem>) {
    val resultList: MutableList<OrderCustomerItem> = ArrayList()
    val cacheMap: MutableMap<String, OrderCustomerItem?> = HashMap()
    for (orderItem in dockList) {
        cacheMap[orderItem.orderNo] = orderItem
    }
    val scanSession =
        SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
    val iterator = scanSession.scanOrders.iterator()
    while (iterator.hasNext()) {
        val scan = iterator.next()
        val orderNo = scan.parseOrderNo()
        // 移除结果中已不存在的扫码单
        if (remove && !cacheMap.containsKey(orderNo)) {
            iterator.remove()
            continue
        }
        // A matched order takes over the selection flag of the copy the session held, then
        // replaces that copy in the session.
        val orderItem: OrderCustomerItem? = cacheMap[orderNo]
        if (orderItem != null) {
            // 保留原订单的选中状态
            if (scan.dockOrder != null) {
                orderItem.isSelectItem = scan.dockOrder!!.isSelectItem
            }
            scanSession.updateDockOrder(
                orderNo,
                orderItem
            )
        }
        // Scans whose order has not been loaded yet, which is possible when remove is false, stay
        // in the session but are left out of the shown list.
        val scanOrder = scan.dockOrder
        if (scanOrder != null) {
            resultList.add(scanOrder)
        }
    }

    // 分组同用户的订单
    if (FeeRuleUtils.getMemoListStyle() == 0) {
        groupDockOrdersByUser(resultList)
    }
    orderList.clear()
    orderList.addAll(resultList)
    // After a removal, select-all is reset and the chip row is not scrolled. After a load, the
    // order list scrolls to its end and the first returned order is highlighted. Both UI steps run
    // only once the fragment isLoaded.
    var scrollToDock = true
    if (remove) {
        runOnUiThread {
            if (isLoaded) {
                updateSelectAll(false)
            }
        }
        scrollToDock = false
    } else {
        runOnUiThread {
            if (isLoaded) {
                refreshList.refreshableView
                    .smoothScrollToPosition(orderAdapter.itemCount - 1)
                if (dockList.isNotEmpty()) {
                    orderAdapter.highlight(dockList[0])
                }
            }
        }
    }
    updateScanModeHeader(scrollToDock)
    orderAdapter.notifyDataSetChanged()
}

/**
 * An empty number only shows a toast. The first scan of a session turns scanning on and clears
 * leftovers. A duplicate, or a session already above 100 entries, is rejected and the existing
 * orders are reloaded. The check is size > 100, so at size 100 the add goes through and gives 101;
 * the next scan is rejected.
 */
fun MainDockOrderCenterFrag.addScanOrder(scanOrderNo: String?) {
    if (TextUtils.isEmpty(scanOrderNo)) {
        showToast("请重新扫码")
        return
    }
    val scanSession =
        SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
    if (!scanSession.isScanStarted) {
        scanSession.isScanStarted = true
        scanSession.clear()
    }
    if (scanSession.contains(scanOrderNo!!)) {
        showToast("码单已存在")
        clearScanInput()
        updateEmptyState()
        reloadSessionOrders()
    } else if (scanSession.scanOrders.size > 100) {
        showToast("扫码数量超出限制")
        clearScanInput()
        updateEmptyState()
        reloadSessionOrders()
    } else {
        // stringList gets the parsed order number, while the session keeps the raw scan number.
        stringList.add(ScanOrder(true, scanOrderNo).parseOrderNo())
        scanSession.add(scanOrderNo)
        clearScanInput()
        // onScanModeChanged runs only when this scan flipped the header into scan mode.
        if (updateEmptyState()) {
            onScanModeChanged()
        }
        updateScanModeHeader(false)
        loadDockOrders()
        updateScanCount()
    }
}

/**
 * A cashier login selects scan mode: pull-to-refresh disabled, sidebar and normal header hidden,
 * scan header shown; otherwise the reverse, with Mode.BOTH. Only a change to the scan header sets
 * the result. Example: the first call under a cashier login with the scan header GONE shows it and
 * returns true; an identical second call returns false.
 */
fun MainDockOrderCenterFrag.updateEmptyState(): Boolean {
    val scan = isCashierLogin()
    val scanScanVisibility: Int
    val headerVisibility: Int
    val modeChange: PullToRefreshBase.Mode
    if (scan) {
        modeChange = PullToRefreshBase.Mode.DISABLED
        sideBar.visibility = View.GONE
        scanScanVisibility = View.VISIBLE
        headerVisibility = View.GONE
    } else {
        modeChange = PullToRefreshBase.Mode.BOTH
        scanScanVisibility = View.GONE
        sideBar.visibility = View.VISIBLE
        headerVisibility = View.VISIBLE
    }
    var changed = false
    if (scanScanVisibility != binding.layoutHeaderScanMode.visibility) {
        binding.layoutHeaderScanMode.visibility = scanScanVisibility
        changed = true
    }
    if (headerVisibility != binding.layoutHeaderNormal.visibility) {
        binding.layoutHeaderNormal.visibility = headerVisibility
    }
    if (modeChange != refreshList.mode) {
        refreshList.mode = modeChange
    }
    return changed
}

/**
 * Regroups the list in place by buyerUid, placing each group where its first order stood and
 * keeping order within a group, and flags the first order of each group. Example: a(1), b(2),
 * c(1), d(3) becomes a, c, b, d, flagged on a, b and d.
 */
fun groupDockOrdersByUser(resultList: MutableList<OrderCustomerItem>) {
    val uids: MutableList<Int> = ArrayList()
    val cacheMap: MutableMap<Int, MutableList<OrderCustomerItem>> = HashMap()
    for (item in resultList) {
        item.isFirstGroupByUser = false
        if (!cacheMap.containsKey(item.buyerUid)) {
            if (!uids.contains(item.buyerUid)) {
                uids.add(item.buyerUid)
            }
            item.isFirstGroupByUser = true
            val items: MutableList<OrderCustomerItem> = ArrayList()
            items.add(item)
            cacheMap[item.buyerUid] = items
        } else {
            cacheMap[item.buyerUid]?.add(item)
        }
    }
    val groups: MutableList<OrderCustomerItem> = ArrayList()
    for (uid in uids) {
        val items: MutableList<OrderCustomerItem> = cacheMap[uid]!!
        groups.addAll(items)
    }
    resultList.clear()
    resultList.addAll(groups)
}

@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.updateScanModeHeader(scrollToDock: Boolean) {
    updateEmptyState()
    if (scanAdapter == null) {
        val adapter = ScanModelAdapter(scanOrders)
        adapter.setOnItemChildClickListener { ada, view, position ->
            removeScanItem(position)
        }
        scanAdapter = adapter
        binding.recyclyerScanDockList.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        val padding: Int = PrinterUtils.dp2px(requireContext(), 16f)
        val itemDecoration: SaleTypeItemDecoration = SaleTypeItemDecoration(padding)
        itemDecoration.setFirstLeftOffset(padding)
        itemDecoration.setLastRightOffset(padding)
        binding.recyclyerScanDockList.addItemDecoration(itemDecoration)
        binding.recyclyerScanDockList.adapter = scanAdapter
    }
    // The clear-all click listener is set again on every call; it calls resetDockList.
    binding.tvCleanAllScanOrderNo.setOnClickListener { v: View? -> resetDockList() }
    scanOrders.clear()
    val scanList: List<ScanOrder> =
        SessionManager.getInstance().getSessionManage(GoodsQueryInfo::class.java)
            .scanOrders
    for (dockFilter in scanList) {
        if (dockFilter.dockOrder != null) {
            val scanOrderNo = dockFilter.scanOrderNo
            val memo = dockFilter.dockOrder!!.memoNo
            val order = dockFilter.dockOrder!!.orderNo
            val scanOrder = ScanOrderInfo(scanOrderNo, memo, order)
            scanOrders.add(scanOrder)
        }
    }
    if (scrollToDock) {
        val position = scanAdapter!!.itemCount - 1
        binding.recyclyerScanDockList.smoothScrollToPosition(position)
    }
    scanAdapter!!.notifyDataSetChanged()
}
