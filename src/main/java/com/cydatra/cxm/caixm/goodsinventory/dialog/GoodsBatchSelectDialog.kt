/*
 * Shows a centered dialog where goods are picked by category, search text and a select-all toggle,
 * then passes the picked ids to BatchUpdateGoodsDialog. Control runs from onViewCreated to
 * loadCategories, whose result triggers loadProducts, which then restores the chosen category and
 * refreshes the footer. `products` holds the full server list and the product adapter shows a
 * category- or search-filtered subset of it, while `categories` carries per-category selected
 * counts. A CategoryChangedEvent reloads both lists and sets `dataChanged`, so a
 * CategoryListRefreshEvent is posted when the dialog is dismissed.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.event.CategoryChangedEvent
import app.event.CategoryListRefreshEvent
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.product.pack.ManagedProductItem
import app.util2.setGridLayoutManager
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentMultiModifyCategoryBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.ProductSelectListAdapter
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import kotlin.math.roundToInt

class GoodsBatchSelectDialog : BaseFragmentDialog<FragmentMultiModifyCategoryBinding>() {

    /**
     * Set only by the CategoryChangedEvent subscription and read in onDismiss.
     */
    private var dataChanged = false

    /**
     * After each load, index 0 is the inserted "all goods" entry with id -1, and its selectNum is
     * the total shown in tvNum.
     */
    private val categories: MutableList<CategoryBean> = mutableListOf()

    // -1 stands for the "all goods" category
    private var selectedCategoryId = -1
    /**
     * Full unfiltered product list from the server; selection counts and the submit lists are
     * built from this list, not from the adapter data.
     */
    private val products: MutableList<ManagedProductItem> = mutableListOf()

    /**
     * A tap swaps the product grid to the tapped category and then refreshes the select-all footer
     * for the new list.
     */
    private val categoryAdapter: InventoryGoodsCategoryListAdapter by lazy {
        InventoryGoodsCategoryListAdapter().apply {
            throttleItemClick(150L) { _, _, position ->
                selectCategory(data[position].categoryId)
                updateFooter()
            }
        }
    }

    /**
     * A tap flips the selection of the product with the tapped item's id.
     */
    private val productAdapter: ProductSelectListAdapter by lazy {
        ProductSelectListAdapter().apply {
            throttleItemClick(150L) { _, _, position ->
                toggleProductSelection(data[position].id)
                updateFooter()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutSelectAll.setOnClickListener { toggleSelectAll() }
        binding.ivClose.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        showLoading()
        // Read before loading starts so that selectCategory, run after products arrive, restores
        // this category; without the argument it stays -1, which means all goods.
        arguments?.apply {
            selectedCategoryId = getInt("categoryId", -1)
        }
        setupRecyclerViews()
        setupSubmitButton()
        loadCategories()
    }

    private fun setupRecyclerViews() {
        binding.categoryList.apply {
            setLinearLayoutManager()
            adapter = categoryAdapter
        }
        // Products are shown in a 4-column grid with 8dp spacing.
        binding.productList.apply {
            setGridLayoutManager(4)
            addItemDecoration(
                GridSpaceItemDecoration(
                    PrinterUtils.dp2px(requireContext(), 8f),
                ).setEndFromSize(0)
            )
            adapter = productAdapter
        }
        binding.searchView.apply {
            setMaxInputLength(30)
            // Each text change refilters within the current category and updates the footer.
            setSearchTextChangedListener {
                filterProducts(it)
                updateFooter()
            }
        }
    }

    private fun setupSubmitButton() {
        // Walks the full product list, so selections in hidden categories are included. Selected
        // items with existLevel go to selectMultipleClassList and the rest go to
        // selectNoClassList. For example, three selected products, one of them with existLevel,
        // give lists of sizes 2 and 1.
        binding.tvSubmit.throttleClick {
            hideKeyboard()
            val selectNoClassList = mutableListOf<Long>()
            val selectMultipleClassList = mutableListOf<Long>()
            products.forEach {
                if (it.selected) {
                    if (it.existLevel) selectMultipleClassList.add(it.id)
                    else selectNoClassList.add(it.id)
                }
            }
            // With nothing selected, it shows a toast and stops without opening the batch dialog.
            if (selectNoClassList.isEmpty() && selectMultipleClassList.isEmpty()) {
                showToast("请选择要批量操作的货品")
                return@throttleClick
            }
            BatchUpdateGoodsDialog().apply {
                arguments = bundleOf(
                    "selectNoClassList" to ArrayList(selectNoClassList),
                    "selectMultipleClassList" to ArrayList(selectMultipleClassList)
                )
            }.showWithView(binding.root, requireActivity())
        }
    }

    private fun toggleSelectAll() {
        // If every visible item is already selected, this clears them all; otherwise it selects
        // them all. Only the adapter's current, possibly filtered, items are affected.
        val isSelectAll = !isAllSelected()
        binding.ivSelect.setImageResource(
            if (isSelectAll) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
        )
        productAdapter.data.forEach {
            it.selected = isSelectAll
        }
        productAdapter.setList(productAdapter.data)
        // Recounts selections from `products`: entry -1 counts every selected product, and each
        // other entry counts selected products whose categoryId matches its own.
        categories.forEach {
            if (it.categoryId == -1) {
                val productSelectList = products.filter { product -> product.selected }
                it.selectNum = productSelectList.size
            } else {
                it.selectNum =
                    products.filter { product -> product.categoryId == it.categoryId && product.selected }.size
            }
        }
        categoryAdapter.setList(categories)
        renderSelectedCount()
    }

    private fun isAllSelected(): Boolean {
        // Returns false for an empty list, so the select-all icon shows unchecked when no products
        // are visible.
        return !productAdapter.data.isEmpty() && productAdapter.data.size == productAdapter.data.count { it.selected }
    }

    private fun filterProducts(key: String?) {
        val data = if (selectedCategoryId == -1) {
            products
        } else {
            products.filter { it.categoryId == selectedCategoryId }
        }
        // If the current category has no products, the adapter keeps whatever it showed before.
        if (data.isEmpty()) return
        // A blank key restores the whole category and scrolls back to the top.
        if (key == null || key.isBlank()) {
            productAdapter.setList(data)
            binding.productList.scrollToPosition(0)
        } else {
            // match either the product name or its pinyin initials
            productAdapter.setList(data.filter {
                it.productName.contains(key, ignoreCase = true) ||
                        it.productPinYin.contains(key, ignoreCase = true)
            })
        }
    }

    private fun toggleProductSelection(id: Long) {
        // The new state is the inverse of the item's current state. If no item with this id
        // exists, the value becomes true, but the loop below then changes nothing.
        val newSelected = productAdapter.data.firstOrNull { it.id == id }?.selected != true
        productAdapter.data.forEach { product ->
            if (product.id == id) {
                product.selected = newSelected
                // Copies the new state into every `products` entry with the same id, so the counts
                // and the submit lists see it.
                products.forEach { p ->
                    if (p.id == id) {
                        p.selected = product.selected
                    }
                }
            }
        }
        productAdapter.setList(productAdapter.data)
        // Counts are derived the same way as in toggleSelectAll.
        categories.forEach {
            if (it.categoryId == -1) {
                val productSelectList = products.filter { product -> product.selected }
                it.selectNum = productSelectList.size
            } else {
                it.selectNum =
                    products.filter { product -> product.categoryId == it.categoryId && product.selected }.size
            }
        }
        categoryAdapter.setList(categories)
        renderSelectedCount()
    }

    private fun selectCategory(categoryId: Int) {
        // Clears the search text, because the list below is rebuilt from the whole category.
        binding.searchView.clearTextNoInvokeCallBack(true)
        categories.forEachIndexed { index, it ->
            it.isSelect = if (categoryId == -1) index == 0 else it.categoryId == categoryId
            if (it.isSelect) {
                selectedCategoryId = it.categoryId
            }
        }
        categoryAdapter.setList(categories)
        val data = if (categoryId == -1) {
            products
        } else {
            products.filter { it.categoryId == categoryId }
        }
        productAdapter.setList(data)
    }

    private fun renderSelectedCount() {
        // Needs the categories to be loaded, because the total comes from the entry at index 0.
        if (categories.isEmpty()) return
        binding.tvNum.text = "已选：" + categories[0].selectNum.toString() + "个"
    }

    private fun updateFooter() {
        // The select-all row is hidden when no products are visible.
        binding.layoutSelectAll.visibility = if (productAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.ivSelect.setImageResource(
            if (isAllSelected()) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
        )
    }

    private fun loadCategories() {
        ServiceLocator.serviceI.listCategories(true)
            .enqueue(object : BaseCallback<GoodsCategoryListBean>(true, this) {
                override fun onResponseResult(call: CallHolder, bean: GoodsCategoryListBean?) {
                    bean?.apply {
                        // Drops the response if the dialog is no longer loaded, so a late reply
                        // cannot touch the lists.
                        if (!this@GoodsBatchSelectDialog.isLoaded()) return
                        categories.clear()
                        categories += pageList
                        // Inserts the "all goods" entry at index 0 after the server list, which
                        // the index-0 lookups elsewhere depend on.
                        categories.add(0, CategoryBean(-1, "全部货品", false, 0))
                        renderSelectedCount()
                        // Products are requested only after categories arrive, so selectCategory
                        // can mark an entry when they load.
                        loadProducts()
                    }
                }
            })
    }

    private fun loadProducts() {
        ServiceLocator.serviceS.listProducts(null, StallConfig.saleTypeCode)
            .enqueue(object : ListCallback<ManagedProductItem>(true, this) {
                override fun onListResult(call: CallHolder, result: List<ManagedProductItem>) {
                    products.clear()
                    products += result
                    products.forEach {
                        // Fills the abbreviation that filterProducts matches against, so search by
                        // initials works only after this step.
                        it.productPinYin = CacheHelper.getInstance().getAbbreviation(it.productName)
                    }
                    // Reapplies the category from the arguments, or the one active before a
                    // reload.
                    selectCategory(selectedCategoryId)
                    updateFooter()
                }

                override fun onResponseNoStatus() = this@GoodsBatchSelectDialog.dismissLoading()
            })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            attributes.gravity = Gravity.CENTER
            // The dialog is sized from dimension resources, with no background dim and no cancel
            // on outside touch.
            attributes.width =
                context.resources.getDimension(R.dimen.multi_modify_category_dialog_width).roundToInt()
            attributes.height =
                context.resources.getDimension(R.dimen.multi_modify_category_dialog_height).roundToInt()
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A refresh is broadcast only if the categories changed while the dialog was open.
        if (dataChanged) {
            EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        }
    }

    override fun shouldHideKeyboard(): Boolean = false

    override fun createSubscriptions(): MutableList<TargetHolder> {
        // Falls back to a new list when the base class returns null.
        val subscriptions = super.createSubscriptions() ?: mutableListOf()
        subscriptions.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<CategoryChangedEvent>(CategoryChangedEvent::class.java) {
                    // Marks the data as changed and reloads categories, and through them products,
                    // under a loading indicator.
                    override fun onEvent(event: CategoryChangedEvent) {
                        dataChanged = true
                        showLoading()
                        loadCategories()
                    }
                })
        )
        return subscriptions
    }

}
