/*
 * Shows a full-screen list of cashier income or outgoing records, chosen by searchType, and lets
 * the user view, delete and print them. onViewCreated sets the titles for the type and calls
 * loadData. loadData's response goes to showSummary, which fills the totals and the adapter and
 * caches the list in paymentList for printing. Deletion from a row or from a detail dialog always
 * goes through showDeleteConfirm, which picks a service call by record type. Every successful
 * delete ends in onDeleteSuccess, which reloads the list and sets deleted, so closing the dialog
 * then posts an EmptyEvent.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.api.ServiceLocator
import app.action.EmptyEvent
import app.refund.bean.CreateStamp
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.setLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogTodayAgentBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.supercashier.adapter.SpendListManageAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4 as PaymentItem
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierQuery
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary2
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SupplierBatch
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import java.util.Date

/**
 * searchType is sent unchanged as the query's payType; only "INCOME" and "OUTGOING" change the
 * layout in setupByType, and only "OUTGOING" switches the adapter and printer into outgoing mode.
 */
class SpendListManageDialog(private val searchType: String = "") :
        FullDialogFragment<DialogTodayAgentBinding>() {

    /**
     * Holds the last loaded list; printRecord refuses to print while it is null or empty and
     * passes it to the local printer.
     */
    private var paymentList: List<PaymentItem>? = null

    /**
     * Holds the most recently opened detail dialog so that onDeleteSuccess can close it when a
     * delete was started from inside it.
     */
    private var detailDialog: SpendDetailDialog? = null

    /**
     * First access happens in showSummary after the view exists, so binding is ready when the
     * RecyclerView gets its layout manager, divider and adapter here.
     */
    private val listAdapter: SpendListManageAdapter by lazy {
        binding.listContent.setLinearLayoutManager()
        binding.listContent
                .addItemDecoration(
                        SimpleItemDecoration(
                                requireContext(),
                                1
                        )
                )

        val isOutgoing = "OUTGOING" == searchType;
        val adapter = SpendListManageAdapter(isOutgoing)
        binding.listContent.adapter = adapter

        adapter.setOnItemClickListener { bga, view, position ->
            showDetail(bga.data[position] as PaymentItem)
        }
        // Only the row's layoutDelete child starts a delete; type 6 rows are excluded here but can
        // still be deleted from their detail dialog.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.layoutDelete) {
                val item = adapter.data[position] as PaymentItem;
                // 类型为 6 的记录不能在列表中删除
                if (6 != item.type) {
                    showDeleteConfirm(item)
                }
            }
        }
        adapter
    }

    // 有记录被删除后，关闭时通知刷新
    private var deleted = false

    private fun onBackClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onPrintClick(view: View) {
        printRecord()
    }

    /**
     * Type 2 records are identified by uuid, creator id and creation time instead of a numeric id;
     * uuid may be null and is passed through as is.
     */
    private fun deleteByUuid(uuid: String?, createUid: Int, createTime: Long) {
        ServiceLocator.getServiceR().deleteReceiveBasket(CreateStamp(uuid, createUid, createTime)).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                onDeleteSuccess()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun deleteOutgoing(id: Int) {
        ServiceLocator.getServiceR().deletePrestore(id).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                onDeleteSuccess()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun deleteRecord(id: Int) {
        ServiceLocator.getServiceR().deleteRefundPrestore(id).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                onDeleteSuccess()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * isHand selects the hand-entered agent-pay endpoint; both branches share the same success and
     * failure handling.
     */
    private fun deleteAgentPay(isHand: Boolean, id: Int) {
        if (isHand) {
            ServiceLocator.getServiceV().deleteHandAgentPay(id).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    onDeleteSuccess()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        } else {
            ServiceLocator.getServiceV().deleteAgentPay(id).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    onDeleteSuccess()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
    }

    /**
     * Type 6 records are cancelled rather than deleted, but success is still reported through
     * onDeleteSuccess.
     */
    private fun cancelSupplierPay(id: Int) {
        ServiceLocator.getServiceV().cancelSupplierPay(id).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                onDeleteSuccess()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * The confirm action dispatches on item.type: 1 or 4 go to agent pay, 2 by uuid, 3 to refund
     * prestore, 5 to prestore, 6 to supplier pay cancel. Any other type, or a record missing the
     * needed id fields, does nothing and shows no loading. For example, type 4 with handId 3 calls
     * deleteHandAgentPay, and type 4 with a null handId calls deleteAgentPay.
     */
    private fun showDeleteConfirm(item: PaymentItem) {
        DialogUtils.showConfirmDialog(
                getHostActivity(),
                "",
                "确认删除?",
                "取消",
                "确定",
                null,
                OnSweetClickListener {
                    // A null handId counts as 0, so the record is treated as not hand-entered.
                    val isHand = (item.handId ?: 0) > 0
                    if (item.type == 1 || item.type == 4) {
                        if (item.id != null) {
                            showLoading()
                            deleteAgentPay(isHand, item.id!!.toInt())
                        }
                    } else if (item.type == 2) {
                        // Type 2 needs both a creator id and a positive createTime; without them
                        // the confirm silently does nothing.
                        if (item.createUid != null && item.createTime > 0) {
                            showLoading()
                            deleteByUuid(
                                    item.uuid,
                                    item.createUid!!,
                                    item.createTime
                            )
                        }
                    } else if (item.type == 3) {
                        if (item.id != null) {
                            showLoading()
                            deleteRecord(item.id!!.toInt())
                        }
                    } else if (item.type == 5) {
                        if (item.id != null) {
                            showLoading()
                            deleteOutgoing(item.id!!.toInt())
                        }
                    } else if (item.type == 6) {
                        if (item.id != null) {
                            showLoading()
                            cancelSupplierPay(item.id!!.toInt())
                        }
                    }
                }
        )
    }

    private fun requireAdapter(): SpendListManageAdapter {
        return listAdapter
    }

    /**
     * When duty mode is off, the query is limited to the business-day range, with element 0 as the
     * start and element 1 as the end; with duty on, no time range is set on the query.
     */
    private fun loadData() {
        val query = CashierQuery()
        query.payType = searchType
        if (!SessionManager.getInstance().getConfig().isEnableDuty) {
            val orderTimeRange = OrderPrintUtils.getBusinessDayRange()
            query.startTime = orderTimeRange[0]
            query.endTime = orderTimeRange[1]
        }
        ServiceLocator.getServiceV().listCashierExpends(query).enqueue(object : BaseCallback<CashierSummary2>(true, this) {
            override fun onResponseResult(call: CallHolder, result: CashierSummary2) {
                showSummary(result)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * Closes the detail dialog first so it does not show the deleted record, then reloads the
     * list; the deleted flag is only read later in onDismiss.
     */
    private fun onDeleteSuccess() {
        detailDialog?.dismissAllowingStateLoss()
        loadData()
        showToast("删除成功")
        deleted = true
    }

    /**
     * An empty result still replaces the totals and clears the adapter, so stale rows do not stay
     * on screen after the last record is deleted.
     */
    private fun showSummary(summary: CashierSummary2) {
        if (summary.list.isEmpty()) {
            showToast("暂无数据")
        }
        binding.tvOutcomeAmount.setText(BigDecimalUtils.nonNullDecimal(summary.expendAmount).toString())
        binding.tvIncomeAmount.setText(BigDecimalUtils.nonNullDecimal(summary.otherIncomeAmount).toString())
        requireAdapter().setList(summary.list)
        // Updated on every load so that printing uses the same rows the user currently sees.
        paymentList = summary.list
    }

    /**
     * Type 6 records need their batch details fetched from the server before the detail dialog can
     * open; all other types open directly with the list item.
     */
    private fun showDetail(item: PaymentItem) {
        if (item.type == 6) {
            showSupplierPayDetail(item)
        } else {
            detailDialog = SpendDetailDialog(item) {
                showDeleteConfirm(it)
            }
            detailDialog?.showInActivity(requireActivity())
        }
    }

    /**
     * A record without an id cannot be fetched, so the user is asked to refresh instead.
     */
    private fun showSupplierPayDetail(item: PaymentItem) {
        if (item.id == null) {
            showToast("请刷新页面后重试")
            return
        }
        showLoading()
        ServiceLocator.getServiceV().getSupplierPayExpend(item.id!!).enqueue(object : BaseCallback<SupplierBatch>() {
            override fun onResponseResult(call: CallHolder, result: SupplierBatch) {
                // The fetched batch fields are written onto a deep copy so the item held in the
                // adapter's list is left unchanged.
                val deepCopy = GsonUtils.deepCopy(item)
                deepCopy.batchItemList = result.batchItemList
                deepCopy.discountAmount = result.discountAmount
                deepCopy.supplierName = result.supplierName
                detailDialog = SpendDetailDialog(deepCopy) {
                    showDeleteConfirm(it)
                }
                detailDialog?.showInActivity(requireActivity())
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * Any type other than "INCOME" or "OUTGOING" leaves the layout's default titles and visibility
     * untouched.
     */
    private fun setupByType(type: String?) {
        if ("INCOME" == type) {
            binding.tvMainTitle.setText("收入");
            binding.tableHeader.tvSubType.setText("收入项");
            binding.layoutOutcome.visibility = View.GONE;
            binding.layoutIncome.visibility = View.VISIBLE;
            binding.tableHeader.tvAttachBatch.visibility = View.GONE;
        } else if ("OUTGOING" == type) {
            binding.tvMainTitle.setText("支出");
            binding.tableHeader.tvSubType.setText("支出项");
            binding.layoutOutcome.visibility = View.VISIBLE;
            binding.layoutIncome.visibility = View.GONE;
            binding.tableHeader.tvAttachBatch.visibility = View.VISIBLE;
        }
    }

    /**
     * Listeners of EmptyEvent are notified only when at least one record was deleted while this
     * dialog was open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (deleted) {
            EventBusHelper.getInstance().post(EmptyEvent())
        }
    }

    /**
     * Listeners are bound before loading starts; showLoading here is matched by the load callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { onBackClick(it) }
        binding.viewClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvPrint.setOnClickListener {
            onPrintClick(it)
        }
        setupByType(searchType)
        showLoading()
        loadData()
    }

    /**
     * Printing goes through four checks in order: a printer is enabled, the spend scene is
     * supported, the printer is ready and there is loaded data. A failure at any check stops
     * printing, and each of them except the readiness check shows a toast.
     */
    private fun printRecord() {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }

        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_WORK_SPEND")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }

        if (!PrintManager2.getInstance().checkPrinterReady()) {
            return
        }

        if (paymentList.isNullOrEmpty()) {
            showToast("暂无可打印数据")
            return
        }
        // Cloud printing sends only the topic and searchType and leaves the records to the server;
        // the local paymentList only gates the request. The endpoint depends on duty mode, in the
        // same way loadData decides whether to send a time range.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            showLoading()
            if (SessionManager.getInstance().getConfig().isEnableDuty) {
                ServiceLocator.getServiceV().printSpendWorkViaMqtt(PrinterUtils.getCloudTopic(), searchType).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    // Nothing is done on success; only onResponseNoStatus dismisses the loading
                    // indicator.
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    }
                })
            } else {
                ServiceLocator.getServiceV().printSpendViaMqtt(PrinterUtils.getCloudTopic(), searchType).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    }
                })
            }
            return
        }
        showLoading()
        // Local printing runs on the shared executor so that the printer call stays off the UI
        // thread.
        TaskExecutor.getExecutor().execute {
            printInBackground()
        }
    }

    /**
     * Passes the outgoing flag, the current time in milliseconds and the cached list to the
     * printer; dismissLoading is posted back to the UI thread because it touches views.
     */
    private fun printInBackground() {
        PrintManager2.getInstance()
                .printer
                .printSpendList("OUTGOING" == searchType, Date().time, paymentList)
        runOnUiThread {
            dismissLoading()
        }
    }
}
