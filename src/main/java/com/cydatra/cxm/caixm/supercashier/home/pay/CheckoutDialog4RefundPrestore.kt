/*
 * A full-screen dialog for one buyer that either tops up a prestored balance or refunds from it,
 * with two buttons to switch between the modes. On view creation it checks orderId and buyerName,
 * wires the buttons, the amount filter and the payment-method list, applies the current mode and
 * starts fetching the balance. The balance response fills the balance label and, in refund mode
 * only, the amount field. Submitting reads the amount, validates it and sends an OperateRecord
 * tagged "ADD_PRE_STORE" or "REFUND_PRE_STORE" with the selected payment method. On success it
 * posts a BareEvent and closes.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.action.BareEvent
import app.checkout.model.PayMethodOption
import app.order2.OperateRecord
import app.util2.setHorizontalLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.Checkout4refundPrestoreBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.PaymentMethodAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.StringFilters
import java.math.BigDecimal
import pro.cn.com.common.widget.form.bean.FocusListener

/**
 * 充值预存和预存退款
 */
class CheckoutDialog4RefundPrestore(
    private val orderId: Int,
    private val buyerName: String
) : FullDialogFragment<Checkout4refundPrestoreBinding>(true) {

    /**
     * Current mode, where true means top-up. submit uses it to pick the request, and the balance
     * callback uses it to decide whether to overwrite the amount field.
     */
    private var isAddMode = true

    /**
     * 预存余额
     */
    private var prestoreBalance: BigDecimal = BigDecimal.ZERO

    /**
     * Built once, when the dialog object is constructed. The option matching the default payment
     * method is marked selected, falling back to the first option. With an empty list nothing is
     * selected, and getSelectedPayMethod then returns -1.
     */
    private val payMethods =
        ArrayList<PayMethodOption>().apply {
            addAll(OrderPrintBuilder.instance.getFilteredPayMethodList(false))
            (firstOrNull { it.payMethod == OrderPrintBuilder.instance.getDefaultPayMethod2() } ?: firstOrNull())?.isSelect =
                true
        }

    /**
     * Created on first access from initRecyclerView. A click sets isSelect to true only at the
     * clicked position and false everywhere else, so one option stays selected, then resets the
     * list so the items redraw.
     */
    private val adapterLazy: Lazy<PaymentMethodAdapter> =
        lazy {
                PaymentMethodAdapter(R.layout.payment_method_item_layout4prestore).apply {
                    setList(payMethods)
                    setOnItemClickListener { _, _, position ->
                        payMethods
                            .forEachIndexed { index, payMethodOption -> payMethodOption.isSelect = index == position }
                        setList(payMethods)
                    }
                }
        }

    private fun getPaymentMethodAdapter(): PaymentMethodAdapter {
        return this.adapterLazy.value
    }

    /**
     * Returns false to the base dialog, so the soft keyboard that setAddMode opens on the amount
     * field is left up.
     */
    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    /**
     * 获取选择的支付方式
     */
    fun getSelectedPayMethod(): Int {
        // Returns the code of the first option flagged as selected, or -1 when none is flagged.
        payMethods.forEach { payMethodOption ->
            if (payMethodOption.isSelect) {
                return payMethodOption.payMethod
            }
        }
        return -1
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a positive id and a non-empty name there is nothing to load, so the dialog
        // closes before any view is wired.
        if (orderId <= 0 || TextUtils.isEmpty(buyerName)) {
            dismissAllowingStateLoss()
            return
        }
        binding.buyerName.text = buyerName
        bindModeButtons()
        StringFilters.addSpecialCharFilter(binding.inputAmount)
        initRecyclerView()
        bindClickListeners()
        // Runs before the balance arrives, so prestoreBalance is still zero here; the balance
        // callback corrects the field later if refund mode is active.
        setAddMode(isAddMode)
        // Hidden again by the balance callback's onResponseNoStatus.
        showLoading()
        // 获取预存余额
        loadPrestoreBalance(orderId)
        binding.remark.editText.hint = "请输入备注"
        // The extra input space is visible only while the remark field has focus.
        binding.remark.focusListener = object : FocusListener {
            override fun focusChanged(hasFocus: Boolean) {
                binding.inputSpace.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
    }

    private fun bindModeButtons() {
        binding.recharge.setOnClickListener { setAddMode(true) }
        binding.refund.setOnClickListener { setAddMode(false) }
    }

    private fun initRecyclerView() {
        binding.payMethodList.apply {
            setHorizontalLinearLayoutManager()
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    resources.getDimension(R.dimen.common_length_size_8).toInt(),
                    0,
                    0
                )
            )
            adapter = getPaymentMethodAdapter()
            // Scrolls only when the default method is at index 5 or later in a list of more than
            // five. For example, index 6 of 8 items scrolls to 6, while index 3 or no match (-1)
            // does not scroll. post defers the scroll until after layout.
            val selectIndex = payMethods.indexOfFirst { OrderPrintBuilder.instance.getDefaultPayMethod2() == it.payMethod }
            if (payMethods.size > 5 && selectIndex >= 5) {
                post { binding.payMethodList.scrollToPosition(selectIndex) }
            }
        }
    }

    private fun bindClickListeners() {
        // Cancel closes the dialog without sending anything.
        binding.confirmLayout.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.confirmLayout.setRightOnClickListener { submit() }
        // 查看预存明细按钮点击事件
        binding.gotoPrestoreDetailsLayout.setOnClickListener {
            // Opens the detail dialog for the same orderId this dialog was created with.
            PrestoreDetailsDialog(orderId).showInActivity(requireActivity())
        }
    }

    private fun submit() {
        // Taps are ignored while the page is not shown. The keyboard is hidden after the request
        // is queued, not after it completes.
        if (!isPageShown) return
        if (isAddMode) {
            // 充值预存
            submitAddPrestore()
        } else {
            // 预存退款
            submitRefundPrestore()
        }
        hideKeyboard()
    }

    /**
     * 提交充值预存
     */
    fun submitAddPrestore() {
        // The trimmed text is used when present; otherwise the hint is parsed. An untouched field
        // in top-up mode therefore submits the hint "0", which the zero check below rejects.
        val inputAmountText =
            binding.inputAmount.text.toString().trim()
                .toString()
        var amount =
            DecimalUtils.toBigDecimal(
                when {
                    inputAmountText.isEmpty() && binding.inputAmount.hint != null -> {
                        binding.inputAmount.hint.toString().trim().toString()
                    }
                    else -> inputAmountText
                }
            )
        // Rejects any amount that DecimalUtils treats as equal to zero after rounding.
        if (DecimalUtils.isEqualAfterRounding(BigDecimal.ZERO, amount)) {
            showToast("金额必须大于0")
            return
        }
        // The limit is inclusive: 999999.99 passes and 1000000 is refused.
        if (DecimalUtils.isGreater(amount, BigDecimal("999999.99"))) {
            showToast("充值预存不能超过999999.99元")
            return
        }
        val remark = binding.remark.editText.text.toString().trim()
        showLoading()
        // The record carries the action code, orderId, the selected method (which may be -1), the
        // amount and the trimmed remark. The loading indicator is dismissed in onResponseNoStatus.
        ServiceLocator.getPrestoreService().addPrestore(
            OperateRecord("ADD_PRE_STORE", orderId, getSelectedPayMethod(), amount)
                .apply { this.remark = remark }
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: ComposeStabilityMarker?
            ) {
                // After success, a BareEvent is posted on the event bus for subscribers elsewhere,
                // and then the dialog closes.
                showToast("操作完成")
                EventBusHelper.getInstance().post(BareEvent())
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * 提交预存退款
     */
    fun submitRefundPrestore() {
        // Parsed the same way as the top-up amount. In refund mode the field is normally prefilled
        // with the full balance.
        val inputAmountText =
            binding.inputAmount.text.toString().trim()
                .toString()
        var amount =
            DecimalUtils.toBigDecimal(
                when {
                    inputAmountText.isEmpty() && binding.inputAmount.hint != null -> {
                        binding.inputAmount.hint.toString().trim().toString()
                    }
                    else -> inputAmountText
                }
            )
        // Only the zero check applies on this path; no upper bound is compared before sending.
        if (DecimalUtils.isEqualAfterRounding(BigDecimal.ZERO, amount)) {
            showToast("金额必须大于0")
            return
        }
        val remark = binding.remark.editText.text.toString().trim()
        showLoading()
        // Uses the same service call as top-up, and only the action code "REFUND_PRE_STORE" tells
        // the two operations apart.
        ServiceLocator.getPrestoreService().addPrestore(
            OperateRecord("REFUND_PRE_STORE", orderId, getSelectedPayMethod(), amount)
                .apply { this.remark = remark }
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(
                call: CallHolder?,
                result: ComposeStabilityMarker?
            ) {
                showToast("操作完成")
                EventBusHelper.getInstance().post(BareEvent())
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * 设置模式
     *
     * @param addMode true 充值预存模式 false 预存退款模式
     */
    fun setAddMode(addMode: Boolean) {
        // Switching modes also resets the amount. Top-up clears the field and shows hint "0".
        // Refund fills the field with the whole balance and selects it, so typing replaces it.
        // Both modes focus the field and open the keyboard.
        this.isAddMode = addMode
        if (this.isAddMode) {
            // 充值预存
            binding.recharge.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_dark_gray_8_radius)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                typeface = Typeface.DEFAULT_BOLD
            }
            binding.refund.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fill_white_radius_8)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_text_color_1))
                typeface = Typeface.DEFAULT
            }
            binding.inputAmount.apply {
                setEnabled(true)
                setText("")
                hint = "0"
                requestFocus()
                KeyboardUtils2.showSoftKeyboard(requireActivity(), this)
            }
        } else {
            // 预存退款
            binding.recharge.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fill_white_radius_8)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_text_color_1))
                typeface = Typeface.DEFAULT
            }
            binding.refund.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_dark_gray_8_radius)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                typeface = Typeface.DEFAULT_BOLD
            }

            // 预存退款模式下，EditText显示全部预存余额
            binding.inputAmount.apply {
                // nonNullDecimal turns a missing balance into a printable number. Before the
                // balance loads, the field shows zero until the callback overwrites it.
                setText(BigDecimalUtils.nonNullDecimal(prestoreBalance).toString())
                requestFocus()
                KeyboardUtils2.showSoftKeyboard(requireActivity(), this)
                selectAll()
            }
        }
    }

    /**
     * 加载预存余额
     *
     * @param buyerId 买家ID
     */
    fun loadPrestoreBalance(buyerId: Int) {
        // onViewCreated passes orderId as buyerId here.
        ServiceLocator.getBuyerService().getBuyerCredit(buyerId).enqueue(
            object : BaseCallback<BuyerCreditInfo>(true, this) {
                override fun onResponseResult(
                    call: CallHolder,
                    result: BuyerCreditInfo
                ) {
                    // Kept so that a later switch to refund mode can prefill the field with it.
                    prestoreBalance = result.prestoreAmount
                    // 预存余额
                    binding.refundAmount.text = BigDecimalUtils.nonNullDecimal(result.prestoreAmount).toString()
                    // 预存退款模式下，EditText显示全部预存余额
                    if (isAddMode) return
                    // Reached only in refund mode, so an amount already typed in top-up mode is
                    // not replaced.
                    val nonNullAmount = BigDecimalUtils.nonNullDecimal(prestoreBalance).toString()
                    binding.inputAmount.setText(nonNullAmount)
                }

                override fun onNetworkFail(
                    call: CallHolder?,
                    error: Throwable?
                ) {
                    super.onNetworkFail(call, error)
                    // If the balance cannot be fetched, the dialog closes instead of showing an
                    // unknown balance.
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    // Ends the loading indicator that was started in onViewCreated.
                    dismissLoading()
                }
            })
    }
}
