/*
 * Row model for the popup list; items start unselected unless isSelect is given.
 */
package pro.cn.com.common.widget.customPopWindow

data class CustomPopListBean(
    val title: String,
    val isSelect: Boolean = false
)
