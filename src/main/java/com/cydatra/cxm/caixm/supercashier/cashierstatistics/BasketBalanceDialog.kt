/*
 * A full-screen dialog that loads the cashier's basket pre-store records and their total amount,
 * then lists them. On view creation it wires up the close button, the list and the remark clicks,
 * shows loading, and sends the request. The callback fills the adapter and the total, and its
 * onResponseNoStatus hook dismisses the loading indicator. The request's time range is limited to
 * the business day only when duty shifts are disabled.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceLocator
import app.refund.bean.RecordSummary
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogBasketBalanceBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BasketPreStoreAmountAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierTimeRange
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

class BasketBalanceDialog : FullDialogFragment<DialogBasketBalanceBinding>() {

    private val adapter = BasketPreStoreAmountAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.basketList.layoutManager = LinearLayoutManager(context)
        binding.basketList.adapter = adapter
        // Tapping a row's remark text or its arrow opens a dialog with the full remark; rows whose
        // remark is null or empty ignore the tap.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvRemark || view.id == R.id.ivArror2) {
                val item = adapter.getItem(position)
                if (!TextUtils.isEmpty(item.remark)) {
                    DialogUtils.showConfirmDialog(getHostActivity(), "备注", item.remark)
                }
            }
        }
        showLoading()
        loadBalance()
    }

    private fun loadBalance() {
        // With duty shifts enabled, the range is sent as constructed, without start or end times
        // set here.
        val timeRange = CashierTimeRange()
        // Without duty shifts the query is limited to the current business day
        if (!SessionManager.getInstance().config.isEnableDuty) {
            // The business-day range is read as a two-element array: index 0 is the start time and
            // index 1 is the end time.
            val times = OrderPrintUtils.getBusinessDayRange()
            timeRange.startTime = times[0]
            timeRange.endTime = times[1]
        }
        ServiceLocator.getServiceV().listCashierPrestores(timeRange).enqueue(object : BaseCallback<RecordSummary>(true, this) {
            override fun onResponseResult(call: CallHolder, d: RecordSummary) {
                showBalance(d)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

        })
    }

    private fun showBalance(d: RecordSummary) {
        // A null list is replaced by an empty one, so the adapter is cleared and the empty-data
        // toast below still shows.
        adapter.setList(d.list ?: emptyList())
        binding.tvTotalAmount.text = BigDecimalUtils.nonNullDecimal(d.amount).toString()
        if (adapter.data.isEmpty()) {
            showToast("暂无数据")
        }
    }
}
