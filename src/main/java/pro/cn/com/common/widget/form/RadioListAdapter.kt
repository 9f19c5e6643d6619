/*
 * Binds CheckBoxItem entries to form_radio_item rows, showing a green checked or gray unchecked
 * drawable according to item.select and the item's title in the single itemColor given to the
 * adapter.
 */
package pro.cn.com.common.widget.form

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormRadioItemBinding
import pro.cn.com.common.widget.form.bean.CheckBoxItem

class RadioListAdapter(val itemColor: Int) : BaseQuickAdapter<CheckBoxItem<*>, BaseViewHolder>(R.layout.form_radio_item) {

    override fun convert(holder: BaseViewHolder, item: CheckBoxItem<*>) {
        // This keeps every bound row out of RecyclerView's recycled view pool.
        holder.setIsRecyclable(false)
        val itemView = holder.itemView
        // getBinding returns the FormRadioItemBinding attached to this row's view.
        val binding = itemView.getBinding(FormRadioItemBinding::class.java)
        binding.ivTextView.setImageResource(if (item.select) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)
        binding.tvTextView.text = item.getTitle()
        binding.tvTextView.setTextColor(itemColor)
    }
}
