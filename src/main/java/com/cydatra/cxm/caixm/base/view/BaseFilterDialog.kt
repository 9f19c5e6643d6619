/*
 * Base for ViewBinding filter dialogs, keeping a list of SideBarItem entries, a HashSet of
 * selected keys in which repeated keys collapse, and an allowEmpty flag that starts true.
 */
package com.cydatra.cxm.caixm.base.view

import androidx.viewbinding.ViewBinding
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem

abstract class BaseFilterDialog<VB : ViewBinding> : BaseFragmentDialog<VB>() {
    val filterItems = ArrayList<SideBarItem>()
    val selectedKeys = HashSet<String>()
    var allowEmpty: Boolean = true
    companion object
}
