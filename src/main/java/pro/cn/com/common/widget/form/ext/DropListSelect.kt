/*
 * Shows the drop-down popup of a FormDropList under a given view. The popup is created once, on
 * the first call, and kept in the list's window field so later calls reuse it. Each call sizes the
 * popup's list and switches the arrow to selectArrowUp. It then shows the popup and scrolls to the
 * item matching the adapter's defaultValue. The dismiss listener switches the arrow back to
 * selectArrowDown.
 */
package pro.cn.com.common.widget.form.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import density.DensityUtils
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormDropListPopupLayoutBinding
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.FormDropList

/**
 * 初始化下拉弹窗
 */
private fun initPopWindow(
    list: FormDropList,
    context: Context
) {
    val binding = FormDropListPopupLayoutBinding.inflate(LayoutInflater.from(context))
    binding.contentList.adapter = list.selectAdapter
    // The dismiss listener is set once here, so every later dismissal of the reused window resets
    // the arrow through onWindowDismiss.
    list.window = CustomPopWindow.PopupWindowBuilder(context)
        .setView(binding.root)
        .setOnDissmissListener { onWindowDismiss(list) }
        .create()
}

/**
 * 窗口回收需要恢复的选项
 */
private fun onWindowDismiss(list: FormDropList) {
    list.binding.ivDropValueArrow.setImageResource(list.selectArrowDown)
}

/**
 * 展示可选内容窗口
 */
fun FormDropList.showSelectWindow(view: View) {
    if (window == null) {
        initPopWindow(this, context)
    }
    // An explicit dropWinWidth above 0 wins. Otherwise the value view's current width is used,
    // which is 0 before layout. In that case measure(0, 0), an unspecified measure, gives the
    // measured width instead. Example: dropWinWidth 0, width 0 and measuredWidth 240 give a 240 px
    // list.
    var dropWinWidth = if (this.dropWinWidth > 0) {
        this.dropWinWidth
    } else {
        getDropValueView().width
    }
    if (dropWinWidth <= 0) {
        getDropValueView().measure(0, 0)
        dropWinWidth = getDropValueView().measuredWidth
    }
    // If no width was found, the list keeps its existing layout width.
    if (dropWinWidth != 0) {
        window?.popupWindow?.contentView?.findViewById<View>(R.id.content_list)
            ?.let { popContentView ->
                var layoutParams = popContentView.layoutParams
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(dropWinWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                layoutParams.width = dropWinWidth
                popContentView.layoutParams = layoutParams
            }
    }
    binding.ivDropValueArrow.setImageResource(selectArrowUp)
    // The popup is shifted left by the common_length_size_4 dimension, rounded through
    // DensityUtils, but only when a width was found.
    val xOff = if (dropWinWidth > 0) {
        val margin = CommonApplication.getInstance().resources.getDimension(R.dimen.common_length_size_4)
        DensityUtils.roundToPx(margin) * -1
    } else {
        0
    }
    window?.apply {
        showAsDropDown(view, xOff, 0)
        selectAdapter?.notifyDataSetChanged()
        if (selectAdapter?.defaultValue != null) {
            // The scroll is posted so it runs after the popup is shown. indexOfFirst returns -1
            // when no item's targetValue equals defaultValue, and then nothing scrolls.
            view.post {
                val adapter = selectAdapter!!
                val index: Int = adapter.list.indexOfFirst {
                    adapter.defaultValue == it.targetValue
                }
                if (-1 != index) {
                    popupWindow.contentView.findViewById<ListView>(R.id.content_list).smoothScrollToPosition(index)
                }
            }
        }
    }
}
