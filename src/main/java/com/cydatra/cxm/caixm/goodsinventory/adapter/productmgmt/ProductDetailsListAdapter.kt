/*
 * Renders product detail rows, turning each ProductDetails into label/value rows whose visibility
 * depends on pack kind, the online-shop config and whether formatted text came back empty.
 * Visibilities are gathered in local variables and applied in one block, so later checks can
 * override earlier choices. The two public flags are read on every bind, and toggle taps reach the
 * host through the adapter's child-click listener.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.classtype.describeFees
import app.classtype.describeUnits

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ProductDetailsListItemBinding
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal

import app.model2.ProductDetails

import app.util2.hide
import app.util2.show

import java.math.BigDecimal

class ProductDetailsListAdapter :
    BaseQuickAdapter<ProductDetails, BaseViewHolder>(R.layout.product_details_list_item) {

    /**
     * Read only inside convert, so a change shows only after rows are rebound; when false, the
     * index, name, tag, basket and status toggle are hidden.
     */
    var editable: Boolean = false
    /**
     * Only matters for rows with mainStock set: they get the gray background and text color
     * instead of the status colors.
     */
    var disableMode: Boolean = false

    init {
        // Registers the status toggle so its taps go to the adapter's child-click listener.
        addChildClickViewIds(R.id.tvDisable)
    }

    override fun convert(holder: BaseViewHolder, item: ProductDetails) {
        // This holder is kept out of RecyclerView's recycle pool.
        holder.setIsRecyclable(false)
        val position = holder.bindingAdapterPosition
        with(holder.itemView.getBinding(ProductDetailsListItemBinding::class.java)) {
            // Hides the divider on the final position only; with five rows, position 4 equals
            // itemCount - 1 and loses its line.
            viewLine.isVisible = !(position == itemCount - 1)
            // Shows a 1-based index, so position 0 reads "1".
            tvIndex.text = (holder.bindingAdapterPosition + 1).toString()
            // Appends "-level" only when level is non-empty: name A with level B shows "A-B", with
            // no level just "A".
            product_name.text =
                item.productName + if (TextUtils.isEmpty(item.level)) "" else "-${item.level}"
            var priceLabelVis = View.VISIBLE
            var priceValueVis = View.VISIBLE
            var avgWeightVis = View.GONE
            var combineLabelVis = View.GONE
            var shopSettingValueVis = View.VISIBLE
            // When the online shop is off the shop-setting row starts hidden; it is also hidden
            // later if the shop title text is empty.
            val isOpenShop = SessionManager.getInstance().config.isOpenOnlineShop
            if (!isOpenShop) {
                shopSettingValueVis = View.GONE
            }
            var surChargeSetShow = View.VISIBLE
            var calculateStr = FeeRuleUtils.getFeeRuleValue(
                item.packKind.toString(),
                item.calculateId
            )
            // An empty lookup falls back to the fixed default label only when the item has no
            // calculateId; if an id is set but resolves to nothing, the fee-rule value stays
            // blank.
            if (TextUtils.isEmpty(calculateStr)) {
                calculateStr = if (!TextUtils.isEmpty(item.calculateId)) "" else "默认"
            }
            // Pack kind 2 shows average weight only when packWeight is above zero; pack kind 7
            // swaps the price and surcharge rows for the combined-units row; other kinds keep the
            // defaults.
            when (item.packKind) {
                2 -> {
                    avgWeightVis =
                        if (BigDecimalUtils.isGreater(item.packWeight, BigDecimal.ZERO))
                            View.VISIBLE
                        else
                            View.GONE
                }

                7 -> {
                    combineLabelVis = View.VISIBLE
                    priceLabelVis = View.GONE
                    priceValueVis = View.GONE
                    surChargeSetShow = View.GONE
                }
            }
            tvPriceValue.text =
                "${item.unitPrice.nonNullDecimal()}${
                    InventoryTextUtils.getUnitLabel(
                        item.packKind,
                        item.numberUnit
                    )
                }"
            tvAvgWeightValue.text =
                "${item.packWeight.nonNullDecimal()}${WeightUnitUtils.weightUnit()}/${item.numberUnit}"
            tvSurChargeSettingValue.text = describeFees(item)
            tvCombineValue.text = describeUnits(item)
            // For pack kind 7 the unit passed is the name of the first unitList entry with level
            // 1, or an empty string if none exists; otherwise numberUnit is used.
            tvStockSettingValue.text = InventoryTextUtils.getOverSellTip(
                item.storageType,
                item.warningNum,
                item.packKind,
                if (7 == item.packKind)
                    item.unitList.firstOrNull { it.level == 1 }
                        ?.unitName
                        .orEmpty()
                else item.numberUnit
            )
            tvShopSettingValue.text = InventoryTextUtils.getShopDisplayTitle(item.showStore)
            // The texts are set before these checks because the checks read the displayed text: an
            // empty fee description hides the surcharge row for any pack kind.
            if (TextUtils.isEmpty(tvSurChargeSettingValue.text)) {
                surChargeSetShow = View.GONE
            }
            if (TextUtils.isEmpty(tvShopSettingValue.text)) {
                shopSettingValueVis = View.GONE
            }

            tvPrice.visibility = priceLabelVis
            tvPriceValue.visibility = priceValueVis
            tvSurChargeSetting.visibility = surChargeSetShow
            tvSurChargeSettingValue.visibility = surChargeSetShow
            tvAvgWeight.visibility = avgWeightVis
            tvAvgWeightValue.visibility = avgWeightVis
            tvCombine.visibility = combineLabelVis
            tvCombineValue.visibility = combineLabelVis
            tvShopSetting.visibility = shopSettingValueVis
            tvShopSettingValue.visibility = shopSettingValueVis
            tvCalculateSettingValue.text = calculateStr
            if (editable) {
                tvIndex.show()
                product_name.show()
                tag_view.show()
                InventoryTextUtils.bindTagStatusEnabled(
                    context, tag_view,
                    item.packKind,
                    item.packWeight.nonNullDecimal().toString(), false
                )
                // The basket label appears only for a non-zero basketType, showing basketName.
                if (item.basketType == 0) {
                    tvBasket.isVisible = false
                } else {
                    tvBasket.apply {
                        text = item.basketName
                        isVisible = true
                    }
                }
            } else {
                tvIndex.hide()
                product_name.hide()
                tag_view.hide()
                tvBasket.hide()
            }
            tvDisable.isVisible = editable
            tagViewMainGoods.isVisible = item.mainStock
            // The gray style wins over the status colors; otherwise productStatus 1 gets red and
            // every other status the green outline, while the label text follows productStatus in
            // both cases.
            if (disableMode && item.mainStock) {
                tvDisable.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
                tvDisable.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_disable_color
                    )
                )
            } else {
                tvDisable.setBackgroundResource(
                    if (item.productStatus == 1) R.drawable.bg_red_8_radius
                    else R.drawable.bg_white_stroke_green_8_radius
                )
                tvDisable.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.productStatus == 1) R.color.red_color else R.color.primary_color
                    )
                )
            }
            tvDisable.text = if (item.productStatus == 1) "停用" else "启用"
        }
    }
}
