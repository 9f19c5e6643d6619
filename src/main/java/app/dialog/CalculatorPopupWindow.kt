/*
 * Runs a popup calculator: panel keys and the plus key build an expression string of decimals
 * joined by '+', each number limited to two decimal places, and the evaluated result is shown
 * beneath it. When registerSwitchReceiver runs, it restores the expression kept in calculateMap
 * under inputKey, binds the key listeners and shows the window, either through onShow or beside
 * the anchor. Confirming hands the total to inputListener, and the displayed expression is saved
 * and the window closed only when that returns true. With saveOnConfirm set, every change is also
 * written to calculateMap.
 */
package app.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.ViewBindingPopup
import com.cydatra.cxm.caixm.databinding.WindowCalculatorBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.SoundPlayer
import java.math.BigDecimal

@SuppressLint("ClickableViewAccessibility")
class CalculatorPopupWindow(
    private val showCopy: Boolean,
    private val saveOnConfirm: Boolean,
    // 显示的参照控件，会根据该控件调整显示位置
    private var anchorView: View?,
    requestActivity: FragmentActivity,
    // 存储计算结果
    private val calculateMap: MutableMap<String, String>,
    // 存储计算结果的key
    private val inputKey: String,
    // 计算回调监听，到对应的输入框都需要调用此事件来更新存储当前计算结果
    private val inputListener: CalculatorCallback,
    // 展示计算窗口回调监听，若不为空 由外层控制显示计算窗口
    private val onShow: ((PopupWindow) -> Unit)?
) : ViewBindingPopup<WindowCalculatorBinding>(requestActivity) {
    // +表达式
    private var expression = ""
    /**
     * Only tested for emptiness in appendInput. Because it is never cleared here, backspace on an
     * empty or "0" expression always resets it to "0".
     */
    private var placeholder = "请输入"
    /**
     * Set by setResultListener and called with the expression, "=" and its total when a copy key
     * is pressed.
     */
    private var onResult: ((String) -> Unit)? = null

    init {
        width = context.resources.getDimension(R.dimen.calculator_window_width).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = true
        // Returning true for touches outside the content view consumes them, so taps beyond the
        // calculator are swallowed rather than handled by the popup.
        setTouchInterceptor { _, event -> !isTouchInside(event) }
        setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * 给计算机每个输入面板绑定监听事件
     */
    private fun bindListeners() {
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // Each panel key's string both selects the click sound and goes to appendInput, which
        // treats ".", "+" and "回删" specially and appends anything else as a digit.
        binding.calculatorPanel.setClickedListener {
            SoundPlayer.getInstance().playSound(it)
            appendInput(it)
        }
        binding.plusContainer.setOnClickListener {
            SoundPlayer.getInstance().playSound("+")
            appendInput("+")
        }
        // 清除所有输入的数据
        for (it in arrayOf(
            binding.cleanNumberLayout,
            binding.cleanNumber,
            binding.cleanNumber2Layout,
            binding.cleanNumber2
        )) {
            // Clearing resets to "0". refreshDisplay then rewrites both lines and, with
            // saveOnConfirm set, stores "0" in calculateMap.
            it.setOnClickListener {
                expression = "0"
                binding.numberDisplay.text = expression
                binding.result.text = "=$expression"
                refreshDisplay()
            }
        }
        if (showCopy) {
            binding.viewSplit.visibility = View.VISIBLE
            binding.copyLayout.visibility = View.VISIBLE
            binding.cleanNumberLayout.visibility = View.VISIBLE
            binding.cleanNumber2Layout.visibility = View.GONE
        } else {
            binding.viewSplit.visibility = View.GONE
            binding.copyLayout.visibility = View.GONE
            binding.cleanNumberLayout.visibility = View.GONE
            binding.cleanNumber2Layout.visibility = View.VISIBLE
        }
        if (showCopy) {
            for (it in arrayOf(binding.copyLayout, binding.copy)) {
                it.setOnClickListener {
                    // Rapid repeat taps are ignored. The result is evaluated afresh from
                    // expression and appended after the displayed text.
                    if (app.ui.ClickThrottle.isFastClick()) return@setOnClickListener
                    val t = binding.numberDisplay.text.toString()
                    val d = DecimalUtils.parseBigDecimal(evaluateResult().toString())
                    onResult?.invoke("$t=$d")
                }
            }
        }
        binding.commit.setOnClickListener click@{
            // 保存到输入主view
            if (TextUtils.isEmpty(expression) || expression == "0") {
                if (inputListener.onResult(BigDecimal.ZERO)) {
                    saveResult()
                    dismiss()
                }
                return@click
            }
            // The evaluator's Double passes to DecimalUtils as a string. If that throws, a toast
            // is shown and the window stays open.
            val d = try {
                DecimalUtils.parseBigDecimal(evaluateResult().toString())
            } catch (e: Exception) {
                showToast("请检查输入后重试")
                return@click
            }
            // Saving after acceptance keeps the displayed expression in calculateMap even when
            // saveOnConfirm is off.
            if (inputListener.onResult(d)) {
                saveResult()
                dismiss()
            }
        }
    }

    override fun registerSwitchReceiver() {
        super.registerSwitchReceiver()
        if (bindingOrNull == null) {
            dismiss()
            return
        }
        // 从缓存集合中恢复计算表达式
        val temp = calculateMap[inputKey]
        if (temp?.isNotEmpty() == true) {
            expression = temp
            refreshDisplay()
        }
        bindListeners()
        onShow?.invoke(this) ?: showAtAnchor()
    }

    /**
     * 刷新显示计算项
     */
    private fun refreshDisplay() {
        if (saveOnConfirm) {
            // 将计算数据进行缓存
            calculateMap[inputKey] = expression
        }
        binding.numberDisplay.text = expression
        // If evaluation throws, the exception is ignored, so the result line keeps its previous
        // text and the view is not scrolled.
        try {
            val result = evaluateResult()
            binding.result.text = "=${DecimalUtils.parseBigDecimal(result.toString())}"
            // 滚动到表达式最后一条
            binding.displayScroll.fullScroll(ScrollView.FOCUS_DOWN)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 判断是否可输入
     */
    private fun canInputNumber(): Boolean {
        val t = binding.numberDisplay.text.toString()
        // Only the text after the last '+' is checked, e.g. "1+2.3" still allows a digit but
        // "1+2.34" does not.
        val p = t.lastIndexOf("+")
        if (-1 == p) {
            return isDecimalValid(t)
        }
        val decimalString = t.substring(p + 1)
        return isDecimalValid(decimalString)
    }

    /**
     * 判断小数部分是否超出两位
     */
    private fun isDecimalValid(t: String): Boolean {
        // Example: "5" and "5." pass, "2.3" passes since one more digit fits, and "2.34" fails.
        val p = t.indexOf(".")
        if (-1 != p) {
            val decimalPart = t.substring(p + 1)
            if (decimalPart.length >= 2) {
                // 如果小数部分已达两位
                return false
            }
        }
        return true
    }

    /**
     * 判断是否可输入.
     * - 不含运算符时：当前输入为空或不包含.，则返回true，否则返回false。
     * - 含有运算符时：表达式以+结尾则返回false；否则最后一个运算符之后的部分为空或不包含.，则返回true，否则返回false。
     */
    private fun canInputDot(): Boolean {
        val t: CharSequence = binding.numberDisplay.text
        // The current number starts after the last '+' or 'x'. For example, in "1.5+2" it is "2",
        // so a dot is allowed, while "1.5+2.0" refuses one.
        val p = t.lastIndexOfAny(charArrayOf('+', 'x'))
        if (-1 == p) {
            if (TextUtils.isEmpty(t)) {
                return true
            }
            return !t.contains(".")
        }
        // 包含连加模式时
        if (expression.endsWith("+")) {
            return false
        }
        val decimalPart =
            t.subSequence(p + 1, t.length).toString()
        if (decimalPart.isEmpty()) {
            return true
        }
        return !decimalPart.contains(".")
    }

    /**
     * 计算表达式结果
     */
    private fun evaluateResult(): Double {
        return com.cydatra.cxm.caixm.utils.ExpressionEvaluator.evaluate(expression).toDouble()
    }

    /**
     * 处理输入数字或操作符
     * @param t 要输入的内容
     * @return 是否追加输入立刻结果
     */
    private fun appendInput(t: String): Boolean {
        val temp = expression
        // An empty or "0" expression is treated as fresh, so a digit replaces it: "0" then "7"
        // gives "7", not "07".
        if (TextUtils.isEmpty(temp) || "0" == temp) {
            if ("回删" == t) {
                if (!TextUtils.isEmpty(placeholder)) {
                    // 当前输入框为空或者显示占位符
                    expression = "0"
                }
                refreshDisplay()
                return true
            }
            // 首位是小数点
            if ("." == t) {
                // 如果数字能输入
                if (canInputDot()) {
                    expression = "0$t"
                }
            } else {
                // 首位是操作符
                if ("+" == t) {
                    // A leading '+' is rejected, so the expression never starts with an operator.
                    return false
                }
                expression = t
            }
            refreshDisplay()
            return true
        } else {
            // 非首位
            if ("+" == t) {
                // Two '+' in a row, or a '+' right after '.', are rejected: "3+" and "3." both
                // refuse another '+'.
                if (expression.isEmpty() || expression.endsWith("+")) {
                    // 当前输入框不含有输入内容，或者以+结尾
                    return false
                }
                if (expression.endsWith(".")) {
                    // 输入框以.结尾
                    return false
                }
                expression = temp + t
            } else if ("回删" == t) {
                // 只剩一位时回删后为0
                expression = if (temp.length == 1) "0" else temp.substring(
                    0,
                    temp.length - 1
                )
            } else if ("." == t) {
                // 输入非首位小数点
                if (!canInputDot()) {
                    return false
                }
                expression = temp + t
            } else {
                // Digits are refused once the current number has two decimals. They are also
                // refused after "+0", so no later number gets a leading zero: "1+0" then "5" stays
                // "1+0".
                if (!canInputNumber()) {
                    return false
                }
                // 连加模式下，且首位为0时不能输入数字 如0+01
                if (temp.endsWith("+0")) {
                    return false
                }
                expression = temp + t
            }
            // 刷新结果
            refreshDisplay()
            return true
        }
    }

    /**
     * 保存计算表达式
     */
    private fun saveResult() {
        // 刷新保存计算表达式，在输入主view调用calculateMap读取也不会有缺失记录的情况
        calculateMap[inputKey] = binding.numberDisplay.text.toString()
    }

    /**
     * 设置计算完成之后点击复制按钮的回调监听
     */
    fun setResultListener(listener: ((String) -> Unit)?) {
        onResult = listener
    }

    /**
     * 以popup形式展示
     */
    private fun showAtAnchor() {
        val coordinateValues = intArrayOf(0, 0)
        anchorView?.getLocationInWindow(coordinateValues)
        val w = anchorView?.width ?: 0
        val h = anchorView?.height ?: 0
        // x轴开始到计算窗口右边界需要容纳的距离
        val xLast = w - context.resources.getDimension(R.dimen.calculator_window_width)
        val yLast = h - context.resources.getDimension(R.dimen.calculator_window_height)
        // 中间位置需要以 'anchorView'为基准出发
        showAtLocation(
            anchorView,
            Gravity.END or Gravity.TOP,
            Math.abs(xLast / 2).toInt(),
            Math.abs(yLast / 2).toInt()
        )
    }

    /**
     * 判断touch事件是执行了按钮还是空白处
     * @param event 当前触摸事件
     * @return 是否在窗口内容区域内
     */
    private fun isTouchInside(event: MotionEvent): Boolean {
        // Both sides use screen coordinates, edges inclusive. Content at (100, 200) sized 300 by
        // 400 accepts x from 100 to 400 and y from 200 to 600.
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth = contentView.width
        val viewHeight = contentView.height
        val touchX = event.rawX.toInt()
        val touchY = event.rawY.toInt()

        return viewX <= touchX && touchX <= (viewX + viewWidth) && viewY <= touchY && touchY <= (viewY + viewHeight)
    }

    override fun onDismiss() {
        // The listener is told first. Clearing anchorView stops the popup from holding the view
        // after dismissal.
        inputListener.onDismiss()
        anchorView = null
        super.onDismiss()
    }

    companion object
}
