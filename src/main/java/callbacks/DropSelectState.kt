/*
 * Holds a drop-down pick's title, options, current selection, multi-select flag and a
 * Boolean-returning confirm callback.
 */
package callbacks

import pro.cn.com.common.widget.form.bean.DropItem

class DropSelectState(
        // 标题
        val title: String,
        // 是否多选
        val multiSelect: Boolean,
        // 数据
        val list: List<DropItem<*>>,
        // 选中列表
        val selectedList: List<DropItem<*>>,
        // 确认回调
        val submit: (List<DropItem<*>>) -> Boolean)
