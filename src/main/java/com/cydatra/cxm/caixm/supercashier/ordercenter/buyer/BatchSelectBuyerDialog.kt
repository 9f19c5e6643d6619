/*
 * Shows a full-screen dialog for picking many buyers at once, with a category list on one side and
 * a grid of buyers on the other. Loading runs in a fixed order: categories are fetched first, and
 * then buyers are fetched. The buyers are then filtered into the grid, and per-category selected
 * counts are worked out from them. Each buyer's `selected` flag and the `selectedBuyerUids` list
 * both hold the selection, so it survives reloads. Bus events reload everything. Submit passes the
 * selected uids on to BatchUpdateBuyerDialog.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.buyer.BuyerItem
import app.buyer.BuyerListState
import app.category.CategoryItem
import app.category.DataChangedEvent
import app.category.EventType
import app.event.CategoryListRefreshEvent
import app.util2.setGridLayoutManager
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.BatchSelectBuyerDialogBinding
import com.cydatra.cxm.caixm.supercashier.adapter.buyer.BatchSelectBuyerListAdapter
import com.cydatra.cxm.caixm.supercashier.adapter.buyer.BuyerCategoryAdapter4BatchUpdate
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import java.text.MessageFormat

public final class BatchSelectBuyerDialog public constructor(categoryId: Int?) :
    FullDialogFragment<BatchSelectBuyerDialogBinding>() {
    public constructor() : this(null)

    /**
     * Filled only by loadCategories. Index 0 is always the synthetic "all" entry with id -1, which
     * selectedCount depends on.
     */
    private val categories: MutableList<BuyerCategory> =
        ArrayList<BuyerCategory>()

    /**
     * -1 means the "all" category. It is replaced whenever filterByCategory matches a category.
     */
    private var selectedCategoryId: Int =
        if (categoryId != null) {
            categoryId
        } else
            -1

    /**
     * Every loaded buyer, whatever the current filter. The enabled buyers come first, then the
     * disabled ones.
     */
    private val buyers: MutableList<BuyerItem> =
        ArrayList<BuyerItem>()

    /**
     * Uids the user has picked. loadBuyers reads them back into each buyer's `selected` flag, so
     * picks survive a reload.
     */
    private val selectedBuyerUids: MutableList<Int> =
        ArrayList<Int>()

    /**
     * Set by any bus event. onDismiss uses it to decide whether to post a refresh.
     */
    private var dataChanged: Boolean = false

    val categoryAdapter: BuyerCategoryAdapter4BatchUpdate by lazy {
        BuyerCategoryAdapter4BatchUpdate().also { adapter ->
            adapter.throttleItemClick(150L) { _, _, position ->
                filterByCategory(adapter.data[position].id)
                // Switching category resets the grid, so the select-all row and its icon must be
                // refreshed.
                updateSelectionViews()
            }
        }
    }

    val buyerAdapter: BatchSelectBuyerListAdapter by lazy {
        BatchSelectBuyerListAdapter().also { adapter ->
            adapter.throttleItemClick(150L) { _, _, position ->
                val buyerUid = adapter.data[position].buyerUid
                // The uid list is updated here, while toggleBuyer flips the buyer's own flag. The
                // two are kept in step by doing both on each click.
                if (selectedBuyerUids.contains(buyerUid)) {
                    selectedBuyerUids.remove(buyerUid)
                } else {
                    selectedBuyerUids.add(buyerUid)
                }
                toggleBuyer(buyerUid)
                updateSelectionViews()
            }
        }
    }

    // The first category ("all") carries the total number of selected buyers
    val selectedCount: Int
        get() = if (!categories.isEmpty()) categories[0].selectNum else 0

    /**
     * Each of the three events marks the data as changed and reloads categories, which in turn
     * reloads buyers.
     */
    override fun createSubscriptions(): MutableList<TargetHolder?>? {
        val list: MutableList<TargetHolder?> = super.createSubscriptions() ?: ArrayList<TargetHolder?>()

        list.add(
            EventBusHelper.getInstance().subscribe(
                object : TypedHolder<CategoryItem>(CategoryItem::class.java) {
                    override fun onEvent(categoryItem: CategoryItem) {
                        this@BatchSelectBuyerDialog.dataChanged = true
                        this@BatchSelectBuyerDialog.showLoading()
                        this@BatchSelectBuyerDialog.loadCategories()
                    }
                })
        )
        list.add(
            EventBusHelper.getInstance().subscribe(
                object : TypedHolder<DataChangedEvent>(DataChangedEvent::class.java) {
                    override fun onEvent(changedEvent: DataChangedEvent) {
                        this@BatchSelectBuyerDialog.dataChanged = true
                        this@BatchSelectBuyerDialog.showLoading()
                        this@BatchSelectBuyerDialog.loadCategories()
                    }
                })
        )
        list.add(
            EventBusHelper.getInstance().subscribe(
                object : TypedHolder<EventType>(EventType::class.java) {
                    override fun onEvent(siteBuyerRefreshEvent: EventType) {
                        this@BatchSelectBuyerDialog.dataChanged = true
                        // Only this event drops the remembered picks. The reload then comes back
                        // with no buyer selected.
                        this@BatchSelectBuyerDialog.selectedBuyerUids.clear()
                        this@BatchSelectBuyerDialog.showLoading()
                        this@BatchSelectBuyerDialog.loadCategories()
                    }
                })
        )
        return list
    }

    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    /**
     * Tells other screens to refresh only if something changed while the dialog was open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this.dataChanged) {
            EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutSelectAll
            .setOnClickListener {
                this@BatchSelectBuyerDialog.onSelectAllClick()
            }
        binding.ivClose
            .setOnClickListener {
                this@BatchSelectBuyerDialog.onCloseClick()
            }
        // setupViews attaches the adapters before loadCategories runs, so the callbacks always
        // find them ready.
        this.showLoading()
        this.setupSubmitButton()
        this.setupViews()
        this.loadCategories()
    }

    private fun onSelectAllClick() {
        this.toggleSelectAll()
    }

    private fun onCloseClick() {
        this.hideKeyboard()
        this.dismissAllowingStateLoss()
    }

    /**
     * Looks only at the buyers now shown in the grid, not at all buyers. An empty grid counts as
     * not all selected.
     */
    fun isAllBuyersSelected(): Boolean {
        if (!buyerAdapter.data.isEmpty()) {
            val size = buyerAdapter.data.size
            val selected = buyerAdapter.data.count { it.selected }
            if (size == selected) {
                return true
            }
        }
        return false
    }

    private fun toggleSelectAll() {
        // Suppose three buyers are shown and two are selected. Then `select` is true and all three
        // become selected. If all three were already selected, all three are cleared.
        val select = !this.isAllBuyersSelected()
        binding.ivSelect
            .setImageResource(
                if (select)
                    R.drawable.icon_green_selector_checked else
                    R.drawable.icon_gray_selector_uncheck
            )
        // Only the shown buyers change. Buyers hidden by the category or the search keep their
        // state.
        for (buyer in buyerAdapter.data) {
            buyer.selected = select
            if (!select) {
                selectedBuyerUids.remove(buyer.buyerUid)
            } else if (!selectedBuyerUids.contains(buyer.buyerUid)) {
                selectedBuyerUids.add(buyer.buyerUid)
            }
        }

        buyerAdapter.setList(buyerAdapter.data)
        // Same recount as in toggleBuyer. "all" gets the total across every buyer, and each other
        // category gets the count within itself.
        for (category in categories) {
            if (category.id == -1) {
                category.selectNum = buyers.count { it.selected }
                continue
            }
            category.selectNum = buyers.count { it.categoryId == category.id && it.selected }
        }
        categoryAdapter.setList(categories)
        this.updateSelectedCount()
    }

    private fun setupSubmitButton() {
        binding.tvSubmit.throttleClick {
            // Checked before the list is built, using the total kept on the "all" category.
            if (this@BatchSelectBuyerDialog.selectedCount > 200) {
                this@BatchSelectBuyerDialog.showToast("一次操作最多设置200个买家")
                return@throttleClick
            }
            this@BatchSelectBuyerDialog.hideKeyboard()
            // Built from every loaded buyer, not just the shown ones, so picks in other categories
            // are sent too.
            val selectList = buyers.filter { it.selected }.map { it.buyerUid }
            if (selectList.isEmpty()) {
                this@BatchSelectBuyerDialog.showToast("选择要批量分类的买家")
                return@throttleClick
            }
            val dialog = BatchUpdateBuyerDialog()
            // Passed on as an IntArray under the key "selectList".
            dialog.arguments = bundleOf("selectList" to selectList.toIntArray())
            dialog.showWithView(
                binding.root,
                this@BatchSelectBuyerDialog.requireActivity()
            )
        }
    }

    private fun setupViews() {
        binding.tvCountLimit.setHtmlText(
            "单次最多设置" +
                MessageFormat.format("<font color=\"{0}\">{1}</font>", "#FF8003", "200") +
                "个买家"
        )
        binding.categoryList.apply {
            setLinearLayoutManager()
            adapter = categoryAdapter
        }

        binding.productList.apply {
            // The buyers are shown four to a row with 8dp spacing.
            setGridLayoutManager(4)
            addItemDecoration(
                GridSpaceItemDecoration(PrinterUtils.dp2px(requireContext(), 8.0F)).setEndFromSize(0)
            )
            adapter = buyerAdapter
        }
        binding.searchView.setMaxInputLength(24)
        // Each keystroke re-filters the grid and refreshes the select-all state.
        binding.searchView.setSearchTextChangedListener { search ->
            this@BatchSelectBuyerDialog.filterBuyers(search)
            this@BatchSelectBuyerDialog.updateSelectionViews()
        }
    }

    /**
     * Starts from the current category's buyers and matches `search` against the name or the
     * abbreviation, ignoring case. A blank search shows the whole category and scrolls to the top.
     * If the category has no buyers, the grid is left as it was.
     */
    fun filterBuyers(search: String?) {
        val list: List<BuyerItem> = if (this.selectedCategoryId == -1) {
            this.buyers
        } else {
            this.buyers.filter { it.categoryId == selectedCategoryId }
        }

        if (list.isEmpty()) {
            return
        }
        if (!search.isNullOrBlank()) {
            buyerAdapter.setList(
                list.filter {
                    it.buyerName.contains(search, true) || it.allFirstSpell.contains(search, true)
                }
            )
        } else {
            buyerAdapter.setList(list)
            binding.productList.scrollToPosition(0)
        }
    }

    /**
     * Rebuilds `buyers` from the server and restores each buyer's `selected` flag from
     * selectedBuyerUids.
     */
    private fun loadBuyers() {
        ServiceLocator.getServiceC().listMasterBriefCustomers().enqueue(
            object : BaseCallback<BuyerListState>(true, this) {
                override fun onResponseResult(holder: CallHolder?, result: BuyerListState) {
                    this@BatchSelectBuyerDialog.buyers.clear()
                    val enableList: MutableList<BuyerItem> = ArrayList()
                    val disableList: MutableList<BuyerItem> = ArrayList()
                    for (buyer in result.list) {
                        if (buyer.enable) {
                            enableList.add(buyer)
                        } else {
                            disableList.add(buyer)
                        }
                        buyer.selected = this@BatchSelectBuyerDialog.selectedBuyerUids.contains(buyer.buyerUid)
                    }

                    // Suppose enabled uids are 3 and 7 and disabled uid is 5. The final order is
                    // then 7, 3, 5.
                    enableList.sortByDescending { it.buyerUid }
                    disableList.sortByDescending { it.buyerUid }

                    this@BatchSelectBuyerDialog.buyers.addAll(enableList)
                    this@BatchSelectBuyerDialog.buyers.addAll(disableList)
                    // allFirstSpell is filled here so that filterBuyers can match on the
                    // abbreviation.
                    for (buyer in this@BatchSelectBuyerDialog.buyers) {
                        buyer.allFirstSpell = CacheHelper.getInstance().getAbbreviation(buyer.buyerName)
                    }

                    // Re-applies the current category, which also clears the search box.
                    this@BatchSelectBuyerDialog.filterByCategory(
                        this@BatchSelectBuyerDialog.selectedCategoryId
                    )
                    // Passing null flips nothing. It only recounts the categories and refreshes
                    // the total.
                    this@BatchSelectBuyerDialog.toggleBuyer(null)
                    this@BatchSelectBuyerDialog.updateSelectionViews()
                }

                override fun onResponseNoStatus() {
                    this@BatchSelectBuyerDialog.dismissLoading()
                }
            })
    }

    /**
     * Must finish before loadBuyers, because the counts are written into the category entries it
     * builds.
     */
    private fun loadCategories() {
        ServiceLocator.getServiceD().listCategories(false)
            .enqueue(object : ListCallback<BuyerCategory>(true, this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onListResult(call: CallHolder?, result: List<BuyerCategory>) {
                    // A copy of the server list is cached before the synthetic entries are added.
                    CacheUtil.putCache(
                        "BUYER_CATEGORY_LIST",
                        GsonUtils.copyList(result)
                    )
                    this@BatchSelectBuyerDialog.categories.clear()
                    // Puts the "all" entry at index 0, so selectedCount and updateSelectedCount
                    // read the total from there.
                    this@BatchSelectBuyerDialog.categories.add(BuyerCategory(-1, "全部", true, 0))
                    //如果没有默认分类添加一个
                    val hasNoCategory = result.indexOfFirst { it.id == 0 } == -1
                    // The "未分类" entry with id 0 is added only when the server list has no id 0, so
                    // it never appears twice.
                    if (hasNoCategory) {
                        this@BatchSelectBuyerDialog.categories.add(BuyerCategory(0, "未分类", false, 0))
                    }
                    this@BatchSelectBuyerDialog.categories.addAll(result)

                    updateSelectedCount()
                    loadBuyers()
                }
            })
    }

    fun filterByCategory(categoryId: Int) {
        // Clears the search text without firing its listener, so filterBuyers does not run again
        // here.
        binding.searchView.clearTextNoInvokeCallBack(true)
        categories.forEachIndexed { index, category ->
            if (categoryId == -1) {
                // For -1, only index 0 is highlighted. Otherwise the entry whose id matches is
                // highlighted.
                category.isSelect = index == 0
            } else {
                category.isSelect = category.id == categoryId
            }

            // selectedCategoryId changes only when some entry matches. If no id matches, it keeps
            // its old value.
            if (category.isSelect) {
                this.selectedCategoryId = category.id
            }
        }

        categoryAdapter.setList(categories)
        val position = categories.indexOfFirst { it.id == categoryId }

        if (-1 != position) {
            binding.categoryList.scrollToPosition(position)
        }

        val list: List<BuyerItem> = if (categoryId == -1) {
            buyers
        } else {
            buyers.filter { it.categoryId == categoryId }
        }
        buyerAdapter.setList(list)
    }

    /**
     * Flips the buyer only if it is in the grid now. Then it recounts every category from the full
     * `buyers` list.
     */
    fun toggleBuyer(buyerUid: Int?) {
        if (buyerUid != null) {
            val buyer = buyerAdapter.data.firstOrNull { it.buyerUid == buyerUid }
            if (buyer != null) {
                buyer.selected = !buyer.selected
            }
        }

        buyerAdapter.setList(buyerAdapter.data)
        // Suppose A (category 2) and B (category 0) are selected and C (category 2) is not. Then
        // "all" is 2, category 2 is 1 and category 0 is 1.
        for (category in categories) {
            if (category.id == -1) {
                category.selectNum = buyers.count { it.selected }
                continue
            }
            category.selectNum = buyers.count { it.categoryId == category.id && it.selected }
        }
        categoryAdapter.setList(categories)
        this.updateSelectedCount()
    }

    /**
     * Does nothing until categories have loaded, because the total lives on index 0.
     */
    fun updateSelectedCount() {
        if (categories.isEmpty()) {
            return
        }
        val text = "已选：" + categories[0].selectNum + "个"
        binding.tvNum.text = text
        updateSubmitState()
    }

    fun updateSubmitState() {
        val count: Int = this.selectedCount
        // 0 is VISIBLE and 8 is GONE. The limit tip shows only when more than 200 buyers are
        // selected.
        binding.layoutTips.visibility = if (count > 200) 0 else 8
        val submit = binding.tvSubmit
        // The grey background only signals the limit. The click is still blocked by the check in
        // setupSubmitButton.
        if (count > 200) {
            submit.setBackgroundColor(Color.parseColor("#C5C5C5"))
        } else {
            submit.setBackgroundColor(
                ContextCompat.getColor(this.requireContext(), R.color.primary_color)
            )
        }
    }

    /**
     * Hides the select-all row when the grid is empty. Otherwise its icon shows whether every
     * shown buyer is selected.
     */
    fun updateSelectionViews() {
        binding.layoutSelectAll.visibility =
            if (buyerAdapter.data.isEmpty()) 8 else 0
        binding.ivSelect
            .setImageResource(
                if (this.isAllBuyersSelected())
                    R.drawable.icon_green_selector_checked else
                    R.drawable.icon_gray_selector_uncheck
            )
    }

    public companion object
}
