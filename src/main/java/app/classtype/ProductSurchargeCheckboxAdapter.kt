/*
 * Renders a FeeItem as a switch (item type 1) and writes each toggle back into the item's value.
 * The value must already be a Boolean.
 */
package app.classtype

import app.base2.BaseItemAdapter
import app.product.pack.FeeItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductSurchargeCheckboxBinding
import pro.cn.com.common.widget.form.bean.SwitchChangedListener

class ProductSurchargeCheckboxAdapter : BaseItemAdapter<FeeItem>() {

    override fun itemType() = 1

    override fun layoutId(): Int = R.layout.product_surcharge_checkbox

    override fun convert(holder: BaseViewHolder, item: FeeItem) {
        // The holder is kept from recycling, so its listener stays tied to the item it was bound
        // with.
        holder.setIsRecyclable(false)
        val binding =
            holder.itemView.getBinding<ProductSurchargeCheckboxBinding>()
        binding.iconSurchargeFee.setTitle(item.title)
        // Throws ClassCastException if the item's value is not a Boolean.
        val value = item.value as Boolean
        binding.iconSurchargeFee.value = value
        binding.iconSurchargeFee.onCheckChangeListener = CheckboxChangeListener(item)
    }

    private class CheckboxChangeListener(
        private val item: FeeItem
    ) : SwitchChangedListener {

        override fun onChange(newValue: String) {
            // toBoolean yields true only for "true" in any case; every other string stores false.
            item.value = newValue.toBoolean()
        }
    }
}
