/*
 * Text view that checks, after each layout pass, whether its last line is cut with an ellipsis,
 * and calls the listener only when that state differs from the last one recorded.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 省略号TextView
 * 当文本的省略状态发生变化时，通知监听器
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // 记录当前是否有省略号。主要用来告诉外部当前是否已显示完整的内容
    private var isEllipsized = false
    // 是否有省略号的状态改变监听器
    var onEllipsizeListener: ((Boolean) -> Unit)? = null

    /**
     * The state starts as false, so the first truncation fires true, and a view that is never
     * truncated never fires.
     */
    private fun checkEllipsized() {
        // 获取文本布局对象，如果为空则直接返回
        val layout = this.layout ?: return
        // 获取文本布局的总行数
        val lineCount = layout.lineCount
        // 判断最后一行是否被省略（即是否出现省略号）
        val ellipsized = layout.getEllipsisCount(lineCount - 1) > 0
        // 如果省略状态与当前记录状态不一致，更新状态并调用监听器（如果有）
        if (ellipsized != this.isEllipsized) {
            this.isEllipsized = ellipsized
            // With no listener the new state is still recorded, so a listener set later hears only
            // the next change.
            this.onEllipsizeListener?.invoke(ellipsized)
        }
    }

    //重写onLayout方法，在布局改变后调用checkEllipsized方法，检查并更新省略状态
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        this.checkEllipsized()
    }
}
