/*
 * Renders the amount line under a fee list from a TotalAmount. When capitationAlready is true the
 * amount is drawn grey and struck through; otherwise it is dark and plain.
 */
package app.adapter.sales

import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

import adapter.LayoutItemBinder
import app.model2.TotalAmount

class SelfSalesCostListBottom : LayoutItemBinder<TotalAmount>() {
    override val layoutId: Int get() {
        return R.layout.self_sales_cost_list_bottom
    }

    override fun convert(holder: BaseViewHolder, item: TotalAmount) {
      holder.getView<TextView>(R.id.tv_amount).let {
          it.text= BigDecimalUtils.nonNullDecimal(item.amount).toString()
          it.setTextColor(ContextCompat.getColor(context,if (item.capitationAlready) R.color.gray_text_color_2 else R.color.black_text_color_3))
          it.paint.run {

              // Assigning flags replaces all paint flags, which clears any strike from a recycled
              // view, so anti-aliasing is switched back on afterwards.
              flags = if (item.capitationAlready) {
                  (Paint.STRIKE_THRU_TEXT_FLAG)
              } else {
                  0
              }
              isAntiAlias = true

          }
      }
    }
}
