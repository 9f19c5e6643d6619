/*
 * Renders a FeeItem as a decimal number input (item type 0) whose text is written straight back
 * into the item's value. The field shows the title as label and hint, a unit suffix, and a
 * special-character filter. The value must already be a String.
 */
package app.classtype

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.base2.BaseItemAdapter
import app.product.pack.FeeItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductSurchargeInputBinding
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.EditTextChangedListener

class ProductSurchargeInputAdapter : BaseItemAdapter<FeeItem>() {

    override fun itemType() = 0

    override fun layoutId(): Int = R.layout.product_surcharge_input

    override fun convert(holder: BaseViewHolder, item: FeeItem) {
        holder.setIsRecyclable(false)
        val binding =
            holder.itemView.getBinding<ProductSurchargeInputBinding>()
        binding.edtFee.setTitle(item.title)
        // Throws ClassCastException if the item's value is not a String.
        val inputPrice = item.value as String
        binding.edtFee.text = inputPrice
        binding.edtFee.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.edtFee.editText.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        binding.edtFee.binding.etInputValue.hint = "请输入" + item.title
        // Two keys get the weight unit over numberUnit; for example, weight unit "kg" and
        // numberUnit "box" give "kg/box". Other keys use FeeUnitFormatter with the pack kind as a
        // string.
        val extTitle = if (item.key == "is_include_trade") {
                "${WeightUnitUtils.getWeightUnit()}/${item.numberUnit}"
        } else if (item.key == "ice_exclude") {
                "${WeightUnitUtils.getWeightUnit()}/${item.numberUnit}"
        } else {
            FeeUnitFormatter.formatGroupFeeUnit(item.packKind.toString(), item.key, item.numberUnit)
        }
        binding.edtFee.setExtTitle(extTitle)
        StringFilters.addSpecialCharFilter(binding.edtFee.editText)
        binding.edtFee.setEditTextChangedListener(InputTextListener(item))
    }


    private class InputTextListener(
        private val item: FeeItem
    ) : EditTextChangedListener {
        override fun onTextChanged(text: String) {
            // The raw text is stored on each change, with no check beyond the input filter.
            item.value = text
        }
    }

}
