/*
 * Provides a base dialog whose form drop list lets the user pick a buyer category from a popup. A
 * click on the drop field fetches categories, puts them into the shared categories list behind the
 * adapter, and shows the popup under the field. A choice from the popup, an event-bus CategoryItem
 * or a reload after DataChangedEvent all go through selectCategory, which keeps selectedCategory
 * and the drop text in step. Subclasses supply the drop list and the item type of the popup's
 * first row, and can change the keep-selection and include-hidden hooks.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.category.CategoryItem
import app.category.DataChangedEvent
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.BuyerCategoryPopLayoutBinding
import com.cydatra.cxm.caixm.supercashier.adapter.buyer.BuyerCategoryPopListAdapter
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import density.DensityUtils
import pro.cn.com.common.R
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.FormDropList

abstract class BuyerCommonDialog<VB : ViewBinding>(
    val allowAll: Boolean,
    var selectedCategory: BuyerCategory?,
    fullScreen: Boolean
) : FullDialogFragment<VB>(fullScreen) {
    /**
     * Starts with no selected category.
     */
    constructor(allowAll: Boolean, fullScreen: Boolean) : this(allowAll, null, fullScreen)

    /**
     * This list is handed to each new adapter, so showCategoryPopup must refill it before
     * buildPopupWindow runs.
     */
    val categories: MutableList<BuyerCategory> = ArrayList()
    /**
     * This is zero until the drop field is first clicked; createPopupWindow keeps the list's own
     * width while it is zero.
     */
    var dropWidth: Int = 0
    var popWindow: CustomPopWindow? = null

    /**
     * When true, an incoming CategoryItem replaces any current selection.
     */
    open fun isKeepSelection(): Boolean = false

    /**
     * Passed to listCategories when the popup loads its entries.
     */
    open fun shouldIncludeHidden(): Boolean = false

    abstract val dropList: FormDropList

    abstract val defaultItemType: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so dropList's views exist when listeners are attached.
        bindClickListeners()
    }

    fun bindClickListeners() {
        dropList.binding.layoutDropValue.setOnClickListener {
            // The anchor's width is recorded on each click so the popup list can be sized to match
            // it.
            dropWidth = dropList.binding.layoutDropValue.width
            showCategoryPopup(selectedCategory?.id)
        }
        dropList.binding.layoutClean.setOnClickListener {
            selectedCategory = null
            dropList.setDropText("")
        }
    }

    override fun createSubscriptions(): MutableList<TargetHolder>? {
        // A new list is used when the parent class supplies no subscriptions.
        val subscriptions = super.createSubscriptions() ?: ArrayList()
        
        subscriptions.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<CategoryItem>(CategoryItem::class.java) {
            public override fun onEvent(event: CategoryItem) {
                // The event is ignored when keep-selection is off and any category with an id
                // other than 0 is selected. For example, a selection with id 7 or -1 blocks it,
                // but no selection or id 0 lets it through.
                if (!isKeepSelection() && selectedCategory != null && selectedCategory!!.id != 0) {
                    return
                }
                val item = BuyerCategory(event.categoryId, event.categoryName, false, 0)
                selectCategory(item)
            }
        }))
        
        subscriptions.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<DataChangedEvent>(DataChangedEvent::class.java) {
            public override fun onEvent(event: DataChangedEvent) {
                // Only a real category (id above 0) is reloaded; -1 and 0 are left alone.
                if (selectedCategory != null && selectedCategory!!.id > 0) {
                    loadAndRestoreSelection()
                }
            }
        }))
        
        return subscriptions
    }

    fun showCategoryPopup(selectedId: Int?) {
        showLoading()
        ServiceLocator.getServiceD().listCategories(shouldIncludeHidden())
            .enqueue(object : ListCallback<BuyerCategory>(true, this) {
                public override fun onListResult(call: CallHolder, result: List<BuyerCategory>) {
                    // The cache is written before the loop below changes isSelect and itemType on
                    // these same result objects.
                    CacheUtil.putCache(
                        "BUYER_CATEGORY_LIST",
                        GsonUtils.copyList(result)
                    )
                    categories.clear()
                    // The first row has id -1 and takes the subclass's item type, which the click
                    // handler dispatches on.
                    categories.add(BuyerCategory(-1, "", false, defaultItemType))
                    // With selectedId 5, only the result entry with id 5 is marked and becomes
                    // selectedCategory. If nothing matches, selectedCategory keeps its earlier
                    // value.
                    var currentSelectedId: Int = if (allowAll) -1 else 0
                    if (selectedId != null) currentSelectedId = selectedId

                    for (c in result) {
                        c.isSelect = c.id == currentSelectedId
                        c.itemType = 0
                        if (c.isSelect) {
                            selectedCategory = c
                        }
                    }
                    categories.addAll(result)
                    // Append an "unclassified" entry (id 0) when it is missing
                    if (allowAll) {
                        var hasUnclassified = false
                        for (c in categories) {
                            if (c.id == 0) {
                                hasUnclassified = true
                                break
                            }
                        }
                        if (!hasUnclassified) {
                            categories.add(BuyerCategory(0, "未分类", false, 0))
                        }
                    }

                    dropList.binding.ivDropValueArrow.setImageResource(R.drawable.icon_gray_up_arrow_vector)
                    popWindow = buildPopupWindow()
                    // Both offsets are negated, so the popup shifts left and up from the anchor.
                    val xoff = DensityUtils.pxToDp(
                        CommonApplication.getInstance().getResources()
                            .getDimension(R.dimen.common_length_size_24)
                    ) * -1
                    val yoff = DensityUtils.pxToDp(
                        CommonApplication.getInstance().getResources()
                            .getDimension(R.dimen.common_length_size_16)
                    ) * -1
                    popWindow?.showAsDropDown(dropList.binding.layoutDropValue, xoff, yoff)
                }

                public override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun buildPopupWindow(): CustomPopWindow {
        val currentActivity = requireContext()
        val adapter = createAdapter()
        return createPopupWindow(currentActivity, adapter)
    }

    fun createAdapter(): BuyerCategoryPopListAdapter {
        val adapter = BuyerCategoryPopListAdapter(categories)
        adapter.setOnItemClickListener { _, _, position ->
            if (!isLoaded()) return@setOnItemClickListener
            val item = adapter.data[position]
            // 1: create category, 2: manage categories, 0: a category entry
            when (item.itemType) {
                1 -> {
                    // Clicking a create or manage row opens another dialog and does not change the
                    // selection.
                    CreateBuyerCategoryDialog().showWithView(binding.root, getHostContext())
                    popWindow?.dissmiss()
                }

                2 -> {
                    BuyerCategoryManageDialog().showWithView(binding.root, requireActivity())
                    popWindow?.dissmiss()
                }

                0 -> {
                    selectCategory(item)
                    popWindow?.dissmiss()
                }
            }
        }
        return adapter
    }

    fun createPopupWindow(
        activity: Context,
        adapter: BuyerCategoryPopListAdapter
    ): CustomPopWindow {
        val builder = CustomPopWindow.PopupWindowBuilder(activity)
        val popBinding = BuyerCategoryPopLayoutBinding.inflate(LayoutInflater.from(activity))
        val manager = FlexboxLayoutManager(activity)
        // Flex wrap 1 lets the category chips wrap onto new lines.
        manager.setFlexWrap(1)
        if (dropWidth > 0) {
            val lp = popBinding.goodsCategoryList.getLayoutParams()
            lp.width = dropWidth
            popBinding.goodsCategoryList.setLayoutParams(lp)
        }
        popBinding.goodsCategoryList.setLayoutManager(manager)
        popBinding.goodsCategoryList.setAdapter(adapter)

        return builder.setView(popBinding.root)
            .size(-2, -2)
            .setOnDissmissListener {
                // Restores the down arrow that showCategoryPopup switched to up.
                dropList.binding.ivDropValueArrow.setImageResource(R.drawable.icon_gray_down_arrow_vector)
            }
            .create()
    }

    fun loadAndRestoreSelection() {
        showLoading()
        // This fetch always passes false, whatever shouldIncludeHidden returns.
        ServiceLocator.getServiceD().listCategories(false)
            .enqueue(object : ListCallback<BuyerCategory>(true, this) {
                public override fun onListResult(call: CallHolder, result: List<BuyerCategory>) {
                    CacheUtil.putCache(
                        "BUYER_CATEGORY_LIST",
                        GsonUtils.copyList(result)
                    )
                    val currentId = if (selectedCategory != null) selectedCategory!!.id else -1
                    if (currentId > 0) {
                        // If the old id is no longer in the list, find returns null and
                        // selectCategory clears the selection.
                        val restored = result.find { it.id == currentId }
                        selectCategory(restored)
                    }
                }

                public override fun onResponseNoStatus() {
                    super.onResponseNoStatus()
                    dismissLoading()
                }
            })
    }

    fun initCategory(category: BuyerCategory?) {
        selectCategory(category)
    }

    fun selectCategory(category: BuyerCategory?) {
        selectedCategory = category
        // With allowAll set, id 0 (the unclassified entry) shows its name and only negative ids
        // blank the text. Without allowAll, id 0 also blanks it.
        if (allowAll) {
            if (category == null || category.id < 0) {
                dropList.setDropText("", false)
            } else {
                dropList.setDropText(category.categoryName, true)
            }
        } else {
            if (category == null || category.id <= 0) {
                dropList.setDropText("", false)
            } else {
                dropList.setDropText(category.categoryName, true)
            }
        }
    }
}
