/*
 * Binds each memo row from its OrderCustomerItem and sends taps outward. Delete, modify and detail
 * go to ItemActionListener. Both select toggles change state on the item itself and then call
 * onSelect, whose flag tells whether the buyer toggle was used. Two adapter-wide values shape
 * every row: editMode, which a long press turns on and exitEditMode turns off, and the highlighted
 * orderNo that highlight sets. Each change to either redraws the whole list, so convert reads them
 * again for every row.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock

import android.annotation.SuppressLint
import android.view.View
import app.cart.OrderCustomerItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemDockOrderBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import order.model.SelectionState

/**
 * The dock centre's memo rows (item_dock_order): number, buyer, amount. Tapping the check box
 * selects the row, the buyer's check box (on a buyer's first row) all the buyer's rows; the detail
 * area opens the memo's detail; a long press enters edit mode, where a row offers delete and modify.
 */
class DockListAdapter(private val list: MutableList<OrderCustomerItem>, private val listener: ItemActionListener,
                      private val onSelect: (OrderCustomerItem, Boolean) -> Unit) :
    BaseQuickAdapter<OrderCustomerItem, BaseViewHolder>(R.layout.item_dock_order, list) {

    interface ItemActionListener {
        fun onDelete(order: OrderCustomerItem)
        fun onEdit(order: OrderCustomerItem)
        fun onShowDetail(order: OrderCustomerItem)
    }

    /**
     * Shared by all rows, so edit mode is shown on every row at once, never on one alone.
     */
    private var editMode = false
    /**
     * Kept as an orderNo and compared by value in convert, so any row whose orderNo equals it is
     * drawn activated.
     */
    private var highlighted: String? = null

    fun isEditMode() = editMode

    @SuppressLint("NotifyDataSetChanged")
    fun exitEditMode() {
        editMode = false
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun highlight(item: OrderCustomerItem) {
        highlighted = item.orderNo
        notifyDataSetChanged()
    }

    /**
     * Returns the list given to the constructor itself, not a copy.
     */
    fun getContentList(): MutableList<OrderCustomerItem> = list

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: OrderCustomerItem) {
        val itemBinding = ItemDockOrderBinding.bind(holder.itemView)
        itemBinding.tvNo.text = OrderPrintUtils.formatTicketNumber(item.memoNo)
        itemBinding.buyerName.text = item.buyerName
        // A null sale amount leaves the text null, which shows as empty. toPlainString avoids
        // exponent form, so 1E+2 shows as 100.
        itemBinding.tvGoodsMoney.text = item.orderSaleAmount?.toPlainString()
        itemBinding.imgSelect.isSelected = item.isSelectItem
        itemBinding.rootLayout.isActivated = item.orderNo == highlighted
        itemBinding.tvDelete.visibility = if (editMode) View.VISIBLE else View.GONE
        itemBinding.tvModifyDock.visibility = if (editMode) View.VISIBLE else View.GONE
        itemBinding.tvDelete.setOnClickListener { listener.onDelete(item) }
        itemBinding.tvModifyDock.setOnClickListener { listener.onEdit(item) }
        itemBinding.imgSelect.setOnClickListener {
            // The flag is flipped before onSelect runs, so the callback sees the new state. false
            // marks a single-row toggle.
            item.isSelectItem = !item.isSelectItem
            onSelect(item, false)
        }
        itemBinding.imgSelectUser.visibility = if (item.isFirstGroupByUser) View.VISIBLE else View.GONE
        itemBinding.imgSelectUser.isSelected = item.showUserSelect()
        itemBinding.imgSelectUser.setOnClickListener {
            // When showUserSelect is true the state becomes UnSelected, otherwise FullSelected.
            // The true flag tells onSelect that the buyer toggle was used.
            item.userSelectStatus = if (item.showUserSelect()) SelectionState.UnSelected else SelectionState.FullSelected
            onSelect(item, true)
        }
        itemBinding.layoutShowDetail.setOnClickListener { listener.onShowDetail(item) }
        // Returning true consumes the long press. The full redraw then shows delete and modify on
        // every row.
        itemBinding.rootLayout.setOnLongClickListener {
            editMode = true
            notifyDataSetChanged()
            true
        }
    }
}
