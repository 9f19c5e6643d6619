/*
 * Shows a centered dialog that lists goods categories with their goods counts and lets the user
 * reorder them by long-press drag, delete them, edit them, or open creation of a new one. The list
 * comes from getCategoryStat into categoryAdapter, and it is reloaded whenever a CategoryItem
 * event arrives on EventBusHelper. When a drag ends, the whole current order is sent to the
 * server. Deleting goes through deleteCategory, which removes the row at selectedPosition on
 * success, so every caller, including DeleteConfirmListener, must set selectedPosition first. Both
 * close buttons post CategoryListRefreshEvent before dismissing.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import app.action.TargetHolder
import app.action.TypedHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.event.CategoryItem
import app.event.CategoryListRefreshEvent
import app.model2.CategoryNumBean
import app.model2.CategoryNumListBean
import app.model2.NumBean
import app.model2.UpdateCategoryNum
import app.util2.DialogUtils
import app.util2.ToastUtil
import app.util2.ViewUtils
import app.util2.throttleItemChildClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogCategoryManageBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.CategoryManageListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import kotlin.math.roundToInt

class CategoryManageDialog : BaseFragmentDialog<DialogCategoryManageBinding>() {

    /**
     * Internal so that DeleteConfirmListener can read the row data when the user confirms a
     * deletion.
     */
    internal val categoryAdapter = CategoryManageListAdapter()
    /**
     * Cleared and refilled on every drag end, then handed to UpdateCategoryNum as the payload.
     */
    val sortList = ArrayList<NumBean>()
    /**
     * Adapter index of the row that deleteCategory's success callback removes; it stays -1 until a
     * deletion is started.
     */
    internal var selectedPosition = -1

    /**
     * Adds to the base subscriptions, or to a new list when the base returns null, so that any
     * posted CategoryItem triggers a full reload of the category list.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        val result = super.createSubscriptions() ?: mutableListOf()
        result.add(
            EventBusHelper.getInstance()
                .subscribe(object :
                    TypedHolder<CategoryItem>(CategoryItem::class.java) {
                    override fun onEvent(item: CategoryItem) {
                        loadCategories()
                    }
                })
        )
        return result
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes.gravity = Gravity.CENTER
                attributes.width = context.resources.getDimension(R.dimen.category_manage_dialog_width).roundToInt()
                // The height is 73% of the screen height, so a 2000 px tall screen gives 1460 px.
                attributes.height = (0.73 * PrinterUtils.getScreenHeight(MyApplication.getInstance())).toInt()
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0f)
            }
        }
        // Outside touches do not close the dialog, so it only closes through the two buttons,
        // which both post the refresh event.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { onCloseClicked(it) }
        binding.tvSave.setOnClickListener { onBackClicked(it) }
        binding.categoryList.layoutManager = LinearLayoutManager(context)
        binding.categoryList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.categoryList.adapter = categoryAdapter
        categoryAdapter.draggableModule.isDragEnabled = true
        categoryAdapter.draggableModule.isDragOnLongPressEnabled = true
        // A drag starts only on a long press of the row root view.
        categoryAdapter.draggableModule.toggleViewId = R.id.layoutItemRoot
        categoryAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) = Unit

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {

            }

            // The pos argument is not used; the adapter data, already reordered by the drag, is
            // read in full. For example, rows dragged into [C, A, B] are sent as (C,1), (A,2),
            // (B,3).
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Upload the new order, numbered from 1
                if (categoryAdapter.data.isNotEmpty()){
                    sortList.clear()
                    for (i in categoryAdapter.data.indices){
                        sortList.add(NumBean((categoryAdapter.data[i] as CategoryNumBean).categoryId,i+1))
                    }
                    // The result is not inspected, and the reordered local list is kept whatever
                    // the server answers.
                    ServiceLocator.getServiceI().updateCategoryOrder(UpdateCategoryNum(sortList)).enqueue(object : BaseCallback<Boolean?>(true, this@CategoryManageDialog) {
                        override fun onResponseResult(callHolder: CallHolder, result: Boolean?) {

                        }
                    })
                }
            }
        })
        // The position indexes categoryAdapter.data; the casts assume every row is a
        // CategoryNumBean.
        categoryAdapter.throttleItemChildClick { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // Categories that still hold goods need a confirmation first
                    if ((categoryAdapter.data[position] as CategoryNumBean).productNum>0){
                        DialogUtils.showTwoButtonDialog(
                            requireActivity(),
                            "确定要删除${(categoryAdapter.data[position] as CategoryNumBean).categoryName}吗?",
                            "删除后原分类中的货品将移至未分类",
                            "取消",
                            "确定删除",
                            null,
                            DeleteConfirmListener(this@CategoryManageDialog,position)
                        )
                    }else{
                        // Must be set before the call because the success callback removes the row
                        // at selectedPosition.
                        selectedPosition = position
                        deleteCategory((categoryAdapter.data[selectedPosition] as CategoryNumBean).categoryId)
                    }


                }

                R.id.tv_editor -> {
                    // Passing the id and name opens CreateCategoryDialog for editing, while
                    // showCreateCategory opens it with no arguments to create a new category.
                    CreateCategoryDialog((categoryAdapter.data[position] as CategoryNumBean).categoryId,(categoryAdapter.data[position] as CategoryNumBean).categoryName).showWithView(binding.root,getHostActivity())
                }

                else -> {}
            }
        }
        // The flag defaults to true and is only set to false by onSortTipsDismissed, so the drag
        // tips keep showing until the user closes them once.
        val showTipsOnce = PreferenceHelper.getAppPreference(
            "showGoodsCategorySortTips",
            true
        ) as Boolean
        binding.layoutDragTips.visibility = if (showTipsOnce) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener { onSortTipsDismissed(it) }

        loadCategories()
    }

    /**
     * Precondition: selectedPosition already points at the row of categoryId. On success the row
     * is removed, and the add button is restored to full opacity with the create action.
     */
    internal fun deleteCategory(categoryId: Int) {
        showLoading()
        ServiceLocator.getServiceI().deleteCategory(categoryId).enqueue(object : BaseCallback<Boolean?>(this) {
            override fun onResponseResult(call: CallHolder, result:  Boolean?) {
                categoryAdapter.removeAt(selectedPosition)
                binding.addCategoryLl.alpha = 1.0f
                binding.addCategoryLl.setOnClickListener { showCreateCategory(it) }
            }

            // Hides the loading indicator that deleteCategory shows.
            override fun onResponseNoStatus() {
                super.onResponseNoStatus()
                dismissLoading()
            }
        })
    }

    /**
     * Replaces the whole adapter list; a null result or pageList leaves the current rows and the
     * add button as they were.
     */
    private fun loadCategories() {
        ServiceLocator.getServiceI().getCategoryStat().enqueue(object :
            BaseCallback<CategoryNumListBean?>(true, this) {
            override fun onResponseResult(call:CallHolder, result: CategoryNumListBean?) {
                result?.pageList?.let { data ->
                    categoryAdapter.setList(data)
                    // At most 500 categories can be created
                    if (data.size >= 500) {
                        // With 500 or more rows the add button is dimmed to half opacity, and a
                        // tap only shows a limit toast instead of opening creation.
                        binding.addCategoryLl.alpha = 0.5f
                        binding.addCategoryLl.setOnClickListener { showMaxCategoriesTip(it) }
                    } else {
                        binding.addCategoryLl.alpha = 1.0f
                        binding.addCategoryLl.setOnClickListener { showCreateCategory(it) }
                    }
                }
            }
        })
    }

    private fun showMaxCategoriesTip(view: View) {
        ToastUtil.showShort("分类数量最多500个")
    }

    private fun showCreateCategory(view: View) {
        CreateCategoryDialog().showWithView(
            binding.root,
            getHostActivity()
        )
    }

    private fun onCloseClicked(view: View) {
        // Tells other screens to refresh their category lists, because order, names or deletions
        // may have changed here.
        EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        dismissAllowingStateLoss()
    }

    private fun onBackClicked(view: View) {
        EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        dismissAllowingStateLoss()
    }

    private fun onSortTipsDismissed(view: View) {
        // Persists the flag so that onViewCreated hides the tips on every later opening.
        PreferenceHelper.putPreference(requireContext(), "showGoodsCategorySortTips", false)
        ViewUtils.hide(binding.layoutDragTips)
    }
}
