/*
 * Shows the options of a DropSelectState as a list inside the filter dialog frame and hands the
 * chosen DropItem entries back through request.submit. The form view is inflated in the
 * constructor and passed to FilterFormDialog. populateList then fills its RecyclerView once the
 * view is created, using a FormListAdapter whose selected-value set is seeded from
 * request.selectedList. Later handlers look up the RecyclerView and adapter again by id, so they
 * depend on populateList having run. The return value of request.submit decides whether the dialog
 * closes after a submit.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.adapter.FormListAdapter
import com.cydatra.cxm.caixm.databinding.FilterFormListBinding
import callbacks.DropSelectState
import pro.cn.com.common.widget.form.bean.DropItem

/**
 * 表单的列表形式
 */
@SuppressLint("NotifyDataSetChanged")
class FilterFormListDialog(context: Context, private val request: DropSelectState) : FilterFormDialog(
    FilterFormListBinding.inflate(LayoutInflater.from(context)).root
) {

    private fun populateList() {
        // A null or empty title leaves the title the layout already has.
        if (!request.title.isNullOrEmpty()) {
            binding.txtTitle.text = request.title
        }

        val rv = contentView.findViewById<RecyclerView>(R.id.rvFilterFormList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val formListAdapter = FormListAdapter(request.multiSelect, request.list.toMutableList())
        // Selection is tracked by targetValue in the adapter's own set. The !! throws if any
        // preselected item has a null targetValue.
        val selectedValues = formListAdapter.getSelectedValues()
        selectedValues.addAll(request.selectedList.map {
            it.targetValue!!
        })
        formListAdapter.setOnItemClickListener { adapter, _, position ->
            onListItemClick(formListAdapter, adapter, position)
        }
        rv.adapter = formListAdapter

        // Multi-select hides the footer card, while single-select keeps the card but hides the
        // reset button.
        if (request.multiSelect) {
            binding.layoutFooterCard.visibility = View.GONE
        } else {
            binding.btnReset.visibility = View.GONE
        }
    }

    private fun onListItemClick(formListAdapter: FormListAdapter, adapter: BaseQuickAdapter<*, *>, position: Int) {
        if (request.multiSelect) {
            submitSelection(listOf(adapter.data[position] as DropItem<*>))
        } else {
            val dropItem = adapter.data[position] as DropItem<*>
            val targetValue = dropItem.targetValue!!
            if (formListAdapter.getSelectedValues().contains(targetValue)) {
                formListAdapter.getSelectedValues().remove(targetValue)
            } else {
                formListAdapter.getSelectedValues().add(targetValue)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Overrides the base method without calling it: every selection is cleared and the list is
     * redrawn, and the dialog stays open.
     */
    override fun onConfirmClicked() {
        val rv = contentView.findViewById<RecyclerView>(R.id.rvFilterFormList)
        val adapter = rv.adapter as FormListAdapter
        adapter.getSelectedValues().clear()
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateList()
    }

    override fun onCancelAction() {
        val rv = contentView.findViewById<RecyclerView>(R.id.rvFilterFormList)
        val adapter = rv.adapter as FormListAdapter
        // Keeps, in adapter order, the items whose targetValue is in the selected set, so an empty
        // set submits an empty list.
        val selectedList = adapter.data.filter {
            adapter.getSelectedValues().contains(it.targetValue)
        }
        submitSelection(selectedList.toList())
    }

    fun submitSelection(list: List<DropItem<*>>) {
        // request.submit returns whether to close; false keeps the dialog open with the current
        // selection.
        val shouldDismiss = request.submit(list)
        if (shouldDismiss) {
            dismissAllowingStateLoss()
        }
    }
}
