/*
 * Lets the user pick between option 1 (允许) and option 2 (不允许) for a set of goods classes. Under
 * option 2 the user enters warning quantities, either one shared value or one per class. initViews
 * links the option box to storageMode and to whether the grid and tips are shown, then fills a
 * two-column grid from buildGoodsItems. saveSettings reads the same items back, writes storageType
 * and warningNum straight into the passed GoodsClassType objects, posts an InventorySettingEvent
 * with the mode and closes. goodsList is not touched until a save button is pressed.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.ProductInventorySettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.InventoryGoodsAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalFormatUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.WeightUnitUtils

import event.InventorySettingEvent

import goods.GoodsClassType
import goods.InventoryGoodsItem

import uikit.ViewVisibility

import java.math.BigDecimal

import pro.cn.com.common.widget.form.DashedLineDrawable
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener
import pro.cn.com.common.widget.recyclerview.GridItemDecoration

/**
 * storageMode changes with the option box; saveSettings treats only 1 as enabled, so any other
 * value is saved as mode 2.
 */
class InventorySettingDialog(
    private val selected: Boolean,
    private val uniform: Boolean,
    private val goodsName: String,
    private var storageMode: Int,
    private val goodsList: List<GoodsClassType>
) : FullDialogFragment<ProductInventorySettingBinding>() {
    
    /**
     * Assigned once in initViews and passed as-is to InventoryGoodsAdapter; saveSettings reads
     * values from this same list, so it must be set before a save click can run.
     */
    private lateinit var data: List<InventoryGoodsItem>
    
    override fun hasToolbar(): Boolean = false
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    
    private fun initViews() {
        // 初始化开启开关
        viewBinding.checkboxStorage.run {
            // Each option's targetValue is its mode number, and the option matching the incoming
            // storageMode starts checked, so a mode other than 1 or 2 starts with neither option
            // checked.
            val items = arrayListOf(
                CheckBoxItem(1 == storageMode, "允许", 1),
                CheckBoxItem(2 == storageMode, "不允许", 2)
            )
            list = items
            setOnItemSelectListener(object : OnItemCheckListener{
                override fun onCheckChange(isChecked: Boolean, select: CheckBoxItem<*>) {
                   // isChecked is ignored; the mode becomes the value of whichever option fired
                   // last.
                   storageMode = (select.targetValue as Number).toInt()
                    
                    // Mirrors the starting layout set at the end of initViews: mode 2 shows the
                    // grid and tips, and any other value hides them.
                    if (2 == storageMode) {
                        ViewVisibility.show(viewBinding.layoutContentList)
                        ViewVisibility.show(viewBinding.layoutTips)
                    }else{
                        ViewVisibility.hide(viewBinding.layoutTips)
                        ViewVisibility.hide(viewBinding.layoutContentList)
                    }
                }

            })
        }
        
        viewBinding.btnConfirm.setOnClickListener {
            // 保存设置
            saveSettings()
        }
        
        viewBinding.btnSave.setOnClickListener {
            // 保存设置
            saveSettings()
        }
        
        // 构建商品库存设置列表
        data = buildGoodsItems()
        
        viewBinding.rvGoods.run {
            // 设置网格布局管理器：2列
            layoutManager = GridLayoutManager(this@InventorySettingDialog.context, 2)
            
            // 添加网格间距装饰器
            val fragmentResources = this@InventorySettingDialog.resources
            // The dimension in pixels, truncated to Int, is passed with the column count 2 and the
            // dashed divider drawable to GridItemDecoration.
            val spacing = fragmentResources.getDimension(R.dimen.common_length_size_32).toInt()
            val decoration = GridItemDecoration(
                requireContext(),
                0,
                spacing,
                2,
                DashedLineDrawable().apply {
                    lineType = true
                    dashGap = fragmentResources.getDimension(R.dimen.common_length_size_4)
                    dashWidth = (fragmentResources.getDimension(R.dimen.common_length_size_2))
                    lineWidth = fragmentResources.getDimension(R.dimen.common_length_size_1)
                    lineColor = Color.parseColor("#E7E7E7")
                }
            )
            
            addItemDecoration(decoration)
            adapter = InventoryGoodsAdapter(data)
        }
        
        // 初始化可见性
        if (1 == storageMode) {
            // Sets the layout for the incoming mode before any click: 1 hides the grid and tips,
            // and every other value shows them.
            ViewVisibility.hide(viewBinding.layoutContentList)
            ViewVisibility.hide(viewBinding.layoutTips)
        } else {
            ViewVisibility.show(viewBinding.layoutContentList)
            ViewVisibility.show(viewBinding.layoutTips)
        }
    }
    
    /**
     * 构建商品库存设置列表
     */
    fun buildGoodsItems(): List<InventoryGoodsItem> {
        // With uniform set, at most one item is built, from the first class but named with plain
        // goodsName, and an empty goodsList gives an empty list. Otherwise each class gets an item
        // in goodsList order, e.g. goodsName "A" with classTypeName "B" becomes "A-B". A null
        // warningNum shows as an empty string.
        val items = arrayListOf<InventoryGoodsItem>()
        
        if (uniform) {
            // 统一设置：只取第一个商品作为代表
            goodsList.firstOrNull()?.let { goods ->
                items.add(InventoryGoodsItem(
                        id = goods.uuid,
                        name = goodsName,
                        part = selected,
                        classTypePackKind = goods.classTypePackKind,
                        classTypeAvgWeight = BigDecimalUtils.parseBigDecimal(goods.avgWeight),
                        value = goods.warningNum?.let { DecimalFormatUtils.format(it).toString() } ?: "",
                        unitName = getWeightUnit2(goods)
                    ))
            }
        } else {
            // 分别设置：为每个商品添加一项
            goodsList.forEach { goods ->
                val displayName = if (TextUtils.isEmpty(goods.classTypeName)) goodsName else "${goodsName}-${goods.classTypeName}"
                
                items.add(InventoryGoodsItem(
                        id = goods.uuid,
                        name = displayName,
                        part = selected,
                        classTypePackKind = goods.classTypePackKind,
                        classTypeAvgWeight = BigDecimalUtils.parseBigDecimal(goods.avgWeight),
                        value = goods.warningNum?.let { DecimalFormatUtils.format(it).toString() } ?:"",
                    unitName = getWeightUnit2(goods)
                    ))
            }
        }
        
        return items
    }

    /**
     * 获取商品的显示单位：包装种类为 1、2、7 时取分类单位，否则取重量单位
     */
    fun  getWeightUnit2(goods: GoodsClassType): String {
        // Example: pack kind 7 returns the class's classTypeUnitName, while pack kind 3 returns
        // the unit from WeightUnitUtils.
        val classTypePackKind = goods.classTypePackKind
        val unit = if (classTypePackKind == 1 || classTypePackKind == 2 || classTypePackKind == 7) {
            goods.classTypeUnitName
        } else {
            WeightUnitUtils.getWeightUnit()
        }
        return unit
    }


    private fun saveSettings() {
        hideKeyboard()
        
        // Keyed by item id, which buildGoodsItems took from goods.uuid, so each class finds its
        // own item below; duplicate ids keep the last item.
        val goodsMap = data.associateBy { it.id }
        
        // Mode 1 sets every class to storageType 1 with a zero warning quantity and discards any
        // typed values.
        val enabled = storageMode == 1
        
        if (uniform) {
            // 统一设置：将第一个商品的预警数量应用到所有商品
            val warningNum = data.firstOrNull()?.value?.let { BigDecimalUtils.parseBigDecimal(it) } ?: BigDecimal.ZERO

            // The value of the one shown item is parsed once and given to every class; with no
            // item it falls back to zero.
            goodsList.forEach { goods ->
                if (enabled) {
                    goods.storageType = 1
                    goods.warningNum = BigDecimal.ZERO
                } else {
                    goods.storageType = 2
                    goods.warningNum = warningNum
                }
            }
        } else {
            // 分别设置：为每个商品单独设置
            goodsList.forEach { goods ->
                if (enabled) {
                    goods.storageType = 1
                    goods.warningNum = BigDecimal.ZERO
                } else {
                    goods.storageType = 2
                    // Each class takes the parsed value of its own item as the new warning
                    // quantity.
                    val goodsItem = goodsMap[goods.uuid]
                    goods.warningNum = BigDecimalUtils.parseBigDecimal(goodsItem?.value)
                }
            }
        }
       // 发送刷新
       EventBusHelper.getInstance().post(InventorySettingEvent(if (enabled) 1 else 2))
        // The event carries 1 when enabled and 2 otherwise; dismissAllowingStateLoss closes the
        // dialog even after the host has saved its state.
        dismissAllowingStateLoss()
    }
}
