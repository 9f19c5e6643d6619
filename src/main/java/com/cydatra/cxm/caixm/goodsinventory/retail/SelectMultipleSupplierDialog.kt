/*
 * Shows suppliers with a check flag per row, a select-all control and a submit action that posts
 * the choice. The adapter gets a new list holding the same bean objects as supplierList. That is
 * why flipping check on a supplierList element shows up in the adapter row at the same position.
 * Row clicks and the select-all toggle both change those flags and keep the select-all icon in
 * step. Submit collects the checked rows, then posts SupplierSelectionState with selectMode, an
 * all-selected flag and the chosen suppliers, and closes.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.SupplierSelectionState
import app.model2.SimpleSupplierBean
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogInventoryShipperListBinding
import com.cydatra.cxm.caixm.goodsinventory.retail.adapter.MultipleSelectSupplierAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * 带有多选选供应商列表的弹窗
 */
class SelectMultipleSupplierDialog(private val selectMode: Int, val supplierList: List<SimpleSupplierBean>) : FullDialogFragment<DialogInventoryShipperListBinding>() {

    /**
     * 供应商列表展示适配器
     */
    val supplierAdapter: MultipleSelectSupplierAdapter by lazy {
        // A row click flips supplierList[position], which is the adapter's row object only while
        // both lists keep the same order, then recomputes the select-all icon from all rows.
        MultipleSelectSupplierAdapter(supplierList.toMutableList()).apply {
            setOnItemClickListener { adapter, view, position ->
                supplierList[position].run {
                    this.check = !this.check
                    this@apply.notifyItemChanged(position)

                    updateSelectAllIcon(supplierList.all { it.check })
                }
            }
        }
    }

    /**
     * 供应商选中
     */
    private fun getCheckedSuppliers(): List<SimpleSupplierBean> {
        return supplierAdapter.data.filter {
            it.check
        }.map {
            // The posted beans are rebuilt from personId and name only.
            SimpleSupplierBean(it.personId, it.name)
        }
    }

    /**
     * 提交选择的供应商列表
     */
    private fun submitSelection() {
        val selection = getCheckedSuppliers()

        // With nothing checked the dialog stays open and only shows a toast.
        if (selection.isEmpty()) {
            showToast("请至少选中一条")
        } else {
            // The all-selected flag is true when the checked count equals the full list size, for
            // example 5 of 5.
            EventBusHelper.getInstance().post(SupplierSelectionState(selectMode, selection.size == supplierList.size, selection.toMutableList()))

            dismissAllowingStateLoss()
        }
    }

    private fun updateSelectAllIcon(need: Boolean) {
        // isSelected doubles as the select-all state that toggleSelectAll reads, so the icon and
        // the flag must be set together here.
        binding.ivSelectAll.isSelected = need

        binding.ivSelectAll.setImageResource(if (need) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)
    }

    /**
     * 切换全选
     */
    fun toggleSelectAll() {
        val view = binding.ivSelectAll

        // The state is flipped first; every row then takes the new isSelected value, and setList
        // redraws the adapter.
        updateSelectAllIcon(!view.isSelected)

        supplierList.forEach {
            it.check = view.isSelected
        }

        supplierAdapter.setList(supplierList)
    }

    fun setupSelectAllState() {
        // The initial state comes from the incoming check flags; an empty list gives 0 == 0 and
        // shows as all selected.
        updateSelectAllIcon(supplierList.size == supplierList.count { it.check })

        binding.ivSelectAll.setOnClickListener {
            toggleSelectAll()
        }

        binding.layoutSelectAll.setOnClickListener {
            toggleSelectAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭事件响应
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }

        // 提交按钮事件响应
        binding.tvSubmit.setOnClickListener { submitSelection() }

        // Pull-to-refresh is disabled, so the list only shows the suppliers passed in.
        pullRefreshView.mode = PullToRefreshBase.Mode.DISABLED
        binding.listContent.refreshableView.layoutManager = LinearLayoutManager(requireContext())
        binding.listContent.refreshableView.adapter = supplierAdapter

        setupSelectAllState()
    }
}
