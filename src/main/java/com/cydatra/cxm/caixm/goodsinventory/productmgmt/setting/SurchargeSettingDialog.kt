/*
 * Builds and edits the surcharge rows for a product's pack categories, then writes the edits back
 * onto those categories. After the view is created, initViews fills data through
 * buildSurchargeList, which asks buildFeeList for each PackItemEditor and keeps only categories
 * that end up with fees. The same list instance backs the adapter. Back and submit both run
 * applyFeeChanges, which matches rows to editors by id and uuid, stores each row's fee list on its
 * editor, posts FeeChangedEvent and dismisses. When no category has fees, a prompt appears and
 * confirming it closes the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.product.pack.FeeItem
import app.product.pack.PackItemEditor
import app.product.pack.ProductPackDetail
import app.event.FeeChangedEvent
import app.util2.DialogUtils
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ProductSurchargeSettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.SurchargeGoodsAdapter
import com.cydatra.cxm.caixm.supercashier.view.SimpleVerticalDecoration
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 附加费用设置弹窗
 */
class SurchargeSettingDialog(private val goodsName: String, private val goodsList: List<PackItemEditor>) : FullDialogFragment<ProductSurchargeSettingBinding>() {

    /**
     * Returns false so the base dialog leaves the keyboard alone while fees are edited;
     * applyFeeChanges calls hideKeyboard itself on the way out.
     */
    override fun shouldHideKeyboard(): Boolean = false

    /**
     * Assigned in initViews before any click listener can fire and read back in applyFeeChanges;
     * because the adapter holds this same instance, row edits are read from here on save.
     */
    private lateinit var data: MutableList<ProductPackDetail>

    /**
     * 构建附加费用列表
     * 分类名不为空时名称显示为 商品名-分类名
     */
    private fun buildSurchargeList(): MutableList<ProductPackDetail> {
        // Categories whose fee list comes back empty are dropped, so three categories where one
        // has no fee keys give two rows; each kept row's id is the category uuid, which
        // applyFeeChanges relies on.
        return goodsList.mapNotNull { item ->
            val feeList = buildFeeList(item)
            if (feeList.isNotEmpty()) {
                // TextUtils.isEmpty covers both null and "", so goodsName "Apple" with category
                // "Box" shows "Apple-Box", and with no category just "Apple".
                val itemName = if (TextUtils.isEmpty(item.classTypeName)) goodsName else "$goodsName-${item.classTypeName}"
                ProductPackDetail(item.uuid, itemName, item.classTypePackKind, DecimalUtils.parseBigDecimal(item.avgWeight), feeList)
            } else {
                null
            }
        }.toMutableList()
    }

    /**
     * 对打开弹窗页面的初始化操作
     */
    private fun initViews() {
        binding.run {
            // Going back also saves; there is no path that closes without writing the rows back.
            layoutBack.setOnClickListener { applyFeeChanges() }

            tvSubmit.setOnClickListener { applyFeeChanges() }

            goodsListView.layoutManager = LinearLayoutManager(context)

            // 添加 RecyclerView items 之间空隙
            val heightInPixels: Int = PrinterUtils.dp2px(activityContext, 12f)
            goodsListView.addItemDecoration(SimpleVerticalDecoration(heightInPixels))

            // 构建数据
            data = buildSurchargeList()

            // 绑定适配器数据
            val adapter = SurchargeGoodsAdapter(data)
            goodsListView.adapter = adapter

            TaskExecutor.getInstance().runOnMainThread(Runnable {
                // Runs as a posted task, so the dialog may already be gone; the isLoaded check
                // stops the empty-list prompt from being shown then.
                if (!isLoaded) return@Runnable

                if (data.isEmpty()) {
                    DialogUtils.showDialog(hostContext(), "", "未配置附加费用", "确认", object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                            dismissAllowingStateLoss()
                        }
                    })
                }
            })
        }
    }

    /**
     * 附加费用保存操作
     */
    private fun applyFeeChanges() {
        hideKeyboard()

        // Keys are the category uuids; if two rows shared an id, associateBy would keep the last
        // one.
        val surchargeMap = data.associateBy { it.id }

        goodsList.forEach { item ->
            val configuredFees = surchargeMap[item.uuid]?.feeList ?: mutableListOf()
            item.classTypeFeeList = GsonUtils.copyList(configuredFees).toMutableList()
        }

        // Posted only after every editor has been updated, so listeners see the new fee lists.
        EventBusHelper.getInstance().post(FeeChangedEvent())
        dismissAllowingStateLoss()
    }

    /**
     * 根据特定 fee flag 构建费用项
     * - 数据分为两部分：其一是从已配置行项中去取，其二是自行构建
     */
    fun buildFeeList(detail: PackItemEditor): MutableList<FeeItem> {
        // 如果配置了这个分类的费用信息则直接 copy一份数据
        if (detail.classTypeFeeList.isNotEmpty()) return GsonUtils.copyList(detail.classTypeFeeList)

        // 未配置，生成默认的费用项
        val categoryTypePackKind: Int = detail.classTypePackKind
        // Defaults are appended in a fixed order that sets the row order: trade, pack, bill, ice
        // exclusion, then the include-trade flag. Each gets the category's packKind and unit name.
        val fees: MutableList<FeeItem> = ArrayList()

        // 交易费的定义
        if (FeeRuleUtils.hasFeeKeyInGroup(categoryTypePackKind.toString(), "tradeFee")) {
            fees.add(FeeItem(0, "tradeFee", SessionManager.getInstance().customTradeFee.showName, "").apply {
                packKind = categoryTypePackKind
                numberUnit = detail.classTypeUnitName
            })
        }

        // 包装费的定义
        if (FeeRuleUtils.hasFeeKeyInGroup(categoryTypePackKind.toString(), "packFee")) {
            fees.add(FeeItem(0, "packFee", SessionManager.getInstance().customPackFee.showName, "").apply {
                packKind = categoryTypePackKind
                numberUnit = detail.classTypeUnitName
            })
        }

        // 面单费的定义
        if (FeeRuleUtils.hasFeeKeyInGroup(categoryTypePackKind.toString(), "billFee")) {
            fees.add(FeeItem(0, "billFee", SessionManager.getInstance().customBillFee.showName, "").apply {
                packKind = categoryTypePackKind
                numberUnit = detail.classTypeUnitName
            })
        }

        // 排冰重量，仅在开启且 packKind 为 2 时生成
        if (SessionManager.getInstance().customIceWeight.isEnable && categoryTypePackKind == 2) {
            fees.add(FeeItem(0, "ice_exclude", SessionManager.getInstance().customIceWeight.showName, "").apply {
                packKind = categoryTypePackKind
                numberUnit = detail.classTypeUnitName
            })
        }

        // 生成包出门类型
        if (FeeRuleUtils.hasFeeKeyInGroup(categoryTypePackKind.toString(), "is_include_trade")) {
            // This entry differs from the fee entries: first argument 1, a fixed label and a
            // boolean false where the others pass an empty string.
            fees.add(FeeItem(1, "is_include_trade", "包出门", false).apply {
                packKind = categoryTypePackKind
                numberUnit = detail.classTypeUnitName
            })
        }

        return fees
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
