/*
 * Lists suppliers and marks the one whose id equals the selectedId given at construction.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.stock

import android.annotation.SuppressLint

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelectSupplierManageItemLayoutBinding

import app.model2.SupplierBean

@SuppressLint("SetTextI18n")
class SelectSupplier4BatchAdapter(private val selectedId: Long) :
    BaseQuickAdapter<SupplierBean, BaseViewHolder>(R.layout.select_supplier_manage_item_layout) {

    override fun convert(holder: BaseViewHolder, item: SupplierBean) {
        // Exactly one of the two select views is visible: a match shows ivSelect, any other
        // supplier shows tvSelect; since selectedId is a val, the marked supplier is fixed for the
        // adapter's life.
        val checked = item.id == selectedId
        with(holder.getBinding(SelectSupplierManageItemLayoutBinding::bind)) {
            tvName.text = item.name
            ivSelect.isVisible = checked
            tvSelect.isVisible = !checked
        }
    }

}
