/*
 * Lets the user pick buyer-list filter options and hands them back through the injected
 * SubmitDialogState: a switch flag, a sort type and an optional buyer category. The three values
 * start from the request and change only in this dialog's listeners until one of the two footer
 * actions submits them. Categories come from a network call that also writes them to the cache.
 * The first fetch runs silently when the view is created, so a later tap on the category row
 * usually opens the picker at once.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.callback.SubmitDialogState
import callbacks.DropSelectState
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.form.FilterFormDialog
import com.cydatra.cxm.caixm.base.view.form.FilterFormListDialog
import com.cydatra.cxm.caixm.databinding.FilterBuyerManageBinding
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.GsonUtils
import app.util2.ToastUtil
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.OnCleanListener

/**
 * The sort type is a plain Int. The layout views set 1, 2 or 5, and updateTypeIcons draws only
 * those three values. The category is null whenever no category is chosen.
 */
@SuppressLint("NotifyDataSetChanged")
class BuyerManageFilterDialog(
    contentBinding: FilterBuyerManageBinding,
    private val request: SubmitDialogState
) : FilterFormDialog(contentBinding.root, ) {

  private val filterBinding=contentBinding
  private var flagChecked = request.isChecked
  private var filterType =request.count
  private var selectedCategory =request.item

  /**
   * Filled only by fetchCategories, which clears the list before each refill. An empty list makes
   * a category-row tap fetch again instead of opening the picker.
   */
  private val categories: MutableList<BuyerCategory> = ArrayList()


  private fun initViews() {
    fetchCategories(false)
    filterBinding.chkSwitch.setChecked(flagChecked)
    filterBinding.chkSwitch.setOnCheckedChangeListener { view, isChecked -> flagChecked = isChecked }
    initTypeSelectors()
    // If the categories have not loaded yet, a tap shows the loading indicator and refetches with
    // show=true, so the picker opens once the data arrives.
    filterBinding.layoutCategory.clickShowListener = (
        object : ClickShowListener {
          override fun showBeforeIntercept(): Boolean {
            if (categories.isEmpty()) {
              showLoading()
              fetchCategories(true)
            } else {
              showCategoryDialog()
            }
            return false
          }
        }
    )
    filterBinding.layoutCategory.setCleanListener(object : OnCleanListener {
      override fun onTextClean() {
        selectedCategory = null
      }
    })
    updateCategoryText()
  }

  fun initTypeSelectors() {
    // The basket-sort option is shown only when the session config enables baskets; when it is
    // hidden, type 5 can still come in from the request.
    filterBinding.layoutSortByCreditBasketDesc.visibility =
        if (SessionManager.getInstance().config.isEnableBasket)
          View.VISIBLE
        else
          View.GONE
    updateTypeIcons()
    filterBinding.layoutSortByAmountAsc.setOnClickListener {
      filterType = 2
      updateTypeIcons()
    }
    filterBinding.layoutSortByAmountDesc.setOnClickListener {
      filterType = 1
      updateTypeIcons()
    }
    filterBinding.layoutSortByCreditBasketDesc.setOnClickListener {
      filterType = 5
      updateTypeIcons()
    }
  }


  /**
   * Builds the picker from the loaded categories and preselects the current one. The preselected
   * item is a fresh BuyerCategory holding only its id and name plus false/0. The result callback
   * clears the selection first, so confirming with nothing picked leaves the category null.
   */
  private fun showCategoryDialog() {
    if (this.categories.isEmpty()) {
      return
    }
    val src = arrayListOf<DropItem<*>>()
    for (category in this.categories) {
      src.add(DropEntityItem(category.categoryName, category))
    }
    val dest = arrayListOf<DropItem<*>>()
    if (selectedCategory != null) {
      dest.add(
          DropEntityItem(
              selectedCategory!!.categoryName,
              BuyerCategory(
                  selectedCategory!!.id,
                  selectedCategory!!.categoryName,
                  false,
                  0
              )
          )
      )
    }
    val request =
      DropSelectState(
              "选择买家分类",
              true,
              src,
              dest
          ) { list ->
            selectedCategory=null
            list.firstOrNull()?.let {
              selectedCategory =it.targetValue as BuyerCategory
            }
            updateCategoryText()
      true
          }
    FilterFormListDialog(requireContext(),request).showInActivity(requireActivity())
  }


  private fun updateCategoryText() {
    filterBinding.layoutCategory.setDropText(selectedCategory?.categoryName ?: "")
  }

  /**
   * 排序设置
   */
  fun updateTypeIcons() {
    // Types other than 1, 2 or 5 match no branch and leave all three icons as they were.
    when (filterType) {
      1 -> {
        filterBinding.chkSortByAmountDesc.setImageResource(R.drawable.icon_green_selector_checked)
        filterBinding.chkSortByAmountAsc.setImageResource(R.drawable.icon_gray_selector_uncheck)
        filterBinding.chkSortByCreditBasketDesc.setImageResource(R.drawable.icon_gray_selector_uncheck)
      }
      2 -> {
        filterBinding.chkSortByAmountDesc.setImageResource(R.drawable.icon_gray_selector_uncheck)
        filterBinding.chkSortByAmountAsc.setImageResource(R.drawable.icon_green_selector_checked)
        filterBinding.chkSortByCreditBasketDesc.setImageResource(R.drawable.icon_gray_selector_uncheck)
      }
      5 -> {
        filterBinding.chkSortByAmountDesc.setImageResource(R.drawable.icon_gray_selector_uncheck)
        filterBinding.chkSortByAmountAsc.setImageResource(R.drawable.icon_gray_selector_uncheck)
        filterBinding.chkSortByCreditBasketDesc.setImageResource(R.drawable.icon_green_selector_checked)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  /**
   * Submits the values as edited in this dialog, and dismisses only if submit returns true.
   */
  override fun onCancelAction() {
    if (this.request.submit(flagChecked, filterType, selectedCategory)) {
      dismissAllowingStateLoss()
    }
  }

  /**
   * Resets to sort type 1 with no category and a null flag, submits that, and dismisses whatever
   * submit returns; the local flagChecked is left unchanged.
   */
  override fun onConfirmClicked() {
    filterType=1
    selectedCategory = null
    this.request.submit(null,filterType,null)
    dismissAllowingStateLoss()
  }

  private fun fetchCategories(show: Boolean) {
    ServiceLocator.getServiceD().listCategories(true).enqueue(object : ListCallback<BuyerCategory>(true, this@BuyerManageFilterDialog) {
      override fun onListResult(call: CallHolder?, result: List<BuyerCategory>) {
        // The copy stored in the cache comes from GsonUtils.copyList, not the live list that this
        // dialog later clears and refills.
        CacheUtil.putCache("BUYER_CATEGORY_LIST", GsonUtils.copyList(result))
        this@BuyerManageFilterDialog.categories.clear()
        if (!result.isEmpty()) {
          this@BuyerManageFilterDialog.categories.addAll(result)
          if (show) {
            this@BuyerManageFilterDialog.showCategoryDialog()
          }
        } else if (show) {
          // An empty result only shows a toast when the user asked for the picker; the silent
          // prefetch stays quiet.
          ToastUtil.showShort("暂无分类信息")
        }
      }

      override fun onResponseNoStatus() {
        dismissLoading()
      }
    })
  }

}
