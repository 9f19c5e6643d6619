/*
 * An edit text that does not raise the soft keyboard when focused, hides its cursor and consumes
 * every context-menu text action instead of running it.
 */
package pro.cn.com.common.widget.customeEditText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class HideImeEditText(context: Context,  attrs: AttributeSet?) : AppCompatEditText(context, attrs), ICursorController {

    init {
        // 关键设置：防止输入法弹出
        setShowSoftInputOnFocus(false)
        setCursorVisible(false)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // 禁止默认的文本操作菜单（复制/粘贴等）
        return true // 返回true消费事件
    }

}
