/*
 * Adapts MoreItem entries to popup menu rows. ArrayAdapter builds each row, and its title is then
 * colored with the item's own color resource or, when that is missing or the item is null, with a
 * state-based selector.
 */
package popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import pro.cn.com.common.widget.customPopWindow.MoreItem

class MorePopAdapter constructor(context: Context, @JvmField val items: List<MoreItem>)
    : ArrayAdapter<MoreItem>(context, R.layout.menu_pop_item_layout, items) {

    @SuppressLint("ResourceType")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter reuses convertView or inflates menu_pop_item_layout, and sets its text
        // from the item's toString().
        val view = super.getView(position, convertView, parent)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val item = getItem(position)
        val textColorRes = item?.textColorRes
        if (textColorRes == null) {
            tvTitle.setTextColor(ContextCompat.getColorStateList(tvTitle.context, R.drawable.inventory_more_pop_item_text_selector))
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, textColorRes))
        }
        return view
    }
}
