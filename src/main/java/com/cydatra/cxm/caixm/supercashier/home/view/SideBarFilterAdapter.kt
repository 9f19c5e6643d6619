/*
 * Binds sidebar filter entries to rows with a fixed name width and centred text. Taps on the name
 * view go to a FilterItemClickListener along with the row's position and item. On every bind the
 * padding is rebuilt from the values saved on the first bind, so Fold_Extra rows and other rows
 * can share recycled views.
 */
package com.cydatra.cxm.caixm.supercashier.home.view

import android.content.Context
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemDockSidebarFilterBinding
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem

class SideBarFilterAdapter(private val itemNameWidth: Int, private val itemClickListener: FilterItemClickListener,
                           private val mContext: Context, contentList: MutableList<SideBarItem>) : BaseQuickAdapter<SideBarItem, BaseViewHolder>(R.layout.item_dock_sidebar_filter, contentList) {

    override fun convert(holder: BaseViewHolder, item: SideBarItem) {
        val binding = holder.itemView.getBinding(ItemDockSidebarFilterBinding::class.java)
        // Set on every bind, so every row uses the width passed to the constructor.
        binding.tvDockFilterName.layoutParams.width = itemNameWidth
        binding.tvDockFilterName.text = item.text
        // The layout's padding is kept on the first bind, so a recycled view starts from it again.
        val padding = binding.tvDockFilterName.getTag(R.id.tv_dock_filter_name) as IntArray?
            ?: binding.tvDockFilterName.run { intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }
                .also { binding.tvDockFilterName.setTag(R.id.tv_dock_filter_name, it) }
        // Fold_Extra entries use half the left padding on each side, and paddingTop for both top
        // and bottom; other entries get the layout's padding back.
        if (item.type === BaseSideBar.TabType.Fold_Extra) {
            // Example: a layout padding of 20,8,24,8 becomes 10,8,10,8; the right and bottom
            // values are not used.
            binding.tvDockFilterName.setPadding(padding[0] / 2, padding[1], padding[0] / 2, padding[1])
        } else {
            binding.tvDockFilterName.setPadding(padding[0], padding[1], padding[2], padding[3])
        }
        binding.tvDockFilterName.gravity = Gravity.CENTER
    }

    interface FilterItemClickListener {
        fun onItemClick(index: Int, item: SideBarItem?)
    }

    /**
     * Registering the child id is what lets the child click listener fire; taps elsewhere in the
     * row are not forwarded. data[position] is the current list entry at the tapped position.
     */
    init {
        addChildClickViewIds(R.id.tv_dock_filter_name)
        setOnItemChildClickListener { _, view, position ->
            if (R.id.tv_dock_filter_name == view.id) {
                itemClickListener.onItemClick(position, data[position])
            }
        }
    }
}
