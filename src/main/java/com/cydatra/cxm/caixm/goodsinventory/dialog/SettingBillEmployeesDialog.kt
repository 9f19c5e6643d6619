/*
 * Lets the user choose which employees are assigned to one batch, inside a fixed-size centred
 * dialog. onViewCreated reads the batch id and, only when it is present, loads the current
 * assignments and binds the save and select-all controls. The employees list holds every checked
 * state. Item clicks, the select-all control and loaded data all write to it, and
 * updateSelectAllState keeps the select-all indicator in step. Saving sends the ids of checked
 * employees, and on success it posts BatchChangedEvent and closes the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import app.action.GoodsManagerOperation
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSetBillEmployeesLayoutBinding
import com.cydatra.cxm.caixm.supercashier.adapter.SettingBillEmployeesAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.event.BatchChangedEvent
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import app.staff.AssignEmployeesRequest
import app.staff.BillEmployees
import app.util2.setGridLayoutManager

class SettingBillEmployeesDialog : BaseFragmentDialog<DialogSetBillEmployeesLayoutBinding>() {
    /**
     * -1 means no batch, and onViewCreated stops before loading when the argument is missing.
     */
    private var batchId = -1
    private val employees = arrayListOf<BillEmployees>()
    /**
     * The RecyclerView gets its three-column layout, 30dp spacing, adapter and instant change
     * animation only on first access. That happens when loaded data arrives or select-all is
     * tapped, so an empty load leaves the list unconfigured.
     */
    val adapter: SettingBillEmployeesAdapter by lazy {
        binding.rcvContent.setGridLayoutManager(3)
        binding.rcvContent.addItemDecoration(
            GridSpaceItemDecoration(
                PrinterUtils.dp2px(
                    requireContext(), 30F
                ),
                PrinterUtils.dp2px(
                    requireContext(), 0F
                ), false
            ).setEndFromSize(0)
        )
        (binding.rcvContent.itemAnimator)?.changeDuration = 0
        val employeeAdapter = SettingBillEmployeesAdapter()
        binding.rcvContent.adapter = employeeAdapter
        //关联员工选择
        employeeAdapter.setOnItemClickListener { adapter, view, position ->
            employees[position].check = !employees[position].check
            employeeAdapter.notifyItemChanged(position)
            // selectAll stays true only if every employee is checked; for example, checks [true,
            // false, true] give false. The labelled return only skips to the next item and does
            // not stop the loop.
            var selectAll = true
            employees.forEach {
                if (!it.check) {
                    selectAll = false
                    return@forEach
                }
            }
            updateSelectAllState(selectAll)
        }
        employeeAdapter
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog is shown, so the centring, the 640 by 600 dp size
        // (converted to pixels), the background and the zero dim are reapplied then.
        dialog?.window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.attributes.width = PrinterUtils.dp2px(
                requireContext(), 640F
            )
            it.attributes.height = PrinterUtils.dp2px(
                requireContext(), 600F
            )
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.round_corners_bg_white
                )
            )
            it.setDimAmount(0F)
        }
        // A touch outside does not close the dialog, but the cancel button and a successful save
        // do.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        arguments?.let {
            // This return leaves onViewCreated itself because let is inline, so with no batch id
            // only the cancel button is wired.
            batchId = it.getInt("BUNDLE_BATCH_ID", -1)
            if (batchId == -1) return
            //1加载原始数据
            loadEmployees()
            //2保存按钮绑定
            bindSaveListener()
            //3全选按钮绑定
            bindSelectAllListener()
        }
    }

    private fun bindSelectAllListener() {
        binding.selectAllLayout.setOnClickListener {
            // The new state is set first because the loop below copies
            // binding.tvSelectAll.isSelected into each employee.
            updateSelectAllState(!binding.tvSelectAll.isSelected)
            employees.forEach {
                it.check = binding.tvSelectAll.isSelected
            }
            adapter.setList(employees)
        }
    }

    fun updateSelectAllState(isSelectAll: Boolean) {
        // The views are touched only when the state actually changes, so repeated calls with the
        // same value do nothing.
        if (binding.tvSelectAll.isSelected != isSelectAll) {
            binding.tvSelectAll.isSelected = isSelectAll
            binding.ivSelectAll.setImageResource(
                if (isSelectAll) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
            )
        }
    }

    fun bindSaveListener() {
        binding.tvCommit.setOnClickListener {
            showLoading()
            commonPresenter.assignInvoicer(
                AssignEmployeesRequest(
                    batchId,
                    employees.filter { it.check }.map { it.personId }
                )
            ).enqueue(object : BaseCallback<String>(this) {
                override fun onResponseResult(
                    call: CallHolder,
                    data: String
                ) {
                    showToast("已保存")
                    EventBusHelper.getInstance().post(BatchChangedEvent())
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
            // This is tracked on every click, right after the request is queued, whether or not
            // the save later succeeds.
            AnalyticsHelper.getInstance().trackEventWithExtras(
                GoodsManagerOperation.STOCK_MANAGE_CASHIER_SETTING_SAVE
            )
        }
    }

    fun loadEmployees() {
        showLoading()
        ServiceLocator.getBatchService().listBatchAssignments(batchId)
            .enqueue(
                object : ListCallback<BillEmployees>(true, this) {
                    override fun onListResult(
                        call: CallHolder,
                        list: MutableList<BillEmployees>?
                    ) {
                        // A null or empty result leaves the list and the select-all indicator as
                        // they were, and the dialog stays open.
                        if (list.isNullOrEmpty()) return
                        // This appends to employees. onViewCreated calls it once, so the list
                        // starts empty here.
                        employees.addAll(list)
                        adapter.setList(employees)
                        // The indicator starts selected only when every loaded employee arrives
                        // already checked.
                        updateSelectAllState(employees.all { it.check })
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                }
            )
    }
}
