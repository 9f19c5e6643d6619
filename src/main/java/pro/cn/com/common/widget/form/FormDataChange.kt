package pro.cn.com.common.widget.form

/** A filter form that tells whether it differs from its empty state. */
interface FormDataChange {
    fun hasChange(): Boolean
}
