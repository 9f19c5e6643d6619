/*
 * Implements DropItem by returning the stored display name and value unchanged.
 */
package pro.cn.com.common.widget.form.bean

open class DropEntityItem<T>(private val displayName: String, private val value: T) : DropItem<T> {

    override fun getTargetValue(): T = value

    override fun getTitle(): String = displayName
}
