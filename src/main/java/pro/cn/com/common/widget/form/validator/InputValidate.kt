package pro.cn.com.common.widget.form.validator

/** One input rule; validateMsg is shown when the input breaks it. */
interface InputValidate {
    val validateMsg: String
}
