package app.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.cydatra.cxm.caixm.databinding.WindowCheckout4discountInputBinding
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel

/**
 * The keypad (window_checkout4discount_input) that drops below the amount being changed while a
 * reopened order's change is not confirmed; its keys go to the checkout presenter.
 */
class DiscountPopup(
    private val activity: Activity,
    private val anchor: TextView?,
    private val keyListener: NumberKeyboardPanel.PanelKeyListener
) {
    fun show() {
        val binding = WindowCheckout4discountInputBinding.inflate(LayoutInflater.from(activity))
        binding.numberInput.setClickedListener(keyListener)
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.showAsDropDown(anchor ?: activity.window.decorView)
    }
}
