/*
 * A full-screen dialog that lets the user reorder a list of ProductPackInfo by long-press dragging
 * and, on confirm, reports the new order through ItemsCallback.onItemsChanged. The adapter works
 * on its own copy of the items. A sortChanged flag, set during any drag, decides whether confirm
 * reports anything, and cancel only dismisses. A drag tip is shown until the user closes it, and
 * that choice is remembered in app preferences under showGoodsSortTips.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ItemsCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.view.adapter.ProductListSortAdapter
import com.cydatra.cxm.caixm.databinding.DialogProductSortBinding
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.chad.library.adapter.base.listener.OnItemDragListener
import app.product.ProductPackInfo
import app.util2.ViewUtils

class ProductListSortDialog constructor(
    private val title: String,
    items: List<ProductPackInfo>,
    private val sortCallback: ItemsCallback
) : FullDialogFragment<DialogProductSortBinding>(false) {

    private val items: List<ProductPackInfo> = items
    /**
     * Becomes true on the first drag movement and is never reset, so moving an item away and back
     * still counts as a change.
     */
    private var sortChanged = false

    private val adapter: ProductListSortAdapter

    init {
        // The adapter gets a new ArrayList, so dragging reorders this copy and not the caller's
        // list.
        val data: MutableList<ProductPackInfo> = ArrayList()
        data.addAll(items)
        adapter = ProductListSortAdapter(data)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        if (sortChanged) {
            sortCallback.onItemsChanged(adapter.data)
        }
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no items, the dialog shows a toast and closes before any listener or adapter is
        // attached.
        if (adapter.data.isEmpty()) {
            showToast("没有可以排序的货品")
            dismissAllowingStateLoss()
            return
        }
        binding.confirmLayout.setTitle(title)
        binding.confirmLayout.setLeftOnClickListener(this::onCancelClick)
        binding.confirmLayout.setRightOnClickListener(this::onConfirmClick)
        binding.categoryList.layoutManager = LinearLayoutManager(context)
        binding.categoryList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.categoryList.adapter = adapter
        // Dragging starts on a long press of the view with id layoutRoot in each row.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isDragOnLongPressEnabled = true
        adapter.draggableModule.toggleViewId = R.id.layoutRoot
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                sortChanged = true
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {

            }

        })

        // Defaults to true, so the tips show until onDismissTipsClick stores false.
        val showTips = PreferenceHelper.getAppPreference("showGoodsSortTips", true)!!
        binding.layoutDragTips.visibility = if (showTips) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            onDismissTipsClick(it)
        }
    }

    private fun onDismissTipsClick(it: View) {
        PreferenceHelper.putPreference(requireContext(), "showGoodsSortTips", false)
        ViewUtils.hide(binding.layoutDragTips)
    }
}
