package app.dialog

import java.math.BigDecimal

/**
 * Listener of CalculatorPopupWindow: onResult gets the confirmed value (false keeps the window
 * open), onDismiss is told when the window closes.
 */
interface CalculatorCallback {
    fun onResult(result: BigDecimal): Boolean

    fun onDismiss() {}
}
