/*
 * Shows the report returned by listCashierTodayRepay as a list with a summary line and two
 * sortable header columns, and prints it. Every load sends selectedId, sortColumn and sortOrder,
 * and the response reaches renderResult through onLoadResponse. Each header toggle updates
 * sortColumn and sortOrder, redraws the sort icons and reloads. print sends a type 7 cloud printer
 * an MQTT request carrying the duty flag. For any other printer it fetches the same report and
 * routes it through onPrintResponse, printResult and printList to printAgentList on a posted task.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import app.api.ServiceLocator

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.databinding.FragmentDutyGenerationDetailBinding
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.HandAccAgentRepayAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

import app.widget.HandAccFragCallback

import java.text.MessageFormat

import com.cydatra.cxm.caixm.base.network.CallHolder

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

class DutyGenerationDetailFrag : CashierHandAccBaseFrag<FragmentDutyGenerationDetailBinding>(), HandAccFragCallback {

    lateinit var listAdapter: HandAccAgentRepayAdapter
    var dataList: MutableList<CreditOrderRecord> = mutableListOf()
    /**
     * Sent with every load and print request; it stays "-1" until onIdChanged sets it.
     */
    var selectedId: String = "-1"

    /**
     * setupList runs before the first load, so listAdapter is initialized before renderResult or
     * clearList uses it.
     */
    override fun onInitData() {
        this.initHeader()
        this.setupList()
        this.onSortChanged()
        this.bindClickListeners()
    }

    override fun print() {
        // The scene support test is the only check before the printer type picks the path.
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_WORK_AGENT_CHECKOUT")) {
            this.showToast("此单据暂不支持打印，请联系客服人员")
        } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
            this.showLoading()
            // The duty flag goes to the server as a parameter, while the list queries in this
            // class do not vary with it.
            ServiceLocator.getServiceV().printTodayRepayWorkViaMqtt(
                PrinterUtils.getCloudTopic(),
                SessionManager.getInstance().config.isEnableDuty,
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
            this.showLoading()
            // Fetches the same report as onSortChanged with the current id and sort, then prints
            // it instead of rendering it.
            ServiceLocator.getServiceV().listCashierTodayRepay(
                this.selectedId,
                this.sortColumn,
                this.sortOrder
            ).enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

                override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                    onPrintResponse(this@DutyGenerationDetailFrag, result)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                    showPaymentSuccess()
                }

            })
        }
    }

    /**
     * The id is always stored, but the list reloads only when the user made the change.
     */
    override fun onIdChanged(isUserChange: Boolean, id: String) {
        this.selectedId = id
        if (isUserChange) {
            this.onSortChanged()
        }
    }

    override fun onFirstLoad(bundle: Bundle?) {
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
     * Reloads whatever the duty flag says. It is called from init, first load, user id changes,
     * pull-to-refresh and both sort toggles.
     */
    override fun onSortChanged() {
        ServiceLocator.getServiceV().listCashierTodayRepay(
            this.selectedId,
            this.sortColumn,
            this.sortOrder
        ).enqueue(object : BaseCallback<CreditOrderReport>(true, this) {

            override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                onLoadResponse(this@DutyGenerationDetailFrag, result)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
                showPaymentSuccess()
            }

        })
    }

    /**
     * Makes column 2 the active column. If it is already active, sortOrder flips between 1 and 2,
     * and any other value stays as it is. Switching from another column starts at order 2.
     * Example: column 1 with order 1 becomes column 2 with order 2, and a second click gives order
     * 1.
     */
    override fun toggleFirstColumnSort() {
        if (2 == this.sortColumn) {
            if (1 == this.sortOrder) {
                this.sortOrder = 2
            } else if (2 == this.sortOrder) {
                this.sortOrder = 1
            }
        } else {
            this.sortOrder = 2
        }
        this.sortColumn = 2
        this.refreshSortIcons()
        this.onSortChanged()
    }

    /**
     * Works like toggleFirstColumnSort but for column 1, and a switch starts at order 1. Example:
     * column 2 with order 2 becomes column 1 with order 1, and a second click gives order 2.
     */
    override fun toggleSecondColumnSort() {
        if (1 == this.sortColumn) {
            if (1 == this.sortOrder) {
                this.sortOrder = 2
            } else if (2 == this.sortOrder) {
                this.sortOrder = 1
            }
        } else {
            this.sortOrder = 1
        }
        this.sortColumn = 1
        this.refreshSortIcons()
        this.onSortChanged()
    }

    /**
     * firstDrawable ends up on the first column and secondDrawable on the second. Only the
     * active column gets a bold face and a directional icon. Any sortColumn other than 1 counts as
     * the first column. For example, column 2 with order 1 gives a bold first column with
     * sort_single_desc and a normal second column with sort_single_desc_disable.
     */
    override fun refreshSortIcons() {
        var firstDrawable: Int = R.drawable.sort_single_asc_disable
        var secondDrawable: Int = R.drawable.sort_single_desc_disable
        var firstTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        var secondTypeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (1 == sortColumn) {
            // sortOrder 1 selects the desc icon, and any other value selects the asc icon.
            secondDrawable =
                if (1 == sortOrder) R.drawable.sort_single_desc else R.drawable.sort_single_asc
            secondTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            firstDrawable =
                if (1 == sortOrder) R.drawable.sort_single_desc else R.drawable.sort_single_asc
            firstTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        InventoryTextUtils.setEndDrawable(this.getFirstTextView(), firstDrawable)
        InventoryTextUtils.setEndDrawable(this.getSecondTextView(), secondDrawable)
        this.getSecondTextView().setTypeface(secondTypeface)
        this.getFirstTextView().setTypeface(firstTypeface)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearList() {
        this.dataList.clear()
        this.listAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderResult(report: CreditOrderReport) {
        this.dataList.clear()
        if (report.list != null && !report.list.isEmpty()) {
            this.dataList.addAll(report.list)
        }
        binding.layoutHeader.tvHeaderSummary.text = MessageFormat.format(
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
     * Printing needs at least one row and either the self or the substitute print type. The job
     * itself runs inside postTask.
     */
    private fun printList(report: CreditOrderReport) {
        if (report.list.isNullOrEmpty()) {
            this.showToast("暂无待打印列表")
        } else if (SessionManager.getInstance().config.isSelfPrintType ||
            SessionManager.getInstance().config.isSubstitutePrintType
        ) {
            this.postTask { printAgentList(report) }
        } else {
            this.showToast("没配置打印样式")
        }
    }

    private fun initHeader() {
    }

    /**
     * dataList is replaced before the adapter is built, so both share one list object. The
     * printList view is hidden in duty mode.
     */
    private fun setupList() {
        refreshList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        this.dataList = mutableListOf()
        this.listAdapter = HandAccAgentRepayAdapter(this.dataList)
        refreshList.refreshableView.adapter = this.listAdapter
        binding.layoutHeader.printList.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.GONE else View.VISIBLE
    }

    private fun printResult(report: CreditOrderReport) {
        this.printList(report)
    }

    /**
     * Static bridges from the callbacks to this fragment's private methods.
     */
    companion object {

        @JvmStatic
        fun onLoadResponse(frag: DutyGenerationDetailFrag, report: CreditOrderReport) {
            frag.renderResult(report)
        }

        @JvmStatic
        fun onPrintResponse(frag: DutyGenerationDetailFrag, report: CreditOrderReport) {
            frag.printResult(report)
        }

        /**
         * Prints under a fixed title whatever the duty flag is.
         */
        @JvmStatic
        fun printAgentList(result: CreditOrderReport) {
            PrintManager2.getInstance().printer.printCashierList("当班代收清单", result)
        }

    }

}
