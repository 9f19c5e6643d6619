/*
 * Shows a category list beside a five-column product grid, with search, sorting and a side-bar
 * filter driven through GoodsFilterPresenter, which calls back into the FilterBarView overrides
 * here. refreshData starts the data path. loadCategories rebuilds categoryList with an "all" entry
 * of id -1 at index 0, then selectCategory marks the chosen entry, stores categoryId and calls
 * loadProducts. loadProducts refills productList, the grid adapter, the presenter and the summary
 * labels. Reloads run on resume, on becoming unhidden and on CategoryListRefreshEvent.
 * goodsFilterPresenter is assigned in onViewCreated and used again in onDestroy.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import app.action.BuyerPermission
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import valritec.FilterBarView
import app.event.CategoryListRefreshEvent
import app.util2.ViewUtils
import app.util2.setGridLayoutManager
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import app.incoming.editor.loadShowDisabledSetting
import app.incoming.editor.showSortWindow
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.goods.fields.GoodsFilterPresenter
import app.product.pack.ManagedProductItem
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.databinding.FragmentGoodsManagementBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.ProductManagerCategoryGoodsListAdapter
import com.cydatra.cxm.caixm.goodsinventory.dialog.CategoryManageDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.GoodsBatchSelectDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import kotlin.math.roundToInt

class ProductManagementFragment : BaseFilterBaseFrg<FragmentGoodsManagementBinding>(), FilterBarView {

    /**
     * Shared backing list for the grid: loadProducts and setItems clear and refill it in place,
     * and updateSummary shows its size as the product count.
     */
    private val productList = mutableListOf<ManagedProductItem>()

    @get:JvmName("lazyCategoryAdapter")
    private val categoryAdapter: InventoryGoodsCategoryListAdapter by lazy {
        InventoryGoodsCategoryListAdapter().apply {
            // Loading is shown before selectCategory because that call leads to loadProducts,
            // whose onResponseNoStatus dismisses it.
            throttleItemClick { _, _, position ->
                showLoading()
                selectCategory(data[position].categoryId)
            }
        }
    }

    /**
     * -1 marks the "all" entry that loadCategories inserts at index 0; loadProducts sends null
     * instead of an id for it.
     */
    private var categoryId = -1

    /**
     * Assigned only in updateSummary, so it stays empty until the first product load finishes;
     * CreateProductDialog receives its current value.
     */
    private var categoryName = ""

    private val categoryList = mutableListOf<CategoryBean>()

    private var popWindow: CustomPopWindow? = null

    @get:JvmName("lazyProductAdapter")
    private val productAdapter: ProductManagerCategoryGoodsListAdapter by lazy {
        ProductManagerCategoryGoodsListAdapter().apply {
            throttleItemClick { _, _, position ->
                val item = data[position]
                // Opens the details dialog for the tapped item, passing its id and existLevel.
                ProductDetailsDialog(item.id, 2, item.existLevel)
                    .showWithView(binding.root, requireActivity())
            }
        }
    }


    fun getProductAdapter(): ProductManagerCategoryGoodsListAdapter {
        return productAdapter
    }

    //选择分类
    private fun selectCategory(categoryId: Int) {
        val targetId = categoryId
        // Marks exactly the entries matching the target; with -1 only index 0 is selected.
        // Example: ids [-1, 5, 7] with target 7 select index 2 and set categoryId to 7. If no id
        // matches, nothing is selected and categoryId is left as it was.
        categoryList.forEachIndexed { index, category ->
            category.isSelect = (
                if (targetId == -1) {
                    index == 0
                } else category.categoryId == targetId
            )
            if (category.isSelect) {
                this.categoryId = category.categoryId
            }
        }
        getCategoryAdapter().setList(categoryList)
        //加载数据
        loadProducts()
    }


    private fun initRecyclerViews() {
        // 分类列表
        binding.categoryList.apply {
            // Both lists use the refreshMode from the base class; the grid's mode can later be
            // switched by setRefreshing3.
            setMode(refreshMode)
            setHasPullUpFriction(true)
            refreshableView.setLinearLayoutManager()
            refreshableView.adapter = categoryAdapter
            setOnRefreshListener {
                showLoading()
                //加载数据
                loadCategories()
            }
        }

        // 商品网格
        binding.productList.apply {
            setMode(refreshMode)
            setHasPullUpFriction(true)
            // Five columns with 8dp gaps, converted to pixels with dp2px.
            refreshableView.setGridLayoutManager(5)
            refreshableView.addItemDecoration(
                GridSpaceItemDecoration(
                    PrinterUtils.dp2px(
                        requireContext(),
                        8F
                    )
                ).setEndFromSize(0)
            )
            refreshableView.adapter = productAdapter
            setOnRefreshListener {
                showLoading()
                loadProducts()
            }
        }
    }

    private fun initActionButtons() {
        // 分类管理
        binding.manageLayout.throttleClick {
            CategoryManageDialog().showWithView(binding.root, requireActivity())
        }

        // 新建商品
        binding.tvCreateProduct.setPermissionVisibility("02.005.002")
        binding.tvCreateProduct.throttleClick {
            // The dialog receives the current selection, so creating a product while a category is
            // selected passes that category's id and name.
            CreateProductDialog(categoryId, categoryName, "goods_management")
                .showWithView(binding.root, requireActivity())
        }

        // 批量改分类
        binding.tvMultiModifyCategory.throttleClick {
            GoodsBatchSelectDialog().apply {
                // The batch dialog reads the current category from its arguments under the key
                // "categoryId".
                arguments = bundleOf("categoryId" to categoryId)
            }.showWithView(binding.root, requireActivity())
        }
    }

    /**
     * lateinit: onDestroy calls detachView on it, so it must have been assigned by initListeners
     * during onViewCreated first, or that call throws.
     */
    private lateinit var goodsFilterPresenter: GoodsFilterPresenter

    private fun initListeners() {
        initPopupWindow()
        goodsFilterPresenter = GoodsFilterPresenter(this)
        goodsFilterPresenter.bindSideBar()

        // 搜索
        binding.searchView.apply {
            setMaxInputLength(30)
            setSearchTextChangedListener {
                // Each text change goes to the presenter along with its currentFilter, so the
                // search is combined with the active side-bar filter.
                goodsFilterPresenter.apply { scheduleSearch(it, currentFilter) }
            }
        }

        // 排序
        binding.sortLayout.setOnClickListener {
            AnalyticsHelper.getInstance()
                .trackEventWithLabel(BuyerPermission.BUYER_LIST_SORT_BY_AMOUNT)
            showSortWindow(it)
        }
        loadShowDisabledSetting()
    }


    override fun setTitle(fromHtml: CharSequence) {
        binding.searchView.setSearchTextNoInvokeCallBack(fromHtml)
    }

    override fun getSideBar(): ExpandSideBar {
        return binding.filterGoodsSideBar
    }

    override fun setEmptyVisible(isEmpty: Boolean) {
        ViewUtils.setVisible(getBaseSideBar(), isEmpty)
    }

    /**
     * The items passed in are ignored; only the count and category labels are refreshed.
     */
    override fun appendItems(itemList: List<*>) {
        updateSummary()
    }

    override fun finishLoading() {
        // Scrolls the grid back to the top after a filter load, but only when there is at least
        // one item.
        if (getProductAdapter().itemCount > 0) {
            getProductAdapter().recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun setItems(itemList: List<*>) {
        productList.clear()
        // Elements that are not ManagedProductItem are dropped by mapNotNull before the list is
        // shown.
        val product = itemList.mapNotNull { it as? ManagedProductItem }
        if (product.size != itemList.size) {
            emptyList<ManagedProductItem>()
        }
        productList.addAll(product)
        getProductAdapter().setList(productList)
    }

    override fun resetFilter() {
        // Only the adapter is emptied; productList keeps the last loaded products, so a later
        // updateSummary still counts them.
        getProductAdapter().setList(emptyList())
    }

    override fun getRefreshState(): PullToRefreshBase.State {
        return binding.productList.state
    }

    override fun setOnLoadMore(function: () -> Unit) {
        runOnUiThread(function)
    }

    override fun showLoading3() {
        binding.searchView.clearTextNoInvokeCallBack(false)
    }

    override fun setRefreshing3(disabled: Boolean) {
        // When enabled, pull-to-refresh works only from the start edge.
        binding.productList.setMode(if (disabled) PullToRefreshBase.Mode.DISABLED else PullToRefreshBase.Mode.PULL_FROM_START)
    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down.
        goodsFilterPresenter.detachView()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The reload is posted to the UI thread and only runs if the fragment is visible and not
        // being hidden at that moment.
        getHandler().post {
            // hidden is captured when the change happens, while isVisible is read only when the
            // posted block runs.
            if (isVisible && !hidden) {
                refreshData()
            }
        }
    }

    /**
     * Only categories are requested here; the product load follows from selectCategory once the
     * category response arrives.
     */
    fun refreshData() {
        showLoading()
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only while isPageShown is true; the event handler below applies the
        // same condition.
        if (isPageShown) {
            refreshData()
        }
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // The base list may be null, in which case a new list is created to hold this
        // subscription.
        return (super.createSubscribes() ?: mutableListOf()).apply {
            add(EventBusHelper.getInstance().subscribe(object :
                TypedHolder<CategoryListRefreshEvent>(CategoryListRefreshEvent::class.java) {
                override fun onEvent(event: CategoryListRefreshEvent) {
                    if (isPageShown) {
                        refreshData()
                    }
                }

            }))
        }
    }

    override fun getSelectedPosition(): Int {
        return 10
    }

    override fun getFilterItems(): List<SideBarItem> {
        return filterItems
    }

    override fun setSideBarAdapter(sideBarAdapter: SideBarFilterAdapter) {
        sidebarRecyclerView.setAdapter(sideBarAdapter)
    }


    override fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        initActionButtons()
        initListeners()


    }


    override fun onInitData() {

    }

    //加载分类
    private fun loadCategories() {
        ServiceLocator.getCategoryService().listCategories(true).enqueue(object :
            BaseCallback<GoodsCategoryListBean>(true, this) {
            override fun onResponseResult(call: CallHolder, result: GoodsCategoryListBean?) {
                // Results are discarded unless isLoaded is true, so neither the lists nor the
                // views change.
                if (!isLoaded) return
                result?.let { bean ->
                    categoryList.clear()
                    categoryList.addAll(bean.pageList)
                    //添加全部商品
                    categoryList.add(
                        0,
                        CategoryBean(-1, "全部货品", false, 0)
                    )
                    // The previous selection is kept if that id still exists. Example: if category
                    // 7 was deleted on the server, find returns null and selection falls back to
                    // the "all" entry.
                    val find = categoryList.find { it.categoryId == categoryId }
                    if (find == null) {
                        selectCategory(-1)
                    } else {
                        selectCategory(categoryId)
                    }
                }
            }

            override fun onResponseNoStatus() {
                if (!isLoaded) return
                // The category pull-refresh and the loading indicator are finished here,
                // separately from the result handler.
                binding.categoryList.onRefreshComplete()
                dismissLoading()
            }

        })
    }

    //加载数据
    fun loadProducts() {
        // Sends null for the "all" entry and the id as Long otherwise, together with the stall's
        // saleTypeCode.
        ServiceLocator.getProductService().listProducts(if (categoryId == -1) null else categoryId.toLong(), StallConfig.saleTypeCode)
            .enqueue(object : ListCallback<ManagedProductItem>(true, this) {
                override fun onListResult(call: CallHolder?, result: List<ManagedProductItem>) {
                    productList.clear()
                    productList.addAll(result)
                    // Each product's productPinYin is filled from its name via CacheHelper before
                    // the list is handed to the presenter.
                    productList.forEach { product ->
                        product.productPinYin = CacheHelper.getInstance().getAbbreviation(product.productName)
                    }
                    productAdapter.setList(productList)
                    // The presenter receives the same list instance that backs the adapter.
                    goodsFilterPresenter.setGoods(productList)
                    updateSummary()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    binding.productList.onRefreshComplete()
                }
            })
    }


    fun setPopWindow(popWindow: CustomPopWindow?) {
        this.popWindow = popWindow
    }

    fun getCustomPopWindow(): CustomPopWindow? {
        return popWindow
    }

    fun updateSummary() {
        // 更新商品数量
        binding.tvProductNum.apply {
            // For example, 12 loaded products show as 共12种.
            text = "共${productList.size}种"
        }

        // 更新当前分类名称
        categoryName = categoryList.find { it.categoryId == categoryId }?.categoryName ?: ""
        binding.tvAllProduct.text = categoryName
    }

    override fun getPageSize(): Int = 16

    override fun getPageNumber(): Int {
        // Before the first layout the height is 0, so the side bar is measured with unspecified
        // specs (0, 0) and its measured height is used instead.
        var height = getBaseSideBar().height
        if (height <= 0) {
            getBaseSideBar().measure(0, 0)
            height = getBaseSideBar().measuredHeight
        }
        val itemHeight = getBaseSideBar().getCellHeight()
        if (itemHeight != 0) {
            // Number of whole cells that fit, minus one. Example: height 500 and cell height 48
            // give 10.42, rounded to 10, giving 9. A cell height of 0 returns 0 to avoid dividing
            // by zero.
            return (height * 1.0f / itemHeight).roundToInt() - 1
        }
        return 0
    }

    // 设置搜索框光标位置
    override fun setSelectedPosition(selectedPosition: Int) {
        binding.searchView.editText.setSelection(selectedPosition)
    }

    /**
     * The filter counts as open exactly when the side bar is VISIBLE.
     */
    override fun isFilterOpen(): Boolean = getBaseSideBar().getVisibility() == View.VISIBLE

    override fun getSelectedKeys(): Set<String> {
        return super.getSelectedKeys()
    }


    private fun getCategoryAdapter(): InventoryGoodsCategoryListAdapter {
        return categoryAdapter
    }

    fun getBaseSideBar(): BaseSideBar {
        return binding.filterGoodsSideBar
    }

    override fun isRefreshing(): Boolean {
        return binding.productList.isRefreshing
    }

}
