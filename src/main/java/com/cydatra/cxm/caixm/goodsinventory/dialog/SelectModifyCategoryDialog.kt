/*
 * Lets the user pick one category and move the IDs passed in as a long array under "selectList"
 * into it. onViewCreated shows loading, reads those IDs, wires the list and the confirm button,
 * then requests the category list, and the reply fills categories and the adapter. Tapping a row
 * records selectedCategoryId and marks just that category as selected. Confirm sends the chosen
 * category and the IDs to the product service, and CategoryUpdateCallback then posts the change
 * event and closes the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.model2.UpdateCategoryMultiProductBean
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentSelectModifyCategoryLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SelectModifyCategoryAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import kotlin.math.roundToInt

/**
 * 选择修改分类
 */
class SelectModifyCategoryDialog : BaseFragmentDialog<FragmentSelectModifyCategoryLayoutBinding>() {

    /**
     * Backing list for the adapter; loadCategories replaces its contents and selectCategory
     * rewrites each entry's isSelect flag.
     */
    private val categories: MutableList<CategoryBean> = mutableListOf()
    /**
     * -1 means no category has been chosen yet; the confirm button rejects any negative value.
     */
    private var selectedCategoryId: Int = -1
    /**
     * Set in onViewCreated from the "selectList" argument, and becomes an empty list when that key
     * is absent.
     */
    private lateinit var selectProductList: List<Long>


    /**
     * Created on first use; item clicks are throttled to 100 ms and pass the tapped row's
     * categoryId to selectCategory.
     */
    private val adapter by lazy {
        SelectModifyCategoryAdapter().apply {
            throttleItemClick(100L) { _, _, position ->
                selectCategory(data[position].categoryId)
            }
        }
    }

    /**
     * 设置分类列表
     */
    private fun FragmentSelectModifyCategoryLayoutBinding.setupCategoryList() {
        categoryList.apply {
            setLinearLayoutManager()
            addItemDecoration(SimpleItemDecoration(requireContext(), 1))
            this.adapter = this@SelectModifyCategoryDialog.adapter
        }
    }

    /**
     *
     * 关闭按钮点击事件
     *
     * @param view 视图
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 设置确定按钮
     *
     */
    private fun FragmentSelectModifyCategoryLayoutBinding.setupConfirmButton() {
        tvConfirm.throttleClick {
            // Example: if the dialog was opened without "selectList", or no row has been tapped
            // yet (id -1), the toast is shown and no request is sent.
            if (selectedCategoryId < 0 || selectProductList.isNullOrEmpty()) {
                showToast("请选择要更改的分类")
                return@throttleClick
            }
            // 显示加载界面
            showLoading()
            // Sends a copy of the ID list together with the chosen category; loading stays visible
            // until CategoryUpdateCallback handles the reply.
            ServiceLocator
                .getProductService()
                .updateProductCategory(
                    UpdateCategoryMultiProductBean(
                        selectedCategoryId,
                        selectProductList.toMutableList(),
                    )
                ).enqueue(CategoryUpdateCallback(this@SelectModifyCategoryDialog))
        }
    }

    private fun loadCategories() {
        ServiceLocator.getGoodsService()
            .listCategories(true)
            .enqueue(object : BaseCallback<GoodsCategoryListBean>(true, this) {
                override fun onResponseNoStatus() {
                    super.onResponseNoStatus()
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: GoodsCategoryListBean?) {
                    // Ignores a null body, and also a reply that arrives while isLoaded is false,
                    // leaving the list untouched.
                    result ?: return
                    if (!isLoaded) {
                        return
                    }
                    // Clearing before adding replaces the rows rather than appending them, so a
                    // repeated load does not duplicate categories.
                    categories.clear()
                    categories.addAll(result.pageList)
                    adapter.setList(categories)
                }

            })
    }

    /**
     * 选择分类
     *
     * @param categoryId 分类ID
     */
    private fun selectCategory(categoryId: Int) {
        selectedCategoryId = categoryId

        // When IDs are unique, exactly one entry gets true; e.g. with IDs 3, 5 and 7 and
        // categoryId 5, only the second entry is selected and the other two are cleared.
        categories.forEach { it.isSelect = it.categoryId == categoryId; }

        // Pushes the whole list again so the adapter redraws every changed flag.
        adapter.setList(categories)
    }

    override fun onStart() {
        super.onStart()
        // Centres the window at the size given by the two dimension resources and gives it a
        // rounded white background; a dim amount of 0 leaves the screen behind undarkened.
        dialog?.window?.apply {
            attributes.gravity = Gravity.CENTER
            attributes.width =
                context.resources.getDimension(R.dimen.select_modify_category_dialog_width).roundToInt()

            attributes.height =
                context.resources.getDimension(R.dimen.select_modify_category_dialog_height).roundToInt()
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.round_corners_bg_white
                )
            )
            setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivClose.setOnClickListener(::onCloseClick)
        }
        // The loading indicator is hidden in the onResponseNoStatus handler of loadCategories.
        showLoading()
        // A missing "selectList" key yields an empty list, which makes confirm show its toast
        // instead of sending a request.
        arguments?.let { args ->
            selectProductList =
                args.getLongArray("selectList")
                    ?.let { it.toList() }
                    ?: emptyList()
        }
        binding.setupCategoryList()
        binding.setupConfirmButton()
        // Called last, after the adapter is attached, so the reply's setList fills a list that is
        // already on screen.
        loadCategories()
    }
}
