/*
 * Edit text that passes every text change to an optional listener as a trimmed string, or an empty
 * string when the text is null.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import pro.cn.com.common.widget.EditTextChangedListener

/**
 * 自定义的输入框
 */
class CxmEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
	var textChangedListener: EditTextChangedListener? = null

	override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
		super.onTextChanged(sequence, start, before, count)
		this.textChangedListener?.apply {
			// Only leading and trailing whitespace is removed before the callback.
			this.onTextChanged(sequence?.toString()?.trim() ?: "")
		}
	}
}
