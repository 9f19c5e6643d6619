/*
 * Binds one row of a PackItemEditor list in which the user types an average weight for the item.
 * On each bind, the row shows the stored avgWeight and labels it with the current weight unit over
 * the item's class-type unit name. It also limits input to decimal numbers with special characters
 * filtered, and attaches a maximum-value check. Every text change is handed straight to
 * ClassTypeCombineListener.onAvgWeightChanged with the bound item, so the listener owns storing
 * the value.
 */
package app.classtype

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.GoodsConstants
import com.cydatra.cxm.caixm.databinding.NormalAvgWeightSelectItemLayoutBinding
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.validator.InputValidate
import pro.cn.com.common.widget.form.validator.InputValidator
import pro.cn.com.common.widget.form.validator.MaxInputValidate

class AvgWeightSelectAdapter(val listener: ClassTypeCombineListener) : BaseItemAdapter<PackItemEditor>() {
    override fun itemType(): Int {
        // Type code 6 picks this adapter for an item; the other adapters here use 1, 5 and 10.
        return 6
    }

    override fun layoutId(): Int {
        return R.layout.normal_avg_weight_select_item_layout
    }

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        // Keeping the holder out of recycling ties these views, and the listener and validator
        // attached below, to this one item.
        helper.setIsRecyclable(false)
        val binding = helper.itemView.getBinding<NormalAvgWeightSelectItemLayoutBinding>()
        binding.avgWeightInput.text = item.avgWeight ?: ""
        // With a weight unit of "kg" and a unit name of "box", the title reads "kg/box".
        binding.avgWeightInput.setExtTitle("${WeightUnitUtils.getWeightUnit()}/${item.classTypeUnitName}")
        binding.avgWeightInput.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.avgWeightInput.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        StringFilters.addSpecialCharFilter(binding.avgWeightInput.editText)

        binding.avgWeightInput.setEditTextChangedListener(object : EditTextChangedListener {
            override fun onTextChanged(text: String) {
                listener.onAvgWeightChanged(text, item)
            }
        })

        // A fresh validator is built on every bind; it caps the value at GoodsConstants.MAX_PRICE,
        // here used as the weight limit, and its message ("average weight must not exceed") ends
        // with that limit.
        binding.avgWeightInput.setValidator(InputValidator(mutableListOf<InputValidate>().apply {
            val max = GoodsConstants.MAX_PRICE
            add(MaxInputValidate(max, "平均重量不得超出$max"))
        }))
    }
}
