/*
 * Shows the assignable batches in a two-column grid, lets the user tick any of them, and submits
 * the IDs of the ticked batches. onViewCreated shows loading and fetches the batches through
 * commonPresenter, and the reply fills batches, which both the adapter and the click handlers read
 * by position. The select-all view's isSelected flag holds the shared select-all state: item taps
 * recompute it from all entries, while a select-all tap flips it and copies it to every entry.
 * Confirm sends the ticked IDs with BatchSubmitCallback, which closes the dialog on a true result.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.model2.AssignBatchBean
import app.model2.AssignBatchEntity
import app.model2.RequestAssignBatch
import app.util2.setGridLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogSetBillBatchLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SetBillBatchListAdapter
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration

class SetBillBatchDialog : BaseFragmentDialog<DialogSetBillBatchLayoutBinding>() {

    /**
     * Source list for the adapter; item clicks index into it by position, so it must stay in the
     * same order as the adapter's data.
     */
    private val batches = mutableListOf<AssignBatchBean>()

    /**
     * Accessing the adapter for the first time also configures listContent, so the grid is set up
     * on first use, for example by the fetch reply's setList.
     */
    private val adapter by lazy {
        SetBillBatchListAdapter().apply listAdapter@{
            binding.listContent.apply {
                setGridLayoutManager(2)
                addItemDecoration(
                    GridSpaceItemDecoration(
                        PrinterUtils.dp2px(requireContext(), 16f),
                        PrinterUtils.dp2px(requireContext(), 148f),
                        false
                    ).setEndFromSize(0)
                )
                // A zero change duration lets notifyItemChanged redraw a toggled cell without the
                // default cross-fade.
                itemAnimator?.changeDuration = 0
                adapter = this@listAdapter
            }
            // Toggles one entry and redraws only that cell; e.g. with three batches and two
            // ticked, ticking the third makes all() true and switches select-all on.
            setOnItemClickListener { adapter, view, position ->
                val assignBatchBean = batches[position]
                assignBatchBean.checked = !assignBatchBean.checked
                notifyItemChanged(position)
                updateSelectAll(batches.all { it.checked })
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        showLoading()
        // Collects the batchId of each ticked entry; with none ticked, the request is still sent
        // with an empty list.
        val productIds = batches.filter {
            it.checked
        }.map {
            it.batchId
        }
        commonPresenter.assignBatch(RequestAssignBatch(productIds))
            .enqueue(BatchSubmitCallback(this@SetBillBatchDialog))
    }

    /**
     * Flips the select-all state first and then reads it back to tick or untick every entry, so
     * these steps must run in this order.
     */
    private fun onSelectAllClick(view: View) {
        updateSelectAll(!binding.tvSelectAll.isSelected)
        batches.forEach {
            it.checked = binding.tvSelectAll.isSelected
        }
        adapter.setList(batches)
    }

    /**
     * Writes the flag and the icon only when the value changes, so repeated calls with the same
     * value do nothing.
     */
    private fun updateSelectAll(all: Boolean) {
        if (binding.tvSelectAll.isSelected != all) {
            binding.tvSelectAll.isSelected = all
            binding.ivSelectAll.setImageResource(
                if (all) {
                    R.drawable.icon_green_selector_checked
                } else {
                    R.drawable.icon_gray_selector_uncheck
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.gravity = Gravity.CENTER
            attributes.width = PrinterUtils.dp2px(requireContext(), 640f)
            attributes.height = PrinterUtils.dp2px(requireContext(), 537f)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.round_corners_bg_white
                )
            )
            setDimAmount(0f)
        }
        // Tapping outside does not close the dialog; only the close button, the cancel button and
        // a successful confirm dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivClose.setOnClickListener(::onCloseClick)
            tvCancel.setOnClickListener(::onCancelClick)
        }
        showLoading()
        // The reply appends to batches; an empty or null pageList leaves the grid and the
        // select-all state unchanged.
        commonPresenter.getAssignBatch()
            .enqueue(object : BaseCallback<AssignBatchEntity>(this) {
                override fun onResponseResult(
                    call: CallHolder?,
                    result: AssignBatchEntity?
                ) {
                    result ?: return
                    val pageList = result.pageList
                    if (!pageList.isNullOrEmpty()) {
                        batches.addAll(pageList)
                        adapter.setList(batches)
                        updateSelectAll(batches.all { it.checked })
                    }
                }

                // Hides the loading indicator shown just before the fetch.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

            })
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
        binding.selectAllLayout.setOnClickListener(::onSelectAllClick)
    }
}
