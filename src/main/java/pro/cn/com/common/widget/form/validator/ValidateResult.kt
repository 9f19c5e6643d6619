/*
 * Outcome of a check: InputValidator uses status 0 for success and 1 for failure.
 */
package pro.cn.com.common.widget.form.validator

class ValidateResult(val resultStatus: Int, val resultMsg: String)
