/*
 * Binds cart items as tabs of fixed width. Each tab is styled as selected or unselected, shows a
 * delete area only when the item is editable, and has a bottom divider whose visibility depends on
 * the next item. Because convert reads the adapter's data list beyond the item it is given, a
 * change in selection also requires the previous row to be rebound before its divider updates.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.cart.buyer.CartItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ShoppingCartHeaderBinding

class TabListAdapter(
        val itemWidth: Int,
        list: MutableList<CartItem>,
) : BaseQuickAdapter<CartItem, BaseViewHolder>(
        R.layout.shopping_cart_header,
        list
) {
    init {
        addChildClickViewIds(R.id.layoutDelete)
    }

    override fun convert(holder: BaseViewHolder, item: CartItem) {
        //当前位置
        val position = holder.bindingAdapterPosition
        //后一项是否被选中
        val itemAfterSelected = if (position + 1 < data.size) {
            data[position + 1].selected()
        } else {
            false
        }
        //下分割线是否展示
        var splitLineVisible = !item.selected() && !itemAfterSelected

        if (position == (data.size - 1)) {
            //最后一项不显示下分割线
            splitLineVisible = false
        }
        holder.itemView.getBinding(ShoppingCartHeaderBinding::class.java).apply {
            this.tvOrderCartTitle.text = item.product().title
            val selected = item.selected()
            val titleTextColor = if (selected) R.color.white_text_color_1 else R.color.gray_text_color_1
            // Unselected tabs get a null background, which clears any colour left over from a
            // previous bind.
            val backgroundDrawable = if (selected) ColorDrawable(ContextCompat.getColor(context, R.color.primary_color)) else null
            val deleteIconSrc = if (selected) R.drawable.ic_delete_circle_vector_white_v2 else R.drawable.ic_delete_circle_vector_gray_v2
            headerLayout.background = backgroundDrawable
            this.tvOrderCartTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))

            val deleteLayoutVisibility = if (item.editable()) View.VISIBLE else View.GONE
            this.ivDelete.visibility = deleteLayoutVisibility
            this.layoutDelete.visibility = deleteLayoutVisibility
            // The tag holds the bound item for the layoutDelete child click registered in init.
            this.layoutDelete.tag = item
            this.ivDelete.setImageResource(deleteIconSrc)
            this.viewSplitLine.visibility = if (splitLineVisible) View.VISIBLE else View.GONE
            // The width is set to itemWidth on every bind, replacing the width the layout
            // declares.
            val itemLayoutParam = this.root.layoutParams as ViewGroup.LayoutParams
            itemLayoutParam.width = itemWidth
            this.root.layoutParams = itemLayoutParam
        }
    }
}
