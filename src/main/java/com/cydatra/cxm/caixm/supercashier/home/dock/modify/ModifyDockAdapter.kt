/*
 * Shows ProductItem rows in a multi-type list, where all five registered types use the same
 * layout. convert runs bindNonFixedItem for every row, then adds number, weight or combined input
 * by itemType. Input taps go through clickListener to inputClickListener, and batch-tag taps go
 * through tagClickListener to batchItemClickListener.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock.modify

import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.ThrottleClickListener

import app.order.model.InputField
import app.order.model.ProductItem

import app.dock.modify2.ResultCallback
import app.dock.modify2.ViewItemCallback
import app.dock.modify2.bindNonFixedItem
import app.dock.modify2.bindNumberAndWeightInput
import app.dock.modify2.bindNumberInput
import app.dock.modify2.bindWeightInput

class ModifyDockAdapter(
    val editable: Boolean,
    list: MutableList<ProductItem>,
    private val inputClickListener: ViewItemCallback,
    val batchItemClickListener: ResultCallback,
) :BaseMultiItemQuickAdapter<ProductItem, BaseViewHolder>(list){

    /**
     * Read once when the adapter is built, so a later config change doesn't reach an adapter that
     * already exists.
     */
    val memoPackEnabled = SessionManager.getInstance().config.isEnableMemoPack

    /**
     * The clicked view's tag must hold the row's ProductItem, or the cast throws.
     */
    val tagClickListener = object : ThrottleClickListener() {
        override fun onThrottledClick(v: View) {
            batchItemClickListener.onResult(v.tag as ProductItem)
        }
    }
    val customIceWeightName = SessionManager.getInstance().customIceWeight.showName

    /**
     * The view must carry an InputField as its plain tag and its ProductItem under
     * tag_dock_input_goods.
     */
    var clickListener = View.OnClickListener { view: View ->
        val inputField = view.tag as InputField
        val goods = view.getTag(R.string.tag_dock_input_goods) as ProductItem
        inputClickListener.onViewEvent(inputField, goods, view)
    }
    /**
     * Holds the tare unit from FeeRuleUtils, or an empty string when that returns null.
     */
    var remark: String
    init {
        addItemType(1, R.layout.modify_dock_item_non_fixed)
        addItemType(7, R.layout.modify_dock_item_non_fixed)
        addItemType(3, R.layout.modify_dock_item_non_fixed)
        addItemType(5, R.layout.modify_dock_item_non_fixed)
        addItemType(2, R.layout.modify_dock_item_non_fixed)
        val tareUnit = FeeRuleUtils.getTareUnit()
        remark = tareUnit ?: ""
        // Taps on the pack layout and the batch info go to the adapter's child-click listener.
        addChildClickViewIds(
            R.id.layoutItemPack,
            R.id.tvBatchInfo
        )
    }

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        bindNonFixedItem(holder, item)
        // An itemType outside 1, 2, 3, 5 and 7 gets only the common binding. For example, type 5
        // gets weight input only, and type 2 gets both number and weight.
        when (item.itemType) {
            1,
            7
                 -> bindNumberInput(holder, item)

            3,
            5 -> bindWeightInput(holder, item)

            2 ->
                bindNumberAndWeightInput(holder, item)
        }
    }

}
