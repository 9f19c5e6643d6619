/*
 * Shows a searchable list of stock batches, hands the tapped one to the ItemCallback, then closes.
 * After the view is built it shows a loading indicator and requests the batch list, passing the
 * session's show-my-assigned-only setting. The response fills batchItems, which keeps the full
 * loaded list while the adapter shows either all of it or a search-filtered subset. Each item gets
 * supplier pinyin initials when it arrives, so a search can match either the supplier name or
 * those initials.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceLocator
import app.datepicker.ItemCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogSelectBatchManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SelectBatchManageListAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.util2.setLinearLayoutManager
import app.batch.BatchListItem
import app.batch.BatchListPage
import kotlin.math.roundToInt

/**
 * 选择批次
 */
class SelectBatchManageDialog(val callback: ItemCallback): BaseFragmentDialog<DialogSelectBatchManageLayoutBinding>() {

    /**
     * Holds the full result of the last load; filtering reads from it but never changes it.
     */
    private val batchItems = mutableListOf<BatchListItem>()

    /**
     * 适配器
     */
    private val adapter by lazy {
        SelectBatchManageListAdapter().apply {
            // position indexes the adapter's current data, which may be the filtered subset, so
            // the callback gets the row actually tapped.
            setOnItemClickListener { _, _, position ->
                callback.onItem(data[position])
                hideKeyboard()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.contentList.run {
            setLinearLayoutManager()
            // 如果需要分隔线
            addItemDecoration(SimpleItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
            adapter = this@SelectBatchManageDialog.adapter
        }
    }

    override fun onStart() {
        super.onStart()

        this.dialog?.window?.let {
            it.attributes.gravity = Gravity.CENTER
            it.attributes.width = it.context.resources.getDimension(R.dimen.spend_category_manage_dialog_width).roundToInt()
            // Height is 72% of screen height; for example, a 2000 px screen gives a 1440 px
            // window.
            it.attributes.height = (PrinterUtils.getScreenHeight(MyApplication.getInstance()) * 0.72).toInt()
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            it.setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgCancel.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }


        binding.layoutSearch.setSearchTextChangedListener {
            filterBatchList(it)
        }
        setupRecyclerView() // 初始化 RecyclerView
        // 加载数据
        showLoading()
        loadBatchList()
    }

    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    /**
     * 根据 filterText 过滤列表项
     */
    private fun filterBatchList(filterText: String?) {
        // Until a load has filled batchItems, typing in the search box leaves the list unchanged.
        if (batchItems.isNullOrEmpty()) return
        // Null or empty text restores the full list; otherwise an item stays if its supplier name
        // or pinyin initials contain the text, ignoring case.
        val useList = if (filterText.isNullOrEmpty()) {
            batchItems
        } else {
            batchItems.filter {
                it.supplierName.contains(
                    filterText, ignoreCase = true
                ) || it.supplierPinYin.contains(
                    filterText, ignoreCase = true
                )
            }
        }
        adapter.setList(useList)
    }

    /**
     * 获取列表数据
     */
    private fun loadBatchList() {
        ServiceLocator.getStockApi().listBatchV670(SessionManager.getInstance().config.isShowMyAssignOnly
        ).enqueue(object: BaseCallback<BatchListPage>(true, this) {

            override fun onResponseResult(call: CallHolder, result: BatchListPage) {
                // Cleared first so that a repeated load replaces the previous items instead of
                // appending to them.
                batchItems.clear()
                val pageList = result.pageList
                if (pageList.isNullOrEmpty()) {
                    showToast("当前没有可选择的批次")
                } else {
                    pageList.forEach {
                        val supplierPinYin = CacheHelper.getInstance().toPinyinFirst(it.supplierName)
                        it.supplierPinYin = supplierPinYin
                    }
                    batchItems.addAll(pageList)
                }
                adapter.setList(pageList)
            }

            // Hides the loading indicator shown before the request.
            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }
}
