/*
 * Shows a centred, fixed-size dialog where each packing variant of a product picks how its sale is
 * calculated, laid out in a two-column grid. Rows and their choices are built locally from the
 * passed editors, with no network call. Each row's choices come from the fee rules looked up by
 * its pack kind. Leaving by the back area or the submit button clears the choice lists, posts a
 * copy of the rows as a GoodsSummaryState event, and closes the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.event.GoodsSummaryState
import app.product.pack.CalculateInfo
import app.product.pack.PackCalculateItem
import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogCalculateSettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.GoodsCalculateSettingAdapter
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import pro.cn.com.common.widget.form.DashedLineDrawable
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.recyclerview.GridItemDecoration

/**
 * 菜品售卖计算方式
 */
class CalculateTypeSettingDialog(
    private val goodsName: String,
    private val goodsList: List<PackItemEditor>
) : BaseFragmentDialog<DialogCalculateSettingBinding>() {

    /**
     * Its list, not the data field, is what submit reads and posts.
     */
    private val adapter = GoodsCalculateSettingAdapter()

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window?.let {
                it.attributes.gravity = Gravity.CENTER

                it.attributes.width = resources.getDimension(R.dimen.common_length_size_1000).toInt()
                it.attributes.height = resources.getDimension(R.dimen.common_length_size_668)
                    .toInt()

                //去掉dialog默认的padding
                it.setBackgroundDrawable(ColorDrawable(0))
                //设置背景变暗程度
                it.setDimAmount(0.0f)
            }
        }

        // Taps outside do not close the dialog. The back area and submit button both go through
        // submit.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Assigned in initViews, so it is unset until onViewCreated runs.
     */
    private lateinit var data: MutableList<PackCalculateItem>

    /**
     * Builds one row per editor, in order, named goodsName or goodsName-classTypeName. A missing
     * calculation id or name becomes an empty string. The choice list is built for that editor's
     * pack kind, so variants with different pack kinds can offer different choices.
     */
    private fun createItems(): MutableList<PackCalculateItem> {
        val list = arrayListOf<PackCalculateItem>()
        for (goodsInventory in goodsList) {
            val type = if (TextUtils.isEmpty(goodsInventory.classTypeName)) {
                goodsName
            } else {
                "$goodsName-${goodsInventory.classTypeName}"
            }
            val item = PackCalculateItem(
                goodsInventory.uuid,
                type,
                goodsInventory.classTypePackKind,
                DecimalUtils2.parseBigDecimal(goodsInventory.avgWeight),
                goodsInventory.calculateId ?: "",
                goodsInventory.calculateName ?: "",
                buildCalculateOptions(goodsInventory.classTypePackKind)
            )

            list.add(item)
        }
        return list
    }

    private fun initViews() {
        binding.layoutBack.setOnClickListener {
            submit()
        }

        binding.tvSubmit.setOnClickListener {
            submit()
        }

        data = createItems()
        binding.goodsListView.layoutManager = GridLayoutManager(context, 2)
        binding.goodsListView.addItemDecoration(
            GridItemDecoration(
                requireContext(), 0,
                resources.getDimension(R.dimen.common_length_size_64).toInt(),
                2,
                DashedLineDrawable().run {
                    setLineType(true)
                    setDashGap(resources.getDimension(R.dimen.common_length_size_4))
                    setDashWidth(resources.getDimension(R.dimen.common_length_size_2))
                    setLineWidth(resources.getDimension(R.dimen.common_length_size_1))
                    setLineColor(Color.parseColor("#E7E7E7"))
                    this
                })
        )
        // The grid is filled before it is attached. Every choice is already present, so no loading
        // step follows.
        adapter.setList(data)
        binding.goodsListView.adapter = adapter
    }

    private fun submit() {
        hideKeyboard()
        val list = adapter.data
        // Clearing the choice lists keeps the rule options out of the posted event.
        list.forEach { item ->
            item.selectList.clear()
        }

        EventBusHelper.getInstance().post(GoodsSummaryState(DeepCopyUtils.deepCopy(list)))
        dismissAllowingStateLoss()
    }

    /**
     * Looks up fee rules by the pack kind as a string. A null result, a null map or an empty map
     * gives an empty list. Otherwise each key with a non-null value becomes one choice, labelled
     * with the value and holding CalculateInfo(key, value). For example, a map with key "k1" and
     * value "v1" gives one choice labelled "v1". Choices follow the map's key iteration order.
     */
    fun buildCalculateOptions(classTypePackKind: Int): MutableList<DropEntityItem<CalculateInfo>> {
        val tagAndRule = FeeRuleUtils.findFeeTagAndRule(classTypePackKind.toString())
        val selectList = arrayListOf<DropEntityItem<CalculateInfo>>()
        tagAndRule?.ruleMap?.let {
            if (it.isEmpty()) {
                // Leaves only the let block, so the empty list is still returned.
                return@let
            }
            it.keys.forEach { key ->
                val value = it[key]
                // Keys mapped to null are skipped.
                value?.let {
                    selectList.add(DropEntityItem(it, CalculateInfo(key, it)))
                }
            }
        }
        return selectList
    }

}
