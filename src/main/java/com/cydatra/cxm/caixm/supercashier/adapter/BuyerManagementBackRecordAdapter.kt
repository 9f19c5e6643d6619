/*
 * Renders a mixed list of buyer repayment records. Items of type 2 are drawn as sub rows showing
 * one order's ticket number, settled state, amount and a one-line goods preview; every other item
 * is drawn as a main repayment row with totals, expand state and a pay-method summary. convert
 * picks the row kind, then bindMainItem or bindSubItem fills the binding and tags views with the
 * data their click handlers need. Each click handler reads the tag back and forwards it to the
 * single OrderItemListener given to setListener, and does nothing while no listener is set.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.ordercenter.IndexedBean
import app.ordercenter.OrderItemListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemBuyerManageBackRecordBinding
import com.cydatra.cxm.caixm.databinding.ItemBuyerManageBackRecordSubBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerManagementBackRecordBean as BuyerManagementBackRecord
import com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.util.Locale

class BuyerManagementBackRecordAdapter(
    contentList: MutableList<BuyerManagementBackRecord>
) :
    BaseMultiItemQuickAdapter<BuyerManagementBackRecord, BaseViewHolder>(contentList) {

    /**
     * Receives every click callback. It stays null until setListener is called, and each handler
     * checks it before doing anything.
     */
    private var listener: OrderItemListener? = null
    /**
     * These three listeners are built once and shared by all rows. Each one recovers its row from
     * the clicked view's tag, so the bind methods must set the tag on every view they attach a
     * listener to.
     */
    val tagClickListener: View.OnClickListener = View.OnClickListener(this::onOrderClick)
    val rootClickListener: View.OnClickListener = View.OnClickListener(this::onRepayClick)
    /**
     * Sub rows tag their root with the record itself rather than an IndexedBean, so this handler
     * casts the tag to the record type.
     */
    val subRootClickListener: View.OnClickListener = View.OnClickListener(this::onSubItemClick)

    init {
        // Type 2 maps to the sub-row layout and type 0 to the main layout. convert uses the same
        // value 2 to decide which binding to inflate from the item view.
        this.addItemType(2, R.layout.item_buyer_manage_back_record_sub)
        this.addItemType(0, R.layout.item_buyer_manage_back_record)
    }

    fun setListener(listener: OrderItemListener) {
        this.listener = listener
    }

    /**
     * Attached to the more icon. It passes both the view and its IndexedBean to onItemClick.
     */
    private fun onMoreClick(view: View) {
        listener?.let {
            val indexedBean: IndexedBean = view.tag as IndexedBean
            listener!!.onItemClick(view, indexedBean!!)
        }
    }

    /**
     * Attached to the check area of a main row. It forwards the tagged record and its stored
     * position to onWeightChange.
     */
    private fun onOrderClick(view: View) {
        listener?.let {
            val indexedBean: IndexedBean = view.tag as IndexedBean
            listener!!.onWeightChange(indexedBean!!.bean, indexedBean?.index!!)
        }
    }

    /**
     * Attached to the whole main row. It forwards the tagged record and its stored position to
     * onCountChange.
     */
    private fun onRepayClick(view: View) {
        listener?.let {
            val indexedBean: IndexedBean = view.tag as IndexedBean
            listener!!.onCountChange(indexedBean!!.bean, indexedBean?.index!!)
        }
    }

    /**
     * Attached to a sub row's root. It hands the tagged record to onItemDelete.
     */
    private fun onSubItemClick(view: View) {
        listener?.let {
            listener!!.onItemDelete(view.tag as BuyerManagementBackRecord)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BuyerManagementBackRecord) {
        // The position is looked up in the data list at bind time and stored in the IndexedBean.
        // Click handlers therefore receive the index as it was when the row was last bound.
        val position = getItemPosition(item)
        // Only type 2 uses the sub binding. Any other type, including 0, is bound as a main row.
        if (item.itemType == 2) {
            bindSubItem(
                item,
                holder.itemView.getBinding<ItemBuyerManageBackRecordSubBinding>()
            )
        } else {
            bindMainItem(position, item, holder.itemView.getBinding<ItemBuyerManageBackRecordBinding>())
        }
    }

    fun bindMainItem(position: Int, item: BuyerManagementBackRecord, binding: ItemBuyerManageBackRecordBinding) {
        // 顾客姓名
        binding.itemBuyerManagementBackRecordName.setText(item.buyerName)
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the remark line.
        binding.tvRepayRemark.setVisibility(
            if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
        )
        binding.tvRepayRemark.setText("还款备注：" + item.remark)
        // 还款时间
        binding.itemBuyerManagementBackRecordTime.setText(String.format("还款时间：%s", item.getRepayTimeString()))
        // 还款金额
        binding.itemBuyerManagementBackRecordBackMoney.setText(
            String.format(Locale.getDefault(), "%s", item.getRepayAmountDecimal().toString())
        )
        // 折扣金额
        binding.itemBuyerManagementBackRecordDiscount.setText(
            String.format(Locale.getDefault(), "%s", item.getDiscountAmountDecimal().toString())
        )
        // 还款单数
        binding.itemBuyerManagementBackRecordBackCount.setText(
            String.format(Locale.getDefault(), "%s", item.repayOrderCount)
        )
        // 收银员
        binding.itemBuyerManagementBackRecordCashierMan.setText(
            String.format(Locale.getDefault(), "收银员：%s", item.createName)
        )
        // 图标(左右旋转)
        binding.itemBuyerManagementBackRecordOpt.setText(if (item.expand) "收起" else "展开")
        // The arrow's rotation follows expand, 180 degrees when expanded and 0 when collapsed, in
        // step with the label text set above.
        binding.itemBuyerManagementBackRecordOptImg.setRotation(if (item.expand) 180f else 0f)
        // 数据绑定
        val bean = IndexedBean(item, position)
        // The same IndexedBean is tagged on the check area, the root and the more icon, so all
        // three handlers receive the same record and position.
        binding.clCheckPlace.setTag(bean)
        // Because the check area has its own listener, taps on it go to onOrderClick instead of
        // the root's onRepayClick.
        binding.clCheckPlace.setOnClickListener(tagClickListener)
        binding.root.setTag(bean)
        binding.root.setOnClickListener(rootClickListener)
        // 数据填充
        val payMethodAppend = StringBuilder()
        // A null pay-method list leaves the builder empty, which leads to an empty pay-method line
        // below.
        item.payMethodAmountList?.let {
            // Each entry is destructured into an id and an amount. The name comes from
            // lookupPayMethodName, the amount passes through nonNullDecimal, and a separating
            // space follows each pair.
            for ((payMethodId, paymentAmount) in it) {
                payMethodAppend.append(OrderPrintBuilder.lookupPayMethodName(payMethodId))
                    .append(nonNullDecimal(paymentAmount))
                    .append(" ")
            }
        }
        // 截取掉最后一个字符 空格
        if (payMethodAppend.isNotEmpty()) {
            // Removes the trailing space left by the loop. For example, two entries of 45 each
            // build "name45 name45 " and are trimmed to "name45 name45".
            payMethodAppend.deleteCharAt(payMethodAppend.length - 1)

            // 收款方式：微信45 支付宝45 会员卡90
            binding.itemPayMethod.setText(
                "支付方式: " + payMethodAppend
            )
        } else {
            // The text is cleared explicitly because row views are recycled and could otherwise
            // still show a previous record's pay methods.
            binding.itemPayMethod.setText("")
        }

        // 详情
        binding.ivMore.setTag(bean)
        // Unlike the other handlers, this one is passed as a method reference at bind time rather
        // than through a shared field.
        binding.ivMore.setOnClickListener(::onMoreClick)
        // 按是否展开更多切换图标
        binding.ivMore.setImageResource(if (item.expandMore) R.drawable.icon_more_gray_expand else R.drawable.icon_more_gray_normal)
    }

    /**
     * Fills a sub row from one order record. It sets the ticket number, a settled or credit badge,
     * the amounts, the order time and a goods preview, then tags the root with the record so the
     * sub-row handler can read it back.
     */
    fun bindSubItem(item: BuyerManagementBackRecord, binding: ItemBuyerManageBackRecordSubBinding) {
        // 单号
        binding.todayNoText.setText(OrderPrintUtils.formatTicketNumber(item.todayNo))
        // 状态 结清/赊账
        binding.stateText.setText(if (item.settled) "已结清" else "  赊账  ")
        // The text colour and the background drawable both switch on settled, so the badge style
        // always matches its label.
        binding.stateText.setTextColor(if (item.settled) Color.parseColor("#FF63947D") else Color.parseColor("#FFF52323"))
        binding.stateText.setBackground(
            ContextCompat.getDrawable(
                context,
                if (item.settled) R.drawable.bg_buyer_manager_back_record_sub_state_green else R.drawable.bg_buyer_manager_back_record_sub_state_red
            )
        )
        // 还款金额
        binding.repayAmountText.setText(
            String.format(
                Locale.getDefault(),
                "%s",
                item.getRepayAmountDecimal()
                    .toString()
            )
        )
        // 开票员
        binding.createNameText.setText(String.format(Locale.getDefault(), "开票员：%s", item.createName))
        // 订单时间
        binding.cashierTimeText.setText(item.getCashierTimeString())
        // 订单商品
        val previewData = StringBuffer()
        // Builds one preview line covering all goods. Each item appends its name, quantity text,
        // "x", unit price and a trailing space, so a non-empty list leaves a space at the end.
        item.orderItemList.forEach { orderItem ->
            var previewContent = ""
            // The packKind 1 and 7 branches produce the same text: the sale number followed by
            // numberUnit.
            if (1 == orderItem.packKind) { //按箱
                previewContent =
                    (nonNullDecimal(orderItem.saleNumber).toString() + orderItem.numberUnit)
            } else if (7 == orderItem.packKind) { //按包装
                previewContent =
                    nonNullDecimal(orderItem.saleNumber).toString() + orderItem.numberUnit
            } else if (2 == orderItem.packKind) { //按规格
                // For packKind 2 the count is shown only when saleNumber is above zero. With
                // saleNumber 1, numberUnit "box" and saleWeight 1, this gives "1box 1" plus the
                // weight unit; with saleNumber 0 it gives only "1" plus the unit.
                previewContent =
                    if (DecimalUtils.isGreater(orderItem.saleNumber, BigDecimal.ZERO)) {
                        //有箱数、按重量显示 如：1箱 1kg
                        nonNullDecimal(orderItem.saleNumber).toString() + orderItem.numberUnit + " " +
                                nonNullDecimal(
                                    orderItem.saleWeight
                                ) + WeightUnitUtils.weightUnit()
                    } else { //没箱数、按重量显示 如：1kg
                        nonNullDecimal(orderItem.saleWeight).toString() + WeightUnitUtils.weightUnit()
                    }

            } else { //按重量 1kg
                // Any other packKind, including values not listed above, shows the weight only.
                previewContent =
                    nonNullDecimal(orderItem.saleWeight).toString() + WeightUnitUtils.weightUnit()
            }

            // For example, name "A" with quantity text "2box" and unit price 10 appends "A 2boxx10
            // ".
            previewData.append(orderItem.produceName)
                .append(' ')
                .append(previewContent)
                .append("x")
                .append(nonNullDecimal(orderItem.unitPrice))
                .append(' ')
        }
        val ticketItemStr =
            previewData.toString()
        binding.orderItemsText.setText(ticketItemStr)
        // The root is tagged with the record itself, which subRootClickListener casts back to the
        // record type.
        binding.root.setTag(item)
        binding.root.setOnClickListener(subRootClickListener)
    }
}
