/*
 * Shows a full-screen form for adding a new buyer category or renaming an existing one, chosen by
 * whether a category id was passed in. The right title-bar button trims the name, rejects an empty
 * one, shows loading, and sends an add or update request. The success callbacks post events on the
 * event bus, then hide the keyboard and close the dialog. A task posted 200 ms after view creation
 * opens the keyboard on the name field.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.os.Bundle
import android.view.View
import app.api.ServiceLocator
import app.buyer.AddBuyerCategory
import app.buyer.UpdateBuyerCategory
import app.category.CategoryItem
import app.category.DialogShowEvent
import app.ui.CheckableView
import app.util2.TaskExecutor
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogBuyerCreateCategoryBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2

class CreateBuyerCategoryDialog() : FullDialogFragment<DialogBuyerCreateCategoryBinding>(true) {

  /**
   * -1 marks create mode. Only the secondary constructor sets a real id and a starting name.
   */
  private var categoryId = -1
  private var categoryName = ""

  constructor(categoryId: Int, categoryName: String) : this() {
    this.categoryId = categoryId
    this.categoryName = categoryName
  }

  override fun shouldHideKeyboard(): Boolean {
    return false
  }

  override fun shouldAdjustHeight(): Boolean {
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.layoutRoot.setLeftOnClickListener {
      hideKeyboard()
      dismissAllowingStateLoss()
    }
    binding.layoutRoot.setMiddleTitle(if (categoryId == -1) "新增分类" else "修改分类")
    binding.etCategoryName.text=categoryName
    binding.etCategoryName.setLastSelection()
    // The delay lets the dialog settle before the keyboard opens; the task checks isLoaded so it
    // does nothing if the dialog is no longer loaded by then.
    TaskExecutor.getInstance().postDelayed(ShowKeyboardTask(this, this), 200L)
    binding.layoutRoot.setRightOnClickListener {
      val newName = binding.etCategoryName.getText().trim()
      if (newName.isNotEmpty()) {
        showLoading()
        if (categoryId == -1) {
          ServiceLocator.getServiceD()
              .addCategory(AddBuyerCategory(newName))
              .enqueue(CreateCategoryCallback(this, newName))
        } else {
          ServiceLocator.getServiceD()
              .updateCategory(UpdateBuyerCategory(categoryId, newName))
              .enqueue(UpdateCategoryCallback(this))
        }
      } else {
        ToastUtil.showShort("请输入分类名称")
      }
    }
  }

  /**
   * Takes the same dialog twice, once as the CheckableView whose isLoaded flag gates the call and
   * once for its context and edit field.
   */
  class ShowKeyboardTask(
    private val checkable: CheckableView,
    private val dialog: CreateBuyerCategoryDialog
  ) : Runnable {
    override fun run() {
      if (checkable.isLoaded) {
        KeyboardUtils2.showKeyboard(
            dialog.hostContext(),
            dialog.binding.etCategoryName.getEditTextView()
        )
      }
    }
  }

  class UpdateCategoryCallback(
    private val dialog: CreateBuyerCategoryDialog
  ) : BaseCallback<ComposeStabilityMarker>(true, dialog) {
    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
      EventBusHelper.getInstance().post(DialogShowEvent())
      dialog.hideKeyboard()
      dialog.dismissAllowingStateLoss()
    }

    /**
     * Clears the loading indicator shown before the request was sent.
     */
    override fun onResponseNoStatus() {
      dialog.dismissLoading()
    }
  }

  class CreateCategoryCallback(
    private val dialog: CreateBuyerCategoryDialog,
    private val categoryName: String
  ) : BaseCallback<Int>(true, dialog) {
    /**
     * The server returns the new category's id. It is converted through Number so any numeric
     * boxed type becomes an Int.
     */
    override fun onResponseResult(call: CallHolder?, result: Int) {
      onCreated(call, (result as Number).toInt())
    }

    fun onCreated(call: CallHolder?, id: Int) {
      // Publishes the new id with the typed name so listeners can add the category without
      // refetching, then posts DialogShowEvent just as the update path does.
      EventBusHelper.getInstance().post(CategoryItem(id, categoryName))
      (EventBusHelper.getInstance()).post(DialogShowEvent())
      dialog.hideKeyboard()
      dialog.dismissAllowingStateLoss()
    }

    override fun onResponseNoStatus() {
      dialog.dismissLoading()
    }
  }
}
