/*
 * Loads the supplier list for a batch dock position into a searchable dialog list, returns the
 * tapped SupplierBean through callback, then closes. onViewCreated wires the cancel button and
 * search box, binds the list, shows loading and starts the request. The response fills both
 * allBatches, the unfiltered source with pinyin initials set, and the adapter. Each search
 * keystroke then filters allBatches into the adapter.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.listener.ResultListener
import app.model2.SupplierBean
import app.util2.setLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSelectBatchManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.stock.SelectSupplier4BatchAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import kotlin.math.roundToInt

class SelectSupplier4BatchDialog(
    val goodsId: Long,
    private val batchDockPosition: Int,
    val callback: ResultListener
) : BaseFragmentDialog<DialogSelectBatchManageLayoutBinding>() {

    /**
     * Holds the full result of the last load; filtering reads from here, so clearing the search
     * restores every row.
     */
    private val allBatches: MutableList<SupplierBean> = ArrayList()

    private val batchListAdapter by lazy {
        SelectSupplier4BatchAdapter(goodsId).apply {
            // A tap reports the row from the adapter's current data, which may be filtered, then
            // hides the keyboard and closes the dialog.
            setOnItemClickListener { _, _, position ->
                callback.onResult(data[position])
                hideKeyboard()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun shouldHideKeyboard(): Boolean = false

    /**
     * Sizing runs in onStart, once the dialog window exists: the width comes from a fixed dimen,
     * and the height is 72% of the screen, so a 1920px screen gives 1382px.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = window.context.resources.getDimension(
                R.dimen.spend_category_manage_dialog_width
            ).roundToInt()

            window.attributes.height =
                (PrinterUtils.getScreenHeight(MyApplication.getContext()) * 0.72).toInt()

            window.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white)
            )

            window.setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgCancel.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }

        binding.layoutSearch.setSearchTextChangedListener { newText ->
            filterBatchList(newText)
        }

        setupBatchList()
        showLoading()
        loadBatchInfo()
    }

    private fun loadBatchInfo() {
        ServiceLocator.getSupplierService().listSupplierDropDown(true, null, batchDockPosition)
            .enqueue(object : ListCallback<SupplierBean>(true,this@SelectSupplier4BatchDialog) {
                override fun onListResult(call: CallHolder?, result: MutableList<SupplierBean>) {
                    // The list is cleared first so a reload replaces items instead of appending;
                    // an empty result leaves allBatches empty, which turns filtering off.
                    allBatches.clear()

                    if (result.isNotEmpty()) {
                        for (item in result) {
                            // Pinyin initials of each name are stored on the item for the search
                            // filter.
                            item.supplierPinYin = CacheHelper.getInstance().toPinyinFirst(item.name)
                        }
                        allBatches.addAll(result)
                    } else {
                        showToast("当前没有可选择的批次")
                    }

                    batchListAdapter.setList(result)
                }

                // This is the only place in this dialog that clears the loading state started in
                // onViewCreated.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    private fun setupBatchList() {
        with(binding.contentList) {
            setLinearLayoutManager()
            addItemDecoration(SimpleItemDecoration(requireContext(), 1))
            adapter = batchListAdapter
        }
    }

    private fun filterBatchList(keyword: String?) {
        // Nothing can be filtered before data arrives or after an empty load, so keystrokes are
        // ignored then.
        if (allBatches.isEmpty()) return

        if (keyword.isNullOrEmpty()) {
            batchListAdapter.setList(allBatches)
        } else {
            // Match on the supplier name or its pinyin initials, ignoring case
            val filteredList = allBatches.filter { batch ->
                batch.name.contains(keyword, true) ||
                        batch.supplierPinYin.contains(keyword, true)
            }
            // A keyword such as "zs" matches a supplier whose supplierPinYin contains it, even if
            // its name does not.
            batchListAdapter.setList(filteredList)
        }
    }
}
