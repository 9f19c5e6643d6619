/*
 * Binds each OrderBean to one order-management list row. The order's status code picks the status
 * badge style, which amounts are shown and what they are titled. The order's items become one
 * summary line joined by separators. Remark text and image tags are merged into a short preview. A
 * history flag, set from outside, changes only the badge text for status 5.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.common

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.order3.OrderBean
import app.util2.DateUtils
import app.util2.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.util.Date

class OrderManageListAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.layout_order_mgmt_list_item) {

    /**
     * Read only in the status 5 branch, where it chooses between the two credit badge texts.
     */
    private var history: Boolean = false

    companion object {}

    /**
     * Computes every display value first, then writes them to the row's views in one pass at the
     * end.
     */
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        val orderNo = OrderPrintUtils.formatTicketNumber(item.todayNo)
        // 客户信息
        val customerInfo = item.buyerName + item.mainBuyerName

        // 开票员信息
        val creatorName = if (item.createOrderName.isNullOrEmpty()) {
            "开票员:--"
        } else {
            "开票员:${item.createOrderName}"
        }
        // 商品信息
        val sb = StringBuffer()
        // The replenish tag is shown when at least one item in the order has its replenish flag
        // set.
        val replenishFlag: Boolean
        val items = item.orderItemList
        var isReplenish = false
        if (items?.isNotEmpty() == true) {
            for (orderItem in items) {
                if (orderItem.isReplenishFlag) {
                    isReplenish = true
                }
                sb.append(OrderPrintUtils.buildGoodsSummary(WeightUnitUtils.getWeightUnit(), orderItem))
                // Every summary gets a trailing separator, including the last one.
                sb.append(" | ")
            }
        }
        replenishFlag = isReplenish
        // Deletes the character two places from the end, which is the pipe of the final separator.
        // For example, "A | B | " becomes "A | B  ", which keeps the trailing spaces. With no
        // items the buffer stays empty and nothing is deleted.
        if (sb.length > 2) {
            sb.deleteCharAt(sb.length - 2)
        }
        holder.setGone(R.id.tvReplenishGoods, !replenishFlag)
        holder.setGone(R.id.tv_modify_flag, !item.isModifyOrder)
        // When an order both has replenished items and was modified, only the modify tag stays
        // visible.
        if (replenishFlag && item.isModifyOrder) {
            holder.setGone(R.id.tvReplenishGoods, true)
        }
        var titleAmount1 = ""
        var titleAmount2 = ""
        var amount1 = ""
        var amount2 = ""
        var sStatusText = ""
        // These -1 defaults never reach the views, because every branch below, including else,
        // assigns a real badge drawable and colour.
        var sStatusBg = -1
        var sStatusTxtColor = -1
        var statusWatermark = item.statusWatermark
        // INVISIBLE hides the second amount but keeps its space in the row, while GONE removes it.
        // Every branch sets this value explicitly, so the GONE default is never used.
        var amount2Visibility = View.GONE
        // Statuses 3, 5, 7, 9 and 15 share the credit layout: the credit amount appears under "下欠"
        // and the paid amount under "已还", and both are visible. The other statuses show a single
        // amount.
        when (statusWatermark) {
            1 -> {    //已结清
                sStatusBg = R.drawable.bg_order_status_paid
                sStatusTxtColor = R.color.order_status_txt_paid
                amount1 = WeightUnitUtils.formatAmount(item.paymentAmount)
                amount2 = WeightUnitUtils.formatAmount(item.orderSaleAmount)
                titleAmount1 = "实收"
                titleAmount2 = "订单金额"
                sStatusText = "已结清"
                // The order sale amount is formatted here but stays hidden, so only the paid
                // amount shows.
                amount2Visibility = View.INVISIBLE
            }
            3 -> {    //赊欠
                sStatusBg = R.drawable.bg_order_status_credit
                sStatusTxtColor = R.color.order_status_txt_credit
                amount1 = WeightUnitUtils.formatAmount(item.creditAmount)
                amount2 = WeightUnitUtils.formatAmount(item.paymentAmount)
                titleAmount1 = "下欠"
                titleAmount2 = "已还"
                sStatusText = "赊欠"
                amount2Visibility = View.VISIBLE
            }
            5 -> {
                sStatusBg = R.drawable.bg_order_status_credit
                sStatusTxtColor = R.color.order_status_txt_credit
                amount1 = WeightUnitUtils.formatAmount(item.creditAmount)
                amount2 = WeightUnitUtils.formatAmount(item.paymentAmount)
                // The same status code shows different text depending on whether the list is in
                // history mode.
                sStatusText = if (history) "历史赊账" else "赊账"
                titleAmount1 = "下欠"
                titleAmount2 = "已还"
                amount2Visibility = View.VISIBLE
            }
            7 -> {    //历史还款
                sStatusBg = R.drawable.bg_order_status_credit
                sStatusTxtColor = R.color.order_status_txt_credit
                amount1 = WeightUnitUtils.formatAmount(item.creditAmount)
                amount2 = WeightUnitUtils.formatAmount(item.paymentAmount)
                titleAmount1 = "下欠"
                titleAmount2 = "已还"
                sStatusText = "历史还款"
                amount2Visibility = View.VISIBLE
            }
            9 -> {    //赊欠白条
                sStatusBg = R.drawable.bg_order_status_credit
                sStatusTxtColor = R.color.order_status_txt_credit
                amount1 = WeightUnitUtils.formatAmount(item.creditAmount)
                amount2 = WeightUnitUtils.formatAmount(item.paymentAmount)
                sStatusText = "赊欠白条"
                titleAmount1 = "下欠"
                titleAmount2 = "已还"
                amount2Visibility = View.VISIBLE
            }
            11 -> {   //退款
                sStatusBg = R.drawable.bg_order_status_refund
                sStatusTxtColor = R.color.order_status_txt_refund
                amount1 = WeightUnitUtils.formatAmount(item.refundAmount)
                sStatusText = "退款"
                // For refund and cancel orders, the amount title repeats the badge text.
                titleAmount1 = sStatusText
                titleAmount2 = ""
                amount2Visibility = View.INVISIBLE
            }
            13 -> {   //作废
                sStatusBg = R.drawable.bg_order_status_cancel
                sStatusTxtColor = R.color.order_status_txt_cancel
                amount1 = WeightUnitUtils.formatAmount(item.orderSaleAmount)
                sStatusText = "作废"
                titleAmount1 = sStatusText
                titleAmount2 = ""
                amount2Visibility = View.INVISIBLE
            }
            15 -> {   //当班代收
                sStatusBg = R.drawable.bg_order_status_credit
                sStatusTxtColor = R.color.order_status_txt_credit
                amount1 = WeightUnitUtils.formatAmount(item.creditAmount)
                amount2 = WeightUnitUtils.formatAmount(item.paymentAmount)
                sStatusText = "当班代收"
                titleAmount1 = "下欠"
                titleAmount2 = "已还"
                amount2Visibility = View.VISIBLE
            }
            25 -> {   //退货
                sStatusBg = R.drawable.bg_order_status_return
                sStatusTxtColor = R.color.order_status_txt_return
                amount1 = WeightUnitUtils.formatAmount(item.orderSaleAmount)
                sStatusText = "退货"
                titleAmount1 = "订单金额"
                titleAmount2 = ""
                amount2Visibility = View.INVISIBLE
            }
            else -> {
                sStatusBg = R.drawable.bg_order_status_cancel
                sStatusTxtColor = R.color.order_status_txt_cancel
                amount1 = WeightUnitUtils.formatAmount(item.orderSaleAmount)
                titleAmount1 = "总金额"
                titleAmount2 = ""
                amount2Visibility = View.INVISIBLE
                sStatusText = "其他订单"
            }
        }
        var remarkTip: String
        var remark: String?
        var remarkVisibility: Int
        // The remark area is hidden only when there is neither remark text nor any image. Either
        // one alone makes it visible.
        if (item.remark.isNullOrEmpty() && item.imgs.isNullOrEmpty()) {
            remarkTip = ""
            remark = ""
            remarkVisibility = View.GONE
        } else {
            // One "[图片]" tag is added per image. For example, two images give "[图片][图片]".
            val imgCount = if (!item.imgs.isNullOrEmpty()) StringUtils.repeat("[图片]", item.imgs.size) else ""
            remarkTip = "订单备注:"
            // The remark text and the image tags are joined, then passed to StringUtils.truncate
            // with a limit of 10. A null remark is skipped, so the literal "null" never appears in
            // the text.
            remark = if (item.remark != null) {
                StringUtils.truncate("${item.remark}${imgCount}", 10)
            } else {
                StringUtils.truncate("${imgCount}", 10)
            }
            remarkVisibility = View.VISIBLE
        }
        holder.getView<TextView>(R.id.tv_txt_status).run {
            this.text = sStatusText
            // Longer badge texts get a smaller font. For example, "赊欠" (2 characters) is shown at
            // 18sp, while "历史赊账" (4 characters) is shown at 16sp.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (sStatusText.length <= 3) 18f else 16f)
            // The colour resource id is resolved through the adapter's context before it is
            // applied.
            this.setTextColor(ContextCompat.getColor(this@OrderManageListAdapter.context, sStatusTxtColor))
            this.setBackgroundResource(sStatusBg)
        }
        holder.setText(R.id.order_goods_detail_tv, sb.toString())
        holder.setText(R.id.order_buyer_name_tv, customerInfo)
        holder.setText(R.id.tv_creator_name, creatorName)
        // createTime is passed to Date as a millisecond epoch value.
        holder.setText(R.id.order_create_time, DateUtils.formatDateTime(Date(item.createTime)))
        holder.setText(R.id.act_unpayed_bill_list_item_today_no, orderNo)
        // Ticket numbers longer than 4 characters shrink from 22sp to 16sp so they fit the space.
        holder.getView<TextView>(R.id.act_unpayed_bill_list_item_today_no).textSize = if (orderNo.isNotEmpty() && orderNo.length > 4) 16f else 22f
        // The first amount block is visible for every status. Only the second block varies.
        holder.getView<LinearLayout>(R.id.layout_amount1)?.setVisibility(View.VISIBLE)
        holder.getView<LinearLayout>(R.id.layout_amount2)?.setVisibility(amount2Visibility)
        holder.setText(R.id.tv_title_amount1, titleAmount1)
        holder.setText(R.id.tv_title_amount2, titleAmount2)
        holder.setText(R.id.tv_amount1, amount1)
        holder.setText(R.id.tv_amount2, amount2)
        holder.getView<LinearLayout>(R.id.layout_remark).setVisibility(remarkVisibility)
        holder.setText(R.id.tv_title_remark, remarkTip)
        holder.setText(R.id.tv_remark, remark)
        // 设置分享标签是否显示
        holder.setVisible(R.id.tvShareOrder, item.isSharedFlag)
    }

    /**
     * Only stores the flag and triggers no rebind. Rows pick up the new value the next time they
     * are bound.
     */
    fun setHistory(history: Boolean) {
        this.history = history
    }
}
