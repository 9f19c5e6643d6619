/*
 * Moves the container's ViewPager, without animation, to the index at which the checked item's
 * target value appears in list. isChecked is ignored and the first match wins. An unknown value
 * leaves the index at -1, so the page stays unchanged.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

class TabSelectListener(
        private val list: List<CheckBoxItem<String>>,
        private val container: DeviceSettingContainer
) : OnItemCheckListener {
    override fun onCheckChange(isChecked: Boolean, select: CheckBoxItem<*>) {
        val valueType = select.getTargetValue<String?>()
        var currentPosition = -1
        for (i in list.indices) {
            val target = list[i]
            if (valueType == target.getTargetValue<String?>()) {
                currentPosition = i
                break
            }
        }

        if (-1 != currentPosition) {
            container.binding!!.viewPager.setCurrentItem(currentPosition, false)
        }
    }

}
