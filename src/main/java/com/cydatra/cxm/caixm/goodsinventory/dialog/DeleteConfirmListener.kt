/*
 * Handles the confirm button of the deletion prompt, setting selectedPosition and then calling
 * deleteCategory, exactly like the no-goods path in CategoryManageDialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import app.model2.CategoryNumBean
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class DeleteConfirmListener(private val dialog:CategoryManageDialog, private val position:Int):OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        dialog.selectedPosition = position
        dialog.deleteCategory((dialog.categoryAdapter.data[position] as CategoryNumBean).categoryId)
    }

}
