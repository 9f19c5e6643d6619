/*
 * Builds and shows a dropdown of form choices under an anchor view. The items go to a
 * FormSelectListAdapter set to start-aligned text, the list is made as wide as the anchor, and the
 * inflated layout is shown through a CustomPopWindow as a drop-down.
 */
package pro.cn.com.common.widget.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pro.cn.com.common.databinding.FormDropListPopupLayoutBinding
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.bean.DropListListener

object FormSelect {

    @JvmStatic
    fun showListWindow(
        anchorView: View,
        list: List<FormSelectItem<*>>,
        selectedLister: DropListListener
    ): CustomPopWindow {
        val dropListAdapter = FormSelectListAdapter(anchorView.context, list, selectedLister).apply {
            textGravity = 1
        }
        val popBinding = FormDropListPopupLayoutBinding.inflate(LayoutInflater.from(anchorView.context))
        popBinding.contentList.run {
            val param: ViewGroup.LayoutParams = layoutParams
            // anchorView.width is the laid-out width, so it is 0 if the anchor has not had its
            // layout pass yet.
            param.width = anchorView.width
            layoutParams = param
        }
        popBinding.contentList.adapter = dropListAdapter
        return CustomPopWindow.PopupWindowBuilder(anchorView.context)
            .setView(popBinding.root)
            .create()
            .showAsDropDown(anchorView)
    }
}
