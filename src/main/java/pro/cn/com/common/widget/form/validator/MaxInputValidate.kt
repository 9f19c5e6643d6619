/*
 * Rule that makes InputValidator reject text whose number exceeds maxValue.
 */
package pro.cn.com.common.widget.form.validator

import java.math.BigDecimal

class MaxInputValidate(val maxValue: BigDecimal, override val validateMsg: String) : InputValidate
