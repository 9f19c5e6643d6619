/*
 * Drives the settlement confirmation screen for one batch. onResult checks the batch record passed
 * in the page bundle, stores it and calls loadBatch. loadBatch asks the deduction presenter for
 * the settlement summary and the fee deductions; the first time it loads the settlement web page,
 * and after that it passes the batch id to the already loaded page. The presenter answers through
 * the OrderView overrides, which fill the fee list, the deduction total, the settle amount and the
 * remark. The full remark is kept in the tag of the remark text view and commitSettle sends it
 * with the batch id. Hiding the fragment clears the batch, and any EventMessage reloads the
 * current batch.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.databinding.FragNewCashierSettlementCommitBinding
import app.sale.model.BatchFinanceDetail
import app.sale.model.BatchSettlement
import app.sale.model.SaleItem
import app.sale.model.SettleRecord
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.SettleFeeItemAdapter
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.SettleFeeRuleDialog
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.webview.view.X5WebView

import app.action.EventMessage
import app.action.TargetHolder
import app.action.TypedHolder

import app.cashier.checkout.OrderView

import app.cashier.presenter.SettlePresenter

import app.callback2.ItemCallback

import app.presenter.DeductionPresenter

import app.router.Router

import app.startup.UserTokenProvider

import app.util2.DialogUtils
import app.util2.TaskExecutor

import density.DensityUtils

import web.ErrorRefreshListener
import web.WebListener

import java.math.BigDecimal

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 收款确认页
 */
class SettleCommitFrag : H5BaseFrag<FragNewCashierSettlementCommitBinding>(), ItemCallback,
    OrderView {
    /**
     * Latest settlement summary, stored by showAddressPicker; showResult reads its goods list and
     * does nothing while it is null.
     */
    private var settleResult: BatchSettlement? = null
    /**
     * Set by onResult only after its checks pass and cleared by resetBatchState; editFee,
     * onPullDownToRefresh, close and showAddFeeDialog dereference it with !!.
     */
    private var batchInfo: SettleRecord? = null
    /**
     * Sent to the unsettled page as "refreshOnly" when going back; an EventMessage sets it to true
     * and setLoading3 overwrites it.
     */
    var refreshOnly = false
    private lateinit var h5Handler: AndroidH5Handler4CommitSettle
    private lateinit var mSettleFeeAdapter: SettleFeeItemAdapter
    private var presenter: DeductionPresenter? = null

    /**
     * Backing list shared with mSettleFeeAdapter; showOrders replaces its contents in place so the
     * adapter keeps the same list reference.
     */
    private val feeItems: MutableList<BatchFinanceDetail> = ArrayList()
    /**
     * True once the settlement URL has been loaded; after that loadBatch talks to the page through
     * callbackForH5 instead of reloading it, and reloadBatch clears it to force a full load.
     */
    private var hasLoadedBatch = false
    /**
     * showAddressPicker writes the server remark only while this is true; onResult sets it and an
     * EventMessage clears it before reloading, so a remark typed by the user survives reloads
     * triggered by events.
     */
    private var batchReady = false

    override fun getWebView2(): X5WebView {
        return binding.layoutContent.webViewRoot.webView
    }

    override fun onInitData() {
        // The presenter and the JS handler must exist before the handler is registered on the web
        // view below.
        this.presenter = DeductionPresenter(this, SettlePresenter(requireActivity()))
        this.h5Handler = AndroidH5Handler4CommitSettle(this, this)
        OrderPrintUtils.initX5WebView(getWebView2())
        // Exposed to page script under the name "h5Handler".
        getWebView2().addJavascriptInterface(this.h5Handler, "h5Handler")
        // Pull-to-refresh only from the top; onPullDownToRefresh decides what gets reloaded.
        this.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        this.mSettleFeeAdapter = SettleFeeItemAdapter(this.feeItems).also {
            // Tapping the delete area asks to delete the fee, and tapping anywhere else on the row
            // opens the editor.
            it.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.layout_delete -> confirmDeleteFee(it.data[position])
                }
            }
            it.setOnItemClickListener { _, _, position ->
                editFee(it.data[position])
            }
        }
        refreshList.refreshableView.setAdapter(mSettleFeeAdapter)
        // Converts the 16 and 8 dimension resources to whole pixels for horizontal and vertical
        // item spacing.
        val leftRight = DensityUtils.roundToPx(
            requireContext().resources.getDimension(R.dimen.common_length_size_16)
        )
        val topBot = DensityUtils.roundToPx(
            requireContext().resources.getDimension(R.dimen.common_length_size_8)
        )
        refreshList.refreshableView.addItemDecoration(
            SpaceItemDecoration(leftRight, leftRight, topBot, topBot)
        )
        binding.layoutContent.webViewRoot.setWebListener(object : WebListener {
            override fun onPageStarted() {
                showLoading()
            }

            override fun onPageFinished() {
                // The loading indicator stays up 300 ms after the page finishes instead of closing
                // at once.
                TaskExecutor.getInstance().postDelayed(
                    Runnable { dismissLoading() },
                    300
                )
            }
        })

        binding.layoutContent.webViewRoot.setErrorRefreshListener(object :
            ErrorRefreshListener {
            override fun onRetry() {
                // Retry only with a valid batch; reloadBatch clears hasLoadedBatch so the URL is
                // loaded again rather than the id being sent to the failed page.
                if (null != batchInfo && batchInfo!!.batchId > 0) reloadBatch(
                    batchInfo!!.batchId
                )
            }
        })

        binding.layoutHeader.layoutRemarkAdd.root.setOnClickListener { showRemarkInput() }

        binding.layoutHeader.layoutRemarkEdit.root.setOnClickListener { showRemarkEdit() }
        binding.layoutContent.feeItemsBinding.addFeeText.setOnClickListener { showAddFeeDialog() }

        binding.layoutContent.commitButtonFooter.root.setOnClickListener { commitSettle() }
    }

    override fun onDestroy() {
        this.presenter?.release()
        super.onDestroy()
    }

    override fun onLeftActionClick() {
        // Back goes to the unsettled page with action "back4refresh" and the current refreshOnly
        // flag.
        val router = Router.createSettledRouter("SUB_PAGE_CASHIER_UN_SETTLE")
        val bundle = Bundle()
        bundle.putString("action", "back4refresh")
        bundle.putBoolean("refreshOnly", refreshOnly)
        RouterManager.getInstance().open(BundleNode(router, bundle))
    }

    /**
     * 费用项列表
     *
     * @param orders
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showOrders(orders: List<BatchFinanceDetail>?) {
        feeItems.clear()
        // A null list leaves the fee list empty.
        if (null != orders) feeItems.addAll(orders)
        mSettleFeeAdapter.notifyDataSetChanged()
    }

    /**
     * 费用明细列表
     *
     * @param feeKey
     */
    override fun showResult(feeKey: String, feeName: String) {
        // The goods list is copied on a background task and the dialog is built on the UI thread;
        // the dialog receives the copy, not the list held in settleResult.
        postTask(Runnable {
            if (null != settleResult) {
                val copyList = GsonUtils.copyList(
                    settleResult!!.batchItemSaleList ?: ArrayList()
                ) as ArrayList<SaleItem>
                runOnUiThread(Runnable {
                    SettleFeeRuleDialog.Builder()
                        .setBatchId(batchInfo!!.batchId)
                        .setFeeCode(feeKey)
                        .setFeeName(feeName)
                        .setGoodsList(copyList)
                        .build()
                        .showInActivity(getHostActivity())
                })
            }
        })
    }

    /**
     * 加载列表
     *
     * @param batchId
     */
    private fun loadBatch(batchId: Int) {
        // Both requests run on every call; only the web page side depends on hasLoadedBatch.
        this.presenter!!.loadSettlement(batchId)
        this.presenter!!.loadDeduction(batchId)
        if (!this.hasLoadedBatch) {
            getWebView2().loadUrl(
                SingletonHolder.getInstance().buildSettleOrderCommitUrl(
                    batchId.toString(),
                    MyApplication.Companion.getInstance().getManager(
                        UserTokenProvider::class.java
                    ).personId
                )
            )
        } else callbackForH5("passOnBatchId", batchId.toString() + "")
        this.hasLoadedBatch = true
    }

    fun editFee(item: BatchFinanceDetail) {
        // Fees with sourceType 1 and fees not marked deletable are refused with a toast; an edit
        // opens the dialog with the fee id and no batch id.
        if (item.sourceType == 1) {
            showToast("代支代付费用不可修改")
            return
        }
        if (!item.isDeletable) {
            showToast("只可以修改本人添加的费用")
            return
        }

        // Only a positive batch id allows editing; otherwise the user is asked to refresh.
        if (batchInfo!!.batchId > 0) {
            AddSettledFeeDialog(item.id.toLong(), null, null, null).showInActivity(getHostActivity())
        } else showToast("请刷新数据重试")
    }

    private fun confirmDeleteFee(fee: BatchFinanceDetail) {
        if (fee.sourceType == 1) {
            showToast("代支代付费用不可删除")
            return
        }
        if (!fee.isDeletable) {
            showToast("只可以删除本人添加的费用")
            return
        }

        // Deletion runs through the presenter only after the user confirms in the dialog.
        DialogUtils.showConfirmDialog(
            getHostActivity(), "", "确认要删除【" + fee.value + "】", "取消",
            "确认", null, object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    presenter!!.deleteDeduction(fee.id)
                }
            })
    }

    override fun showPaymentSuccess() {
        super.showPaymentSuccess()
    }

    private fun reloadBatch(batchId: Int) {
        // Clearing the flag first makes loadBatch load the full URL instead of calling into the
        // page.
        this.hasLoadedBatch = false
        if (batchId > 0) loadBatch(batchId)
    }


    private fun showSettleAmount(settleAmount: BigDecimal) {
        // The tag keeps the raw amount string, while the text shows the value passed through
        // nonNullDecimal.
        binding.layoutContent.commitButtonFooter.totalAmountText.tag = settleAmount.toString() + ""
        binding.layoutContent.commitButtonFooter.totalAmountText.text =
            BigDecimalUtils.nonNullDecimal(settleAmount).toString()
    }

    override fun createSubscribes(): MutableList<TargetHolder?>? {
        // Adds this subscription to the parent's holders, or to a new list if the parent returns
        // null.
        val holders: MutableList<TargetHolder?> = super.createSubscribes() ?: ArrayList()

        holders.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<EventMessage>(
                EventMessage::class.java
            ) {
                override fun onEvent(event: EventMessage) {
                    refreshOnly = true
                    // Reloads only a valid batch, clearing batchReady first so the reload keeps
                    // the remark on screen.
                    if (null != batchInfo && batchInfo!!.batchId > 0) {
                        batchReady = false
                        loadBatch(batchInfo!!.batchId)
                    }
                }
            })
        )

        return holders
    }

    /**
     * 设置结算备注
     *
     * @param remark
     */
    private fun setRemarkText(remark: String) {
        // Example: a 70-character remark is cut to 60 characters plus "..." (63 characters), then
        // split after character 30, giving 30 characters, a newline and 33 characters. An empty
        // remark shows the add layout and hides the edit layout.
        var displayText = remark
        if (displayText.length > 60) displayText = displayText.substring(0, 60) + "..."
        if (!TextUtils.isEmpty(displayText)) {
            if (displayText.length > 30) displayText = displayText.substring(0, 30) + "\n" + displayText.substring(30)
        }

        binding.layoutHeader.layoutRemarkEdit.tvEditRemark.text = if (TextUtils.isEmpty(remark)) "" else displayText
        // 标签保存未截断的完整备注
        binding.layoutHeader.layoutRemarkEdit.tvEditRemark.tag = remark
        val isHidden = TextUtils.isEmpty(remark)
        findViewById2<View>(R.id.layout_remark_edit)
            .visibility = if (isHidden) View.GONE else View.VISIBLE
        findViewById2<View>(R.id.layout_remark_add)
            .visibility = if (isHidden) View.VISIBLE else View.GONE
    }

    override fun setLoading3(loading: Boolean) {
        // Stores the loading flag in refreshOnly, which is later sent to the unsettled page on
        // back.
        this.refreshOnly = loading
    }

    /**
     * 显示弹框并提示用户到待结算页面
     *
     * @param msg
     */
    override fun showMessage5(msg: String) {
        // Shows a dialog whose confirm button goes to the pending settlement page; the second
        // button has an empty label and only closes the dialog.
        showDialogWithButtons(
            false, "小秘提示", msg,
            "确认", "", object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    navigateToPendingSettle()
                }
            },
            DismissOnClickListener()
        )
    }

    internal class DismissOnClickListener : OnSweetClickListener {
        /**
         * Only closes the dialog.
         */
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            sweetAlertDialog.dismiss()
        }
    }

    override fun onResult(ret: PageParams?) {
        // Each failed check below shows a dialog whose confirm button returns to the unsettled
        // page, and stops.
        if (ret == null || ret.bundle == null) {
            showConfirmDialog(false, "小秘提示", "未找到数据，请重试",
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        onLeftActionClick()
                    }
                })
            return
        }

        val bundle = ret.bundle
        val serializable = bundle.getSerializable("BUNDLE_BATCH_INFO")
        val plateNumber = bundle.getString("plateNumber")

        (findViewById2<View>(R.id.tv_plate_number) as TextView)
            .text = if (TextUtils.isEmpty(plateNumber)) "" else "车牌号: $plateNumber"

        // The batch record must be a SettleRecord, and it is stored only after this check.
        if (serializable == null || serializable !is SettleRecord) {
            showConfirmDialog(false, "小秘提示", "未传递批次信息，请重试",
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        onLeftActionClick()
                    }
                })
            return
        }

        batchInfo = serializable
        val batchId = batchInfo!!.batchId

        // Only a positive batch id is accepted.
        if (batchId <= 0) {
            showConfirmDialog(false, "小秘提示", "未找到批次标识，请重试",
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        onLeftActionClick()
                    }
                })
            return
        }
        // Both amount tags start at "0" until the presenter reports real values.
        binding.layoutContent.commitButtonFooter.totalAmountText.setTag("0")
        findViewById2<View>(R.id.tv_deduction_amount)
            .tag = "0"


        // The title is the supplier name, a space, and the car number formatted by padCarNo.
        val batchName = batchInfo!!.getSupplierName() + " " +
                PrintOrderUtils.padCarNo(false, batchInfo!!.getCarNo().toString())
        (findViewById2<View>(R.id.tv_batch_name) as TextView)
            .text = batchName
        batchReady = true
        // If the page was loaded before but now shows its error view, the whole URL is reloaded;
        // otherwise loadBatch picks the first load or the page callback.
        if (hasLoadedBatch && binding.layoutContent.webViewRoot.isErrorShowing()) reloadBatch(batchId) else loadBatch(
            batchId
        )
    }

    override fun showTotal(amount: BigDecimal) {
        // Does nothing until the base fragment reports the view as loaded.
        if (!this.isLoaded) return
        binding.layoutContent.feeItemsBinding.deductionAmountText.tag = amount.toString() + ""
        // A value of zero or more uses light_black; a negative value, for example -5, uses the
        // other colour.
        val colonId: Int = if (DecimalUtils.isGreaterOrEqual(
                amount, BigDecimal.ZERO
            )
        ) R.color.light_black else R.color.settle_commit_deduction_spend_amount_nage
        binding.layoutContent.feeItemsBinding.deductionAmountText.text =
            BigDecimalUtils.nonNullDecimal(amount).toString()
        binding.layoutContent.feeItemsBinding.deductionAmountText.setTextColor(
            ContextCompat.getColor(requireContext(), colonId)
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Clears the batch on hide, before the base class handles the change.
        if (hidden) resetBatchState()

        super.onHiddenChanged(hidden)
    }

    /**
     * 清空当前批次的显示数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBatchState() {
        // Clears the batch, zeroes the amounts, empties the fee list and the remark, and replaces
        // settleResult with an empty BatchSettlement through showAddressPicker.
        batchInfo = null
        (findViewById2<View>(R.id.tv_batch_name) as TextView).text =
            ""

        showSettleAmount(BigDecimal.ZERO)

        showTotal(BigDecimal.ZERO)
        feeItems.clear()
        mSettleFeeAdapter.notifyDataSetChanged()
        showAddressPicker(BatchSettlement())

        setRemarkText("")
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        // Pull-to-refresh reloads only the settlement summary, not the deductions or the page.
        if (batchInfo!!.batchId > 0) presenter!!.loadSettlement(batchInfo!!.batchId)
        else super.onPullDownToRefresh(refreshView)
    }

    override fun close() {
        // Reloads the whole batch, including the deductions and the page.
        if (batchInfo!!.batchId > 0) loadBatch(batchInfo!!.batchId)
    }

    override fun hideResult() {
        // Opens the settled page with action "commitSettle", status 11 and the current batch
        // record.
        val router = Router.createSettledRouter("SUB_PAGE_CASHIER_SETTLED_ALREADY")
        val bundle = Bundle()
        bundle.putString("action", "commitSettle")
        bundle.putInt("status", 11)
        bundle.putSerializable("BUNDLE_BATCH_INFO", batchInfo)
        RouterManager.getInstance().open(BundleNode(router, bundle))
    }

    /**
     * 显示提交结果
     *
     * @param result
     */
    override fun showAddressPicker(result: BatchSettlement) {
        this.settleResult = result
        showSettleAmount(result.settleAmount)
        // An empty server remark never clears the remark already on screen.
        if (batchReady && !TextUtils.isEmpty(result.remark)) setRemarkText(result.remark)
    }

    private fun showAddFeeDialog() {
        // A new fee is created with no fee id and the current batch id.
        AddSettledFeeDialog(null, batchInfo!!.batchId.toLong(), null, null)
            .showInActivity(getHostActivity())
    }

    private fun showRemarkInput() {
        // If the dialog returns its own hint text, it is treated as an empty remark.
        showCustomDialog(
            4,
            100, "", "", "请输入备注内容"
        ) { value ->
            setRemarkText(
                if ("请输入备注内容" == value) "" else value
            )
        }
    }

    /**
     * 跳转到待结算页面
     */
    private fun navigateToPendingSettle() {
        val router = Router.createSettledRouter("SUB_PAGE_CASHIER_UN_SETTLE")
        val bundle = Bundle()
        bundle.putString("action", "pendingSettle")
        RouterManager.getInstance().open(BundleNode(router, bundle))
    }

    private fun commitSettle() {
        // Without a batch, the user is told to refresh and sent back to the unsettled page.
        if (null == batchInfo) {
            showToast("请刷新页面重试")
            onLeftActionClick()
            return
        }
        // Sends the full remark from the tag, not the shortened text shown on screen.
        presenter!!.settle(batchInfo!!.batchId, remarkText)
    }

    /**
     * 设置/编辑结算备注跳转
     */
    private fun showRemarkEdit() {
        // The editor is prefilled with the full remark kept in the tag.
        showCustomDialog(
            4,
            100, "", remarkText, "请输入备注内容"
        ) { value ->
            setRemarkText(
                if ("请输入备注内容" == value) "" else value
            )
        }
    }

    private val remarkText: String
        get() = if (null == binding.layoutHeader.layoutRemarkEdit.tvEditRemark.tag) ""
        else "" + binding.layoutHeader.layoutRemarkEdit.tvEditRemark.tag

    companion object {
        /**
         * Exposed as a static field so Java callers can read it.
         */
        @kotlin.jvm.JvmField
        val TAG: String? = SettleCommitFrag::class.java.simpleName
    }
}
