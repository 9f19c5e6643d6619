package app.cart

import android.view.View
import android.widget.TextView

/**
 * 支付方式选项的视图及其对应的支付方式
 */
class PaymethodViewHolder(
    val layoutView: View,
    val tvPaymethod: TextView,
    val paymethod: Int
)
