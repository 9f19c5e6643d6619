package pro.cn.com.common.widget.form

import androidx.annotation.Keep
import pro.cn.com.common.widget.form.bean.DropEntityItem

/**
 * form 表单控件 选择
 *
 */

@Keep
class FormSelectItem<T>(
    val selected: Boolean,
    val displayName: String,
    val value: T
) : DropEntityItem<T>(displayName, value)
