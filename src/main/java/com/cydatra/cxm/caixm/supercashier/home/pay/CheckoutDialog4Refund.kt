/*
 * Shows a full-screen refund checkout for a posted order and submits the return to the cashier
 * service. onViewCreated reads the arguments and builds the horizontal payment-method list. It
 * then either treats the buyer as owing nothing or fetches the buyer's owed credit, and
 * updateOwedFor turns that amount into a deduction and a remaining refund on screen. Picking
 * another buyer arrives as a ModelValue event and repeats the lookup. Submitting sends the first
 * selected method with the remaining amount, and each path that counts as done ends in
 * finishRefund, which broadcasts, prints and closes at most once.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cashier.api.CustomerApi
import app.cart.CustomerInfo
import app.cart.PlainPayMethodAmount
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.Checkout4refundBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.PaymentMethodAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils as CustomerUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.TtsPlayer
import app.task.TaskDispatcher
import app.ui.ClickThrottle
import app.action.ModelValue
import app.action.TargetHolder
import app.action.ToggleEvent
import app.action.TypedHolder
import app.util2.setHorizontalLinearLayoutManager
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import app.api.ServiceLocator
import app.order2.OrderBuyerSummary
import app.order2.OrderListItem
import app.order2.OrderPaymentDraft
import app.checkout.model.PayMethodOption
import app.print.task.CheckoutPrintTask
import app.startup.ServiceRegistry
import java.math.BigDecimal

class CheckoutDialog4Refund : FullDialogFragment<Checkout4refundBinding>() {

    /**
     * Set on the first run of finishRefund, so the success response, the "20003" branch and
     * RefundRetryCallback cannot finish the same refund twice.
     */
    private var submitted = false
    private var originOrderNo: String? = null
    internal lateinit var postOrder: OrderListItem
    /**
     * Owed credit of the current buyer. It is zero for a temporary buyer and the fetched value
     * once loadBuyer answers. It is null while a lookup for a newly picked buyer is pending, which
     * makes submitRefund refuse to send.
     */
    private var inputAmount: BigDecimal? = null

    private var creditCustomer: CustomerInfo? = null
    /**
     * Built once per dialog from the filtered methods. The default method is marked selected, or
     * the first one if the default is absent. With an empty list nothing is selected, and the
     * refund is sent without a method entry.
     */
    private val paymentMethods: List<PayMethodOption> = arrayListOf<PayMethodOption>().apply {
        addAll(OrderPrintBuilder.instance.getFilteredPayMethodList(false))
        val underline = firstOrNull { it.payMethod == OrderPrintBuilder.instance.getDefaultPayMethod2() }
        if (underline != null) underline.isSelect = true
        else firstOrNull()?.isSelect = true
    }
    private val paymentMethodAdapter by lazy {
        PaymentMethodAdapter(R.layout.payment_method_item_layout4refund).apply {
            setList(paymentMethods)
            // Speaks the tapped method's description, which is skipped on a fast repeat click. It
            // then marks only the tapped index selected and resets the list so the adapter
            // redraws. The selection still changes when the speech is skipped.
            setOnItemClickListener { _, _, i ->
                announceCheckout(paymentMethods[i].description)
                for ((index, method) in paymentMethods.withIndex()) {
                    method.isSelect = (index == i)
                }
                setList(paymentMethods)
            }
        }
    }

    private fun submitRefund() {
        if (ClickThrottle.isFastClick()) return
        // Without this check calculateRemainingAmount would count a missing owed amount as zero
        // and refund the whole sale total.
        if (inputAmount == null) {
            showToast("请重新选择买家")
            return
        }
        val paymentDraft: OrderPaymentDraft = OrderPaymentDraft(postOrder.orderNo).apply {
            originOrderNo = this@CheckoutDialog4Refund.originOrderNo
            buyerName = getBuyerDisplayName()
            buyerUid = this@CheckoutDialog4Refund.buyerUid
            payMethodAmountList = buildPayMethodAmounts()
        }
        // Uses the idempotency token of the cart's original order, or an empty string when it has
        // none.
        val auth = SessionManager.getInstance().shoppingCart.originOrder.idempotentToken ?: ""
        showLoading()
        ServiceLocator.getServiceG().returnCashierOrder(auth, paymentDraft).enqueue(
            object : BaseCallback<OrderBuyerSummary>(true, this@CheckoutDialog4Refund) {
                override fun onResponseResult(
                    call: CallHolder,
                    result: OrderBuyerSummary
                ) {
                    finishRefund(result.orderNo, result.orderSaleAmount)
                }

                override fun handException(errCode: String?, emsg: String?) {
                    // Code "20003" is handled like success. The dialog finishes with the posted
                    // order's number and no amount, so the share broadcast carries an empty
                    // amount.
                    if ("20003".equals(errCode)) {
                        dismissLoading()
                        finishRefund(postOrder.orderNo, null)
                    } else if ("200" == errCode) {
                    } else if ("-1" == errCode) {
                        // 由接口确定是否已经付款成功
                        getDataProvider().isOrderPaid(postOrder.orderNo).enqueue(
                            RefundRetryCallback(this@CheckoutDialog4Refund, errCode, emsg)
                        )
                    } else {
                        // Any other code goes to the base callback's default error handling.
                        super.handException(errCode, emsg)
                    }
                }

                // Dismisses the loading indicator opened before the request when the response has
                // no status.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    private fun speakWithFlag(content: String, isShouldEnableTTS4Checkout: Boolean) {
        speakWithOptions(content, isShouldEnableTTS4Checkout, false)
    }

    private fun speakCheckout(content: String) {
        speakWithFlag(content, true)
    }

    private fun announceCheckout(content: String) {
        if (ClickThrottle.isFastClick()) return
        speakCheckout(content)
    }

    private fun speakWithOptions(
        content: String,
        isShouldEnableTTS4Checkout: Boolean,
        force: Boolean
    ) {
        // Does nothing when checkout speech is disabled in the session config; otherwise the flag
        // and force value are forwarded unchanged.
        if (!SessionManager.getInstance().config.isEnableTTS4Checkout) return
        TtsPlayer.getInstance().speakWithOptions(
            content,
            isShouldEnableTTS4Checkout,
            force
        )
    }

    /**
     * Prefers the picked customer's personId, converted to Int, and falls back to the posted
     * order's buyer UID.
     */
    private val buyerUid: Int
        /**
         * 获取买家UID
         */
        get() = creditCustomer?.personId?.toInt() ?: postOrder.buyerUid

    /**
     * 构建支付方式金额列表 ，只用第一个选择的，与退款金额
     */
    private fun buildPayMethodAmounts(): List<PlainPayMethodAmount> {
        // Walks the methods until the first selected one and stops there. The amount comes from
        // calculateRemainingAmount, e.g. a sale of 100 with 30 owed gives one entry of 70.
        val localList = arrayListOf<PlainPayMethodAmount>()
        for (payMethod in paymentMethods) {
            if (!payMethod.isSelect) {
                continue
            }
            val decimal = calculateRemainingAmount()
            // When the owed credit covers the whole sale, the remaining amount is 0, no entry is
            // added and the list goes out empty.
            if (DecimalUtils.isGreater(decimal, BigDecimal.ZERO)) {
                val amountItem = PlainPayMethodAmount()
                amountItem.payMethod = payMethod.payMethod
                amountItem.amount = decimal
                localList.add(amountItem)
            }
            break
        }
        return localList
    }

    private val paymentAdapter: PaymentMethodAdapter
        /**
         * 获取支付方式适配器
         */
        get() = paymentMethodAdapter

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        binding.closeLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.commit.setOnClickListener {
            submitRefund()
        }
    }

    public override fun createSubscriptions(): MutableList<TargetHolder>? {
        val list = super.createSubscriptions() ?: ArrayList()
        // Each ModelValue event carries a newly picked buyer; events that arrive before the view
        // is loaded are ignored.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ModelValue>(ModelValue::class.java) {
            override fun onEvent(event: ModelValue) {
                if (!isLoaded()) return
                // A null buyer only shows a tip and keeps the previous buyer and amounts.
                if (event.value == null) {
                    showTip("请重新选择买家")
                    return
                }
                creditCustomer = event.value

                val customerId = creditCustomer!!.personId
                val customerName = creditCustomer!!.name

                binding.buyerName.text =
                    String.format("%s%s", customerName, creditCustomer!!.mainNameBrackets)
                // Cleared until the new owed amount is known.
                binding.buyerCreditAmount.text = ""

                // A temporary buyer name skips the lookup and owes zero. Any other buyer clears
                // inputAmount and has its credit fetched by personId.
                if (CustomerUtils.isTemporaryCustomerName(customerName)) {
                    inputAmount = BigDecimal.ZERO
                    updateOwedFor(BigDecimal.ZERO)
                } else {
                    showLoading()
                    inputAmount = null
                    loadBuyer(customerId.toLong())
                }
            }
        }))
        return list
    }

    /**
     * The arguments come from Builder under the same keys. Without the post order key the dialog
     * dismisses itself.
     */
    private fun readArguments(arguments: Bundle?) {
        if (arguments == null || !arguments.containsKey("bundle_post_order_info")) {
            dismissAllowingStateLoss()
            return
        }
        if (arguments.containsKey("bundle_credit_info")) {
            creditCustomer = arguments.getSerializable("bundle_credit_info") as CustomerInfo
        }
        originOrderNo = arguments.getString("bundle_origin_order_no")
        postOrder = arguments.getSerializable("bundle_post_order_info") as OrderListItem
        // Shows the argument customer's name, or the temporary-customer label when none was
        // passed.
        binding.buyerName.text = getBuyerDisplayName()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.payMethodList
        recyclerView.setHorizontalLinearLayoutManager()
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                recyclerView.resources.getDimension(R.dimen.common_length_size_8).toInt(), 0, 0
            )
        )
        recyclerView.adapter = paymentAdapter
        val defaultIndex = paymentMethods.indexOfFirst {
            OrderPrintBuilder.instance.getDefaultPayMethod2() == it.payMethod
        }
        // If the default method sits at index 5 or later in a list of more than five, the list
        // scrolls to its last item. For example, seven methods with the default at index 5 scroll
        // to position 6.
        if (paymentMethods.size > 5 && defaultIndex >= 5) {
            // Posted so the scroll runs after the adapter has laid out its items.
            recyclerView.post {
                scrollListToEnd()
            }
        }
    }

    private fun scrollListToEnd() {
        binding.payMethodList.scrollToPosition(paymentMethods.size - 1)
    }

    private fun getBuyerDisplayName(): String {
        return if (creditCustomer != null) creditCustomer!!.name else "临时客户"
    }

    /**
     * readArguments must run first, because every later step reads postOrder.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments(this.arguments)
        setupRecyclerView()
        bindClickListeners()
        // The initial lookup uses the posted order's buyer name and UID, not a credit customer
        // passed in the arguments. A temporary name or a UID of zero or less means nothing is owed
        // and no request is made.
        if (CustomerUtils.isTemporaryCustomerName(postOrder.buyerName) || postOrder.buyerUid <= 0) {
            inputAmount = BigDecimal.ZERO
            updateOwedFor(BigDecimal.ZERO)
            return
        }
        showLoading()
        loadBuyer(postOrder.buyerUid.toLong())
    }

    /**
     * The deduction is the smaller of the sale total and the owed amount, and the result is the
     * total minus the deduction. For example, a total of 100 with 130 owed deducts 100 and leaves
     * 0. A null owed amount counts as zero.
     */
    private fun calculateRemainingAmount(): BigDecimal {
        val totalAmount = postOrder.getOrderSaleAmount()
        val owedAmount: BigDecimal? = if (inputAmount == null) BigDecimal.ZERO else inputAmount
        var paying =
            if (DecimalUtils.isGreaterOrEqual(totalAmount, owedAmount)) owedAmount else totalAmount
        return BigDecimalUtils.subtract2(totalAmount, paying)
    }

    private fun loadBuyer(customerId: Long) {
        MyApplication.getInstance().getManager(ServiceRegistry::class.java)
            .getService(
                CustomerApi::class.java
            ).getCreditAmount(customerId).enqueue(object : BaseCallback<BigDecimal>(true, this) {
                override fun onResponseResult(call: CallHolder, result: BigDecimal) {
                    // Stores the fetched owed amount before refreshing the view, which also lets
                    // submitRefund proceed.
                    inputAmount = result
                    updateOwedFor(inputAmount!!)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Internal so RefundRetryCallback can call it. A null saleAmount becomes an empty amount
     * string in the share broadcast.
     */
    internal fun finishRefund(orderNo: String, saleAmount: BigDecimal?) {
        if (submitted) return
        submitted = true
        // The share broadcast goes out only when the config enables it. It is sent through the
        // local broadcast manager with checkout type 2, the order number, the amount and the buyer
        // name.
        if (SessionManager.getInstance().config.isEnableShowShare4Refund) {
            val intent = Intent("com.cydatra.cxm.app.system.order.share")
            intent.putExtra("bundle_checkout_type", 2)
            intent.putExtra("BUNDLE_ORDER_NO", orderNo)
            intent.putExtra(
                "bundle_amount",
                if (saleAmount == null) "" else BigDecimalUtils.nonNullDecimal(saleAmount).toString()
            )
            intent.putExtra("BUNDLE_BUYER_NAME", getBuyerDisplayName())
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
        }
        // The stock update, print task and ToggleEvent run whatever the share setting is, and then
        // the dialog closes.
        notifyRefundResult(orderNo)
        EventBusHelper.getInstance().post(ToggleEvent(true))
        dismissAllowingStateLoss()
    }

    private fun notifyRefundResult(salesOrderNo: String) {
        OrderGoodsUtil.postStockUpdateEvent()
        TaskDispatcher.dispatch(CheckoutPrintTask(true, salesOrderNo))
    }

    /**
     * Uses the same deduction arithmetic as calculateRemainingAmount, but for display. For
     * example, a total of 50 with 20 owed shows 50 to refund, 20 deducted and 30 refunded.
     */
    private fun updateOwedFor(owedAmount: BigDecimal) {
        val totalAmount = postOrder.getOrderSaleAmount()
        val localInputAmount =
            if (DecimalUtils.isGreaterOrEqual(totalAmount, owedAmount)) owedAmount else totalAmount
        val remainingAmount = BigDecimalUtils.subtract2(totalAmount, localInputAmount)
        binding.buyerCreditAmount.text = "下欠:" + BigDecimalUtils.nonNullDecimal(owedAmount) + "元"
        binding.shouldRefundAmount.text = BigDecimalUtils.nonNullDecimal(totalAmount).toString()
        binding.deductionAmount.text = BigDecimalUtils.nonNullDecimal(localInputAmount).toString()
        binding.refundAmount.text = BigDecimalUtils.nonNullDecimal(remainingAmount).toString()
        // The owed line appears only for a positive owed amount.
        if (DecimalUtils.isGreater(owedAmount, BigDecimal.ZERO)) {
            binding.buyerCreditAmount.visibility = View.VISIBLE
        } else {
            binding.buyerCreditAmount.visibility = View.GONE
        }
        // A deduction that rounds to zero hides the deduction row.
        if (DecimalUtils.isEqualAfterRounding(
                localInputAmount,
                BigDecimal.ZERO
            )
        ) {
            binding.deductionGroup.visibility = View.GONE
        } else {
            binding.deductionGroup.visibility = View.VISIBLE
        }
        // When nothing is left to refund, the method list is hidden as well, matching
        // buildPayMethodAmounts sending no entry.
        if (DecimalUtils.isEqualAfterRounding(
                remainingAmount,
                BigDecimal.ZERO
            )
        ) {
            binding.refundGroup.visibility = View.GONE
            binding.payMethodList.visibility = View.GONE
        } else {
            binding.refundGroup.visibility = View.VISIBLE
            binding.payMethodList.visibility = View.VISIBLE
        }
    }

    /**
     * 调起支付页面的Builder
     */
    class Builder {
        private var originOrderNo: String? = null
        private var postOrder: OrderListItem? = null
        private var creditCustomer: CustomerInfo? = null

        fun withPostOrder(postOrder: OrderListItem?) = apply {
            this.postOrder = postOrder
        }

        fun withOriginOrderNo(originOrderNo: String?) = apply {
            this.originOrderNo = originOrderNo
        }

        fun withCreditCustomer(creditCustomer: CustomerInfo?) = apply {
            this.creditCustomer = creditCustomer
        }

        /**
         * Packs the fields under the keys that readArguments reads. The post order key is always
         * written; the credit customer and origin order number are written only when set.
         */
        fun build(): com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4Refund =
            com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4Refund()
                .apply {
                    val bundle = Bundle()
                    if (this@Builder.creditCustomer != null) {
                        bundle.putSerializable("bundle_credit_info", this@Builder.creditCustomer)
                    }
                    if (this@Builder.originOrderNo != null) {
                        bundle.putSerializable("bundle_origin_order_no", this@Builder.originOrderNo)
                    }
                    bundle.putSerializable("bundle_post_order_info", this@Builder.postOrder)
                    this.arguments = bundle
                }
    }

    companion object
}
