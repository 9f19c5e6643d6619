/*
 * Shows one shift report as a full-screen dialog: a total line of sale amount and order count,
 * then two two-column grids of fee rows. The first grid always holds the sale rows; the second
 * holds only the extra fees that are enabled in the session and not zero. It is hidden, with its
 * divider, when there are none. The tricycle fee goes into its own layout instead of a row.
 * Tapping the additional-fee row or that layout closes this dialog and opens a detail dialog for
 * the business day range. fillExtraFees writes to the binding, so it must run only after the view
 * exists.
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
import app.refund.bean.ShiftReport
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.DialogTotalCash4nodutyBinding
import com.cydatra.cxm.caixm.supercashier.adapter.CashFeeItemAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.StatisticsField as AddOtherFeeMap
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.cash.TotalCashDetailDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import java.math.BigDecimal

/**
 * workStatVo is read once, in onViewCreated, to build every row and the total line.
 */
class TotalCashDialog4NoDuty(val workStatVo: ShiftReport) : BaseFragmentDialog<DialogTotalCash4nodutyBinding>() {

    private fun bindClickListeners() {
        binding.imgCancel.setOnClickListener(::onCloseClick)
        binding.layoutAdditionalInfo.setOnClickListener(::onHintClick)
        binding.ivAdditionalInfo.setOnClickListener(::onHintButtonClick)
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onHintClick(v: View) {
        showNoDutyHint()
    }

    private fun onHintButtonClick(v: View) {
        showNoDutyHint()
    }

    private fun onExtraFeeClick(v: View) {
        // Expects the adapter to have set each row's tag to its item; any other tag makes this
        // cast throw.
        val statisticsField = v.getTag() as AddOtherFeeMap
        // Only the charge-order-fee row added in fillExtraFees carries this title, so taps on
        // other extra-fee rows do nothing.
        if (statisticsField.fieldTitle == SessionManager.getInstance().additionalFeeTitle) {
            val ends = OrderPrintUtils.getBusinessDayRange()
            val startTime = ends[0]
            val endTime = ends[1]
            // The query is appended with "&", so the base URL is expected to already contain a
            // query; this URL and the one in onAdditionalFeeClick differ only in
            // chargeFeeFromBuyer.
            val url = SingletonHolder.instance.buildTricycleFareDetailUrl() + "&chargeFeeFromBuyer=true&startTime=$startTime&endTime=$endTime"
            showDetailDialog(url)
        }
    }

    private fun onAdditionalFeeClick(v: View) {
        // Reached only from the tricycle-fee layout, which fillExtraFees shows and wires when that
        // fee is not zero.
        val ends = OrderPrintUtils.getBusinessDayRange()
        val startTime = ends[0]
        val endTime = ends[1]
        val url = SingletonHolder.instance.buildTricycleFareDetailUrl() + "&chargeFeeFromBuyer=false&startTime=$startTime&endTime=$endTime"
        showDetailDialog(url)
    }
    /**
     * Window settings are applied here rather than at creation because the dialog's window exists
     * by onStart; it is sized to the whole screen, with a transparent background and no dimming.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.getAttributes().gravity = Gravity.CENTER
                window.getAttributes().width = PrinterUtils.getScreenWidth(MyApplication.application)
                window.getAttributes().height = PrinterUtils.getScreenHeight(MyApplication.application)
                window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))
                window.setDimAmount(0f)
            }
        }
    }


    /**
     * Each row is added only when its switch is on and its amount does not round to zero. The
     * basket row instead needs a strictly positive amount, so a negative amount is left out.
     */
    fun fillExtraFees(report: ShiftReport, fields: MutableList<AddOtherFeeMap>) {
        if (SessionManager.getInstance().customTradeFee.isEnable
            && !DecimalUtils.isEqualAfterRounding(report.tradeFee, BigDecimal.ZERO)){
            val item = AddOtherFeeMap()
            item.fieldTitle = SessionManager.getInstance().customTradeFee.showName
            item.value = report.tradeFee
            fields.add(item)
        }

        if (SessionManager.getInstance().customPackFee.isEnable
            && !DecimalUtils.isEqualAfterRounding(report.packFee, BigDecimal.ZERO)){
            val item = AddOtherFeeMap()
            item.fieldTitle = SessionManager.getInstance().customPackFee.showName
            item.value = report.packFee
            fields.add(item)
        }

        if (SessionManager.getInstance().customBillFee.isEnable
            && !DecimalUtils.isEqualAfterRounding(report.billFee, BigDecimal.ZERO)){
            val item = AddOtherFeeMap()
            item.fieldTitle = SessionManager.getInstance().customBillFee.showName
            item.value = report.billFee
            fields.add(item)
        }

        // Both the charge-order-fee row and the tricycle-fee layout depend on this one switch;
        // when it is off, the layout keeps its default visibility and has no click listener.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            if (!DecimalUtils.isEqualAfterRounding(report.chargeOrderFee, BigDecimal.ZERO)) {
                val item = AddOtherFeeMap()
                item.fieldTitle = SessionManager.getInstance().additionalFeeTitle
                item.value = report.chargeOrderFee
                // Marks this row as opening a detail view; onExtraFeeClick finds it by its title.
                item.enableShowDetail = true
                fields.add(item)
            }
            if (!DecimalUtils.isEqualAfterRounding(report.tricycleFee, BigDecimal.ZERO)) {
                ViewUtils.show(binding.layoutAdditionalFee)
                binding.tvAdditionalTitle.text = StringUtils.spaceOut(SessionManager.getInstance().additionalFeeTitle)
                // A null tricycle fee would already have been filtered out by the zero check only
                // if isEqualAfterRounding treats null as zero; nonNullDecimal keeps the text from
                // showing "null" either way.
                binding.tvAdditionalAmount.text = BigDecimalUtils.nonNullDecimal(report.tricycleFee).toString()+"元"
                binding.layoutAdditionalFee.setOnClickListener(::onAdditionalFeeClick)
            }
        }
        if (SessionManager.getInstance().config.isEnableBasket
            && DecimalUtils.isGreater(report.basketAmount, BigDecimal.ZERO)) {
            val item = AddOtherFeeMap()
            item.fieldTitle = "押筐收入"
            item.value = report.basketAmount
            fields.add(item)
        }
    }

    /**
     * The first four rows are always added, even when their amounts are zero; the last row is
     * added only when its amount is positive.
     */
    fun fillSaleFees(report: ShiftReport, fields: MutableList<AddOtherFeeMap>) {
        var item = AddOtherFeeMap()
        item.fieldTitle = "销售货款"
        item.value = report.goodsAmount
        fields.add(item)
        item = AddOtherFeeMap()
        item.fieldTitle = "货款零差"
        item.value = report.goodsAmountExtraAmount
        fields.add(item)
        item = AddOtherFeeMap()
        item.fieldTitle = "优   惠"
        item.value = report.discountAmount
        fields.add(item)
        item = AddOtherFeeMap()
        item.fieldTitle = "多   收"
        item.value = report.overchargeAmount
        fields.add(item)
        if (DecimalUtils.isGreater(report.noteAmount, BigDecimal.ZERO)) {
            item = AddOtherFeeMap()
            item.fieldTitle = "历史赊欠"
            item.value = report.noteAmount
            fields.add(item)
        }
    }

    /**
     * This dialog is dismissed first so the detail dialog is not stacked on top of it.
     */
    fun showDetailDialog(url: String) {
        dismissAllowingStateLoss()
        TotalCashDetailDialog(url).showInActivity(getHostActivity())
    }

    fun showNoDutyHint() {
        val content = "该费用由商行或货主承担，不参与总营收计算"
        DialogUtils.showDialog(requireActivity(), "小秘提示", content, "知道了", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val report = workStatVo
        val fees = ArrayList<AddOtherFeeMap>()
        val extraFees = ArrayList<AddOtherFeeMap>()
        fillSaleFees(report, fees)
        fillExtraFees(report, extraFees)
        // For example, saleAmount 12.50 and saleCount 3 produce a total line ending in
        // "12.50元(3单)".
        val moneyText = "总计: " + BigDecimalUtils.nonNullDecimal(report.saleAmount).toString() + "元(" + report.saleCount + "单)"
        binding.tvTotalCashMoney.text = moneyText
        binding.rcv0.setLayoutManager(GridLayoutManager(context, 2))
        binding.rcv0.setAdapter(CashFeeItemAdapter(requireContext(), fees, null))
        binding.rcv.setLayoutManager(GridLayoutManager(context, 2))
        // Only this grid gets a click handler; rows in rcv0 are not clickable.
        binding.rcv.setAdapter(CashFeeItemAdapter(requireContext(), extraFees, ::onExtraFeeClick))
        // The extra-fee grid and its divider are hidden together when no extra fee qualified.
        binding.rcv.setVisibility(if (extraFees.isEmpty()) View.GONE else View.VISIBLE)
        binding.divider.setVisibility(if (extraFees.isEmpty()) View.GONE else View.VISIBLE)
        // Listeners are bound after the grids are filled.
        bindClickListeners()
    }
}
