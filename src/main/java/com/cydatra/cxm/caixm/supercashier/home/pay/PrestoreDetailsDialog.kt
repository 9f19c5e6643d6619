/*
 * Full-screen dialog that pages through a shop's prestore records and shows their total amount,
 * both narrowed by one shared TypeFilterForm holding a date range and a set of types. reload
 * resets to page one and then requests the total and the first page. A pull-up gesture advances
 * pageNo and appends the next page. Picking dates in the popup writes the range into filter and
 * reloads. Both requests widen the stored times to whole days before sending them.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import com.blankj.utilcode.util.TimeUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.PrestoreDetailsDialogBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.supercashier.home.adapter.PrestoreDetailsAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import app.date.selector.DateSelectorPopup
import app.date.selector.DateSelectorProps
import checkout.dialog.setupFilter
import app.cart.AmountValue
import app.cart.PageResult
import app.cart.TypeFilterForm
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import app.util2.DateUtils
import app.util2.hide
import app.util2.setLinearLayoutManager
import app.util2.show
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrestoreDetailsDialog(val shopId: Int) :
    FullDialogFragment<PrestoreDetailsDialogBinding>() {


    /**
     * Setting up the list view on first access needs binding, so adapter must not be read before
     * the view exists. Its first read is inside the list response callback.
     */
    private val adapterLazy = lazy {
        binding.listContent.mode = PullToRefreshBase.Mode.BOTH
        binding.listContent.refreshableView.setLinearLayoutManager()
        binding.listContent.refreshableView.addItemDecoration(SimpleItemDecoration(requireContext(), 1))
        PrestoreDetailsAdapter().apply {
            binding.listContent.refreshableView.adapter = this
        }
    }
    val adapter: PrestoreDetailsAdapter get() = adapterLazy.value

    /**
     * The popup is built once, so its allowed range (the last 120 days up to today) and its width
     * are fixed at the first access. The width is read from selectDateLayout, so the first access
     * should happen after that view is laid out.
     */
    private val datePickerLazy = lazy {
        val minDate = DateUtils.formatDate(DateUtils.dateAfterDays(-120))
        val maxDate = DateUtils.formatDate(Date())
        val attachWidth = binding.selectDateLayout.width
        val config = DateSelectorProps(1, minDate!!, maxDate!!, attachWidth, false)
        DateSelectorPopup(requireContext(), config).apply {
            val simpleTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            this.setOnDateSelected { start, end ->
                filter.startTime = TimeUtils.string2Millis(start, simpleTime)
                filter.endTime = TimeUtils.date2Millis(TimeUtils.string2Date(end, simpleTime))
                // Shows the chosen range and reveals the clear controls, then closes the popup
                // before reloading from page one.
                binding.tvSearchCreateDate.text = "$start 至 $end"
                binding.tvSearchCreateDate.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_text_color_3
                    )
                )
                binding.ivCleanDate.show()
                binding.layoutCleanDate.show()
                this.dismissPopup()
                reload()
            }
        }
    }

    var popWindow: CustomPopWindow? = null
    /**
     * One-based page index, read by both the list request and the total request.
     */
    var pageNo = 1
    private var pageSize = 20
    /**
     * The setter is private, but the date popup changes fields on this same object in place.
     */
    var filter = TypeFilterForm()
        private set

    val datePicker: DateSelectorPopup get() = datePickerLazy.value

    fun loadList() {
        showLoading()
        // A picked day becomes a range from its start-of-day to its end-of-day millis, so choosing
        // the same day for start and end still covers the full day. A missing bound is sent as
        // null.
        val startTime =
            if (filter.startTime != null) DateUtils.startOfDayMillis(Date(filter.startTime!!)) else null
        val endTime =
            if (filter.endTime != null) DateUtils.endOfDayMillis(Date(filter.endTime!!)) else null
        // For example, a selected set of 1 and 3 is sent as "1,3". An empty set is sent as null,
        // not as an empty string.
        val types = if (filter.selectTypeSet.isNotEmpty())
            filter.selectTypeSet.joinToString(separator = ",")
        else null
        ServiceLocator.getPrestoreService()
            .listPrestore(
                shopId,
                pageNo,
                pageSize,
                startTime,
                endTime,
                types
            )
            .enqueue(object : BaseCallback<PageResult>(true, this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponseResult(
                    callHolder: CallHolder?,
                    result: PageResult
                ) {
                    // If a later page comes back empty, pageNo steps back so the next pull-up asks
                    // for the same page again. For example, an empty page 3 sets pageNo to 2, and
                    // the next pull-up requests 3 again.
                    if (result.pageList.isEmpty()) {
                        if (result.pageNo > 1) {
                            pageNo--
                        }
                        if (result.pageNo > 1) {
                            showToast("没有更多数据了")
                        }
                    }
                    // The server's pageNo, not the local one, decides whether the list is replaced
                    // or appended to.
                    if (result.pageNo == 1) {
                        adapter.setList(result.pageList)
                    } else {
                        adapter.data.addAll(result.pageList)
                        adapter.notifyDataSetChanged()
                    }
                    if (adapter.data.isEmpty()) {
                        binding.layoutEmpty.root.show()
                    } else {
                        binding.layoutEmpty.root.hide()
                    }
                }

                // Stops the loading indicator and the pull-to-refresh animation.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    completeRefresh()
                }
            })
    }

    fun loadTotalAmount() {
        val startTime =
            if (filter.startTime != null) DateUtils.startOfDayMillis(Date(filter.startTime!!)) else null
        val endTime =
            if (filter.endTime != null) DateUtils.endOfDayMillis(Date(filter.endTime!!)) else null
        val types = if (filter.selectTypeSet.isNotEmpty())
            filter.selectTypeSet.joinToString(separator = ",")
        else null
        // Sends the same widened times and type string as loadList, along with the current paging
        // values.
        ServiceLocator.getPrestoreService().getPrestoreTotal(
            shopId,
            pageNo,
            pageSize,
            startTime,
            endTime,
            types
        )
            .enqueue(object : BaseCallback<AmountValue>(true, this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponseResult(
                    callHolder: CallHolder?,
                    result: AmountValue
                ) {
                    // A null amount is shown as zero. A value of zero or more uses the primary
                    // color, and a negative value uses red.
                    binding.tvTotalAmount.text = BigDecimalUtils.nonNullDecimal(result.amount).toString()
                    binding.tvTotalAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (BigDecimalUtils.isGreaterOrEqual(result.amount, BigDecimal.ZERO)) R.color.primary_color else R.color.red_color
                        )
                    )
                }

                override fun onResponseNoStatus() {

                }

                // The retry only repeats the total request, not the list.
                override fun onNetworkFail(errorMsg: String?, errorCode: String?) {
                    showErrorDialog("", "网络不稳定，请重试", OnSweetClickListener {
                        loadTotalAmount()
                    })
                }
            })
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        reload()
    }

    /**
     * The page number is advanced before the request. An empty result steps it back in the
     * callback.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<*>?) {
        pageNo++
        loadList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutEmpty.tvEmptyMsg.text = "暂无明细"
        binding.viewClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        setupFilter(this)
        // The first load happens once the filter is set up.
        reload()

    }


    fun reload() {
        // Both requests read pageNo, so it must be reset before either is sent.
        pageNo = 1
        loadTotalAmount()
        loadList()
    }


}
