/*
 * A full-screen dialog that offers two options in a two-column grid, showing the store or not, and
 * tracks the choice in showStore. The starting choice comes from the "showStore" argument. Each
 * tap goes through selectOption, which sets the flag and the item highlights. Back and submit both
 * post a CreateProductShopSettingEvent with the flag and its title, then dismiss.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogShopSettingDialogLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.ShopSettingSelectAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SaleTypeItemDecoration
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.event.CreateProductShopSettingEvent
import app.util2.setGridLayoutManager
import app.util2.throttleItemClick
import app.model2.SettingSelectItem

/**
 * 店铺选项
 */
class ShopSettingDialog : FullDialogFragment<DialogShopSettingDialogLayoutBinding>() {

    private var items: MutableList<SettingSelectItem> = ArrayList()//选项列表
    private var showStore = true//是否展示店铺

    /**
     * Created along with the fragment; item clicks are throttled and passed by position to
     * selectOption.
     */
    private val adapter: ShopSettingSelectAdapter = ShopSettingSelectAdapter().apply {
        throttleItemClick { _, _, position ->
            selectOption(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, showStore keeps its default of true. With arguments that lack the
        // key, it becomes false.
        arguments?.let {
            showStore = it.getBoolean("showStore", false)//店铺信息展示配置
        }
        setupViews()
    }

    private fun setupViews() {
        binding.layoutBack.setOnClickListener {
            submitSelection()
        }

        binding.tvSubmit.setOnClickListener {
            submitSelection()
        }

        binding.selectList.apply {
            setGridLayoutManager(2)
            addItemDecoration(SaleTypeItemDecoration(PrinterUtils.dp2px(context, 8.0f)))
            adapter = this@ShopSettingDialog.adapter
        }

        // Option order is fixed, and selectOption relies on it: index 0 means show and index 1
        // means hide.
        items.add(SettingSelectItem("展示"))
        items.add(SettingSelectItem("不展示"))

        selectOption(if (!showStore) 1 else 0)
    }

    /**
     * 提交店铺展示设置
     */
    fun submitSelection() {

        EventBusHelper.getInstance()
            .post(CreateProductShopSettingEvent(showStore, InventoryTextUtils.getShopDisplayTitle(showStore)))

        dismissAllowingStateLoss()
    }

    fun selectOption(index: Int) {
        // Any index other than 0 clears showStore.
        showStore = ((index == 0))
        items.forEachIndexed { i, selectItem ->
            selectItem.isSelect = (i == index)//是否选中
        }
        // The same items list is passed to the adapter each time, with only the isSelect flags
        // changed.
        adapter.setList(items)
    }

}
