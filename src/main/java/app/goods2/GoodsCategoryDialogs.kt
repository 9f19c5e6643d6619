/*
 * Extension functions on CreateProductDialog that drive its category picker: a drop-down field, a
 * popup list of categories fetched from the server, a clear button and a create-category button.
 * initGoodsCategory has to run first, because it creates goodsCategoryPopListAdapter over the
 * shared optionList and wires every click. A click on the drop-down calls loadCategories, which
 * refills optionList, flags the current categoryId and shows popWindow. createCategoryPop builds
 * that popup around the same adapter and stores its empty-text view in titleView. Choosing an item
 * goes through selectCategory, which updates categoryId, categoryName and the drop-down text;
 * several handlers return early until isLoaded is true.
 */
package app.goods2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.api.ServiceLocator
import app.model2.GoodsCategoryListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.GoodsAddCategoryPopLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsCategoryPopListAdapter
import com.cydatra.cxm.caixm.goodsinventory.dialog.CreateCategoryDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import kotlin.math.roundToInt
import pro.cn.com.common.R
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow

fun CreateProductDialog.createCategoryPop(context: Context): CustomPopWindow {
    // The popup list takes the drop-down field's width. Before layout that width is 0, so the view
    // is measured without constraints and its measured width is used instead.
    var width = binding.layoutCategory.binding.layoutDropValue.width
    if (width <= 0) {
        binding.layoutCategory.binding.layoutDropValue.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        width = binding.layoutCategory.binding.layoutDropValue.measuredWidth
    }
    val builder = CustomPopWindow.PopupWindowBuilder(context)
    val categoryBinding = GoodsAddCategoryPopLayoutBinding.inflate(LayoutInflater.from(context))
    val layoutManager = FlexboxLayoutManager(context)
    layoutManager.flexWrap = 1
    // Expects the list's layout params to be FrameLayout.LayoutParams; they are reassigned so the
    // new width takes effect.
    categoryBinding.categoryList.let { v ->
        (v.layoutParams as FrameLayout.LayoutParams).let { params ->
            params.width = width
            v.layoutParams = params
        }
    }
    categoryBinding.categoryList.layoutManager = layoutManager
    // The adapter must already exist here, so initGoodsCategory has to have run before the popup
    // is built.
    categoryBinding.categoryList.adapter = this.goodsCategoryPopListAdapter
    // titleView is kept so loadCategories can toggle the empty text after each reload.
    this.titleView = categoryBinding.emptyText
    categoryBinding.emptyText.visibility =
        if (this.goodsCategoryPopListAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    return builder
        .setView(categoryBinding.root)
        .setOnDissmissListener {
            // Reverts the arrow to the down icon, undoing the up icon that loadCategories sets
            // when it shows the popup.
            resetArrowIcon()
        }
        .create()
}

fun CreateProductDialog.resetArrowIcon() {
    // Same isLoaded guard as onCategorySelected and selectCategory.
    if(!isLoaded) {
        return
    }
    this.binding.layoutCategory.binding.ivDropValueArrow.apply {
        setImageResource(R.drawable.icon_gray_down_arrow_vector_light)
    }
}

/**
 * The popup is built, and requireContext called, only on first access to the returned Lazy.
 */
fun CreateProductDialog.lazyCategoryPopWindow() = lazy { createCategoryPop(requireContext()) }

fun CreateProductDialog.loadCategories() {
    // The loading indicator shown here is dismissed only from onResponseNoStatus.
    showLoading()
    ServiceLocator.goodsService.listCategories(false).enqueue(
        object: BaseCallback<GoodsCategoryListBean>(true, this) {
            override fun onResponseResult(call: CallHolder, result: GoodsCategoryListBean) {
                // optionList is the list handed to the adapter in initGoodsCategory. Clearing and
                // refilling it means each opening shows fresh server data.
                optionList.clear()
                optionList.addAll(result.pageList)
                optionList.forEach { item ->
                    item.itemType = 2
                    // Only the item whose id equals categoryId is flagged. After a clear sets
                    // categoryId to -1, no item is flagged unless one has that id.
                    if(item.categoryId == categoryId) {
                        item.isSelect = true
                    }
                }
                goodsCategoryPopListAdapter.setList(optionList)

                binding.layoutCategory.binding.ivDropValueArrow.setImageResource(R.drawable.icon_gray_up_arrow_vector_light)
                // The negative offsets shift the popup left and up from the drop-down anchor, by
                // the dimension values rounded to whole pixels.
                val offsetX = -CommonApplication.instance.resources.getDimension(R.dimen.common_length_size_20).roundToInt()
                val offsetY = -CommonApplication.instance.resources.getDimension(R.dimen.common_length_size_16).roundToInt()
                // titleView stays null until createCategoryPop has run.
                titleView?.visibility = if(goodsCategoryPopListAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                popWindow.showAsDropDown(binding.layoutCategory.binding.layoutDropValue, offsetX, offsetY)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        }
    )
}

fun CreateProductDialog.initGoodsCategory() {
    // Pre-selects only a positive id with a non-empty name. selectCategory still ignores it if
    // isLoaded is false.
    if (categoryId > 0 && !TextUtils.isEmpty(categoryName)) {
        selectCategory(categoryId,categoryName)
    }
    goodsCategoryPopListAdapter = GoodsCategoryPopListAdapter(optionList)
    goodsCategoryPopListAdapter.setOnItemClickListener { adapter, view, position ->
        onCategorySelected(adapter, view, position)
    }
    binding.layoutCategory.binding.layoutDropValue.setOnClickListener { v ->
        onCategoryViewClick(v)
    }
    binding.layoutCategory.binding.layoutClean.setOnClickListener { v ->
        onClearCategoryClick(v)
    }
    binding.tvAddCategory.setOnClickListener {
        onCreateCategoryClick(it)
    }
}

fun CreateProductDialog.onCategorySelected(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    if(!isLoaded) {
        return
    }
    binding.layoutCategory.binding.layoutClean.visibility = View.VISIBLE
    // Position i indexes the adapter data, which is the list last set by loadCategories.
    val category = this.goodsCategoryPopListAdapter.data[i]
    selectCategory(category.categoryId, category.categoryName)
    popWindow.dissmiss()
}

fun CreateProductDialog.onCategoryViewClick(v: View?) {
    // Every click fetches the list again before showing the popup; nothing is cached between
    // openings.
    hideKeyboard()
    loadCategories()
}

fun CreateProductDialog.onClearCategoryClick(v: View) {
    // -1 marks "no category"; initGoodsCategory only pre-selects ids above 0.
    categoryId = -1
    binding.layoutCategory.binding.tvDropValue.text = ""
    binding.layoutCategory.binding.layoutClean.visibility = View.GONE
    binding.layoutCategory.onCloseClick()
}

fun CreateProductDialog.onCreateCategoryClick(v: View) {
    // Creating a category does not refresh optionList; the new category appears on the next
    // drop-down click.
    CreateCategoryDialog().showWithView(binding.root, requireActivity())
}

fun CreateProductDialog.selectCategory(categoryId: Int, categoryName: String) {
    if(!isLoaded) {
        return
    }
    this.categoryId = categoryId
    this.categoryName = categoryName
    binding.layoutCategory.setDropText(categoryName)
}
