/*
 * Shows a full-screen summary of basket receipts: a total amount, a text line of per-basket counts
 * that can be expanded or folded, and a list of records that can be revoked one at a time.
 * onViewCreated wires the views and starts fetchBasketData, which hands its result to
 * bindBasketData. A successful revoke sets dataChanged and fetches again. onDismiss reads that
 * flag to decide whether to post an EmptyEvent. Printing runs its checks on TaskExecutor, then
 * either asks the server to print to the cloud topic or fetches a receipt and prints it locally.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogBasketSpendBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BasketExpendAmountAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BasketSummary
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderNode
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.action.EmptyEvent
import app.api.ServiceLocator
import app.refund.bean.CreateStamp
import app.util2.TaskExecutor
import app.util2.hide
import app.util2.show
import app.util2.DialogUtils
import print.basket.BasketPrintReceipt
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class RecycleBasketExpendAmountDialog : FullDialogFragment<DialogBasketSpendBinding>() {

    override fun getRefreshMode() = PullToRefreshBase.Mode.BOTH

    /**
     * One adapter instance lives for the whole dialog, and each fetch replaces its contents
     * through setList.
     */
    private val basketAdapter: BasketExpendAmountAdapter = BasketExpendAmountAdapter()

    // 撤销过记录后，关闭时通知刷新
    var dataChanged = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.basketList.layoutManager = LinearLayoutManager(context)
        // Dispatches on the clicked child's id: layout_operate toggles expansion of the row at
        // that position, and layout_delete asks for confirmation before revoking.
        basketAdapter.setOnItemChildClickListener { _, itemView, position ->
            when (itemView.id) {
                R.id.layout_operate -> {
                    basketAdapter.expandOrCollapse(position)
                }

                R.id.layout_delete -> {
                    val dataItem = basketAdapter.data[position]
                    // Only CashierOrderNode rows carry the uuid, creator and time needed to revoke
                    // a record; a delete click on any other row type does nothing.
                    if (dataItem is CashierOrderNode) {
                        DialogUtils.showClosableDialog(
                            getHostActivity(),
                            "小秘提示",
                            "确认要撤销此笔收筐支出（ ${BigDecimalUtils.nonNullDecimal(dataItem.depositAmount)} 元）吗？",
                            "确定",
                            "取消",
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    // Loading stays visible until the delete fails or the refetch
                                    // that follows a success reaches onResponseNoStatus.
                                    showLoading()
                                    requestDeleteRecord(
                                        dataItem.uuid,
                                        dataItem.createUid,
                                        dataItem.createTime
                                    )
                                }
                            },
                            null, true
                        )
                    }
                }
            }
        }
        binding.basketList.adapter = basketAdapter
        // The expand button and spacer appear only when the text reports it is ellipsized. The
        // update is posted so it runs after layout, and it is skipped when isLoaded returns false.
        binding.tvBasketList.onEllipsizeListener = {
            if (it) {
                binding.tvExpand.post {
                    if (isLoaded()) {
                        binding.layoutSpace.show()
                        binding.tvExpand.show()
                    }
                }
            }
        }
        binding.tvExpand.setOnClickListener {
            // Int.MAX_VALUE lifts the line limit so the whole basket list shows. Folding restores
            // the two-line limit.
            binding.tvBasketList.setMaxLines(Int.MAX_VALUE)
            binding.tvExpand.hide()
            binding.tvFold.show()
            binding.tvBasketList.invalidate()
        }
        binding.tvFold.setOnClickListener {
            binding.tvExpand.show()
            binding.tvFold.hide()
            binding.tvBasketList.setMaxLines(2)
            binding.tvBasketList.invalidate()
            // The scroll back to the top is posted so it runs after the shorter text has been laid
            // out again.
            binding.tvBasketList.post {
                if (isLoaded()) {
                    binding.contentScrollView.smoothScrollTo(0, 0)
                }
            }
        }

        // Initial load; fetchBasketData's onResponseNoStatus dismisses this loading indicator.
        showLoading()
        fetchBasketData()

        binding.imgCancel.setOnClickListener {
            // 关闭
            dismissAllowingStateLoss()
        }
        binding.tvPrint.setOnClickListener {
            // 打印
            checkAndPrint()
        }
    }

    private fun checkAndPrint() {
        TaskExecutor.getInstance().execute {
            // Each failed check returns early, so no request is sent unless the printer is
            // available and supports this receipt type.
            if (!PrintManager2.getInstance().isPrinterAvailable(true)) return@execute

            val basketPrint = PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_STAT_BASKET_RECEIVE")
            if (!basketPrint) {
                showToast("此单据暂不支持打印，请联系客服人员")
                return@execute
            }

            // In this cloud printer path the server does the printing, so the success result is
            // ignored and the callback only clears loading.
            if (PrinterUtils.isDefaultCloudPrinterType7()) {
                showLoading()
                val safeId = PrinterUtils.getCloudTopic()
                ServiceLocator.getServiceV().printBasketStatisticsViaMqtt(
                    2, safeId
                ).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
                return@execute
            }

            // For any other printer, the receipt content is fetched and printed on this device.
            loadLocalPrintConfig()
        }
    }

    private fun loadLocalPrintConfig() {
        showLoading()
        ServiceLocator.getServiceV().printBasketByType(
            2
        ).enqueue(object : BaseCallback<BasketPrintReceipt>(true, this) {
            override fun onResponseResult(call: CallHolder?, result: BasketPrintReceipt) {
                // The actual print call is handed to TaskExecutor instead of running inside the
                // network callback.
                TaskExecutor.getInstance().execute {
                    PrintManager2.getInstance().printer.printBasketReceipt(result)
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is posted before super.onDismiss, and only if at least one revoke succeeded
        // while the dialog was open.
        if (dataChanged) {
            EventBusHelper.getInstance().post(EmptyEvent())
        }
        super.onDismiss(dialog)
    }

    private fun fetchBasketData() {
        ServiceLocator.getServiceV().receiveBasketDetail.enqueue(object :
            BaseCallback<BasketSummary>(true, this) {
            override fun onResponseResult(call: CallHolder, result: BasketSummary) {
                bindBasketData(result)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun bindBasketData(result: BasketSummary) {
        val totalAmount = BigDecimalUtils.nonNullDecimal(result.totalBasketAmount)
        binding.tvTotalAmount.text = "总计：${totalAmount}元"

        // Example: counts [(A,3),(B,2)] join to "A3个 B2个 ", and trim removes the trailing space.
        // An empty list gives empty text.
        val content = result.basketCountList.joinToString("") {
            "${it.basketName}${it.basketCount}个 "
        }.trim()
        binding.tvBasketList.text = content

        basketAdapter.setList(result.receiveBasketList)
    }

    /**
     * The id, creator uid and creation time together identify the record and are sent wrapped in
     * CreateStamp.
     */
    private fun requestDeleteRecord(itemId: String?, createUid: Int, createTime: Long) {
        ServiceLocator.getServiceR()
            .deleteReceiveBasket(CreateStamp(itemId, createUid, createTime))
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                override fun onResponseResult(
                    call: CallHolder?,
                    result: ComposeStabilityMarker
                ) {
                    // The flag is set before the refetch, so closing the dialog still triggers a
                    // refresh even if the refetch then fails.
                    dataChanged = true
                    fetchBasketData()
                }

                // No refetch follows an error, so both failure paths must clear the loading that
                // was shown at confirmation.
                override fun handException(tipTitle: String?, tipContent: String?) {
                    super.handException(tipTitle, tipContent)
                    dismissLoading()
                }

                override fun onNetworkFail(call: CallHolder?, t: Throwable?) {
                    super.onNetworkFail(call, t)
                    dismissLoading()
                }
            })
    }

    /**
     * Creates the dialog with no arguments; all of its data comes from fetchBasketData after the
     * view is created.
     */
    object Factory {
        fun newInstance(): RecycleBasketExpendAmountDialog {
            return RecycleBasketExpendAmountDialog()
        }
    }
}
