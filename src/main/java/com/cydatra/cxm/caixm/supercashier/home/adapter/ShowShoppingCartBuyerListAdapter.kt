/*
 * Binds each cart item into a popup row with its title in bold. The background, title colour and
 * delete icon switch between a highlighted style and a grey style by the item's selected state,
 * and the delete area is shown only for editable items. Taps on layoutDelete are reported as child
 * clicks, and that view's tag holds the bound item.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.cart.buyer.CartItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ShoppingCartPopItemBinding
import pro.cn.com.common.widget.form.ext.setTextFontWeight

class ShowShoppingCartBuyerListAdapter(
        list: MutableList<CartItem>
) : BaseQuickAdapter<CartItem, BaseViewHolder>(
        R.layout.shopping_cart_pop_item,
        list
) {
    init {
        // Registers layoutDelete so the library forwards its taps to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.layoutDelete)
    }

    override fun convert(holder: BaseViewHolder, item: CartItem) {
        holder.itemView.getBinding(ShoppingCartPopItemBinding::class.java).apply {
            this.tvOrderCartTitle.text = item.product().title
            // The weight is set on every bind, together with colours and icons, so a reused holder
            // always gets the full style.
            tvOrderCartTitle.setTextFontWeight(600)
            val selected = item.selected()
            val carBGColor = if (selected) R.color.primary_color else R.color.bg_disable_gray
            val titleTextColor = if (selected) R.color.white else R.color.black_text_color_3
            val deleteIconSrc = if (selected) R.drawable.ic_delete_circle_vector_white_v2 else R.drawable.ic_delete_circle_vector_gray_v2
            // The icon and its touch area share this visibility, so a non-editable item cannot be
            // deleted from its row.
            val deleteLayoutVisibility = if (item.editable()) View.VISIBLE else View.GONE
            popItemContainer.setBackgroundColor(ContextCompat.getColor(context, carBGColor))
            this.tvOrderCartTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))

            this.ivDelete.visibility = deleteLayoutVisibility
            this.ivDelete.setImageResource(deleteIconSrc)

            this.layoutDelete.visibility = deleteLayoutVisibility
            // The tag is reset on each bind, so a reused row always refers to its current item.
            this.layoutDelete.tag = item
        }
    }
}
