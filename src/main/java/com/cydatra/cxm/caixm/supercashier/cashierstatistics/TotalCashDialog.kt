/*
 * Shows a full-screen, transparent, undimmed summary of one cashier shift built from a
 * CashierSummary. onViewCreated fills two lists. Sales lines go into the upper two-column grid,
 * and optional fee lines go into the lower one, which is hidden together with its divider when
 * empty. addFeeItems also binds a separate additional-fee row straight into the view. Tapping the
 * additional fee, in the grid or in that row, closes this dialog and opens TotalCashDetailDialog
 * with chargeFeeFromBuyer set to true or false respectively.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.DialogUtils
import app.util2.StringUtils
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.DialogTotalCashBinding
import com.cydatra.cxm.caixm.supercashier.adapter.CashFeeItemAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.StatisticsField as AddOtherFeeMap
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.cash.TotalCashDetailDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import java.math.BigDecimal

class TotalCashDialog(val workStatVo: CashierSummary) :
    BaseFragmentDialog<DialogTotalCashBinding>() {
    /**
     * The dialog window exists only from this point, so sizing is done here. The null checks skip
     * all styling when there is no dialog or window.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // 设置Dialog的位置
                window.attributes.gravity = Gravity.CENTER
                // 设置Dialog的宽高
                window.attributes.width = PrinterUtils.getScreenWidth(MyApplication.application)
                window.attributes.height = PrinterUtils.getScreenHeight(MyApplication.application)
                // 设置Dialog的背景为透明
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent
                        )
                    )
                )
                // 去除背景变暗效果
                window.setDimAmount(0.0f)
            }
        }
    }

    private fun showFeeInfoDialog() {
        // The note says the fee is borne by the trading house or the owner and is not counted in
        // the face total.
        DialogUtils.showDialog(requireActivity(), "小秘提示", "该费用由商行或货主承担，不参与票面总额计算", "知道了", null)
    }

    /**
     * Adds one line per enabled configured fee whose shift amount is not zero after rounding,
     * titled with the configured display name; an enabled pack fee with workPackAmount 0 adds
     * nothing. It also writes to binding, so it must run after the view is bound.
     */
    fun addFeeItems(summary: CashierSummary, list: MutableList<AddOtherFeeMap>) {
        val tradeFee = SessionManager.getInstance().customTradeFee
        if (tradeFee.isEnable && !DecimalUtils.isEqualAfterRounding(summary.workTradeAmount, BigDecimal.ZERO)) {
            val hint = AddOtherFeeMap()
            hint.fieldTitle = tradeFee.showName
            hint.value = summary.workTradeAmount
            list.add(hint)
        }
        val packFee = SessionManager.getInstance().customPackFee
        if (packFee.isEnable && !DecimalUtils.isEqualAfterRounding(summary.workPackAmount, BigDecimal.ZERO)) {
            val hint = AddOtherFeeMap()
            hint.fieldTitle = packFee.showName
            hint.value = summary.workPackAmount
            list.add(hint)
        }
        val billFee = SessionManager.getInstance().customBillFee
        if (billFee.isEnable && !DecimalUtils.isEqualAfterRounding(summary.workBillAmount, BigDecimal.ZERO)) {
            val hint = AddOtherFeeMap()
            hint.fieldTitle = billFee.showName
            hint.value = summary.workBillAmount
            list.add(hint)
        }
        // The charge-order fee goes into the list with enableShowDetail set. tricycleFee is not
        // listed but shown in its own row. Both use additionalFeeTitle.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            if (!DecimalUtils.isEqualAfterRounding(summary.chargeOrderFree, BigDecimal.ZERO)) {
                val chargeFee = AddOtherFeeMap()
                chargeFee.fieldTitle = SessionManager.getInstance().additionalFeeTitle
                chargeFee.value = summary.chargeOrderFree
                chargeFee.enableShowDetail = true
                list.add(chargeFee)
            }
            if (!DecimalUtils.isEqualAfterRounding(summary.tricycleFee, BigDecimal.ZERO)) {
                // The row is only ever made visible here; otherwise it keeps its layout default.
                ViewUtils.show(binding.layoutAdditionalFee)
                binding.tvAdditionalTitle.text =
                    StringUtils.spaceOut(SessionManager.getInstance().additionalFeeTitle)
                binding.tvAdditionalAmount.text =
                    "${BigDecimalUtils.nonNullDecimal(summary.tricycleFee)}元"
                // This row's detail URL uses chargeFeeFromBuyer=false, while the grid entry uses
                // true.
                binding.layoutAdditionalFee.setOnClickListener { openDetailDialog("${SingletonHolder.getInstance().buildTricycleFareDetailUrl()}&chargeFeeFromBuyer=false") }
            }
        }
        if (SessionManager.getInstance().config.isEnableBasket) {
            // isGreater drops a negative basket amount too, whereas the fees above are shown
            // whenever they are non-zero.
            if (DecimalUtils.isGreater(summary.basketAmount, BigDecimal.ZERO)) {
                val basketFee = AddOtherFeeMap()
                basketFee.fieldTitle = "押筐收入"
                basketFee.value = summary.basketAmount
                list.add(basketFee)
            }
        }
    }

    /**
     * The first four lines are always added, even when zero. Historical credit is added only when
     * strictly positive, so the grid holds four or five entries.
     */
    fun addSalesItems(summary: CashierSummary, list: MutableList<AddOtherFeeMap>) {
        val salesitem1 = AddOtherFeeMap()
        salesitem1.fieldTitle = "销售货款"
        salesitem1.value = summary.workGoodsAmount
        list.add(salesitem1)
        val salesitem2 = AddOtherFeeMap()
        salesitem2.fieldTitle = "货款零差"
        salesitem2.value = summary.workGoodsExtraAmount
        list.add(salesitem2)
        val salesitem3 = AddOtherFeeMap()
        salesitem3.fieldTitle = "当班优惠"
        salesitem3.value = summary.workDiscountAmount
        list.add(salesitem3)
        val salesitem4 = AddOtherFeeMap()
        salesitem4.fieldTitle = "当班多收"
        salesitem4.value = summary.workOverchargeAmount
        list.add(salesitem4)
        if (DecimalUtils.isGreater(summary.noteAmount, BigDecimal.ZERO)) {
            val salesitem5 = AddOtherFeeMap()
            salesitem5.fieldTitle = "历史赊欠"
            salesitem5.value = summary.noteAmount
            list.add(salesitem5)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val saleFees: MutableList<AddOtherFeeMap> = ArrayList()
        val extraFees: MutableList<AddOtherFeeMap> = ArrayList()
        val summary = workStatVo
        binding.tvTotalCashTitle.text = "票面总额"
        addSalesItems(summary, saleFees)
        addFeeItems(summary, extraFees)
        // Values are printed as they come; for example, 1200.50 and 8 give "总计: 1200.50元(8单)".
        val money = "总计: " + summary.workSaleAmountContainDiscount + "元" + "(" + summary.workCount + "单)"
        binding.tvTotalCashMoney.text = money
        binding.rcv0.layoutManager = GridLayoutManager(context, 2)
        // No click handler is passed for the sales grid.
        binding.rcv0.adapter = CashFeeItemAdapter(requireContext(), saleFees, null)
        binding.rcv.layoutManager = GridLayoutManager(context, 2)
        // The handler gets the tapped item view, whose tag must hold its StatisticsField.
        binding.rcv.adapter = CashFeeItemAdapter(
            requireContext(),
            extraFees
        ) { view: View -> onChargeFeeWithBuyerClick(view) }
        // The list is final here, so visibility is decided once.
        binding.rcv.visibility = if (extraFees.isEmpty()) View.GONE else View.VISIBLE
        binding.divider.visibility = if (extraFees.isEmpty()) View.GONE else View.VISIBLE
        setupClickListeners()
    }

    private fun openDetailDialog(url: String) {
        // Dismissing with state loss allowed lets this dialog close even after its state has been
        // saved, before the detail dialog opens in the same host activity.
        dismissAllowingStateLoss()
        TotalCashDetailDialog(url).showInActivity(getHostActivity())
    }

    private fun onChargeFeeWithBuyerClick(view: View) {
        // The cast fails if the tag is missing or of another type.
        val statisticsField = view.tag as AddOtherFeeMap
        // Matching is by title only, so any entry titled with additionalFeeTitle opens the details
        // and other fees do nothing.
        if (statisticsField.fieldTitle == SessionManager.getInstance().additionalFeeTitle) {
            openDetailDialog("${SingletonHolder.getInstance().buildTricycleFareDetailUrl()}&chargeFeeFromBuyer=true")
        }
    }

    private fun setupClickListeners() {
        // 设置关闭按钮点击事件
        binding.imgCancel.apply {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // The row and its icon both show the same note.
        binding.layoutAdditionalInfo.setOnClickListener { showFeeInfoDialog() }
        binding.ivAdditionalInfo.setOnClickListener { showFeeInfoDialog() }
    }
}
