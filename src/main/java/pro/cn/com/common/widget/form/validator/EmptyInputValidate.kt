/*
 * Rule that makes InputValidator reject empty text with validateMsg.
 */
package pro.cn.com.common.widget.form.validator

class EmptyInputValidate(override val validateMsg: String) : InputValidate
