/*
 * Binds one fee row of the agent batch cost table (item type 6) from an AgentBatchFeeModel. The
 * row background comes from the IntTransform given to the constructor, which maps the adapter
 * position to a colour resource. The name, the send-back and capitation tags and the amount are
 * filled in. The remark area is then driven by whether the item has a remark and whether it has
 * images.
 */
package app.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.sales.IntTransform
import app.base2.BaseItemAdapter
import app.list.ListItem
import app.model2.AgentBatchFeeModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.AgentBatchCostTableItemBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils

class AgentCostTableItemProvider(private val backgroundSetCallback: IntTransform) : BaseItemAdapter<ListItem>() {

    override fun itemType(): Int = 6
    override fun layoutId(): Int = R.layout.agent_batch_cost_table_item

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        helper.setBackgroundColor(
            R.id.item_layout,
            ContextCompat.getColor(context, backgroundSetCallback.transform(helper.bindingAdapterPosition))
        )
        item as AgentBatchFeeModel
        helper.setText(R.id.tv_name, item.value)
        helper.setVisible(R.id.tagSendBack, item.sendBack)
        helper.setVisible(R.id.tagCapitation, item.costFlag)
        helper.setText(R.id.tv_amount, DecimalUtils.nonNullDecimal(item.amount).toString())
        helper.getView<TextView>(R.id.tv_amount).setTextColor(
            ContextCompat.getColor(
                context,
                if (item.costFlag) R.color.gray_text_color_2 else R.color.black_text_color_3
            )
        )
        val paint = helper.getView<TextView>(R.id.tv_amount).paint
        // As in the footer row, costFlag both greys and strikes through the amount; assigning
        // flags drops anti-aliasing, which the next line restores.
        paint.flags = if (item.costFlag) Paint.STRIKE_THRU_TEXT_FLAG else 0
        paint.isAntiAlias = true

        // 费用备注区域 - 使用ViewBinding
        val binding = helper.itemView.getBinding<AgentBatchCostTableItemBinding>()
        val hasImages = !item.imgs.isNullOrEmpty()
        val hasRemark = !TextUtils.isEmpty(item.remark)
        // 有备注/有图片：显示图标和文字
        // 既没备注也没图片：显示"--"
        binding.remarkImagesContainer.visibility = if (hasImages) View.VISIBLE else View.GONE
        binding.imagesCountText.text = if (hasImages) "${item.imgs?.size}" else ""
        binding.feeRemarkText.text = if (hasRemark || hasImages) (item.remark ?: "") else "--"
        binding.feeArrowIcon.visibility = if (hasRemark) View.VISIBLE else View.GONE
    }

}
