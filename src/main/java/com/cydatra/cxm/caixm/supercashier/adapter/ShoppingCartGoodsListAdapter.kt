/*
 * Renders the shopping cart's SaleOrder2 lines, and each bind runs in a fixed order: row striping,
 * derived display data, the batch label, the basic fields with the tare, gross and ice breakdown,
 * then the remark and price warning. Row clicks, and taps on the title area outside order type
 * "9", report the row position to CartItemActionListener.onItemSelected. Under order type "9",
 * title taps go through the throttled tagClickCallback, which reads the position from the view tag
 * and calls onDeleteItem. Several decisions read shared SessionManager state on every bind: the
 * cart's origin order type, the trade-fee and remark settings, and the ice-weight label.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.CashierAlreadyChoosedListLayoutBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.ThrottleClickListener
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal

/**
 * 购物车商品列表适配器
 */
class ShoppingCartGoodsListAdapter(list: MutableList<SaleOrder2>) :
    BaseQuickAdapter<SaleOrder2, BaseViewHolder>(R.layout.cashier_already_choosed_list_layout, list) {

    /**
     * Until the host sets this, row clicks and title taps are silently ignored.
     */
    var listener: CartItemActionListener? = null
    /**
     * The tare unit is captured once when the adapter is built, with an empty string when
     * FeeRuleUtils returns null, and it is not re-read on bind.
     */
    private var unitText = FeeRuleUtils.getTareUnit() ?: ""
    /**
     * One throttled listener is shared by all rows; it depends on the clicked view's tag holding
     * the row position, which setupBatchInfo stores.
     */
    val tagClickCallback: ThrottleClickListener

    init {
        // ivDeleteItem receives its position tag in setupBasicInfo, so child-click handlers can
        // tell which row was hit.
        addChildClickViewIds(R.id.iv_delete_item, R.id.view_line_delete)
        setOnItemClickListener { adapter, view, position ->
            listener?.onItemSelected(position)
        }
        tagClickCallback = object : ThrottleClickListener() {
            override fun onThrottledClick(v: View) {
                listener?.let {
                    // The tag must be an Int position, as setupBatchInfo stores on titleLayout;
                    // any other tag makes this cast throw.
                    val tag = v.tag as Int
                    it.onDeleteItem(tag)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SaleOrder2) {
        with(holder.itemView.getBinding(CashierAlreadyChoosedListLayoutBinding::class.java)) {
            // The position is looked up in the adapter's data list, and it drives the striping,
            // the 1-based numbering and every click tag.
            val itemPosition = getItemPosition(item)

            // 设置背景
            setupItemBackground(this, itemPosition)

            // 准备数据
            val data = prepareItemData(item)

            // 设置批次信息
            setupBatchInfo(this, item, itemPosition, data)

            // 设置基本信息
            setupBasicInfo(this, item, data, itemPosition)

            // 设置备注信息
            setupRemarkInfo(this, item)

        }
    }

    private fun setupItemBackground(binding: CashierAlreadyChoosedListLayoutBinding, position: Int) {
        // Even positions clear the background and odd ones get the bordered colorful fill, e.g.
        // row 0 is plain and row 1 is striped; the explicit null stops a recycled striped view
        // from staying striped.
        if (position % 2 == 0) {
            binding.container.background = null
        } else {
            binding.container.setBorderStatus(
                true, true, false, false,
                ContextCompat.getColor(binding.container.context, R.color.tableCellBorder),
                ContextCompat.getColor(binding.container.context, R.color.tableCellColorful)
            )
        }
    }

    private data class ItemData(
        val basketVisibility: Int,
        val replenishVisibility: Int,
        val includeTradeVisibility: Int,
        val priceText: String,
        val unitPriceText: String,
        val amountText: String
    )

    private fun prepareItemData(item: SaleOrder2): ItemData {
        /**
         * The basket tag appears only when basketCount is strictly greater than zero.
         */
        val basketVisibility = if (DecimalUtils.isGreater(item.basketCount, BigDecimal.ZERO)) View.VISIBLE else View.GONE
        val replenishVisibility = if (item.isReplenishFlag) View.VISIBLE else View.GONE
        val includeTradeVisibility = if (item.isIncludeTrade) View.VISIBLE else View.GONE

        /**
         * For packKind 1, the text is unitPrice whenever originPackPrice is present; otherwise
         * originPrice is used when present. An empty result falls back to unitPrice, e.g. packKind
         * 2, originPrice 12.5, unitPrice 10 gives "12.5", while packKind 1 always gives unitPrice.
         */
        val priceText = (if (1 == item.packKind) {
            if (item.originPackPrice != null) item.unitPrice.toString() else ""
        } else {
            if (item.originPrice != null) item.originPrice.toString() else ""
        }).takeIf { it.isNotEmpty() } ?: item.unitPrice.toString()

        val amountText = item.goodsAmount.toString()
        /**
         * The same price string fills both priceText and unitPriceText, and setupBasicInfo reads
         * unitPriceText.
         */
        return ItemData(basketVisibility, replenishVisibility, includeTradeVisibility, priceText, priceText, amountText)
    }

    private fun setupBatchInfo(binding: CashierAlreadyChoosedListLayoutBinding, item: SaleOrder2, position: Int, data: ItemData) {
        var batchText = ""
        var tareUnitBackgroud: View.OnClickListener? = null
        var color = R.color.gray_text_color_1
        var batchVisibility = View.GONE

        // Under order type "9", an item with saleType 1, or any item when the stall config flag is
        // set, shows a red "请选择批次" prompt while its batchId is not positive. Other order types
        // never show the prompt, and their title tap selects the row instead of deleting it.
        if ("9" == SessionManager.getInstance().shoppingCart.originOrder.orderType) {
            tareUnitBackgroud = tagClickCallback
            if (1 == item.saleType
                || StallConfig.isSaleTypeOneFourOrFive()) {
                if (item.batchId.toInt() > 0) {
                    batchVisibility = View.GONE
                } else {
                    batchVisibility = View.VISIBLE
                    color = R.color.red_text_color_1
                    batchText = "请选择批次"
                }
            }
        } else {
            batchVisibility = View.GONE
            tareUnitBackgroud = View.OnClickListener {
                onDeleteClick(position, it)
            }
        }

        // 处理已分配批次的情况
        if (item.batchId.toInt() > 0 && !TextUtils.isEmpty(item.supplierName)) {
            batchText = item.supplierName + PrintOrderUtils.formatCarNo(item.carNo)
            batchVisibility = View.VISIBLE
        }

        // This final guard hides the label on every path that leaves the text empty, such as a
        // positive batchId with an empty supplier name.
        if (TextUtils.isEmpty(batchText)) {
            batchVisibility = View.GONE
        }
        // 设置批次UI
        binding.tvCashierChoosedBatch.visibility = batchVisibility
        // The tag is refreshed before the listener is attached, so tagClickCallback reads this
        // row's current position after view recycling.
        binding.titleLayout.tag = position
        binding.titleLayout.setOnClickListener(tareUnitBackgroud)
        binding.tvCashierChoosedBatch.text = batchText
        // The color is resolved on every bind, so a recycled row does not keep the red prompt
        // color.
        binding.tvCashierChoosedBatch.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setupBasicInfo(binding: CashierAlreadyChoosedListLayoutBinding, item: SaleOrder2, data: ItemData, position: Int) {
        val goodsName = item.goodsAttrName
        //计数登记信息
        val weightText = if (7 == item.packKind) {
            item.saleNumber.toString() + OrderPrintUtils.getNumberUnit(item)
        } else {
            "${item.saleNumber}/${item.saleWeight}"
        }

        // The name is prefixed with the 1-based position, e.g. position 0 gives "1." before the
        // goods name.
        binding.tvCashierChoosedName.text = "${position + 1}.$goodsName"
        binding.tagBasket.visibility = data.basketVisibility
        binding.tagReplenish.visibility = data.replenishVisibility
        binding.tagIncludeTrade.visibility = data.includeTradeVisibility
        binding.tvCashierChoosedWeight.text = weightText
        // Visibility follows the global customTradeFee flag, while the fee text is set on every
        // bind either way.
        if (SessionManager.getInstance().customTradeFee.isEnable) {
            binding.tvCashierChoosedTotalTrade.visibility = View.VISIBLE
        } else {
            binding.tvCashierChoosedTotalTrade.visibility = View.GONE
        }
        binding.tvCashierChoosedTotalTrade.text = item.tradeFee.toString()
        binding.tvCashierChoosedUnitPrice.text = data.unitPriceText
        binding.tvCashierChoosedGoodsAmount.text = data.amountText
        binding.ivDeleteItem.tag = position
        // 处理皮毛单
        bindWeightInfo(binding, item)
    }

    /**
     *
     * 称计绑定皮毛
     * */
    private fun bindWeightInfo(binding: CashierAlreadyChoosedListLayoutBinding, item: SaleOrder2) {
        val tareW = item.tareWeight
        val nestWeight = item.nestWeight
        //有皮重或毛重就展示皮毛单
        val isShow = DecimalUtils.isGreater(tareW, BigDecimal.ZERO) || DecimalUtils.isGreater(nestWeight, BigDecimal.ZERO)
        binding.tvTareWeight.visibility = if (isShow) View.VISIBLE else View.GONE
        // The text is written even while the view is hidden, using the tare unit captured in
        // unitText.
        binding.tvTareWeight.text = "皮:" + item.tareWeight + unitText
        val originSaleWeight = item.originSaleWeight
        val saleWeight = item.saleWeight
        // The value from subtract2 on originSaleWeight and saleWeight decides the ice line, which
        // shows only when that value is above zero.
        val decimal = BigDecimalUtils.subtract2(originSaleWeight, saleWeight)
        var ice = ""
        var nestStr = ""
        var visibleNest = isShow
        var visbleIce = View.GONE
        // With ice present, the gross line always shows: it uses nestWeight in the tare unit when
        // tare or gross data exists, and otherwise originSaleWeight in the weight unit. The ice
        // line reads as the configured showName, a colon, the amount and the weight unit.
        if (DecimalUtils.isGreater(decimal, BigDecimal.ZERO)) {
            visbleIce = View.VISIBLE
            //有冰重，展示
            if (isShow) {
                visibleNest = true
                nestStr = "毛:" + item.nestWeight + unitText
            } else {
                visibleNest = true
                nestStr = "毛:" + BigDecimalUtils.nonNullDecimal(item.originSaleWeight) + WeightUnitUtils.getWeightUnit()
            }
            ice = "" + SessionManager.getInstance().customIceWeight.showName + ":"+ BigDecimalUtils.nonNullDecimal(decimal) + WeightUnitUtils.getWeightUnit()
        } else {
            //无冰重
            nestStr = "毛:" + item.nestWeight + unitText
        }
        binding.tvNestWeight.text = nestStr
        binding.tvNestWeight.visibility = if (visibleNest) View.VISIBLE else View.GONE
        binding.tvIceWeight.visibility = visbleIce
        binding.tvIceWeight.text = ice
    }

    /**
     * 设置备注信息
     */
    private fun setupRemarkInfo(binding: CashierAlreadyChoosedListLayoutBinding, item: SaleOrder2) {
        val enableRemark = SessionManager.getInstance().config.isEnableOrderItemRemark
        // The remark is shown only when remarks are enabled and this item's remark is not empty. In
        // every other case the view is hidden.
        binding.tvProductRemark.visibility = if (!enableRemark || TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
        binding.tvProductRemark.text = item.remark
        // 处理售价预警
        val priceWarn = item.isGoodsInputWarn
        binding.tvPriceWarning.visibility = if (priceWarn) View.VISIBLE else View.GONE
        binding.tvCashierChoosedUnitPrice.setTextColor(ContextCompat.getColor(context, if (priceWarn) R.color.orange_text_color_1 else R.color.black_text_color_3))
    }

    /**
     * Only the position is passed on, to onItemSelected.
     */
    private fun onDeleteClick(position: Int, view: View) {
        listener?.onItemSelected(position)
    }

    /**
     * onItemSelected fires for row clicks and for title taps outside order type "9", while
     * onDeleteItem fires only from the throttled title tap under type "9". Delete-icon taps arrive
     * through the adapter's child-click listener instead.
     */
    interface CartItemActionListener {
        fun onItemSelected(position: Int)
        fun onDeleteItem(position: Int)
    }
}
