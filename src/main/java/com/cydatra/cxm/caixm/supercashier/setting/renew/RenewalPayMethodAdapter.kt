/*
 * Binds a list of CheckableOption items into payment-method rows, each with an icon, a name and a
 * check mark taken from item.check. The adapter never changes check itself, so callers must update
 * the flags and refresh the list to move the selection.
 */
package com.cydatra.cxm.caixm.supercashier.setting.renew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.pay.CheckableOption
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.RenewalPaymentMethodItemLayoutBinding

class RenewalPayMethodAdapter(list: MutableList<CheckableOption>) :
    BaseQuickAdapter<CheckableOption, BaseViewHolder>(
        R.layout.renewal_payment_method_item_layout,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: CheckableOption) {
        val view = holder.itemView.getBinding(RenewalPaymentMethodItemLayoutBinding::class.java)
        view.ivPaymethod.setImageResource(item.resId)
        view.tvPaymethodName.text = item.name
        // A green checked icon is shown when check is true, and a gray unchecked icon otherwise.
        view.ivCheck.setImageResource(if (item.check) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck)
    }
}
