/*
 * Shows past shift records as rows with fixed amount columns and one column per payment method
 * inside a horizontal scroll area. Each view holder inflates the method cells once.
 * bindPayMethodAmounts fills them by index from the adapter's own method list, which is built with
 * the same exclusion rules, so the two lists must share order and length. Row taps, and
 * near-motionless taps on the scroll area, reach the supplied click listener with the ShiftRecord
 * in the view tag. The print label calls the StatisticsListener instead.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.PayMethodOption
import app.freeze.adapter.ProductItemListener
import app.ordercenter.StatisticsListener
import app.util2.show
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView
import com.cydatra.cxm.caixm.databinding.StatPaymethodTitleBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftRecord
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 历史交接班列表
 */
class HistoryHandAccAdapter(
    var context: Context,
    var historyHandList: List<ShiftRecord>,
    private val clickListener: View.OnClickListener
) :
    RecyclerView.Adapter<HistoryHandAccAdapter.HistoryHandAccViewHolder>() {
    /**
     * Read when the print label is clicked, not when the row is bound, so a listener set after
     * rows are shown still takes effect.
     */
    private var printItemClickListener: StatisticsListener? = null
    private var scrollListener: ProductItemListener? = null

    // 所有行的横向滚动区域共用的触摸监听，抬起时位移很小则视为单击
    private var touchListener = object : View.OnTouchListener {
        // One pair serves all rows; each ACTION_DOWN overwrites it before its matching ACTION_UP
        // is compared.
        var downX = -1f
        var downY = -1f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (MotionEvent.ACTION_UP == event.action) {
                // A move under 3 pixels on both axes counts as a tap. For example, down at (100,
                // 40) and up at (102, 41) differ by 2 and 1, so the click listener fires with the
                // scroll view, whose tag holds the row's record.
                if (abs(event.x - downX) < 3 && abs(event.y - downY) < 3) {
                    //判定为单击事件则派发事件到onClick方法
                    clickListener.onClick(v)
                    // Returning true consumes the up event of a tap; every other event returns
                    // false, so the scroll view still scrolls.
                    return true
                }
            } else if (MotionEvent.ACTION_DOWN == event.action) {
                downX = event.x
                downY = event.y
            }
            return false
        }
    }
    /**
     * Column order for the amounts: method ids 6 and 12 are dropped under the same config flags as
     * in the view holder, so index i here names the method whose cell is child i of
     * payMethodLayout.
     */
    private val payMethodList: List<PayMethodOption> = OrderPrintBuilder.getPayMethodList(
        ArrayList<Int>().apply {
            if (SessionManager.getInstance().config.isEnableQrcodePay) {
                add(6)
            }
            if (OrderPrintUtils.isRealBackDisabled()) add(12)
        })

    inner class HistoryHandAccViewHolder(var root: View) : RecyclerView.ViewHolder(root) {
        var lineBackground: View
        var time: TextView
        var nowMoney: TextView
        var receiptsAmount: TextView
        var receiptsAmountTotal: TextView
        var historyRepay: TextView
        var agentpayTotal: TextView
        var otherIncome: TextView
        var receiptsPay: TextView
        var print: TextView
        var timeLayout: LinearLayout
        var nowMoneyLayout: LinearLayout
        var financeTotalLayout: LinearLayout
        var printLayout: LinearLayout
        var freezeScrollView: MyHorizontalScrollView
        var payMethodLayout: LinearLayout

        init {
            time = itemView.findViewById(R.id.tv_time)
            lineBackground = itemView.findViewById(R.id.layout_line_background)
            receiptsAmount = itemView.findViewById(R.id.tv_receipts_amount)
            receiptsAmountTotal = itemView.findViewById(R.id.tv_receipts_amount_total)
            historyRepay = itemView.findViewById(R.id.tv_history_repay_amount)
            agentpayTotal = itemView.findViewById(R.id.tv_agentpay_amount_total)
            otherIncome = itemView.findViewById(R.id.tvOtherIncome)
            receiptsPay = itemView.findViewById(R.id.tv_receipts_amount_pay)
            print = itemView.findViewById(R.id.tv_print)
            nowMoney = itemView.findViewById(R.id.tv_now_money)
            timeLayout = itemView.findViewById(R.id.llTime)
            nowMoneyLayout = itemView.findViewById(R.id.llNowMoney)
            financeTotalLayout = itemView.findViewById(R.id.llFinanceTotal1)
            printLayout = itemView.findViewById(R.id.llPrint)
            freezeScrollView = itemView.findViewById(R.id.listFreezeItem)
            payMethodLayout = itemView.findViewById(R.id.layoutPayMethodList)
            // One cell is inflated and attached per remaining method. The cells start with the
            // wrapped method descriptions, but every bind replaces their text with amounts.
            val payTypeRemoveList: MutableList<Int> = ArrayList()
            if (SessionManager.getInstance().config.isEnableQrcodePay) {
                payTypeRemoveList.add(6)
            }
            if (OrderPrintUtils.isRealBackDisabled()) {
                payTypeRemoveList.add(12)
            }
            val payMethodList: List<PayMethodOption> = OrderPrintBuilder
                .getPayMethodList(payTypeRemoveList)
            val size = payMethodList.size
            for (i in 0 until size) {
                val binding = StatPaymethodTitleBinding.inflate(LayoutInflater.from(root.context), payMethodLayout, true)
                binding.rootLayout.text =
                    OrderPrintUtils.insertNewLine(5, payMethodList[i].description)
                // The last cell loses its background here; bindPayMethodAmounts gives it its own
                // background on every bind.
                if (i == size - 1) {
                    binding.root.background = null
                }
            }
        }
    }

    /**
     * Fills each pay method cell with the record's amount for that method, or 0 when the record
     * has none. For example, methods [A, B, C] and a record listing only B = 12.50 give cells 0,
     * 12.50, 0.
     */
    fun bindPayMethodAmounts(record: ShiftRecord, holder: HistoryHandAccViewHolder, position: Int) {
        var cornerBg: Int
        cornerBg = if (position % 2 == 0) R.drawable.shape_corner_right_white
        else R.drawable.shape_corner_right_green

        // A null amount list yields an empty map; if a method appears twice, associate keeps the
        // later amount.
        val arr = record.payMethodAmountList?.associate {
            it.payMethod to it.amount
        } ?: linkedMapOf()
        // All cells but the last get the parity corner drawable; the last one is handled below
        // with a different background.
        for (i in 0 until holder.payMethodLayout.childCount - 1) {
            holder.payMethodLayout.getChildAt(i).apply {
                (this as TextView).apply {
                    show()
                    setBackgroundResource(cornerBg)
                    text =
                        (arr[payMethodList[i].payMethod] ?: BigDecimal.ZERO).toString()
                }
            }
        }
        holder.payMethodLayout.getChildAt(holder.payMethodLayout.childCount - 1).apply {
            (this as TextView).apply {
                show()
                if (position % 2 == 0) {
                    background =
                        ContextCompat.getDrawable(context, R.drawable.bg_white_0_radius)
                } else {
                    background = ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.batch_detail_list_item_bg
                        )
                    )
                }
                // Index childCount - 1 assumes the layout holds exactly one child per entry of
                // payMethodList.
                text =
                    (arr[payMethodList[holder.payMethodLayout.childCount - 1].payMethod]
                        ?: BigDecimal.ZERO).toString()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HistoryHandAccViewHolder, position: Int) {
        // Even rows pair white right corners with a green left-and-bottom line background; odd
        // rows swap the colours.
        val cornerBg: Int
        if (position % 2 == 0) {
            cornerBg = R.drawable.shape_corner_right_white
            holder.lineBackground.setBackgroundResource(R.drawable.shape_corner_left_and_bottom_green)
        } else {
            cornerBg = R.drawable.shape_corner_right_green
            holder.lineBackground.setBackgroundResource(R.drawable.shape_corner_left_and_bottom_white)
        }
        val record = historyHandList[position]
        // trimIndent strips the shared indent and the blank first and last lines, leaving the
        // start time and the hand-over time on two lines.
        holder.time.text = """
            ${record.startTime}
            ${record.handTime}
            """.trimIndent()
        holder.timeLayout.setBackgroundResource(cornerBg)
        holder.nowMoney.text = record.realityCashierAmount.toString()
        holder.nowMoneyLayout.setBackgroundResource(cornerBg)
        holder.financeTotalLayout.setBackgroundResource(cornerBg)
        holder.receiptsAmount.text = record.workSaleAmount.toString()
        holder.receiptsAmount.setBackgroundResource(cornerBg)
        holder.receiptsPay.text = record.workCreditAmount.toString()
        holder.receiptsPay.setBackgroundResource(cornerBg)
        // Only this amount and otherIncomeAmount go through nonNullDecimal; the other fields are
        // printed with toString directly.
        holder.agentpayTotal.text = BigDecimalUtils.nonNullDecimal(record.expendAmount).toString()
        holder.agentpayTotal.setBackgroundResource(cornerBg)
        holder.otherIncome.text = BigDecimalUtils.nonNullDecimal(record.otherIncomeAmount).toString()
        holder.historyRepay.text = record.historyRepayAmount.toString()
        holder.historyRepay.setBackgroundResource(cornerBg)
        //支付方式
        bindPayMethodAmounts(record, holder, position)
        //应还账单
        holder.receiptsAmountTotal.text = record.todayRepayAmount.toString()
        holder.receiptsAmountTotal.setBackgroundResource(cornerBg)
        //打印区域圆角设置
        var printBg: Int
        printBg = if (position % 2 == 0) R.drawable.shape_corner_left_right_white
        else R.drawable.shape_corner_left_right_green
        holder.printLayout.setBackgroundResource(printBg)
        // The row and its scroll area both carry the record as tag, so clickListener can read it
        // from whichever view it receives.
        holder.root.tag = record
        holder.root.setOnClickListener(clickListener)
        holder.print.setOnClickListener { view ->
            if (null != printItemClickListener) {
                printItemClickListener!!.onStatistics(record)
            }
        }
        holder.freezeScrollView.scrollListener = scrollListener
        holder.freezeScrollView.tag = record
        // Taps on the scroll area reach clickListener through touchListener rather than through
        // the row's own click listener.
        holder.freezeScrollView.setOnTouchListener(touchListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHandAccViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_hand_acc_rec_item, parent, false)
        return HistoryHandAccViewHolder(view)
    }

    override fun getItemCount() = historyHandList.count()


    fun setPrintItemClickListener(printItemClickListener: StatisticsListener) {
        this.printItemClickListener = printItemClickListener
    }

    /**
     * Takes effect only for rows bound after the call, since the value is copied into each scroll
     * view in onBindViewHolder.
     */
    fun setScrollListener2(listener: ProductItemListener?) {
        scrollListener = listener
    }
}
