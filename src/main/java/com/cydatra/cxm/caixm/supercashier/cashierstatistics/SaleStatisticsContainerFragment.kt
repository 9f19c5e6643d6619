/*
 * Hosts a ProductSaleStatFragment child beside a pull-to-refresh side list that shows either sale
 * batches or goods categories, depending on which adapter is attached to the list. That attached
 * adapter is the shared switch: refreshList, selectedPosition and selectItem all branch on whether
 * it is the batch adapter. A finished load restores the earlier selection by id and posts a
 * BatchSelectEvent (kind 1 for a batch, 2 for a category) that tells the product list what to
 * show. A handover spinner sets selectedHandId, which filters batch loading and is also broadcast
 * as a ModeChangeEvent.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.action.BatchSelectEvent
import app.action.CashierStatisticsPermission
import app.action.ModeChangeEvent
import app.api.ServiceLocator
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.util2.DateUtils
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemChildClick
import app.util2.setVisible
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentSaleStatisticsContainerLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter
import com.cydatra.cxm.caixm.supercashier.adapter.SaleStatisticsBatchListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleBatchPage
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftHandover
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.setGrayUpDownArrow
import pro.cn.com.common.widget.spinner.OnSpinnerSelectListener
import pro.cn.com.common.widget.spinner.SpinnerPopuwindow
import pro.cn.com.common.widget.spinner.SpinnerValueBean

/**
 * 销售统计 -> 搜索栏容器
 *
 */
class SaleStatisticsContainerFragment : BaseFrag<FragmentSaleStatisticsContainerLayoutBinding>() {

    /**
     * Starts at -1, the same id as the "all goods" row that loadCategoryList puts first, so the
     * first category load selects that row.
     */
    private var selectedCategoryId = -1

    /**
     * "0" is the id of the first spinner entry, the one labelled R.string.on_duty, so batches are
     * requested for it until another entry is picked.
     */
    private var selectedHandId = "0"
    /**
     * The popup is built with this same list instance; loadHandOptions clears and refills it in
     * place rather than replacing it.
     */
    val spinnerValues by lazy { mutableListOf<SpinnerValueBean>() }
    override fun onInitData() {
    }

    override fun onLeftActionClick() {
        findNavController().popBackStack()
    }

    /**
     * Lazy, so the popup width is read from tvSpinner the first time the popup is accessed and is
     * not updated afterwards.
     */
    val spinnerPopup by lazy {
        SpinnerPopuwindow(
            requireContext(),
            spinnerValues,
            object : OnSpinnerSelectListener {
                override fun onDismissListener() {
                    // The arrow is reset only while isLoaded, since the popup can be dismissed at
                    // a time when the binding is not usable.
                    if (isLoaded) {
                        binding.tvSpinner.setGrayUpDownArrow(false)
                    }
                }

                override fun onSelected(bean: SpinnerValueBean?) {
                    bean?.run {
                        binding.tvSpinner.text = this.value
                        selectedHandId = this.id
                        // Only batch loading takes the hand id, so category mode skips the reload;
                        // the ModeChangeEvent is posted in both modes.
                        if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
                            refreshList()
                        }
                        EventBusHelper.getInstance().post(ModeChangeEvent(selectedHandId))
                    }
                }

            },
            binding.tvSpinner.width,
            1000
        )
    }

    private val batchAdapter by lazy {
        SaleStatisticsBatchListAdapter().apply {
            throttleItemChildClick { _, _, position ->
                selectItem(position)
            }
        }
    }

    private val categoryAdapter by lazy {
        InventoryGoodsCategoryListAdapter().apply {
            throttleItemChildClick { _, _, position ->
                selectItem(position)
            }
        }
    }

    /**
     * Requests the batches for selectedHandId. An empty or null page posts BatchSelectEvent(1, -1)
     * so the product list has no batch; otherwise the previous batch is re-selected by id, or the
     * first one if it is gone.
     */
    fun loadBatchList() {
        dataServiceOrNull.listSaleBatchesByHand(selectedHandId)
            .enqueue(object : BaseCallback<SaleBatchPage>(this) {

                override fun onResponseResult(call: CallHolder, result: SaleBatchPage?) {
                    batchAdapter.setList(result?.pageList)

                    if (result?.pageList.isNullOrEmpty()) {
                        EventBusHelper.getInstance().post(BatchSelectEvent(1, -1))
                    } else {
                        selectItem(selectedPosition)
                    }
                }

                // Ends the loading dialog and the pull-refresh animation; the binding is touched
                // only while isLoaded.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    if (isLoaded) {
                        binding.filterList.onRefreshComplete()
                    }
                }
            })

    }


    fun loadCategoryList() {
        ServiceLocator.getGoodsService().listCategories(true)
            .enqueue(object : BaseCallback<GoodsCategoryListBean>(true, this) {
                override fun onResponseResult(call: CallHolder, result: GoodsCategoryListBean?) {
                    // Example: the server returns categories with ids 5 and 9, so the list becomes
                    // [-1 all, 5, 9]. With selectedCategoryId 9, selectedPosition gives 2; if 9 is
                    // no longer returned, it gives 0, the "all goods" row.
                    val list = result?.pageList?.toMutableList() ?: ArrayList<CategoryBean>()
                    list.add(0, CategoryBean(-1, resources.getString(R.string.all_goods), false, -1))

                    categoryAdapter.setList(list)
                    selectItem(selectedPosition)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    if (isLoaded) {
                        binding.filterList.onRefreshComplete()
                    }
                }

            })
    }

    // Position of the previously selected item in the shown list, or 0 if it is gone
    private val selectedPosition: Int
        get() {
            return if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
                batchAdapter.data.indexOfFirst { selectedBatchId == it.batchId }.takeIf { it != -1 } ?: 0
            } else {
                categoryAdapter.data.indexOfFirst { selectedCategoryId == it.categoryId }.takeIf { it != -1 } ?: 0
            }
        }

    // Marks the item as selected and tells the product list which batch or category to show
    private fun selectItem(position: Int) {
        if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
            // Every row's flag is rewritten, so exactly the row at position is marked and any
            // earlier mark is cleared.
            batchAdapter.data.forEachIndexed { index, SaleBatchBean ->
                SaleBatchBean.isSelect = index == position
            }

            // The stored id is what selectedPosition matches against after the next reload.
            selectedBatchId = batchAdapter.data[position].batchId
            // Re-sets the adapter to its own data so the rows redraw with the new flags.
            batchAdapter.setList(batchAdapter.data)
            EventBusHelper.getInstance().post(
                BatchSelectEvent(
                    1,
                    batchAdapter.data[position].batchId,
                    batchAdapter.data[position].supplierName,
                    batchAdapter.data[position].carNo
                )
            )
        } else {
            categoryAdapter.data.forEachIndexed { index, category ->
                category.isSelect = index == position
            }

            selectedCategoryId = categoryAdapter.data[position].categoryId
            categoryAdapter.setList(categoryAdapter.data)
            EventBusHelper.getInstance().post(
                BatchSelectEvent(2, selectedCategoryId, categoryAdapter.data[position].categoryName)
            )
        }
    }

    /**
     * Starts at -1, so the first batch load falls back to position 0 unless a batch carries that
     * id.
     */
    private var selectedBatchId: Int = -1

    fun loadHandOptions() {
        ServiceLocator.handoverApi().listCashierHistory().enqueue(object : ListCallback<ShiftHandover>(true, this) {
            override fun onListResult(call: CallHolder, result: List<ShiftHandover>) {
                spinnerValues.clear()
                // The on-duty entry always comes first. Each history record follows, keyed by its
                // handId as a string and labelled with its formatted handTime; for example, handId
                // 12 becomes id "12".
                spinnerValues.add(SpinnerValueBean("0", resources.getString(R.string.on_duty)))

                if (!result.isNullOrEmpty()) {
                    result.forEach {
                        spinnerValues.add(SpinnerValueBean(it.handId.toString(), DateUtils.formatDateTime(it.handTime)))
                    }
                }
                // Reached from a tvSpinner tap, which shows loading first; the popup opens only
                // after the options arrive.
                showSpinnerPopup()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

        })
    }

    fun refreshList() {
        if (binding.filterList.refreshableView.adapter is SaleStatisticsBatchListAdapter) {
            loadBatchList()
        } else {
            loadCategoryList()
        }
    }

    /**
     * Reloads on both hiding and showing, because the hidden flag is not checked.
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
        // A new product list child is added each time the view is created, into
        // product_list_container.
        childFragmentManager.commit {
            add(R.id.product_list_container, ProductSaleStatFragment())
        }
        binding.tvSpinner.throttleClick {
            AnalyticsHelper.getInstance()
                .trackEventWithValue(CashierStatisticsPermission.BATCH_STATISTICS_QUERY_HISTORY_BATCH_SALE_INFO)
            showLoading()
            loadHandOptions()
        }
        binding.filterList.run {
            mode = refreshMode
            setHasPullUpFriction(true)
            refreshableView.setLinearLayoutManager()
            // Sale type two starts on categories and every other type starts on batches. The radio
            // group is shown only for sale type three; there, button_agent swaps in batches, any
            // other checked id swaps in categories, and the new list is loaded.
            refreshableView.adapter = if (StallConfig.isSaleTypeTwo()) categoryAdapter else batchAdapter
            setOnRefreshListener {
                refreshList()
            }
            binding.switchSaleRadioGroup.run {
                setVisible(StallConfig.isSaleTypeThree())

                this.setOnCheckedChangeListener { _, checkedId ->
                    refreshableView.adapter = if (checkedId == R.id.button_agent) {
                        batchAdapter
                    } else {
                        categoryAdapter
                    }
                    refreshList()
                }
            }
        }
    }

    fun showSpinnerPopup() {
        // Opens 10 px below tvSpinner and turns the arrow up; onDismissListener turns it back.
        spinnerPopup.showAsDropDown(binding.tvSpinner, 0, 10)
        binding.tvSpinner.setGrayUpDownArrow(true)
    }
}
