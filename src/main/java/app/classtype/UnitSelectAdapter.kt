/*
 * Binds a unit drop-list row for a PackItemEditor and reports the user's picks through
 * ClassTypeCombineListener.onUnitKeySelected. The selection comes from the item's unit list by key
 * or, failing a match, from the item's own unit fields. Items not marked editable get a read-only
 * list on a gray background. Opening the list first calls onItemDelete with code 2, and the row's
 * sizing depends on whether the item is the first in its row.
 */
package app.classtype

import android.text.TextUtils
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.databinding.NormalUnitSelectItemLayoutBinding
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.ext.updateTitleWidth

class UnitSelectAdapter(val listener: ClassTypeCombineListener) : BaseItemAdapter<PackItemEditor>() {
    override fun itemType(): Int {
        // Type code 5 picks this adapter for an item.
        return 5
    }

    override fun layoutId(): Int {
        return R.layout.normal_unit_select_item_layout
    }

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        helper.setIsRecyclable(false)
        val binding = helper.itemView.getBinding<NormalUnitSelectItemLayoutBinding>()

        // Only this branch changes the widget; editable items keep the layout's defaults.
        if(item.enableEdit != true){
            binding.unitDropList.setReadOnly(true)
            binding.unitDropList.binding.layoutDropValue.setBackgroundResource(R.drawable.bg_gray_8_radius_disable)
        }

        // The item's unit name is passed as the read value whatever the edit state.
        binding.unitDropList.setReadValue(item.classTypeUnitName)
        val currentUnit = item.classTypeUnitList.find { it.targetValue.unitKey == item.classTypeUnitKey }
        // Unit not in the list: build a selection entry from the item's own unit fields
        val selectedItem = if (currentUnit == null && !TextUtils.isEmpty(item.classTypeUnitName) && !TextUtils.isEmpty(item.classTypeUnitKey)) {
            val unit = UnitInfo().apply {
                unitName = item.classTypeUnitName
                unitKey = item.classTypeUnitKey
                // Unlike the pack-unit row, this fallback also copies the unit type, converted
                // with toInt(), and leaves it unset when classTypeUnitType is null.
                item.classTypeUnitType?.let { unitType = it.toInt() }
            }
            DropEntityItem<UnitInfo>(unit.unitName ?: "", unit)
        } else {
            currentUnit
        }

        binding.unitDropList.setSelectItemValue(selectedItem)
        binding.unitDropList.setDropList(item.classTypeUnitList)
        binding.unitDropList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                return listener.onItemDelete(2, item)
            }
        })
        if (item.classTypeEnableCountUnit) {
            binding.unitDropList.setSelectListen(object : DropListListener {
                override fun onSelected(selected: DropItem<*>): Boolean {
                    // Every drop list entry must carry a UnitInfo target, or this cast throws
                    // ClassCastException.
                    return listener.onUnitKeySelected((selected.getTargetValue() as UnitInfo).unitKey, item)
                }

            })
        } else {
            binding.unitDropList.setSelectListen(null)
        }

        // A first item gets a title width of common_length_size_112, while other items get a fixed
        // root width of create_goods_item_width. getDimension returns pixels as a float, which
        // toInt() truncates, so 112.7 px becomes 112.
        if (item.firstItemOfRow == true) {
            binding.unitDropList.updateTitleWidth(context.resources.getDimension(R.dimen.common_length_size_112).toInt())
        } else {
            binding.root.layoutParams.apply {
                width = context.resources.getDimension(R.dimen.create_goods_item_width).toInt()
                // Assigning layoutParams back to the view makes it request a new layout, so the
                // changed width takes effect.
                binding.root.layoutParams = this
            }
        }

    }
}
