/*
 * Full-screen dialog for managing buyer categories: it lists them, lets the user reorder rows by
 * long-press drag, edit or delete a row, and add a new one. loadCategories fetches the list,
 * caches a copy, fills the adapter and switches the add button between enabled and capped at 100.
 * A drag end sends the full id order to the server; a delete first asks existRelation and asks the
 * user to confirm only when the category is in use. A saved sort, a successful delete or a
 * DialogShowEvent sets needRefresh, which onDismiss reads to clear the cached list and post
 * DataChangedEvent.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.buyer.UpdateBuyerCategoryNum
import app.category.DataChangedEvent
import app.category.DialogShowEvent
import app.event.CategoryListRefreshEvent
import app.util2.DialogUtils
import app.util2.ToastUtil
import app.util2.ViewUtils
import app.util2.throttleItemChildClick
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogBuyerCategoryManageBinding
import com.cydatra.cxm.caixm.supercashier.adapter.buyer.BuyerCategoryManageListAdapter
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class BuyerCategoryManageDialog : FullDialogFragment<DialogBuyerCategoryManageBinding>() {

    /**
     * Its current data order is what a drag end sends to the server, and delete and edit read rows
     * from it by position or id.
     */
    private val adapter = BuyerCategoryManageListAdapter()
    /**
     * Read only in onDismiss, so it gathers every server-side change made while the dialog was
     * open into a single cache clear and DataChangedEvent.
     */
    private var needRefresh = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { onCloseButtonClick(it) }
        binding.layoutClose.setOnClickListener { onCancelButtonClick(it) }
        binding.tvSave.setOnClickListener { onBackButtonClick(it) }

        binding.categoryList.layoutManager = LinearLayoutManager(context)
        binding.categoryList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.categoryList.adapter = adapter

        // Dragging starts only on a long press of the layoutItemRoot view, so taps on the row's
        // child buttons still reach the click handler below.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isDragOnLongPressEnabled = true
        adapter.draggableModule.toggleViewId = R.id.layoutItemRoot
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Sends the current order of the category ids to the server
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {
                if (adapter.data.isNotEmpty()) {
                    // Every id goes in adapter order, e.g. moving the third row of ids [5, 8, 9]
                    // to the top sends [9, 5, 8].
                    val idList = ArrayList<Int>()
                    for (i in adapter.data.indices) {
                        idList.add(adapter.data[i].id)
                    }
                    val params = UpdateBuyerCategoryNum(idList)
                    ServiceLocator.getServiceD()
                        .updateCategoryOrder(
                            params
                        )
                        .enqueue(SortSaveCallback(this@BuyerCategoryManageDialog))
                }
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
            }
        })

        // The position indexes adapter.data as it is at click time, so it reflects any drag
        // already made.
        adapter.throttleItemChildClick { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // Deletion only happens after the in-use check and, if needed, a
                    // confirmation, so the row is looked up again by its category id when the
                    // delete succeeds.
                    val category = adapter.data[position]
                    confirmDelete(category.id, category.categoryName)
                }

                R.id.tv_editor -> {
                    val category = adapter.data[position]
                    // The row's id and name are passed in, unlike the no-argument form that the
                    // add button uses.
                    CreateBuyerCategoryDialog(category.id, category.categoryName)
                        .showWithView(binding.root, getHostActivity())
                }
            }
        }

        // 检查是否需要显示排序提示
        val showTips = PreferenceHelper.getAppPreference("showBuyerCategorySortTips", true)
        // The stored value defaults to true, so the tips show until onTipsCloseClick stores false;
        // the !! throws if the helper returns null.
        binding.layoutDragTips.visibility = if (showTips!!) View.VISIBLE else View.GONE

        binding.ivClose.setOnClickListener { onTipsCloseClick(it) }

        loadCategories()
    }

    override fun createSubscriptions(): MutableList<TargetHolder>? {
        // Keeps the base class's subscriptions and appends one, starting a new list if the base
        // returns null.
        val subscriptions = super.createSubscriptions() ?: arrayListOf()
        subscriptions.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<DialogShowEvent>(DialogShowEvent::class.java) {
                // Each event clears the customer page cache and refetches the whole category list,
                // and it also marks the dialog for a refresh on dismiss.
                override fun onEvent(event: DialogShowEvent) {
                    CacheUtil.clearCustomerPageList()
                    needRefresh = true
                    loadCategories()
                }
            })
        )
        return subscriptions
    }

    /**
     * This runs after every dismissal path, including the three close handlers, but the cache is
     * cleared and the event posted only if something changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (needRefresh) {
            CacheUtil.clearBuyerCategoryList()
            EventBusHelper.getInstance().post(DataChangedEvent())
        }
    }

    private fun confirmDelete(categoryId: Int, categoryName: String) {
        ServiceLocator.getServiceD().existRelation(categoryId).enqueue(object : BaseCallback<Boolean>() {
            override fun onResponseResult(callHolder: CallHolder, inUse: Boolean) {
                // In use means the confirm dialog appears and DeleteConfirmListener deletes on
                // confirm; not in use deletes at once with no prompt.
                if (inUse) {
                    DialogUtils.showConfirmDialog(
                        requireActivity(),
                        "确定要删除\"$categoryName\"吗?",
                        "删除后原分类中的买家将变更为未分类",
                        "取消", "确定删除", null,
                        DeleteConfirmListener(this@BuyerCategoryManageDialog, categoryId)
                    )
                } else {
                    deleteCategory(categoryId)
                }
            }
        })
    }

    private fun deleteCategory(categoryId: Int) {
        // The loading indicator is closed in onResponseNoStatus, not in onResponseResult.
        showLoading()
        ServiceLocator.getServiceD()
            .deleteCategory(categoryId)
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@BuyerCategoryManageDialog) {
                override fun onResponseResult(callHolder: CallHolder, result: ComposeStabilityMarker) {
                    needRefresh = true
                    val removeIndex = adapter.data.indexOfFirst { it.id == categoryId }
                    if (removeIndex >= 0) {
                        adapter.removeAt(removeIndex)
                    }
                    // After a successful removal the count is below the cap again, e.g. 100 to 99,
                    // so the add button is enabled without re-checking the size.
                    binding.layoutAdd.alpha = 1.0f
                    binding.layoutAdd.setOnClickListener {
                        CreateBuyerCategoryDialog().showWithView(binding.root, getHostActivity())
                    }
                }
                override fun onResponseNoStatus() {
                    super.onResponseNoStatus()
                    dismissLoading()
                }
            })
    }

    private fun loadCategories() {
        ServiceLocator.getServiceD()
            .listCategories(false)
            .enqueue(object : ListCallback<BuyerCategory>(true, this) {
                override fun onListResult(callHolder: CallHolder, list: MutableList<BuyerCategory>) {
                    // The cache receives the result of GsonUtils.copyList, while the adapter gets
                    // the list returned by the request.
                    CacheUtil.putCache("BUYER_CATEGORY_LIST", GsonUtils.copyList(list))
                    adapter.setList(list)

                    // 检查是否已达到100个分类，控制添加按钮
                    if (list.size >= 100) {
                        // With exactly 100 categories the button is dimmed and a tap only shows a
                        // toast; with 99 it opens the create dialog.
                        binding.layoutAdd.alpha = 0.5f
                        binding.layoutAdd.setOnClickListener {
                            ToastUtil.showShort("分类数量最多100个")
                        }
                    } else {
                        binding.layoutAdd.alpha = 1.0f
                        binding.layoutAdd.setOnClickListener { CreateBuyerCategoryDialog().showWithView(binding.root, getHostActivity()) }
                    }
                }
            })
    }

    /**
     * All three handlers post the same refresh event before dismissing; dismissAllowingStateLoss
     * does not throw if the host state is already saved.
     */
    private fun onCloseButtonClick(view: View) {
        EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        dismissAllowingStateLoss()
    }

    private fun onCancelButtonClick(view: View) {
        EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        dismissAllowingStateLoss()
    }

    private fun onBackButtonClick(view: View) {
        EventBusHelper.getInstance().post(CategoryListRefreshEvent())
        dismissAllowingStateLoss()
    }

    private fun onTipsCloseClick(view: View) {
        // Storing false keeps the tips hidden on every later opening, since onViewCreated reads
        // this key.
        PreferenceHelper.putPreference(requireContext(), "showBuyerCategorySortTips", false)
        ViewUtils.hide(binding.layoutDragTips)
    }

    /**
     * Holds the dialog and the category id so the confirm button can call deleteCategory with
     * them.
     */
    private class DeleteConfirmListener(
        private val dialog: BuyerCategoryManageDialog,
        private val categoryId: Int
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            dialog.deleteCategory(categoryId)
        }
    }

    /**
     * A successful sort changes only needRefresh, because the adapter already shows the dragged
     * order.
     */
    private class SortSaveCallback(
        private val dialog: BuyerCategoryManageDialog
    ) : BaseCallback<ComposeStabilityMarker>(true, dialog) {
        override fun onResponseResult(callHolder: CallHolder, result: ComposeStabilityMarker) {
            dialog.needRefresh = true
        }
    }
}
