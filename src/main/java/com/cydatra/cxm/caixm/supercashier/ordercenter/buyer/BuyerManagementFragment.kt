/*
 * Shows the stall's credit buyers as a pull-to-refresh list with a stall-wide summary of credit
 * orders, amount and owed baskets, and offers printing of the full credit statement. A list
 * request passes its rows through markGroupStops, then hands them to both the presenter and the
 * adapter; the summary fields of the same response are kept in stallSummary, which updateSummary
 * renders according to the shared amount-visibility session. onViewCreated wires the views once,
 * and every onResume restores the cached category and reloads, as does a DataChangedEvent while a
 * category is selected. Printing branches by printer type into a cloud request, an A4 web print
 * page, or a fetched statement printed on a background thread.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.os.Bundle
import android.print.PrintAttributes
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.action.BuyerPermission
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.base.ActionListener
import app.buyer.BuyerCategory
import app.zaltaza.hasActiveFilter
import app.zaltaza.refreshFilterState
import app.zaltaza.showFilterDialog
import app.category.DataChangedEvent
import app.goods.model.CreditCustomerListResult
import app.presenter.BuyerPresenter
import app.session.AmountVisibilitySession
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.navigateSafely
import app.util2.setLinearLayoutManager
import app.util2.setVisible
import app.util2.throttleClick
import app.util2.throttleItemChildClick
import app.util2.throttleItemClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.databinding.FragBuyerManagementBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BuyerManagementAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CustomerBasketBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.GetBuyerListResult
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.StallCreditSumDataBean
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.supercashier.view.SimpleVerticalDecoration
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener

/**
 * 买家列表 Fragment.
 */
class BuyerManagementFragment : BaseFilterBaseFrg<FragBuyerManagementBinding>(), ActionListener {
    /**
     * Created on first use with this fragment as its listener; setupViews starts it, and each
     * non-empty list response is passed to it through setBuyerList.
     */
    val presenter: BuyerPresenter by lazy { BuyerPresenter(this) }
    /**
     * Built lazily so the click handlers are attached once. A row tap stores the buyer's uid in
     * the cache under "BUYER_PERSON_ID" before opening the detail screen with uid and name.
     */
    val adapter by lazy {
        BuyerManagementAdapter().also { adp ->
            adp.throttleItemClick { _, _, pos ->
                CacheUtil.putCache("BUYER_PERSON_ID", adp.data[pos].buyerUid)
                findNavController().navigateSafely(
                    R.id.action_buyerManageContainerFragment_to_buyerDetailFragment,
                    bundleOf(
                        "buyerUid" to adp.data[pos].buyerUid,
                        "buyerName" to adp.data[pos].buyerName
                    )
                )
            }
            adp.throttleItemChildClick { _, view, pos ->
                when (view.id) {
                    R.id.item_buyer_management_back_record_tips -> {
                        // A uid of zero or below is treated as a buyer with no repayment records,
                        // so a toast is shown instead of navigating.
                        if (adp.data[pos].buyerUid <= 0) {
                            showToast("暂无还款记录")
                            return@throttleItemChildClick
                        }
                        findNavController().navigateSafely(
                            R.id.action_buyerManageContainerFragment_to_buyerRepayRecordFragment,
                            bundleOf("buyerUid" to adp.data[pos].buyerUid)
                        )
                    }
                    // Records the basket-list analytics event, then opens a web page whose URL is
                    // built from this row's uid and name.
                    R.id.lack_basket_layout -> {
                        AnalyticsHelper.getInstance()
                            .trackEventWithLabel(BuyerPermission.BUYER_BASKET_LIST)
                        navigateTo(
                            R.id.action_mainFragment_to_quickWebViewFragment,
                            bundleOf(
                                "H5RequestEntity" to H5RequestEntity(
                                    "押筐收筐记录",
                                    SingletonHolder.getInstance().buildBuyerBasketRecordUrl(
                                        adp.data[pos].buyerUid,
                                        adp.data[pos].buyerName
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
    var keyword: String? = null
    /**
     * Only an id of 0 or more is sent to the server as a category filter; null or a negative id
     * means an unfiltered request.
     */
    var selectedCategory: BuyerCategory? = null
    /**
     * Sent as the page argument of listPosCustomers.
     */
    var page = 1
    /**
     * Null until the first list response arrives, so the summary and basket dialog read it through
     * safe calls.
     */
    private var stallSummary: StallCreditSumDataBean? = null

    override fun getPageSize(): Int {
        return 16
    }

    /**
     * Estimates how many side-bar cells fit in the filter container: its height divided by the
     * cell height, rounded, minus one. For example, 500 px over 48 px cells gives 10.42, rounded
     * to 10, returning 9. Before layout the height is 0, so the container is measured
     * unconstrained instead; a cell height of 0 returns 0 rather than dividing by zero.
     */
    override fun getPageNumber(): Int {
        // 筛选容器的实际高度
        val filterHeight = if (binding.filterContainer.height > 0)
            binding.filterContainer.height.toFloat()
        else {
            // 如果实际高度为0，手动测量
            binding.filterContainer.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            binding.filterContainer.measuredHeight.toFloat()
        }
        val itemHeight = binding.sideBar.cellHeight
        return if (itemHeight != 0) filterHeight.div(itemHeight).roundToInt() - 1 else 0
    }

    override fun getSelectedPosition(): Int {
        return 8
    }
    override fun getSideBar(): ExpandSideBar {
        return binding.sideBar
    }

    override fun getFilterItems(): List<SideBarItem> {
        return filterItems
    }

    /**
     * The category is restored from the cache first so that the fetch uses the refreshed category,
     * or no category if it no longer exists.
     */
    private fun resetAndReload() {
        restoreSelectedCategory()
        refreshList()
    }

    fun refreshList() {
        showLoading()
        fetchBuyerList()
    }

    /**
     * The filter bar's indicator is synced at every query. On success the rows are rendered, the
     * search text is cleared without firing its listener, and the summary is rebuilt, with a
     * missing basket count stored as zero.
     */
    fun fetchBuyerList() {
        // 更新 filter 状态(查询触发时同步一次)
        binding.filterBar.updateStatus(hasActiveFilter())
        // 显式获取参数
        val categoryId = selectedCategory?.takeIf { it.id >= 0 }?.id
        ServiceLocator.getServiceC().listPosCustomers(page, categoryId)
            .enqueue(object :
                BaseCallback<GetBuyerListResult>(true, this) {
                override fun onResponseResult(holder: CallHolder, result: GetBuyerListResult) {
                    renderBuyerList(result.list)
                    showLoading3()
                    // 刷新汇总
                    stallSummary = StallCreditSumDataBean(
                        result.stallCreditAmount,
                        result.stallTotalCredit,
                        result.stallTotalCreditBasketCount ?: BigDecimal.ZERO
                    )
                    updateSummary()
                }

                // Hides the loading indicator shown by refreshList or showBasketDialog callers.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    showPaymentSuccess()
                }
            })
    }

    /**
     * Re-enables pull-from-start refreshing first. A non-empty list shows the filter container and
     * replaces both the presenter's and the adapter's data; a null or empty list hides the
     * container and clears the adapter.
     */
    private fun renderBuyerList(list: List<BuyerInfoEntity>?) {
        setRefreshing3(false)
        if (!list.isNullOrEmpty()) {
            setEmptyVisible(true)
            val marked = markGroupStops(list)
            presenter.setBuyerList(marked)
            adapter.setList(marked)
        } else {
            setEmptyVisible(false)
            adapter.setList(null)
        }
    }

    /**
     * Stops with a toast when printing is disabled or the printer does not support the stall
     * credit summary scene, then picks a path by printer type in the order below.
     */
    fun printStallCreditSummary() {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }

        // 检查是否支持打印总赊欠清单
        if (!PrintManager2.getInstance().getPrinter().getSupportChecker()
                .isSupported("PRINT_SCENES_STALL_CREDIT_SUMMARY")
        ) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }

        when {
            // 云打印
            PrinterUtils.isDefaultCloudPrinterType7() -> {
                // The cloud printer is given the cloud topic; the response body is ignored and
                // only the loading indicator is dismissed.
                showLoading()
                ServiceLocator.getServiceC()
                    .printCreditBuyer(PrinterUtils.getCloudTopic())
                    .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }

                        override fun onResponseResult(
                            holder: CallHolder,
                            o: ComposeStabilityMarker?
                        ) {
                        }
                    })
            }
            // 激光桌面
            PrinterUtils.isLaserDesktopPrinterType() -> {
                // Opens the A4 print page for the credit list web URL, offering A4 as the only
                // paper size.
                navigateTo(
                    R.id.action_mainFragment_to_a4PrintSettlementFragment,
                    bundleOf(
                        "H5RequestEntity" to H5RequestEntity(
                            "买家赊欠清单打印",
                            SingletonHolder.getInstance().buildPrintCustomCreditUrl()
                        ),
                        "supportPrintSize" to listOf(PrintAttributes.MediaSize.ISO_A4)
                    )
                )
            }
            else ->
                // 向前端请求数据并打印
                apply {
                    // The loading shown here is dismissed by fetchPrintStatement's callback.
                    showLoading()
                    fetchPrintStatement()
                }
        }
    }

    /**
     * 发起打印
     */
    fun startPrint(result: CreditCustomerListResult) {
        // 耗时任务需要用子线程单独处理
        showProgress(true, "打印中...")
        // Printing blocks, so it runs on the executor thread and only the dismissal is posted back
        // to the UI thread.
        TaskExecutor.getInstance().execute {
            PrintManager2.getInstance().getPrinter().printCreditCustomerList(result)
            // 恢复UI
            runOnUiThread {
                dismissLoading()
            }
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from detail or batch screens reloads the list with
        // the category revalidated.
        resetAndReload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The popup is initialised before the menus that use it; the basket entry is shown only when
     * the session config enables baskets.
     */
    private fun setupViews() {
        initPopupWindow()
        presenter.start()
        setupSearch()

        binding.basketGroup.setVisible(SessionManager.getInstance().config.isEnableBasket)
        binding.basketGroup.throttleClick { showBasketDialog() }
        binding.eyeIcon.setOnClickListener { toggleAmountVisibility() }
        binding.moreText.setOnClickListener { showBatchMenu() }
        binding.filterBar.setOnClickListener { showFilterDialog() }

        setupRecyclerView()
        refreshFilterState()
    }

    private fun setupSearch() {
        binding.searchView.apply {
            setMaxInputLength(24)
            // Each text change is trimmed and handed to the presenter together with the current
            // filter.
            setSearchTextChangedListener { query ->
                presenter.scheduleSearch(query.trim().toString(), presenter.getCurrentFilter())
            }
        }
    }

    /**
     * Uses the same category rule as fetchBuyerList. An empty basket list only shows a toast;
     * otherwise the dialog receives the basket types and the total basket count from the last
     * summary as a string.
     */
    fun showBasketDialog() {
        val categoryId = selectedCategory?.takeIf { it.id >= 0 }?.id
        showLoading()
        ServiceLocator.getServiceC().listCustomerBasketTypes(categoryId)
            .enqueue(object : ListCallback<CustomerBasketBean>(true, this) {
                override fun onListResult(holder: CallHolder, result: List<CustomerBasketBean>) {
                    if (result.isEmpty()) {
                        ToastUtil.showShort("暂无欠筐数据")
                        return
                    }
                    val dialog = TotalLessBasketDialog()
                    dialog.arguments = bundleOf(
                        "totalBasketCount" to "${stallSummary?.stallTotalCreditBasketCount}",
                        "totalBasketList" to result
                    )
                    dialog.showWithView(binding.root, requireActivity())
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun showBatchMenu() {
        // The popup is aligned to the end of the "more" text and shifted up by one dimension
        // value; position 0 opens batch category setting for the current category id, position 1
        // starts printing.
        showAlignEndPopup(
            0,
            resources.getDimension(R.dimen.common_length_size_5).roundToInt() * -1,
            binding.moreText,
            listOf("批量设置分类", "打印"),
            { _, _, pos, _ ->
                when (pos) {
                    0 -> BatchSelectBuyerDialog(selectedCategory?.id).showInActivity(requireActivity())
                    1 -> printStallCreditSummary()
                }
            },
            {}
        )
    }

    /**
     * A pull refresh reloads the list and also refreshes the filter state; the scroll-to-top
     * button jumps to the first row without animation.
     */
    fun setupRecyclerView() {
        val listView = binding.listContent
        listView.mode = refreshMode
        listView.setHasPullUpFriction(true)
        listView.refreshableView.setLinearLayoutManager()
        listView.refreshableView.adapter = adapter
        listView.refreshableView.addItemDecoration(
            SimpleVerticalDecoration(PrinterUtils.dp2px(hostContext, 10.0f))
        )

        listView.setOnRefreshListener {
            refreshList()
            refreshFilterState()
        }

        binding.fastScrollToTopLayout.throttleClick { binding.listContent.refreshableView.scrollToPosition(0) }

    }

    fun fetchPrintStatement() {// 拉取打印小票数据信息
        // Fetches the stall's credit customers for a local ticket print. Nothing is printed if the
        // printer is not ready or the list is null or empty.
        ServiceLocator.getBuyerApi().searchCreditCustomersByStall().enqueue(object : BaseCallback<CreditCustomerListResult>(true, this) {
            override fun onResponseResult(
                holder: CallHolder,
                result: CreditCustomerListResult
            ) {// 判断是否要打印单据
                if (!PrintManager2.getInstance().checkPrinterReady()) {
                    return
                }
                if (result.customers.isNullOrEmpty()) {
                    showToast("未找到赊欠用户信息")
                    return
                }
                // 打印数据可能过多
                if ((result.customers?.size ?: 0) > 15) {
                    showDialogWithButtons(
                        false,
                        "小秘提醒",
                        "打印全部赊欠清单，会导致单据过长，确定打印吗？", "确定", "取消",
                        OnSweetClickListener { startPrint(result) }, null
                    )
                } else {
                    startPrint(result)
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    // ==================== Helper Methods ====================
    fun restoreSelectedCategory() {
        // Only a category with an id above 0 is revalidated. If the cached category list is
        // missing the selection is kept; if the id is no longer in it the selection becomes null;
        // otherwise it is replaced by a deep copy of the cached entry, picking up renamed fields.
        selectedCategory?.let { target ->
            if (target.id <= 0) return
            val cached = CacheUtil.getCache<List<BuyerCategory>>("BUYER_CATEGORY_LIST")
                ?: return
            val cachedIndex = cached.indexOfFirst { it.id == target.id }
            selectedCategory =
                if (-1 == cachedIndex) null else GsonUtils.deepCopy(cached[cachedIndex]) as BuyerCategory?
        }
    }

    /**
     * Flips the session's amount-visible flag, then redraws both the summary and every list row so
     * they agree with the new state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleAmountVisibility() {// 切换金额显示状态后刷新汇总和列表
        SessionManager.getInstance().getSessionManage(
            AmountVisibilitySession::class.java
        )
            .setAmountVisible(!SessionManager.getInstance().getSessionManage(AmountVisibilitySession::class.java)!!
                .isAmountVisible())
        updateSummary()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun updateSummary() {
        binding.buyerAllCreditOrderCount.text =
            String.format(Locale.getDefault(), "共%d单", stallSummary?.stallTotalCredit)
        binding.buyerAllCreditMoney.text =
            if (SessionManager.getInstance().getSessionManage(AmountVisibilitySession::class.java)!!
                    .isAmountVisible()
            ) "${BigDecimalUtils.formatAmount(stallSummary?.stallCreditAmount)}" else "****"
        binding.eyeIcon.setImageResource(
            if (SessionManager.getInstance().getSessionManage(AmountVisibilitySession::class.java)!!
                    .isAmountVisible()
            ) R.drawable.icon_eye_open else R.drawable.icon_eye_close
        )
        binding.basketNumText.text =
            "${BigDecimalUtils.formatAmount(stallSummary?.stallTotalCreditBasketCount)}个"
    }

    /**
     * Starts from the base class subscriptions, or a new list when those are null or empty, and
     * adds a DataChangedEvent subscription that reloads only while a category is selected.
     */
    override fun createSubscribes(): MutableList<TargetHolder> {
        var targets = super.createSubscribes()
        if (targets.isNullOrEmpty()) targets = mutableListOf()
        targets.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<DataChangedEvent>(DataChangedEvent::class.java) {
                override fun onEvent(event: DataChangedEvent) {
                    if (selectedCategory != null)
                        resetAndReload()
                }
            }))
        return targets
    }

    // ==================== ActionListener ====================

    override fun getPopupWindow(): PopupWindow = popupWindow

    override fun setSideBarAdapter(sideBarFilterAdapter: SideBarFilterAdapter) {
        sidebarRecyclerView.adapter = sideBarFilterAdapter
    }

    /**
     * true disables pulling so a second refresh cannot start; false allows pulling from the start
     * only.
     */
    override fun setRefreshing3(refreshing: Boolean) {
        refreshList.mode = if (refreshing)
            PullToRefreshBase.Mode.DISABLED
        else PullToRefreshBase.Mode.PULL_FROM_START
    }

    override fun setTitle(fromHtml: CharSequence) {
        binding.searchView.setSearchTextNoInvokeCallBack(fromHtml)
    }

    override fun getSelectedKeys(): Set<String> {
        return super.getSelectedKeys()
    }

    /**
     * Reads the same container visibility that setEmptyVisible toggles.
     */
    override fun isFilterOpen(): Boolean {
        return binding.filterContainer.visibility == View.VISIBLE
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding.filterContainer.setVisible(visible)
    }

    override fun getRefreshState(): PullToRefreshBase.State {
        return refreshList.state
    }

    override fun onInitData() {}

    override fun setSelectedPosition(index: Int) {
        binding.searchView.editText.setSelection(index)
    }

    override fun isRefreshing(): Boolean {
        return refreshList.isRefreshing
    }

    /**
     * The callback runs on the UI thread and only once isLoaded reports true.
     */
    override fun setOnLoadMore(function: () -> Unit) {
        super.runOnUiThread {
            if (isLoaded()) function()
        }
    }

    override fun resetFilter() {
        adapter.setList(null)
    }

    /**
     * Scrolls back to the first row only when there are rows to show.
     */
    override fun finishLoading() {
        if (adapter.itemCount > 0) {
            refreshList.refreshableView.smoothScrollToPosition(0)
        }
    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    /**
     * Appends only BuyerInfoEntity items to the current rows and recomputes the stop mark over the
     * whole combined list, so at most one row stays marked.
     */
    override fun appendItems(itemList: List<*>) {
        adapter.setList(markGroupStops(adapter.data + itemList.filterIsInstance<BuyerInfoEntity>()))
    }

    override fun setItems(finalList: List<*>) {
        // Items of any other type are dropped before the adapter is updated.
        val beans = finalList.filterIsInstance<BuyerInfoEntity>()
        if (beans.size != finalList.size) emptyList<BuyerInfoEntity>()
        adapter.setList(beans)
    }

    /**
     * Mutates the entries in place and returns the same list. All flags are cleared first, then
     * only the first entry with enable false is marked; for rows [enabled, disabled, disabled]
     * only the second is marked, and an empty list is returned unchanged.
     */
    fun markGroupStops(finalList: List<BuyerInfoEntity>): List<BuyerInfoEntity> {
        // 先重置，避免被旧数据标脏
        finalList.forEach { it.groupByStop = false }
        finalList.asSequence().filterNot { it.enable }.firstOrNull()
            ?.let { it.groupByStop = true }
        return finalList
    }

    /**
     * Called after each list response; clears the search text without triggering the search
     * listener, so no new search is scheduled.
     */
    override fun showLoading3() {
        binding.searchView.clearTextNoInvokeCallBack(false)
    }

}
