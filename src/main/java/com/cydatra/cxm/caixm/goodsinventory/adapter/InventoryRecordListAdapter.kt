/*
 * Shows inventory records with a supplier label, creation time, optional cost and selection
 * styling. setKeyword stores a search term that pickSupplierName uses to choose which supplier to
 * show and that convert highlights in orange. A new keyword only affects rows bound afterwards,
 * since nothing here refreshes the list.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import app.batch.InventoryRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.InventoryRecordListItemLayoutBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import java.text.MessageFormat
import java.util.Date
import app.util2.DateUtils
import app.util2.ViewUtils

class InventoryRecordListAdapter : BaseQuickAdapter<InventoryRecordBean, BaseViewHolder>(
    R.layout.inventory_record_list_item_layout, null
) {
    private var keyword: String? = null
    /**
     * Read once when the adapter is created; later permission changes do not show or hide the
     * cost.
     */
    val showCost = PermissionManager.getInstanceOrNull().isLoggedInWithCode02013003()

    override fun convert(holder: BaseViewHolder, item: InventoryRecordBean) {
        val binding = holder.getBinding(InventoryRecordListItemLayoutBinding::bind)

         val supplierName = pickSupplierName(keyword, item.supplierNameList)

        //根据供应商名称长度动态调整字体大小
        val textSize = if (supplierName.length > 9) 18f else 22f
        // The length includes any count suffix, so "ABCDEF(共3人)" (11 characters) gets 18sp while
        // "ABCDEF" gets 22sp.
        binding.supplierNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        if (TextUtils.isEmpty(keyword)) {
            binding.supplierNameText.text = supplierName
        } else {
            // Every case-sensitive occurrence of the keyword is wrapped in an orange font tag,
            // then the string is parsed as HTML.
            binding.supplierNameText.text = Html.fromHtml(
                supplierName.replace(
                    keyword!!,
                    MessageFormat.format("<font color=\"{0}\">{1}</font>", "#F98940", keyword))
            )
        }

        // createTime is taken as epoch milliseconds by Date(long).
        binding.timeText.text = DateUtils.formatDate(Date(item.createTime))
        // The divider is hidden on the selected row.
        ViewUtils.setVisible(binding.lineView, !item.isSelect)
        binding.apply {
            ViewUtils.setSelectedAll(
                item.isSelect,
                timeText,
                tvCost,
                tvCostTag,
                arrowIcon,
                containerLayout
            )
            ViewUtils.setVisible(tvCost, showCost)
            ViewUtils.setVisible(tvCostTag, showCost)
            // The cost text is set even when the cost views are hidden.
            tvCost.text = BigDecimalUtils.nonNullDecimal(item.procurementCost).toString()
        }


    }

    /**
     * Returns the first name containing the keyword, or the first name when there is no keyword or
     * no match. With more than one name it appends the count: for ["A", "Bk"] and keyword "k" it
     * returns "Bk(共2人)". An empty list gives "".
     */
    fun pickSupplierName(keyword: String?, names: List<String>): String {
        if (names.isEmpty()) return ""
        var name: String? = null
        if (!TextUtils.isEmpty(keyword)) {
            for (it in names) {
                if (it.contains(keyword!!)) {
                    name = it
                    break
                }
            }
        }
        // Covers both the missing-keyword and the no-match cases.
        if (TextUtils.isEmpty(name)) name = names[0]
        val size = names.size
        return if (size > 1) "$name(共${size}人)" else name!!
    }
    /**
     * Takes effect on the next convert calls, not on rows already bound.
     */
    fun setKeyword(text: String?) {
        keyword = text
    }
}
