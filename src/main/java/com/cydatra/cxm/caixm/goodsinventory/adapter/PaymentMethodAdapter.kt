/*
 * Shows each payment method option with its description, an icon loaded by Glide and a selected
 * look driven by the item's isSelect flag. That one flag sets the text color, the container's
 * selected state and whether the selected or unselected image is loaded.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.PaymentMethodItemLayoutBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.checkout.model.PayMethodOption

/**
 * The layout can be swapped, but it must still bind to PaymentMethodItemLayoutBinding.
 */
class PaymentMethodAdapter(layoutResId: Int = R.layout.payment_method_item_layout) :
    BaseQuickAdapter<PayMethodOption, BaseViewHolder>(layoutResId) {
    /**
     * The icon size is read once from resources, truncated to an int and passed to buildImageUrl
     * for every row.
     */
    private val iconSize = MyApplication.getInstance().resources.getDimension(R.dimen.common_length_size_32).toInt()

    override fun convert(holder: BaseViewHolder, item: PayMethodOption) {
        val binding = holder.itemView.getBinding<PaymentMethodItemLayoutBinding>()
        // The description passes through insertNewLine with 5 before display.
        binding.tvName.text = OrderPrintUtils.insertNewLine(5, item.description)

        binding.tvName.setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.primary_color else R.color.gray_text_color_1))
        binding.container.isSelected = item.isSelect

        Glide.with(binding.root).load(SingletonHolder.getInstance().buildImageUrl(if (item.isSelect) item.selectedImg else item.unselectedImg, iconSize)).into(binding.ivTag)
    }

}
