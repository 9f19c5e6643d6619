/*
 * Draws the goods tiles of the cashier sale list from SaleGoodsItem data, switching the name,
 * tags, category text, basket label and background on the item's selected state. Four display
 * switches (minimum height, edit mode, level display and count-unit display) are stored by the
 * setters and read in convert, so changes appear only when rows are bound again. The top and
 * bottom controls are registered as child click views, so taps on them reach the adapter's
 * child-click listener. Whether a tile is already in the cart is found by scanning the session
 * shopping cart on every bind.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import app.cart.SaleGoodsItem
import app.util2.StringUtils
import app.util2.ViewUtils
import app.util2.getColor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.SaleListLayoutBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

class CashierProductListAdapter :
    BaseQuickAdapter<SaleGoodsItem, BaseViewHolder>(
        R.layout.sale_list_layout
    ) {
    /**
     * Null means no minimum height is applied, and convert leaves the root's existing minimum in
     * place.
     */
    private var minHeight: Int? = null
    private var editMode: Boolean = false
    private var showLevel: Boolean = false
    private var showCountUnit: Boolean = false

    init {
        addChildClickViewIds(
            R.id.tv_goods_top,
            R.id.tv_goods_bottom
        )
    }

    override fun convert(holder: BaseViewHolder, item: SaleGoodsItem) {
        val binding = holder.getBinding(SaleListLayoutBinding::bind)
        minHeight?.apply { binding.root.setMinHeight(this) }
        // The level replaces the display name only when showLevel is on and the level is
        // non-empty. If showCountUnit is also on and packKind is 7, the count unit is appended, so
        // level "A" with count unit "box" gives "A-box".
        val displayGoodsName = if (showLevel && !TextUtils.isEmpty(item.level)) {
            if (showCountUnit && 7 == item.packKind) {
                "${item.level}-${item.countUnit}"
            } else {
                item.level
            }
        } else {
            item.displayGoodsName
        }
        binding.tvGoodsName.text = displayGoodsName
        val goodsLength = displayGoodsName?.length ?: 0
        // The font size shrinks with name length: up to 6 characters gives 30, 7 to 16 gives 24,
        // and anything longer gives 20. A null name counts as length 0 and gets 30.
        val textSize = when {
            goodsLength <= 6 -> {
                30
            }

            goodsLength <= 16 -> {
                24
            }

            else -> {
                20
            }
        }
        binding.tvGoodsName.textSize = textSize.toFloat()
        binding.tvGoodsName.isSelected=item.isSelected
        ViewUtils.setVisible(binding.tvSaleModel, StallConfig.isSaleTypeThreeOrFive())
        InventoryTextUtils.setTagStyle(
            context, binding.tvSaleModel, item.saleType, item.isSelected
        )
        // Multi-class items get the multi-level tag style. Other items get a tag built from
        // packKind and packWeight, with a null weight passed through nonNullDecimal first.
        if (item.isMultipleClass) {
            InventoryTextUtils.setMultiLevelTagStyled(binding.tagPackKind,item.isSelected)
        } else {
            InventoryTextUtils.bindTagStatusSelectable(
                context, binding.tagPackKind, item.packKind,
                nonNullDecimal(item.packWeight).toString(), false, item.isSelected
            )

        }
        val categoryName = if (item.categoryName.isNullOrBlank()) "未分类" else item.categoryName
        // Items with a positive batchId show the supplier name cut to 6 characters, followed by
        // the car number. Other items show the category, or 未分类 when it is null or blank.
        val tvCategoryInfoShow =
            if (item.batchId > 0) "${StringUtils.truncate(item.supplierName, 6)}${item.carNoDisplay}" else categoryName
        binding.tvBatchCategoryInfo.text = tvCategoryInfoShow
        // The stock view is visible only when the session config enables sale stock info and the
        // stall is not type eight. Its text is filled only when the item enables stock, so a
        // visible view can be empty.
        val showStock =
            SessionManager.getInstance().config.isEnableShowSaleStockInfo && !StallConfig.isStallTypeEight()
        ViewUtils.setVisible(binding.tvStock, showStock)
        binding.tvStock.text =
            if (item.enableShowStock) {
                // buildStockText returns markup that Html.fromHtml turns into styled text.
                Html.fromHtml(InventoryTextUtils.buildStockText(item))
            } else {
                ""
            }
        ViewUtils.setVisible(binding.tvBasket, item.hasBasket())
        binding.tvBasket.setText(if (item.basketName.isNullOrBlank()) "押框" else item.basketName)
        InventoryTextUtils.setTagSelected(item.isSelected, binding.tvBasket)

        binding.tvBatchCategoryInfo.setTextColor(
            getColor(if (item.isSelected) R.color.white_text_color_1 else R.color.gray_text_color_1)
        )
        // The cart order must match on both batchItemId and batchId. A null saleOrders list yields
        // no match.
        val cartOrder =
            SessionManager.getInstance()
                .shoppingCart.saleOrders?.find { it: SaleOrder2 ->
                    item.batchItemId == it.batchItemId && item.batchId == it.batchId
                }
        // Background priority: a selected tile gets green. Otherwise an in-cart tile gets the
        // green stroke, but only outside edit mode, and everything else gets plain white; in edit
        // mode an in-cart tile looks like any other.
        val unselectedBackground =
            if (cartOrder != null && !editMode) {
                R.drawable.bg_lite_green_stroke_12_radius
            } else {
                R.drawable.bg_white_12_radius
            }
        binding.rootContainer
            .setBackgroundResource(
                if (item.isSelected) {
                    R.drawable.bg_green_12_radius
                } else {
                    unselectedBackground
                }
            )
        // The top and bottom controls registered in init are shown only while the item is in
        // top-edit mode.
        ViewUtils.setVisible(binding.layoutTopGoods, item.isTopEditMode)
    }

    /**
     * The setters only store the value. Callers must rebind the rows for a change to show.
     */
    fun setMinHeight2(minHeight: Int?) {
        this.minHeight = minHeight
    }


    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setShowLevel(showLevel: Boolean) {
        this.showLevel = showLevel
    }

    fun setShowCountUnit(showCountUnit: Boolean) {
        this.showCountUnit = showCountUnit
    }
}
