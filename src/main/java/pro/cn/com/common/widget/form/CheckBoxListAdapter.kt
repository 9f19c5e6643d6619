/*
 * Binds CheckBoxItem entries in one of three looks picked by selectStyle. A value of 2 uses the
 * title layout with an underline under the selected item, 1 a chip outlined in green when
 * selected, and any other value a chip filled green when selected. Optional itemWidth and
 * itemHeight are applied when a holder is created, while padding and itemTextSize are applied on
 * each bind.
 */
package pro.cn.com.common.widget.form

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormCheckBoxItemBinding
import pro.cn.com.common.databinding.FormCheckBoxTitleBinding
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.ext.setTextFontWeight

class CheckBoxListAdapter(private val selectStyle: Int) : BaseQuickAdapter<CheckBoxItem<*>, BaseViewHolder>(if (2 == selectStyle) R.layout.form_check_box_title else R.layout.form_check_box_item) {
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Runs once per new holder, so itemWidth and itemHeight only reach rows created after they
        // are set; a null one keeps the layout's own dimension.
        if (null != itemWidth || null != itemHeight) {
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            itemWidth?.let {
                layoutParams.width = it
            }
            itemHeight?.let {
                layoutParams.height = it
            }
            view.setLayoutParams(layoutParams)
        }
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: CheckBoxItem<*>) {
        // These holders are not returned to the recycle pool, so each row keeps views of its own.
        holder.setIsRecyclable(false)
        if (2 == selectStyle) {
            // The binding type has to match the layout chosen in the constructor, which uses the
            // same test on selectStyle.
            val binding = holder.itemView.getBinding<FormCheckBoxTitleBinding>()
            binding.tvName.setTextColor(Color.parseColor(if (!item.isSelect()) "#5E5E5E" else "#01B755"))
            binding.tvName.setTextFontWeight(if (item.isSelect()) 600 else 400)
            binding.tvName.text = item.getTitle()
            binding.viewLine.setVisibility(if (item.isSelect()) View.VISIBLE else View.INVISIBLE)
            // With a forced size the layout padding is dropped so the text gets the whole width
            // and height.
            if (null != itemWidth || null != itemHeight) {
                binding.root.setPadding(0, 0, 0, 0)
            }
            itemTextSize?.let {
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        } else {
            val binding = holder.itemView.getBinding<FormCheckBoxItemBinding>()
            if (1 == selectStyle) {
                binding.container.setTextColor(Color.parseColor(if (item.isSelect()) "#01B755" else "#181818"))
                binding.container.setBackgroundColor(Color.parseColor(if (item.isSelect()) "#DFF7E6" else "#F5F5F5"))
                binding.container.applyCornerRadius(context.resources.getDimension(R.dimen.common_length_size_8))
                binding.container.applyBorderWidth(context.resources.getDimension(R.dimen.common_length_size_2))
                binding.container.applyBorderColor(Color.parseColor(if (!item.isSelect()) "#00000000" else "#01B755"))
            } else {
                binding.container.setTextColor(Color.parseColor(if (item.isSelect()) "#FFFFFF" else "#181818"))
                binding.container.setBackgroundColor(Color.parseColor(if (!item.isSelect()) "#F5F5F5" else "#01B755"))
                binding.container.applyCornerRadius(context.resources.getDimension(R.dimen.common_length_size_8))
            }
            binding.container.setTextFontWeight(if (item.isSelect()) 500 else 400)
            binding.container.text = item.getTitle()
            if (null != itemWidth || null != itemHeight) {
                binding.root.setPadding(0, 0, 0, 0)
            }
            // itemTextSize is raw pixels, so 36f is 36 px on every screen density.
            itemTextSize?.let {
                binding.container.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }
    }


    /**
     * Null leaves the layout's value in place.
     */
    var itemWidth : Int? = null
    var itemHeight : Int? = null
    var itemTextSize: Float? = null

}
