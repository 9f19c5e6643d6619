/*
 * Shows a paged list of purchase inventory records and, beside it, the detail of whichever record
 * is selected, with actions to modify, return, delete and print that record. resetAndLoad,
 * loadNextPage and the search controls set pageNo and the filters, then call loadRecords. Its
 * callback merges the page into recordList and calls selectSupplier, which marks one row, stores
 * its uuid in batchUuid and calls loadOrderDetail. bindPurchaseOrder then expands the returned
 * detail into productList, financeList and returnRows, and buildRows flattens these into rowItems
 * for productAdapter. The action buttons all read the shared batchUuid and purchaseOrder, so they
 * only act on what the last detail load bound.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.widget.freeze.FreezeRecyclerView
import com.cydatra.cxm.caixm.databinding.FragmentInventoryRecordsLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryRecordListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryRecordsProductListAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import app.api.ServiceLocator
import app.batch.BatchInfo
import app.batch.InventoryListBean
import app.batch.InventoryRecordBean
import app.batch.SaleQuery
import app.batch.UuidHolder
import app.date.selector.DateSelectorPopup
import app.date.selector.DateSelectorProps
import app.dialog.SimpleAlertDialog2
import app.incoming.editor.SearchTypeHolder
import app.incoming.editor.TitledTextView
import app.model2.BatchFeeDetailModel
import app.model2.BatchFinanceFee
import app.model2.BatchRemarkEntity
import app.model2.GoodsRefundRecord
import app.model2.GoodsSubtitleItem
import app.model2.GoodsTitleItem
import app.model2.PersonalInventoryDetail
import app.model2.PersonalProductDetail
import app.model2.RefundSummary
import app.model2.SimpleSupplierBean
import app.model2.SpacerListItem
import app.model2.SummaryListItem
import app.model2.SupplierInfo
import app.model2.TotalAmount
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.ViewUtils
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InventoryRecordsFragment : BaseFrag<FragmentInventoryRecordsLayoutBinding>() {


    /**
     * SOURCE_TYPE_PURCHASE_INVENTORY and STORAGE_TYPE_WAREHOUSE are the first two SaleQuery
     * arguments. PAGE_SIZE is both the requested page length and the threshold that loadRecords
     * uses to decide that no further page exists.
     */
    companion object {

        private const val SEARCH_TYPE_BY_SUPPLIER = "searchBySupplier"
        private const val SEARCH_TYPE_BY_GOODS = "searchByGoods"
        private const val PAGE_SIZE = 20
        private const val FIRST_PAGE_NO = 1
        private const val SOURCE_TYPE_PURCHASE_INVENTORY = 2
        private const val STORAGE_TYPE_WAREHOUSE = 2
    }

    /**
     * Assigned only in initSearchTabs, which initButtons calls from onViewCreated. loadRecords
     * reads searchType from it, so no load may start before the view is created; onResume runs
     * after that point.
     */
    private lateinit var searchEntity: SearchTypeHolder
    private var purchaseOrder: PersonalInventoryDetail? = null   //采购商品数据

    /**
     * One-based page index. loadNextPage increments it before the request, and the failure
     * callbacks in loadRecords decrement it again so that the next pull-up asks for the same page.
     */
    private var pageNo = 1
    /**
     * Uuid of the selected record. An empty value tells loadRecords to select the first row.
     * initViews seeds it from the DEFAULT_BATCH_ID argument, so that record is selected if it
     * appears in the loaded list.
     */
    private var batchUuid = ""
    private val recordList = mutableListOf<InventoryRecordBean>()
    private val productList = mutableListOf<PersonalProductDetail>()
    /**
     * Read once, when the fragment is constructed. It chooses the table header variant, the
     * subtitle row, the print button and the cost total layout.
     */
    private val costEnabled = PermissionManager.getInstanceOrNull().isLoggedInWithCode02013003()
    /**
     * A single instance, refilled by bindPurchaseOrder and appended after the product rows in
     * buildRows.
     */
    val costSummary: SummaryListItem by lazy { SummaryListItem() }
    val financeList:MutableList<BatchFeeDetailModel> by lazy { mutableListOf() }
    /**
     * A mixed-type row list for productAdapter: title rows, products, summaries, a caption String,
     * fees, return rows and a remark. onItemChildClick therefore checks each item's type before
     * using it.
     */
    private val rowItems = mutableListOf<Any>()
    /**
     * Holds the return section as a spacer, the return records and a RefundSummary. It is emptied
     * on every bind, so it stays empty when the detail has no returns.
     */
    private val returnRows = mutableListOf<Any>()
    private var sumFinanceAmount: BigDecimal? = null

    /**
     * Tapping a record shows loading and reselects by uuid. selectSupplier then reloads the
     * detail, and that callback dismisses the loading.
     */
    val recordAdapter by lazy {
        InventoryRecordListAdapter().also { adapter ->
            adapter.throttleItemClick { _, _, position ->
                showLoading()
                selectSupplier(adapter.data[position].uuid)
            }
        }
    }
    val productAdapter by lazy { InventoryRecordsProductListAdapter() }

    private val searchTabMap = HashMap<String, TitledTextView>()

    /**
     * The popup is created on first use, with a default range from 60 days before today up to
     * today. Its width is taken from layoutDate at that moment, which is after layout because the
     * popup is first used from a click. A selection calls applyDateRange and then closes the
     * popup.
     */
    private val dateDialog: DateSelectorPopup by lazy {
        val startDate = DateUtils.formatDate(DateUtils.offsetDate(Date(), -60))
        val endDate = DateUtils.formatDate(Date())
        DateSelectorPopup(
            requireContext(), DateSelectorProps(
                1,
                startDate,
                endDate,
                binding.layoutDate.width,
                false
            )
        ).apply {
            setOnDateSelected { start, end ->
                applyDateRange(start!!, end!!)
                dismissPopup()
            }
        }
    }

    /**
     * 修改采购信息
     */
    fun modifyOrder() {
        // The checks run in order: a selection exists, costTimeCheckFlag is false, payStatus is
        // false, and the record has no personal batch fees. If fees exist, a dialog lists them
        // instead of navigating. updateActionButtons uses the same conditions to grey out the
        // modify button.
        if (TextUtils.isEmpty(batchUuid) || purchaseOrder == null) {
            showToast("请重新选择入库单再试")
            return
        }
        val personalDetailItem = purchaseOrder ?: return
        if (personalDetailItem.costTimeCheckFlag) { //超3个月
            showToast("不能修改3个月前的记录")
            return
        }
        if (personalDetailItem.payStatus) { //已打款
            showToast("已打款，无法修改入库信息")
            return
        }
        if (personalDetailItem.personalBatchFinanceList?.isNotEmpty() == true) { //是否有费用
            showFinanceDialog(personalDetailItem.personalBatchFinanceList)
            return
        }
        // The editor receives the selected uuid in modifyUUID. operateMode 3 opens it for
        // modifying; refundOrder sends the same BatchInfo with operateMode 4.
        val pageParam = BatchInfo().apply {
            modifyUUID = batchUuid
            categoryId = -1L
            batchSaleType = 2
            goodsManageType = 2
        }

        navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment4Retail,
            bundleOf(
                "operateMode" to 3,
                "pageParam" to pageParam
            )
        )


    }

    /**
     *
     * 退货详情
     */
    private fun openRefundDetail(id: Int) {
        // The record id is turned into a stock refund URL and opened in the in-app web view
        // screen.
        val url = SingletonHolder.getInstance().buildStockRefundUrl(id)
        val title = "退货详情"
        val request = H5RequestEntity(title, url)
        val itemParams = bundleOf("H5RequestEntity" to request)
        navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, itemParams)

    }

    /**
     * 删除采购信息
     */
    private fun deleteOrder(s: String) {

        // onResponseNoStatus dismisses the loading shown by confirmDelete. onResponseResult shows
        // success only when the result is true, but it reloads the list from page one either way.
        ServiceLocator.getServiceA().deleteStorageV790(UuidHolder(s))
            .enqueue(object : BaseCallback<Boolean>() {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: Boolean?) {

                    showToast(if (result == true) "已删除" else "删除失败，请重试")
                    // The selection is cleared so the reload selects the first row instead of the
                    // deleted uuid. The list is reloaded from the first page.
                    batchUuid = ""
                    pageNo = FIRST_PAGE_NO
                    binding.recordList.mode = PullToRefreshBase.Mode.BOTH
                    loadRecords()

                }

            })

    }


    /**
     * 打印采购信息
     */
    private fun printInventoryOrder() {

        // Checks run from cheapest to most specific: printing enabled, then checkPrinterReady,
        // then support for this print scene, then a bound purchaseOrder. Each failure stops the
        // print with its own message.
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!checkPrinterReady()) return
        if (!PrintManager2.getInstance().printer.supportChecker
                .isSupported("PRINT_SCENES_INVENTORY_INCOMING_DETAILS")
        ) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        if (purchaseOrder == null) {
            showToast("当前无可打印入库单")
            return
        }

        // When isDefaultCloudPrinterType7 is true, the server is asked to print by cloud topic and
        // batchUuid. The response body is ignored and only the loading is dismissed, so no local
        // printing happens.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            if (TextUtils.isEmpty(batchUuid)) {
                showToast("请重新选择入库单再试")
                return
            }
            showLoading()
            val call = ServiceLocator.getServiceA()
                .printStorageByTopic(PrinterUtils.getCloudTopic(), batchUuid)
            call.enqueue(object : BaseCallback<ComposeStabilityMarker>() {

                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {}

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
            return
        }

        postTask {
            // The local print gets purchaseOrder with its productList replaced in place by a
            // snapshot of the expanded rows. For packKind 7 products, these are the per-unit rows
            // built in bindPurchaseOrder rather than the server's list.
            PrintManager2.getInstance().printer.printPurchaseReceipt(purchaseOrder?.apply {
                productList = this@InventoryRecordsFragment.productList.toList()
            })
        }


    }

    /**
     *
     *  初始化数据
     */
    override fun onInitData() {

    }

    /**
     * Clears the selection and the date range and re-enables pulling in both directions before
     * reloading page one. The search keyword is left as it is.
     */
    fun clearFilters() {
        batchUuid = ""
        clearDateFilter()
        binding.recordList.mode = PullToRefreshBase.Mode.BOTH
        resetAndLoad()
    }


    /**
     * The start date is parsed to the start of that day. The end date is moved to 23:59:59.999, so
     * the whole end day is included; picking the same day twice covers its full 24 hours. Both
     * values are stored as view tags that getSearchStart and getSearchEnd read back. The list is
     * cleared at once, so rows from the old range do not stay visible while the new page loads.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyDateRange(start: String, end: String) {
        val startMillis = TimeUtils.string2Millis(start, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        val calendar = Calendar.getInstance()
        val endDate = TimeUtils.string2Date(end, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        calendar.time = endDate
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        binding.searchCreateDateText.text = "$start 至 $end"
        binding.searchCreateDateText.setTag(R.string.tag_search_start, startMillis)
        binding.searchCreateDateText.setTag(R.string.tag_search_end, calendar.timeInMillis)
        ViewUtils.show(binding.grpCleanDate)
        recordList.clear()
        recordAdapter.notifyDataSetChanged()
        batchUuid = ""
        binding.recordList.mode = PullToRefreshBase.Mode.BOTH
        resetAndLoad()
    }


    /**
     * The supplier tab is registered as the default search type. Each tab's title is later used as
     * the input hint.
     */
    fun initSearchTabs() {
        searchTabMap[SEARCH_TYPE_BY_SUPPLIER] =
            TitledTextView(binding.tvSearchBySupplier, "搜索货主")
        searchTabMap[SEARCH_TYPE_BY_GOODS] = TitledTextView(binding.tvSearchByGoods, "搜索货品")
        searchEntity = SearchTypeHolder(
            SEARCH_TYPE_BY_SUPPLIER,
            getSearchTab(SEARCH_TYPE_BY_SUPPLIER)
        )
        binding.tvSearchBySupplier.setOnClickListener {
            selectSearchTab(SEARCH_TYPE_BY_SUPPLIER)
        }
        binding.tvSearchByGoods.setOnClickListener {
            selectSearchTab(SEARCH_TYPE_BY_GOODS)
        }
        binding.searchShipper.setMaxInputLength(30)
        // While the record list is refreshing, a keyboard search is consumed with a toast, which
        // avoids a second overlapping load. Otherwise the search resets to page one, drops the
        // selection and loads.
        binding.searchShipper.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.recordList.isRefreshing) {
                    showToast("正在加载数据，请稍后")
                    return@setOnEditorActionListener true
                }
                resetSearchState()
                showLoading()
                loadRecords()
            }
            false
        }
        binding.searchShipper.setSearchListener { _, _ ->
            resetSearchState()
            showLoading()
            loadRecords()
        }
        binding.layoutDate.setOnClickListener {
            dateDialog.showAsDropDown(binding.layoutDate)
        }
        // Clears the filters and also resets the popup's own selection, so the next time it opens
        // it does not show the old range.
        binding.cleanDateLayout.setOnClickListener {
            clearFilters()
            dateDialog.clearSelection()
        }
    }

    /**
     * Switching tab clears both the date range and the keyword before restyling. This keeps a
     * filter from one search mode from carrying over into the other.
     */
    fun selectSearchTab(tabKey: String) {
        clearDateFilter()
        binding.searchShipper.performClickClearButton()
        applySearchTab(tabKey, getSearchHint(tabKey))
    }

    /**
     * The `!!` throws for any key that is not in searchTabMap; only the two SEARCH_TYPE keys are
     * registered.
     */
    fun getSearchHint(tabKey: String): String = searchTabMap[tabKey]!!.title

    /**
     * 修改退货采购
     */
    fun refundOrder() {
        // Applies the same selection, age and payStatus checks as modifyOrder, but allows batches
        // that have fees. It opens the editor with operateMode 4.
        if (TextUtils.isEmpty(batchUuid) || purchaseOrder == null) {
            showToast("请重新选择入库单再试")
            return
        }
        val personalDetailItem = purchaseOrder ?: return

        if (personalDetailItem.costTimeCheckFlag) { //超3个月
            showToast("3个月前的数据不能退货")
            return
        }
        if (personalDetailItem.payStatus) { //已打款
            showToast("已打款,不能退货")
            return
        }

        val pageParam = BatchInfo().apply {
            modifyUUID = batchUuid
            categoryId = -1L
            batchSaleType = 2
            goodsManageType = 2
        }

        navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment4Retail,
            bundleOf(
                "operateMode" to 4,
                "pageParam" to pageParam
            )
        )
    }

    /**
     * Returns null for an empty keyword, so the query carries no keyword filter.
     */
    fun getSearchText(): String? {
        val keyword = binding.searchShipper.searchText
        return if (TextUtils.isEmpty(keyword)) null else keyword
    }

    /**
     * A missing tag, a non-Long tag or the 0L that clearDateFilter stores all yield null, which
     * means no lower bound. getSearchEnd does the same for the upper bound.
     */
    fun getSearchStart(): Long? {
        val tag = binding.searchCreateDateText.getTag(R.string.tag_search_start)
        val value = if (tag is Long) tag else 0L
        return if (value > 0L) value else null
    }

    fun getSearchEnd(): Long? {
        val tag = binding.searchCreateDateText.getTag(R.string.tag_search_end)
        val value = if (tag is Long) tag else 0L
        return if (value > 0L) value else null
    }

    /**
     * Without a selected uuid, the loading is dismissed here, because no callback will run to do
     * it.
     */
    fun loadOrderDetail() {
        if (TextUtils.isEmpty(batchUuid)
        ) {
            dismissLoading()
            showToast("请刷新后重试")
            return
        }
        val call = ServiceLocator.getServiceA().viewPersonalStorage(batchUuid)
        call.enqueue(object : BaseCallback<PersonalInventoryDetail>(true, this) {


            override fun onResponseResult(
                call: CallHolder,
                result: PersonalInventoryDetail,
            ) {
                (binding.productList.refreshableView as FreezeRecyclerView).resetScroll()
                bindPurchaseOrder(result)

            }

            override fun onResponseNoStatus() {
                dismissLoading()
                binding.productList.onRefreshComplete()
            }
        })
    }

    /**
     * 加载列表数据
     */
    fun loadRecords() {

        // Only one query slot gets the keyword, depending on the tab. For example, searching
        // "apple" on the goods tab sends null and then "apple"; on the supplier tab it sends
        // "apple" and then null.
        val keyword = getSearchText()
        val supplierOrGoodsKeyword =
            if (SEARCH_TYPE_BY_GOODS == searchEntity.searchType) null else keyword
        val goodsKeyword =
            if (SEARCH_TYPE_BY_SUPPLIER == searchEntity.searchType) null else keyword
        ServiceLocator.getServiceA().listStorage(
            SaleQuery(
                SOURCE_TYPE_PURCHASE_INVENTORY,
                STORAGE_TYPE_WAREHOUSE,
                pageNo,
                PAGE_SIZE,
                getSearchStart(),
                getSearchEnd(),
                supplierOrGoodsKeyword,
                goodsKeyword
            )
        ).enqueue(object : BaseCallback<InventoryListBean>(true, this) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponseResult(call: CallHolder, result: InventoryListBean) {
                // The record list highlights the keyword only in supplier search mode.
                recordAdapter.setKeyword(keyword.takeIf {
                    SEARCH_TYPE_BY_SUPPLIER == searchEntity.searchType
                })
                val nextPage = result.pageList
                // On page one, the old rows are dropped. An empty first page clears the detail
                // panel and stops here, with no selection or detail load.
                if (FIRST_PAGE_NO == pageNo) {
                    recordList.clear()
                    if (nextPage.isEmpty()) {
                        dismissLoading()
                        showToast("暂无数据")
                        showRecordsEmpty(recordList)
                        return
                    }
                }
                // A page shorter than PAGE_SIZE is treated as the last one, and pull-up is
                // disabled. For example, a third page with 7 rows shows "no more data" and leaves
                // only pull-down. On page one no toast is shown.
                if (nextPage.size < PAGE_SIZE) {
                    if (FIRST_PAGE_NO != pageNo) {
                        showToast("没有更多数据了")
                    }
                    binding.recordList.mode = PullToRefreshBase.Mode.PULL_FROM_START
                }
                recordList.addAll(nextPage)

                if (recordList.isNotEmpty()) {

                    // The previous selection is kept when its uuid is still in the list; otherwise
                    // the first row is selected. Every successful page, including later pages,
                    // triggers a new detail load through selectSupplier.
                    if (!TextUtils.isEmpty(batchUuid)) {

                        val records = recordList.find {
                            it.uuid == batchUuid
                        }

                        if (records != null) {
                            selectSupplier(batchUuid)

                        } else {

                            selectSupplier("")

                        }

                    } else {

                        selectSupplier("")

                    }

                } else {

                    showRecordsEmpty(recordList)

                }

                //判断是不是第一页，滚到到第一个

                if (FIRST_PAGE_NO == pageNo && recordList.isNotEmpty()) {


                    binding.recordList.refreshableView.scrollToPosition(0)
                }
            }

            // This undoes the increment made by loadNextPage, so a failed pull-up can be retried
            // for the same page. onNetworkFail does the same.
            override fun handException(title: String, message: String) {
                pageNo--
                super.handException(title, message)
            }

            override fun onNetworkFail(title: String, errmsg: String) {
                pageNo--
                super.onNetworkFail(title, errmsg)
            }

            // This runs after every response, so the loading and the pull-to-refresh indicator are
            // cleared whatever the outcome.
            override fun onResponseNoStatus() {
                dismissLoading()
                binding.recordList.onRefreshComplete()


            }
        })


    }

    /**
     *
     * 显示列表选择某一项
     */

    private fun selectSupplier(uuid: String) {
        // An empty uuid selects index 0. Otherwise only the row with a matching uuid is selected;
        // if none matches, no row is selected and batchUuid keeps its value.
        recordList.forEachIndexed { index, record ->
            record.isSelect = if (TextUtils.isEmpty(uuid)) index == 0 else record.uuid == uuid
            if (record.isSelect) {
                batchUuid = record.uuid
            }
        }
        recordAdapter.setList(recordList)
        loadOrderDetail()
    }

    /**
     * 显示空列表
     */
    fun showRecordsEmpty(productList: MutableList<InventoryRecordBean>) {

        this.productList.clear()
        this.financeList.clear()
        purchaseOrder = null
        rowItems.clear()
        productAdapter.setList(rowItems)
        recordAdapter.setList(productList)
        hideActionButtons()

    }


    /**
     * Hides the header texts and all four action buttons. updateHeader shows them again when a
     * detail is bound.
     */
    private fun hideActionButtons() {
        ViewUtils.hideAll(
            binding.createTimeText,
            binding.operatorNameText,
            binding.tvDeleteBatch,
            binding.tvModify,
            binding.tvPurchaseRefund,
            binding.tvPrint
        )
    }

    /**
     * Visibility per permission: print needs costEnabled, modify needs hasCode02009004, delete
     * needs hasCode02009005, and return needs permission "02.009.009". The create time and
     * operator name are shown whenever an order is bound.
     */
    private fun updateHeader() {
        purchaseOrder?.let { order ->
            binding.createTimeText.text = "入库时间 " + DateUtils.formatDateTime(Date(order.createTime))
            binding.operatorNameText.text = "操作人: " + order.createName
            ViewUtils.setVisible(binding.tvPrint, costEnabled)
            if (PermissionManager.getInstanceOrNull().hasCode02009004()) {
                ViewUtils.showAll(
                    binding.createTimeText,
                    binding.operatorNameText,
                    binding.tvModify
                )
            } else {
                ViewUtils.showAll(binding.createTimeText, binding.operatorNameText)
            }
            binding.tvDeleteBatch.isVisible =
                PermissionManager.getInstanceOrNull().hasCode02009005()
            binding.tvPurchaseRefund.isVisible =
                PermissionManager.getInstanceOrNull().hasPermissionCode("02.009.009")
        }
    }


    /**
     * 重置查询条件
     */
    fun resetSearchState() {
        pageNo = FIRST_PAGE_NO
        batchUuid = ""
        binding.recordList.mode = PullToRefreshBase.Mode.BOTH
    }

    fun resetAndLoad() {
        pageNo = FIRST_PAGE_NO
        showLoading()
        loadRecords()
    }

    /**
     * The page number is incremented before the request; a failure reverts it in loadRecords.
     */
    fun loadNextPage() {
        pageNo++
        showLoading()
        loadRecords()
    }

    /**
     * Pulling the product list reloads the detail of the same batchUuid, without touching the
     * record list.
     */
    private fun onRefreshProducts(refreshView: PullToRefreshBase<*>?) {
        showLoading()
        loadOrderDetail()
    }

    /**
     * Storing 0L, rather than removing the tags, makes getSearchStart and getSearchEnd return
     * null. No reload happens here.
     */
    fun clearDateFilter() {
        binding.searchCreateDateText.setTag(R.string.tag_search_start, 0L)
        binding.searchCreateDateText.setTag(R.string.tag_search_end, 0L)
        binding.searchCreateDateText.text = "选择时间范围"
        ViewUtils.hide(binding.grpCleanDate)
    }

    /**
     * Every tab is first reset to the plain style. Then only the chosen tab gets the highlighted
     * background and white text, and its title becomes the input hint.
     */
    private fun applySearchTab(tabKey: String, hint: String) {

        for (item in searchTabMap) {
            item.value.textView.background = null
            item.value.textView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.gray_text_color_1)
            )
        }
        searchEntity.searchType = tabKey
        searchEntity.searchTypeView = getSearchTab(tabKey)
        searchEntity.searchTypeView.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_gray_12_radius)
        searchEntity.searchTypeView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_text_color_1
            )
        )
        binding.searchShipper.input.hint = hint
    }

    fun getSearchTab(tabKey: String): TextView = searchTabMap[tabKey]!!.textView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialisation is skipped when no binding exists.
        if (binding == null) return
        initViews()
        initButtons()

    }


    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Items are type-checked per view id because rowItems mixes several row types in one
        // adapter.
        val item = adapter.data[position]
        when (view.id) {
            R.id.tvRefundDetail -> {
                if (item is GoodsRefundRecord) {
                    openRefundDetail(item.id)
                }
            }

            R.id.tvGoodsRemark, R.id.ivArror2 -> {
                if (item is PersonalProductDetail) {
                    if (!TextUtils.isEmpty(item.remark)) {
                        DialogUtils.showConfirmDialog(getHostActivity(), "备注", item.remark)
                    }
                }
            }

            R.id.layoutRemarkImgs -> {
                if (item is BatchFeeDetailModel) {
                    if (item.imgs.isNullOrEmpty()) return
                    val imageList = item.imgs!!

                    // The images are sent by local broadcast as an array, with the viewer told to
                    // start at index 0. A fee with no images sends nothing.
                    val manager = LocalBroadcastManager
                        .getInstance(requireContext())
                    val intent = Intent("com.cydatra.cxm.app.system.detail.imagelist")
                    intent.putExtras(
                        bundleOf(
                            "BUNDLE_IMAGE_LIST" to imageList.toTypedArray(),
                            "BUNDLE_IMAGE_LIST_POSTION" to 0
                        )
                    )
                    manager.sendBroadcast(intent)
                }
            }

            R.id.tvRemark, R.id.ivArror -> {
                if (item is BatchFeeDetailModel) {
                    if (!TextUtils.isEmpty(item.remark)) {
                        DialogUtils.showConfirmDialog(getHostActivity(), "备注", item.remark)
                    }
                }
            }
        }
    }


    /**
     * Replaces all detail state from the server result. The order matters: products, fees and
     * returns must be filled before buildRows reads them.
     */
    fun bindPurchaseOrder(
        personalDetailItem: PersonalInventoryDetail,
    ) {
        purchaseOrder = personalDetailItem
        returnRows.clear()
        costSummary.run {
            totalPurchaseAmount = personalDetailItem.totalPurchaseAmount
            totalCostAmount = personalDetailItem.totalCostAmount
            totalPurchaseNumber = personalDetailItem.totalPurchaseNumber
            totalPurchaseWeight = personalDetailItem.totalPurchaseWeight
        }

        productList.clear()

        personalDetailItem.productList?.takeIf {
            it.isNotEmpty()
        }?.forEach { item ->
            if (item.packKind == 7) {
                item.unitList?.takeIf { it.isNotEmpty() }?.forEach { unit ->
                    val modify = item.copy(
                        numberUnit = unit.unitName ?: "",
                        purchaseAmount = unit.purchaseAmount ?: BigDecimal.ZERO,
                        purchaseNumber = unit.stock ?: BigDecimal.ZERO,
                        purchaseUnitPrice = unit.price ?: BigDecimal.ZERO,
                        costUnitPrice = unit.costUnitPrice ?: BigDecimal.ZERO,
                        costAmount = unit.costAmount ?: BigDecimal.ZERO
                    )
                    if (null != unit.level && 1 == unit.level)
                        modify.remark = item.remark
                    productList.add(modify)
                }
            } else {
                productList.add(item)
            }
        }

        // Fees are loaded only with hasAnyCode02016. buildRows checks the same permission before
        // showing them.
        if (PermissionManager.getInstanceOrNull().hasAnyCode02016()) {
            financeList.clear()
            financeList.addAll(personalDetailItem.financeList ?: emptyList())
            financeList.forEach { item ->
                item.shareSupplier = buildShareSupplier(personalDetailItem, item)
            }
            this.sumFinanceAmount = personalDetailItem.sumFinanceAmount

        }
        // The total shown is sumPurchaseAmount, with null turned to zero by nonNullDecimal.
        if (costEnabled) {
            val amountText = "${
                BigDecimalUtils.nonNullDecimal(
                    personalDetailItem.sumPurchaseAmount
                )
            }元"
            binding.costAmountText.setText(amountText)
        }
        // The return section is built only when return records exist. Null totals in the summary
        // become zero.
        if (personalDetailItem.purchaseReturnRecordVOList?.isNotEmpty() == true) {
            returnRows.add(SpacerListItem())
            returnRows.addAll(personalDetailItem.purchaseReturnRecordVOList)
            returnRows.add(
                RefundSummary(
                    personalDetailItem.totalReturnNumber ?: BigDecimal.ZERO,
                    personalDetailItem.totalReturnWeight ?: BigDecimal.ZERO,
                    personalDetailItem.totalReturnAmount ?: BigDecimal.ZERO
                )
            )
        }
        ViewUtils.setVisible(binding.costTotalLayout, costEnabled)
        buildRows(personalDetailItem)
        updateHeader()
        updateActionButtons(personalDetailItem)




    }

    /**
     * Only the backgrounds change here; the buttons stay clickable, and modifyOrder, refundOrder
     * and confirmDelete repeat the checks. All three backgrounds are updated only when
     * hasCode02009004 is granted.
     */
    fun updateActionButtons(personalDetailItem: PersonalInventoryDetail) {
        if (PermissionManager.getInstanceOrNull().hasCode02009004()) {
            binding.tvModify.setBackgroundResource(
                if (!personalDetailItem.costTimeCheckFlag && !personalDetailItem.payStatus
                    && personalDetailItem.personalBatchFinanceList?.isNotEmpty() != true
                ) R.drawable.bg_green_12_radius else R.drawable.bg_button_disable_gray_12_radius
            )
            binding.tvDeleteBatch.setBackgroundResource(
                if (personalDetailItem.payStatus) R.drawable.bg_button_disable_gray_12_radius
                else R.drawable.bg_gradient_red_12_radius
            )

            binding.tvPurchaseRefund.setBackgroundResource(
                if (!personalDetailItem.costTimeCheckFlag && !personalDetailItem.payStatus)
                    R.drawable.bg_dark_gray_12_radius else R.drawable.bg_button_disable_gray_12_radius
            )

        }
    }

    /**
     * cFlag is true when the fee lists no suppliers, or when its supplier ids include every
     * product's supplier id (a missing supplier counts as 0). For example, products from suppliers
     * 5 and 8 with a fee for 5 only give false; a fee for 5 and 8 gives true. Suppliers with id 0,
     * an empty name or code "系统默认" are listed as "无货主" with id 0.
     */
    fun buildShareSupplier(
        personalDetailItem: PersonalInventoryDetail,
        item: BatchFeeDetailModel,
    ): String {
        var cFlag = false
        val allProductSupplierId =
            ArrayList<Long>()

        val supplierList = ArrayList<SimpleSupplierBean>()
        val supplierInfos = item.supplierList ?: ArrayList<SupplierInfo>()
        if (supplierInfos.isNotEmpty()) {
            allProductSupplierId.addAll(
                personalDetailItem.productList.map {
                    it.supplier?.personId ?: 0L
                }
            )
            val selectedFinanceSupplierId = ArrayList<Long>()
            supplierInfos.forEach {
                selectedFinanceSupplierId.add(it.personId)
                if (0L == it.personId || TextUtils.isEmpty(
                        it.personName
                    ) || "系统默认" == it.code
                ) {
                    supplierList.add(SimpleSupplierBean(0L, "无货主"))
                } else {
                    supplierList.add(SimpleSupplierBean(it.personId, it.personName))
                }
            }

            cFlag = selectedFinanceSupplierId.containsAll(allProductSupplierId)
        } else {
            cFlag = true
        }

        return PrintOrderUtils.getSupplierLabel(cFlag, supplierList)
    }

    /**
     * Builds the rows in this order: a title row or the fixed header, then products with the cost
     * summary, then the fee caption with fees and a total, then returns, then the remark.
     */
    fun buildRows(personalDetailItem: PersonalInventoryDetail?) {

        rowItems.clear()
        val showCalcTypeCard = PermissionManager.getInstanceOrNull().hasAnyCode02016() &&
            financeList.isNotEmpty()
        val showReturnRecords = returnRows.isNotEmpty()


        // Without fees or returns, the separate table header is shown and a header index of 1 is
        // cached under a key that depends on costEnabled. Only the cost layout binds the frozen
        // header scroll view. Otherwise the title becomes the first list row and the fixed header
        // is hidden.
        if (!showCalcTypeCard && !showReturnRecords) {
            CacheUtil.putCache(
                if (costEnabled)
                    "GOODS_RECORD_HEADER_INDEX_WITH_COST"
                else
                    "GOODS_RECORD_HEADER_INDEX", 1
            )
            ViewUtils.show(binding.layoutTableHeader)
            (binding.productList.refreshableView as FreezeRecyclerView).setHeaderScrollView(
                if (costEnabled) binding.listHeaderBinding.listFreezeItem else null)
        } else {
            if (costEnabled)
                rowItems.add(GoodsSubtitleItem())
            else
                rowItems.add(GoodsTitleItem())
            ViewUtils.hide(binding.layoutTableHeader)
        }



        if (productList.isNotEmpty()) {
            // Indexes are zero-based positions in the expanded list, so split units each get their
            // own index.
            productList.forEachIndexed { index, productDetail ->
                productDetail.index = index
            }
            rowItems.addAll(productList)
            rowItems.add(costSummary)
        } else {
            // With no products, a ComposeStabilityMarker row is added in place of the products and
            // the summary.
            rowItems.add(ComposeStabilityMarker())
        }

        if (PermissionManager.getInstanceOrNull().hasAnyCode02016() &&
            financeList.isNotEmpty()
        ) {
            // The fee caption is a plain String row taken from capitationWay, with null becoming
            // 0. A null name becomes an empty string.
            rowItems.add(
                StockDisplayUtils.getAverageCostTypeName(
                    personalDetailItem?.capitationWay ?: 0
                )
                    ?: ""
            )
            rowItems.addAll(financeList)
            rowItems.add(
                TotalAmount(
                    personalDetailItem?.capitationFlag ?: false,
                    this.sumFinanceAmount ?: BigDecimal.ZERO
                )
            )
        }
        if (returnRows.isNotEmpty()) {
            rowItems.addAll(returnRows)
        }
        val remark = personalDetailItem?.remark
        // Only a non-blank remark gets its own row.
        if (null != remark && !remark.isBlank()) {
            rowItems.add(BatchRemarkEntity(personalDetailItem?.remark ?: ""))
        }
        productAdapter.setList(rowItems)
    }

    fun showFinanceDialog(fin: List<BatchFinanceFee>) {
        SimpleAlertDialog2(
            requireActivity(),
            buildFinanceText(fin)
        ).show()
    }

    /**
     * Builds one line per fee: supplier name, fee type and amount with "元". A null amount is
     * handled by nonNullDecimal, and an empty list gives an empty string.
     */
    fun buildFinanceText(fin: List<BatchFinanceFee>): String {
        val sb = StringBuilder()
        fin.forEach {
            sb.append(
                "${it.supplierName} ${it.financeType} ${
                    BigDecimalUtils.nonNullDecimal(
                        it.amount
                    )
                }元\n"
            )
        }
        return sb.toString()
    }

    /**
     * 初始化按钮
     */
    private fun initButtons() {

        // Each action button's visibility and click handler depend on the same permission, so a
        // hidden button never has a handler. Print is always wired, and updateHeader controls its
        // visibility.
        binding.tvDeleteBatch.isVisible = PermissionManager.getInstanceOrNull().hasCode02009005()
        if (PermissionManager.getInstanceOrNull().hasCode02009005()) {
            binding.tvDeleteBatch.throttleClick {
                confirmDelete()
            }
        }
        binding.tvModify.isVisible = PermissionManager.getInstanceOrNull().hasCode02009004()
        binding.tvPurchaseRefund.isVisible =
            PermissionManager.getInstanceOrNull().hasPermissionCode("02.009.009")
        if (PermissionManager.getInstanceOrNull().hasCode02009004()) {
            binding.tvModify.throttleClick {
                modifyOrder()
            }
        }

        if (PermissionManager.getInstanceOrNull().hasPermissionCode("02.009.009")) {
            binding.tvPurchaseRefund.throttleClick {
                refundRequested()
            }
        }
        binding.tvPrint.throttleClick {
            printInventoryOrder()
        }
        initSearchTabs()

    }

    private fun confirmDelete() {
        // Missing and paid orders are rejected before the dialog opens.
        if (purchaseOrder == null) {
            showToast("请刷新后重试")
            return
        }
        purchaseOrder?.let {
            if (it.payStatus) {
                showToast("已打款，无法删除入库信息")
                return
            }
        }
        DialogUtils.showConfirmDialog(
            requireActivity(),
            "",
            "确定要删除入库单吗",
            "取消",
            "确认",
            null,
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {

                    // batchUuid is read when the user confirms, not when the dialog opened, so the
                    // record selected at that moment is the one deleted.
                    if (TextUtils.isEmpty(batchUuid)) {
                        showToast("请刷新后重试")
                        return
                    }
                    showLoading()
                    deleteOrder(batchUuid)
                }
            })
    }

    fun refundRequested() {
        refundOrder()
    }


    /**
     * 初始化View
     */
    private fun initViews() {


        // Exactly one of the two header layouts is visible, matching the column set that
        // costEnabled selects.
        if (costEnabled) {
            ViewUtils.show(binding.listHeaderBinding.root)
            ViewUtils.hide(binding.listHeaderNoCostBinding.root)
        } else {
            ViewUtils.show(binding.listHeaderNoCostBinding.root)
            ViewUtils.hide(binding.listHeaderBinding.root)
        }

        arguments?.getString(
            "DEFAULT_BATCH_ID",
            ""
        ).also {
            batchUuid = it ?: ""
        }



        // Pull-down re-enables both directions and reloads page one; pull-up requests the next
        // page.
        binding.recordList.run {
            mode = PullToRefreshBase.Mode.BOTH
            setHasPullUpFriction(true)
            refreshableView.setLinearLayoutManager()
            this@run.refreshableView.adapter = recordAdapter
            setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {

                override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    binding.recordList.mode = PullToRefreshBase.Mode.BOTH
                    resetAndLoad()
                }

                override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                    loadNextPage()
                }
            })
        }
        binding.productList.run {
            mode = getRefreshMode()
            setHasPullUpFriction(true)
            refreshableView.setLinearLayoutManager()
            // The adapter is registered with the FreezeRecyclerView before it is attached. Child
            // clicks are routed to onItemChildClick.
            productAdapter.registerListener(binding.productList.refreshableView as FreezeRecyclerView)
            refreshableView.adapter = productAdapter.apply {
                setOnItemChildClickListener { adapter, view, position ->
                    onItemChildClick(adapter, view, position)
                }
            }
            setOnRefreshListener { refreshView -> onRefreshProducts(refreshView) }
        }
    }

    /**
     * Every resume reloads page one, for example after returning from the editor. batchUuid is
     * kept, so the same record is selected again if it is still on that page.
     */
    override fun onResume() {
        super.onResume()
        if (binding == null) return
        resetAndLoad()
    }

    override fun onLeftActionClick() {
        // The left action pops this screen from the navigation back stack.
        findNavController().navigateUp()
    }

}
