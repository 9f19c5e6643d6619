/*
 * Shows a full-screen, single-choice picker built from a caller-supplied title, item list and
 * PickerListener. The first item whose isSelected is true becomes the initial choice, and a tap on
 * a row replaces it. ContentSelectAdapter draws the highlight from the index it is given. Confirm
 * passes the chosen item to onItemPicked, and cancel calls onCancel; both then dismiss the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.datepicker.PickerListener
import app.datepicker.SelectableItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogCommonItemSelectBinding
import com.cydatra.cxm.caixm.utils.PrinterUtils

class CommonItemSelectDialog(private val title:String,
                             private val contentList: List<SelectableItem>,
                             private val itemSelectListener: PickerListener
): BaseFragmentDialog<DialogCommonItemSelectBinding>() {

    private val contentAdapter = ContentSelectAdapter()
    /**
     * Stays null until an item is preselected or tapped; confirm refuses to proceed while it is
     * null.
     */
    private var selectedItem: SelectableItem? = null

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes.gravity = Gravity.CENTER
                attributes.width = PrinterUtils.getScreenWidth(requireContext())
                // The window covers the full screen width and height.
                attributes.height = PrinterUtils.getScreenHeight(requireContext())
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0f)
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text=title
        binding.contentList.layoutManager = LinearLayoutManager(context)
        binding.contentList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Only the first flagged item counts; later items with isSelected set are neither chosen
        // nor highlighted.
        val selectedIndex = contentList.indexOfFirst { it.isSelected }
        if(-1!=selectedIndex){
            selectedItem=contentList[selectedIndex]
            // Set before setList so that the first binding already draws the highlight.
            contentAdapter.setSelectedIndex(selectedIndex)
        }
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
        contentAdapter.setList(contentList)
        binding.contentList.adapter = contentAdapter
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvCommit.setOnClickListener { onConfirmClicked(it) }
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // With no preselection and no tap, a toast is shown and the dialog stays open.
        if (selectedItem == null) {
            showToast("请至少选中一条记录 ")
            return
        }
        itemSelectListener.onItemPicked(selectedItem!!)
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        itemSelectListener.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * A full notify is needed because the adapter does not track the previous index, so both the
     * old and new rows must be redrawn to move the highlight.
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        contentAdapter.setSelectedIndex(position)
        selectedItem = contentList[position]
        contentAdapter.notifyDataSetChanged()
    }

}
