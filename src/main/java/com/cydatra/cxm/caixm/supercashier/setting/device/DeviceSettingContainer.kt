/*
 * Hosts three device settings pages in a ViewPager driven by a row of tab check items. Pages and
 * items must be in the same order, because TabSelectListener turns the checked item's target value
 * into its list index and uses that as the page number. The left action navigates up.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.BaseFragmentStateAdapter
import com.cydatra.cxm.caixm.databinding.FragmentDeviceConatierPagerBinding
import pro.cn.com.common.widget.form.bean.CheckBoxItem

class DeviceSettingContainer :
    BaseFrag<FragmentDeviceConatierPagerBinding?>() {
    override fun onInitData() {

    }

    /**
     * A getter, so each read builds new fragments; it is read once, when the adapter is created.
     */
    private val pageFragments: List<Fragment>
        get() = listOf(
            PrinterSettingFrag(),
            LabelPrintSettingFragment(),
            BTScaleSettingFragment()
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ESC 标签  蓝牙秤
        binding!!.viewPager.setAdapter(BaseFragmentStateAdapter(this, pageFragments))
        // Swiping is off, so pages change only through the tabs.
        binding!!.viewPager.setUserInputEnabled(false)
        // Only the first item starts checked, which matches page 0.
        val items = mutableListOf(
            (CheckBoxItem(true, "小票打印机", "TYPE_ESC_PRINTER")),
            (CheckBoxItem(false, "标签打印机", "TYPE_LABEL_PRINTER")),
            (CheckBoxItem(false, "蓝牙秤", "TYPE_BT_SCALE"))
        )
        binding!!.chkTitle.setList(items)
        binding!!.chkTitle.onItemSelectListener = TabSelectListener(
            items,
            this
        )
    }

    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object

}
