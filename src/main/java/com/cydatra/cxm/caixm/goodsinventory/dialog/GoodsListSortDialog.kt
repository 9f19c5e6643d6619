/*
 * Lets the user reorder a goods list by long-press dragging rows, then returns the new order
 * through the listener. The constructor numbers each item's sortBy by its starting index. It gives
 * the adapter a separate list that holds the same item objects, so dragging rearranges only that
 * list. Any drag move sets isSortChanged; confirming then renumbers sortBy from the adapter's
 * order and hands that list on, while cancelling just closes. A drag hint stays visible until the
 * user closes it, and that choice is remembered in preferences.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datepicker.GoodsSortListener as SelectionListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogGoodsSortBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsListSortAdapter
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import app.util2.ViewUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import app.model2.StockEditForm as GoodsInputItem
import kotlin.math.roundToInt

/**
 * 用来对货品列表进行排序
 */
class GoodsListSortDialog(showSupplierName: Boolean, private val list: MutableList<GoodsInputItem>,
                          private val sortCallback: SelectionListener): BaseFragmentDialog<DialogGoodsSortBinding>() {

    private val adapter: GoodsListSortAdapter
    // 标识进入排序后，是否有进行过排列的变更
    private var isSortChanged = false


    init {
        // This writes onto the caller's own item objects, so even a cancelled dialog leaves each
        // sortBy at its starting index; for example, the third item gets 2.
        list.forEachIndexed { i, item ->
            item.sortBy = i
        }
        adapter = GoodsListSortAdapter(showSupplierName, ArrayList<GoodsInputItem>().apply { addAll(list) })
    }

    override fun onStart() {
        super.onStart()

        this.dialog?.window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.attributes.width = it.context.resources.getDimension(com.cydatra.cxm.caixm.R.dimen.common_length_size_500).roundToInt()
            it.attributes.height = it.context.resources.getDimension(com.cydatra.cxm.caixm.R.dimen.common_length_size_600).roundToInt()
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With nothing to sort, the dialog closes at once, before the buttons or the list are
        // wired up.
        if (adapter.data.isEmpty()) {
            showToast("没有可以排序的货品")
            dismissAllowingStateLoss()
            return
        }

        binding.root.setLeftOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.root.setRightOnClickListener {
            if (isSortChanged) {
                // 这里更新数据出来即可
                adapter.data.forEachIndexed { i, item ->
                    item.sortBy = i
                }
                // The callback gets the adapter's list in dragged order, with sortBy 0, 1, 2…
                // matching the row positions; the order of the caller's own list is not changed
                // here.
                sortCallback?.onSelectionChanged(adapter.data)
            }
            dismissAllowingStateLoss()
        }

        binding.categoryList.layoutManager= LinearLayoutManager(context)

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.categoryList.addItemDecoration(dividerItemDecoration)
        binding.categoryList.adapter=adapter

        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isDragOnLongPressEnabled = true
        // A long press anywhere on a row's layoutRoot starts a drag.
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
                isSortChanged = true
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {

            }
        })

        // The value defaults to true, so the hint shows until the close button stores false, and
        // every later opening keeps it hidden.
        val dragTips = PreferenceHelper.getAppPreference("showGoodsSortTips", true)
        binding.layoutDragTips.visibility = if(dragTips!!) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            PreferenceHelper.putPreference(
                requireContext(),
                "showGoodsSortTips",
                false
            )
            ViewUtils.hide(binding.layoutDragTips)
        }
    }
}
