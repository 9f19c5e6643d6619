/*
 * Shows stock batches in a left-hand list and, for the selected batch, its goods, summary rows,
 * fee rows, purchase returns and remark in a product list with frozen columns. Data moves in one
 * chain: loadBatchList fills batchList, applySelection fixes selectedUuid and the selection flags,
 * loadBatchDetail fetches the detail, bindBatch splits it into productList, financeList,
 * returnList and summary items, sortProductList orders the goods, and rebuildDisplayList flattens
 * everything into displayList for productAdapter. Resume, unhide, pull-to-refresh and event-bus
 * events restart this chain, and the sold-out and delete flows restart it after setting
 * pendingUuid and clearing selectedBatchId. The chosen sort order is kept per batch id in LitePal
 * as ProductSortByEntity. GoodsFilterPresenter receives productList and calls back into setItems
 * and appendItems.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.ui.ClickThrottle
import app.batch.BatchInfo
import app.batch.BatchListItem
import app.batch.BatchListPage
import app.batch.StockBatch
import app.batch.UuidHolder
import app.model2.AgentBatchDetail
import app.model2.AgentBatchFeeBottom
import app.model2.AgentBatchFeeHeader
import app.model2.AgentBatchFeeModel
import app.model2.BatchRemarkEntity
import app.model2.DetailListItem
import app.model2.GoodsRefundRecord
import app.model2.GoodsSubtitleItem
import app.model2.GoodsTitleItem
import app.model2.ProductBean
import app.model2.RefundSummary
import app.model2.SpacerListItem
import app.model2.SummaryListItem
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.base.view.widget.freeze.FreezeRecyclerView
import com.cydatra.cxm.caixm.databinding.FragmentAgentInventoryManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryBatchListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.stock.AgentInventoryProductListAdapter
import com.cydatra.cxm.caixm.goodsinventory.bean.ProductSortByEntity
import com.cydatra.cxm.caixm.goodsinventory.dialog.SelectShipperBatchDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.SetBillBatchDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.SetSaleUserDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.SettingBillEmployeesDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.setWhiteUpDownArrow
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import app.action.TargetHolder
import app.action.GoodsManagerOperation
import app.action.TypedHolder
import dock.DockOrderSession
import app.event.BatchChangedEvent
import app.event.CancelItemEvent
import app.event.CategoryListRefreshEvent
import app.event.ItemUuidEvent
import app.event.RefreshEvent
import valritec.FilterBarView
import app.goods.fields.GoodsFilterPresenter
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.ViewUtils
import app.util2.setClickListenerOnReferencedViews
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemChildClick
import app.util2.throttleItemClick
import app.list.ListItem
import order.model.MemoOrderNoList
import org.litepal.LitePal
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.customPopWindow.MoreItem
import pro.cn.com.common.widget.customPopWindow.MoreItemSelectListener
import pro.cn.com.common.widget.form.FormSelect
import pro.cn.com.common.widget.form.FormSelectItem
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import java.math.BigDecimal
import java.util.Date
import kotlin.math.roundToInt

/**
 * Implements FilterBarView so GoodsFilterPresenter can drive the goods search and side-bar filter.
 * The base class supplies the binding, loading and toast helpers, navigation and the
 * sortBy-independent filter state.
 */
class StockManageByBatchFragment : BaseFilterBaseFrg<FragmentAgentInventoryManageLayoutBinding>(), FilterBarView {

    /**
     * Holds the detail last passed to bindBatch. It is null before the first detail arrives and
     * after clearBatchState. Every action that needs a batch id checks it first and shows a toast
     * when it is null.
     */
    private var currentBatch: AgentBatchDetail? = null

    // 批次
    private val batchList: ArrayList<BatchListItem> = ArrayList()

    // 批次统计
    private var purchaseSummary: SummaryListItem? = null

    // 批次信息
    private var batchSummary: DetailListItem? = null

    // 采购商品信息
    val productList: ArrayList<ProductBean> = ArrayList()
    /**
     * Holds the flattened rows that productAdapter shows. It mixes ProductBean rows with title,
     * summary, fee, return and remark items, so click handling has to check each row's type.
     */
    private val displayList: ArrayList<ListItem> = ArrayList()

    // 采购退货
    private val returnList: ArrayList<ListItem> = ArrayList()

    // 费用
    private val financeList: ArrayList<ListItem> = ArrayList()
    /**
     * Is true while the shipper search box holds text. In that state batchAdapter.data is a
     * filtered list holding the same item objects as batchList, so applySelection has to update
     * selection flags in both lists.
     */
    private var searching: Boolean = false

    /**
     * Holds the uuid of a batch that was just deleted or marked sold out. During a search,
     * applySelection uses it to drop that row from the filtered list when the reloaded batchList
     * no longer contains it.
     */
    private var pendingUuid: String = ""

    /**
     * Works as a one-shot flag. The next applySelection scrolls the batch list to the selected row
     * and then clears it.
     */
    private var pendingScroll: Boolean = false

    // 默认选中的批次UUID
    private var selectedUuid: String = ""

    /**
     * Holds the id of the selected batch item, or -1 for none. loadBatchList uses it as a fallback
     * match when selectedUuid is no longer found. showAssignMenu ignores taps while it is -1.
     */
    private var selectedBatchId = -1

    /**
     * Is assigned in initGoodsFilter, which runs from onViewCreated. bindBatch and appendItems
     * read it, so a detail response must not be bound before the view is created.
     */
    private lateinit var goodsFilterPresenter: GoodsFilterPresenter
    override fun onInitData() {
    }

    override fun getPageSize(): Int {
        // Returns the fixed page size the base filter class uses for paging.
        return 16
    }
    /**
     * Creates the batch list adapter lazily. Each row click moves the selection flag to the
     * clicked row and then runs the full selection and detail-load chain.
     */
    private val batchAdapterLazy  = lazy {
        InventoryBatchListAdapter().apply {
            throttleItemClick{ _, _, position ->
                if(!isLoaded) return@throttleItemClick
                // While searching, the adapter's data is the filtered list, so only its currently
                // flagged row is cleared. applySelection then recomputes the flags on batchList
                // anyway.
                if (searching) {
                    val select = data.firstOrNull { item->
                        item.isSelect
                    }
                    select?.isSelect=false
                    val click = data.getOrNull(position)
                    click?.isSelect=true
                }else{
                    batchList.forEach { item->
                        item.isSelect=false
                    }
                    val clicked = batchList.getOrNull(position)
                    clicked?.isSelect=true
                }
                // Requests a scroll so that the newly selected row stays in view after the adapter
                // is reset.
                pendingScroll=true
                // A row without a uuid becomes an empty string, and applySelection then falls back
                // to the first batch.
                applySelection(data.getOrNull(position)?.uuid ?: "")
            }
        }
    }
    val batchAdapter by batchAdapterLazy
    private val productAdapterLazy  =  lazy {
        // Forwards every child-view click to handleItemClick with the id of the clicked view. This
        // keeps the type checks for the mixed rows in one place.
        AgentInventoryProductListAdapter(AlternateRowColorProvider(this)).apply {
            throttleItemChildClick { _, view, position ->
                handleItemClick(view.id, position)
            }
        }
    }
     val productAdapter by productAdapterLazy
    /**
     * Dispatches a click by view id first and then by row type, because displayList holds several
     * row kinds. A click on an unexpected row kind for an id does nothing.
     */
    private fun handleItemClick(id: Int, position: Int) {
        // Guards against a position that became stale after the list was replaced between the tap
        // and the throttled callback.
        if (position >= productAdapter.data.size) return
        val item = productAdapter.data[position]
        if (id == R.id.goods_layout){
            if (item is ProductBean){
                val headId = item.headId ?: 0L
                // A headId that is null or not positive means the product stands alone, so the
                // dialog opens by item.id with the flag set to false. For example, headId 12 opens
                // product 12 with the flag set to true.
                val productId = if (headId <= 0L) item.id else headId
                ProductDetailsDialog(productId, 1, headId > 0L).showWithView(binding.root, requireActivity())
            }
        }else if(id == R.id.tv_receipt || id == R.id.tvPurchaseUnitPrice || id == R.id.tvPurchaseAmount || id == R.id.tvCostUnitPrice || id == R.id.tvCostAmount || id == R.id.tv_sales || id == R.id.tv_inventory || id == R.id.iv_arror){
            AnalyticsHelper.getInstance().trackEventWithExtras(GoodsManagerOperation.AGENT_GOODS_STOCK_DETAILS)
            // The URL needs the batch id, so without a bound batch the user is asked to refresh
            // instead.
            if(currentBatch==null){
                showToast("请刷新后重试")
                return
            }
            if (item is ProductBean){
                // Builds the page URL from the batch id, the product id, the stall's business
                // hours, headId and uniteStock, then opens it in the web-view fragment with a
                // fixed title.
                val url = SingletonHolder.getInstance().buildStockDetailUrl(
                    currentBatch!!.batchId, item.id,
                    SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours,
                    item.headId, item.uniteStock, null
                )
                val bundle = bundleOf("H5RequestEntity" to H5RequestEntity("批次库存详情", url))
                navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundle)
            }
        }else if (id == R.id.tvGoodsRemark || id == R.id.ivArror2){
            if (item is ProductBean){
                // Opens the remark dialog only when there is text, so a tap on an empty remark
                // does nothing.
                if (!TextUtils.isEmpty(item.remark)){
                    DialogUtils.showConfirmDialog(getHostActivity(),"备注",item.remark)
                }
            }
        } else if (id == R.id.ll_operation){
            if (item is ProductBean){
                handleProductAction(item)
            }
        }else if (id == R.id.tvRefundDetail){
            if (item is GoodsRefundRecord){
                openRefundDetail(item.id)
            }
        }else if (id == R.id.layoutRemarkImgs){
            if (item is AgentBatchFeeModel){
                val list = item.imgs
                // Returns early when the image list is null or empty. Otherwise it sends the whole
                // list to the image viewer, starting at index 0.
                if (list== null || list.isEmpty()) return
                val uriList = item.imgs!!
                // Uses LocalBroadcastManager, so only receivers registered in this app process see
                // the image-list intent.
                LocalBroadcastManager.getInstance(requireContext()).run {
                    sendBroadcast(Intent("com.cydatra.cxm.app.system.detail.imagelist").apply {
                        putExtras(
                            bundleOf(
                                "BUNDLE_IMAGE_LIST" to uriList.toTypedArray<String?>(),
                                "BUNDLE_IMAGE_LIST_POSTION" to 0
                            )
                        )
                    })
                }
            }
        }else if (id == R.id.tvFeeRemark || id == R.id.ivFeeArror){
            if (item is AgentBatchFeeModel){
                if (!TextUtils.isEmpty(item.remark)){
                    DialogUtils.showConfirmDialog(getHostActivity(),"备注",item.remark)
                }
            }
        }
    }

    /**
     * Works out how many filter side-bar cells fit on screen, minus one. Before layout the height
     * is 0, so the view is measured with unspecified specs first. For example, a height of 500 and
     * a cellHeight of 48 give 10.42, which rounds to 10 and returns 9.
     */
    override fun getPageNumber(): Int {
        var height = getFilterSideBar().height
        if (height <= 0) {
            getFilterSideBar().measure(0, 0)
            height = getFilterSideBar().measuredHeight
        }
        val cellHeight = getFilterSideBar().cellHeight
        // Returning 0 when cellHeight is 0 avoids a float division that would give NaN or Infinity
        // before roundToInt.
        return if (cellHeight != 0) (height * 1.0f / cellHeight).roundToInt() - 1 else 0
    }

    fun getFilterSideBar(): BaseSideBar = binding.filterGoodsSideBar

    /**
     * Toggles one product between two sale statuses within the current batch, then reloads the
     * batch detail so that the list and its order reflect the new status.
     */
    fun handleProductAction(product: ProductBean) {
        if (currentBatch == null) {
            showToast("请刷新后重试")
            return
        }
        // Does nothing for a product whose productStatus is 0, or when ClickThrottle reports a
        // fast repeated click.
        if (product.productStatus != 0 && !ClickThrottle.isFastClick()) {
            val batchId = currentBatch!!.batchId
            // A uniteStock product sends a null product id, and otherwise the id is narrowed from
            // item.id to Int.
            val productId: Int? = if (product.uniteStock == true) null else product.id.toInt()
            // Status 6 becomes 5 and any other status becomes 6. The success toast is chosen from
            // the old status that was captured before the call.
            val status = if (product.status == 6) 5 else 6
            showLoading()
            ServiceLocator.getStockApi().updateBatchProductStatus(
                StockBatch(batchId, productId, status, product.headId, product.uniteStock)
            ).enqueue(object : BaseCallback<Boolean>(true, this@StockManageByBatchFragment) {
                override fun onResponseResult(call: CallHolder?, result: Boolean?) {
                    if (product.status == 6) {
                        showToast("开售成功")
                    } else {
                        showToast("停售成功")
                    }
                    // The loading indicator stays up here, because loadBatchDetail's
                    // onResponseNoStatus dismisses it.
                    loadBatchDetail()
                }

                override fun handException(errorCode: String, msg: String) {
                    // For error code "30001" the server message is shown with an option to open
                    // the related orders. Any other code goes to the base handler.
                    if ("30001" == errorCode) {
                        showAlertDialog(false, "小秘提示", msg, "去处理", "取消",
                            { loadPendingOrders(batchId, productId) }, null)
                    } else {
                        super.handException(errorCode, msg)
                    }
                    // Dismisses loading on the error path, because no detail reload follows that
                    // would dismiss it.
                    dismissLoading()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
    }

    // 查询需要处理的订单并跳转到订单中心
    private fun loadPendingOrders(batchId: Int, productId: Int?) {
        // The loading indicator shown here is dismissed in onResponseNoStatus. Navigation happens
        // only in the success callback.
        showLoading()
        ServiceLocator.getDockService().listOrderNosByBatch(batchId, productId)
            .enqueue(object : BaseCallback<MemoOrderNoList>(true, this@StockManageByBatchFragment) {
                override fun onResponseResult(call: CallHolder?, result: MemoOrderNoList) {
                    SessionManager.getInstance().getSessionManage(DockOrderSession::class.java)
                        .orderNoList = result.orderNoList
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_ACTION", "DOCK_LIST_ACTION_BATCH_HANDLE")
                    navigateTo(R.id.action_mainFragment_to_mainDockOrderCenterFrag, bundle)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Writes the search text without firing the change listener, so GoodsFilterPresenter does not
     * schedule another search for text it set itself.
     */
    override fun setTitle(fromHtml: CharSequence) {
        binding.agentInventoryManageTopContainer.searchAgentGoodsHeader.setSearchTextNoInvokeCallBack(fromHtml)
    }

    /**
     * Opens the return record's detail page in the web-view fragment. The URL is built from the
     * record id.
     */
    private fun openRefundDetail(id: Int) {
        val bundle = bundleOf(
            "H5RequestEntity" to H5RequestEntity("退货详情", SingletonHolder.getInstance().buildStockRefundUrl(id))
        )
        navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundle)
    }

    /**
     * Extends the base subscriptions. Batch, category and generic refresh events reload the batch
     * list. ItemUuidEvent only records the uuid, so the next loadBatchList selects that batch.
     */
    override fun createSubscribes(): MutableList<TargetHolder> {
        val list = super.createSubscribes()?: ArrayList()
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<BatchChangedEvent>(BatchChangedEvent::class.java) {
            override fun onEvent(event: BatchChangedEvent) {
                showLoading()
                loadBatchList()
            }
        }))
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ItemUuidEvent>(ItemUuidEvent::class.java) {
            override fun onEvent(event: ItemUuidEvent) {
                selectedUuid = event.uuid
            }
        }))
        // Records the uuid and, once loaded, leaves search mode. searching is reset directly
        // because clearing the text does not invoke the listener, so filterBatchList is not
        // called. pendingScroll makes the next applySelection scroll to the batch. No reload
        // starts here.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<CancelItemEvent>(CancelItemEvent::class.java) {
            override fun onEvent(event: CancelItemEvent) {
                selectedUuid = event.uuid
                if(isLoaded){
                    pendingScroll=true
                    searching=false
                    binding.searchLayoutShipper.clearTextNoInvokeCallBack(true)
                }
            }
        }))
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<CategoryListRefreshEvent>(CategoryListRefreshEvent::class.java) {
            override fun onEvent(event: CategoryListRefreshEvent) {
                showLoading()
                loadBatchList()
            }
        }))
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshEvent>(RefreshEvent::class.java) {
            override fun onEvent(event: RefreshEvent) {
                showLoading()
                loadBatchList()
            }
        }))
        return list
    }

    override fun getSideBar(): ExpandSideBar =binding.filterGoodsSideBar
    override fun getFilterItems(): MutableList<SideBarItem> = filterItems

    override fun getRefreshState(): PullToRefreshBase.State =binding.productList.state

    /**
     * Always reports position 0 to the base filter class.
     */
    override fun getSelectedPosition(): Int =0

    /**
     * Empties the product adapter only when there are no display rows. Otherwise the current rows
     * are kept.
     */
    override fun resetFilter() {
        if(displayList.isEmpty()){
            productAdapter.setList(emptyList())
        }
    }

    /**
     * Resolves which batch is selected, marks it, updates the batch adapter and starts loading its
     * detail. An empty argument selects the first batch. If batchList is also empty, the previous
     * selectedUuid is kept.
     */
    private fun applySelection(s: String) {
        if (TextUtils.isEmpty(s)) {
            val first = batchList.firstOrNull()
            if(first!=null) this.selectedUuid=first.uuid
        }else{
            this.selectedUuid=s
        }
        // Marks exactly the batchList items whose uuid equals selectedUuid and copies the id of
        // the last such item into selectedBatchId.
        batchList.forEachIndexed { _, item ->
            item.isSelect=( item.uuid==selectedUuid)
            if(item.isSelect){
                selectedBatchId=item.id
            }
        }
        var selectList: List<BatchListItem> = batchList
        // In search mode the adapter keeps showing its filtered list rather than the full
        // batchList.
        if (searching) {
            val list = batchAdapter.data
            selectList = list
            // If the just-deleted or sold-out batch is missing from the reloaded batchList, its
            // stale row is removed from the filtered list.
            if(!TextUtils.isEmpty(pendingUuid)){
                val pending = batchList.firstOrNull {  item ->
                    item.uuid == pendingUuid
                }
                if(pending==null){
                    val removeIndex = list.indexOfFirst { item-> item.uuid==pendingUuid }
                    if (removeIndex!=-1){
                        list.removeAt(removeIndex)
                    }
                }
            }
            var isSelect = false
            selectList.forEach { item ->
                item.isSelect=( item.uuid==selectedUuid)
                if(item.isSelect){
                    isSelect=true
                }
            }
            // If the selected batch is not among the filtered rows, the first filtered row is
            // flagged so that one row still appears selected.
            if(!isSelect){
                val first = selectList.firstOrNull()
                if(first!=null) first.isSelect=true
            }
        }
        batchAdapter.setList(selectList)
        if(pendingScroll){
            pendingScroll=false
            // Reads the index from the adapter's current data, so in search mode it is a position
            // in the filtered list.
            val selectIndex = batchAdapter.data.indexOfFirst { item -> item.isSelect }
            if(selectIndex!=-1) binding.batchList.refreshableView.scrollToPosition(selectIndex)
        }
        // Always ends by requesting the detail for selectedUuid. That call fails fast with a toast
        // when selectedUuid is still empty.
        loadBatchDetail()
    }

    override fun setSideBarAdapter(sideBarFilterAdapter: SideBarFilterAdapter) {
        sidebarRecyclerView.adapter = sideBarFilterAdapter
    }

    /**
     * Shows the default sort icon when sortBy is empty or "default", and the checked icon for any
     * other value.
     */
    fun updateSortIcon() {
        binding.listHeaderLayout.sortImage.setImageResource(
            if (sortBy.isEmpty() || "default" == sortBy) R.drawable
                .icon_sort_default else R.drawable.icon_sort_checked
        )
    }

    override fun setRefreshing3(b: Boolean) {
        // Passing true turns off pulling on the product list. Passing false allows pulling from
        // the start only.
        binding.productList.mode=if(b) PullToRefreshBase.Mode.DISABLED else PullToRefreshBase.Mode.PULL_FROM_START
    }

    override fun isFilterOpen(): Boolean {
        return getFilterSideBar().visibility == View.VISIBLE
    }

    /**
     * Switches between the two product table headers, where the cost variant also shows the total
     * cost amount row. Exactly one header is visible afterward.
     */
    fun toggleSummaryCards(showFinance: Boolean) {
        if(showFinance){
            ViewUtils.hide(binding.listHeaderLayout.root)
            ViewUtils.show(binding.listHeaderLayoutWithCost.root)
            ViewUtils.show(binding.layoutTotalSummaryCostAmount)
        }else{
            ViewUtils.show(binding.listHeaderLayout.root)
            ViewUtils.hide(binding.listHeaderLayoutWithCost.root)
            ViewUtils.hide(binding.layoutTotalSummaryCostAmount)
        }
    }

    override fun getPopupWindow(): PopupWindow = popupWindow



    override fun isRefreshing(): Boolean = binding.productList.isRefreshing

    /**
     * Reloads only when the fragment becomes shown again (b is false) and is visible. The work is
     * posted to the UI thread.
     */
    override fun onHiddenChanged(b: Boolean) {
        super.onHiddenChanged(b)
        // isVisible and the hidden flag are checked when the posted block runs, not at the moment
        // the callback fires.
        getHandler().post {
            if(isVisible&&!b){
                showLoading()
                loadBatchList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the base class reports the page as shown, so a resume behind another
        // page does not trigger a request.
        if(isPageShown){
            showLoading()
            loadBatchList()
        }
    }
    companion object {}
    /**
     * initPullLists attaches the adapters before initGoodsFilter creates the presenter. Both must
     * finish before any detail response reaches bindBatch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPullLists()
        initBatchViews()
        initGoodsFilter()
    }

    /**
     * Applies a sort chosen in the menu by rebinding the current batch, which re-sorts it. The
     * choice is then saved under the batch id: an existing ProductSortByEntity row is updated,
     * otherwise a new one is created. Nothing is saved when no batch is bound.
     */
    private fun updateSortBy(sortBy: String) {
        this.sortBy = sortBy
        currentBatch?.let {
            // bindBatch keeps this non-empty sortBy rather than reading the stored value, because
            // it only reads storage when sortBy is empty.
            bindBatch(it)
            LitePalManager.instance
            val sortByEntity = LitePal.where("key = ?", it.batchId.toString()).limit(1)
                .find(ProductSortByEntity::class.java, false)?.firstOrNull()
            val entity = sortByEntity ?: ProductSortByEntity(it.batchId.toString(), this@StockManageByBatchFragment.sortBy)
            entity.sortBy=this.sortBy
            LitePalManager.instance.saveRecord(entity)
        }
    }

    private var sortPopWindow: CustomPopWindow? = null

    /**
     * Creates the presenter and binds the side bar. Every change in the goods search box then
     * schedules a presenter search with the presenter's current filter. The text is asserted
     * non-null.
     */
    private fun initGoodsFilter() {
        initPopupWindow()
        goodsFilterPresenter = GoodsFilterPresenter(this)
        goodsFilterPresenter.bindSideBar()
        binding.agentInventoryManageTopContainer.searchAgentGoodsHeader
            .setSearchTextChangedListener { content: String? -> goodsFilterPresenter.scheduleSearch(content!!, goodsFilterPresenter.currentFilter) }
    }

    /**
     * Wires the top controls of the batch view. Most buttons are shown and given a click handler
     * only when their permission check passes, so a hidden button never has a listener.
     */
    private fun initBatchViews() {
        binding.searchLayoutShipper.setSearchTextChangedListener { filterBatchList(it) }
        // The bill-batch settings entry is shown only when the stall config turns batch assignment
        // on.
        ViewUtils.setVisible(binding.settingPaperContainer.rootContainer, SessionManager.getInstance().config.isOpenBatchAssign)
        binding.settingPaperContainer.rootContainer.throttleClick {
            SetBillBatchDialog().showWithView(binding.root, requireActivity())
        }
        val deleteView = binding.agentInventoryManageTopContainer.deleteBatchText
        deleteView.visibility= if ( PermissionManager.getInstance().hasCode02009005()) View.VISIBLE else View.GONE
        if( PermissionManager.getInstance().hasCode02009005()){
            binding.agentInventoryManageTopContainer.deleteBatchText.throttleClick { confirmDeleteBatch() }
        }
        binding.addBatchLayout.visibility=if ( PermissionManager.getInstance().hasCode02009002()) View.VISIBLE else View.GONE
        if( PermissionManager.getInstance().hasCode02009002()){
            binding.addBatchButton.throttleClick {
                SelectShipperBatchDialog(1).showWithView(binding.root, requireActivity())
            }
        }
        binding.agentInventoryManageTopContainer.inventoryOperationLayout.visibility=if ( PermissionManager.getInstance().hasCode02009040()) View.VISIBLE else View.GONE
        if( PermissionManager.getInstance().hasCode02009040()){
            binding.agentInventoryManageTopContainer.inventoryOperationLayout.throttleClick {
                showOperationMenu()
            }
        }
        // The assign menu is attached to every view referenced by the group, with no permission
        // check here.
        binding.agentInventoryManageTopContainer.assignGroup.setClickListenerOnReferencedViews {
            showAssignMenu()
        }
        binding.agentInventoryManageTopContainer.modifyBatchButton.visibility=if ( PermissionManager.getInstance().hasCode02009004()) View.VISIBLE else View.GONE
        if( PermissionManager.getInstance().hasCode02009004()){
            binding.agentInventoryManageTopContainer.modifyBatchButton.throttleClick {
                if(currentBatch==null){
                    showToast("请先选择批次")
                    return@throttleClick
                }
                // Mode 3 opens the incoming add-or-edit screen for the current batch. See
                // openBatchEdit.
                openBatchEdit(3)
            }
        }
        // Visibility follows the permission check, and the click handler below is attached in
        // every case.
        binding.agentInventoryManageTopContainer.soldOutHeaderText.setPermissionVisibility("02.009.006")
        binding.agentInventoryManageTopContainer.soldOutHeaderText.throttleClick {
            if (currentBatch== null){
                showToast("请刷新后重试")
                return@throttleClick
            }
            // When the batch creator's uid, as a string, equals the logged-in employee id, the
            // plain confirmation is shown. Otherwise the text names the creator.
            val s = if ((currentBatch?.createUid?:null).toString() == SessionManager.getInstance().userInfo.empId) "确认售罄此批次吗?" else "该批次由${currentBatch?.createName?:null}创建，确认售罄此批次吗?"
            DialogUtils.showConfirmDialog(requireActivity(),"",s,"取消","确认",
                OnSweetClickListener { it.dismiss() },
                OnSweetClickListener {
                    showLoading()
                    markBatchSoldOut()
                }
            )
        }
        // Opens the sort menu for the current batch. The stored choice for that batch is read
        // first, so the checked row matches what was saved. With no batch, the in-memory sortBy is
        // used.
        binding.listHeaderLayout.stockSortLayout.setOnClickListener { view ->
            currentBatch?.let {
                LitePalManager.instance
                val sortByEntity = LitePal.where("key = ?", currentBatch?.batchId.toString()).limit(1)
                    .find(ProductSortByEntity::class.java, false)?.firstOrNull()
                sortBy = sortByEntity?.sortBy ?: ""
            }
            val list = arrayListOf<FormSelectItem<*>>()
            // "Default" is checked when sortBy is empty or "default", so a batch that has never
            // been sorted shows default as chosen.
            list.add(FormSelectItem(if(!TextUtils.isEmpty(this@StockManageByBatchFragment.sortBy)&&"default"!=this@StockManageByBatchFragment.sortBy) false else true, "默认排序", "default"))
            list.add(FormSelectItem("sortByNumDesc" == this@StockManageByBatchFragment.sortBy, "库存数量由大到小", "sortByNumDesc"))
            list.add(FormSelectItem("sortByWeight" == this@StockManageByBatchFragment.sortBy, "库存重量由大到小", "sortByWeight"))
            // Choosing an entry dismisses the popup, clears the reference and applies the entry's
            // target value through updateSortBy.
            sortPopWindow= FormSelect.showListWindow(binding.listHeaderLayout.stockSortLayout, list) { item ->
                sortPopWindow?.dissmiss()
                sortPopWindow = null
                updateSortBy(item.targetValue as String)
                true
            }
        }
    }

    /**
     * Filters batches by a case-insensitive substring match on the supplier name or its pinyin
     * initials. Filtering changes neither the selection nor the loaded detail. Empty or null text
     * restores the full list and scrolls to the selected batch.
     */
    private fun filterBatchList(text:String?) {
        // With no batches loaded, typing in the search box has no effect.
        if(batchList.isEmpty()) return
        if(text==null||text.isEmpty()){
            searching=false
            batchAdapter.setList(batchList)
            batchList.forEachIndexed { index, b->
                if(b.isSelect) {
                    // Scrolls the adapter's own RecyclerView to the index in batchList, which is
                    // also the adapter index because the full list is shown.
                    batchAdapter.recyclerView.scrollToPosition(index)
                }
            }
        }else{
            searching=true
            val list=ArrayList<BatchListItem>()
            batchList.forEach {
                // For example, the text "ab" matches a supplier whose name or pinyin initials
                // contain "AB", because ignoreCase is true.
                if(it.supplierName.contains(text, true)||it.supplierPinYin.contains(text, true)){
                    list.add(it)
                }
            }
            batchAdapter.setList(list)
        }
    }

    /**
     * Sets up both pull-to-refresh lists. The initial header variant comes from the stall sale
     * type and the permission check, before any batch is bound.
     */
    private fun initPullLists() {
        toggleSummaryCards(StallConfig.isSaleTypeFourOrFive() && PermissionManager.getInstance().hasCode02013003())
        updateProductCount()
        binding.batchList.apply {
            mode = getRefreshMode()
            setHasPullUpFriction(true)
            (refreshableView as RecyclerView).setLinearLayoutManager()
            (refreshableView as RecyclerView).adapter = batchAdapter
            // Pulling the batch list leaves search mode and clears the shipper search box without
            // firing its listener, then reloads all batches.
            setOnRefreshListener {
                showLoading()
                searching=false
                binding.searchLayoutShipper.clearTextNoInvokeCallBack(true)
                loadBatchList()
            }
        }

        binding.productList.apply {
            mode=getRefreshMode()
            setHasPullUpFriction(true)
            (refreshableView as RecyclerView).setLinearLayoutManager()
            productAdapter.setListener(binding.productList.refreshableView as FreezeRecyclerView)
            (refreshableView as RecyclerView).adapter = productAdapter
            // Pulling the product list reloads only the selected batch's detail, not the batch
            // list.
            setOnRefreshListener {
                showLoading()
                loadBatchDetail()
            }
        }
    }

    /**
     * Rebuilds all per-batch state from a fresh detail: it resets the lists and summaries, fills
     * them by variant, restores the stored sort, then updates headers, the display rows, the
     * presenter's goods and the batch header, in that order.
     */
    fun bindBatch(detail: AgentBatchDetail) {
        (binding.productList.refreshableView as FreezeRecyclerView).resetScroll()
        currentBatch = detail
        purchaseSummary=null
        batchSummary=null
        productList.clear()
        returnList.clear()
        financeList.clear()
        // The finance variant applies when batchSaleType is 4 and the cost permission is held. It
        // decides the row uiType, the kind of summary item and whether fee rows are added.
        val shouldShowFinance: Boolean = 4== detail.batchSaleType
            && PermissionManager.getInstance().hasCode02013003()
        binding.tvTotalSummaryCostAmount.text = BigDecimalUtils.nonNullDecimal(detail.sumPurchaseAmount).toString()
        if (shouldShowFinance) {
            // Marks each product row with uiType 2 for the finance layout before the rows are
            // copied into productList.
            detail.productList.forEach { p->
                p.uiType = 2
            }
            productList.addAll(detail.productList)
            // The finance summary also carries purchase and cost amounts, while the plain
            // SummaryListItem below carries only quantities and weights.
            batchSummary = DetailListItem().let {
                it.totalPurchaseNumber=detail.totalPurchaseNumber
                it.totalPurchaseWeight=detail.totalPurchaseWeight
                it.totalSaleNumber=detail.totalSaleNumber
                it.totalSaleWeight=detail.totalSaleWeight
                it.totalStockNumber=detail.totalStockNumber
                it.totalStockWeight=detail.totalStockWeight
                it.totalPurchaseAmount=detail.totalPurchaseAmount
                it.totalCostAmount=detail.totalCostAmount
                it
            }
            // Fee rows are wrapped in a header that names the cost-sharing method, with
            // capitationWay 0 used when it is null, and a footer with the flag and the fee total.
            // Nothing is added when there are no fees.
            if (!detail.financeList.isNullOrEmpty()) {
                financeList.add(
                    AgentBatchFeeHeader(
                        StockDisplayUtils.getAverageCostTypeName(detail.capitationWay?:0)?:""
                    )
                )
                financeList.addAll(detail.financeList)
                financeList.add(
                    AgentBatchFeeBottom(
                        detail.capitationFlag?:false,
                        detail.sumFinanceAmount
                    )
                )
            }
        } else {
            productList.addAll(detail.productList)
            purchaseSummary = SummaryListItem().let {
                it.totalPurchaseNumber=detail.totalPurchaseNumber
                it.totalPurchaseWeight=detail.totalPurchaseWeight
                it.totalSaleNumber=detail.totalSaleNumber
                it.totalSaleWeight=detail.totalSaleWeight
                it.totalStockNumber=detail.totalStockNumber
                it.totalStockWeight=detail.totalStockWeight
                it
            }
        }
        // Return rows are a spacer, the records, then a totals row where each missing total counts
        // as zero.
        if (!detail.purchaseReturnRecordVOList.isNullOrEmpty()) {
            returnList.add(SpacerListItem())
            returnList.addAll(detail.purchaseReturnRecordVOList)
            returnList.add(
               RefundSummary(
                   detail.totalReturnNumber?: BigDecimal.ZERO,
                   detail.totalReturnWeight?: BigDecimal.ZERO,
                   detail.totalReturnAmount?: BigDecimal.ZERO
               )
            )
        }
        // loadBatchDetail clears sortBy before calling here, so each fresh detail restores the
        // choice saved for its own batch, falling back to an empty string.
        if(TextUtils.isEmpty(sortBy)) {
            LitePalManager.instance
            val sortByEntity = LitePal.where("key = ?", currentBatch?.batchId.toString()).limit(1)
                .find(ProductSortByEntity::class.java, false)?.firstOrNull()
            sortBy = sortByEntity?.sortBy ?: ""
        }
        // Sorting happens before rebuildDisplayList, so that the index numbers and the presenter's
        // goods both follow the sorted order.
        sortProductList(productList)
        toggleSummaryCards(shouldShowFinance)
        rebuildDisplayList()
        goodsFilterPresenter.setGoods(productList)
        bindBatchHeader()
    }

    /**
     * Fills the batch header from currentBatch: supplier name with padded car number, the sales
     * manager line only when salerName is non-empty, the creation time, and the plate tag only
     * when a plate number exists.
     */
    fun bindBatchHeader() {
        updateProductCount()
        currentBatch?.run {
            binding.agentInventoryManageTopContainer.nameBatchHeaderText.text =
                "$supplierName ${PrintOrderUtils.padCarNo(false, carNo.toString())}"
            if(!TextUtils.isEmpty(salerName)){
                ViewUtils.show(binding.agentInventoryManageTopContainer.salesManagerHeaderText)
                binding.agentInventoryManageTopContainer.salesManagerHeaderText.text =
                    "销售经理:$salerName"
            }else{
                ViewUtils.hide(binding.agentInventoryManageTopContainer.salesManagerHeaderText)
            }
            binding.agentInventoryManageTopContainer.timeHeaderText.text = DateUtils.formatDateTime(Date(createTime))
            if (plateNumber.isNullOrEmpty()) {
                binding.agentInventoryManageTopContainer.plateNumberText.text = ""
                ViewUtils.hide(binding.agentInventoryManageTopContainer.plateNumberTagText)
            } else {
                ViewUtils.show(binding.agentInventoryManageTopContainer.plateNumberTagText)
                binding.agentInventoryManageTopContainer.plateNumberText.text = plateNumber.toString()
            }
        }

    }
    /**
     * Writes the same goods-count text into both header variants, so switching variants never
     * shows a stale count.
     */
    fun updateProductCount() {
        val countText = "货品(${if(productList.isEmpty()) 0 else productList.size}种)"
        binding.listHeaderLayout.goodsNumListHeaderInsteadSale.text =countText
        binding.listHeaderLayoutWithCost.goodsNumListHeaderInsteadSale.text =countText
    }

    /**
     * Shows the filter side bar when passed true and hides it when passed false.
     */
    override fun setEmptyVisible(b: Boolean) {
        ViewUtils.setVisible(getFilterSideBar(), b)
    }

    /**
     * Fetches the detail for selectedUuid and binds it. Any server or network error clears all
     * batch state so no stale goods remain on screen. The completion hook always stops the loading
     * indicator and the pull-to-refresh spinner.
     */
    private fun loadBatchDetail() {
        // Without a selected uuid no request is made. Loading is dismissed here because no
        // callback will do it.
        if (TextUtils.isEmpty(selectedUuid)) {
            dismissLoading()
            showToast("请刷新后重试")
            return
        }
        ServiceLocator.getStockApi().viewStuff(selectedUuid).enqueue(object : BaseCallback<AgentBatchDetail>(true,this@StockManageByBatchFragment) {
            override fun onResponseResult(call: CallHolder?, result: AgentBatchDetail) {
                this@StockManageByBatchFragment.sortBy=""
                bindBatch(result)
            }

            override fun handException(errorCode: String?, msg: String?) {
                super.handException(errorCode, msg)
                clearBatchState()
            }

            override fun onNetworkFail(errorCode: String?, msg: String?) {
                super.onNetworkFail(errorCode, msg)
                clearBatchState()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
                binding.productList.onRefreshComplete()
            }
        })
    }


    /**
     * Presenter callback after a filter or search. Summary rows are included only when the shown
     * items equal all goods and there is at least one. For example, 4 of 10 goods filtered leaves
     * the summaries out.
     */
    override fun appendItems(itemList: List<*>) {
        updateProductCount()
        val selected = itemList.size == goodsFilterPresenter.allGoods.size
        rebuildDisplayList(selected && goodsFilterPresenter.allGoods.size > 0)
    }

    /**
     * Asks for confirmation before deleting the selected batch. Loading is shown only after the
     * user confirms.
     */
    private fun confirmDeleteBatch() {
        if(TextUtils.isEmpty(selectedUuid)||currentBatch==null){
            showToast("请刷新后重试")
            return
        }
        DialogUtils.showConfirmDialog(requireActivity(),"","确定要删除批次吗","取消",
            "确认",null,
            OnSweetClickListener { showLoading()
                deleteBatch(selectedUuid) }
        )

    }

    /**
     * Scrolls the product list back to the top after loading, but only when it has rows.
     */
    override fun finishLoading() {
        if(productAdapter.itemCount>0){
            productAdapter.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Opens a batch operation screen with a BatchInfo prefilled from currentBatch. Modes 1, 3 and
     * 4 go to the incoming add-or-edit screen, and every other mode goes to the inventory
     * operation screen. Does nothing without a bound batch.
     */
    private fun openBatchEdit(operateMode: Int) {
        val current = currentBatch ?: return
        // goodsModeType is 1 only for mode 3 and 0 for every other mode.
        val goodsModeType= if(3==operateMode) 1 else 0
        val batchInfo = BatchInfo().apply {
            this.modifyUUID=current.uuid
            batchId=current.batchId.toLong()
            carNo=current.carNo
            supplierId=current.supplierId
            supplierName=current.supplierName
            categoryId = -1L
            // The plate number is read back from the header text view rather than from the batch
            // detail.
            plateNumber = binding.agentInventoryManageTopContainer.plateNumberText.text.toString()
            batchSaleType=1
            this.remark=current.remark?:""
            // Batches with batchSaleType 4 get goodsManageType 2, and all others get 1.
            goodsManageType = if(4==current.batchSaleType) 2 else 1
            // Mode 4 starts with an empty remark instead of copying the batch remark.
            if(4== operateMode){
                this.remark=""
            }
        }
        if(1!=operateMode&&3!=operateMode&&4!=operateMode){
            navigateTo(
                R.id.action_mainFragment_to_inventoryOperationFragmentCreator, bundleOf(
                    "operateMode" to operateMode,
                    "goodsModeType" to goodsModeType,
                    "pageParam" to batchInfo
                )
            )
        }else{
            navigateTo(
                R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment, bundleOf(
                    "operateMode" to operateMode,
                    "goodsModeType" to goodsModeType,
                    "pageParam" to batchInfo
                )
            )
        }
    }


    /**
     * Clears goods, display rows, fees, the bound batch and summaries, then shows an empty product
     * list and the full batchList. It finishes by resetting the header texts.
     */
    private fun clearBatchState() {
        productList.clear()
        displayList.clear()
        financeList.clear()
        productAdapter.setList(displayList)
        batchAdapter.setList(batchList)
        currentBatch = null
        purchaseSummary = null
        batchSummary = null
        resetHeaderViews()
    }

    /**
     * Returns the header views to their no-batch state. The header variant is chosen from the
     * stall config, as it is at start-up.
     */
    private fun resetHeaderViews() {
        toggleSummaryCards(StallConfig.isSaleTypeFourOrFive() && PermissionManager.getInstance().hasCode02013003())
        updateProductCount()
        binding.listHeaderLayout.goodsNumListHeaderInsteadSale.text = "货品(0种)"
        binding.listHeaderLayoutWithCost.goodsNumListHeaderInsteadSale.text = "货品(0种)"
        binding.agentInventoryManageTopContainer.nameBatchHeaderText.text = ""
        ViewUtils.hide(binding.agentInventoryManageTopContainer.salesManagerHeaderText)
        binding.agentInventoryManageTopContainer.timeHeaderText.text = ""
        ViewUtils.hide(binding.agentInventoryManageTopContainer.plateNumberTagText)
    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }


    /**
     * Flattens the per-batch state into displayList in a fixed order: a title row or the frozen
     * table header, then products, then summaries when init is true, then fees, returns and the
     * remark. It finally hands the list to productAdapter.
     */
    private fun rebuildDisplayList(init: Boolean = true) {
        displayList.clear()
        val hasFinance:Boolean = !financeList.isNullOrEmpty()
        val hasReturn:Boolean = !returnList.isNullOrEmpty()

        // When fee or return rows exist, the goods title becomes an in-list row and the fixed
        // table header is hidden. Otherwise the fixed header is shown and linked to the
        // frozen-column scroll.
        val hasSummary: Boolean = hasFinance || hasReturn
        val batch: AgentBatchDetail? = currentBatch
        val shouldShowFinance: Boolean =
             batch?.batchSaleType ==4 && PermissionManager.getInstance().hasCode02013003()
        if (hasSummary) {
            val headerText = "货品(${if(productList.isEmpty()) 0 else productList.size}种)"
            if (shouldShowFinance) {
                val item = GoodsSubtitleItem()
                item.goodsHeadStr=headerText
                displayList.add(item)
            } else {
                val item = GoodsTitleItem()
                item.goodsHeadStr=headerText
                displayList.add(item)
            }
            ViewUtils.hide(binding.layoutTableHeaderContainer)
        } else {
            // Stores 1 under the cache key that matches the header variant in use.
            CacheUtil.putCache(if(shouldShowFinance) "BATCH_GOODS_RECORD_HEADER_INDEX_WITH_COST" else "BATCH_GOODS_RECORD_HEADER_INDEX_NO_COST", 1)
            ViewUtils.show(binding.layoutTableHeaderContainer)
            (binding.productList.refreshableView as FreezeRecyclerView).setHeaderScrollView(if(shouldShowFinance) binding.listHeaderLayoutWithCost.listFreezeItem else binding.listHeaderLayout.listFreezeItem)
        }
        // Numbers the products by their position in the already sorted list.
        productList.forEachIndexed { index, product ->
            product.index=index
        }
        displayList.addAll(productList)
        if(init){
            purchaseSummary?.let { displayList.add(it) }
            batchSummary?.let { displayList.add(it) }
        }
        displayList.addAll(financeList)
        displayList.addAll(returnList)
        currentBatch?.remark?.let { remark->
            if(!TextUtils.isEmpty(remark)){
                displayList.add(BatchRemarkEntity(remark))
            }
        }
        productAdapter.setList(displayList)
    }

    /**
     * Sorts the products in place. Products with a non-zero productStatus and status 5 come first,
     * then all others. Each group is ordered by the current sortBy. The sort icon is updated at
     * the end.
     */
    fun sortProductList(list: MutableList<ProductBean>) {
        val first = list.firstOrNull()
        // The first call for a list stamps each product's server order into localSortBy, which the
        // default order then uses. Only the first item is checked for an existing stamp.
        if(first!=null){
            val localSortBy = first.localSortBy
            if (localSortBy == null) {
                list.forEachIndexed { index, p ->
                    p.localSortBy=index
                }
            }
        }
        val available: MutableList<ProductBean> = ArrayList()
        val takenOff: MutableList<ProductBean> = ArrayList()
        for (p in list) {
            if (p.productStatus!=0&&p.status==5){
                available.add(p)
            } else {
                takenOff.add(p)
            }
        }
        // For example, with "sortByNumDesc" and stock numbers 3, 9 and 5 in the first group, the
        // order becomes 9, 5, 3, with the second group still after them. An empty, "default" or
        // unknown value restores the stamped server order.
        when (sortBy) {
            "sortByNumDesc" -> {
                if (available.size>1){
                    available.sortWith(compareByDescending { it.stockNumber })
                }
                if (takenOff.size>1){
                    takenOff.sortWith(compareByDescending { it.stockNumber })
                }
            }

            "sortByWeight" -> {
                if (available.size>1){
                    available.sortWith(compareByDescending { it.stockWeight })
                }
                if (takenOff.size>1){
                    takenOff.sortWith(compareByDescending { it.stockWeight })
                }
            }

            "default" -> {
                if (available.size>1){
                    available.sortWith(compareBy { it.localSortBy })
                }
                if (takenOff.size>1){
                    takenOff.sortWith(compareBy { it.localSortBy })
                }
            }

            else -> {
                if (available.size>1){
                    available.sortWith(compareBy { it.localSortBy })
                }
                if (takenOff.size>1){
                    takenOff.sortWith(compareBy { it.localSortBy })
                }
            }
        }
        list.clear()
        list.addAll(available)
        list.addAll(takenOff)
        updateSortIcon()
    }
    /**
     * Records the deleted uuid and resets selectedBatchId before reloading. The deleted batch can
     * then no longer match by uuid or by id, so loadBatchList falls back to the first batch.
     */
    private fun deleteBatch(uuid: String) {
        pendingUuid=uuid
        // Loading is dismissed in onResponseNoStatus. The reload started on success runs its own
        // loading cycle.
        ServiceLocator.getStockApi().deleteStorageV790(UuidHolder(uuid)).enqueue(object : BaseCallback<Boolean>() {
            override fun onResponseResult(call: CallHolder?, result: Boolean?) {
                showToast(if((result as Boolean)) "已删除" else "删除失败，请重试")
                selectedBatchId=-1
                loadBatchList()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * Sends status 7 for the current batch. On success it reloads the batch list, so, as with a
     * deletion, selection falls back to the first batch when this one is no longer listed.
     */
    private fun markBatchSoldOut() {
        val batch = currentBatch
        if (batch == null) {
            dismissLoading()
            return
        }
        pendingUuid = batch.uuid
        val batchId = currentBatch!!.batchId
        ServiceLocator.getStockApi().updateBatchStatus(batchId, 7)
            .enqueue(object : BaseCallback<Boolean>(true, this@StockManageByBatchFragment) {
                override fun onResponseResult(call: CallHolder?, result: Boolean?) {
                    showToast("操作成功")
                    selectedBatchId = -1
                    loadBatchList()
                }

                override fun handException(errorCode: String, msg: String) {
                    // The same "30001" path as the product toggle, but it looks up orders for the
                    // whole batch by passing a null product id.
                    if ("30001" == errorCode) {
                        showAlertDialog(false, "小秘提示", msg, "去处理", "取消",
                            { loadPendingOrders(batchId, null) }, null)
                    } else {
                        super.handException(errorCode, msg)
                    }
                    dismissLoading()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Holds the current product sort key: empty, "default", "sortByNumDesc" or "sortByWeight". Any
     * other value falls into the default order in sortProductList.
     */
    private var sortBy : String =""

    /**
     * Fetches all batches, limited to the user's assigned ones when the config says so. An empty
     * result clears all batch state. Otherwise pinyin initials are computed for the search, and a
     * batch is selected by uuid, then by selectedBatchId, then as the first batch.
     */
    private fun loadBatchList() {
        ServiceLocator.getStockApi().listBatchV670(SessionManager.getInstance().config.isShowMyAssignOnly)
            .enqueue(object : BaseCallback<BatchListPage>(true,this@StockManageByBatchFragment) {
                override fun onResponseResult(call: CallHolder, result: BatchListPage) {
                    batchList.clear()
                    result.pageList?.let { batchList.addAll(it) }
                    if (batchList.isEmpty()) {
                        clearBatchState()
                    } else {
                        for (item in batchList) {
                            item.supplierPinYin=CacheHelper.getInstance().toPinyinFirst(item.supplierName)
                        }
                        // For example, after an ItemUuidEvent the event's uuid wins. After a
                        // deletion neither check matches, so applySelection("") picks the first
                        // batch.
                        val selected = batchList.firstOrNull {item->
                            item.uuid==selectedUuid
                        } ?: batchList.firstOrNull {item->
                            item.id==selectedBatchId
                        }
                        if(selected==null){
                            applySelection("")
                        }else{
                            applySelection(selected.uuid)
                        }
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    binding.batchList.onRefreshComplete()
                }
            })
    }

    /**
     * Runs the base class's load-more callback on the UI thread.
     */
    override fun setOnLoadMore(function: Function0<Unit>) {
        runOnUiThread {
            function()
        }
    }


    /**
     * Clears the goods search box without notifying the presenter.
     */
    override fun showLoading3() {
        binding.agentInventoryManageTopContainer.searchAgentGoodsHeader.clearTextNoInvokeCallBack(false)
    }


    override fun setSelectedPosition(selectedPosition: Int) {
        binding.agentInventoryManageTopContainer.searchAgentGoodsHeader.editText.setSelection(selectedPosition)
    }
    /**
     * Replaces the goods with the ProductBean items from the presenter's result and rebuilds the
     * rows with summaries included.
     */
    override fun setItems(itemList: List<*>) {
        productList.clear()
        val collect = itemList.mapNotNull { item -> item as? ProductBean }
        if (collect.size != itemList.size) emptyList<ProductBean>()
        productList.addAll(collect)
        rebuildDisplayList()
    }
    /**
     * Returns the base class's selected filter keys unchanged.
     */
    override fun getSelectedKeys(): Set<String> {
        return super.getSelectedKeys()
    }

    /**
     * Opens the assign menu. Entry 0 opens the bill-employee dialog with selectedBatchId, the
     * batch list item id. Entry 1 opens the sales-manager dialog with currentBatch.batchId. Taps
     * are ignored before loading finishes or while no batch id is selected.
     */
    private fun showAssignMenu() {
        showMorePopupDefault(
            binding.agentInventoryManageTopContainer.setDrawerHeaderText, listOf(
                "设置开票人",
                "关联销售经理"
            )
        ) { _ : AdapterView<*>, _ : View, position : Int, _ : Long ->
            if(!isLoaded) return@showMorePopupDefault
            if(this@StockManageByBatchFragment.selectedBatchId==-1) return@showMorePopupDefault
            if(currentBatch==null){
                this@StockManageByBatchFragment.showToast("请刷新后重试")
                return@showMorePopupDefault
            }
            when (position) {
                0 -> {
                    val settingBillEmployeesDialog =
                        SettingBillEmployeesDialog()
                    settingBillEmployeesDialog.arguments = bundleOf(
                        "BUNDLE_BATCH_ID" to this@StockManageByBatchFragment.selectedBatchId
                    )
                    settingBillEmployeesDialog.showWithView(binding.root, requireActivity())
                }

                1 -> {
                    SetSaleUserDialog.Builder().setBatchId(currentBatch!!.batchId).build().showWithView(binding.root, requireActivity())
                }
            }
        }
    }

    /**
     * Builds the operation menu from the batch type. Batches with batchSaleType 4 get transfer,
     * count and loss entries, plus return when permission "02.009.009" is held. Other batches also
     * get an inbound entry. The entry id becomes the operateMode passed to openBatchEdit.
     */
    private fun showOperationMenu() {
        if(TextUtils.isEmpty(selectedUuid)||currentBatch==null){
            showToast("请刷新后重试")
            return
        }
        // Points the arrow up while the menu is open. The dismiss callback turns it back through
        // hideOperationButton.
        binding.agentInventoryManageTopContainer.inventoryOperationText.setWhiteUpDownArrow(true)
        val moreItems : ArrayList<MoreItem> = ArrayList()
        if (4==currentBatch!!.batchSaleType) {
            moreItems.add(MoreItem("13", "调出"))
            moreItems.add(MoreItem("5", "盘点"))
            moreItems.add(MoreItem("7", "报损"))
            if (PermissionManager.getInstance().hasPermissionCode("02.009.009")) {
                moreItems.add(MoreItem("4", "退货"))
            }
        } else {
            moreItems.add(MoreItem("11", "入库"))
            moreItems.add(MoreItem("13", "调出"))
            moreItems.add(MoreItem("5", "盘点"))
            moreItems.add(MoreItem("7", "报损"))
        }
        showMoreItemPopup(
            PrinterUtils.dp2px(requireContext(), -50.0f),
            PrinterUtils.dp2px(requireContext(), 2.0f),
            binding.agentInventoryManageTopContainer.inventoryOperationLayout,
            moreItems,
            object : MoreItemSelectListener {
                override fun onSelect(item: MoreItem) {
                    // Checks again at selection time, because the batch can be cleared by a reload
                    // while the popup is still open.
                    if(TextUtils.isEmpty(selectedUuid)||currentBatch==null){
                        showToast("请刷新后重试")
                        return
                    }
                    openBatchEdit(item.id.toInt())
                }
            }
        ) { this.hideOperationButton() }
    }

    private fun hideOperationButton() {
        // Leaves the arrow unchanged when the page is not loaded.
        if(!isLoaded) return
        binding.agentInventoryManageTopContainer.inventoryOperationText.setWhiteUpDownArrow(false)
    }
}
