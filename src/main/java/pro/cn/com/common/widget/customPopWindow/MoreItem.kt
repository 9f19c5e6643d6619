package pro.cn.com.common.widget.customPopWindow

import androidx.annotation.ColorRes

/** 更多菜单项: id is handed back on select, title is the row text (toString). */
class MoreItem(val id: String, val title: String) {
    @ColorRes
    var textColorRes: Int? = null

    override fun toString(): String = title
}
