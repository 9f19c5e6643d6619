/*
 * Binds the footer row of the agent batch fee table (item type 7) from an AgentBatchFeeBottom;
 * when capitationAlready is set, the total is greyed and struck through.
 */
package app.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.AgentBatchFeeBottom
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.DecimalUtils

class AgentCostTableBottomProvider : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 7
    override fun layoutId(): Int = R.layout.agent_batch_cost_table_bottom

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        item as AgentBatchFeeBottom
        val amountView = helper.getView<TextView>(R.id.tv_amount)
        amountView.text = DecimalUtils.nonNullDecimal(item.value).toString()
        amountView.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.capitationAlready) R.color.gray_text_color_2 else R.color.black_text_color_3
            )
        )
        val paint = helper.getView<TextView>(R.id.tv_amount).paint
        // Assigning flags replaces every paint flag, so the 0 case also clears anti-aliasing; the
        // next line turns it back on in both cases.
        paint.flags = if (item.capitationAlready) Paint.STRIKE_THRU_TEXT_FLAG else 0
        paint.isAntiAlias = true
    }

}
