/*
 * Dialog with two single-choice options, shown in the shop or not. selectShowOption keeps
 * showStore and each option's isSelect flag in step. Submitting posts a ShopShowEvent with the
 * flag and its text, then dismisses. The starting choice comes from the "showStore" argument.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogShopSettingDialogLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.ShopSettingSelectAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SaleTypeItemDecoration
import com.cydatra.cxm.caixm.utils.DensityUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.ProductFormatUtils
import event.ShopShowEvent
import model.ShopTypeItem
import viewext.RecyclerViewUtils
import viewext.setOnSingleClickListener

class ShopSettingDialog : FullDialogFragment<DialogShopSettingDialogLayoutBinding>() {

    /**
     * The true default holds only when no arguments are set; a bundle without the key gives false.
     */
    private var showStore: Boolean = true
    private val adapter = ShopSettingSelectAdapter()
    private var shopTypes = ArrayList<ShopTypeItem>()

    /**
     * Set at construction. Each tap re-selects the tapped option by its position.
     */
    init {
        adapter.setOnSingleClickListener{
            _, _, position ->
            selectShowOption(position)
        }
    }

    private fun initViews(){
        binding.c.setOnClickListener {
            submitSelection()
        }
        binding.f.setOnClickListener {
            submitSelection()
        }
        binding.d.run {
            RecyclerViewUtils.setGridLayoutManager(this, 2)
            addItemDecoration(SaleTypeItemDecoration(DensityUtils.dp2px(context, 8f)))
            adapter = this@ShopSettingDialog.adapter
        }
        // Index 0 is "展示" and index 1 is "不展示", matching showStore true and false.
        shopTypes.add(ShopTypeItem("展示"))
        shopTypes.add(ShopTypeItem("不展示"))
        selectShowOption(if (showStore) 0 else 1)
    }

    private fun submitSelection(){
        EventBusHelper.getInstance().post(ShopShowEvent(showStore, ProductFormatUtils.getShopShowText(showStore)))
        dismissAllowingStateLoss()
    }

    /**
     * For example, index 1 sets showStore to false and marks only the second option as selected.
     */
    private fun selectShowOption(index: Int){
        showStore = index == 0
        shopTypes.forEachIndexed{i, item ->
            item.isSelect = i == index
        }
        adapter.setList(shopTypes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initViews, so the first selection reflects the argument.
        arguments?.run {
            showStore = getBoolean("showStore", false)
        }
        initViews()
    }

}
