/*
 * Shows the cashier's hand-over (shift settlement) sheet in a full-screen dialog, either for a
 * past hand-over looked up by id or for the current shift before it is submitted. onViewCreated
 * reads the Builder's arguments, picks the mode and starts a network load; the CashierSummary that
 * comes back is kept in handOverInfo and expanded by fillHandOverDetails into six string lists
 * that back ArrayAdapters. Submitting posts the remark, copies the returned id and hand time into
 * handOverInfo, then may print and ask whether to log out. Printing goes to an A4 web page for
 * laser desktop printers and otherwise to a cloud or local receipt printer on a worker thread. A
 * message-driven countdown delays the print-only button in simple mode.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.os.Message
import android.print.PrintAttributes
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.annotation.WorkerThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.action.FlagCarrier
import app.action.FlagHolder
import app.action.PairFlags
import app.api.ServiceLocator
import app.cashier.model.CloudPrintRequestBody
import app.cashier.model.PrintRequest
import app.printer2.PrinterApi
import app.refund.bean.RemarkInfo
import app.util2.DateUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.HandOverAccountDialogBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.DockPrintManager
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import receipt.CashierPrintBuilder
import app.exception.PrintException
import app.ui.ClickThrottle
import printer.ApiService
import java.math.BigDecimal
import java.util.ArrayList

/**
 * 交班单
 */
open class HandAccDialog : FullDialogFragment<HandOverAccountDialogBinding>(true),
    View.OnClickListener {
    /**
     * Filled only by the network callbacks; submitHandOver and printHandOverSheet refuse to run
     * while it is still null.
     */
    private var handOverInfo: CashierSummary? = null
    /**
     * Chosen once from the arguments in onViewCreated; picks which time fields are shown and is
     * passed to every printer call.
     */
    private var isHistory = false
    /**
     * When true, onViewCreated leaves the action buttons and detail layout as they are and does
     * not start the simple-mode countdown.
     */
    private var enableHandAcc = false
    /**
     * Each adapter below is created in bindListAdapters over the matching list, so
     * fillHandOverDetails only appends to the list and calls notifyDataSetChanged.
     */
    private lateinit var payMethodAdapter: ArrayAdapter<String>
    private lateinit var workFeeAdapter: ArrayAdapter<String>
    private lateinit var historyFeeAdapter: ArrayAdapter<String>
    private lateinit var todayRepayAdapter: ArrayAdapter<String>
    private lateinit var expendAdapter: ArrayAdapter<String>
    private lateinit var countAdapter: ArrayAdapter<String>

    /**
     * Backing lists for the adapters; they are handed to ArrayAdapter directly, so the adapter
     * reads these same instances.
     */
    private val payMethodLines: MutableList<String> = ArrayList()
    private val workFeeLines: MutableList<String> = ArrayList()
    private val historyFeeLines: MutableList<String> = ArrayList()
    private val todayRepayLines: MutableList<String> = ArrayList()
    private val expendLines: MutableList<String> = ArrayList()
    private val countLines: MutableList<String> = ArrayList()

    /**
     * Keeps the keyboard policy of the base dialog from hiding it, since the remark field may be
     * in use.
     */
    override fun shouldHideKeyboard(): Boolean = false

    companion object {
        /**
         * Log tag for the cloud-print messages.
         */
        val TAG: String = HandAccDialog::class.java.simpleName
    }

    override fun shouldAdjustHeight(): Boolean = true

    /**
     * Receives the delayed messages queued by updatePrintCountdown and turns each into the next
     * countdown step.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Code 99 is the same value updatePrintCountdown sets on its message; any other message
        // goes to the base class.
        return if (99 == msg.what) {
            // Stops the countdown without touching views once isActive2 is false, while still
            // marking the message as handled.
            if (!isActive2) return true
            // Each tick is one second shorter: a message carrying 3 leads to
            // updatePrintCountdown(2).
            updatePrintCountdown(msg.arg1 - 1)
            true
        } else super.handleMessage(msg)
    }

    /**
     * Shared click handler for submit, both print buttons and cancel.
     */
    override fun onClick(v: View) {
        val id = v.id
        when {
            // The throttle is checked before the id, so a too-quick second tap on any of these
            // buttons is ignored.
            ClickThrottle.isFastClick() -> return
            id == R.id.btn_submit -> {
                hideKeyboard()
                submitHandOver()
            }

            // The history print button and the simple-mode print-only button share one path.
            id == R.id.btn_print_history || id == R.id.btn_print_only -> {
                hideKeyboard()
                // The connection check happens here and again inside printHandOverSheet, which is
                // also reached from submitHandOver.
                if (!PrinterUtils.isPrintEnabled()) {
                    showToast("未连接到小票打印机")
                } else {
                    printHandOverSheet()
                }
            }

            id == R.id.btn_cancel -> {
                hideKeyboard()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reads the arguments, chooses history or current-shift mode, starts the matching load, then
     * wires the lists, the remark field and the buttons.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // A missing arguments bundle acts like an empty one, so every flag falls back to false and
        // the id to 0.
        val args = arguments ?: Bundle()
        isHistory = args.getBoolean("BUNDLE_REQUEST_HISTORY", false)
        enableHandAcc = args.getBoolean("BUNDLE_REQUEST_ENABLE_HAND_ACC", false)
        // A configured wait tip replaces the print tip text; an empty one leaves the existing
        // text.
        val waitTip = SessionManager.getInstance().config.handPrintWaitTip
        if (!TextUtils.isEmpty(waitTip)) {
            binding.tvPrintTips.text = waitTip
        }
        updateTitle(isHistory)
        if (isHistory) {
            // 查看历史交班单
            toggleActionButtons(true)
            // With the Builder's default id of 0 only the toast is shown and nothing is loaded.
            val accountId = args.getInt("BUNDLE_HISTORY_HAND_ACC_ID", 0)
            if (accountId <= 0) {
                showToast("交账id不合法!")
            } else {
                // A past hand-over is fetched by its id; the result fills the same views as the
                // current-shift data.
                ServiceLocator.getCashierService().getHandAccView(accountId)
                    .enqueue(object : BaseCallback<CashierSummary>(true, this@HandAccDialog) {
                        // Only dismisses the loading indicator; the sheet stays empty when no
                        // result arrives.
                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }

                        override fun onResponseResult(call: CallHolder, result: CashierSummary) {
                            handOverInfo = result
                            // result is passed directly here because it is the non-null value just
                            // stored in handOverInfo.
                            fillHandOverDetails(result)
                        }
                    })
            }

            // A past sheet's remark cannot be edited; fillHandOverDetails shows it again read-only
            // when the record has one.
            binding.documentStatisticsDialogItem.etRemark.editText.isEnabled = false
            binding.documentStatisticsDialogItem.etRemark.visibility = View.GONE
        } else {
            // The button setup below runs only when the caller did not ask for the hand-over flow.
            if (!enableHandAcc) {
                // Simple mode hides the details and the bottom buttons and shows only the print
                // button, which stays grey and without a click listener until the countdown ends.
                if (SessionManager.getInstance().config.enableHandPrintSimpleMode) {
                    // 显示关闭按钮, 并开始倒计时
                    binding.detailLayout.visibility = View.GONE
                    binding.handOverBtnBottom.visibility = View.GONE
                    binding.layoutPrintOnly.visibility = View.VISIBLE
                    binding.btnPrintOnly.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.hand_over_button_grey_bg_2
                    )
                    // Starts a five-second countdown; see updatePrintCountdown.
                    updatePrintCountdown(5)
                    binding.ivClose.apply {
                        ViewUtils.show(this)
                        setOnClickListener {
                            dismissAllowingStateLoss()
                        }
                    }

                    // Passing false lets toggleActionButtons show submit when manual hand-over is
                    // enabled in the config.
                    toggleActionButtons(false)
                } else {
                    toggleActionButtons(true)
                }
            }

            // 下班提交交班
            if (SessionManager.getInstance().config.isEnableDockOrder) {
                checkUnprocessedDockOrders()
            } else {
                showLoading()
                loadHandOverInfo()
            }
        }

        // The adapters are bound after the loads are enqueued; fillHandOverDetails needs them
        // bound by the time a result is delivered, because it calls notifyDataSetChanged on them.
        bindListAdapters()
        // Remarks are capped at 80 characters and filtered for emoji before they are sent or
        // printed.
        binding.documentStatisticsDialogItem.etRemark.setMaxInputLength(80)
        StringFilters.addEmojiFilter(binding.documentStatisticsDialogItem.etRemark.editText)
        // The IME Done action only hides the keyboard; returning false leaves the event for the
        // default handling as well.
        binding.documentStatisticsDialogItem.etRemark.editText.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                KeyboardUtils2.hideKeyboard(activityContext, binding.documentStatisticsDialogItem.etRemark.editText)
            }
            false
        }
        // btnPrintOnly is not registered here; updatePrintCountdown attaches this listener only
        // when the countdown reaches zero.
        binding.btnSubmit.setOnClickListener(this)
        binding.btnPrintHistory.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    /**
     * 更新打印按钮显示和状态
     */
    private fun updatePrintCountdown(i: Int) {
        // At zero or below, the button switches to the green background and becomes clickable.
        if (i <= 0) {
            binding.btnPrintOnly.text = "打印账单"
            binding.btnPrintOnly.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.hand_over_button_green_bg
            )

            binding.btnPrintOnly.setOnClickListener(this@HandAccDialog)
        } else {
            // The remaining seconds are also stored in the view's tag.
            binding.btnPrintOnly.tag = i
            // Example: i = 5 shows the label with "(5s)", and a message carrying 5 is queued; one
            // second later handleMessage calls this with 4, and after five ticks i is 0 and the
            // button is enabled.
            binding.btnPrintOnly.text = "打印账单($i" + "s)"
            // Messages come from the dialog's handler, so handleMessage receives them.
            val message = handler.obtainMessage().apply {
                what = 99
                arg1 = i
            }

            handler.sendMessageDelayed(message, 1000L)
        }
    }

    /**
     * Creates one adapter per list with the shared row layout and attaches it to its ListView; it
     * must run before fillHandOverDetails touches any adapter.
     */
    private fun bindListAdapters() {
        payMethodAdapter = ArrayAdapter(
            requireContext(),
            R.layout.hand_over_account_list_item,
            payMethodLines
        )

        binding.paymentAmountDialogItem.paymentAmountList.adapter = payMethodAdapter
        workFeeAdapter =
            ArrayAdapter(requireContext(), R.layout.hand_over_account_list_item, workFeeLines)

        binding.accountDetailsDialogItem.totalAmountTicketsList.adapter = workFeeAdapter
        historyFeeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.hand_over_account_list_item,
            historyFeeLines
        )

        binding.accountDetailsDialogItem.historicalRepaymentList.adapter = historyFeeAdapter
        todayRepayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.hand_over_account_list_item,
            todayRepayLines
        )

        binding.accountDetailsDialogItem.creditAccountCollectionList.adapter = todayRepayAdapter
        expendAdapter =
            ArrayAdapter(requireContext(), R.layout.hand_over_account_list_item, expendLines)
        binding.accountDetailsDialogItem.onDutyPayList.adapter = expendAdapter
        countAdapter =
            ArrayAdapter(requireContext(), R.layout.hand_over_account_list_item, countLines)

        binding.documentStatisticsDialogItem.billStatisticsList.adapter = countAdapter
    }

    /**
     * 加载交班信息
     */
    fun loadHandOverInfo() {
        // Loads the current shift's summary; the caller is expected to show the loading indicator
        // first.
        ServiceLocator.cashierStatisticsApi.getCashierWorkStat()
            .enqueue(object : BaseCallback<CashierSummary>(true, this) {

                override fun onResponseNoStatus() {
                    // isLoaded is checked in both callbacks so a late response does not touch
                    // views after the dialog is gone.
                    if (!isLoaded) return
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: CashierSummary) {
                    if (!isLoaded) return
                    handOverInfo = result
                    fillHandOverDetails(handOverInfo)
                }
            })
    }

    /**
     * 提交交班
     */
    private fun submitHandOver() {
        // Submission needs the summary that was loaded, since its fields are updated and printed
        // afterwards.
        if (null == handOverInfo) {
            showToast("未获取到交账信息!")
            return
        }

        showLoading()
        // The remark is read at submit time and sent wrapped in RemarkInfo.
        val remark = binding.documentStatisticsDialogItem.etRemark.editTextString
        ServiceLocator.cashierStatisticsApi.submitHandAccount(RemarkInfo(remark))
            .enqueue(object : BaseCallback<CashierSummary>() {
                override fun onResponseNoStatus() {
                    if (!isLoaded) return
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder, result: CashierSummary) {
                    // The event is posted before the isLoaded check, so listeners hear about a
                    // successful hand-over even if the dialog has already closed.
                    EventBusHelper.getInstance().post(FlagHolder(true))
                    if (!isLoaded) return
                    // Only the hand time and id are taken from the response; every other figure
                    // stays as loaded, and printing then uses the new id and time.
                    handOverInfo?.let { holder ->
                        holder.handTime = result.handTime
                        holder.id = result.id
                    }

                    // A laser desktop printer navigates away and dismisses inside
                    // printHandOverSheet, so the logout prompt is shown only for other printer
                    // types or when printing is off.
                    if (PrinterUtils.isPrintEnabled()) {
                        printHandOverSheet()
                        if (!PrinterUtils.isLaserDesktopPrinterType()) {
                            confirmExitAccount()
                        }
                    } else {
                        confirmExitAccount()
                    }
                }
            })
    }

    /**
     * Checks the summary, the printer connection, the printer and its support for the hand-over
     * scene in that order, stopping at the first failure with a toast.
     */
    private fun printHandOverSheet() {
        if (null == handOverInfo) {
            showToast("未打印，未获取到交账信息!")
            return
        }

        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }

        if (!checkPrinter()) return
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_HAND_ACCOUNT")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }

        // Laser desktop printers print an A4 web page built from the hand-over id instead of
        // receipt data.
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            val bundle = Bundle()
            bundle.putSerializable(
                "H5RequestEntity", H5RequestEntity(
                    "交账单打印",
                    SingletonHolder.getInstance()
                        .buildPrintHandOrderUrl(handOverInfo!!.id)
                )
            )

            // Only ISO A4 is offered as the paper size for that page.
            bundle.putSerializable(
                "supportPrintSize",
                arrayListOf(PrintAttributes.MediaSize.ISO_A4)
            )

            // The dialog closes right after navigating, so the print screen stands alone.
            navigateTo(R.id.action_mainFragment_to_a4PrintSettlementFragment, bundle)
            dismissAllowingStateLoss()
        } else {
            // The current remark text is copied into the summary so the printed sheet carries it.
            handOverInfo!!.remark = binding.documentStatisticsDialogItem.etRemark.editTextString
            showMessage("正在打印...")
            // The actual print runs on the task executor; printInBackground returns to the UI
            // thread for view changes.
            TaskExecutor.getInstance().execute { printInBackground() }
        }
    }

    /**
     * Runs off the main thread; the loading indicator is dismissed whatever the result.
     */
    @WorkerThread
    private fun printInBackground() {
        val res = doCloudOrLocalPrint()
        runOnUiThread {
            dismissLoading()
        }

        // With no ready printer the dialog stays open so the user can try again; otherwise it is
        // dismissed 300 ms later.
        if (!res) return
        handler.postDelayed({
            dismissAllowingStateLoss()
        }, 300L)
    }

    /**
     * Returns false only when the printer is not ready; after that check it returns true however
     * the cloud or local print turns out.
     */
    private fun doCloudOrLocalPrint(): Boolean {
        if (!PrintManager2.getInstance().checkPrinterReady()) {
            return false
        }

        // A cloud connection sends the summary to the selected cloud printer; otherwise the local
        // printer prints it directly.
        if (PrinterUtils.isCloudPrinterConnectType()) {
            handOverInfo?.let { cloudPrint(isHistory, it) }
        } else {
            PrintManager2.getInstance().printer.printHandOverSummary(isHistory, handOverInfo)
        }

        return true
    }

    /**
     * 手动交班开启且不是只打印时显示提交按钮, 否则显示打印按钮
     */
    private fun toggleActionButtons(b: Boolean) {
        // Example: manual hand-over enabled and b = false shows submit and hides print; b = true,
        // or manual hand-over disabled, shows print and hides submit.
        val config = SessionManager.getInstance().config

        binding.apply {
            if (config.isEnableHandAccByManual && !b) {
                btnSubmit.visibility = View.VISIBLE
                btnPrintHistory.visibility = View.GONE
            } else {
                btnSubmit.visibility = View.GONE
                btnPrintHistory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新抬头
     */
    private fun updateTitle(b: Boolean) {
        // The title is the stall nickname followed by a suffix that differs between the history
        // and current sheets.
        if (b) {
            binding.companyName.text =
                SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname + "历史交账单"
        } else {
            binding.companyName.text =
                SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname + "交账单"
        }
    }

    /**
     * 提交交班后弹窗提示是否退出当前账号
     */
    private fun confirmExitAccount() {
        // Not cancelable; both buttons close the dialog but post different events.
        showCustomDialog(
            false,
            "小秘提示",
            "交账完成，是否退出当前账号？",
            "确认",
            "取消",
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    // On confirm the event is posted before dismissing; on cancel the order is
                    // reversed.
                    EventBusHelper.getInstance().post(PairFlags(true))
                    dismissAllowingStateLoss()
                }
            },
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    dismissAllowingStateLoss()
                    EventBusHelper.getInstance().post(FlagCarrier(true))
                }
            })
    }

    /**
     * 查询未收银的码单数量, 有则提示是否去处理
     */
    private fun checkUnprocessedDockOrders() {
        // Asks for the number of dock orders not yet cashed; the callback both loads the hand-over
        // info and, if needed, offers to handle them.
        ServiceLocator.getDockOrderService().getMemoTotalCount()
            .enqueue(object : BaseCallback<Int?>() {
                // The count is normalized before onCountResult; with no result no callback runs,
                // so the hand-over info is not loaded on this path.
                override fun onResponseResult(call: CallHolder, t: Int?) {
                    // The count arrives untyped. A null or non-numeric body counts as zero, so the
                    // hand-over info is still loaded on this path.
                    onCountResult(call, (t as? Number)?.toInt() ?: 0)
                }

                /**
                 * 处理未收银码单数量
                 */
                private fun onCountResult(call: CallHolder, i: Int) {
                    // The hand-over info is loaded whatever the count, so the sheet fills in
                    // behind the prompt.
                    loadHandOverInfo()
                    // The prompt appears only for a positive count; zero goes straight on with the
                    // sheet.
                    if (i > 0) {
                        showCustomDialog(
                            false,
                            "小秘提示",
                            "还有" + BigDecimalUtils.nonNullInteger(i) + "个码单还没收银，是否去处理？",
                            "处理",
                            "不处理",
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    // Choosing to handle them opens the dock-order center and
                                    // closes this dialog, unless it is already gone.
                                    if (!isLoaded) return
                                    openDockOrderCenter()
                                    dismissAllowingStateLoss()
                                }
                            },
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    // Declining closes only the prompt and keeps the hand-over
                                    // dialog.
                                    sweetAlertDialog.dismiss()
                                }
                            })
                    }
                }
            })
    }

    /**
     * Navigates with no arguments to the dock-order center.
     */
    private fun openDockOrderCenter() {
        navigateTo(R.id.action_mainFragment_to_mainDockOrderCenterFrag, null)
    }

    /**
     * Sends the sheet to the selected cloud printer; the non-7 branch blocks on the HTTP call, so
     * it must stay off the main thread.
     */
    @WorkerThread
    private fun cloudPrint(isHistory: Boolean, handOverInfo: CashierSummary) {
        val printerInfo = ReceiptTextUtils.selectedPrinter
        // Without a selected cloud printer nothing is sent and only a toast is shown.
        if (null == printerInfo) {
            ToastUtil.showShort("请选中一台云打印机.")
            return
        }

        LogUtil.d(TAG, "cloudPrint begin.")
        // Printers of type 7 get a server-side request with the hand-over id, the machine code and
        // the history flag; its response is not used.
        if (7 == printerInfo.type) {
            ServiceLocator.getCashierService()
                .printHandAccViaMqtt(handOverInfo.id, printerInfo.machineCode, isHistory)
                .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        composeStabilityMarker: ComposeStabilityMarker?
                    ) {
                    }
                })
        } else {
            // Other cloud printers get a request body built here with a fixed template code, one
            // copy and the data from CashierPrintBuilder.
            val body = PrintRequest()
            body.tmpcode = "HANDLE_ACC_V690"
            body.printid = printerInfo.machineCode
            // The ticket id is "handAcc" followed by the hand time, e.g. handTime 123 gives
            // "handAcc123".
            body.ticketid = "handAcc" + handOverInfo.handTime
            body.copies = 1
            body.paras = CashierPrintBuilder.buildPrintData(isHistory, handOverInfo)
            val res = sendCloudPrintRequest(body)
            // A failed result shows its message and error code in a toast; success is only logged.
            if (!res.isOK) {
                val msg = res.msg
                LogUtil.e(TAG, "Error print, msg: $msg")
                ToastUtil.showShort(
                    """
                    云打印机失败: $msg
                    错误码：${res.errorCode}
                    """.trimIndent()
                )
            } else {
                LogUtil.d(TAG, "cloudPrint end.")
            }
        }
    }

    /**
     * Runs the cloud print call synchronously and always returns an HttpResult, turning every
     * failure into an error result instead of throwing.
     */
    @WorkerThread
    private fun sendCloudPrintRequest(body: CloudPrintRequestBody): HttpResult {
        var res: HttpResult
        try {
            val response = navigator.print(
                PrinterApi.getInstance().printReceipt(body)
            ).execute()
            // An HTTP success is parsed; a non-success response becomes a network error.
            res = if (response.isSuccessful) {
                val printResult = PrinterApi.getInstance().parseResult(response.body())
                // Any status other than "0000" is marked with code "500"; its message is
                // statusMsg, or a generic retry text when that is empty.
                if ("0000" != printResult.status) {
                    printResult.code = "500"
                    if (TextUtils.isEmpty(printResult.statusMsg)) {
                        printResult.msg = "请求失败，请重试"
                    } else {
                        printResult.msg = printResult.statusMsg
                    }
                }
                printResult
            } else {
                PrinterApi.getInstance().networkError("请求失败，请重试！")
            }
        } catch (e: PrintException) {
            res = PrinterApi.getInstance().dataError(e.message)
            LogUtil.e(TAG, "cloudPrint fail.", e)
        } catch (e: Exception) {
            res = PrinterApi.getInstance().networkError("请求失败，请重试！")
            LogUtil.e(TAG, "cloudPrint fail.", e)
        }

        return res
    }

    /**
     * Writes the summary into the header texts and appends formatted lines to the adapter lists; a
     * null summary does nothing.
     */
    private fun fillHandOverDetails(handOverInfo: CashierSummary?) {
        if (null == handOverInfo) return

        // 时间
        val sb = StringBuilder()
        sb.append("交账时间: ")
        // History shows start time to hand time; the current shift shows the last hand-over time
        // to the work end time, and any value of 0 or less prints "--".
        if (isHistory) {
            if (handOverInfo.startTime > 0) {
                sb.append(DateUtils.formatDateTime(handOverInfo.startTime))
            } else {
                sb.append("--")
            }
            sb.append(" 至 ")
            if (handOverInfo.handTime > 0) {
                sb.append(DateUtils.formatDateTime(handOverInfo.handTime))
            } else {
                sb.append("--")
            }
            // A past sheet shows its remark read-only only when one was saved.
            if (TextUtils.isEmpty(handOverInfo.remark)) {
                binding.documentStatisticsDialogItem.etRemark.visibility = View.GONE
            } else {
                binding.documentStatisticsDialogItem.etRemark.visibility = View.VISIBLE
                binding.documentStatisticsDialogItem.etRemark.editText.setText(handOverInfo.remark)
            }
        } else {
            // On the current shift the remark field is always shown for editing.
            binding.documentStatisticsDialogItem.etRemark.visibility = View.VISIBLE
            if (handOverInfo.lastHandTime > 0) {
                sb.append(DateUtils.formatDateTime(handOverInfo.lastHandTime))
            } else {
                sb.append("--")
            }
            sb.append(" 至 ")
            if (handOverInfo.workEndTime > 0) {
                sb.append(DateUtils.formatDateTime(handOverInfo.workEndTime))
            } else {
                sb.append("--")
            }
        }

        // Example: history with startTime 0 and a positive handTime gives the label, then "--",
        // then the range separator and the formatted hand time.
        binding.handAccountTime.text = sb

        // 收银员
        val cashier: StringBuilder = StringBuilder()
            .append("收  银  员: ")
            .append(SessionManager.getInstance().userInfo.loginUser.name)
            .append(" ").append(SessionManager.getInstance().userInfo.loginUser.phone)
        // The cashier line uses the logged-in user's name and phone, not a field of the summary.
        binding.cashierText.text = cashier.toString()

        // 当班实收
        binding.paymentAmountDialogItem.totalIncomeTv.text = StringBuilder()
            .append("当班实收 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.realityCashierAmount))
            .append("元")
            .toString()

        // Payment lines follow the pay-method order from OrderPrintBuilder; see
        // buildPayMethodLines.
        buildPayMethodLines(handOverInfo)
        // Each list is made visible only when it has lines; nothing here hides a list again.
        if (!payMethodLines.isEmpty()) {
            binding.paymentAmountDialogItem.paymentAmountList.visibility = View.VISIBLE
            payMethodAdapter.notifyDataSetChanged()
        }

        // 销售票面
        binding.accountDetailsDialogItem.billTotalTv.text = StringBuilder()
            .append("票面总额 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.workSaleAmount))
            .append("元")
            .toString()

        // 当班费用
        // 销售货款
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workGoodsAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("销售货款 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.workGoodsAmount))
                    .append("元")
                    .toString()
            )
        }

        // 货款零差
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workGoodsExtraAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("货款零差 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workGoodsExtraAmount))
                    .append("元")
                    .toString()
            )
        }

        // 应用权限开启 && 销售
        val session = SessionManager.getInstance()
        // The custom trade, bill and pack fee rows also need their session toggle enabled and use
        // the toggle's display name as the label.
        if (session.customTradeFee.isEnable && !DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workTradeAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append(session.customTradeFee.showName).append(" ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workTradeAmount))
                    .append("元")
                    .toString()
            )
        }

        // 开票
        if (session.customBillFee.isEnable && !DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workBillAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append(session.customBillFee.showName).append(" ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workBillAmount))
                    .append("元")
                    .toString()
            )
        }

        //打包费
        if (session.customPackFee.isEnable && !DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workPackAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append(session.customPackFee.showName).append(" ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workPackAmount))
                    .append("元")
                    .toString()
            )
        }

        // 当班优惠
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workDiscountAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("当班优惠 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workDiscountAmount))
                    .append("元")
                    .toString()
            )
        }

        // 当班多收
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workOverchargeAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("当班多收 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.workOverchargeAmount))
                    .append("元")
                    .toString()
            )
        }

        // 历史赊欠
        if (DecimalUtils2.isGreaterThan(
                handOverInfo.noteAmount,
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("历史赊欠 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.noteAmount))
                    .append("元")
                    .toString()
            )
        }

        // 额外费用
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.chargeOrderFree),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append(session.additionalFeeTitle).append(" ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.chargeOrderFree))
                    .append("元")
                    .toString()
            )
        }

        // 押筐收入
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.basketAmount),
                BigDecimal.ZERO
            )
        ) {
            workFeeLines.add(
                StringBuilder()
                    .append("押筐收入 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.basketAmount))
                    .append("元")
                    .toString()
            )
        }

        if (!workFeeLines.isEmpty()) {
            binding.accountDetailsDialogItem.totalAmountTicketsList.visibility = View.VISIBLE
            workFeeAdapter.notifyDataSetChanged()
        }

        // 当班赊欠
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.workCreditAmount),
                BigDecimal.ZERO
            )
        ) {
            binding.accountDetailsDialogItem.creditAccountTv.text = StringBuilder()
                .append("当班赊欠 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.workCreditAmount))
                .append("元")
                .toString()
            binding.accountDetailsDialogItem.creditAccountTv.visibility = View.VISIBLE
        }

        // 历史还款
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.historyRepayAmount),
                BigDecimal.ZERO
            )
        ) {
            binding.accountDetailsDialogItem.historicalRepaymentTv.text = StringBuilder()
                .append("历史还款 ")
                .append(BigDecimalUtils.nonNullDecimal(handOverInfo.historyRepayAmount))
                .append("元")
                .toString()
            binding.accountDetailsDialogItem.historicalRepaymentTv.visibility = View.VISIBLE
        }

        // 还款优惠
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.historyDiscountAmount),
                BigDecimal.ZERO
            )
        ) {
            // Repayment discount and overcharge feed the historical-repayment list.
            historyFeeLines.add(
                StringBuilder()
                    .append("还款优惠 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.historyDiscountAmount))
                    .append("元")
                    .toString()
            )
        }

        // 还款多收
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.historyOverchargeAmount),
                BigDecimal.ZERO
            )
        ) {
            historyFeeLines.add(
                StringBuilder()
                    .append("还款多收 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.historyOverchargeAmount))
                    .append("元")
                    .toString()
            )
        }

        if (!historyFeeLines.isEmpty()) {
            binding.accountDetailsDialogItem.historicalRepaymentList.visibility = View.VISIBLE
            historyFeeAdapter.notifyDataSetChanged()
        }

        // 赊账代收
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayAmount),
                BigDecimal.ZERO
            )
        ) {
            binding.accountDetailsDialogItem.creditAccountCollectionTv.text = StringBuilder()
                .append("赊账代收 ")
                .append(BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayAmount))
                .append("元")
                .toString()
            binding.accountDetailsDialogItem.creditAccountCollectionTv.visibility = View.VISIBLE
        }

        // 代收优惠
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayDiscountAmount),
                BigDecimal.ZERO
            )
        ) {
            // Collection discount and overcharge feed the credit-collection list.
            todayRepayLines.add(
                StringBuilder()
                    .append("代收优惠 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayDiscountAmount))
                    .append("元")
                    .toString()
            )
        }

        // 代收多收
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayOverchargeAmount),
                BigDecimal.ZERO
            )
        ) {
            todayRepayLines.add(
                StringBuilder()
                    .append("代收多收 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.todayRepayOverchargeAmount))
                    .append("元")
                    .toString()
            )
        }

        if (!todayRepayLines.isEmpty()) {
            binding.accountDetailsDialogItem.creditAccountCollectionList.visibility = View.VISIBLE
            todayRepayAdapter.notifyDataSetChanged()
        }

        // 当班支出
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.expendAmount),
                BigDecimal.ZERO
            )
        ) {
            binding.accountDetailsDialogItem.onDutyPayTv.text = StringBuilder()
                .append("当班支出 ")
                .append(BigDecimalUtils.nonNullDecimal(handOverInfo.expendAmount)).append("元")
                .toString()
            binding.accountDetailsDialogItem.onDutyPayTv.visibility = View.VISIBLE
        }

        // 代支
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.agentAmount),
                BigDecimal.ZERO
            )
        ) {
            // Agent payments, basket expense, supplier payments and prestore refunds feed the
            // expense list.
            expendLines.add(
                StringBuilder()
                    .append("代支代付 ").append(BigDecimalUtils.nonNullDecimal(handOverInfo.agentAmount))
                    .append("元")
                    .toString()
            )
        }

        // 收筐支出
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.basketPayAmount),
                BigDecimal.ZERO
            )
        ) {
            expendLines.add(
                StringBuilder()
                    .append("收筐支出 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.basketPayAmount))
                    .append("元")
                    .toString()
            )
        }


        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.supplierPayAmount),
                BigDecimal.ZERO
            )
        ) {
            expendLines.add(
                StringBuilder()
                    .append("支付货款 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.supplierPayAmount))
                    .append("元")
                    .toString()
            )
        }

        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.refundPrestoreAmount),
                BigDecimal.ZERO
            )
        ) {
            expendLines.add(
                StringBuilder()
                    .append("退预存 ")
                    .append(BigDecimalUtils.nonNullDecimal(handOverInfo.refundPrestoreAmount))
                    .append("元")
                    .toString()
            )
        }

        if (!expendLines.isEmpty()) {
            binding.accountDetailsDialogItem.onDutyPayList.visibility = View.VISIBLE
            expendAdapter.notifyDataSetChanged()
        }

        // 其他收入
        if (!DecimalUtils2.isEqualAfterRounding(
                BigDecimalUtils.nonNullDecimal(handOverInfo.otherIncomeAmount),
                BigDecimal.ZERO
            )
        ) {
            binding.accountDetailsDialogItem.tvIncomeSummary.text = StringBuilder()
                .append("其他收入 ")
                .append(BigDecimalUtils.nonNullDecimal(handOverInfo.otherIncomeAmount))
                .append("元")
                .toString()
            binding.accountDetailsDialogItem.tvIncomeSummary.visibility = View.VISIBLE
        }

        // 收银单数
        if (handOverInfo.workCount > 0) {
            countLines.add(
                "单据数 " + handOverInfo.workCount + "单"
            )
        }

        // 按货主分单
        if (SessionManager.getInstance().config.isEnablePrintBySupplier &&
            DockPrintManager.isSupplierPrintEnabled() &&
            handOverInfo.workSupplierCount > 0
        ) {
            countLines.add(
                "按货主分单 " + handOverInfo.workSupplierCount + "单"
            )
        }
        if (handOverInfo.workOrderItemCount > 0) {
            countLines.add(
                "开票数 " + handOverInfo.workOrderItemCount + "张"
            )
        }

        if (handOverInfo.cancelOrderCount > 0) {
            countLines.add(
                "作废订单 " + handOverInfo.cancelOrderCount + "单"
            )
        }

        if (handOverInfo.changeOrderCount > 0) {
            countLines.add(
                "修改订单 " + handOverInfo.changeOrderCount + "单"
            )
        }

        if (handOverInfo.returnOrderCount > 0) {
            countLines.add(
                "退货单数 " + handOverInfo.returnOrderCount + "单"
            )
        }

        // The statistics header is shown together with its list, so an empty list leaves both at
        // their default visibility.
        if (!countLines.isEmpty()) {
            binding.documentStatisticsDialogItem.billStatisticsList.visibility = View.VISIBLE
            binding.documentStatisticsDialogItem.itemHeader2.visibility = View.VISIBLE
            countAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Appends one line per known pay method whose server amount does not round to zero.
     */
    private fun buildPayMethodLines(handOverInfo: CashierSummary) {
        val payMethods = handOverInfo.payMethodAmountList
        // Keys are pay methods and a null amount becomes zero; if a pay method appears twice,
        // associate keeps the last entry.
        val typeAmounts: Map<Any, BigDecimal> = payMethods?.associate {
            Pair(it.payMethod, it.amount ?: BigDecimal.ZERO)
        } ?: emptyMap()
        // Iterating the locally known methods sets the order, and server entries for methods not
        // in this list are skipped.
        val types = OrderPrintBuilder.queryPayMethods(false, null)
        for (type in types) {
            // Example: known methods A and B with server data {B: 12.50} gives a single line, B's
            // description followed by 12.50 and the currency unit.
            val amount = typeAmounts[type.payMethod] ?: BigDecimal.ZERO
            if (!DecimalUtils2.isEqualAfterRounding(
                    amount,
                    BigDecimal.ZERO
                )
            ) {
                payMethodLines.add(
                    StringBuilder()
                        .append(type.description).append(" ").append(amount)
                        .append("元")
                        .toString()
                )
            }
        }
    }

    /**
     * 构建交班单弹窗
     */
    class Builder {
        /**
         * Defaults match what onViewCreated assumes when an argument is absent: false, false and
         * id 0.
         */
        private var enableHandAcc = false
        private var isHistory = false
        private var handAccId = 0
        fun setHistory(b: Boolean): Builder {
            isHistory = b
            return this
        }

        fun setHandAccId(c: Int): Builder {
            handAccId = c
            return this
        }

        fun setEnableHandAcc(b: Boolean): Builder {
            enableHandAcc = b
            return this
        }

        /**
         * Writes the three values under the keys onViewCreated reads; the id is stored even when
         * not in history mode.
         */
        fun build(): HandAccDialog {
            val fragment = HandAccDialog()
            val bundle = Bundle()
            bundle.putBoolean("BUNDLE_REQUEST_HISTORY", isHistory)
            bundle.putBoolean("BUNDLE_REQUEST_ENABLE_HAND_ACC", enableHandAcc)
            bundle.putInt("BUNDLE_HISTORY_HAND_ACC_ID", handAccId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
