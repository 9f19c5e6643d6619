/*
 * Binds each CustomPopListBean to one text row, showing its title and letting isSelect switch text
 * and background between a green selected look and a plain one.
 */
package pro.cn.com.common.widget.customPopWindow

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pro.cn.com.common.R

class CustomPopListAdapter : BaseQuickAdapter<CustomPopListBean, BaseViewHolder>(R.layout.custom_pop_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CustomPopListBean) {
        holder.setText(R.id.tv_item_layout, item.title)
        holder.setTextColor(
            R.id.tv_item_layout,
            if (item.isSelect) ContextCompat.getColor(context, R.color.green_text_color_1) else ContextCompat.getColor(context, R.color.black_text_color_3)
        )
        // Background and text color are set on every bind, so a reused row never keeps the
        // previous item's selection look.
        holder.setBackgroundColor(
            R.id.tv_item_layout,
            if (item.isSelect) ContextCompat.getColor(context, R.color.green_bg_color_3) else ContextCompat.getColor(context, R.color.white_bg_color_1)
        )
    }
}
