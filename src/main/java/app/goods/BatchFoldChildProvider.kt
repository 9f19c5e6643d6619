/*
 * Binds a child row of the folded batch list: each OnSaleBatch node shows its supplier name plus
 * trip number, selection colors, edge padding and a row height. The height grows when a
 * plate-number remark is shown. The remark switch is read from the session config on every bind.
 * The same switch and plate-number check decide both the remark's visibility and the taller
 * height. Nodes that are not OnSaleBatch are left as they are.
 */
package app.goods

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.order.model2.OnSaleBatch
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.BatchListFlodChildItemLayoutBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.util2.StringUtils

/**
 * 批次列表适配器-子
 */
class BatchFoldChildProvider : BaseNodeProvider() {


    /**
     * View type 1 separates these child rows from the root rows, which use 0 in
     * BatchFoldRootProvider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.batch_list_flod_child_item_layout


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val onSaleBatchEnableRemark =
            SessionManager.getInstance().config.enableOnSaleBatchRemark
        val itemView = helper.getBinding(BatchListFlodChildItemLayoutBinding::bind)
        // Any other node bound with this view type leaves the view's previous content in place.
        if (item is OnSaleBatch) {
            // 供货商名截取4个字符 后接趟次
            itemView.tvName.text = StringUtils.truncate(
                item.supplierName,
                4
            ) + " " + if (0 < item.carNo) PrintOrderUtils.formatCarNoFromInt(item.carNo) else ""
            // item 4dp 占位
            val padding =
                context.resources.getDimension(R.dimen.common_length_size_4)
                    .toInt()
            // Both default paddings come from the same 4dp dimension; only the first and last rows
            // swap in the 12dp one.
            val paddingBottom =
                context.resources.getDimension(R.dimen.common_length_size_4)
                    .toInt()
            // 给第一个选项或者 最后一个选项添加12dp 的间距
            val paddingTop = if (item.isFirst) context.resources.getDimension(R.dimen.common_length_size_12).toInt() else padding
            // A row that is both first and last gets 12dp at top and bottom.
            val paddingDown = if (item.isLast) context.resources.getDimension(R.dimen.common_length_size_12).toInt() else paddingBottom
            val itemRootView = itemView.root
            // Padding is set on every bind, so a recycled view that was first or last does not
            // keep its 12dp spacing.
            itemRootView.setPadding(
                0,
                paddingTop,
                0,
                paddingDown
            )
            val contentLayout = itemView.layoutSelect
            // 设置 根据车牌号的布局 显示的高度 判断是否有车牌号和 后台是否设置了车牌号配置
            val contentLayoutParams =
                contentLayout.layoutParams

            // Example: remark enabled and a non-empty plate number give 68dp; a disabled config or
            // a null or empty plate number gives 46dp, because TextUtils.isEmpty treats null as
            // empty.
            contentLayoutParams.height = PrinterUtils.dp2pxTruncated(
                context,
                if (onSaleBatchEnableRemark && !TextUtils.isEmpty(item.plateNumber)) 68f else 46f
            )

            // Reassigning the params makes the view request a new layout with the changed height.
            contentLayout.layoutParams = contentLayoutParams
            // 选中的样式
            itemView.layoutSelect.setBackgroundResource(if (item.isSelect) R.drawable.bg_green_12_radius else R.color.transparent)
            itemView.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelect) R.color.white_text_color_1 else R.color.gray_text_color_1
                )
            )
            // This is the exact negation of the height condition, so the remark line is visible
            // only when the 68dp height was chosen.
            itemView.tvBatchRemark.visibility =
                if (!onSaleBatchEnableRemark || TextUtils.isEmpty(item.plateNumber)) View.GONE else View.VISIBLE
            itemView.tvBatchRemark.text = item.plateNumber
            itemView.tvBatchRemark.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelect) R.color.white_text_color_1 else R.color.gray_text_color_1
                )
            )
        }
    }
}
