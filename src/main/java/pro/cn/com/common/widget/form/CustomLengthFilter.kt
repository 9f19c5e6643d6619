package pro.cn.com.common.widget.form

import android.text.InputFilter

/** Caps the input at maxLength characters; a filter list holds one, put first by the callers. */
class CustomLengthFilter(maxLength: Int) : InputFilter.LengthFilter(maxLength)
