/*
 * Binds each ProductDetailItem into one product_details_list_item row through view binding.
 * convert first fills the row number and name. It then picks visibility for the price,
 * pack-weight, type and unit pairs from packKind, and hides the type and shop-display pairs when
 * their text is empty. Last, it shows or hides the edit-mode views. The editMode flag is read on
 * every bind, so a change reaches a row only when that row is bound again.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ShopConfig
import com.cydatra.cxm.caixm.databinding.ProductDetailsListItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalFormatUtils
import com.cydatra.cxm.caixm.utils.ProductFormatUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import model.ProductDetailItem
import provider.ProductTextHelper
import app.util2.hide
import app.util2.show
import java.math.BigDecimal

class ProductDetailsListAdapter :
    BaseQuickAdapter<ProductDetailItem, BaseViewHolder>(R.layout.product_details_list_item) {

    /**
     * Read in convert. While it is false, l, e, f and i are hidden on every row.
     */
    private var editMode = false

    /**
     * 是否在编辑模式
     */
    fun setEditMode(editMode: Boolean) {
        // Only stores the flag and triggers no redraw, so the caller has to refresh the list to
        // apply it.
        this.editMode = editMode
    }

    override fun convert(helper: BaseViewHolder, item: ProductDetailItem) {
        // Holders of this adapter are kept out of view recycling, so each one stays with its row.
        helper.setIsRecyclable(false)

        val position = helper.bindingAdapterPosition
        val binding = helper.itemView.getBinding<ProductDetailsListItemBinding>()

        // Hides u only on the last row. For example, with 5 items that is the row at position 4.
        binding.u.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        binding.l.text = (helper.bindingAdapterPosition + 1).toString() //设置序号

        // A blank level leaves the name unchanged, while name "Apple" with level "A" gives
        // "Apple-A".
        binding.e.text = item.productName +
                if (TextUtils.isEmpty(item.level)) "" else "-${item.level}"

        //店内展示
        var shopShowVisibility =
            if (ShopConfig.getInstance().config.isOpenOnlineShop) View.VISIBLE else View.GONE
        val unitPriceVisibility: Int
        val packWeightVisibility: Int
        var typeVisibility: Int
        val unitVisibility: Int

        // packKind 2 shows unit price and type, and shows pack weight only when packWeight > 0.
        // packKind 7 shows only the unit pair. Any other value shows unit price and type.
        if (2 == item.packKind) {
            unitPriceVisibility = View.VISIBLE
            packWeightVisibility =
                if (BigDecimalUtils.isGreaterThan(item.packWeight, BigDecimal.ZERO)) View.VISIBLE else View.GONE
            typeVisibility = View.VISIBLE
            unitVisibility = View.GONE
        } else if (7 == item.packKind) {
            unitPriceVisibility = View.GONE
            packWeightVisibility = View.GONE
            typeVisibility = View.GONE
            unitVisibility = View.VISIBLE
        } else {
            unitPriceVisibility = View.VISIBLE
            packWeightVisibility = View.GONE
            typeVisibility = View.VISIBLE
            unitVisibility = View.GONE
        }

        binding.n.text =
            DecimalFormatUtils.format(item.unitPrice).toString() + ProductFormatUtils.getPriceUnitText(
                item.packKind,
                item.numberUnit
            )
        // This text is built even when hidden. For example, packWeight 5 with a weight unit "kg"
        // and numberUnit "box" gives "5kg/box".
        binding.h.text =
            DecimalFormatUtils.format(item.packWeight)
                .toString() + WeightUnitUtils.getWeightUnit() + "/" + item.numberUnit
        binding.t.text = ProductTextHelper.getTypeText(item)
        binding.k.text = ProductTextHelper.getUnitText(item)
        // For packKind 7 the unit is the name of the first unitList entry with level 1, or empty
        // when no entry has that level. Otherwise numberUnit is used.
        binding.r.text = ProductFormatUtils.getWarningText(
            item.storageType, item.warningNum, item.packKind,
            if (7 == item.packKind) item.unitList
                .find { it.level == 1 }?.unitName //单位级别为1的单位名称
                ?: "" else item.numberUnit
        ) //设置警示库存

        binding.p.text = ProductFormatUtils.getShopShowText(item.showStore)
        // These checks run after the texts are set, so an empty type text hides the type pair even
        // for pack kinds that would show it.
        if (TextUtils.isEmpty(binding.t.text)) {
            typeVisibility = View.GONE
        }
        if (TextUtils.isEmpty(binding.p.text)) {
            shopShowVisibility = View.GONE
        }
        // Visibilities are applied in pairs (m/n, s/t, g/h, j/k, o/p), so both views of each pair
        // change together.
        binding.m.visibility = unitPriceVisibility
        binding.n.visibility = unitPriceVisibility
        binding.s.visibility = typeVisibility
        binding.t.visibility = typeVisibility
        binding.g.visibility = packWeightVisibility
        binding.h.visibility = packWeightVisibility
        binding.j.visibility = unitVisibility
        binding.k.visibility = unitVisibility
        //店内展示
        binding.o.visibility = shopShowVisibility
        binding.p.visibility = shopShowVisibility

        if (editMode) {
            binding.l.show()
            binding.e.show()
            binding.f.show()
            binding.i.show()

            // The pack tag on f receives the pack kind and the formatted pack weight.
            ProductFormatUtils.setPackTag(
                context, binding.f,
                item.packKind,
                DecimalFormatUtils.format(item.packWeight).toString()
            )

            // basketType 0 overrides the show() above and hides i. Any other value shows i with
            // basketName.
            if (item.basketType == 0) {
                binding.i.visibility = View.GONE
            } else {
                binding.i.text = item.basketName
                binding.i.visibility = View.VISIBLE
            }
        } else {
            binding.l.hide()
            binding.e.hide()
            binding.f.hide()
            binding.i.hide()
        }
    }
}
