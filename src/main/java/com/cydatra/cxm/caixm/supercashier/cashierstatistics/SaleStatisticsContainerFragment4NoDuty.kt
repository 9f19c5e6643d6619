/*
 * Shows a pull-to-refresh filter list that switches between sales batches and goods categories,
 * and hosts the product-list fragment that displays the chosen item. refreshList picks the loader
 * from whichever adapter is attached. The loader fills that adapter and calls selectPosition.
 * selectPosition marks one row, stores its id and posts a BatchSelectEvent that the child fragment
 * receives. Because the stored ids survive reloads, getSelectedPosition restores the same row
 * after each refresh. Refreshes run on resume, on every hidden-state change, on pull-down and on a
 * radio switch.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.api.ServiceLocator
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.action.BatchSelectEvent
import app.util2.setLinearLayoutManager
import app.util2.setVisible
import app.util2.throttleItemChildClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentSaleStatisticsContainerLayout4nodutyBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter
import com.cydatra.cxm.caixm.supercashier.adapter.SaleStatisticsBatchListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleBatchPage
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.StallConfig

class SaleStatisticsContainerFragment4NoDuty : BaseFrag<FragmentSaleStatisticsContainerLayout4nodutyBinding>() {

    /*库存分类*/
    private val categoryAdapter: InventoryGoodsCategoryListAdapter by lazy {
        InventoryGoodsCategoryListAdapter().also {
            it.throttleItemChildClick { _, _, position ->
                selectPosition(position)
            }
        }
    }
    private val batchAdapter: SaleStatisticsBatchListAdapter by lazy {
        SaleStatisticsBatchListAdapter().also {
            it.throttleItemChildClick { _, _, position ->
                selectPosition(position)
            }
        }
    }

    /**
     * A value of -1 means nothing has been chosen yet, so getSelectedPosition falls back to row 0.
     * For categories, -1 also matches the "all goods" row that loadCategoryList inserts first.
     */
    private var selectedBatchId = -1
    private var selectedCategoryId = -1

    override fun onLeftActionClick() {
        findNavController().popBackStack()
    }
    override fun onInitData() {
    }

    private fun loadBatchList() {
        dataServiceOrNull.listDutyDailyBatches().enqueue(object : BaseCallback<SaleBatchPage>(true, this) {
            override fun onResponseResult(callHolder: CallHolder, data: SaleBatchPage?) {
                // The rows are stored even when the category list is attached. Selection and
                // events are only applied while this adapter is on screen, so a late response
                // after a switch does not override the category choice.
                batchAdapter.setList(data?.pageList)
                if (binding.filterList.refreshableView.adapter !== batchAdapter) return
                if (data?.pageList.isNullOrEmpty()) {
                    // With no batches, type 1 with id -1 makes the product page load with an empty
                    // page parameter and a blank header.
                    EventBusHelper.getInstance().post(BatchSelectEvent(1, -1))
                } else {
                    selectPosition(getSelectedPosition())
                }
            }

            // Stops the loading and refresh indicators. filterList is only touched when isLoaded()
            // is true.
            override fun onResponseNoStatus() {
                dismissLoading()
                if (isLoaded()) {
                    binding.filterList.onRefreshComplete()
                }
            }
        })
    }

    /*获取库存分类数据源*/
    private fun loadCategoryList() {
        ServiceLocator.getGoodsService().listCategories(true).enqueue(object : BaseCallback<GoodsCategoryListBean>(true, this) {
            override fun onResponseResult(callHolder: CallHolder, data: GoodsCategoryListBean?) {

                val list =  data?.pageList?.toMutableList() ?: mutableListOf()
                // The synthetic "all goods" row with id -1 keeps position 0 valid even when the
                // server returns no categories.
                list.add(0, CategoryBean(-1, resources.getString(R.string.all_goods), false, -1))
                categoryAdapter.setList(list)
                if (binding.filterList.refreshableView.adapter === categoryAdapter) {
                    selectPosition(getSelectedPosition())
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
                if (isLoaded()) {
                    binding.filterList.onRefreshComplete()
                }
            }
        })
    }

    /**
     * Only two adapters are ever attached, so anything that is not the batch adapter is treated as
     * the category list.
     */
    private fun refreshList() {
        if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
            loadBatchList()
        } else {
            loadCategoryList()
        }
    }

    /**
     * Looks up the stored id in the current rows. For example, if batch 42 was selected but is
     * missing after a reload, indexOfFirst gives -1 and row 0 is selected instead.
     */
    private fun getSelectedPosition(): Int {
        return if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
            val index = batchAdapter.data.indexOfFirst { selectedBatchId == it.batchId }
            if (index != -1) index else 0
        } else {
            val index = categoryAdapter.data.indexOfFirst { selectedCategoryId == it.categoryId }
            if (index != -1) index else 0
        }
    }

    /**
     * The position must index the attached adapter's data. Each item's isSelect flag is rewritten
     * so exactly one row is marked. The same list is then passed back to setList to redraw it, and
     * the event makes the product fragment reload.
     */
    private fun selectPosition(position: Int) {
        if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
            batchAdapter.data.forEachIndexed { index, item -> item.isSelect = index == position }
            selectedBatchId = batchAdapter.data[position].batchId
            batchAdapter.setList(batchAdapter.data)
            EventBusHelper.getInstance().post(BatchSelectEvent(1, batchAdapter.data[position].batchId, batchAdapter.data[position].supplierName, batchAdapter.data[position].carNo))
        } else {
            categoryAdapter.data.forEachIndexed { index, item -> item.isSelect = index == position }
            selectedCategoryId = categoryAdapter.data[position].categoryId
            categoryAdapter.setList(categoryAdapter.data)
            EventBusHelper.getInstance().post(BatchSelectEvent(2, selectedCategoryId, categoryAdapter.data[position].categoryName))
        }
    }

    /**
     * Runs on both hide and show, so each change of visibility triggers a network reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The product fragment is added each time the view is created. It learns about selections
        // only through the events posted here.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(R.id.product_list_container, SalesStatisticsProductListFragment4NoDuty())
            commit()
        }

        binding.filterList.apply {
            mode = refreshMode
            setHasPullUpFriction(true)
            refreshableView.setLinearLayoutManager()
            // The starting list depends on the stall configuration. The radio group that lets the
            // user switch lists is only visible for sale type three.
            refreshableView.adapter = if (StallConfig.isSaleTypeTwo()) categoryAdapter else batchAdapter
            setOnRefreshListener {
                refreshList()
            }
        }

        binding.switchSaleRadioGroup.also {
            it.setVisible(StallConfig.isSaleTypeThree())
            it.setOnCheckedChangeListener { _, checkedId ->
                binding.filterList.refreshableView.adapter = if (checkedId == R.id.button_agent) {
                    batchAdapter
                } else {
                    categoryAdapter
                }
                refreshList()
            }
        }
    }
}
