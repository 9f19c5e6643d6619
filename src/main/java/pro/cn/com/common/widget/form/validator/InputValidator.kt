/*
 * Checks a text value against an ordered list of rules and reports the first rule it breaks. Each
 * rule type has its own branch in check, which returns status 1 with that rule's message. Text
 * that passes every rule, or a value that is not text at all, gets status 0.
 */
package pro.cn.com.common.widget.form.validator

import android.text.TextUtils
import java.math.BigDecimal
import java.util.regex.Pattern

class InputValidator(private val validateList: List<InputValidate>) : FormValidator {

    /**
     * Unparseable text such as "abc" becomes zero instead of throwing, so it passes a max check
     * whose limit is not negative.
     */
    private fun parseBigDecimal(str: String): BigDecimal {
        return try {
            BigDecimal(str)
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    override fun <T> check(o: T): ValidateResult {
        if (o is CharSequence) {
            val str = o.toString()
            if (validateList.isNotEmpty()) {
                // Rule types other than these three are skipped.
                validateList.forEach {
                    if (it is EmptyInputValidate) {
                        if (TextUtils.isEmpty(str)) {
                            return ValidateResult(1, it.validateMsg)
                        }
                    } else if (it is InputRuleValidate) {
                        // Pattern.matches needs the whole string to match, so "\d+" rejects "12a".
                        if (!Pattern.matches(it.ruleRegEx, str)) {
                            return ValidateResult(1, it.validateMsg)
                        }
                    } else if (it is MaxInputValidate) {
                        val bigDecimal = parseBigDecimal(str)
                        if (bigDecimal.compareTo(it.maxValue) > 0) {
                            return ValidateResult(1, it.validateMsg)
                        }
                    }
                }
            }
        }
        return ValidateResult(0, "success")
    }
}
