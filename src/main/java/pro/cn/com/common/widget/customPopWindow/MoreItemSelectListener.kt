/*
 * Single-method callback handed the MoreItem that was chosen.
 */
package pro.cn.com.common.widget.customPopWindow

interface MoreItemSelectListener {
    fun onSelect(item: MoreItem)
}
