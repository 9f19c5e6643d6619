/*
 * Binds a pack-unit row where the user enters a weight per counting unit for a PackItemEditor and
 * picks that unit from a drop list. Editable items show the input field, while other items show
 * the stored weight as plain text on a disabled background. Weight edits go to the listener's
 * onAvgWeightChanged and unit picks go to onUnitKeySelected. Opening the drop list first calls
 * onItemDelete with code 2. The selected entry is found by classTypeUnitKey in the item's unit
 * list; if no entry matches, the row falls back to an entry built from the item's own unit name
 * and key.
 */
package app.classtype

import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import app.util2.hide
import app.util2.show
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.databinding.PackUnitSelectItemLayoutBinding
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.validator.InputValidate
import pro.cn.com.common.widget.form.validator.InputValidator
import pro.cn.com.common.widget.form.validator.MaxInputValidate
import com.cydatra.cxm.caixm.base.bean.GoodsConstants

class PackUnitSelectAdapter(val listener: ClassTypeCombineListener) : BaseItemAdapter<PackItemEditor>() {
    override fun itemType(): Int {
        // Type code 1 picks this adapter for an item.
        return 1
    }

    override fun layoutId(): Int {
        return R.layout.pack_unit_select_item_layout
    }

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        helper.setIsRecyclable(false)
        val binding = helper.itemView.getBinding<PackUnitSelectItemLayoutBinding>()
        // Only the non-editable branch sets the gray background; editable items keep the
        // background given by the layout.
        if (item.enableEdit) {
            binding.etInput.show()
            binding.tvPackWeight.hide()
        } else {
            binding.layoutPackWeightInput.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
            binding.etInput.hide()
            binding.tvPackWeight.show()
        }
        // The text view and the input both get the same avgWeight, so either one shows the same
        // value whichever is visible; a null weight shows as empty.
        binding.tvPackWeight.text = item.avgWeight ?: ""
        // For a weight unit of "kg" this shows "kg/".
        binding.tvWeightUnit.text = "${WeightUnitUtils.getWeightUnit()}/"
        StringFilters.addSpecialCharFilter(binding.etInput.editText)

        binding.etInput.text = item.avgWeight ?: ""
        binding.etInput.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etInput.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT

        binding.etInput.setEditTextChangedListener(object : EditTextChangedListener {
            override fun onTextChanged(text: String) {
                listener.onAvgWeightChanged(text, item)
            }
        })
        // Validation messages from the input are shown in tvMsg.
        binding.etInput.setValidatorMsgView(binding.tvMsg)
        // The message ("specification must not exceed") ends with the same MAX_PRICE limit that
        // the check uses.
        binding.etInput.setValidator(InputValidator(mutableListOf<InputValidate>().apply {
            val max = GoodsConstants.MAX_PRICE
            add(MaxInputValidate(max, "规格不得超出$max"))
        }))

        // Takes the first drop entry whose UnitInfo key equals the item's key; this is null when
        // nothing matches, including when the list is empty.
        val currentUnit = item.classTypeUnitList.find { it.targetValue.unitKey == item.classTypeUnitKey }
        // Unit not in the list: build a selection entry from the item's own unit fields
        val selectedItem = if (currentUnit == null && !TextUtils.isEmpty(item.classTypeUnitName) && !TextUtils.isEmpty(item.classTypeUnitKey)) {
            // This fallback needs both a name and a key; for example, a key "k1" missing from the
            // list with the name "box" yields an entry labelled "box". If either is empty, nothing
            // is shown as selected.
            val unit = UnitInfo().apply {
                unitName = item.classTypeUnitName
                unitKey = item.classTypeUnitKey
            }
            DropEntityItem<UnitInfo>(unit.unitName ?: "", unit)
        } else {
            currentUnit
        }
        binding.tvClassTypeCountUnit.setSelectItemValue(selectedItem)
        binding.tvClassTypeCountUnit.setDropList(item.classTypeUnitList)
        // Before the list opens, the widget gets the Boolean returned by onItemDelete(2, item).
        binding.tvClassTypeCountUnit.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                return listener.onItemDelete(2, item)
            }
        })
        if (item.classTypeEnableCountUnit) {
            binding.tvClassTypeCountUnit.setSelectListen(object : DropListListener {
                override fun onSelected(selected: DropItem<*>): Boolean {
                    // Drop list entries must carry UnitInfo targets, or this cast throws
                    // ClassCastException.
                    return listener.onUnitKeySelected((selected.getTargetValue() as UnitInfo).unitKey, item)
                }
            })
        } else {
            // With count-unit selection disabled, the select listener is cleared, so picks are not
            // reported to the listener.
            binding.tvClassTypeCountUnit.setSelectListen(null)
        }

    }
}
