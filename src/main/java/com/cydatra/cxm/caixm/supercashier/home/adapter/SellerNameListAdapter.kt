/*
 * Shows seller names as a grid of three columns. The item whose personId matches the stored
 * selection is coloured, and the top and right divider lines are switched on or off by position.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.order.model2.PersonInfo
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder
import com.cydatra.cxm.caixm.databinding.ItemChooseSellerNameBinding

class SellerNameListAdapter(context: Context, list: List<PersonInfo>) : BaseListViewBindingAdapter<PersonInfo, ItemChooseSellerNameBinding>(context, list) {

    companion object

    /**
     * Starts at 0, so no item is highlighted unless some person has id 0.
     */
    private var selectedId = 0

    override fun bindItem(holder: BaseViewBindingHolder<ItemChooseSellerNameBinding>, bean: PersonInfo, position: Int) {
        holder.binding.title.setText(bean.name)

        val colorRes = if (selectedId == bean.personId) {
            R.color.shopping_cart_sale_name_selected
        } else {
            R.color.black_text_color_2
        }
        holder.binding.title.setTextColor(ContextCompat.getColor(context, colorRes))

        //第一行显示顶部分割线
        val showTopSplit = position < 3
        holder.binding.lineTop.visibility = if (showTopSplit) View.VISIBLE else View.GONE
        //每行最后一列或最后一项显示右侧分割线
        val showRightSplit = (position + 1) % 3 == 0 || position == itemCount - 1
        holder.binding.lineRight.visibility = if (showRightSplit) View.VISIBLE else View.GONE
    }

    /**
     * Only stores the id; the list must be redrawn before the new highlight colour appears.
     */
    fun setSelectedPersonId(selectedPersonId: Int) {
        this.selectedId = selectedPersonId
    }
}
