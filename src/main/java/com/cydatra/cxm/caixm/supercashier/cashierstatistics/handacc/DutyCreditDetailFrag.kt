/*
 * Shows a sortable credit-order list with a summary line and prints it. The session's isEnableDuty
 * flag picks between a duty-scoped query, which takes selectedId, and a daily query. A load starts
 * in onSortChanged, whose callbacks pass the report through onLoadResponse to renderResult, and
 * renderResult refills dataList in place and notifies listAdapter. Printing starts in print: a
 * type 7 cloud printer gets an MQTT print request, while other printers fetch the same report and
 * route it through onPrintResponse, printResult and printList to a posted local print job.
 * setupList must run before any load or clear, because listAdapter is lateinit.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.databinding.FragmentDutyCreditDetailBinding
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.HandAccDutyCreditAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.PrintManager2

import app.widget.HandAccFragCallback

import java.text.MessageFormat

import app.api.ServiceLocator
import app.util2.ToastUtil

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

class DutyCreditDetailFrag : CashierHandAccBaseFrag<FragmentDutyCreditDetailBinding>(), HandAccFragCallback {

    /**
     * Built in setupList over the same list object as dataList, so the adapter shows whatever is
     * changed in place in dataList.
     */
    lateinit var listAdapter: HandAccDutyCreditAdapter
    var dataList: MutableList<CreditOrderRecord> = mutableListOf()
    /**
     * Id passed to the duty-scoped list and print requests. It stays "-1" until onIdChanged sets
     * it, and the daily endpoints do not use it.
     */
    var selectedId: String = "-1"

    /**
     * setupList runs before onSortChanged, so listAdapter exists by the time a response reaches
     * renderResult.
     */
    override fun onInitData() {
        this.updateDutyVisibility()
        this.setupList()
        this.onSortChanged()
        this.bindClickListeners()
    }

    override fun print() {
        // The checks run in this order, and the first one that fails ends the call: print enabled,
        // scene supported, printer ready. Only after all three pass is the printer type checked.
        if (!PrinterUtils.isPrintEnabled()) {
            this.showToast("未连接到小票打印机")
        } else if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_WORK_CREDIT")) {
            this.showToast("此单据暂不支持打印，请联系客服人员")
        } else if (!PrintManager2.getInstance().checkPrinterReady()) {
            // printer not ready: nothing to do
        } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
            // A type 7 cloud printer gets an MQTT request carrying the current sort, so no report
            // is fetched here.
            this.sendPrintRequest()
        } else {
            this.showLoading()
            // Uses the same endpoint choice and arguments as onSortChanged, so the printed report
            // has the scope and sort of the shown list. The result goes to printList instead of
            // the screen.
            if (SessionManager.getInstance().config.isEnableDuty) {
                ServiceLocator.getServiceV()
                    .listCashierCredits(this.selectedId, this.sortColumn, this.sortOrder)
                    .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

                        override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                            onPrintResponse(this@DutyCreditDetailFrag, result)
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }

                    })
            } else {
                ServiceLocator.getServiceV()
                    .listDailyCredits(this.sortColumn, this.sortOrder)
                    .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

                        override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                            onPrintResponse(this@DutyCreditDetailFrag, result)
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }

                    })
            }
        }
    }

    /**
     * The id is always stored, but the list reloads only for a user change. Other updates wait for
     * the next load, such as onFirstLoad or a pull-to-refresh.
     */
    override fun onIdChanged(isUserChange: Boolean, id: String) {
        this.selectedId = id
        if (isUserChange) {
            this.onSortChanged()
        }
    }

    override fun onFirstLoad(bundle: Bundle?) {
        // Empties the table before the request, so rows from an earlier load are not shown while
        // the new response is pending.
        this.clearList()
        this.onSortChanged()
    }

    override fun getFirstClickView(): View {
        return binding.layoutTableHeader.layoutByBuyer
    }

    override fun getSecondClickView(): View {
        return binding.layoutTableHeader.layoutByTime
    }

    override fun getFirstTextView(): TextView {
        return binding.layoutTableHeader.buyerName
    }

    override fun getSecondTextView(): TextView {
        return binding.layoutTableHeader.cashDate
    }

    /**
     * Reloads with the current selectedId, sortColumn and sortOrder. It is called from init, first
     * load, user id changes and pull-to-refresh, and each response replaces the whole list.
     */
    override fun onSortChanged() {
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getServiceV()
                .listCashierCredits(this.selectedId, this.sortColumn, this.sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        onLoadResponse(this@DutyCreditDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }

                })
        } else {
            ServiceLocator.getServiceV()
                .listDailyCredits(this.sortColumn, this.sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        onLoadResponse(this@DutyCreditDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }

                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        this.dataList.clear()
        this.listAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun renderResult(report: CreditOrderReport) {
        this.dataList.clear()
        val list = report.list
        if (list != null && !list.isEmpty()) {
            this.dataList.addAll(list)
        }
        binding.layoutHeader.summaryText.text = MessageFormat.format(
            "{0}\u5143\uff0c\u5171{1}\u5355",
            "${BigDecimalUtils.nonNullDecimal(report.sumAmount)}",
            "${report.orderCount}"
        )
        this.listAdapter.notifyDataSetChanged()
    }

    override fun onPullDownToRefresh(base: PullToRefreshBase<*>?) {
        this.onSortChanged()
    }

    /**
     * Title handed to the printer, chosen by the same duty flag as the queries.
     */
    fun getTitle(): String {
        return if (SessionManager.getInstance().config.isEnableDuty)
            "当班赊账清单"
        else
            "赊欠清单"
    }

    /**
     * Printing needs at least one row and either the self or the substitute print type. The print
     * call is handed to postTask instead of running inline in the response callback.
     */
    fun printList(report: CreditOrderReport) {
        if (report.list.isNullOrEmpty()) {
            this.showToast("暂无待打印列表")
        } else if (SessionManager.getInstance().config.isSelfPrintType ||
            SessionManager.getInstance().config.isSubstitutePrintType
        ) {
            this.postTask {
                PrintManager2.getInstance().printer.printCreditStatement(
                    SessionManager.getInstance().config.isEnableDuty,
                    this@DutyCreditDetailFrag.getTitle(),
                    report
                )
            }
        } else {
            ToastUtil.showShort("没配置打印样式")
        }
    }

    /**
     * The supplier header shows only in duty mode, which matches supplierVisible set on the
     * adapter in setupList.
     */
    fun updateDutyVisibility() {
        binding.layoutTableHeader.suppliers.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.VISIBLE else View.GONE
    }

    /**
     * dataList is replaced before the adapter is built, so both hold one list object; replacing
     * dataList again later would cut the adapter off from renderResult's updates. The print button
     * shows only outside duty mode and reaches print through onPrintClick.
     */
    fun setupList() {
        refreshList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        this.dataList = mutableListOf()
        this.listAdapter = HandAccDutyCreditAdapter(this.dataList)
        this.listAdapter.supplierVisible = SessionManager.getInstance().config.isEnableDuty
        refreshList.refreshableView.adapter = this.listAdapter
        binding.layoutHeader.printButton.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.GONE else View.VISIBLE
        binding.layoutHeader.printButton.setOnClickListener { view ->
            onPrintClick(
                this@DutyCreditDetailFrag,
                view
            )
        }
    }

    /**
     * Sends the cloud topic and the current sort, plus selectedId in duty mode. The response body
     * is not read, and loading is dismissed in onResponseNoStatus.
     */
    fun sendPrintRequest() {
        this.showLoading()
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getServiceV().printCreditWorkViaMqtt(
                PrinterUtils.getCloudTopic(),
                this.selectedId,
                this.sortColumn,
                this.sortOrder
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                }

            })
        } else {
            ServiceLocator.getServiceV().printCreditViaMqtt(
                PrinterUtils.getCloudTopic(),
                this.sortColumn,
                this.sortOrder
            ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                }

            })
        }
    }

    fun printResult(report: CreditOrderReport) {
        this.printList(report)
    }

    /**
     * Static bridges that let the callbacks and the click listener reach the fragment's methods.
     */
    companion object {

        @JvmStatic
        fun onLoadResponse(frag: DutyCreditDetailFrag, report: CreditOrderReport) {
            frag.renderResult(report)
        }

        @JvmStatic
        fun onPrintResponse(frag: DutyCreditDetailFrag, report: CreditOrderReport) {
            frag.printResult(report)
        }

        @JvmStatic
        fun onPrintClick(frag: DutyCreditDetailFrag, view: View) {
            frag.print()
        }

    }

}
