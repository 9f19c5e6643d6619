/*
 * Lets the user narrow a buyer's detail list by delivered-date range, a numeric number field, one
 * supplier and any number of sub-buyers, then hands the choice back through the SearchState it was
 * built from. Each field starts from that SearchState's values, and the supplier and sub-buyer
 * groups appear only when their predicates hold. Their option lists are prefetched silently on
 * creation, or fetched again on first click, which then opens the picker. Pickers write into the
 * private selection fields, and the drop texts are redrawn from those fields.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import app.action.BuyerPermission
import app.api.ServiceLocator
import app.callback.SearchState
import app.util2.DateUtils
import app.util2.ToastUtil
import callbacks.DropSelectState
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.form.FilterFormDialog
import com.cydatra.cxm.caixm.base.view.form.FilterFormListDialog
import com.cydatra.cxm.caixm.databinding.FilterBuyerDetailsBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PagedBuyerList
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SupplierBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SubBuyerBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SupplierPageResult
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.postShopEvent
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.OnCleanListener
import java.util.Date

@SuppressLint("NotifyDataSetChanged")
class BuyerDetailFilterDialog(
    private val contentBinding: FilterBuyerDetailsBinding,
    private val request: SearchState
) : FilterFormDialog(contentBinding.root) {
    /**
     * Dates are epoch milliseconds, and 0 means no bound. For example, a 0 start shows an empty
     * start in the date picker and is submitted as 0.
     */
    private var startDate = request.fromNo
    private var endDate = request.toNo
    private val suppliers = mutableListOf<SupplierBean>()
    private var selectedSupplier = request.buyer
    private val subBuyers = mutableListOf<SubBuyerBean>()
    /**
     * A copy, so picking or clearing sub-buyers leaves the SearchState's list untouched until
     * submit passes it back.
     */
    private val selectedSubBuyers = request.searchBySubBuyerList.toMutableList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Prefetched without a dialog so a later click can open the picker straight from the
        // cached list.
        if (isSupplierFilterEnabled()) {
            fetchSuppliers(needDialog = false)
        }
        contentBinding.grpSubBuyer.visibility = if (isSubBuyerFilterEnabled()) View.VISIBLE else View.GONE
        if (isSubBuyerFilterEnabled()) {
            fetchSubBuyers(needDialog = false)
        }
        contentBinding.layoutFormDeliveredDate.visibility = if (SessionManager.getInstance().getConfig().isEnableDeliveredDate) View.VISIBLE else View.GONE
        if (SessionManager.getInstance().getConfig().isEnableDeliveredDate) {
            // The latest selectable delivered date is one month after today.
            contentBinding.layoutFormDeliveredDate.setLimitEndDate(DateUtils.addMonths(Date(), 1))
            contentBinding.layoutFormDeliveredDate.setDates(
                if (startDate > 0) Date(startDate) else null,
                if (endDate > 0) Date(endDate) else null
            )
            // A cleared end of the range comes back as null and is stored as 0, keeping the
            // no-bound convention.
            contentBinding.layoutFormDeliveredDate.onSelectListener = { startD: Date?, endD: Date? ->
                setStartDate(startD?.time ?: 0)
                setEndDate(endD?.time ?: 0)
            }
        }
        contentBinding.etTodayNo.editText.inputType = InputType.TYPE_CLASS_NUMBER
        contentBinding.grpSupplier.visibility = if (isSupplierFilterEnabled()) View.VISIBLE else View.GONE
        contentBinding.layoutSupplierList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                // On an empty cache the fetch is told to open the picker itself once data arrives.
                // Otherwise it opens at once. Both branches return false.
                if (suppliers.isEmpty()) {
                    showLoading()
                    fetchSuppliers(needDialog = true)
                } else {
                    showSupplierDialog()
                }
                AnalyticsHelper.getInstance().trackEventWithLabel(BuyerPermission.BUYER_CREDIT_FILTER_BY_SUPPLIER)
                return false
            }
        })
        contentBinding.layoutSupplierList.setCleanListener(object : OnCleanListener {
            override fun onTextClean() {
                // Clearing the text also drops the selection, so the next submit sends a null
                // supplier.
                selectedSupplier = null
            }
        })
        contentBinding.layoutSubBuyerList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                if (subBuyers.isEmpty()) {
                    showLoading()
                    fetchSubBuyers(needDialog = true)
                } else {
                    showSubBuyerDialog()
                }
                return false
            }
        })
        contentBinding.layoutSubBuyerList.setCleanListener(object : OnCleanListener {
            override fun onTextClean() {
                selectedSubBuyers.clear()
            }
        })
        // Restores the number text, then the drop texts from the selections copied out of the
        // request.
        contentBinding.etTodayNo.text = request.searchByTodayNo
        refreshFilterTexts()
    }

    private fun isSupplierFilterEnabled(): Boolean {
        // Requires a positive limit as well as one of the listed sale types. With a limit of 0,
        // the supplier group stays hidden and nothing is fetched.
        return (StallConfig.isSaleTypeOneFourOrFive() || StallConfig.isSaleTypeThree()) && request.limit > 0
    }

    private fun isSubBuyerFilterEnabled(): Boolean {
        return request.limit > 0 && request.todayOnly
    }

    private fun fetchSuppliers(needDialog: Boolean) {
        // The request's limit is the key for the supplier query.
        ServiceLocator.getCreditApi().listSuppliers(request.limit).enqueue(object : BaseCallback<SupplierPageResult>(true, this) {
            override fun onResponseResult(call: CallHolder?, result: SupplierPageResult) {
                // Replaces rather than appends, so a repeat fetch never duplicates options.
                suppliers.clear()
                suppliers.addAll(result.pageList)
                if (suppliers.isEmpty()) {
                    // The empty-list toast appears only for a user-driven fetch, not for the
                    // silent prefetch.
                    if (needDialog) {
                        ToastUtil.showShort("该买家没有赊欠货主")
                    }
                } else if (needDialog) {
                    showSupplierDialog()
                }
            }

            // The loading indicator from the click path is dismissed here.
            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun fetchSubBuyers(needDialog: Boolean) {
        ServiceLocator.getBuyerService().listMergedCustomers(request.limit, true).enqueue(object : BaseCallback<PagedBuyerList>(true, this) {
            override fun onResponseResult(call: CallHolder?, result: PagedBuyerList) {
                // Replaces the cache the same way as the supplier fetch.
                subBuyers.clear()
                subBuyers.addAll(result.pageList)
                if (subBuyers.isEmpty()) {
                    if (needDialog) {
                        showToast("没有子买家数据")
                    }
                } else if (needDialog) {
                    showSubBuyerDialog()
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun setEndDate(date: Long) {
        endDate = date
    }

    private fun setStartDate(date: Long) {
        startDate = date
    }

    private fun showSubBuyerDialog() {
        // Guards direct callers: an empty cache opens nothing.
        if (subBuyers.isEmpty()) {
            return
        }
        val options = subBuyers.map { DropEntityItem(it.buyerName, it) }
        // Preselection is built from the current selection so the picker shows what is already
        // chosen.
        val selected = selectedSubBuyers.map { DropEntityItem(it.buyerName, it) }

        val state = DropSelectState("选择子买家", false, options, selected) { items ->
            selectedSubBuyers.clear()
            // Each item's targetValue is cast back to the bean it wrapped in the options above.
            selectedSubBuyers.addAll(items.map { it.targetValue as SubBuyerBean })
            refreshSubBuyerText()
            postShopEvent(AnalyticsEvent("SUB_BUYER_QUERY", null))
            // The callback returns true after storing the pick and redrawing the text.
            true
        }
        FilterFormListDialog(requireContext(), state).showInActivity(requireActivity())
    }

    private fun showSupplierDialog() {
        if (suppliers.isEmpty()) {
            return
        }
        val options = suppliers.map { DropEntityItem<SupplierBean>(it.name, it) }
        val selected = selectedSupplier?.let {
            // The preselected item wraps a new SupplierBean built from the stored supplier's id
            // and name.
            listOf(DropEntityItem(it.name, SupplierBean(it.id, it.name)))
        } ?: emptyList()

        // Passes true where the sub-buyer picker passes false, and the callback below keeps only
        // the first returned item.
        val state = DropSelectState("选择货主", true, options, selected) { items ->
            selectedSupplier = null
            items.firstOrNull()?.let {
                selectedSupplier = it.targetValue as SupplierBean
            }
            refreshSupplierText()
            true
        }
        FilterFormListDialog(requireContext(), state).showInActivity(requireActivity())
    }

    private fun refreshFilterTexts() {
        refreshSupplierText()
        refreshSubBuyerText()
    }

    private fun refreshSubBuyerText() {
        // Names are joined with the separator shown. An empty selection gives an empty text.
        contentBinding.layoutSubBuyerList.setDropText(selectedSubBuyers.joinToString("、") { it.buyerName })
    }

    private fun refreshSupplierText() {
        // No supplier gives an empty text.
        contentBinding.layoutSupplierList.setDropText(selectedSupplier?.name ?: "")
    }

    // Submits the current filters and closes only when the callback accepts them.
    override fun onCancelAction() {
        // submit returns a Boolean. On false the dialog stays open with every field as entered.
        if (request.submit(
                startDate,
                endDate,
                contentBinding.etTodayNo.text,
                selectedSupplier,
                selectedSubBuyers
            )
        ) {
            dismissAllowingStateLoss()
        }
    }

    // Clears every filter, reports the empty selection and closes.
    override fun onConfirmClicked() {
        startDate = 0
        endDate = 0
        // Resets both the fields and the visible texts before submitting, so the form also reads
        // empty.
        contentBinding.etTodayNo.text = ""
        selectedSupplier = null
        selectedSubBuyers.clear()
        refreshFilterTexts()
        // Sends zeros and an empty number text directly. Its return value is ignored, and the
        // dialog closes either way.
        request.submit(
            0L, 0L, "", selectedSupplier, selectedSubBuyers
        )
        dismissAllowingStateLoss()
    }
}
