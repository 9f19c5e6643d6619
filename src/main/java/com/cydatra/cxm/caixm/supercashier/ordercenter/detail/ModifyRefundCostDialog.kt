/*
 * Lets the user change the refund cost unit price and pricing unit of each returned goods item in
 * one order, using an on-screen number keypad, then sends every item to the server in one update.
 * loadItems copies each item's purchase price into unitPrice and stores a state string per item in
 * originalPriceStates, at the same index as in costItems. Key presses build priceInputBuffer and
 * write it straight into the selected item. Leaving a row through a price tap or Next first
 * normalizes its price via commitCurrentPrice. An item's isEditor flag comes from comparing its
 * state with that snapshot, and Cancel asks for confirmation while any flag is set.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.ModifyRefundCostDialogBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ext.GoodsRefundCostPriceListAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.action.TextHolder
import app.order.model2.RefundCostPriceItem
import app.order.model2.RefundCostUpdate
import pro.cn.com.common.widget.customPopWindow.CustomPopListBean
import pro.cn.com.common.widget.customPopWindow.showListPop
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.order3.ReturnGoodsItem
import app.api.ServiceLocator
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.ToastUtil
import app.util2.setLinearLayoutManager
import java.math.BigDecimal

class ModifyRefundCostDialog : FullDialogFragment<ModifyRefundCostDialogBinding>() {
    /**
     * Set only when both arguments pass the check in onViewCreated; the buttons that lead to save
     * are wired only after that check.
     */
    private lateinit var orderNo: String
    /**
     * State strings from buildItemState taken at load time, kept index-aligned with costItems so
     * isItemEdited can compare by position.
     */
    private val originalPriceStates: MutableList<String> = ArrayList()
    /**
     * Working list of the returned items; the same objects go to the adapter, so edits to their
     * fields show on the next setList or notify.
     */
    private val costItems: MutableList<ReturnGoodsItem> = ArrayList()
    private var selectedIndex = 0
    /**
     * Characters typed for the selected row since the last commit. It starts empty, so the first
     * key after choosing a row replaces that row's price instead of extending it.
     */
    private var priceInputBuffer: String = ""
    private val adapter: GoodsRefundCostPriceListAdapter by lazy {
        GoodsRefundCostPriceListAdapter().apply {
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                ) {
                    // Normalizes the price of the row being left before moving the highlight,
                    // because commitCurrentPrice always works on selectedIndex.
                    if (view.id == R.id.layoutPrice) {
                        commitCurrentPrice()
                        selectedIndex = position
                        updateSelection(selectedIndex)
                    } else if (view.id == R.id.layoutSelect4Unit) {
                        val goodsItem = data[position]
                        openUnitPopup(view, goodsItem)
                    }
                }
            })
        }

    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the argument check so the dialog can still be closed when it has no data.
        binding.closeLayout.setOnClickListener { dismissAllowingStateLoss() }

        val parcels = arguments
        val orderNo = parcels?.getString("orderNo")
        val returnCostListStr = parcels?.getString("returnCostListStr")
        // With either argument missing, the list, buttons and keypad are never set up, so nothing
        // can reach save or read orderNo.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(returnCostListStr)) {
            showToast("请刷新页面重试")
            return
        }
        this.orderNo = orderNo!!
        val list = JsonUtil2.parseJsonArray(returnCostListStr, ReturnGoodsItem::class.java)
        initRecyclerView()
        bindClickListeners()
        loadItems(list)
    }

    private fun initRecyclerView() {
        val recyclerView = binding.productList
        recyclerView.setLinearLayoutManager()
        // 创建一个简单的分隔线（竖向）
        val itemDecoration: RecyclerView.ItemDecoration = SimpleItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL,
            ContextCompat.getDrawable(
                requireContext(), R.drawable.shape_vertical_list_16_space
            )
        )
        recyclerView.addItemDecoration(itemDecoration)
        adapter.animationEnable = false
        recyclerView.setAdapter(adapter)
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { confirmExit() }
        binding.tvSave.setOnClickListener { save() }
        binding.tvNext.setOnClickListener { selectNext() }
        binding.numberKeyboard.setClickedListener { key -> appendKey(key) }
    }

    fun appendKey(key: String) {
        if (costItems.isEmpty()) {
            return
        }

        // Backspace removes one character; on an empty buffer it changes nothing, but the empty
        // buffer is still written to the item below.
        if (key == "回删") {
            if (!priceInputBuffer.isBlank()) {
                priceInputBuffer = priceInputBuffer.dropLast(1)
            }
        } else if (key == ".") {
            // A dot is accepted only after at least one character and only once, so "12" becomes
            // "12." but "12.5" ignores a second dot.
            if (!priceInputBuffer.isBlank()) {
                var dotCount = 0
                for (c in priceInputBuffer.toCharArray()) {
                    if (c == '.') {
                        dotCount++
                    }
                }
                if (dotCount == 0) {
                    priceInputBuffer = priceInputBuffer + key
                }
            }
        } else if ((priceInputBuffer.length != 1 || !priceInputBuffer.startsWith('0'))
            && priceInputBuffer.substringAfter('.', "").length < 2
            && priceInputBuffer.length < 8
        ) {
            val inputQuantity = priceInputBuffer + key
            val decimal = DecimalUtils.parseBigDecimal(inputQuantity)
            val maxAmount: BigDecimal = OrderConstants.ORDER_MAX_AMOUNT
            // An amount over the limit returns before anything is written, so the buffer and the
            // item both keep their previous value.
            if (DecimalUtils.isGreater(decimal, maxAmount)) {
                ToastUtil.getInstance().updateToast("单价不能大于" + maxAmount + "元")
                return
            }
            priceInputBuffer = inputQuantity
        }

        // Every key that gets past the limit check, even one the guards ignored, copies the whole
        // buffer into the selected item, so the row shows exactly what was typed.
        costItems[selectedIndex].apply {
            unitPrice = priceInputBuffer
        }
        adapter.setList(costItems)
        costItems[selectedIndex].apply {
            // Recomputed after each key so Cancel knows about unsaved edits; typing the original
            // price back in clears the flag.
            isEditor = isItemEdited(selectedIndex)
        }
    }

    fun loadItems(list: List<ReturnGoodsItem>) {
        // An empty list has nothing to edit, so the dialog closes at once.
        if (list.isEmpty()) {
            showToast("暂无数据")
            dismissAllowingStateLoss()
            return
        }
        originalPriceStates.clear()
        costItems.clear()
        list.forEach {
            it.apply {
                // The editable price starts as the purchase price, and the snapshot is taken from
                // this value, so an untouched row compares as unedited.
                unitPrice = BigDecimalUtils.nonNullDecimal(purchaseUnitPrice).toString()
                originalPriceStates.add(buildItemState(this))
                costItems.add(this)
            }
        }

        // The first row starts selected.
        selectedIndex = 0
        costItems[selectedIndex].isSelect = true
        adapter.setList(costItems)
    }

    /**
     * Marks exactly one row as selected and rebinds the whole list so the previous highlight is
     * cleared.
     */
    private fun updateSelection(selectedPosition: Int) {
        costItems.forEachIndexed { index, it ->
            it.isSelect = selectedPosition == index
        }
        adapter.setList(costItems)
    }

    /**
     * 提交当前正在输入的单位价格
     */
    private fun commitCurrentPrice() {
        // Turns the typed text into a stored number: "12." becomes "12", an empty or zero value
        // becomes "0", anything else is rebuilt through BigDecimal.
        updatePriceAt(selectedIndex) {
            if (it.endsWith('.')) {
                it.dropLast(1)
            } else if (it.isBlank() || DecimalUtils.isEqualAfterRounding(
                    BigDecimal(it),
                    BigDecimal.ZERO
                )
            ) {
                "0"
            } else {
                BigDecimalUtils.nonNullDecimal(BigDecimal(it)).toString()
            }
        }
        // Cleared so input for the next row starts from scratch.
        priceInputBuffer = ""
    }

    private fun updatePriceAt(
        index: Int,
        transform: (String) -> String
    ) {
        // Changes the item in place; callers must rebind the adapter for the change to show.
        costItems[index].apply {
            unitPrice = transform(unitPrice)
        }
    }

    fun isItemEdited(index: Int): Boolean {
        // True when the price, purchase unit type or unit key differs from the load-time snapshot
        // at the same index.
        return buildItemState(costItems[index]) != originalPriceStates[index]
    }

    /**
     * 移动到下一个输入项
     */
    fun selectNext() {
        if (costItems.isEmpty()) {
            return
        }

        commitCurrentPrice()
        // 已达到最后一个选项，跳转到第一个选项
        selectedIndex = if (selectedIndex != -1 && selectedIndex != costItems.lastIndex) {
            selectedIndex + 1
        } else {
            0
        }
        updateSelection(selectedIndex)
        binding.productList.scrollToPosition(selectedIndex)
    }

    fun buildItemState(goodsItem: ReturnGoodsItem): String {
        val stringBuilder = StringBuilder()
        // The price is normalized with stripTrailingZeros so "12.50" and "12.5" match; e.g. price
        // 12.50, unit type 0 and no unit key give "12.5_0_".
        stringBuilder.append(BigDecimalUtils.nonNullDecimal(DecimalUtils.parseBigDecimal(goodsItem.unitPrice)).stripTrailingZeros().toPlainString())
            .append("_")
            .append(goodsItem.purchaseUnitType)
            .append("_")
            .append(if (null == goodsItem.unitKey) "" else goodsItem.unitKey)
        return stringBuilder.toString()
    }

    private fun confirmExit() {
        // Any row whose isEditor flag is set counts as unsaved; the listener passed to the confirm
        // dialog is what dismisses.
        val editedItem = costItems.firstOrNull { it.isEditor }
        if (editedItem != null) {
            DialogUtils.showConfirmDialog(
                requireActivity(), "", "您有未保存信息，退出后将无法保存",
                "取消", "退出", null,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        dismissAllowingStateLoss()
                    }
                }
            )
            return
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun save() {
        showLoading()
        val priceItems = ArrayList<RefundCostPriceItem>()
        // Every row is sent, edited or not. Items with packKind 7 are priced per unitKey with unit
        // type 0, and all others send their purchase unit type (0 when null) and no key.
        costItems.forEach {
            it.apply {
                if (7 == packKind) {
                    priceItems.add(
                        RefundCostPriceItem(
                            returnInventoryId,
                            0,
                            DecimalUtils.parseBigDecimal(unitPrice),
                            unitKey
                        )
                    )
                } else {
                    priceItems.add(
                        RefundCostPriceItem(
                            returnInventoryId,
                            purchaseUnitType ?: 0,
                            DecimalUtils.parseBigDecimal(unitPrice),
                            null
                        )
                    )
                }
            }
        }
        // Reachable only with an empty item list, since each item adds one entry.
        if (priceItems.isEmpty()) {
            showToast("未修改数据")
            return
        }
        ServiceLocator.getServiceS().updateReturnCost(RefundCostUpdate(orderNo, priceItems))
            .enqueue(
                object : BaseCallback<ComposeStabilityMarker?>(true, this) {
                    override fun onResponseResult(
                        call: CallHolder?,
                        response: ComposeStabilityMarker?
                    ) {
                        // On success, other screens get a TextHolder event carrying the order
                        // number, then the dialog closes.
                        showToast("保存成功")
                        EventBusHelper.getInstance().post(TextHolder(orderNo))
                        dismissAllowingStateLoss()
                    }

                    // Only the loading indicator is cleared here.
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
    }

    /**
     * 商品单位选择
     */
    fun openUnitPopup(view: View, goodsItem: ReturnGoodsItem) {
        // The row's view tag may carry its arrow ImageView, which points up while the popup is
        // open and back down when it closes.
        val tag = view.tag
        var imageView: ImageView? = null
        if (tag is ImageView) imageView = tag
        val cxmPops: MutableList<CustomPopListBean> = ArrayList()
        // Option order must match onUnitSelected: for packKind 1, entry 0 is the count unit (type
        // 0) and entry 1 the weight unit (type 2); for packKind 7, entries follow unitList, with
        // the current unitKey marked.
        if (1 == goodsItem.packKind) {
            cxmPops.add(CustomPopListBean("元/" + goodsItem.numberUnit, (0 == goodsItem.purchaseUnitType)))
            cxmPops.add(
                CustomPopListBean(
                    "元/" + WeightUnitUtils.getWeightUnitName(),
                    (2 == goodsItem.purchaseUnitType)
                )
            )
        } else if (7 == goodsItem.packKind) {
            goodsItem.unitList?.forEach {
                cxmPops.add(CustomPopListBean("元/" + it.unitName, it.key == goodsItem.unitKey))
            }
        }
        if (null != imageView) {
            imageView.setImageResource(R.drawable.icon_gray_up_arrow_vector)
        }
        val ivArrow = imageView
        showListPop(
            requireActivity(),
            view,
            PrinterUtils.dp2px(context, -50F),
            PrinterUtils.dp2px(context, -10F),
            cxmPops,
            { _, _, i ->
                onUnitSelected(i, goodsItem)
            },
            {
                ivArrow?.setImageResource(R.drawable.icon_gray_down_arrow_vector)
            }
        )
    }

    fun onUnitSelected(position: Int, goodsItem: ReturnGoodsItem) {
        // Maps the popup position back to the item: packKind 1 sets unit type 0 or 2, and packKind
        // 7 takes the unit key at that list position and resets the type to 0.
        if (1 == goodsItem.packKind) {
            when (position) {
                0 -> {
                    goodsItem.purchaseUnitType = 0
                }

                1 -> {
                    goodsItem.purchaseUnitType = 2
                }
            }
        } else if (7 == goodsItem.packKind) {
            goodsItem.unitList?.get(position)?.apply {
                goodsItem.unitKey = key
                goodsItem.purchaseUnitType = 0
            }
        }

        // The position is looked up in the adapter rather than passed in; only a row still in the
        // list gets its edited flag refreshed and redrawn.
        val index = adapter.getItemPosition(goodsItem)
        if (-1 != index) {
            goodsItem.isEditor = isItemEdited(index)
            adapter.notifyItemChanged(index)
        }
    }
}
