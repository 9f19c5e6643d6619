/*
 * Shows stock by goods: a category list with a goods list for the selected category, plus sort,
 * search and inventory actions. loadCategories rebuilds categoryList with an extra "all goods"
 * entry of id -1 and calls selectCategory. selectCategory records the selection and calls
 * loadGoods. Its result is cached in allGoods and passed through setGoodsList, which numbers the
 * original order, reads the saved sort key, sorts in place and feeds goodsAdapter and
 * goodsFilterPresenter. goodsFilterPresenter is lateinit and is only created in setupSearchBar
 * from onViewCreated, so setGoodsList depends on that having run first.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.batch.BatchInfo
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.databinding.FragmentSelfInventoryManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.CategoryGoodsListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter
import com.cydatra.cxm.caixm.goodsinventory.bean.ProductSortByEntity
import com.cydatra.cxm.caixm.goodsinventory.dialog.CategoryManageDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.CreateCategoryDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.MultiModifyPriceDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.SelectShipperBatchDialog4Retail
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setWhiteUpDownArrow
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import app.action.GoodsManagerOperation
import app.action.TargetHolder
import app.action.TypedHolder
import app.event.CategoryListRefreshEvent
import app.event.RemoveItemEvent
import valritec.FilterBarView
import app.util2.setLinearLayoutManager
import app.util2.throttleItemChildClick as setOnItemChildSingleClickListener
import app.util2.throttleItemClick as setOnItemSingleClickListener
import app.util2.setVisible
import app.util2.throttleClick as singleClick
import app.model2.CategoryBatchItem
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import org.litepal.LitePal
import app.goods.fields.GoodsFilterPresenter
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.customPopWindow.MoreItem
import pro.cn.com.common.widget.customPopWindow.MoreItemSelectListener
import pro.cn.com.common.widget.form.FormSelect
import pro.cn.com.common.widget.form.FormSelectItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import kotlin.math.roundToInt

/**
 * 库存管理 -- 按商品
 */
class StockManageByGoodsFragment : BaseFilterBaseFrg<FragmentSelfInventoryManageLayoutBinding>(), FilterBarView {

    // 数据
    private val categoryList = mutableListOf<CategoryBean>()
    /**
     * The goods item click handlers read this list by adapter position, so its order is expected
     * to match what goodsAdapter shows.
     */
    private val goodsList = mutableListOf<CategoryBatchItem>()
    /**
     * -1 stands for the "all goods" entry: loadGoods then sends a null category, while the
     * operation menu and dialogs pass -1 itself.
     */
    private var selectedCategoryId = -1
    private var selectedCategoryName = ""

    // 适配器
    private val categoryAdapter by lazy {
        // Adds the add-category footer, and a click on a row shows loading and selects that row's
        // categoryId, which also reloads the goods.
        InventoryGoodsCategoryListAdapter().apply {
            addFooterView(createFooterView(), 0)
            setOnItemSingleClickListener { _, _, position ->
                showLoading()
                selectCategory(data[position].categoryId)
            }
        }
    }

    private val goodsAdapter by lazy {
        CategoryGoodsListAdapter().apply {
            setOnItemChildSingleClickListener { _, view, position ->
                if (view.id == R.id.goods_layout) {
                    // The row is looked up in goodsList by the clicked position.
                    val item = goodsList[position]
                    // A null headId counts as 0, so, for example, headId null gives id = productId
                    // and false as the third argument, while headId 12 gives id 12 and true.
                    val headId = item.headId ?: 0L
                    val id = if (headId > 0) headId else item.productId
                    ProductDetailsDialog(id, 0, headId > 0)
                        .showWithView(binding.root, hostActivity)
                } else if (view.id == R.id.ll_inventory) {
                    AnalyticsHelper.getInstance()
                        .trackEventWithExtras(GoodsManagerOperation.RETAIL_GOODS_STOCK_DETAILS)
                    val item = goodsList[position]
                    // The detail page URL is built from the row's productId, headId and uniteStock
                    // plus the logged-in stall's businessHours.
                    val entity = H5RequestEntity(
                        "货品库存详情",
                        SingletonHolder.getInstance().buildStockDetailUrl(
                            0,
                            item.productId,
                            SessionManager.getInstance()
                                .userInfo.loginUser.cxmStall.businessHours,
                            item.headId,
                            item.uniteStock,
                            null
                        )
                    )
                    navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundleOf("H5RequestEntity" to entity))
                }
            }
        }
    }

    // Popup
    private var popWindow: CustomPopWindow? = null
    /**
     * Empty means the sort key has not been read yet; setGoodsList then loads it from the saved
     * "sortByGoods" record.
     */
    private var sortBy = ""
    /**
     * Holds the last server result so a sort change can re-sort without a new request; sortGoods
     * reorders this same list in place.
     */
    private var allGoods: MutableList<CategoryBatchItem>? = null

    // Presenter
    private lateinit var goodsFilterPresenter: GoodsFilterPresenter

    /**
     * Reads through binding on every access, so it is only usable while the view exists.
     */
    private val goodsSideBar: BaseSideBar
        get() = binding.filterGoodsSideBar

    override fun onInitData() {}

    override fun getPageSize(): Int = 16
    /**
     * Estimates how many side bar cells fit. Before layout the height is 0, so the bar is measured
     * with unspecified specs. For example, h 500 and cellH 48 give 10.42, rounded to 10, minus 1
     * is 9. A zero cell height returns 0 instead of dividing.
     */
    override fun getPageNumber(): Int {
        var h = goodsSideBar.height
        if (h <= 0) {
            goodsSideBar.measure(0, 0)
            h = goodsSideBar.measuredHeight
        }
        val cellH = goodsSideBar.cellHeight
        return if (cellH != 0) (h * 1.0f / cellH).roundToInt() - 1 else 0
    }

    override fun setTitle(fromHtml: CharSequence) {
        // Sets the text without firing the search-changed callback, so no new search is scheduled.
        binding.selfInventoryManageTopContainer.productSearchView.setSearchTextNoInvokeCallBack(fromHtml)
    }

    override fun getSelectedKeys(): Set<String> {
        return super.getSelectedKeys()
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // Keeps the base subscriptions and starts from an empty list when the base returns null.
        val list = super.createSubscribes() ?: ArrayList()
        list.add(
            EventBusHelper.getInstance().subscribe(
                object : TypedHolder<CategoryListRefreshEvent>(CategoryListRefreshEvent::class.java) {
                    override fun onEvent(event: CategoryListRefreshEvent) {
                        // A category refresh reloads categories, and through selectCategory the
                        // goods of the selected category.
                        showLoading()
                        loadCategories()
                    }
                }
            )
        )
        list.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<RemoveItemEvent>(RemoveItemEvent::class.java) {
                override fun onEvent(event: RemoveItemEvent) {
                    // Opens the inventory records with the event's uuid as the preselected batch.
                    navigateTo(R.id.action_goodsInventoryFragment_to_inventoryRecordsFragment,Bundle().apply { putString("DEFAULT_BATCH_ID", event.uuid) })
                }
            })
        )
        return list
    }

    override fun getSideBar(): ExpandSideBar = binding.filterGoodsSideBar
    override fun getFilterItems(): List<SideBarItem> = filterItems
    override fun getRefreshState(): PullToRefreshBase.State = binding.productList.state
    override fun getSelectedPosition() = 10

    override fun resetFilter() {
        // Only clears the adapter; goodsList and allGoods keep their contents.
        goodsAdapter.setList(emptyList())
    }

    override fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    override fun setEmptyVisible(visible: Boolean) {
        goodsSideBar.setVisible(visible)
    }

    override fun appendItems(itemList: List<*>) {
        updateTitles()
    }

    override fun finishLoading() {
        // Scrolls back to the top only when there is at least one row.
        if (goodsAdapter.itemCount > 0) {
            goodsAdapter.recyclerView.smoothScrollToPosition(0)
        }
    }
    override fun isRefreshing(): Boolean = binding.productList.isRefreshing
    override fun hasMore(): Boolean {
        return super.hasMore()
    }
    override fun setOnLoadMore(function: () -> Unit) {
        // The load-more callback is run on the UI thread when it is set.
        super.runOnUiThread { function() }
    }
    override fun setSelectedPosition(position: Int) {
        binding.selfInventoryManageTopContainer.productSearchView.getEditText().setSelection(position)
    }

    override fun showLoading3() {
        // Clears the search text without triggering the search callback.
        binding.selfInventoryManageTopContainer.productSearchView.clearTextNoInvokeCallBack(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Posted so isVisible is read after the visibility change; data reloads only when the
        // fragment is both visible and not hidden.
        getHandler().post {
            if (isVisible && !hidden) {
                showLoading()
                loadCategories()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when isPageShown() reports true. Otherwise the current data is kept.
        if (isPageShown()) {
            showLoading()
            loadCategories()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the lists and adapters are set up first, and setupSearchBar creates
        // goodsFilterPresenter, which setGoodsList needs for every goods response.
        setupRecyclerViews()
        setupClickListeners()
        setupSearchBar()
    }

    override fun setSideBarAdapter(sideBarFilterAdapter: SideBarFilterAdapter) {
        sidebarRecyclerView.adapter = sideBarFilterAdapter
    }

        private fun setupSearchBar() {
            // The popup is created before the presenter is built and bound to the side bar. Text
            // changes then schedule a search with the presenter's current filter.
            initPopupWindow()
            goodsFilterPresenter = GoodsFilterPresenter(this)
            goodsFilterPresenter.bindSideBar()
            binding.selfInventoryManageTopContainer.productSearchView.setSearchTextChangedListener { text ->
                goodsFilterPresenter.scheduleSearch(text, goodsFilterPresenter.currentFilter)
            }
    }

    private fun setupRecyclerViews() {
        binding.selfInventoryManageTopContainer.productSearchView.setMaxInputLength(30)
        // Category list
        binding.categoryList.apply {
            // A pull on the category list reloads categories, which via selectCategory also
            // reloads the goods.
            mode = refreshMode
            setHasPullUpFriction(true)
            (refreshableView as RecyclerView).setLinearLayoutManager()
            (refreshableView as RecyclerView).adapter = categoryAdapter
            setOnRefreshListener { refreshView ->
                showLoading()
                loadCategories()
            }
        }

        // Goods list
        binding.productList.apply {
            mode = refreshMode
            setHasPullUpFriction(true)
            (refreshableView as RecyclerView).setLinearLayoutManager()
            (refreshableView as RecyclerView).adapter = goodsAdapter
            // A pull on the goods list reloads only the goods of the current category.
            setOnRefreshListener { refreshView ->
                showLoading()
                loadGoods()
            }
        }
    }

    private fun setupClickListeners() {
        // Category management
        binding.categoryManageLayout.singleClick {
            CategoryManageDialog().showWithView(binding.root, requireActivity())
        }

        // Procurement
        binding.selfInventoryManageTopContainer.tvProcurement.visibility =
            if (PermissionManager.getInstance().hasCode02009002()) View.VISIBLE else View.GONE

        // The permission is checked once at setup, so the procurement button is both shown and
        // wired only when code 02009002 is granted. The dialog receives the selected category id,
        // -1 for all goods.
        if (PermissionManager.getInstance().hasCode02009002()) {
            binding.selfInventoryManageTopContainer.tvProcurement.singleClick {
                SelectShipperBatchDialog4Retail(false).apply {
                    arguments = bundleOf("categoryId" to selectedCategoryId)
                }.showWithView(binding.root, requireActivity())
            }
        }

        // Records
        binding.selfInventoryManageTopContainer.tvInventoryRecords.setOnClickListener {

            // Opens the records with an empty bundle, so no batch is preselected, unlike the
            // RemoveItemEvent path.
            navigateTo(R.id.action_goodsInventoryFragment_to_inventoryRecordsFragment,Bundle())
        }

        // Batch change price
        binding.selfInventoryManageTopContainer.tvBatchChangePrice.singleClick {
            // The dialog receives the current category id and name, which are -1 and the "all
            // goods" name when that entry is selected.
            MultiModifyPriceDialog().apply {
                arguments = bundleOf(
                    "categoryId" to selectedCategoryId,
                    "categoryName" to selectedCategoryName
                )
            }.showWithView(binding.root, requireActivity())
        }

        // Operation
        binding.selfInventoryManageTopContainer.tvInventoryOperation.setOnClickListener {
            showOperationMenu(it)
        }

        // Sort
        binding.goodsListHeaderContainer.stockNumberLayout.setOnClickListener {
            // Each option is checked only when it equals the current sortBy, so none is checked
            // while sortBy is still empty. The target values match the companion constants.
            val items = mutableListOf(
                FormSelectItem(sortBy == "default","默认排序","default"),
                FormSelectItem(sortBy == "sortByNumDesc","库存数量由大到小","sortByNumDesc"),
                FormSelectItem(sortBy == "sortByWeight","库存重量由大到小","sortByWeight")
            )
            // Selecting an option dismisses the popup, saves and applies the sort, and drops the
            // popup reference. Returning true reports the selection as handled.
            this.popWindow = FormSelect.showListWindow(binding.goodsListHeaderContainer.stockNumberLayout, items, object : DropListListener {
                override fun onSelected(selected: DropItem<*>): Boolean {
                    popWindow?.dissmiss()
                    saveSortBy(selected.targetValue as String)
                    popWindow = null
                    return true
                }
            })
        }
    }

    private fun loadGoods() {
        // A category of -1 maps to null, so no category filter is sent; the other arguments are
        // fixed.
        ServiceLocator.getStockService().listStockProducts(
            if (-1 == selectedCategoryId) null else selectedCategoryId.toLong(),
            null,
            null,
            2,
            true
        ).enqueue(object : ListCallback<CategoryBatchItem>(true, this) {
            override fun onListResult(call: CallHolder?, result: MutableList<CategoryBatchItem>) {
                // The result is cached before it is shown, so saveSortBy can re-sort it later.
                allGoods = result
                setGoodsList(result)
            }

            override fun onResponseNoStatus() {
                // Loading is dismissed before the isLoaded check here, and the pull-to-refresh
                // indicator is closed only when isLoaded is true.
                dismissLoading()
                if (!isLoaded) return
                binding.productList.onRefreshComplete()
            }
        })
    }

    private fun updateTitles() {
        // The count is simply the list size, and 0 when the list is empty.
        val count = if (goodsList.isNotEmpty()) goodsList.size else 0
        binding.goodsListHeaderContainer.categoryText.let {
            it.text = "货品(${count}种)"
        }
        binding.selfInventoryManageTopContainer.tvNameBatchHeader.let {
            // Shows the name of the selected category, or null when no category has that id.
            it.text = categoryList.firstOrNull { category -> category.categoryId == selectedCategoryId }?.categoryName
        }
    }

    // Other methods
    private fun createFooterView(): View {
        // Inflated against categoryList for its layout params but not attached (false). A click
        // opens the create-category dialog.
        return layoutInflater.inflate(R.layout.add_category_layout, binding.categoryList, false).apply {
            singleClick {
                CreateCategoryDialog().showWithView(binding.root, requireActivity())
            }
        }
    }

    private fun showOperationMenu(v: View) {
        // The arrow is switched on while the menu is open and reset through hideOperationHighlight
        // when the popup is dismissed.
        binding.selfInventoryManageTopContainer.tvInventoryOperation.setWhiteUpDownArrow(true)
        val items = mutableListOf<MoreItem>()
        // With permission 02009040 the menu offers stock check, breakage and stock record; without
        // it only stock record.
        if (PermissionManager.getInstance().hasCode02009040()) {
            items.add(MoreItem("checkStock", "盘点"))
            items.add(MoreItem("breakage", "报损"))
            items.add(MoreItem("stockRecord", "库存记录"))
        } else {
            items.add(MoreItem("stockRecord", "库存记录"))
        }
        // The popup is offset -50 dp horizontally and -10 dp vertically from the anchor view.
        showMoreItemPopup(PrinterUtils.dp2px(context, -50F), PrinterUtils.dp2px(context, -10F), v, items,
            object : MoreItemSelectListener {
                override fun onSelect(item: MoreItem) {
                    handleOperation(item.id)
                }
            },
            { hideOperationHighlight() })
    }

    private fun handleOperation(id: String) {
        when (id) {
            "stockRecord" -> {
                AnalyticsHelper.getInstance().trackEventWithExtras(GoodsManagerOperation.RETAIL_GOODS_STOCK_DETAILS)
                // Opens the stock detail page with productId and headId of 0L and no uniteStock,
                // so it is not tied to one product.
                val entity = H5RequestEntity(
                    "货品库存详情",
                    SingletonHolder.getInstance().buildStockDetailUrl(
                        0, 0L,
                        SessionManager.getInstance()
                            .userInfo.loginUser.cxmStall.businessHours, 0L, null, null
                    )
                )
                navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundleOf("H5RequestEntity" to entity))
            }

            "breakage" -> {
                // Breakage and stock check build the same BatchInfo and differ only in
                // operateMode, 7 here and 5 below. The selected category is passed as is, so "all
                // goods" gives -1L.
                val pageParam = BatchInfo().apply {
                    categoryId = selectedCategoryId.toLong()
                    batchSaleType = 2
                    goodsManageType = 2
                }
                navigateTo(
                    R.id.action_mainFragment_to_inventoryOperationFragmentCreator,
                    bundleOf("pageParam" to pageParam, "operateMode" to 7, "goodsModeType" to 1)
                )
            }

            "checkStock" -> {
                val pageParam = BatchInfo().apply {
                    categoryId = selectedCategoryId.toLong()
                    batchSaleType = 2
                    goodsManageType = 2
                }
                navigateTo(
                    R.id.action_mainFragment_to_inventoryOperationFragmentCreator,
                    bundleOf("pageParam" to pageParam, "operateMode" to 5, "goodsModeType" to 1)
                )
            }
        }
    }

    private fun hideOperationHighlight() {
        binding.selfInventoryManageTopContainer.tvInventoryOperation.setWhiteUpDownArrow(false)
    }

    private fun selectCategory(categoryId: Int) {
        // With -1 the first entry is selected, which is the "all goods" entry loadCategories puts
        // at index 0; otherwise the entry with the same id is selected. For example, with
        // [all(-1), A(5), B(7)], selectCategory(7) marks only B and stores 7 and B's name. If no
        // entry matches, nothing is marked and the previous id and name are kept. If several
        // entries share the id, the last one's name is kept.
        categoryList.forEachIndexed { i, bean ->
            bean.isSelect = if (categoryId == -1) i == 0 else bean.categoryId == categoryId
            if (bean.isSelect) {
                selectedCategoryId = bean.categoryId
                selectedCategoryName = bean.categoryName
            }
        }
        // The adapter is refreshed with the new flags before the goods for the selection are
        // requested.
        categoryAdapter.setList(categoryList)
        loadGoods()
    }

    // Data setters
    override fun setItems(itemList: List<*>) {
        // Entries that are not CategoryBatchItem are dropped. This path updates neither allGoods
        // nor the header titles.
        goodsList.clear()
        // 仅保留 CategoryBatchItem 类型的条目
        val convertedList = itemList.filterIsInstance<CategoryBatchItem>()
        goodsList.addAll(convertedList)
        goodsAdapter.setList(goodsList)
    }

    override fun setRefreshing3(
        refreshing: Boolean
    ) {
        // Pull-to-refresh on the goods list is disabled while refreshing and restored to
        // pull-from-start afterwards.
        binding.productList.mode = if (refreshing) PullToRefreshBase.Mode.DISABLED else PullToRefreshBase.Mode.PULL_FROM_START
    }

    override fun isFilterOpen(): Boolean =
        goodsSideBar.visibility == View.VISIBLE

    private fun loadCategories() {
        ServiceLocator.goodsService.listCategories(true)
            .enqueue(object : BaseCallback<GoodsCategoryListBean>(true, this) {
                override fun onResponseResult(call: CallHolder, result: GoodsCategoryListBean?) {
                    // Results that arrive after the view is gone are ignored. A null result leaves
                    // the list unchanged and requests no goods.
                    if (!isLoaded) return
                    if (result != null) {
                        categoryList.clear()
                        categoryList.addAll(result.pageList)
                        // The synthetic "all goods" entry is always inserted first, which
                        // selectCategory(-1) depends on.
                        categoryList.add(0, CategoryBean(-1, "全部货品", false, 0))

                        // The previous selection is kept if that category still exists; otherwise
                        // it falls back to "all goods". Either path goes on to load the goods.
                        val selected = categoryList.firstOrNull { it.categoryId == selectedCategoryId }
                        if (selected == null) {
                            selectCategory(-1)
                        } else {
                            selectCategory(selectedCategoryId)
                        }
                    }
                }

                override fun onResponseNoStatus() {
                    // Unlike loadGoods, isLoaded is checked here before loading is dismissed.
                    if (!isLoaded) return
                    dismissLoading()
                    binding.categoryList.onRefreshComplete()
                }
            })
    }

    private fun saveSortBy(newSortBy: String) {
        sortBy = newSortBy
        LitePalManager.instance
        // Looks up the single record stored under "sortByGoods" so it is updated rather than
        // duplicated; a new record is created when none exists.
        val saved = LitePal.where("key = ?", "sortByGoods").limit(1)
            .find(ProductSortByEntity::class.java, false)
        var entity = if (saved.isNullOrEmpty()) null else saved[0]
        if (entity == null) {
            entity = ProductSortByEntity("sortByGoods",sortBy)
        }else{
            entity.sortBy = sortBy
        }

        LitePalManager.instance.saveRecord(entity)
        // Re-sorts the cached result right away; before the first goods response the choice is
        // only saved.
        allGoods?.let { setGoodsList(it) }
    }

    private fun setGoodsList(list: MutableList<CategoryBatchItem>) {
        // 记录原始顺序，用于默认排序
        val first = list.firstOrNull()
        // Numbers the list in server order so the default sort can restore it. Only the first item
        // is checked, so the whole list is assumed to be numbered together. For example, [X, Y, Z]
        // gets 0, 1, 2, and after a stock sort, choosing default brings back X, Y, Z.
        if (first != null && first.localSortBy == null) {
            list.forEachIndexed { i, product -> product.localSortBy = i }
        }
        // sortBy 为空时从本地读取已保存的排序方式
        if (TextUtils.isEmpty(sortBy)) {
            LitePalManager.instance
            val saved = LitePal.where("key = ?", "sortByGoods").limit(1)
                .find(ProductSortByEntity::class.java, false)
            val entity = if (saved.isNullOrEmpty()) null else saved[0]
            sortBy = entity?.sortBy ?: ""
        }
        // The list is sorted in place, so allGoods, which is the same list, is also reordered.
        sortGoods(list)
        goodsList.clear()
        goodsList.addAll(list)
        goodsAdapter.setList(goodsList)
        // The presenter gets the same sorted list that the adapter shows.
        goodsFilterPresenter.setGoods(goodsList)
        updateTitles()
    }

    private fun sortGoods(goodsList: MutableList<CategoryBatchItem>) {
        // 记录原始顺序，用于默认排序
        val first = goodsList.firstOrNull()
        // Same numbering as in setGoodsList, so sortGoods also works on lists that did not pass
        // through it.
        if (first != null && first.localSortBy == null) {
            goodsList.forEachIndexed { i, product -> product.localSortBy = i }
        }

        val normalGoodsList = mutableListOf<CategoryBatchItem>()
        val offShelvesList = mutableListOf<CategoryBatchItem>()

        goodsList.forEach {
            // A productStatus of 0 counts as off shelves and goes to the second group; any other
            // value, including other codes, counts as on shelves.
            if (it.productStatus == 0) {
                offShelvesList.add(it)
            } else {
                normalGoodsList.add(it)
            }
        }

        // The default order sorts ascending by the original index; a null index sorts first.
        val defaultComparator = Comparator { p1: CategoryBatchItem, p2: CategoryBatchItem ->
            compareValues(
                p1.localSortBy,
                p2.localSortBy
            )
        }
        // The arguments are swapped to sort in descending order, and because compareValues ranks
        // null lowest, nulls end up last. For example, stock numbers 3, null, 8 become 8, 3, null.
        val stockNumberComparator =
            Comparator { p1: CategoryBatchItem, p2: CategoryBatchItem ->
                compareValues(
                    p2.stockNumber,
                    p1.stockNumber
                )
            }
        val stockWeightComparator =
            Comparator { p1: CategoryBatchItem, p2: CategoryBatchItem ->
                compareValues(
                    p2.stockWeight,
                    p1.stockWeight
                )
            }

        // Any value other than the two stock keys, including empty and "default", uses the
        // original order.
        val resultComparator = when (sortBy) {
            SORT_BY_WEIGHT -> stockWeightComparator
            SORT_BY_NUM_DESC -> stockNumberComparator
            else -> defaultComparator
        }

        // 上架货品排序
        if (normalGoodsList.size > 1) {
            // Each group is sorted on its own with the same comparator. The lists with at most one
            // item are skipped.
            normalGoodsList.sortWith(resultComparator)
        }

        // 下架货品排序
        if (offShelvesList.size > 1) {
            offShelvesList.sortWith(resultComparator)
        }

        // The in-place rewrite puts on-shelf goods first, then off-shelf goods.
        goodsList.clear()
        // 下架的商品放在后面显示
        goodsList.addAll(normalGoodsList)
        goodsList.addAll(offShelvesList)
        // The header icon is updated after each sort so it reflects the sortBy value used.
        updateSortIcon()
    }

    private fun updateSortIcon() {
        binding.goodsListHeaderContainer.sortImage.setImageResource(
            if (sortBy.isEmpty() || DEFAULT_SORT_BY == sortBy) {
                R.drawable.icon_sort_default
            } else {
                R.drawable.icon_sort_checked
            }
        )
    }

    companion object {
        /**
         * These values must match the targetValue strings used by the sort popup, or a choice
         * falls back to the default order.
         */
        private const val DEFAULT_SORT_BY = "default"
        private const val SORT_BY_NUM_DESC = "sortByNumDesc"
        private const val SORT_BY_WEIGHT = "sortByWeight"
    }
}
