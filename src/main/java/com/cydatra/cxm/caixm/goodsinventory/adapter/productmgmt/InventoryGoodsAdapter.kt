/*
 * Shows one editable row per PackProductSpec from the list passed in. Each row has a name, a
 * pack-kind tag and a numeric input whose suffix is the item's unit. A per-row listener copies
 * each text change into item.value, so the caller reads the entered amounts from the same list it
 * supplied.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductInventoryGoodsItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.product.pack.PackProductSpec
import pro.cn.com.common.widget.EditTextChangedListener
import app.util2.hide
import app.util2.show

class InventoryGoodsAdapter(data: MutableList<PackProductSpec>) :
    BaseQuickAdapter<PackProductSpec, BaseViewHolder>(
        R.layout.product_inventory_goods_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: PackProductSpec) {
        // Holders are not recycled, so each input keeps the listener for its own item.
        holder.setIsRecyclable(false)
        val binding = holder.itemView.getBinding<ProductInventoryGoodsItemBinding>()
        binding.tvGoodsName.text = item.productName

        InventoryTextUtils.bindTagStatusEnabled(
            context,
            binding.tagPackKind,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false
        )

        // Only an explicit true hides the name and tag. Null or false shows them, and the else
        // branch sets that state explicitly on every bind.
        if (item.disableName == true) {
            binding.tvGoodsName.hide()
            binding.tagPackKind.hide()
        } else {
            binding.tvGoodsName.show()
            binding.tagPackKind.show()
        }


        // Turns off the full-screen extract editor and makes the keyboard action move to the next
        // field.
        binding.etStorage.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        // Allows a decimal point but no sign flag, so the keyboard offers no minus key.
        binding.etStorage.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The stored value is shown first, and the listener attached next copies every later edit
        // into the item as raw text.
        binding.etStorage.text = item.value
        binding.etStorage.setExtTitle(item.unit)
        binding.etStorage.setEditTextChangedListener(ValueChangeListener(item))
    }

    class ValueChangeListener(private val item: PackProductSpec) : EditTextChangedListener {
        override fun onTextChanged(text: String) {
            item.value = text
        }
    }
}
