/*
 * A full-screen dialog for choosing one of two storage modes for a product's specs, and for
 * editing per-spec warning values when mode 2 is chosen. When the view is created, buildDataList
 * turns goodsList into PackProductSpec rows and shows them in a two-column grid; those rows are
 * kept in data. On back or submit, submitSettings reads the rows' values and writes storageType
 * and warningNum back into every PackItemEditor in goodsList. It then posts an InventoryModeEvent
 * and dismisses the dialog. The grid and tips are visible only in mode 2.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting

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
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.event.InventoryModeEvent
import app.util2.hide
import app.util2.show
import java.math.BigDecimal
import pro.cn.com.common.widget.form.DashedLineDrawable
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener
import pro.cn.com.common.widget.recyclerview.GridItemDecoration
import app.product.pack.PackItemEditor
import app.product.pack.PackProductSpec

class InventorySettingDialog(
    private val weighed: Boolean,//是否称重
    private val wSingle: Boolean,//是否单一商品
    private val goodsName: String,//商品名称
    private var storageType: Int,//入库模式
    private val goodsList: List<PackItemEditor>,//规格列表
) : FullDialogFragment<ProductInventorySettingBinding>() {


    /**
     * Set in setupViews and read by submitSettings; the adapter holds the same PackProductSpec
     * objects, so values held in them are what gets submitted.
     */
    lateinit var data: List<PackProductSpec>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Each option is pre-checked only if storageType equals its value, so an incoming value
        // other than 1 or 2 leaves both options unchecked.
        binding.checkboxTitle.setList(
            mutableListOf(
                CheckBoxItem(1 == storageType, "允许", 1),
                CheckBoxItem(2 == storageType, "不允许", 2)
            )
        )
        binding.checkboxTitle.onItemSelectListener = (object : OnItemCheckListener {
            override fun onCheckChange(checked: Boolean, select: CheckBoxItem<*>) {
                // The selected item's target value is read as a Number and narrowed to Int; only 2
                // shows the list and tips, and any other value hides them.
                storageType = select.getTargetValue<Number>().toInt()
                if (2 == storageType) {
                    binding.layoutContentList.show()
                    binding.layoutTips.show()
                } else {
                    binding.layoutTips.hide()
                    binding.layoutContentList.hide()
                }
            }

        })

        // Back and submit run the same commit, so leaving by either route writes the current
        // choices into goodsList.
        binding.layoutBack.setOnClickListener { submitSettings() }
        binding.tvSubmit.setOnClickListener { submitSettings() }

        data = buildDataList()
        binding.goodsListView.layoutManager = GridLayoutManager(context, 2)
        val spacing = resources.getDimension(R.dimen.common_length_size_32).toInt()
        val dashedRect = DashedLineDrawable()
        dashedRect.setLineType(true)
        dashedRect.setDashGap(resources.getDimension(R.dimen.common_length_size_4))
        dashedRect.setDashWidth(resources.getDimension(R.dimen.common_length_size_2))
        dashedRect.setLineWidth(resources.getDimension(R.dimen.common_length_size_1))
        dashedRect.setLineColor(Color.parseColor("#E7E7E7"))
        binding.goodsListView.addItemDecoration(
            GridItemDecoration(
                requireContext(),
                0,
                spacing,
                spanCount = 2,
                dashedRect
            )
        )

        // toMutableList copies the list but not its elements, so the specs the adapter holds are
        // the same objects that submitSettings iterates through data.
        binding.goodsListView.adapter = InventoryGoodsAdapter(data.toMutableList())

        // Initial visibility is keyed on 1 rather than on 2 as in the listener, so an incoming
        // storageType of 0 starts with the list and tips shown.
        if (1 == storageType) {//允许
            binding.layoutContentList.hide()
            binding.layoutTips.hide()
        } else {
            binding.layoutContentList.show()
            binding.layoutTips.show()
        }

    }

    /**
     * Returns false so the keyboard is not hidden by the base class; submitSettings hides it
     * itself before reading the values.
     */
    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    private fun submitSettings() {
        hideKeyboard()
        // Specs are indexed by id so the multi-spec branch can match them to each editor's uuid; a
        // duplicate id keeps the last spec.
        val specList = HashMap<String, PackProductSpec>()//最新输入的数据

        val isAllow = 1 == storageType

        for (spec in data) {
            specList[spec.id] = spec
        }
        if (wSingle) {//单一商品
            val spec = data.firstOrNull()
            // In single mode only the first spec's value is used, and it is applied to every
            // editor; a missing spec or a null value gives zero.
            val exceedAllow = spec?.value?.let { DecimalUtils.toBigDecimal(it) } ?: BigDecimal.ZERO
            goodsList.forEach {
                if (isAllow) {//允许
                    it.storageType = 1
                    it.warningNum = BigDecimal.ZERO
                } else {
                    it.storageType = 2
                    it.warningNum = exceedAllow
                }
            }
        } else {//多种规格
            goodsList.forEach {
                if (isAllow) {
                    it.storageType = 1
                    it.warningNum = BigDecimal.ZERO
                } else {
                    it.storageType = 2
                    // A spec with no id matching this uuid passes null into
                    // DecimalUtils.toBigDecimal.
                    val exceedAllow = specList[it.uuid]
                    val bigDecimal = DecimalUtils.toBigDecimal(exceedAllow?.value)
                    it.warningNum = bigDecimal
                }
            }
        }
        // The event carries 1 when the first option is chosen and 2 otherwise, whatever
        // storageType held.
        EventBusHelper.getInstance()
            .post(InventoryModeEvent(if (isAllow) 1 else 2))
        dismissAllowingStateLoss()
    }


    /**
     * In single mode, returns at most one spec, built from the first editor and titled goodsName;
     * an empty goodsList gives an empty list. Otherwise it returns one spec per editor, in the
     * same order. The name is joined with a hyphen when classTypeName is set, e.g. "Rice" plus
     * "5kg" gives "Rice-5kg".
     */
    fun buildDataList(): List<PackProductSpec> {
        val createSpecList = ArrayList<PackProductSpec>()
        if (wSingle) {
            val first = goodsList.firstOrNull()
            if (null != first) {
                createSpecList.add(
                    PackProductSpec(
                        first.uuid,
                        goodsName,
                        weighed,
                        first.classTypePackKind,
                        DecimalUtils.toBigDecimal(first.avgWeight),
                        first.warningNum?.run {
                            // A null warningNum skips this block, and the outer elvis turns it
                            // into an empty value string.
                            BigDecimalUtils.nonNullDecimal(this).toString() ?: ""
                        } ?: "",
                        getWeightUnit2(first)
                    )
                )
            }
        } else {
            // Each name is goodsName alone when classTypeName is null or empty.
            goodsList.forEach { packItemEditor ->
                val name = if (TextUtils.isEmpty(packItemEditor.classTypeName)) {
                    goodsName
                } else {
                    goodsName + "-" + packItemEditor.classTypeName
                }
                createSpecList.add(
                    PackProductSpec(
                        packItemEditor.uuid,
                        name,
                        weighed,
                        packItemEditor.classTypePackKind,
                        DecimalUtils.toBigDecimal(packItemEditor.avgWeight),
                        packItemEditor.warningNum?.run {
                            BigDecimalUtils.nonNullDecimal(this).toString() ?: ""
                        } ?: "",
                        getWeightUnit2(packItemEditor)
                    )
                )
            }
        }
        return createSpecList
    }


    /**
     * Pack kinds 1, 2 and 7 use the editor's own classTypeUnitName; every other kind falls back to
     * the unit from WeightUnitUtils.
     */
    fun getWeightUnit2(packItemEditor: PackItemEditor): String {
        return if (packItemEditor.classTypePackKind == 1
            || packItemEditor.classTypePackKind == 2
            || packItemEditor.classTypePackKind == 7
        ) {
            packItemEditor.classTypeUnitName
        } else {
            WeightUnitUtils.getWeightUnit()
        }
    }

}
