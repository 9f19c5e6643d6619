/*
 * Shows a paged list of past shift hand-over records from about the last six months and prints a
 * chosen record's summary. onViewCreated builds the list, its adapter and one header column per
 * payment method, then loadPage fetches page pageNum; onPageLoaded clears the shared items list on
 * page 1, appends rows and advances pageNum only when rows arrive. Views clicked with this
 * listener open a detail dialog, while printListener checks the printer, fetches the full summary
 * and passes it to printHandAcc. printHandAcc then picks A4 web printing, cloud printing or local
 * printing, running the latter two on a TaskExecutor worker.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.print.PrintAttributes
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.widget.freeze.FreezeRecyclerView
import com.cydatra.cxm.caixm.databinding.FragmentCashierHistoryHandAccBinding
import com.cydatra.cxm.caixm.databinding.StatPaymethodTitleBinding
import com.cydatra.cxm.caixm.supercashier.adapter.HistoryHandAccAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierPageList
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftRecord
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.widget.FilterHost
import app.ordercenter.StatisticsListener
import app.action.CashierStatisticsPermission
import app.printer2.PrinterApi
import app.exception.PrintException
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.PrintRequest
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import app.startup.UserTokenProvider
import receipt.CashierPrintBuilder
import app.util2.DateUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import java.util.Calendar
import java.util.Date

class CashierHistoryHandAccFrag : BaseFrag<FragmentCashierHistoryHandAccBinding>(), View.OnClickListener, FilterHost {
    /**
     * Backing list shared with the adapter by reference; it is created in onViewCreated, and
     * onPageLoaded relies on that having happened.
     */
    private var items: MutableList<ShiftRecord>? = null
    private lateinit var historyHandAccAdapter: HistoryHandAccAdapter
    /**
     * Next page to request, starting at 1; reset to 1 before every fresh load and incremented only
     * after a non-empty page arrives.
     */
    private var pageNum = 1
    /**
     * Rows requested per page.
     */
    private var pageLimit = 15
    /**
     * Print callback given to the adapter; it runs its checks in order (print enabled, printer
     * ready, scene supported) and shows loading only once all pass, so an early return leaves no
     * spinner.
     */
    private val printListener = object : StatisticsListener {
        override fun onStatistics(item: ShiftRecord) {
            if (!PrinterUtils.isPrintEnabled()) {
                showToast("未连接到小票打印机")
                return
            }

            if (!checkPrinterReady()) return

            if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_HAND_ACCOUNT")) {
                showToast("此单据暂不支持打印，请联系客服人员")
                return
            }
            showLoading()
            // Fetches the full summary for the record's hand id; printing starts only from the
            // success callback, while onResponseNoStatus dismisses loading.
            ServiceLocator.getServiceV().getHandAccView(item.getHandId()).enqueue(
                object : com.cydatra.cxm.caixm.base.network.BaseCallback<CashierSummary>(true, this@CashierHistoryHandAccFrag) {
                    override fun onResponseNoStatus() = dismissLoading()

                    override fun onResponseResult(call: com.cydatra.cxm.caixm.base.network.CallHolder, result: CashierSummary) {
                        printHandAcc(result)
                    }
                })
        }
    }

    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onInitData() {
    }

    override fun onArgumentsReceived(args: Bundle?) {
    }

    @WorkerThread
    private fun sendCloudPrint(request: CloudPrintRequestBody): HttpResult {
        return try {
            val call = navigator.print(PrinterApi.getInstance().printReceipt(request))
            val response = call.execute()
            if (response.isSuccessful()) {
                val result = PrinterApi.getInstance().parseResult(response.body())
                if ("0000" != result.status) {
                    result.code = "500"
                    result.msg = if (TextUtils.isEmpty(result.statusMsg)) "请求失败，请重试" else result.statusMsg
                }
                result
            } else {
                PrinterApi.getInstance().networkError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            val result = PrinterApi.getInstance().dataError(e.message)
            LogUtil.e(TAG6, "cloudPrint fail.", e)
            result
        } catch (ex: Exception) {
            val result = PrinterApi.getInstance().networkError("请求失败，请重试！")
            LogUtil.e(TAG6, "cloudPrint fail.", ex)
            result
        }
    }

    @WorkerThread
    fun cloudPrint(closConfirm: Boolean, printInfo: CashierSummary) {
        val printer = ReceiptTextUtils.selectedPrinter
        if (printer == null) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }

        LogUtil.d(TAG6, "cloudPrint begin.")
        // printers of type 7 are handed to the backend service instead of a direct cloud print request
        if (7 == printer.type) {
            // Asynchronous request; its success callback does nothing, and this method returns
            // without checking the outcome.
            ServiceLocator.getServiceV().printHandAccViaMqtt(printInfo.getId(), printer.machineCode, true)
                .enqueue(object : com.cydatra.cxm.caixm.base.network.BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(
                        call: com.cydatra.cxm.caixm.base.network.CallHolder,
                        result: ComposeStabilityMarker
                    ) {
                    }
                })
            return
        }

        val request = PrintRequest()
        request.setTmpcode("HANDLE_ACC_V690")
        request.setPrintid(printer.machineCode)
        // Ticket id is the fixed prefix followed by the hand time, so each hand-over record yields
        // its own id.
        request.setTicketid("handAcc" + printInfo.getHandTime())
        request.setCopies(1)
        request.setParas(CashierPrintBuilder.buildPrintData(closConfirm, printInfo))

        // Blocks until the print server answers; a failure is reported by toast, while success
        // only logs.
        val result = sendCloudPrint(request)
        if (!result.isOK()) {
            val errMsg = result.msg
            LogUtil.e(TAG6, "Error print, msg: $errMsg")
            // trimIndent drops the blank first and last lines and the shared indent, leaving a
            // two-line toast: the failure message, then the error code.
            ToastUtil.showShort("\n    云打印机失败: $errMsg\n    错误码：${result.errorCode}\n    ".trimIndent())
            return
        }

        LogUtil.d(TAG6, "cloudPrint end.")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onPageLoaded(result: CashierPageList) {
        // Page 1 marks a fresh load, so old rows are dropped first; later pages append.
        if (pageNum == 1) {
            items!!.clear()
        }
        // A null or empty page list leaves pageNum unchanged, so the next loadPage requests the
        // same page again.
        if (result.pageList?.size ?: 0 > 0) {
            items!!.addAll(result.pageList!!)
            pageNum++
        }
        historyHandAccAdapter.notifyDataSetChanged()
    }

    /**
     * A null summary only shows a toast. Laser desktop printer types navigate to an A4 web print
     * screen built from the summary id and offering only ISO A4; other types print on a worker
     * thread via cloud or local printing and dismiss loading afterwards.
     */
    fun printHandAcc(printInfo: CashierSummary?) {
        if (printInfo == null) {
            showToast("未打印，未获取到交账信息!")
            return
        }
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            val bundle = Bundle()
            bundle.putSerializable(
                "H5RequestEntity",
                H5RequestEntity(
                    "交账单打印",
                    SingletonHolder.getInstance().buildPrintHandOrderUrl(printInfo.getId())
                )
            )
            val supportPrintSize = ArrayList<PrintAttributes.MediaSize>()
            supportPrintSize.add(PrintAttributes.MediaSize.ISO_A4)
            bundle.putSerializable("supportPrintSize", supportPrintSize)
            navigateTo(R.id.action_mainFragment_to_a4PrintSettlementFragment, bundle)
            return
        }

        showMessage("正在打印...")
        TaskExecutor.getInstance().execute {
            if (PrinterUtils.isCloudPrinterConnectType()) {
                cloudPrint(true, printInfo)
                dismissLoading()
            } else {
                printLocally(printInfo)
                dismissLoading()
            }
        }
    }

    /**
     * Returns true only after handing the summary to the local printer; returns false when the
     * scene is unsupported or the printer is not ready.
     */
    fun printLocally(printInfo: CashierSummary): Boolean {
        if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_HAND_ACCOUNT")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return false
        }

        if (!PrintManager2.getInstance().checkPrinterReady()) return false

        PrintManager2.getInstance().getPrinter().printHandOverSummary(true, printInfo)
        return true
    }

    /**
     * Requests page pageNum of the current user's hand-over records between the computed start
     * time and now. pageNum is read at call time, so callers set it first.
     */
    fun loadPage() {
        val sessionToken =
            MyApplication.getInstance().getManager(UserTokenProvider::class.java).getPersonId()
        // The calendar from addMonthsCalendar with -6 is truncated to midnight and then moved one
        // day forward, so the range begins at 00:00 on the day after that date.
        var time = DateUtils.addMonthsCalendar(Date(), -6)
        time.set(Calendar.HOUR_OF_DAY, 0)
        time.set(Calendar.MINUTE, 0)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        time.add(Calendar.DAY_OF_MONTH, 1)
        val startTime = time.timeInMillis
        val endTime = Date().time
        // The !! throws if getPersonId returned null.
        ServiceLocator.getServiceV().listHandAccs(pageNum, pageLimit, sessionToken!!, startTime, endTime)
            .enqueue(object : BaseCallback<CashierPageList>() {
                override fun onResponseResult(call: CallHolder, result: CashierPageList) {
                    onPageLoaded(result)
                }

                override fun onResponseNoStatus() {
                    showPaymentSuccess()
                    dismissLoading()
                }
            })
    }

    /**
     * Records an analytics event, then shows a HandAccDialog in history mode for the record's hand
     * id.
     */
    fun showDetailDialog(handInfo: ShiftRecord) {
        AnalyticsHelper.getInstance().trackEventWithValue(CashierStatisticsPermission.HISTORY_STAT_DETAIL);
        val dialog = HandAccDialog.Builder().setHistory(true)
            .setHandAccId(handInfo.getHandId())
            .build()
        dialog.showWithView(rootView, hostActivity)
    }

    override fun onClick(v: View) {
        val tag = v.tag
        // Every view with this listener must carry its ShiftRecord as a tag, or the
        // cast throws.
        showDetailDialog(tag as ShiftRecord)
    }

    /**
     * Resets to page 1 and reloads on every visibility change, both when hidden and when shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        pageNum = 1
        loadPage()
    }

    /**
     * Pull-down refresh restarts from page 1 so onPageLoaded replaces the rows.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        pageNum = 1
        loadPage()
    }

    /**
     * items must exist before the adapter is built, because the adapter receives the same list
     * that onPageLoaded fills. The header scroll view is linked so header and rows scroll
     * together.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        items = ArrayList<ShiftRecord>()
        historyHandAccAdapter = HistoryHandAccAdapter(requireActivity(), items!!, this)
        val freezeView = refreshList.refreshableView as FreezeRecyclerView
        freezeView.setHeaderScrollView(binding.tableHeader.listScrollHeader)

        historyHandAccAdapter.setScrollListener2(freezeView)
        refreshList.refreshableView.setAdapter(historyHandAccAdapter)
        historyHandAccAdapter.setPrintItemClickListener(printListener)

        // Values passed to getPayMethodList as disabled: 6 when QR code pay is enabled, and 12
        // when isRealBackDisabled is true.
        val disabled = ArrayList<Int>()
        if (SessionManager.getInstance().getConfig().isEnableQrcodePay()) {
            disabled.add(6)
        }
        if (OrderPrintUtils.isRealBackDisabled()) disabled.add(12)

        val payoffMethods = OrderPrintBuilder.getPayMethodList(disabled)
        val inflater = LayoutInflater.from(MyApplication.getInstance())
        val lastIndex = payoffMethods.size - 1
        // Inflates one header cell per payment method, attached directly to layoutPayMethodList;
        // each description goes through insertNewLine with 5, and only the last cell gets the
        // batch_detail_title background color.
        for (i in payoffMethods.indices) {
            val method = payoffMethods[i]
            val options = StatPaymethodTitleBinding.inflate(inflater, binding.tableHeader.layoutPayMethodList, true)
            options.rootLayout.setText(OrderPrintUtils.insertNewLine(5, method.description))
            if (i == lastIndex) {
                val background = ContextCompat.getColor(requireContext(), R.color.batch_detail_title)
                options.getRoot().setBackground(ColorDrawable(background))
            }
        }

        // Initial load of the first page once the list and header are ready.
        pageNum = 1
        loadPage()
    }

    companion object {
        /**
         * Log tag taken from the simple class name.
         */
        private val TAG6: String = CashierHistoryHandAccFrag::class.java.getSimpleName()
    }
}
