package app.goods

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.order.model2.OnSaleBatch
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
class BatchFoldChildProvider : r1.b_2() {


    override fun h(): Int {
        return 1
    }

    override fun i(): Int {
        return R.layout.batch_list_flod_child_item_layout
    }


    override fun b(helper: BaseViewHolder, item: n1.b_2) {
        val onSaleBatchEnableRemark =
            SessionManager.getInstance().config.enableOnSaleBatchRemark
        val itemView = helper.getBinding(BatchListFlodChildItemLayoutBinding::bind)
        // Items of any other type leave the holder's views as they were last bound.
        if (item is OnSaleBatch) {
            // 供货商名截取4个字符 后接趟次
            itemView.nameText.text = StringUtils.truncate(
                item.supplierName,
                4
            ) + " " + if (0 < item.carNo) PrintOrderUtils.formatCarNoFromInt(item.carNo) else ""
            // item 4dp 占位
            val padding =
                g().resources.getDimension(R.dimen.common_length_size_4)
                    .toInt()
            val paddingBottom =
                g().resources.getDimension(R.dimen.common_length_size_4)
                    .toInt()
            // 给第一个选项或者 最后一个选项添加12dp 的间距
            val paddingTop = if (item.isFirst) g().resources.getDimension(R.dimen.common_length_size_12).toInt() else padding
            val paddingDown = if (item.isLast) g().resources.getDimension(R.dimen.common_length_size_12).toInt() else paddingBottom
            val itemRootView = itemView.root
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

            // The value is 68 with a shown plate number and 46 otherwise, matching the remark
            // visibility condition below.
            contentLayoutParams.height = PrinterUtils.dp2pxTruncated(
                g(),
                if (onSaleBatchEnableRemark && !TextUtils.isEmpty(item.plateNumber)) 68f else 46f
            )

            contentLayout.layoutParams = contentLayoutParams
            // 选中的样式
            itemView.layoutSelect.setBackgroundResource(if (item.isSelect) R.drawable.bg_green_12_radius else R.color.transparent)
            itemView.nameText.setTextColor(
                ContextCompat.getColor(
                    g(),
                    if (item.isSelect) R.color.white_text_color_1 else R.color.gray_text_color_1
                )
            )
            itemView.batchRemarkText.visibility =
                if (!onSaleBatchEnableRemark || TextUtils.isEmpty(item.plateNumber)) View.GONE else View.VISIBLE
            itemView.batchRemarkText.text = item.plateNumber
            itemView.batchRemarkText.setTextColor(
                ContextCompat.getColor(
                    g(),
                    if (item.isSelect) R.color.white_text_color_1 else R.color.gray_text_color_1
                )
            )
        }
    }
}
