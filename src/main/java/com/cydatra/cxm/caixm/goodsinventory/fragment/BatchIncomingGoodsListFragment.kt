/*
 * Shows a grid of goods for a warehouse operation chosen by bizType and subType, and lets the user
 * pick goods, announcing each pick with SelectItemEvent. The goods come from the stock service by
 * batch, by category or by a modify record. Each loader builds CategoryProductItem objects,
 * marking each one selected or locked from the lists in SessionManager's wareHouseManager. Each
 * then hands them to showGoods, which fills the adapter, acts on pending product ids and gives the
 * goods to GoodsFilterPresenter for search and side-bar filtering. A horizontal category strip
 * drives selectCategory, which clears the list and reloads it. EventBus subscriptions let other
 * screens ask for a reload, a jump to given products, or a fresh pass over the selection flags,
 * and the remaining overrides expose this fragment's views and sizes to the presenter through
 * FilterBarView.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.batch.BatchInfo
import valritec.FilterBarView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingGoodsListBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsCategorySelectListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsListBatchIncomingAdapter
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.goodsinventory.view.SaleTypeItemDecoration
import com.cydatra.cxm.caixm.goodsinventory.view.SquareGoodsItemDecoration
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import app.event.ExitCheckEvent
import app.event.ProductQuery
import app.event.RefreshEvent
import app.event.SelectItemEvent
import app.event.RefreshEvent3 as SelectionRefreshEvent
import app.model2.CategoryBatchItem
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.goods.fields.GoodsFilterPresenter
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import app.product.pack.CategoryProductItem
import app.ui.SafeClickListener
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Hosts both the goods grid and the filter side bar, acting as the FilterBarView that
 * GoodsFilterPresenter drives.
 */
class BatchIncomingGoodsListFragment : BaseFilterBaseFrg<FragmentBatchIncomingGoodsListBinding>,
    FilterBarView {

    companion object

    /**
     * Chooses the titles, the loader, the span count and the edit permission; the three-argument
     * constructor sets it.
     */
    private var bizType = 1
    /**
     * Within refreshData, 1 loads through the category strip and 0 loads by batch; any other value
     * loads nothing there.
     */
    private var subType = 0

    /**
     * -1 is the "全部" entry added in loadCategories, and loaders turn it into a null category
     * filter.
     */
    private var categoryId: Long = -1
    private var categoryName = "全部"
    private val categoryList = mutableListOf<CategoryBean>()
    private var categoryAdapter: GoodsCategorySelectListAdapter? = null
    private lateinit var goodsListAdapter: GoodsListBatchIncomingAdapter
    private lateinit var expandSideBar: ExpandSideBar
    private lateinit var goodsFilterPresenter: GoodsFilterPresenter
    /**
     * Last goods item passed to onGoodsSelected.
     */
    private var selectedItem: CategoryProductItem?=null

    /**
     * Only the three-argument constructor sets it, so a fragment made with the no-argument
     * constructor throws once onInitData reads pageParam.batchSaleType.
     */
    private lateinit var pageParam: BatchInfo

    // 待选中的货品 id, 货品列表加载后自动选中
    private val pendingProductIds = mutableListOf<Long>()

    constructor(): super()

    /**
     * Starts the category strip at pageParam.categoryId, or at -1 ("全部") when that is null.
     */
    constructor(bizType:Int,subType:Int,pageParam: BatchInfo):this(){
        this.bizType = bizType
        this.subType = subType
        this.pageParam = pageParam
        categoryId = if (pageParam.categoryId==null) -1 else pageParam.categoryId!!
    }

    /**
     * initPage runs last, so goodsFilterPresenter is created only after the first refreshData
     * request has been started. For bizType 1 nothing is loaded here, and goods arrive only
     * through the RefreshEvent or ProductQuery subscriptions.
     */
    override fun onInitData() {
        updateTitleTexts()
        initListsAndAdapters()
        if(1 != bizType){
            refreshData(true)
        }
        initPage()
    }


    /**
     * For bizType 4 the category strip is hidden, because that mode loads through
     * loadModifiedGoods rather than by category.
     */
    private fun initPage()=with(binding){
        if (4 == bizType) {
            setLoadingVisible(false)
        }
        initPopupWindow()
        initPresenter()
    }

    /**
     * 是否显示添加货品按钮: 需要权限且为指定的业务类型
     */
    fun canBatchEdit():Boolean{
        // 检查编辑权限(02.005.002)
        val hasPermission = PermissionManager.getInstance().hasPermissionCode("02.005.002")
        // Without the permission the add button stays hidden whatever bizType is.
        if (!hasPermission) return false
        // 同时需要是指定的业务类型
        return 1 == bizType || 3 == bizType
    }
    // 盘点、报损、调出时按库存货品查询
    fun isStockMode() = bizType==  5 || bizType== 7 || bizType== 13
    /**
     * Builds the close button, the search box, the goods grid and the category strip; it must run
     * before any loader, since every result goes to goodsListAdapter.
     */
    private fun initListsAndAdapters() = with(binding) {

        llClose.setOnClickListener(object : SafeClickListener() {
            // With bizType 1 the exit check is always told there are changes; otherwise it uses
            // wareHouseManager.isHasModify.
            override fun onDebouncedClick(v: View) {
                // 通知退出前检查是否有修改
                EventBusHelper.getInstance()
                    .post(ExitCheckEvent(1==bizType ||SessionManager.getInstance().wareHouseManager.isHasModify))
            }
        })

        searchGoods.setMaxInputLength(30)
        // Each text change is passed to the presenter together with its current filter. The !!
        // throws if the widget ever reports null text.
        searchGoods.setSearchTextChangedListener { filterData ->
            goodsFilterPresenter.scheduleSearch(
                filterData!!,
                goodsFilterPresenter.currentFilter
            )
        }

        // Pull-to-refresh is off; reloads come from refreshData and selectCategory instead.
        goodsList.mode = PullToRefreshBase.Mode.DISABLED
        goodsList.refreshableView.layoutManager = GridLayoutManager(context, getSpanCount())
        goodsList.refreshableView.addItemDecoration(
            SquareGoodsItemDecoration(
                getSpanCount(),
                PrinterUtils.dp2px(context, 8f), false
            ).apply {
                setHeaderEnabled(true)
            })
        // The first flag is true for bizType 1, 3 and 4, the second for stock mode, and the third
        // when pageParam.batchSaleType is 2.
        goodsListAdapter = GoodsListBatchIncomingAdapter(
            1 == bizType || 3 == bizType || 4 == bizType,isStockMode(),
            2 == pageParam.batchSaleType, bizType
        )
        goodsList.refreshableView.adapter = goodsListAdapter
        // A tap posts SelectItemEvent with isFromAccept false, which tells it apart from picks
        // made automatically in showGoods.
        goodsListAdapter.setOnItemClickListener { adapter, _, position ->
            hideKeyboard(root)
            if (goodsListAdapter.data.isEmpty()) return@setOnItemClickListener
            val selectedItem = goodsListAdapter.data[position]
            onGoodsSelected(false, selectedItem)
        }

        //分类列表
        goodsCategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        goodsCategoryList.addItemDecoration(SaleTypeItemDecoration(PrinterUtils.dp2px(context, 16f)).apply {
            setFirstLeftOffset(PrinterUtils.dp2px(context,16f))
            setLastRightOffset(PrinterUtils.dp2px(context,27f))})
        categoryAdapter = GoodsCategorySelectListAdapter(categoryList)
        goodsCategoryList.adapter = categoryAdapter
        // Tapping a category marks it selected and reloads the goods for it.
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            selectCategory(position)
        }
        updateFilterButton()
    }

    /**
     * Must run before showGoods or the search listener use goodsFilterPresenter, which is
     * lateinit.
     */
    private fun initPresenter(){
        goodsFilterPresenter = GoodsFilterPresenter(this)
        expandSideBar = binding.filterGoodsSideBar
        goodsFilterPresenter.bindSideBar()
    }

    /**
     * 按批次加载货品
     */
    fun loadBatchGoods() {
        // With no batch there is nothing to request, so the spinner shown by refreshData is
        // dismissed here.
        if (pageParam.batchId==null) {
            showToast("请选择批次重试")
            dismissLoading()
            return
        }
        // Passes a null category and page 1 with the batch id, so it asks for that batch's goods
        // rather than a category's.
        ServiceLocator.getStockService().listStockProducts(null,1,pageParam.batchId,pageParam.goodsManageType,isStockMode())
            .enqueue(object :
                ListCallback<CategoryBatchItem>(true, this@BatchIncomingGoodsListFragment){
                override fun onListResult(call: CallHolder?, result: List<CategoryBatchItem>) {
                    val listId = getSelectedProductIdList()
                    val disabledListId = getDisabledProductIdList()
                    // The category argument is 0 here, unlike loadCategoryGoods, which copies the
                    // server's categoryId.
                    val items = result.map {
                        val item = CategoryProductItem(
                            it.productName, it.productId,it.saleType, 0, it.productStatus, it.packKind, it.numberUnit,
                            it.basketName, it.basketType, listId.contains(it.productId), !disabledListId.contains(it.productId),it.unitList
                        )
                        item.headId = it.headId
                        item.uniteStock = it.uniteStock
                        item.stockNumber = it.stockNumber
                        item.stockWeight = it.stockWeight
                        item.stockDesc = it.stockDesc
                        item.packWeight = it.packWeight
                        item.searchProductName = it.searchProductName
                        // Stores the pinyin initials of searchProductName in lowercase, using the
                        // default locale.
                        item.productPinYin = CacheHelper.getInstance().toPinyinFirst(it.searchProductName).lowercase(Locale.getDefault())
                        item

                    }
                    showGoods(items as? MutableList<CategoryProductItem> ?: emptyList())
                }

                // Dismisses the loading spinner on this callback path.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    // 加载分类列表
    fun loadCategories() {
        // Rebuilds categoryList with a leading "全部" entry of id -1, then selects either the entry
        // matching categoryId or the first entry. Selecting is what triggers the goods request.
        ServiceLocator.getCategoryApi().listCategories(true).enqueue(object :
            BaseCallback<GoodsCategoryListBean>(true,this@BatchIncomingGoodsListFragment) {

            override fun onResponseResult(call: CallHolder?, result: GoodsCategoryListBean) {
                categoryList.clear()
                categoryList.add(CategoryBean(-1,"全部",true,-1))
                categoryList.addAll(result.pageList)
                categoryAdapter?.setList(categoryList)
                if (categoryId != -1L) {
                    categoryList.forEachIndexed { index, categoryBean ->
                        if (categoryBean.categoryId.toLong() == categoryId) {
                            selectCategory(index)
                            binding.goodsCategoryList.scrollToPosition(index)
                            // This return leaves onResponseResult, since forEachIndexed is inline.
                            // Only the first match is selected, and when nothing matches no
                            // category is selected and no goods are requested.
                            return
                        }
                    }
                } else {
                    if (categoryList.isNotEmpty())selectCategory(0)
                }

            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    // 按分类加载货品
    fun loadGoods(categoryId: Long) {
        // Stock modes (bizType 5, 7, 13) read stock goods by category; every other mode reads the
        // product management list.
        if (isStockMode()) {
            loadCategoryGoods(categoryId)
            return
        }
        loadGoodsByCategory(categoryId)
    }

    /**
     * Loads the goods of the record named by pageParam.modifyUUID. Each item keeps its supplier
     * list, and that list is also stored in wareHouseManager.goodsListMapping.
     */
    fun loadModifiedGoods() {
        if (pageParam.modifyUUID.isNullOrEmpty()) {
            showToast("请刷新页面后重试")
            dismissLoading()
            return
        }
        ServiceLocator.getStockService().listPurchaseReturnProducts(pageParam.modifyUUID)
            .enqueue(object : ListCallback<CategoryBatchItem>(true,this@BatchIncomingGoodsListFragment){

                override fun onListResult(call: CallHolder?, result: List<CategoryBatchItem>) {
                    val listId = getSelectedProductIdList()
                    val disabledListId = getDisabledProductIdList()
                    val map = SessionManager.getInstance().wareHouseManager.goodsListMapping
                    val items = result.map {
                        val item = CategoryProductItem(
                            it.productName, it.productId, it.saleType,0, it.productStatus, it.packKind, it.numberUnit,
                            it.basketName, it.basketType, listId.contains(it.productId), !disabledListId.contains(
                                it.productId
                            ),it.unitList
                        )
                        item.supplierList = it.supplierList // 复制供应商列表
                        // goodsListMapping must already exist, because the !! throws inside the
                        // callback if it is null. The key is the product id as a string, so a
                        // repeated id keeps the later list.
                        map!![item.productId.toString()]= it.supplierList // 按货品 id 记录供应商列表
                        item.headId = it.headId
                        item.uniteStock = it.uniteStock
                        item.stockNumber = it.stockNumber
                        item.stockWeight = it.stockWeight
                        item.stockDesc = it.stockDesc
                        item.packWeight = it.packWeight
                        item.searchProductName = it.searchProductName
                        item.productPinYin =
                            CacheHelper.getInstance().toPinyinFirst(it.searchProductName).lowercase(Locale.getDefault())
                        item

                    }
                    showGoods(items as? MutableList<CategoryProductItem> ?: emptyList())
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    // 查分类名字
    fun getCategoryName(categoryId: Long): String {
        categoryList.forEach {
            // Category ids are Int, so the Long argument is narrowed before comparing.
            if (it.categoryId == categoryId.toInt()) return it.categoryName
        }
        return ""
    }

    fun loadGoodsByCategory(categoryId: Long) {
        // -1 becomes a null category, so the server returns goods of all categories.
        ServiceLocator.getStockService().getProductManageListWithClass( if(categoryId==-1L) null else categoryId,pageParam.goodsManageType, 1, null)
            .enqueue(object : ListCallback<CategoryProductItem>(true,this){
                override fun onListResult(call: CallHolder?, result: List<CategoryProductItem>) {
                    val listId = getSelectedProductIdList()
                    val disabledListId = getDisabledProductIdList()

                    // The server already returns CategoryProductItem objects, so only the
                    // selection, edit and pinyin fields are set here.
                    result.forEach { item ->
                        item.selected = listId.contains(item.productId)
                        item.enableEdit = !disabledListId.contains(item.productId)
                        item.productPinYin =
                            CacheHelper.getInstance().toPinyinFirst(item.searchProductName)
                                .lowercase(Locale.getDefault())
                    }
                    showGoods(result)

                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })


    }


    fun loadCategoryGoods(categoryId: Long) {
        // Same request as loadBatchGoods, but filtered by category with no batch. For example,
        // category 12 sends 12 and null, while -1 sends null and null.
        ServiceLocator.getStockService().listStockProducts(if (categoryId==-1L) null else categoryId,1,null,pageParam.goodsManageType,isStockMode())
            .enqueue(object :
                ListCallback<CategoryBatchItem>(true, this@BatchIncomingGoodsListFragment){
                override fun onListResult(call: CallHolder?, result: List<CategoryBatchItem>) {
                    val listId = getSelectedProductIdList()
                    val disabledListId = getDisabledProductIdList()
                    val items = result.map {
                        val item = CategoryProductItem(
                            it.productName, it.productId, it.saleType,it.categoryId, it.productStatus, it.packKind, it.numberUnit,
                            it.basketName, it.basketType, listId.contains(it.productId), !disabledListId.contains(it.productId),it.unitList
                        )
                        item.headId = it.headId
                        item.uniteStock = it.uniteStock
                        item.stockDesc = it.stockDesc
                        item.stockNumber = it.stockNumber
                        item.stockWeight = it.stockWeight
                        item.packWeight = it.packWeight
                        item.searchProductName = it.searchProductName
                        item.productPinYin = CacheHelper.getInstance().toPinyinFirst(it.searchProductName).lowercase(Locale.getDefault())
                        item
                    }
                    showGoods(items as? MutableList<CategoryProductItem> ?: emptyList())
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * selectedItem is set before posting, so the !! cannot fail here.
     */
    fun onGoodsSelected(isFromAccept:Boolean,item: CategoryProductItem){
        selectedItem = item
        EventBusHelper.getInstance().post(SelectItemEvent(isFromAccept,selectedItem!!))
    }


    /**
     * Writes the text into the search box without starting a search.
     */
    override fun setTitle(fromHtml: CharSequence) {
        binding.searchGoods.setSearchTextNoInvokeCallBack(fromHtml) // 不触发搜索监听
    }

    // 显示货品
    fun showGoods(list: List<CategoryProductItem>) {
        goodsListAdapter.setList(list)
        if (pendingProductIds.isNotEmpty()) {

            goodsListAdapter.data.forEach {
                if (pendingProductIds.contains(it.productId)) {
                     // For example, pending ids [11, 12] with loaded ids 10, 11 and 12 post two
                     // SelectItemEvents, one for 11 and one for 12.
                     onGoodsSelected(true,it)
                }
            }
            pendingProductIds.clear()
        }
        // 更新筛选列表
        goodsFilterPresenter.setGoods(list)
    }

    override fun getSelectedKeys(): Set<String> {
        return super.getSelectedKeys()
    }

    // 刷新数据
    fun refreshData(needRefresh:Boolean){
        // The order of these checks matters: bizType 4 wins over subType, so with bizType 4 and
        // subType 1 only loadModifiedGoods runs. needRefresh only decides whether a spinner is
        // shown, and RefreshEvent passes false.
        if (4 == bizType) {
            if (needRefresh){
                showLoading()
            }
            loadModifiedGoods()
            return
        }
        if ( 1 == subType) {
            setLoadingVisible(true)
            if (needRefresh){
                showLoading()
            }
            loadCategories()
            return
        }

        if (0 == subType){
            setLoadingVisible(false)
            if (needRefresh){
                showLoading()
            }
            loadBatchGoods()
        }
    }

    /**
     * Indexes outside categoryList are ignored. Otherwise exactly one entry ends up with isSelect
     * true.
     */
    fun selectCategory(selectedIndex: Int) {
        if (selectedIndex !in categoryList.indices) return
        for (index in categoryList.indices) {
            categoryList[index].isSelect = index == selectedIndex
        }
        categoryId = categoryList[selectedIndex].categoryId.toLong()
        categoryName = categoryList[selectedIndex].categoryName
        categoryAdapter?.setList(categoryList)
        showLoading()
        // Clearing the presenter and the adapter first keeps the previous category's goods from
        // showing while the new request is pending.
        resetGoodsList()
        loadGoods(categoryId)
    }

        override fun createSubscribes(): List<TargetHolder>? {
        // Adds three subscriptions to those of the base class, starting a new list when the base
        // returns null.
        val targets: MutableList<TargetHolder> = super.createSubscribes() ?: ArrayList()
        targets.add(EventBusHelper.getInstance().subscribe(object :TypedHolder<SelectionRefreshEvent>(SelectionRefreshEvent::class.java){
            override fun onEvent(event: SelectionRefreshEvent?) {
                refreshGoodsSelectionState()
            }
        }))
        var holder = EventBusHelper.getInstance().subscribe(object : TypedHolder<ProductQuery>(ProductQuery::class.java) {
            override fun onEvent(event: ProductQuery) {

                // Each ProductQuery replaces any ids left from an earlier one.
                pendingProductIds.clear()
                // Comparing with true makes a null enabled behave like false, so all ids are kept.
                if (event.enabled == true) {
                    // 只取第一个货品
                    event.productIdList.firstOrNull()?.let { pendingProductIds.add(it) }
                } else {
                    // 添加全部货品
                    pendingProductIds.addAll(event.productIdList)
                }

                // 重新加载分类后滚动到该分类
                categoryId = event.sortType?.toLong() ?: 0L
                // 0 视为全部
                if (0L == categoryId) {
                    // For example, sortType null or 0 gives -1, so loadCategories then selects
                    // "全部" and loads all goods, where the pending ids get picked.
                    categoryId = -1L
                }
                loadCategories()
            }
        })
        targets.add(holder)
        holder = EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshEvent>(RefreshEvent::class.java){
            override fun onEvent(event: RefreshEvent) {

                // Reloads without a spinner, using the same bizType and subType dispatch as the
                // first load.
                refreshData(false)
            }
        })
        targets.add(holder)
        return targets
    }

    /**
     * The click listener is attached only when editing is allowed.
     */
    fun updateFilterButton() =  with(binding) {

        // 根据权限和业务类型控制添加货品按钮显示
        val canEdit = canBatchEdit()
        addGoodsButton.visibility = if (canEdit) View.VISIBLE else View.GONE

        if(canEdit){
            addGoodsButton.setOnClickListener {
                onAddProductClick()
            }
        }
    }

    /**
     * Shows or hides the category strip.
     */
    fun setLoadingVisible(isShow:Boolean){
        binding.llCategory.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getSideBar(): ExpandSideBar {
        return expandSideBar
    }

    /**
     * Recomputes the selected and editable flags from the wareHouseManager lists for every item
     * held by the presenter, then redraws the whole grid with the current focus id.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshGoodsSelectionState() {
        // A SelectionRefreshEvent can arrive before initPage has created the presenter; it is
        // ignored in that case.
        if (!::goodsFilterPresenter.isInitialized) return
        val selectedIds = getSelectedProductIdList()
        val disabledIds = getDisabledProductIdList()
        goodsFilterPresenter.allGoods.forEach { filterItem ->
            val item = filterItem as CategoryProductItem
            item.selected = selectedIds.contains(item.productId)
            item.enableEdit = !disabledIds.contains(item.productId)
        }
        goodsListAdapter.setSelectedId(SessionManager.getInstance().wareHouseManager.currentFocusId)
        goodsListAdapter.notifyDataSetChanged()

    }

    override fun getFilterItems(): List<SideBarItem> {
        return filterItems
    }

    /**
     * Fills the operation title, category title and goods title from bizType and, for 5 and 7,
     * from subType. For example, bizType 7 with subType 1 shows "报损" and "货品库" and hides the goods
     * title row.
     */
    fun updateTitleTexts() {
        val operateTitle: String?
        var categoryTitle: String
        var goodsTitle: String
        var showCategoryTitle: Int
        var showTitleLayout: Int
        when (bizType) {
            1 -> {
                operateTitle = "选择货品"
                categoryTitle = ""
                goodsTitle = ""
                showCategoryTitle = View.GONE
                showTitleLayout = View.GONE
            }

            3, 4 -> {
                operateTitle = "选择货品"
                categoryTitle = ""
                goodsTitle = ""
                showCategoryTitle = View.GONE
                showTitleLayout = View.GONE
            }

            7 -> {
                operateTitle = "报损"
                when (subType) {
                    0 -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = ""
                        goodsTitle = "批次货品"
                        showTitleLayout = View.VISIBLE
                    }

                    1 -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = "货品库"
                        goodsTitle = ""
                        showTitleLayout = View.GONE
                    }

                    else -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = ""
                        goodsTitle = ""
                        showTitleLayout = View.GONE
                    }
                }
            }

            13 -> {
                operateTitle = "调出"
                categoryTitle = ""
                goodsTitle = "批次货品"
                showCategoryTitle = View.VISIBLE
                showTitleLayout = View.VISIBLE
            }

            11 -> {
                operateTitle = "入库"
                categoryTitle = ""
                goodsTitle = "批次货品"
                showCategoryTitle = View.VISIBLE
                showTitleLayout = View.VISIBLE
            }

            5 -> {
                operateTitle = "盘点"
                when (subType) {
                    0 -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = ""
                        goodsTitle = "批次货品"
                        showTitleLayout = View.VISIBLE
                    }

                    1 -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = "货品库"
                        goodsTitle = ""
                        showTitleLayout = View.GONE
                    }

                    else -> {
                        showCategoryTitle = View.VISIBLE
                        categoryTitle = ""
                        goodsTitle = ""
                        showTitleLayout = View.GONE
                    }
                }
            }

            else -> {
                operateTitle = ""
                categoryTitle = ""
                goodsTitle = ""
                showCategoryTitle = View.GONE
                showTitleLayout = View.GONE
            }
        }

        binding.tvOperateTitle.text = operateTitle
        binding.tvCategoryTitle.text=categoryTitle
        binding.tvGoodsTitle.text=goodsTitle
        binding.tvCategoryTitle.visibility=showCategoryTitle
        binding.layoutGoodsTitle.visibility=showTitleLayout


    }

    /**
     * Twice the column count: 12 with 6 columns, 16 with 8.
     */
    override fun getSelectedPosition(): Int {
        return getColumnCount() * 2
    }

    // 侧边栏高度可容纳的行数
    override fun getPageNumber(): Int {
        var height = binding.layoutGoodsSideBar.height
        if (height <= 0) {
            // A measure spec of 0 is UNSPECIFIED, so the view reports its natural height.
            binding.layoutGoodsSideBar.measure(0, 0)
            height = binding.layoutGoodsSideBar.measuredHeight
        }
        val cellHeight = expandSideBar.cellHeight
        // A zero cell height returns 0 instead of dividing.
        return if (cellHeight != 0) (height * 1.0f / cellHeight).roundToInt() - 1 else 0
    }

    /**
     * Five rows of the grid: 10 items with 2 columns, 15 with 3.
     */
    override fun getPageSize(): Int {
        return getSpanCount() * 5
    }

    override fun createLayoutManager2(): RecyclerView.LayoutManager {
       return  GridLayoutManager(getHostActivity(), getColumnCount())
    }

    override fun getRefreshState(): PullToRefreshBase.State {
        return binding.goodsList.state
    }

    override fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    /**
     * Empties only the adapter; the presenter's goods are left as they are.
     */
    override fun resetFilter() {
    goodsListAdapter.setList(emptyList())
    }

    override fun setEmptyVisible(visible: Boolean) {
        // The same view is read by isFilterOpen, so these two stay consistent.
        binding.layoutGoodsSideBar.visibility =  if (visible) View.VISIBLE else View.GONE
    }

    override fun appendItems(goodsItemList: List<*>) {

    }

    /**
     * Scrolls the grid back to the top, but only when it holds items.
     */
    override fun finishLoading() {
        if (goodsListAdapter.itemCount > 0) {
            binding.goodsList.refreshableView.smoothScrollToPosition(0)
        }
    }

    override fun isRefreshing(): Boolean {
        return binding.goodsList.isRefreshing
    }

    /**
     * Runs the callback on the UI thread at once rather than storing it.
     */
    override fun setOnLoadMore(function: () -> Unit) {
        super.runOnUiThread { function.invoke() }
    }

    /**
     * Moves the cursor inside the search text.
     */
    override fun setSelectedPosition(index: Int) {
        binding.searchGoods.editText.setSelection(index)
    }

    /**
     * Clears the search text without starting a search.
     */
    override fun showLoading3() {
      binding.searchGoods.clearTextNoInvokeCallBack(true)
    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    override fun setSideBarAdapter(sideBarFilterAdapter: SideBarFilterAdapter) {
        sidebarRecyclerView.adapter = sideBarFilterAdapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItems(goodsItemList: List<*>) {
        goodsListAdapter.setList(goodsItemList as List<CategoryProductItem>)
    }

    override fun setRefreshing3(refreshing: Boolean) {

    }

    override fun isFilterOpen(): Boolean {
     return    binding.layoutGoodsSideBar.visibility == View.VISIBLE
    }

    /**
     * Empties both the presenter and the adapter, so filtering and display start from nothing.
     */
    fun resetGoodsList() {
        goodsFilterPresenter.clearGoods()
        goodsListAdapter.setList(emptyList())
    }

    override fun setFilterItems(filterDataList: List<SideBarItem>) {
        super.setFilterItems(filterDataList)
    }


    /**
     * 6 for the two-span modes (bizType 1, 3, 4), and 8 for the rest.
     */
    fun getColumnCount(): Int = if (getSpanCount() > 2) 8 else 6

    /**
     * 添加货品按钮点击事件 - 显示创建商品对话框
     */
    fun onAddProductClick() {
        if (categoryId > 0) {
            CreateProductDialog(
                categoryId = categoryId.toInt(),
                categoryName = getCategoryName(categoryId),
                saleType = pageParam.goodsManageType,
                enterType = "add_batch",
                selectedProductIdList = getSelectedProductIdList()
            ).showWithView(binding.root, getHostActivity())
        } else {
            CreateProductDialog(
                categoryId = categoryId.toInt(),
                categoryName = "",
                saleType = pageParam.goodsManageType,
                enterType = "add_batch",
                selectedProductIdList = getSelectedProductIdList()
            ).showWithView(binding.root, getHostActivity())
        }
    }

    // 获取不可编辑的货品 productId 列表
    fun getDisabledProductIdList(): List<Long> = SessionManager.getInstance().wareHouseManager.disabledProductIdList

    // 获取已选的货品 productId 列表
    fun getSelectedProductIdList(): List<Long> = SessionManager.getInstance().wareHouseManager.selectedProductIdList

    override fun getSpanCount(): Int {

        // The modes that allow choosing goods (1, 3, 4) use 2 columns, and the others use 3; both
        // the grid and its item decoration read this value.
        return if (1 == bizType || 3 == bizType || 4 == bizType) 2 else 3
    }


}
