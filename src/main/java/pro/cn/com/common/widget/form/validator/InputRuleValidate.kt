/*
 * Rule that makes InputValidator reject text not wholly matching ruleRegEx.
 */
package pro.cn.com.common.widget.form.validator

class InputRuleValidate(val ruleRegEx: String, override val validateMsg: String) : InputValidate
