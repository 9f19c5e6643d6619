/*
 * Holds one selectable option: a mutable select flag, a display title and a value of any type.
 */
package pro.cn.com.common.widget.form.bean

class CheckBoxItem<T>(var select: Boolean, private val displayName: String, private val value: T) {

    @Suppress("UNCHECKED_CAST")
    fun <T> getTargetValue(): T = value as T

    fun getTitle(): String = displayName

    fun isSelect(): Boolean = select
}
