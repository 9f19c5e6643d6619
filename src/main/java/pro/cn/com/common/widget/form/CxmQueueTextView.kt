/*
 * Text view whose isFocused() returns isForceFocus, which starts true and is never reassigned
 * here.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.util.AttributeSet

/**
 * 排队展示 跑马灯
 * 为了实现跑马灯效果，isFocused 始终返回 true
 */
class CxmQueueTextView(context: Context, attrs: AttributeSet?) : CxmTextView(context, attrs) {
	private var isForceFocus = true

	override fun isFocused(): Boolean {
		return isForceFocus
	}
}
