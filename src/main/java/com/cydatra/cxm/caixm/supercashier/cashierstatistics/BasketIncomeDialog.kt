/*
 * A full-screen dialog showing received guaranty baskets: a total amount, a foldable summary text
 * listing each basket type, and a detail list. On creation it sets up the divided list, the
 * expand/fold controls and the print button, then shows loading and requests the summary that
 * bindData writes into the views. Printing runs inside a TaskExecutor task. After the printer
 * availability and capability checks pass, a cloud printer gets a backend print request over its
 * topic. Any other printer first fetches the receipt data and then prints it in another
 * TaskExecutor task.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.util2.TaskExecutor
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogBasketReceiveBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BasketReceiveListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierBasketSummary
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import print.basket.BasketPrintReceipt

class BasketIncomeDialog : FullDialogFragment<DialogBasketReceiveBinding>() {

    private val adapter = BasketReceiveListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.basketList.layoutManager = LinearLayoutManager(context)
        binding.basketList.adapter = adapter
        val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.basket_divider_item_decoration_bg)!!
        decoration.setDrawable(drawable)
        binding.basketList.addItemDecoration(decoration)

        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        // Receives showExpand from the basket text view; when it is true, the spacer and expand
        // button are shown on a later frame, and only while isLoaded() still holds.
        binding.tvBasketList.onEllipsizeListener = { showExpand ->
            if (showExpand) {
                binding.tvExpand.post {
                    if (isLoaded()) {
                        ViewUtils.show(binding.layoutSpace)
                        ViewUtils.show(binding.tvExpand)
                    }
                }
            }
        }
        // Expanding removes the line limit and swaps the expand button for the fold button.
        binding.tvExpand.setOnClickListener {
            binding.tvBasketList.maxLines = Int.MAX_VALUE
            ViewUtils.hide(binding.tvExpand)
            ViewUtils.show(binding.tvFold)
            binding.tvBasketList.invalidate()
        }
        binding.tvFold.setOnClickListener {
            ViewUtils.show(binding.tvExpand)
            ViewUtils.hide(binding.tvFold)
            // Folding restores the two-line limit, then the scroll view returns to the top after
            // the posted frame so the shortened text is in view.
            binding.tvBasketList.maxLines = 2
            binding.tvBasketList.invalidate()
            binding.tvBasketList.post {
                if (isLoaded()) {
                    binding.contentScrollView.smoothScrollTo(0, 0)
                }
            }
        }
        binding.tvPrint.setOnClickListener { printReceive() }
        showLoading()
        loadDetail()
    }

    private fun printReceive() {
        // The checks and the print request both run inside the executor task, so showToast and
        // showLoading below are called from that task.
        TaskExecutor.getInstance().execute {
            // When isPrinterAvailable(true) returns false, nothing is printed and no message is
            // shown here.
            if (PrintManager2.getInstance().isPrinterAvailable(true)) {
                // A printer without the PRINT_STAT_BASKET_RECEIVE capability gets a toast, and the
                // task ends without printing.
                if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_STAT_BASKET_RECEIVE")) {
                    showToast("此单据暂不支持打印，请联系客服人员")
                    return@execute
                }
                // Cloud printers are served by the backend; other printers fetch the data and print locally
                if (PrinterUtils.isDefaultCloudPrinterType7()) {
                    showLoading()
                    // Asks the backend to print type 1 to the cloud topic; the result is not used,
                    // and loading is dismissed in onResponseNoStatus.
                    ServiceLocator.getServiceV().printBasketStatisticsViaMqtt(1, PrinterUtils.getCloudTopic()).enqueue(object : BaseCallback<ComposeStabilityMarker?>(true, this@BasketIncomeDialog) {
                        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {

                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                } else {
                    fetchPrintData()
                }
            }
        }
    }

    /**
     * Requests the type-1 basket receipt, matching the type sent in the cloud path, and passes it
     * to the current printer inside a new TaskExecutor task; loading is dismissed in
     * onResponseNoStatus.
     */
    private fun fetchPrintData() {
        showLoading()
        ServiceLocator.getServiceV().printBasketByType(1).enqueue(object : BaseCallback<BasketPrintReceipt>(true, this) {
            override fun onResponseResult(call: CallHolder, result: BasketPrintReceipt) {
                TaskExecutor.getInstance().execute {
                    PrintManager2.getInstance().getPrinter().printBasketReceipt(result)
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    private fun loadDetail() {
        ServiceLocator.getServiceV().listGuarantyBaskets().enqueue(object : BaseCallback<CashierBasketSummary>(true, this) {
            override fun onResponseResult(call: CallHolder, result: CashierBasketSummary) {
                bindData(result)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
                completeRefresh()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindData(summary: CashierBasketSummary) {
        // Without a totals object, the total and summary views keep whatever text they already
        // had.
        if (summary.cxmBasketTotalVO != null) {
            binding.tvTotalAmount.text = "总计：" + BigDecimalUtils.nonNullDecimal(summary.cxmBasketTotalVO?.totalBasketAmount) + "元"
            // Each entry ends with a separator; the last one is trimmed off
            val basketTotalText = summary.cxmBasketTotalVO?.totalBasketList?.joinToString("") { """${it.basketName}${it.basketCount}个(${BigDecimalUtils.nonNullDecimal(it.basketAmount)}元)；""" }
                    ?.trimEnd('；')
            // For entries A (2, 10) and B (1, 5) the text becomes "A2个(10元)；B1个(5元)"; a null
            // totals list sets the text to null.
            binding.tvBasketList.text = basketTotalText
        }
        // A null or empty detail list leaves the adapter's current contents unchanged rather than
        // clearing them.
        if (!summary.basketDetailList.isNullOrEmpty()) {
            adapter.setList(summary.basketDetailList)
        }
    }
}
