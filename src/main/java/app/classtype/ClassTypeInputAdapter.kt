/*
 * Binds one pack row of a product, held in a PackItemEditor, to its form widgets: a pack drop
 * list, a count-unit drop list, a weight input, a tag input, a unit-price input and a delete area.
 * convert decides, widget by widget, whether it is editable or read-only from the item's flags and
 * its classTypePackKind. Weight and price edits are written straight into the item through
 * AvgWeightListener and UnitPriceListener. Name edits, drop-list opening and drop-list selection
 * go to the ClassTypeCombineListener, whose Boolean results are handed back to the drop widgets.
 */
package app.classtype

import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.GoodsConstants
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.databinding.CreateProductClassTypeInputBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.validator.InputValidate
import pro.cn.com.common.widget.form.validator.InputValidator
import pro.cn.com.common.widget.form.validator.MaxInputValidate

class ClassTypeInputAdapter(val listener: ClassTypeCombineListener) :
    BaseItemAdapter<PackItemEditor>() {

    /**
     * Row type key for this adapter; TitleAdapter uses 7 and StockMergeAdapter uses 11.
     */
    override fun itemType() = 8

    override fun layoutId() = R.layout.create_product_class_type_input

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        // Keeps this holder, with the per-item listeners attached below, out of RecyclerView's
        // recycle pool, so it is not rebound to another item.
        helper.setIsRecyclable(false)
        val viewBinding = helper.itemView.getBinding<CreateProductClassTypeInputBinding>()
        viewBinding.deleteLayout.tag = item.uuid

        // Text colours of the pack drop list's title and value
        var titleColor = "#A6A6A6"
        var valueColor = "#333333"
        // Editable rows get a live pack drop list; other rows show the pack name from
        // PrintOrderUtils as read-only text with a gray box.
        if (item.enableEdit) {
            viewBinding.packList.setReadOnly(false)
            // When no entry's targetValue equals classTypePackKind, firstOrNull passes null to
            // setSelectItemValue.
            viewBinding.packList.setSelectItemValue(item.classTypePackList.firstOrNull {
                it.targetValue.toInt() == item.classTypePackKind
            })
            viewBinding.packList.setDropList(item.classTypePackList)
            // Before the list opens, the listener is called with code 1 and the item, and its
            // result goes back to the widget as the intercept decision.
            viewBinding.packList.clickShowListener = (object : ClickShowListener {
                override fun showBeforeIntercept(): Boolean {
                    return listener.onItemDelete(1, item)
                }
            })
            viewBinding.packList.selectedLister =
                object : DropListListener {
                    // The picked value is cast to Int, so pack entries must carry Int target
                    // values or this throws ClassCastException.
                    override fun onSelected(selected: DropItem<*>): Boolean {
                        return listener.onItemRemove(selected.targetValue as Int, item)
                    }
                }
            // enableSwitchPack changes only the styling (a white select background and dark title,
            // or a gray disabled background and gray value); the list stays editable either way.
            if (item.enableSwitchPack) {
                viewBinding.packList.applySelectBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                titleColor = "#333333"
            } else {
                viewBinding.packList.applyDropBackground(R.drawable.bg_gray_8_radius_disable)
                valueColor = "#A6A6A6"
            }
        } else {
            viewBinding.packList.setReadOnly(true)
            viewBinding.packList.setReadValue(PrintOrderUtils.getPackTypeName(item.classTypePackKind))
            viewBinding.packList.binding.tvDropValue.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
            valueColor = "#A6A6A6"
            titleColor = "#333333"
        }
        // For example, an editable row with enableSwitchPack false gets a #A6A6A6 title and value,
        // and a read-only row gets a #333333 title with a #A6A6A6 value.
        viewBinding.packList.binding.tvDropTitle.setTextColor(Color.parseColor(titleColor))
        viewBinding.packList.binding.tvDropValue.setTextColor(Color.parseColor(valueColor))

        // The count unit is editable when the row is editable or the pack kind is 1 or 2, is
        // read-only showing the saved name otherwise, and shows "--" when count units are off.
        if (item.classTypeEnableCountUnit) {
            if (item.enableEdit || 1 == item.classTypePackKind || 2 == item.classTypePackKind) {
                viewBinding.countUnitList.setReadOnly(false)
                var selectUnitItem = item.classTypeUnitList.firstOrNull {
                    it.targetValue.unitKey == item.classTypeUnitKey
                }
                // The saved unit is not in the list: show it as its own entry
                if (selectUnitItem == null && !TextUtils.isEmpty(item.classTypeUnitName) && !TextUtils.isEmpty(
                        item.classTypeUnitKey
                    )
                ) {
                    val unitInfo = UnitInfo()
                    unitInfo.unitName = item.classTypeUnitName
                    unitInfo.unitKey = item.classTypeUnitKey
                    // unitType is set only when classTypeUnitType is non-null; otherwise it keeps
                    // UnitInfo's default.
                    item.classTypeUnitType?.let {
                        unitInfo.unitType = it.toInt()
                    }
                    // The synthetic entry is only preselected and is not added to
                    // classTypeUnitList, so the drop list itself never offers it.
                    selectUnitItem = DropEntityItem(unitInfo.unitName ?: "", unitInfo)
                }
                viewBinding.countUnitList.setSelectItemValue(selectUnitItem)
                viewBinding.countUnitList.setDropList(item.classTypeUnitList)
                viewBinding.countUnitList.setDropList(item.classTypeUnitList)
                viewBinding.countUnitList.clickShowListener = (object : ClickShowListener {
                    override fun showBeforeIntercept(): Boolean {
                        // Same intercept hook as the pack list, but with code 2.
                        return listener.onItemDelete(
                            2,
                            item
                        )
                    }
                })
                viewBinding.countUnitList.selectedLister =
                    object : DropListListener {
                        override fun onSelected(selected: DropItem<*>): Boolean {
                            // Unit entries must carry UnitInfo target values, or the cast throws.
                            return listener.onUnitKeySelected(
                                (selected.targetValue as UnitInfo).unitKey, item
                            )
                        }
                    }
            } else {
                viewBinding.countUnitList.setReadOnly(true)
                viewBinding.countUnitList.setReadValue(item.classTypeUnitName)
                viewBinding.countUnitList.binding.tvDropValue.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
            }
        } else {
            viewBinding.countUnitList.setReadOnly(true)
            viewBinding.countUnitList.setReadValue("--")
            // Removing the background, unlike the gray disabled box above, shows "--" without a
            // box.
            viewBinding.countUnitList.binding.tvDropValue.background = null
        }
        // The hint asks for the spec for kind 1 and the average weight for kind 2; any other kind
        // gets an empty hint.
        val hintStr = when (item.classTypePackKind) {
            1 -> "请输入规格"
            2 -> "请输入均重"
            else -> ""
        }
        viewBinding.weightInput.binding.etInputValue.hint = hintStr

        // The weight input is live only for kinds 1 and 2 with average weight enabled. Kind 1 on a
        // non-editable row shows the stored value read-only, while kind 2 stays editable even when
        // enableEdit is false.
        if (item.classTypeEnableAvgWeight && (1 == item.classTypePackKind || 2 == item.classTypePackKind)) {
            if (!item.enableEdit && 1 == item.classTypePackKind) {
                viewBinding.weightInput.setReadOnly(true)
                viewBinding.weightInput.binding.tvReadValue.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
                viewBinding.weightInput.setReadValue(item.avgWeight ?: "")
            } else {
                viewBinding.weightInput.setReadOnly(false)
                // The extension title reads weight unit over count unit, taken from
                // buildUnitTitle.
                viewBinding.weightInput.setExtTitle(buildUnitTitle(item))
                viewBinding.weightInput.text = item.avgWeight ?: ""
                viewBinding.weightInput.editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                viewBinding.weightInput.editText.imeOptions =
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
                StringFilters.addSpecialCharFilter(viewBinding.weightInput.editText)
                if (item.classTypeEnableAvgWeight) {
                    // Each keystroke overwrites item.avgWeight with the raw text, before any
                    // validation.
                    viewBinding.weightInput.setEditTextChangedListener(AvgWeightListener(item))
                } else {
                    viewBinding.weightInput.setEditTextChangedListener(null)
                }
                // The error text names the spec or the average weight by kind, then appends
                // GoodsConstants.MAX_PRICE, the same cap the unit price uses.
                val maxPriceLabel = when (item.classTypePackKind) {
                    1 -> "规格不得超出"
                    2 -> "均重不得超出"
                    else -> "不得超出"
                } + GoodsConstants.MAX_PRICE
                viewBinding.weightInput.setValidator(
                    InputValidator(
                        arrayListOf<InputValidate>(
                            MaxInputValidate(
                                GoodsConstants.MAX_PRICE, maxPriceLabel
                            )
                        )
                    )
                )
            }
        } else {
            viewBinding.weightInput.setReadOnly(true)
            viewBinding.weightInput.setReadValue("--")
        }

        // The tag is capped at 30 characters. Unlike weight and price, its changes go to the
        // listener rather than straight into the item.
        viewBinding.tagInput.setMaxInputLength(30)
        viewBinding.tagInput.text = item.classTypeName
        viewBinding.tagInput.editText.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        viewBinding.tagInput.setEditTextChangedListener(object : EditTextChangedListener {
            override fun onTextChanged(text: String) {
                listener.onNameChanged(text, item)
            }
        })

        viewBinding.unitPriceInput.text = item.unitPrice ?: ""
        // The price is right-aligned, with an end padding of common_length_size_8 and an empty
        // extension title.
        viewBinding.unitPriceInput.editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        viewBinding.unitPriceInput.editText.setPadding(
            0,
            0,
            context.resources.getDimension(R.dimen.common_length_size_8).toInt(),
            0
        )
        viewBinding.unitPriceInput.setExtTitle("")
        viewBinding.unitPriceInput.editText.inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewBinding.unitPriceInput.editText.imeOptions =
            (EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT)
        StringFilters.addSpecialCharFilter(viewBinding.unitPriceInput.editText)
        viewBinding.unitPriceInput.setEditTextChangedListener(UnitPriceListener(item))
        viewBinding.unitPriceInput.setValidator(
            InputValidator(
                arrayListOf<InputValidate>(
                    MaxInputValidate(
                        GoodsConstants.MAX_PRICE, "单价不得超过" + GoodsConstants.MAX_PRICE
                    )
                )
            )
        )

        // Delete looks active (red icon, red border, white background) only when enableDelete
        // holds and the row is editable or enableEdit4Delete is set. For example, enableEdit
        // false, enableEdit4Delete true and enableDelete false give the gray state.
        val enableDelete = item.enableEdit || item.enableEdit4Delete
        viewBinding.deleteIcon.setImageResource(
            if (enableDelete && item.enableDelete) R.drawable.icon_delete_red_vector else R.drawable.icon_delete_gray_vector
        )
        viewBinding.deleteLayout.setBorderColor(
            if (enableDelete && item.enableDelete) ContextCompat.getColor(context, R.color.red) else Color.parseColor(
                "#E7E7E7"
            )
        )
        viewBinding.deleteLayout.setBackgroundColor(
            ContextCompat.getColor(context, if (enableDelete && item.enableDelete) R.color.white else R.color.bg_disable_gray)
        )
        // The divider is hidden for pack kind 7 and shown for every other kind.
        viewBinding.line.visibility =
            if (7 == item.classTypePackKind) View.GONE else View.VISIBLE
    }

    /**
     * For kinds 1 and 2, returns the weight unit, a slash and the count unit name; a weight unit W
     * with unit name "box" gives "W/box". Any other kind gives an empty string.
     */
    fun buildUnitTitle(item: PackItemEditor): String {
        return if (arrayOf(1, 2).contains(item.classTypePackKind)) {
            (WeightUnitUtils.weightUnit() + "/" + item.classTypeUnitName)
        } else ""
    }
}
