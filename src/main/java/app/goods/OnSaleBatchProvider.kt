/*
 * Binds one OnSaleBatch row in a flat batch list. The supplier name, trip number, optional
 * plate-number remark, row height and background all switch between a selected and an unselected
 * look. The remark shows only when the session config enables it and the plate number is
 * non-empty. That same condition picks the taller row height, so the two must stay in step. Unlike
 * the fold child provider, the height comes straight from dimension resources rather than from a
 * dp conversion.
 */
package app.goods

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.order.model2.OnSaleBatch
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.OnSaleBatchListItemLayoutBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import app.util2.ViewUtils

class OnSaleBatchProvider : BaseItemProvider<OnSaleBatch>() {

    override val itemViewType: Int
        get() = 1



    override val layoutId: Int
        get() = R.layout.on_sale_batch_list_item_layout


    override fun convert(holder: BaseViewHolder, data: OnSaleBatch) {
        val onSaleBatchEnableRemark =
            SessionManager.getInstance().config.enableOnSaleBatchRemark
        val itemView = holder.getBinding(OnSaleBatchListItemLayoutBinding::bind)
        itemView.nameText.text = data.supplierName
        itemView.nameText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.white_text_color_1 else R.color.black_text_color_1
            )
        )
        //趟次大于0时才显示
        ViewUtils.setVisible(itemView.batchNumText, 0 < data.carNo)
        // The text is formatted even when carNo is zero or negative; in that case the line above
        // has hidden the view.
        itemView.batchNumText.text = PrintOrderUtils.formatCarNoFromInt(data.carNo)
        itemView.batchNumText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.white_text_color_1 else R.color.gray_text_color_1
            )
        )
        itemView.batchRemarkText.visibility =
            if (!onSaleBatchEnableRemark || TextUtils.isEmpty(data.plateNumber)) View.GONE else View.VISIBLE
        itemView.batchRemarkText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.white_text_color_1 else R.color.black_text_color_3
            )
        )
        itemView.batchRemarkText.text = data.plateNumber
        val contentLayout = itemView.contentLayout
        // 设置 根据车牌号的布局 显示的高度 判断是否有车牌号和 后台是否设置了车牌号配置
        val contentLayoutParams =
            contentLayout.layoutParams
        // Example: remark enabled with a plate number present uses the 94 dimension, any other
        // case uses 70; toInt drops the fractional pixels.
        contentLayoutParams.height =
            context.resources.getDimension(if (onSaleBatchEnableRemark && !TextUtils.isEmpty(data.plateNumber)) R.dimen.common_length_size_94 else R.dimen.common_length_size_70)
                .toInt()
        contentLayout.layoutParams = contentLayoutParams
        // 设置选中状态的样式
        itemView.contentLayout.background =
            ContextCompat.getDrawable(
                context,
                if (data.isSelect) R.drawable.bg_green_12_radius else R.drawable.bg_white_12_radius
            )
    }
}
