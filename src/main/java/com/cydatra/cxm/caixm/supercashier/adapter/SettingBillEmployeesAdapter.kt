/*
 * Shows each BillEmployees entry as its person name beside a selector icon. The icon is green and
 * checked when the entry's check flag is set, and gray and unchecked otherwise; the adapter only
 * reads that flag.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.staff.BillEmployees
import com.cydatra.cxm.caixm.R

class SettingBillEmployeesAdapter :
    BaseQuickAdapter<BillEmployees, BaseViewHolder>(R.layout.setting_bill_employees_list_adapter_item) {

    override fun convert(holder: BaseViewHolder, item: BillEmployees) {
        item.apply {
            holder.setImageResource(
                R.id.iv_select,
                if (check) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
            )
            holder.setText(R.id.tv_name, personName)
        }
    }
}
