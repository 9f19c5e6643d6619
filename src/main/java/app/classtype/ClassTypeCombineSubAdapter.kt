/*
 * Binds one editable sub-row of a pack/unit combination to a PackItemEditor. The row holds a
 * conversion factor, a count-unit dropdown and a unit price. convert() reads the item's flags to
 * choose visibility, colours and widths. It attaches text listeners that write each edit straight
 * back into the same item, so the item, not the views, holds the current values. Unit selection
 * and the dropdown's pre-show check are handed to the ClassTypeCombineListener, whose Boolean
 * results are returned to the dropdown unchanged.
 */
package app.classtype

import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import app.util2.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.GoodsConstants
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.databinding.CreateProductClassTypeCombineSubBinding
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import java.math.BigDecimal
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.ext.updateMarginStart
import pro.cn.com.common.widget.form.validator.InputValidate
import pro.cn.com.common.widget.form.validator.InputValidator
import pro.cn.com.common.widget.form.validator.MaxInputValidate

/**
 * The listener receives dropdown events; every row bound by this adapter shares the one instance
 * passed in here.
 */
class ClassTypeCombineSubAdapter(val listener: ClassTypeCombineListener) :
    BaseItemAdapter<PackItemEditor>() {

    /**
     * Copies every factor text change into item.classTypeCombineFactory, so the typed value
     * survives without reading the view back.
     */
    class FactoryTextListener(private val item: PackItemEditor) : EditTextChangedListener {
        override fun onTextChanged(text: String) {
            item.classTypeCombineFactory = text
        }
    }

    /**
     * Copies every unit price text change into item.unitPrice; an empty field stores an empty
     * string, not null.
     */
    class UnitPriceTextListener(private val item: PackItemEditor) : EditTextChangedListener {
        override fun onTextChanged(text: String) {
            item.unitPrice = text
        }
    }

    override fun itemType(): Int {
        return 9
    }

    override fun layoutId(): Int {
        return R.layout.create_product_class_type_combine_sub
    }

    /**
     * The holder is marked non-recyclable, so the listeners and layout params attached here stay
     * with this item's view rather than being reused for another row.
     */
    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        helper.setIsRecyclable(false)
        val view = helper.itemView
        val binding = view.getBinding(CreateProductClassTypeCombineSubBinding::class.java)
        // Rows that hide the action area use the 64 dimension as minimum height; all others use
        // 48.
        binding.contentLayout.minHeight =
            (if (item.classTypeCombineEnableHideAction) context.getResources().getDimension(R.dimen.common_length_size_64) else context.getResources().getDimension(
                R.dimen.common_length_size_48
            )).toInt()
        // Only itemClassType 1 changes the horizontal padding here; other types keep the padding
        // from the layout.
        if (item.itemClassType == 1) {
            binding.contentLayout.setPadding(
                context.getResources().getDimension(R.dimen.common_length_size_20).toInt(), 0,
                context.getResources().getDimension(R.dimen.common_length_size_20).toInt(), 0
            )
        }
        binding.subAddLayout.tag = item.uuid
        binding.subDeleteLayout.tag = item.uuid
        // Editable rows show the factor input and unit dropdown; read-only rows show one text and
        // a disabled-style background instead.
        if (item.enableEdit) {
            ViewUtils.hide(binding.factorWithUnit)
            ViewUtils.show(binding.factorInput)
            ViewUtils.show(binding.countUnitList)
        } else {
            ViewUtils.show(binding.factorWithUnit)
            ViewUtils.hide(binding.factorInput)
            ViewUtils.hide(binding.countUnitList)
            binding.unitLayout.setBackgroundResource(R.drawable.bg_gray_8_radius_disable4combine)
        }
        // Concatenated with no separator, so factor "6" and unit name "box" display as "6box".
        binding.factorWithUnit.setText(item.classTypeCombineFactory + item.classTypeUnitName)
        // Shows the parent-unit side of the conversion, for example "1case=" when parentUnitName
        // is "case".
        binding.mainUnitText.setText("1" + item.parentUnitName + "=")
        binding.factorInput.text = item.classTypeCombineFactory
        binding.factorInput.editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.factorInput.editText
            .setImeOptions(EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        StringFilters.addSpecialCharFilter(binding.factorInput.editText)
        binding.factorInput.setEditTextChangedListener(FactoryTextListener(item))
        binding.factorInput.setValidatorMsgView(binding.msgText)
        val inputValidates: MutableList<InputValidate> = ArrayList()
        inputValidates.add(
            MaxInputValidate(
                GoodsConstants.MAX_PRICE,
                "拆包换算值不得大于" + BigDecimal("1000")
            )
        )
        binding.factorInput.setValidator(InputValidator(inputValidates))
        // Picks the first list entry whose unitKey equals the item's key; with duplicate keys the
        // first one wins, and with no match the result is null.
        val entityItem: Any? =
            item.classTypeUnitList.firstOrNull { dropEntityItem: DropEntityItem<UnitInfo> ->
                dropEntityItem.targetValue.unitKey == item.classTypeUnitKey
            }
        var defItem: DropEntityItem<UnitInfo>? = entityItem as DropEntityItem<UnitInfo>?
        // The item's own unit is not in the list: build an entry for it
        if (defItem == null && !TextUtils.isEmpty(item.classTypeUnitName) && !TextUtils.isEmpty(
                item.classTypeUnitKey
            )
        ) {
            val unitInfo = UnitInfo()
            unitInfo.unitName = (item.classTypeUnitName)
            unitInfo.unitKey = (item.classTypeUnitKey)
            val unitTypeNumber = item.classTypeUnitType
            // When the item has no unit type, the new UnitInfo keeps its default unitType.
            if (unitTypeNumber != null) {
                unitInfo.unitType = unitTypeNumber.toInt()
            }
            // This built entry is used only as the selection and is not added to
            // classTypeUnitList, so the dropdown can show a unit its list lacks.
            defItem = DropEntityItem<UnitInfo>(unitInfo.unitName ?: "", unitInfo)
        }
        // If no entry was found or built, the selection is null and the dropdown text becomes
        // empty.
        binding.countUnitList.setSelectItemValue(defItem)
        binding.countUnitList.setDropText(defItem?.targetValue?.unitName ?: "")
        binding.countUnitList.setDropList(item.classTypeUnitList)
        // Whether the dropdown opens is decided by the listener's return value for onItemDelete(1,
        // item).
        binding.countUnitList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                return listener.onItemDelete(1, item)
            }
        })
        binding.countUnitList.setSelectListen(object : DropListListener {
            override fun onSelected(selected: DropItem<*>): Boolean {
                // Assumes every dropdown entry carries a UnitInfo; the unitKey, not the display
                // name, is what reaches onUnitChanged.
                val unitName = (selected.targetValue as UnitInfo).unitKey
                return listener.onUnitChanged(unitName, item)
            }
        })
        // A null price shows as an empty field instead of the text "null".
        binding.unitPriceInput.text = if (item.unitPrice == null) "" else item.unitPrice!!
        val unitName: String = InventoryTextUtils.getUnitLabel(
            7,
            item.classTypeUnitName
        )
        binding.unitPriceInput.setExtTitle(unitName)
        binding.unitPriceInput.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        binding.unitPriceInput.editText
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        StringFilters.addSpecialCharFilter(binding.unitPriceInput.editText)
        binding.unitPriceInput.setEditTextChangedListener(UnitPriceTextListener(item))

        // Values above GoodsConstants.MAX_PRICE fail validation, and the message embeds that same
        // limit.
        val numberValidates: MutableList<InputValidate> = ArrayList()
        val max = GoodsConstants.MAX_PRICE
        numberValidates.add(MaxInputValidate(max, "单价不得超过$max"))
        binding.unitPriceInput.setValidator(InputValidator(numberValidates))
        // The action area is only ever hidden here, never re-shown; this relies on the holder not
        // being recycled.
        if (item.classTypeCombineEnableHideAction) {
            ViewUtils.hide(binding.actionLayout)
        }
        binding.subAddLayout.setVisibility(if (item.classTypeCombineEnableAdd) View.VISIBLE else View.GONE)
        binding.subDeleteLayout.setVisibility(if (item.classTypeCombineEnableDelete) View.VISIBLE else View.GONE)
        // Editable rows get a red border, white background and red icon; read-only rows get a
        // light gray border, the disable-gray background and a gray icon.
        binding.subDeleteLayout.setBorderColor(
            if (item.enableEdit) ContextCompat.getColor(
                context,
                R.color.red
            ) else Color.parseColor("#E7E7E7")
        )
        binding.subDeleteLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.enableEdit) R.color.white else R.color.bg_disable_gray
            )
        )
        binding.deleteIcon.setImageResource(if (item.enableEdit) R.drawable.icon_delete_red_vector else R.drawable.icon_delete_gray_vector)
        binding.line.setVisibility(if (item.showSubLine) View.VISIBLE else View.GONE)
        val unitLayoutW: Int
        val countUnitListW: Int
        val unitPriceW: Int
        val factorEnd: Int
        val unitEnd: Int
        val unitPriceL: Float
        // Type 0 uses the 278/112/366 width resources with 16/20 end margins and a 16 price start
        // margin; every other type uses 294/112/340 with 8/16 and 8.
        if (item.itemClassType == 0) {
            unitLayoutW = context.getResources().getDimension(R.dimen.common_length_size_278).toInt()
            countUnitListW = context.getResources().getDimension(R.dimen.common_length_size_112).toInt()
            unitPriceW = context.getResources().getDimension(R.dimen.common_length_size_366).toInt()
            factorEnd = context.getResources().getDimension(R.dimen.common_length_size_16).toInt()
            unitEnd = context.getResources().getDimension(R.dimen.common_length_size_20).toInt()
            unitPriceL = context.getResources().getDimension(R.dimen.common_length_size_16)
        } else {
            unitLayoutW = context.getResources().getDimension(R.dimen.common_length_size_294).toInt()
            countUnitListW = context.getResources().getDimension(R.dimen.common_length_size_112).toInt()
            unitPriceW = context.getResources().getDimension(R.dimen.common_length_size_340).toInt()
            factorEnd = context.getResources().getDimension(R.dimen.common_length_size_8).toInt()
            unitEnd = context.getResources().getDimension(R.dimen.common_length_size_16).toInt()
            unitPriceL = context.getResources().getDimension(R.dimen.common_length_size_8)
        }
        // Dimension pixels are truncated toward zero, so a value of 16.75 becomes 16.
        val unitPriceLeft: Int = unitPriceL.toInt()
        // The params are assigned back to the view so that the new width triggers a layout pass.
        val layoutParams = binding.unitLayout.layoutParams
        layoutParams.width = unitLayoutW
        binding.unitLayout.layoutParams = layoutParams
        val countUnitListParams = binding.countUnitList.layoutParams
        countUnitListParams.width = countUnitListW
        binding.countUnitList.layoutParams = countUnitListParams
        val unitPriceInputParams = binding.unitPriceInput.layoutParams
        unitPriceInputParams.width = unitPriceW
        binding.unitPriceInput.layoutParams = unitPriceInputParams
        // The cast requires factorTitle's parent to supply margin-capable params; otherwise it
        // throws ClassCastException.
        val factorTitleParams =
            binding.factorTitle.layoutParams as MarginLayoutParams
        factorTitleParams.setMarginEnd(factorEnd)
        binding.factorTitle.layoutParams = factorTitleParams
        // This fetches the same params object whose width was set above, so the width and end
        // margin are both kept.
        val unitLayoutParams =
            binding.unitLayout.layoutParams as MarginLayoutParams
        unitLayoutParams.setMarginEnd(unitEnd)
        binding.unitLayout.layoutParams = unitLayoutParams
        binding.unitPriceInput.updateMarginStart(unitPriceLeft)
    }
}
