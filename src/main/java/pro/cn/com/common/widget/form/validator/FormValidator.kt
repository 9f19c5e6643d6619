package pro.cn.com.common.widget.form.validator

/** Checks a form value. */
interface FormValidator {
    fun <T> check(o: T): ValidateResult
}
