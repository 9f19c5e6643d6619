/*
 * A full-screen dialog for changing the selling prices of many stock products at once. It loads
 * every stock product, turns each multi-unit product (packKind 7) into one row per unit, and
 * records each row's starting price in modifyPriceMap. allGoods holds every row, while
 * filteredGoods holds the rows that match the chosen category or search, and the adapter and
 * selectedProductIndex both work on filteredGoods. On-screen keypad keys build inputPrice, which
 * replaces the selected row's price, and a row is flagged isEditor while its text differs from the
 * recorded price. Saving sends only the flagged rows in one batch request, then posts a refresh
 * event and closes.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.PriceBatchUpdateBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.MultiModifyPriceProductListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.mgmtbygoods.BatchCategoryListAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.event.CategoryListRefreshEvent
import app.model2.BatchUpdatePriceRequest
import app.model2.CategoryBatchItem
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.model2.UpdatePriceList
import app.goods.fields.GoodsSearchPresenter
import valritec.ProductListView
import app.util2.DialogUtils
import app.util2.hide
import app.util2.setLinearLayoutManager
import app.util2.show
import java.math.BigDecimal
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 多商品改价对话框。
 */
@SuppressLint("NotifyDataSetChanged")
class MultiModifyPriceDialog : FullDialogFragment<PriceBatchUpdateBinding>(true), ProductListView {
    // 当前分类ID
    private var selectedCategoryId = -1

    // 参与改价的商品集合
    private val allGoods: MutableList<CategoryBatchItem> = ArrayList()

    // 当前展示的商品集合
    private val filteredGoods: MutableList<CategoryBatchItem> = ArrayList()

    // 搜索 presenter
    private lateinit var goodsFilterPresenter: GoodsSearchPresenter

    // 当前数字键盘输入缓存
    private var inputPrice = ""

    // 当前选中的商品
    private var selectedProductIndex = 0

    // 商品原始价格，用于判断是否改价
    private val modifyPriceMap = mutableMapOf<String, String>()

    /**
     * Before the selection moves to the tapped row, the typed price is committed, so it is
     * normalized on the row that was being edited rather than on the new one.
     */
    private val productAdapter: MultiModifyPriceProductListAdapter by lazy {
        MultiModifyPriceProductListAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.layoutPrice) {
                    commitCurrentTypedPrice()
                    selectedProductIndex = position
                    selectItem(selectedProductIndex)
                }
            }
        }
    }

    // 初始化改价弹窗和数据列表
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // setupProductList must run first because it creates the lateinit goodsFilterPresenter,
        // which the search listener and the goods callback use later.
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set up, so the lists stay empty and no data is loaded.
        val arguments = arguments ?: return
        setupProductList()
        bindListeners()
        // This is read before setupCategoryList starts loading, so loadGoods can already filter by
        // it; -1 means all categories.
        selectedCategoryId = arguments.getInt("categoryId", -1)
        setupCategoryList()
    }

    private fun setupCategoryList() {
        // 分类列表
        binding.categoryList.layoutManager = LinearLayoutManager(context)
        // Clicking a category marks only that row as selected, stores its id and rebuilds
        // filteredGoods from allGoods.
        binding.categoryList.adapter = BatchCategoryListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val categoryAdapter = adapter as BatchCategoryListAdapter
                categoryAdapter.data.forEachIndexed { index, category ->
                    category.isSelect = index == position
                }
                categoryAdapter.notifyDataSetChanged()
                selectedCategoryId = categoryAdapter.data[position].categoryId
                filterByCategory()
            }
        }
        // Goods and categories load at the same time, and each callback's onResponseNoStatus hides
        // the loading indicator.
        showLoading()
        loadGoods()
        loadCategories()
    }

    // 初始化点击事件
    private fun bindListeners() {
        binding.ivClose.setOnClickListener { confirmClose() }
        binding.tvCancel.setOnClickListener { confirmClose() }
        binding.tvSave.setOnClickListener { submitPrices() }
        binding.tvNext.setOnClickListener { moveToNextProduct() }
        binding.layoutNumberInput.setClickedListener { key -> inputKey(key) }
        // 支持30位搜索字符
        binding.searchView.setMaxInputLength(30)
        binding.searchView.setSearchTextChangedListener { query ->
            filterGoods(query)
        }
    }

    // 是否可以关闭当前的分类改价页面
    private fun confirmClose() {
        hideKeyboard()
        // A confirmation is asked for only when at least one row, in any category, still counts as
        // changed; otherwise the dialog closes straight away.
        if ((allGoods.firstOrNull { it.isEditor }) != null) {
            DialogUtils.showConfirmDialog(
                requireActivity(), "",
                "您有未保存信息，退出后将无法保存", "取消", "退出",
                null, object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        dismissAllowingStateLoss()
                    }
                }
            )
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Normalizes whatever price the selected row now holds and clears the typing buffer, so the
     * next key press starts a fresh price instead of appending to the old one.
     */
    private fun commitCurrentTypedPrice() {
        transformItemPrice(selectedProductIndex, PriceNormalizer)
        inputPrice = ""
    }

    /**
     * Cleans up a price string. For example, "12." becomes "12", and "" or a value equal to zero
     * after rounding becomes "0". The blank check comes before the BigDecimal parse, so an empty
     * string never reaches the constructor.
     */
    object PriceNormalizer : (String) -> String {
        override fun invoke(price: String): String {
            return when {
                price.endsWith('.') -> price.dropLast(1)
                price.isBlank() || DecimalUtils.isEqualAfterRounding(
                    BigDecimal(price),
                    BigDecimal.ZERO
                ) -> "0"

                else -> BigDecimalUtils.nonNullDecimal(BigDecimal(price)).toString()
            }
        }
    }

    /**
     * Moves the selection forward and wraps around. With three rows, index 2 goes to 0, and index
     * -1 also goes to 0.
     */
    private fun moveToNextProduct() {
        if (filteredGoods.isEmpty()) {
            return
        }
        // 正在搜索状态，则不处理
        if (goodsFilterPresenter.isSearching()) {
            return
        }
        // 先提交当前价格
        commitCurrentTypedPrice()
        // 选中下一个商品，已是最后一个时回到第一个
        selectedProductIndex =
            if (selectedProductIndex == -1 || selectedProductIndex == filteredGoods.lastIndex) 0 else selectedProductIndex + 1
        selectItem(selectedProductIndex)
        binding.productList.scrollToPosition(selectedProductIndex)
    }

    /**
     * Applies transform to the selected price field of one row: modifyPackUnitPrice for a unit row
     * of a multi-unit product, unitPrice otherwise. An index past the end only resets
     * selectedProductIndex to 0.
     */
    fun transformItemPrice(index: Int, transform: (String) -> String) {
        if (!isValidIndex(index)) {
            selectedProductIndex = 0
            return
        }
        if (filteredGoods[index].packKind == 7) {
            // 多单位商品
            filteredGoods[index].modifyPackUnitPrice = transform(
                filteredGoods[index].modifyPackUnitPrice
            )
        } else {
            // 单位商品
            filteredGoods[index].unitPrice = transform(filteredGoods[index].unitPrice)
        }
    }

    /**
     * Only the upper bound is checked.
     */
    private fun isValidIndex(index: Int) = index < filteredGoods.size

    // 提交数据
    fun submitPrices() {
        // 隐藏键盘
        hideKeyboard()
        // With no goods at all there is nothing to save, so the dialog closes after the message.
        if (allGoods.isEmpty()) {
            showToast("该分类暂无货品")
            dismissAllowingStateLoss()
            return
        }
        showLoading()
        val updatePriceLists = mutableListOf<UpdatePriceList>()
        // Only rows flagged isEditor are sent, across every category and not only the visible
        // ones. A unit row sends its modifyPackId, and a single-unit row sends null in that slot.
        allGoods.filter {
            it.isEditor
        }.forEach {
            if (it.packKind == 7) {
                // 多单位商品价格
                updatePriceLists.add(
                    UpdatePriceList(
                        it.productId,
                        DecimalUtils.parseBigDecimal(it.modifyPackUnitPrice),
                        it.modifyPackId
                    )
                )
            } else {
                // 单位商品
                updatePriceLists.add(
                    UpdatePriceList(
                        it.productId,
                        DecimalUtils.parseBigDecimal(it.unitPrice), null
                    )
                )
            }
        }
        ServiceLocator.getProductService().updateProductPrice(BatchUpdatePriceRequest(updatePriceLists)).enqueue(
            object : BaseCallback<ComposeStabilityMarker>(true, this@MultiModifyPriceDialog) {
                // On success, other screens are told to reload their category lists through the
                // event bus before the dialog closes.
                override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    showToast("保存成功")
                    EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }


    // 加载所有商品
    private fun loadGoods() {
        ServiceLocator.getStockService().listStockProducts(
            null, 1, null, 2,
            false
        ).enqueue(object :
            ListCallback<CategoryBatchItem>(true, this@MultiModifyPriceDialog) {
            // Rebuilds the filtered list and the map of starting prices. Each unit of a multi-unit
            // product becomes its own copied row, named like "product-unit" and keyed
            // "productId_unitId". Single-unit products are kept as they are, keyed by productId
            // alone.
            override fun onListResult(call: CallHolder?, result: List<CategoryBatchItem>) {
                modifyPriceMap.clear()
                filteredGoods.clear()
                if (result.isNotEmpty()) {
                    result.forEach {
                        if (it.packKind == 7) {
                            // 多单位商品
                            if (it.unitList != null && it.unitList.isNotEmpty()) {
                                it.unitList.forEach { item ->
                                    it.modifyPackUnitPrice = "0"
                                    // Each unit gets its own copy, so editing one unit's price
                                    // does not change its sibling rows.
                                    val categoryBatchItem = it.copy()
                                    categoryBatchItem.modifyPackUnitName = item.unitName
                                    categoryBatchItem.modifyPackId = item.id
                                    categoryBatchItem.modifyPackUnitPrice =
                                        BigDecimalUtils.validateStringZero(item.price)
                                    categoryBatchItem.productName =
                                        "${categoryBatchItem.productName}-${item.unitName}"
                                    categoryBatchItem.purchaseUnitPrice =
                                        item.purchaseUnitPrice ?: BigDecimal.ZERO
                                    categoryBatchItem.numberUnit = item.unitName ?: ""
                                    allGoods.add(categoryBatchItem)
                                    // Rows are filtered against the category passed in the
                                    // arguments, so the first screen already shows only that
                                    // category.
                                    if (selectedCategoryId == -1 || categoryBatchItem.categoryId == selectedCategoryId) {
                                        filteredGoods.add(categoryBatchItem)
                                    }
                                    modifyPriceMap[categoryBatchItem.productId.toString() + "_" + categoryBatchItem.modifyPackId] =
                                        categoryBatchItem.modifyPackUnitPrice
                                }
                            }
                        } else {
                            allGoods.add(it)
                            if (selectedCategoryId == -1 || it.categoryId == selectedCategoryId) {
                                filteredGoods.add(it)
                            }
                            // This map is the baseline that isPriceChanged compares against.
                            modifyPriceMap[it.productId.toString()] = it.unitPrice
                        }
                    }
                    // 默认第一个选中
                    selectedProductIndex = 0
                    // The first visible row starts out selected, matching selectedProductIndex =
                    // 0.
                    filteredGoods.firstOrNull()?.isSelect = true
                }
                // When nothing matches, only the empty view is shown, and neither the presenter
                // nor the adapter gets the list.
                if (filteredGoods.isEmpty()) {
                    binding.layoutEmpty.root.show()
                    return
                }
                binding.layoutEmpty.root.hide()
                goodsFilterPresenter.setGoodsList(filteredGoods)
                productAdapter.setList(filteredGoods)
            }

            // On a server error or a network failure the dialog closes, because there would be
            // nothing to edit.
            override fun handException(code: String?, message: String?) {
                super.handException(code, message)
                dismissAllowingStateLoss()
            }

            override fun onNetworkFail(call: CallHolder?, t: Throwable?) {
                super.onNetworkFail(call, t)
                dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    // 加载分类
    private fun loadCategories() {
        ServiceLocator.goodsService.listCategories(true)
                .enqueue(object :
                        BaseCallback<GoodsCategoryListBean>(true, this@MultiModifyPriceDialog) {
                    override fun onResponseResult(
                            call: CallHolder,
                            result: GoodsCategoryListBean
                    ) {
                        // The response may arrive after the view is gone, so it is ignored unless
                        // the dialog is still loaded.
                        if (!isLoaded) {
                            return
                        }
                        val list = result.pageList
                        // 第一个像征全选, categoryId-1标识
                        list.add(0, CategoryBean(-1, "全部货品", false, 0))
                        var selectedIndex = 0
                        list.forEachIndexed { index, categoryBean ->
                            categoryBean.isSelect = categoryBean.categoryId == selectedCategoryId
                            if (categoryBean.isSelect) {
                                selectedIndex = index
                            }
                        }
                        val adapter = binding.categoryList.adapter as BatchCategoryListAdapter
                        adapter.setList(list)
                        // The list scrolls so that the preselected category is in view.
                        binding.categoryList.scrollToPosition(selectedIndex)
                    }

                    override fun onResponseNoStatus() {
                        if (!isLoaded) {
                            return
                        }
                        dismissLoading()
                    }
                })
    }

    // 搜索商品
    private fun filterGoods(pProductName: String) {
        // The presenter debounces the query and later returns its results through setItems.
        goodsFilterPresenter.searchDebounced(pProductName)
    }

    override fun shouldHideKeyboard() = false


    /**
     * Handles one keypad key and then writes the whole buffer into the selected row, replacing
     * that row's previous price.
     */
    private fun inputKey(input: String) {
        if (filteredGoods.isEmpty()) {
            return
        }
        when (input) {
            "回删" -> {
                // Backspace removes the last typed character. On an empty buffer it does nothing.
                if (!inputPrice.isBlank()) {
                    inputPrice = inputPrice.dropLast(1)
                }
            }

            "." -> {
                // A decimal point is accepted only after at least one digit and only once. For
                // example, "0" becomes "0." but "0.5" stays as it is.
                if (!inputPrice.isBlank()) {
                    var count = 0
                    inputPrice.forEach {
                        if (it == '.') {
                            count++
                        }
                    }
                    if (count == 0) {
                        inputPrice += input
                    }
                }
            }

            else -> {
                // A digit is rejected after a lone "0", after two decimal places, or once the
                // buffer holds 8 characters. For example, "12.3" plus "4" gives "12.34", and a
                // further "5" is dropped.
                if ((inputPrice.length != 1 || !inputPrice.startsWith('0')) &&
                    inputPrice.substringAfter('.', "").length < 2 &&
                    inputPrice.length < 8
                ) {
                    inputPrice += input
                }
            }
        }
        if (selectedProductIndex < filteredGoods.size) {
            if (filteredGoods[selectedProductIndex].packKind == 7) {
                // 多单位商品价格
                filteredGoods[selectedProductIndex].modifyPackUnitPrice = inputPrice
            } else {
                // 单位商品
                filteredGoods[selectedProductIndex].unitPrice = inputPrice
            }
            productAdapter.setList(filteredGoods)
            // Because the buffer replaces the price, a row counts as changed only while its text
            // differs from the recorded starting price.
            filteredGoods[selectedProductIndex].isEditor =
                isPriceChanged(filteredGoods[selectedProductIndex])
        }
    }

    // 是否发生了价格改变
    fun isPriceChanged(goods: CategoryBatchItem): Boolean {
        // The strings are compared exactly. If no starting price was recorded, the baseline is "",
        // so any non-empty price counts as changed.
        var result = true
        if (goods.packKind == 7) {
            // 多单位商品改价
            if (goods.modifyPackUnitPrice == modifyPriceMap[goods.productId.toString() + "_" + goods.modifyPackId]
                    ?: "") {
                result = false
            }
        } else {
            if (goods.unitPrice == modifyPriceMap[goods.productId.toString()] ?: "") {
                result = false
            }
        }
        return result
    }


    fun filterByCategory() {
        // The typed price is committed first, because selectedProductIndex still points into the
        // old filteredGoods.
        commitCurrentTypedPrice()
        filteredGoods.clear()
        if (selectedCategoryId == -1) {
            // Rows of all categories are shown when the "all goods" entry (-1) is chosen.
            filteredGoods.addAll(allGoods)
        } else {
            allGoods.forEach {
                if (it.categoryId == selectedCategoryId) {
                    filteredGoods.add(it)
                }
            }
        }
        selectedProductIndex = 0
        filteredGoods.forEach {
            it.isSelect = false
        }
        filteredGoods.firstOrNull()?.isSelect = true
        // The presenter searches within the new category's rows, so later search results stay
        // inside that category.
        goodsFilterPresenter.setGoodsList(filteredGoods)
        productAdapter.setList(filteredGoods)
        if (filteredGoods.isEmpty()) {
            binding.layoutEmpty.root.show()
            return
        }
        binding.layoutEmpty.root.hide()
        binding.productList.scrollToPosition(0)
    }

    /**
     * Marks only the row at position as selected and pushes the list to the adapter again to
     * redraw the highlight.
     */
    fun selectItem(position: Int) {
        filteredGoods.forEachIndexed { index, it ->
            it.isSelect = position == index
        }
        productAdapter.setList(filteredGoods)
    }


    override fun shouldAdjustHeight(): Boolean  = true

    /**
     * Receives search results from the presenter. The pending price is committed before
     * filteredGoods is replaced, and the selection then resets to the first result.
     */
    override fun setItems(itemList: List<*>) {
        commitCurrentTypedPrice()
        filteredGoods.clear()
        // Entries that are not CategoryBatchItem are dropped without notice.
        filteredGoods.addAll(itemList.filterIsInstance<CategoryBatchItem>())
        selectedProductIndex = 0
        filteredGoods.forEach {
            it.isSelect = false
        }
        filteredGoods.firstOrNull()?.isSelect = true
        productAdapter.setList(filteredGoods)
    }

    /**
     * Highlights the current search text in the rows and shows the empty view when the adapter has
     * no data.
     */
    override fun appendItems(itemList: List<*>) {
        productAdapter.setKeyword(binding.searchView.etText)
        productAdapter.notifyDataSetChanged()
        binding.layoutEmpty.root.isVisible = productAdapter.data.isEmpty()
    }
    override fun setRefreshing2(refreshing: Boolean) = Unit

    /**
     * Scrolls back to the top after a refresh, but only if there are rows to scroll to.
     */
    override fun finishRefresh() {
        if (productAdapter.itemCount > 0) {
            productAdapter.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The load-more request runs at once on the UI thread.
     */
    override fun setOnLoadMore(onLoadMore: () -> Unit) {
        runOnUiThread {
            onLoadMore()
        }
    }

    // 重置搜索框
    override fun showLoading2() {
        // The search box is cleared without firing its text listener, so clearing it does not
        // start another search.
        binding.searchView.clearTextNoInvokeCallBack(false)
        productAdapter.setKeyword("")
    }

    /**
     * More results are reported only while the dialog is not hidden.
     */
    override fun hasMore() = !isHidden

    override fun onDestroy() {
        // The presenter is detached before the fragment is destroyed.
        goodsFilterPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Creates the search presenter with this dialog as its view and attaches the lazily built
     * product adapter.
     */
    private fun setupProductList() {
        // 商品列表
        goodsFilterPresenter = GoodsSearchPresenter(this)
        binding.productList.apply {
            setLinearLayoutManager()
            adapter = productAdapter
        }
    }

}
