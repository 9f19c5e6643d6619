/*
 * Extension functions that run the dock order center screen. They wire click and key listeners,
 * switch among four search modes held in titleViews and searchEntity, and load memo pages into
 * orderList. They also keep the bottom bar (the total and the take-order, quick-post and
 * label-print buttons) in step with which rows and buyers are ticked. Pages flow from
 * loadDockOrders through handleDockPage to onOrderPageLoaded or the scan path, while ticks flow
 * from the adapter callback through syncBuyerSelection or updateUserSelectStatus into a selection
 * refresh. orderList is state shared by most functions here, and initDockListSearch must fill
 * titleViews before any search-type lookup.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.DockOrderUtil
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.postShopEvent
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar

import app.action.DockOperation
import app.cart.OrderCustomerItem
import app.dock.modify.*
import app.dock.modify.OrderSearchForm
import app.dock.modify.SortFilterState
import app.dock.modify.TitledView
import app.router.Router
import app.util2.TaskExecutor
import app.util2.navigateSafely
import app.util2.throttleClick

import order.model.ResponseMemoListEntity
import order.model.OrderSearchCriteria
import app.api.ServiceLocator
import app.dock.modify.*
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.dock.DockListAdapter
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import order.model.SelectionState

import java.math.BigDecimal

/**
 * Take order, quick post and fill-price share clickListener, while tvDockRecord opens the record
 * page. Key events from the app-wide view model reach scanBuffer only when memo-barcode scanning
 * and dock orders are both enabled in the session config; at that point scanBuffer must be
 * non-null or the !! throws.
 */
@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.initDockListener(){
    binding.tvTakeDockOrder.setOnClickListener(clickListener)
    binding.tvQuickPost.setOnClickListener(clickListener)
    binding.tvFillPriceOneKey.setOnClickListener(clickListener)
    binding.tvDockRecord.setOnClickListener(this::onSelectAllClick)

    AppEventViewModels.getAppEventViewModel().getKeyEvent().observe(viewLifecycleOwner) {
        if (SessionManager.getInstance().config.isEnableScanMemoBarcode && SessionManager.getInstance().config.isEnableDockOrder) {//需同时开启扫码单条码和码单功能
            scanBuffer!!.onKeyEvent(it)
        }
    }

}


/**
 * Registers the four search tabs keyed by their type string, then restores the last used type from
 * preferences (default searchByBuyer), so searchEntity starts on that tab's TextView. A buyer name
 * cached for a new memo sets the filter tag.
 */
fun MainDockOrderCenterFrag.initDockListSearch(){
    titleViews["searchByBuyer"] = TitledView( binding.tvSearchByBuyer,"搜索买家")
    titleViews["searchByGoods"] = TitledView(binding.tvSearchByGoods,"搜索货品")
    titleViews["searchByMemoNo"] = TitledView(binding.tvSearchByMemoNo,"搜索码单号")
    titleViews["searchBySupplier"] = TitledView(binding.tvSearchBySupplier,"搜索货主")

    var lastSearchType:String = PreferenceHelper.getAppPreference("dockSearchType", "searchByBuyer")!!
    val searchView = getSearchView(lastSearchType)
    searchEntity = OrderSearchForm(lastSearchType,searchView)

    binding.tvSearchByBuyer.setOnClickListener(this::onSearchBuyerClick)
    binding.tvSearchByGoods.setOnClickListener(this::onSearchGoodsClick)
    binding.tvSearchByMemoNo.setOnClickListener(this::onSearchMemoClick)
    binding.tvSearchBySupplier.setOnClickListener(this::onSearchSupplierClick)
    binding.searchTypeView.setSearchListener(this::onSearchSubmit)
    binding.searchTypeView.setGetFocusListener{
        onSearchFocus()
    }
    binding.searchTypeView.setTextSize(requireContext().resources.getDimension(R.dimen.common_text_size_16))

    //读取新码单的买家名，设置筛选标签
    val currentName = CacheUtil.getCache("new_dock_order_buyer_name") as String?
    applyBuyerNameTag(currentName)
    // Clearing only when a name was found keeps the cached name one-shot: the next opening reads
    // null, and applyBuyerNameTag falls back to the temporary-customer tag.
    if (currentName != null){
        CacheUtil.putCache("new_dock_order_buyer_name",null) //只使用一次后就无效
    }

    // 24.coerceAtLeast(30) evaluates to 30, so the search input accepts at most 30 characters.
    val maxInputLength: Int = 24.coerceAtLeast(30)
    binding.searchTypeView.setMaxInputLength(maxInputLength)
}

/**
 * Focusing the search box closes the popup window when it is showing; a null popupWindow fails the
 * safe-call check, so nothing is dismissed.
 */
fun MainDockOrderCenterFrag.onSearchFocus() {
    if (this.popupWindow?.isShowing == true) {
        this.popupWindow.dismiss()
    }
}

/**
 * Every submit, typed or automatic, is logged under the memo-search event whatever search type is
 * active, then passed to submitSearch.
 */
fun MainDockOrderCenterFrag.onSearchSubmit(key: String, isAutoSubmit: Boolean) {
    AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_CENTER_SEACH_BY_MEMO)
    submitSearch(key)
}

/**
 * Each tab handler passes isEmpty true, so picking a tab by hand also focuses the input and raises
 * the keyboard.
 */
fun MainDockOrderCenterFrag.onSearchBuyerClick(view: View) {
    this.selectSearchType(true, "searchByBuyer")
}

fun MainDockOrderCenterFrag.onSearchGoodsClick(view: View) {
    this.selectSearchType(true, "searchByGoods")
}

fun MainDockOrderCenterFrag.onSearchMemoClick(view: View) {
    this.selectSearchType(true, "searchByMemoNo")
}

fun MainDockOrderCenterFrag.onSearchSupplierClick(view: View) {
    this.selectSearchType(true, "searchBySupplier")
}

/**
 * Saves the type as the next default, optionally focuses the input with the keyboard, then
 * restyles the tabs. updateSearchTypeFromName passes false, so a switch made by code does not
 * raise the keyboard.
 */
fun MainDockOrderCenterFrag.selectSearchType(isEmpty: Boolean, searchType: String) {
    PreferenceHelper.putPreference(
        this.getContext(),
        "dockSearchType", searchType
    )
    if (isEmpty) {
        binding.searchTypeView.getInput().requestFocus()
        KeyboardUtils2.showKeyboard(hostActivity, binding.searchTypeView.getInput())
    }
    switchSearchType(searchType, getSearchHint(searchType))
}


/**
 * Clears the background and grays the text of every tab, then highlights only the chosen one, so
 * exactly one tab looks active. Memo-number search gets a numeric keyboard; the other three types
 * get plain text.
 */
fun MainDockOrderCenterFrag.switchSearchType(searchType: String, searchHint: String) {
    for (it in titleViews){
        it.value.textView.background = null
        it.value.textView.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_text_color_1))
    }
    searchEntity.apply {
        this.searchType = searchType
        searchTypeView = getSearchView(searchType)
    }
    searchEntity.searchTypeView.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_gray_12_radius)
    searchEntity.searchTypeView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_text_color_1))

    binding.searchTypeView.getInput().hint = searchHint
    binding.searchTypeView.getInput().setInputType(
        when (searchType) {
            "searchByMemoNo" -> android.text.InputType.TYPE_CLASS_NUMBER
            else -> android.text.InputType.TYPE_CLASS_TEXT
        }
    )
}

/**
 * Both lookups throw through !! for any type string not registered in initDockListSearch.
 */
fun MainDockOrderCenterFrag.getSearchHint(searchType: String):String{
    return titleViews[searchType]!!.title
}
fun MainDockOrderCenterFrag.getSearchView(searchType: String):TextView{
    return titleViews[searchType]!!.textView
}

/**
 * Sets the sidebar sort state from a buyer name. A null or empty name becomes 临时客户, and textValue
 * keeps only the first character, so 临时客户 gives 临. The tab type is Temporary when OrderPrintUtils
 * classes the name as a temporary customer, and Normal otherwise.
 */
fun MainDockOrderCenterFrag.applyBuyerNameTag(name: String?) {
    var buyerName = name
    // The sort state is created on first use, so callers never need to build it beforehand.
    if (sortState == null) {
        sortState = SortFilterState()
    }
    if (TextUtils.isEmpty(buyerName)) {
        buyerName = "临时客户"
    }
    sortState?.apply {
        textValue = buyerName!!.substring(0, 1)
        type =
            if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) BaseSideBar.TabType.Temporary else BaseSideBar.TabType.Normal
    }
}


/**
 * Bound to tvDockRecord; it does nothing but open the order record page.
 */
fun MainDockOrderCenterFrag.onSelectAllClick(view: View) {
    gotoOrderRecord()
}


/**
 * Logs the go-to-record event, then navigates through navigateSafely to the record fragment with
 * no arguments.
 */
fun MainDockOrderCenterFrag.gotoOrderRecord() {
    AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_CENTER_GOTO_RECORD)
    NavHostFragment.findNavController(this)
        .navigateSafely(R.id.action_mainDockOrderCenterFrag_to_mainDockOrderRecordFrag, null)
}

fun MainDockOrderCenterFrag.clearDockLists() {
    orderList.clear()
    scanOrders.clear()
}

/**
 * 当按用户选择记录或列表项时，自动刷新界面状态
 *
 * @param reset 是否需要重置状态
 * @param isRefresh 是否需要刷新
 */
fun MainDockOrderCenterFrag.refreshSelectionViews(reset: Boolean, isRefresh: Boolean) {
    // hasAnySelection is true once any row shows a buyer tick or an item tick. firstSelectedUsers
    // collects buyers whose header row is ticked, userItemSelected collects buyers with any ticked
    // item, and selectItemCount counts ticked items.
    var hasAnySelection = false
    val firstSelectedUsers: MutableList<Int> = ArrayList()
    val userItemSelected: MutableList<Int> = ArrayList()
    var selectItemCount = 0
    // With reset, every counter stays empty, so the bar hides and the scan state is reset below.
    if (!reset) {
        for (order in orderList) {
            if (order.showUserSelect() || order.isSelectItem) {
                hasAnySelection = true
                break
            }
        }
        for (order in orderList) {
            if (order.isFirstGroupByUser && order.isSelectUser()) {
                val buyerUid = order.buyerUid
                if (!firstSelectedUsers.contains(buyerUid)) firstSelectedUsers.add(buyerUid)
            }
            if (order.isSelectItem) {
                selectItemCount++
                if (!userItemSelected.contains(order.buyerUid)) userItemSelected.add(order.buyerUid)
            }
        }
    }
    binding.llDockerBottom.visibility = (if (hasAnySelection) View.VISIBLE else View.GONE)
    // 消费点击事件
    binding.llDockerBottom.setOnClickListener { }
    if (!hasAnySelection) {
        // Cashier logins skip this call, but the reset branch below zeroes the summary for every
        // login anyway.
        if (!isCashierLogin()) {
            showSummary(BigDecimal.ZERO, 0)
        }
        binding.tvTakeDockOrder.visibility = (View.INVISIBLE)
        binding.tvQuickPost.visibility = (View.GONE)
    }
    if (reset || !hasAnySelection) {
        resetScanState()
        showSummary(BigDecimal.ZERO, 0)
    } else {
        // With a selection, the total is recomputed through scheduleRefresh: at once on refresh,
        // otherwise after a delay.
        scheduleRefresh(isRefresh)
    }
    // Nothing past here runs without at least one ticked buyer header or ticked item.
    if (firstSelectedUsers.isEmpty() && userItemSelected.isEmpty()) return
    // Take order shows for one ticked item when no header is ticked. When a header is ticked, it
    // shows only if exactly one buyer header is ticked, one item is ticked overall, and
    // countSelectedForBuyer returns 1 for that buyer. Two ticked items hide it.
    if (1 == selectItemCount && firstSelectedUsers.isEmpty()) {
        binding.tvTakeDockOrder.setVisibility(View.VISIBLE)
    } else {
        binding.tvTakeDockOrder.visibility = ((if (1 == firstSelectedUsers.size && 1 == selectItemCount && 1 == countSelectedForBuyer(
                firstSelectedUsers[0]
            )
        ) View.VISIBLE else View.GONE))
    }
    // Quick post needs at most one buyer in both lists, and the header list supplies the id first.
    // For example, buyer 7's header plus ticked items only for buyer 7 gives selectedUserId 7. The
    // button then hides if any of buyer 7's ticked memos fails isAllPriceOk or hasCode02003002 is
    // false.
    if (firstSelectedUsers.size <= 1 && userItemSelected.size <= 1) {
        val selectedUserId = if (firstSelectedUsers.isEmpty()) userItemSelected[0] else firstSelectedUsers[0]
        var hasUnfilledPrice = false
        for (order in orderList) {
            if (order.buyerUid == selectedUserId && order.isSelectItem && !DockOrderUtil.isAllPriceOk(
                    order
                )
            ) {
                hasUnfilledPrice = true
                break
            }
        }
        val shouldShowQuickPost =
            PermissionManager.getInstanceOrNull().hasCode02003002() && !hasUnfilledPrice
        binding.tvQuickPost.visibility = ((if (shouldShowQuickPost) View.VISIBLE else View.GONE))
    } else {
        binding.tvQuickPost.setVisibility(View.GONE)
    }
    // The print button and its throttled click are touched only while the label printer is
    // enabled. The click is bound again on every refresh that has a selection.
    if (LabelPrinterManager.getInstance().isPrinterEnabled()) {
        binding.tvPrintLabel.setVisibility(if (hasAnySelection) View.VISIBLE else View.GONE)
        if (hasAnySelection) {
            binding.tvPrintLabel.throttleClick(
                action = {
                    onPrintClick()
                    val params = mapOf(
                        "dockList" to ""
                    )
                    postShopEvent(AnalyticsEvent("LABEL_PRINTER", params))
                }
            )
        }
    }
}

fun MainDockOrderCenterFrag.onPrintClick() {
    //打印选中的码单
    printSelectedOrders()
}

/**
 * Gathers the ticked rows in list order along with the distinct buyers among them. With countBadge
 * set and at most one buyer, the ticked count must equal countBadge: 3 expected but 2 ticked asks
 * the user to pull to refresh. Otherwise printing is handed to TaskExecutor.
 */
fun MainDockOrderCenterFrag.printSelectedOrders() {
    val buyerUidSet: MutableSet<Int> = LinkedHashSet()
    val printOrders: MutableList<OrderCustomerItem> = ArrayList()
    for (order in orderList) {
        if (order.isSelectItem) {
            buyerUidSet.add(order.buyerUid)
            printOrders.add(order)
        }
    }

    if (printOrders.isEmpty() || buyerUidSet.isEmpty()) {
        showToast("未选中码单")
    } else if (countBadge != null && buyerUidSet.size <= 1) {
        // 单个买家时，选中数量须与预期数量一致
        if (countBadge != printOrders.size) {
            showToast("请下拉刷新列表")
        } else {
            TaskExecutor.getInstance().execute { this.printDockOrders(printOrders) }
        }
    } else {
        TaskExecutor.getInstance().execute { this.printDockOrders(printOrders) }
    }
}



/**
 * Returns at once unless isPrinterReady(true) reports ready. Otherwise it builds print data for
 * each memo in the given order and passes each to the printer's setPrintCallback.
 */
fun MainDockOrderCenterFrag.printDockOrders(dockOrderList: List<OrderCustomerItem>) {
    if (!(LabelPrinterManager.getInstance().isPrinterReady(true))) return
    for (it in dockOrderList) {
        val printInfo = DockPrintManager.buildOrderCenterPrintData(it)
        LabelPrinterManager.getInstance().getPrinter().setPrintCallback(printInfo)
    }
}

/**
 * When ticked rows span more than one buyer, shows the can't-merge message and replaces the total
 * with a dash placeholder. The spans start at index 2, so 总计 keeps its normal style while the
 * space and dashes become 1.5×, bold and black. With a single buyer the message is cleared and
 * hidden, and the total text is left as it was.
 */
fun MainDockOrderCenterFrag.updateMergeTip() {
    val isMulti = hasMultipleBuyers()
    val msgVisibility = if (isMulti) View.VISIBLE else View.GONE
    val msgText = if (isMulti) "不同买家无法合并收银或取单" else ""
    binding.tvSelectDockMsg.text = msgText
    if (isMulti) {
        val totalStr = SpannableString("总计 ––")
        totalStr.setSpan(RelativeSizeSpan(1.5f), 2, totalStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        totalStr.setSpan(StyleSpan(Typeface.BOLD), 2, totalStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        totalStr.setSpan(ForegroundColorSpan(Color.BLACK), 2, totalStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDockerCalculate.text = totalStr
    }
    binding.tvSelectDockMsg.visibility = msgVisibility
}

/**
 * Stores count in scanCount and renders the footer total. A zero count with money that rounds
 * equal to zero shows the 总计 placeholder, styled from index 3, just past the tab. Otherwise the
 * text reads 总计, a tab, the amount, then 元(共选N个码单); for example, 12.50 and 2 give
 * 总计\t12.50元(共选2个码单).
 */
fun MainDockOrderCenterFrag.showSummary(money: BigDecimal, count: Int) {
    scanCount = count
    val moneyText = BigDecimalUtils.nonNullDecimal(money).toString()
    val countStr = "${count}个"
    val textBlack = ForegroundColorSpan(Color.BLACK)
    val boldStyle = StyleSpan(Typeface.BOLD)
    val zoomStyle = RelativeSizeSpan(1.5f)
    if (count == 0 && DecimalUtils2.isEqualAfterRounding(money, BigDecimal.ZERO)) {
        val displayMessage = "总计\t––"
        val spannableDisplayMessage = SpannableStringBuilder(displayMessage)
        spannableDisplayMessage.setSpan(zoomStyle, 3, spannableDisplayMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableDisplayMessage.setSpan(boldStyle, 3, spannableDisplayMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableDisplayMessage.setSpan(textBlack, 3, spannableDisplayMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDockerCalculate.text = spannableDisplayMessage
        return
    }
    val builder = SpannableStringBuilder("总计\t")
    val priceSpan = SpannableString(moneyText)
    priceSpan.setSpan(zoomStyle, 0, priceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    priceSpan.setSpan(boldStyle, 0, priceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // The amount is colored black through an UnderlineSpan subclass that turns the underline off,
    // so it draws as plain bold black text.
    priceSpan.setSpan(
        object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK
                ds.isUnderlineText = false
            }
        }, 0, priceSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    builder.append(priceSpan)
    builder.append("元")
    // Because this span's end is inclusive, text appended after it (the count and 码单)) also falls
    // inside the 0.8× size.
    builder.append("(共选", RelativeSizeSpan(0.8f), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    builder.append(countStr, textBlack, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append("码单)")
    binding.tvDockerCalculate.text = builder
}

/**
 * Returns true as soon as ticked rows, counting buyer or item ticks, hold two distinct buyer ids,
 * which stops the scan early. Zero or one buyer gives false.
 */
fun MainDockOrderCenterFrag.hasMultipleBuyers(): Boolean {
    val uidSet: MutableSet<Int> = HashSet()
    for (order in orderList) {
        if (order.isSelectUser() || order.isSelectItem) {
            uidSet.add(order.buyerUid)
        }
        if (uidSet.size > 1) return true
    }
    return false
}

/**
 * Recounts one buyer's ticked and unticked rows and writes the state onto that buyer's header
 * rows. For example, three rows with two ticked give HalfSelected.
 */
fun MainDockOrderCenterFrag.updateUserSelectStatus(docker: OrderCustomerItem) {
    // Nothing changes for a non-positive buyer id.
    if (docker.buyerUid <= 0) return
    var unselectedCount = 0
    var selectedCount = 0
    for (order in orderList) {
        if (order.buyerUid == docker.buyerUid) {
            if (order.isSelectItem) selectedCount++ else unselectedCount++
        }
    }
    for (order in orderList) {
        if (order.buyerUid == docker.buyerUid && order.isFirstGroupByUser) {
            // The buyer's header row becomes FullSelected once no unselected order is left for
            // that buyer. Otherwise it is UnSelected when none of that buyer's orders is selected,
            // and HalfSelected if some are.
            order.userSelectStatus = if (unselectedCount == 0) {
                SelectionState.FullSelected
            } else {
                if (selectedCount == 0
                ) SelectionState.UnSelected else SelectionState.HalfSelected
            }
        }
    }
}

 /**
  * Copies the clicked row's buyer-level tick onto isSelectItem of every row with the same buyer
  * id, including the clicked row itself.
  */
 fun MainDockOrderCenterFrag.syncBuyerSelection(docker: OrderCustomerItem) {

     for (order in orderList) {
         if (order.buyerUid == docker.buyerUid) {
             order.isSelectItem = docker.showUserSelect()
         }
     }
}

/**
 * 跳转到销售页面取单
 *
 * @param dockOrder 要取的码单
 */
fun MainDockOrderCenterFrag.takeOrder(dockOrder: OrderCustomerItem ) {
    // Builds a two-node chain: the home main-menu node, followed by the sale-goods page carrying
    // action takeOrder and the serialized memo. switchMainMenu receives the head node.
    val customerNode = BundleNode(
        Router.createMainMenuRouter("MENU_HOME")
    )
    val saleRouter = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_CHOOSED")
    val bundle = Bundle()
    bundle.putString("action", "takeOrder")
    bundle.putSerializable("dockOrder", dockOrder)
    customerNode.setNext(BundleNode(saleRouter, bundle))
    RouterManager.getInstance().switchMainMenu(customerNode)
}

/**
 * A non-empty page goes to the scan path when order numbers were sent (its first argument is true
 * for more than one number), and to the normal page handler otherwise. An empty first page removes
 * the requested numbers. Every empty page ends the refresh as failed.
 */
fun MainDockOrderCenterFrag.handleDockPage(result: ResponseMemoListEntity, orderNoList: MutableList<String>?) {
    if (!result.pageList.isNullOrEmpty()) {
        if (null != orderNoList && orderNoList.isNotEmpty()) {
            this.response4ScanListLoad(orderNoList.size > 1,
                result.pageList
            )
        } else {
            onOrderPageLoaded(result)
        }
        //列表高度超过100后移除布局监听
        refreshList.refreshableView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (refreshList.refreshableView.height > 100 ) {
                        refreshList.refreshableView
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            })
    } else {
        if (isFirstPage) {
            this.removeOrderNos(orderNoList
            )
        }
        finishRefresh(false)
    }
}

// ---- list loading and selection, as the fragment and the helpers call them ----

fun MainDockOrderCenterFrag.buildQueryParams(count: Boolean): OrderSearchCriteria {
    // count true forces page 1; otherwise the current pageNo is used. The other fields come from
    // the active search type, keyword, sort type and timestamp.
    val params = OrderSearchCriteria()
    params.pageNo = if (count) 1 else pageNo
    params.pageSize = pageSize()
    params.searchType = searchEntity.searchType
    params.keyword = getSearchKeyword()
    params.sortType = currentSortType()
    params.timeStamp = timeStamp()
    return params
}

/** A scan session loads its scanned numbers; otherwise the current page of the search. */
fun MainDockOrderCenterFrag.loadDockOrders() {
    val params = buildQueryParams(false)
    // A cashier login sends a copy of stringList, so later edits to stringList do not change this
    // request. Any other login sends no numbers from this line.
    val orderNos: MutableList<String>? = if (isCashierLogin()) ArrayList(stringList) else null
    // a batch's 去处理 (停售 refused) lists the memos that hold its goods, as the stock page kept them
    params.orderNoList = orderNos ?: if (batchHandleMode) SessionManager.getInstance().getSessionManage(dock.DockOrderSession::class.java).orderNoList else null
    // The same orderNos value later chooses between the scan path and the page path in
    // handleDockPage. A response without a status only dismisses loading.
    ServiceLocator.getServiceF().listMemos(params).enqueue(object : BaseCallback<ResponseMemoListEntity>() {
        override fun onResponseNoStatus() {
            dismissLoading()
        }

        override fun onResponseResult(call: CallHolder?, result: ResponseMemoListEntity) {
            handleDockPage(result, orderNos)
        }
    })
}

/**
 * The first page replaces the list and later pages append to it. With memo list style 0, rows are
 * grouped by buyer before the adapter redraws. Pull-up stays enabled only while pageNo is below
 * totalPage: page 2 of 3 allows both directions, page 3 of 3 allows only pull-down.
 */
@SuppressLint("NotifyDataSetChanged")
fun MainDockOrderCenterFrag.onOrderPageLoaded(result: ResponseMemoListEntity) {
    if (isFirstPage) orderList.clear()
    orderList.addAll(result.pageList)
    if (FeeRuleUtils.getMemoListStyle() == 0) groupDockOrdersByUser(orderList)
    orderAdapter.notifyDataSetChanged()
    refreshSelectionState(false) // the footer's total follows what the loaded rows have ticked
    finishRefresh(true)
    refreshList.mode = if (result.pageNo < result.totalPage) PullToRefreshBase.Mode.BOTH else PullToRefreshBase.Mode.PULL_FROM_START
}

/**
 * A failed first page clears the list, while a failed later page keeps the rows loaded so far.
 * Both cases then stop the refresh indicator and loading.
 */
fun MainDockOrderCenterFrag.finishRefresh(success: Boolean) {
    if (!success && isFirstPage) clearOrderList()
    completeRefresh()
    dismissLoading()
}

fun MainDockOrderCenterFrag.refreshData() = refreshDockList()

fun MainDockOrderCenterFrag.loadSideBarTypes() {
    // The !! requires sortFilterStates to be set before this runs; filter items are set before the
    // first load.
    setFilterItems(sortFilterStates!!.toMutableList<SideBarItem>())
    loadDockOrders()
}

fun MainDockOrderCenterFrag.initDockListAdapter() {
    // The callback's second flag picks the direction. true spreads the buyer tick onto all of that
    // buyer's rows, and false recomputes the buyer's header state from its rows. Both then refresh
    // the footer and redraw.
    orderAdapter = DockListAdapter(orderList, itemListener) { order, byBuyer ->
        if (byBuyer) syncBuyerSelection(order) else updateUserSelectStatus(order)
        refreshSelectionState(false)
        orderAdapter.notifyDataSetChanged() // the rows' ticks show what is ticked now
    }
    refreshList.refreshableView.adapter = orderAdapter
}

fun MainDockOrderCenterFrag.initDockFilter() {
    sideBar = binding.filterGoodsSideBar
}

/** Opened with an action (filter by buyer, show a scanned memo, batch handle) it runs that; else the first page. */
fun MainDockOrderCenterFrag.handleArguments() {
    // The default first load, with loading, refresh and count scheduling, runs only when there are
    // no arguments or handleArgs returns false.
    val args = arguments
    if (args == null || !handleArgs(args)) {
        showLoading()
        refreshDockList()
        scheduleDockCount()
    }
}

/**
 * Switches to buyer search without raising the keyboard, fills the box without firing its
 * listener, then submits. A null name submits an empty keyword and tags the temporary customer.
 */
fun MainDockOrderCenterFrag.updateSearchTypeFromName(name: String?) {
    applyBuyerNameTag(name)
    selectSearchType(false, "searchByBuyer")
    binding.searchTypeView.setTextNoInvokeListener(name)
    submitSearch(name ?: "")
}

/** The selected memos' total: sum of their amounts, shown after the loading dots. */
fun MainDockOrderCenterFrag.submitSelectedOrders() {
    // Null amounts count as zero through nonNullDecimal; for example, 10 and 5.5 give 15.5 for 2
    // memos.
    val selected = selectedOrders()
    var money = BigDecimal.ZERO
    for (order in selected) money = money.add(BigDecimalUtils.nonNullDecimal(order.orderSaleAmount))
    stopLoading()
    showSummary(money, selected.size)
}

/**
 * Removing message 99 before posting collapses repeated calls into a single pending message. A
 * refresh posts it at once; otherwise it is posted after 500 ms, with loading started first.
 */
fun MainDockOrderCenterFrag.scheduleRefresh(isRefresh: Boolean) {
    if (!isRefresh) startLoading()
    handler.removeMessages(99)
    handler.sendEmptyMessageDelayed(99, if (isRefresh) 0L else 500L)
}

/**
 * Cancels any pending message 99, so a delayed recount cannot arrive after a reset.
 */
fun MainDockOrderCenterFrag.resetScanState() {
    handler.removeMessages(99)
    stopLoading()
}

fun MainDockOrderCenterFrag.clearScanInput() = clearSearchText()

fun MainDockOrderCenterFrag.onScanModeChanged() = clearOrderList()

fun MainDockOrderCenterFrag.updateScanCount() = updateCountTitle()

fun MainDockOrderCenterFrag.updateSelectAll(reset: Boolean) = refreshSelectionState(reset)

fun MainDockOrderCenterFrag.refreshDockListView() {
    updateCountTitle()
    refreshSelectionState(false)
}
