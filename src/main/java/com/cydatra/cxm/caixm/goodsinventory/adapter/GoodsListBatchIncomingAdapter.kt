/*
 * Shows the product cards for batch incoming, each with a name, an optional basket tag and an
 * optional stock line. The highlighted look of a card comes from comparing its productId with
 * selectedId, under the fixed multiSelect and singleSelect flags. A card that is not highlighted
 * takes its background and check icon from the item's own selected and enableEdit flags.
 * setSelectedId only stores the id, so the caller has to notify the adapter before any change
 * shows.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SquareGoodsBatchIncomingItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.product.pack.CategoryProductItem
import app.util2.ViewUtils
import pro.cn.com.common.widget.TagView

@StabilityInferred(parameters = 0)
class GoodsListBatchIncomingAdapter(
    private val multiSelect: Boolean,
    private val showStock: Boolean,
    private val singleSelect: Boolean,
    private val displayType: Int
) : BaseQuickAdapter<CategoryProductItem, BaseViewHolder>(R.layout.square_goods_batch_incoming_item) {

    /**
     * Starts at 0, and a card counts as current only when its productId equals this value.
     */
    private var selectedId: Long = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CategoryProductItem) {
        val viewBinding = holder.getBinding(SquareGoodsBatchIncomingItemBinding::bind)
        viewBinding.tvGoodsName.text = item.productName
        viewBinding.tvBasket.text = item.basketName
        val tvBasket = viewBinding.tvBasket
        // The basket tag is shown only when basketType is non-zero.
        ViewUtils.setVisible(tvBasket, item.basketType != 0)
        val tvStockInfo = viewBinding.tvStockInfo
        ViewUtils.setVisible(tvStockInfo, showStock)

        // The stock line gets a fixed label prefix. The amount is formatted from the pack kind,
        // the number and the weight in the default weight unit.
        viewBinding.tvStockInfo.text = "存:" + PriceTextFormatter.formatAmountDefault(
            item.packKind,
            item.stockDesc,
            item.stockNumber,
            item.numberUnit,
            item.stockWeight,
            WeightUnitUtils.getDefaultUnit()
        )

        viewBinding.tvGoodsName.setAutoSize(24f, mapOf(7 to 18f))
        bindSelection(holder, item)
    }

    fun setSelectedId(selectedId: Long) {
        this.selectedId = selectedId
    }

    /**
     * Under singleSelect, a card is highlighted exactly when its id matches. With neither flag
     * set, the matching card is highlighted. Under multiSelect without singleSelect, no card is
     * highlighted even when its id matches, and each card shows its own check state instead.
     */
    fun bindSelection(holder: BaseViewHolder, item: CategoryProductItem) {
        val tagView = holder.getView<TagView>(R.id.tag_view)
        var isSelected = selectedId == item.productId
        var uncheckIconResId = R.drawable.icon_gray_selector_uncheck
        var nameColor: Int = R.color.black_text_color_1
        var statsColor: Int = R.color.gray_text_color_1
        val selectedBackground: Drawable?
        // whether the item is drawn in its unselected style
        val showUnselected: Boolean

        when {
            singleSelect -> {
                showUnselected = !isSelected
            }
            !multiSelect && isSelected -> {
                isSelected = true
                showUnselected = false
            }
            else -> {
                isSelected = false
                showUnselected = true
            }
        }

        // passed to setGone below: true hides the view
        val showSelectIcon: Boolean
        val isResidentSelect: Boolean

        // A highlighted card gets the highlighted background, white text and both icons hidden.
        if (isSelected) {
            selectedBackground =
                ContextCompat.getDrawable(context, R.drawable.bg_item_cashier_home_selected)
            nameColor = R.color.white
            statsColor = nameColor
            isResidentSelect = true
            showSelectIcon = true
        } else if (showUnselected) {
            selectedBackground = if (item.selected) {
                if (item.enableEdit) {
                    ContextCompat.getDrawable(context, R.drawable.bg_white_stroke_green_12_radius)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_white_stroke_gray_12_radius_big)
                }
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_white_12_radius)
            }
            showSelectIcon = if (multiSelect) {
                true
            } else {
                item.selected.not()
            }
            isResidentSelect = if (multiSelect && !singleSelect) {
                if (item.selected) {
                    uncheckIconResId = if (item.enableEdit) {
                        R.drawable.icon_green_selector_checked
                    } else {
                        R.drawable.icon_gray_selector_disable_check
                    }
                }
                false
            } else {
                true
            }
        } else {
            selectedBackground = null
            isResidentSelect = true
            showSelectIcon = true
        }

        // The whole select layout is hidden only when both icons are hidden. For example, with
        // neither flag set, a card that is not current and not item.selected has both flags true,
        // so the layout is GONE. If that same card were item.selected, iv_selected would stay
        // visible.
        val goneSelect = showSelectIcon && isResidentSelect

        holder.getView<View>(R.id.layoutSelect).visibility = if (goneSelect) View.GONE else View.VISIBLE
        holder.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(context, nameColor))
        holder.setTextColor(R.id.tv_stock_info, ContextCompat.getColor(context, statsColor))
        InventoryTextUtils.setTagSelected(isSelected, holder.getView<TagView>(R.id.tvBasket))
        holder.setGone(R.id.iv_selected, showSelectIcon)
        holder.setGone(R.id.iv_selected4resident, isResidentSelect)
        holder.setImageResource(R.id.iv_selected4resident, uncheckIconResId)
        val packType = item.packKind
        InventoryTextUtils.bindTagStatusSelectable(
            context,
            tagView,
            packType,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false,
            isSelected
        )

        // The background is replaced on every bind, so a recycled card never keeps a previous
        // item's look.
        holder.itemView.background = selectedBackground
    }

}
