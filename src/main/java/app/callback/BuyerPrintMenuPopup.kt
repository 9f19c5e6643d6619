/*
 * Shows a popup of print choices for a customer receipt. Each of the three print buttons calls its
 * own ActionCallback method and then dismisses the window, while the close button only dismisses
 * it. Views, size and focus are all set in init, so show() can be called right after construction.
 */
package app.callback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.DialogBuyerPrintMenuBinding

// 选择客户打印客户单
/**
 * 客户小票打印菜单弹出窗口。
 * @param context 上下文
 * @param menuSelect 各个操作按钮被回调的接口
 */
class BuyerPrintMenuPopup(
    val context: Context,
    private val menuSelect: ActionCallback
) : PopupWindow() {

    /**
     * 初始化方法。
     * 设置弹窗的视图和动作。
     */
    init {
        // 加载弹窗布局
        val binding = DialogBuyerPrintMenuBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

        // 设置按钮点击监听器
        binding.ivPrintDetails.setOnClickListener {
            // 第一个选项被点击，调用相关回调并关闭弹窗
            menuSelect.onPrintDetails()
            // The callback runs before dismiss, so the popup is still showing while the chosen
            // action starts.
            dismiss()
        }
        // Print details calls onPrintDetails(), print summary calls onPrintSummary() and print QR code
        // calls onPrintQrCode().
        binding.ivPrintSummary.setOnClickListener {
            // 第二个选项被点击，调用相关回调并关闭弹窗
            menuSelect.onPrintSummary()
            dismiss()
        }
        binding.ivPrintQrcode.setOnClickListener {
            // 第三个选项被点击，调用相关回调并关闭弹窗
            menuSelect.onPrintQrCode()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            // 关闭按钮被点击，仅关闭弹窗
            dismiss()
        }

        // 设置弹窗大小
        width = context.resources.getDimension(R.dimen.common_length_size_700).toInt()
        // Both sizes come from dimension resources as float pixels and are truncated by toInt(),
        // so 330.6 becomes 330.
        height = context.resources.getDimension(R.dimen.common_length_size_330).toInt()

        // 设置弹窗内容视图
        contentView = binding.root
        // Focusable lets the popup take key input, such as the back key, away from the window
        // beneath it.
        isFocusable = true
        isOutsideTouchable = true
    }

    /**
     * 显示弹窗方法。
     * 在屏幕居中稍偏上的位置显示弹窗。
     *
     * @param anchorView 用于定位弹窗的锚视图。
     */
    fun show(anchorView: View) {
        // Gravity.CENTER places the window at screen center, and the negated size_60 dimension
        // moves it upward. For example, 60px gives a y offset of -60.
        showAtLocation(
            anchorView, Gravity.CENTER, 0,
            context.resources.getDimension(R.dimen.common_length_size_60).toInt() * -1
        )
    }
}
