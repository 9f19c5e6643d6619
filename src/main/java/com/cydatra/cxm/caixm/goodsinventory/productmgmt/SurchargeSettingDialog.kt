/*
 * Edits the surcharge options of each given goods class. buildSurchargeItems turns each class into
 * a SurchargeGoodsItem and drops classes with no fees. Each item's fee list is either a deep copy
 * of the class's saved list or a fresh list built from shop configuration and pack kind. The items
 * are shown in a vertical list, and if none remain a deferred alert reports this and closes the
 * dialog. saveSurcharges copies each item's fee list back onto its class by uuid, posts a
 * SurchargeSettingEvent and closes; until then the classes' own lists stay unchanged.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ShopConfig
import com.cydatra.cxm.caixm.databinding.ProductSurchargeSettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.SurchargeGoodsAdapter
import com.cydatra.cxm.caixm.supercashier.view.SimpleVerticalDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DensityUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.ListDeepCopyUtils
import com.cydatra.cxm.caixm.utils.PaymentType

import event.SurchargeSettingEvent

import goods.GoodsClassType
import goods.SurchargeFeeItem
import goods.SurchargeGoodsItem

import uikit.AlertUtils
import uikit.UiHandler

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class SurchargeSettingDialog(
    private val goodsName: String,
    private val goodsList: List<GoodsClassType>
) : FullDialogFragment<ProductSurchargeSettingBinding>() {
    
    /**
     * Holds only classes with at least one fee, so it can be shorter than goodsList; the adapter
     * and saveSurcharges share this one list.
     */
    private lateinit var data: List<SurchargeGoodsItem>
    
    override fun hasToolbar(): Boolean = false
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    
    private fun initViews() {
        viewBinding.btnConfirm.setOnClickListener {
            // 保存设置
            saveSurcharges()
        }
        
        viewBinding.btnSave.setOnClickListener {

            saveSurcharges()
        }
        
        // 构建附加费用列表
        data = buildSurchargeItems()

        viewBinding.rvSurcharge.run {
            layoutManager = LinearLayoutManager(this@SurchargeSettingDialog.context)
            addItemDecoration(SimpleVerticalDecoration(DensityUtils.dp2px(getDialogContext(),12f)))
            adapter = SurchargeGoodsAdapter(data)
        }

        // 没有可配置的附加费用时提示并关闭
        UiHandler.getInstance().post(object : Runnable{
            override fun run() {
                // Posted rather than run inline, so the check happens after initViews returns.
                // isActive skips the alert once the dialog is no longer active, and confirming the
                // alert closes the dialog without saving anything.
                if(isActive && data.isEmpty() ) {
                    AlertUtils.showAlert(getHostActivity(), "","未配置附加费用", "确认", object : OnSweetClickListener{
                        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                            dismissAllowingStateLoss()
                        }
                    })
                }
            }
        })



    }
    
    /**
     * 构建附加费用列表
     */
    private fun buildSurchargeItems(): List<SurchargeGoodsItem> {
        // Example: if goodsList has three classes and buildFeeList returns an empty list for one
        // of them, the result holds two items, in goodsList order.
        val items = arrayListOf<SurchargeGoodsItem>()
        
        goodsList.forEach { goods ->
            val feeList = buildFeeList(goods)
            
            if (feeList.isNotEmpty()) {
                val goodsNameWithClass = if (TextUtils.isEmpty(goods.classTypeName)) {
                    goodsName
                } else {
                    "${goodsName}-${goods.classTypeName}"
                }
                items.add(SurchargeGoodsItem(
                    id = goods.uuid,
                        name = goodsNameWithClass,
                        packKind = goods.classTypePackKind,
                        classTypeAvgWeight = BigDecimalUtils.parseBigDecimal(goods.avgWeight),
                        feeList = feeList
                    ))
            }
        }
        
        return items
    }
    
    /**
     * 根据商品类型构建附加费用列表
     */
    fun buildFeeList(goods: GoodsClassType): List<SurchargeFeeItem> {
        // 如果商品已经有附加费用列表，则使用原有列表的深拷贝
        if (goods.classTypeFeeList.isNotEmpty()) {
            // A copy is returned so the dialog's items and the class hold separate lists until
            // saveSurcharges copies them back.
            return ListDeepCopyUtils.deepCopy(goods.classTypeFeeList)
        }
        
        // Entries are appended in a fixed order: tradeFee, packFee, billFee, ice_exclude,
        // is_include_trade. Each is added when PaymentType.contains accepts the pack kind's string
        // form for that key, except ice_exclude, which needs the shop's ice-weight setting enabled
        // and pack kind 2. Example: pack kind 2, with ice weight enabled and only packFee
        // accepted, gives packFee then ice_exclude.
        val packKind = goods.classTypePackKind
        val feeList = arrayListOf<SurchargeFeeItem>()
        
        // 根据包装种类构建不同的费用选项
        if (PaymentType.contains(packKind.toString(), "tradeFee")) {
            val tradeFeeConfig = ShopConfig.getInstance().customTradeFee
            // The configured fees all use type 0, the shop's display name and an empty starting
            // value.
            val item = SurchargeFeeItem(0, "tradeFee", tradeFeeConfig.showName, "")
            item.packKind = packKind
            item.numberUnit = goods.classTypeUnitName
            feeList.add(item)
        }
        
        if (PaymentType.contains(packKind.toString(), "packFee")) {
            // 包装费
            val packFeeConfig = ShopConfig.getInstance().customPackFee
            val item = SurchargeFeeItem(0, "packFee", packFeeConfig.showName, "")
            item.packKind = packKind
            item.numberUnit = goods.classTypeUnitName
            feeList.add(item)
        }
        
        if (PaymentType.contains(packKind.toString(), "billFee")) {
            // 账单费
            val billFeeConfig = ShopConfig.getInstance().customBillFee
            val item = SurchargeFeeItem(0, "billFee", billFeeConfig.showName, "")
            item.packKind = packKind
            item.numberUnit = goods.classTypeUnitName
            feeList.add(item)
        }
        
        if (ShopConfig.getInstance().customIceWeight.isEnable && packKind == 2) {
            // 冰重
            val iceWeightConfig = ShopConfig.getInstance().customIceWeight
            val item = SurchargeFeeItem(0, "ice_exclude", iceWeightConfig.showName, "")
            item.packKind = packKind
            item.numberUnit = goods.classTypeUnitName
            feeList.add(item)
        }


        if (PaymentType.contains(packKind.toString(), "is_include_trade")) {
            // 包出门
            val item = SurchargeFeeItem(1, "is_include_trade", "包出门", false)
            item.packKind = packKind
            item.numberUnit = goods.classTypeUnitName
            feeList.add(item)
        }
        
        
        // An empty result makes buildSurchargeItems leave the class out of the list.
        return feeList
    }
    
    private fun saveSurcharges() {
        hideKeyboard()

        // 将列表转换为 Map，方便通过商品分类ID查找
        val surchargeMap: Map<String, SurchargeGoodsItem> = data.associateBy { it.id }
        
        // 遍历每个商品分类，更新其附加费用列表
        goodsList.forEach { goods ->
            // 根据商品分类ID从 Map 中获取对应的 SurchargeGoodsItem
            val surchargeItem = surchargeMap[goods.uuid]
            
            // 获取该分类的附加费用列表
            val feeList = surchargeItem?.feeList ?: ArrayList()

            // Classes without an item get a new empty list here. Each class receives its own copy,
            // detached from the dialog's items, so later changes to those items do not reach it.
            val deepCopy = ListDeepCopyUtils.deepCopy(feeList)
            // 更新商品分类的附加费用列表
            goods.classTypeFeeList = deepCopy
        }
        
        // 发送刷新并关闭对话框
        EventBusHelper.getInstance().post(SurchargeSettingEvent())
        dismissAllowingStateLoss()
    }
}
