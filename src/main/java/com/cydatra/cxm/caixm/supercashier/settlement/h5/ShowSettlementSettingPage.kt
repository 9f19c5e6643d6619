/*
 * Lets the user set a settlement unit price for each order item of a batch, grouped by product,
 * and hands the edited groups back when leaving. onInitData parses the "data" argument and fills
 * mGoodsGroupList from either the passed cache or listBatchItems; setupOrderList then shows the
 * first group and its order items. currentEdit, currentItem and inputText hold the shared editing
 * state: tapping a product changes currentEdit, tapping an order item or Next changes currentItem,
 * and keypad keys rewrite currentItem's revisedUnitPrice through inputText. Each edit queues a
 * debounced message 99 that recomputes the average settlement price label. Leaving with save puts
 * the groups into the EventBusHelper cache under "EVENT_SETTLEMENT_LIST" before navigating up.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.h5

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.OrderConstants as PriceConstants
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.network.CallHolder as ResponseMeta
import com.cydatra.cxm.caixm.databinding.ShowSettlementSettingPageBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchSelectionInfo as SettlementPageParam
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2 as DecimalCompareUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.WeightUnitUtils as UnitUtils
import app.order.pricing.PriceRevision as LatestSettlementPrice
import app.order.pricing.ProductGroup as SettlementPriceGoodsItem
import app.order.pricing.OrderItem as SettlementPriceOrderItem
import app.model2.ProductUnit as GoodsUnit
import app.api.ServiceLocator
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.util2.DialogUtils
import app.util2.JsonUtil2 as JsonUtils
import app.util2.TaskExecutor
import java.math.BigDecimal

/**
 * setupOrderList must run before anything that reads currentEdit or orderListAdapter, since both
 * are lateinit and are first assigned there.
 */
@SuppressLint("NotifyDataSetChanged")
class ShowSettlementSettingPage : BaseFrag<ShowSettlementSettingPageBinding>() {

    /**
     * Stays -1 until onInitData accepts a positive batchId; fetchLastSettlementPricesFromServer
     * sends it as is.
     */
    private var batchId: Int = -1
    /**
     * Holds every loaded group, including those hidden by selectProductIdList. Fill-last-price
     * updates and exitPage work on this list, while hasPriceChanged reads only the displayed
     * adapter data.
     */
    private var mGoodsGroupList = mutableListOf<SettlementPriceGoodsItem>()

    /**
     * fetchLastSettlementPricesFromServer checks isInitialized because its button is wired in
     * onInitData, before setupOrderList runs on the network path.
     */
    lateinit var orderListAdapter: SettlementOrderListAdapter

    /**
     * The goods group whose order items are shown; every sum, the unit label, the keypad and the
     * batch dialog read it.
     */
    private lateinit var currentEdit: SettlementPriceGoodsItem
    /**
     * The order item that keypad input is written to; it is null when the shown group has no
     * editable item.
     */
    private var currentItem: SettlementPriceOrderItem? = null

    /**
     * Sort direction of the order list by unitPrice. true means highest price first, which is also
     * how setupOrderList sorts the first group.
     */
    private var isDescNow: Boolean = true


    /**
     * Also runs on the system back press and on every early exit in onInitData and setupOrderList.
     * It asks only when hasPriceChanged finds an edited price: save goes through saveAndExit and
     * returns the groups, and don't-save leaves without touching the cache.
     */
    override fun onLeftActionClick() {
        if (hasPriceChanged())
            showAlertDialog(
                false,
                "小秘提醒",
                "您已设置结算单价，是否保存已设置结果？",
                "保存",
                "不保存", object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        saveAndExit()
                    }
                }, object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        exitPage(false)
                    }
                }
            )
        else
            exitPage(false)

    }


    override fun onInitData() {
        val requestJson = arguments?.getString("data")
        // These early exits go through onLeftActionClick while the product adapter is still unset,
        // so hasPriceChanged returns false and the page simply navigates up.
        if (TextUtils.isEmpty(requestJson)) {
            showToast("请刷新页面后重试")
            onLeftActionClick()
            return
        }
        val paramEntity: SettlementPageParam
        try {
            paramEntity = JsonUtils.fromJson(requestJson, SettlementPageParam::class.java)
            if (paramEntity.batchId == null || paramEntity.batchId!! <= 0) {
                showToast("请刷新页面后重试.")
                onLeftActionClick()
                return
            }
            batchId = paramEntity.batchId!!
        } catch (e: Exception) {
            LogUtil.e(TAG, "requestJson error.", e)
            showToast("请刷新页面后重试...")
            onLeftActionClick()
            return
        }
        binding.productList.layoutManager = LinearLayoutManager(context)
        binding.productList.adapter = SettlementGoodsListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                onGoodsItemClick(adapter.data[position] as SettlementPriceGoodsItem)
            }
        }

        // Without a cache the groups come from the server. With a cache, the cached groups are
        // reused and their selection flags are reset.
        if (paramEntity.cacheList.isNullOrEmpty()) {
            showLoading()
            loadSettlementData(paramEntity)
        } else {
            mGoodsGroupList.addAll(paramEntity.cacheList!!)
            // 将数据从缓存中获取出来，但是不清除, 恢复状态等
            mGoodsGroupList.forEach {
                it.isSelect = false
                it.itemList.forEach {
                    it.isSelect = false
                    it.isFirstInput = false
                    // Makes the cached price the baseline, so prices set on an earlier visit are
                    // not reported as unsaved changes.
                    it.oldRevisedUnitPrice = if (TextUtils.isEmpty(it.revisedUnitPrice)) "" else it.revisedUnitPrice
                }
            }
            // The filter applies only to what is shown. For example, a cache of groups A, B, C
            // with selectProductIdList [B] displays only B, but mGoodsGroupList, and therefore the
            // saved result, still holds A, B and C.
            var selectValues = paramEntity.selectProductIdList.orEmpty()
            var values = paramEntity.cacheList!!
            if (selectValues.isNotEmpty()) {
                var res = mutableListOf<SettlementPriceGoodsItem>()
                values.forEach {
                    if (selectValues.contains(it.productId)) res.add(it)
                }
                values = res
            }
            setupOrderList(values)
        }

        binding.tvTakeLatestSetting.setOnClickListener { confirmFillLastPrice() }
        binding.tvBatchSetting.setOnClickListener { showBatchPriceDialog() }
        binding.tvSave.setOnClickListener { saveAndExit() }

    }

    /**
     * Appends the server groups to mGoodsGroupList and shows them with the same product filter as
     * the cache path. A server-side error closes the page. A network failure offers a retry dialog
     * that calls this method again with the same parameter.
     */
    fun loadSettlementData(paramEntity: SettlementPageParam) {
        ServiceLocator.getServiceU().listBatchItems(paramEntity.batchId!!, paramEntity.endTime)
            .enqueue(object : ListCallback<SettlementPriceGoodsItem>(true, this) {
                override fun onListResult(
                    meta: ResponseMeta?,
                    result: MutableList<SettlementPriceGoodsItem>
                ) {
                    mGoodsGroupList.addAll(result)
                    var selectValues = paramEntity.selectProductIdList.orEmpty()
                    if (selectValues.isEmpty()) {
                        setupOrderList(mGoodsGroupList)
                    } else {
                        val res = mutableListOf<SettlementPriceGoodsItem>()
                        mGoodsGroupList.forEach {
                            if (selectValues.contains(it.productId)) res.add(it)
                        }
                        setupOrderList(res)
                    }
                }

                override fun handException(status: String?, msg: String?) {
                    super.handException(status, msg)
                    exitPage(false)
                }

                override fun onNetworkFail(status: String?, msg: String?) {
                    DialogUtils.showDialog(
                        getHostActivity(),
                        "小秘提示", "网络不稳定，请重试", "确认",
                        object : OnSweetClickListener {
                            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                showLoading()
                                loadSettlementData(paramEntity)
                            }
                        })
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Copies the last settled prices onto matching order items in every loaded group, matched by
     * subSeq; items without a match keep their price. oldRevisedUnitPrice is not touched, so the
     * prices taken over count as changes in hasPriceChanged. When two results share a subSeq,
     * associateBy keeps the later one.
     */
    fun fetchLastSettlementPricesFromServer() {
        ServiceLocator.getServiceU().listLatestRevisedUnitPrice(batchId)
            .enqueue(object : ListCallback<LatestSettlementPrice>(true, this) {
                override fun onListResult(
                    meta: ResponseMeta?,
                    result: MutableList<LatestSettlementPrice>
                ) {
                    if (result.isEmpty()) {
                        showToast("没有上次设置的结算单价，无法带入")
                        return
                    }
                    if (!this@ShowSettlementSettingPage::orderListAdapter.isInitialized) {
                        showToast("请稍后重试")
                        return
                    }
                    showToast("操作成功")
                    val latestPrices = result.associateBy { it.subSeq }
                    mGoodsGroupList.forEach { group ->
                        group.itemList.forEach {
                            latestPrices[it.subSeq]?.let { latestPrice ->
                                it.revisedUnitPrice = BigDecimalUtils.nonNullDecimal(latestPrice.revisedUnitPrice).toString()
                            }
                        }
                    }
                    orderListAdapter.notifyDataSetChanged()
                    // Only the settlement average is recomputed, on a posted task and only if
                    // isLoaded() still holds; the sale average does not depend on
                    // revisedUnitPrice.
                    TaskExecutor.getInstance().post(Runnable {
                        if (isLoaded())
                            updateAveragePriceLabel()
                    })
                }


                override fun onNetworkFail(status: String?, msg: String?) {
                    DialogUtils.showDialog(
                        getHostActivity(),
                        "小秘提示", "网络不稳定，请重试", "确认",
                        object : OnSweetClickListener {
                            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                showLoading()
                                fetchLastSettlementPricesFromServer()
                            }
                        },
                    )
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Marks only the clicked group as selected and makes it currentEdit. It then redraws the order
     * list for that group with the first editable item selected and recomputes both labels.
     */
    fun onGoodsItemClick(item: SettlementPriceGoodsItem) {
        val currentValues = binding.productList.adapter as SettlementGoodsListAdapter
        val data = currentValues.data
        for (group in data) {
            group.isSelect = group.productId == item.productId
            if (group.isSelect) currentEdit = group
        }
        currentValues.setList(data)
        runOnUiThread {
            if (isLoaded()) {
                refreshOrderList(true)
                updateSalePriceLabel()
                updateAveragePriceLabel()
            }
        }
    }

    /**
     * Only taps on the price area (layoutPrice) select an item; taps on other child views are
     * ignored.
     */
    private val orderItemClickListener = OnItemChildClickListener { adapter, view, position ->
        val itemValues = adapter as SettlementOrderListAdapter
        val item = itemValues.data[position]
        if (R.id.layoutPrice == view.id) {
            selectItem(item)
        }
    }

    /**
     * Tapping the item that is already selected returns early, so the digits typed so far stay in
     * inputText. Otherwise every item is unselected and flagged isFirstInput, the tapped item is
     * selected, and inputText is cleared so the next digit starts a new price instead of appending
     * to the old one.
     */
    fun selectItem(item: SettlementPriceOrderItem) {
        if (!item.isEnableEdit) {
            showToast("退单不支持设置结算单价")
            return
        }

        val itemValues = binding.orderList.adapter as SettlementOrderListAdapter
        for (c in itemValues.data) {
            if (c.isSelect && c == item) {
                return
            }
        }
        for (c in itemValues.data) {
            c.isSelect = false
            c.isFirstInput = true
        }
        item.isSelect = true
        inputText = ""
        currentItem = item
        itemValues.notifyDataSetChanged()
    }


    /**
     * Debounces label updates. Each call drops any pending message 99 and queues a new one 300 ms
     * later, so a burst of keypad presses recomputes the settlement average once, 300 ms after the
     * last press.
     */
    fun scheduleRefresh() {
        handler.removeMessages(99)
        handler.sendEmptyMessageDelayed(99, 300L)
    }

    // Re-sorts the current goods' order items and, when requested, resets the selection to the first editable item
    private fun refreshOrderList(resetSelect: Boolean) {
        val itemList = currentEdit.itemList
        setSortIcon(isDescNow)
        if (isDescNow)
            itemList.sortByDescending { it.unitPrice }
        else
            itemList.sortBy { it.unitPrice }
        itemList.forEach {
            if (resetSelect) it.isSelect = false
            // Items without a revised price get unitPrice as both the revised and the old value,
            // so this default is not counted as a change.
            if (TextUtils.isEmpty(it.revisedUnitPrice)) {
                it.revisedUnitPrice = BigDecimalUtils.nonNullDecimal(it.unitPrice).toString()
                it.oldRevisedUnitPrice = it.revisedUnitPrice
            }
        }
        if (resetSelect) {
            itemList.firstOrNull { it.isEnableEdit }?.isSelect = true
            inputText = ""
        }
        // With resetSelect false the earlier selection is kept, and currentItem follows that item
        // after the sort has moved it.
        currentItem = itemList.firstOrNull { it.isSelect }
        val itemValues = binding.orderList.adapter as SettlementOrderListAdapter
        itemValues.priceMode = currentEdit.packKind
        itemValues.setList(itemList)
    }

    /**
     * Asks for confirmation first. Confirm shows loading and starts the request; cancel does
     * nothing.
     */
    fun confirmFillLastPrice() {
        DialogUtils.showTwoButtonDialog(
            requireActivity(),
            "",
            "确定要带入上次设置的结算单价吗？",
            "取消",
            "确认",
            null,
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    showLoading()
                    fetchLastSettlementPricesFromServer()
                }
            }
        )
    }

    /**
     * Average sale price of the current group: sumUnitPriceAmount divided by sumSaleQuantity, or 0
     * when the quantity is zero. For example, weights 2 and 3 at unit prices 10 and 20 give (20 +
     * 60) / 5 = 16.
     */
    fun updateSalePriceLabel() {
        val saleQuantity = sumSaleQuantity()
        val averageUnitPrice =
            if (DecimalCompareUtils.isEqual(saleQuantity, BigDecimal.ZERO)) BigDecimal.ZERO else BigDecimalUtils.divide2(sumUnitPriceAmount(), saleQuantity)
        binding.tvAvgSalePrice.text = "销售均价：${BigDecimalUtils.nonNullDecimal(averageUnitPrice)}元/${getUnitLabel()}"
    }

    /**
     * The same average computed from revised prices through sumSaleAmount, which gives the average
     * settlement price. The debounced message 99 refreshes this label.
     */
    fun updateAveragePriceLabel(): Unit {
        val saleQuantity = sumSaleQuantity()
        val averageUnitPrice =
            if (DecimalCompareUtils.isEqual(saleQuantity, BigDecimal.ZERO)) BigDecimal.ZERO else BigDecimalUtils.divide2(sumSaleAmount(), saleQuantity)
        binding.tvAvgSettlementPrice.text = "${BigDecimalUtils.nonNullDecimal(averageUnitPrice)}元/${getUnitLabel()}"
    }


    fun setSortIcon(desc: Boolean): Unit {
        isDescNow = desc
        if (desc) {
            binding.layoutOrderHeader.ivSortBySalePrice.setImageResource(R.drawable.sort_by_desc)
        } else {
            binding.layoutOrderHeader.ivSortBySalePrice.setImageResource(R.drawable.sort_by_asc)
        }
    }

    /**
     * Message 99 comes only from scheduleRefresh and updates the label only while isLoaded()
     * holds. Every message is still passed to the base handler.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (99 == msg.what) {
            if (isLoaded())
                updateAveragePriceLabel()
        }
        return super.handleMessage(msg)
    }

    /**
     * Returns true as soon as any displayed item's revisedUnitPrice differs from its
     * oldRevisedUnitPrice, compared with DecimalCompareUtils.isEqual after toDecimal. It returns
     * false when there is no adapter or no group yet. Groups hidden by the product filter are not
     * checked.
     */
    fun hasPriceChanged(): Boolean {
        val groups = binding.productList.adapter?.let {
            (it as SettlementGoodsListAdapter).data
        }
        if (groups.isNullOrEmpty()) return false
        groups.forEach { group ->
            group.itemList.forEach {
                if (!DecimalCompareUtils.isEqual(
                        DecimalCompareUtils.toDecimal(it.oldRevisedUnitPrice),
                        DecimalCompareUtils.toDecimal(it.revisedUnitPrice)
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * An empty list closes the page; the product adapter has no data yet, so no save prompt
     * appears. Otherwise the first group becomes currentEdit. Its items are sorted by unitPrice,
     * highest first, missing revised prices default to unitPrice, each item's old price is set to
     * its revised price as the baseline, and the first editable item is selected. The keypad and
     * Next button are wired only here.
     */
    fun setupOrderList(list: List<SettlementPriceGoodsItem>): Unit {
        if (list.isEmpty()) {
            showToast("无货品信息")
            onLeftActionClick()
            return
        }
        currentEdit = list.first()
        currentEdit.isSelect = true
        val itemValues = binding.productList.adapter as SettlementGoodsListAdapter
        itemValues.setList(list)

        binding.layoutNumberInput.setClickedListener { onKeypadClick(it!!) }
        binding.tvNext.setOnClickListener { focusNextEditable() }
        binding.orderList.layoutManager = LinearLayoutManager(getContext())
        orderListAdapter = SettlementOrderListAdapter().apply {
            priceMode = currentEdit.packKind
            var subItems = currentEdit.itemList
            subItems.sortByDescending { it.unitPrice }
            subItems.forEach {
                if (TextUtils.isEmpty(it.revisedUnitPrice)) {
                    it.revisedUnitPrice = BigDecimalUtils.nonNullDecimal(it.unitPrice).toString()
                }
                it.oldRevisedUnitPrice = it.revisedUnitPrice
                it.isSelect = false
                it.isFirstInput = false
            }
            subItems.firstOrNull { it.isEnableEdit }?.also {
                it.isSelect = true
                currentItem = it
            }
            setList(subItems)
            setOnItemChildClickListener(orderItemClickListener)
        }
        binding.orderList.adapter = orderListAdapter

        // Each toggle also resets the selection to the first editable item in the new order.
        binding.layoutOrderHeader.layoutUnitPrice.setOnClickListener {
            isDescNow = !isDescNow
            setSortIcon(isDescNow)
            refreshOrderList(true)
        }

        // 设置基本标签值
        updateSalePriceLabel()
        updateAveragePriceLabel()
    }

    /**
     * Unit shown after both averages: the configured weight unit for pack kinds 3, 5 and 2, the
     * first order item's numberUnit for 1, and the first unitList entry's name for 7. Any other
     * kind gives an empty label.
     */
    fun getUnitLabel(): String {
        val packKind = currentEdit.packKind
        return when {
            packKind in intArrayOf(3, 5, 2) -> {
                UnitUtils.getWeightUnit()
            }

            1 == packKind -> {
                currentEdit.itemList.firstOrNull()?.numberUnit.orEmpty()
            }

            7 == packKind -> {
                currentEdit.unitList?.firstOrNull()?.unitName.orEmpty()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Sum of quantity × revised price over the current group. The quantity is saleWeight for pack
     * kinds 3 and 5 and saleNumber for 7. For kinds 1 and 2 it depends on goodsSaleType: "2" uses
     * saleNumber and anything else uses saleWeight. Other pack kinds give 0.
     */
    fun sumSaleAmount(): BigDecimal {
        var sum = BigDecimal.ZERO
        val packKind = currentEdit.packKind
        val itemList = currentEdit.itemList
        when {
            3 == packKind || 5 == packKind -> {
                itemList.forEach {
                    sum = sum.add(BigDecimalUtils.multiply2(it.saleWeight, DecimalCompareUtils.toDecimal(it.revisedUnitPrice)))
                }
            }

            1 == packKind || 2 == packKind -> {
                itemList.forEach {
                    if ("2" == it.goodsSaleType) {
                        sum = sum.add(BigDecimalUtils.multiply2(it.saleNumber, DecimalCompareUtils.toDecimal(it.revisedUnitPrice)))
                    } else {
                        sum = sum.add(BigDecimalUtils.multiply2(it.saleWeight, DecimalCompareUtils.toDecimal(it.revisedUnitPrice)))
                    }
                }
            }

            7 == packKind -> {
                itemList.forEach {
                    sum = sum.add(BigDecimalUtils.multiply2(it.saleNumber, DecimalCompareUtils.toDecimal(it.revisedUnitPrice)))
                }
            }

            else -> {}
        }
        return sum
    }

    /**
     * The same sums as sumSaleAmount but using the original unitPrice; this feeds the average sale
     * price.
     */
    fun sumUnitPriceAmount(): BigDecimal {
        var sum = BigDecimal.ZERO
        val packKind = currentEdit.packKind
        val itemList = currentEdit.itemList
        when {
            packKind in intArrayOf(3, 5) -> {
                itemList.forEach {
                    sum = sum.add(BigDecimalUtils.multiply2(it.saleWeight, it.unitPrice))
                }
            }

            1 == packKind || 2 == packKind -> {
                itemList.forEach {
                    if ("2" == it.goodsSaleType) {
                        sum = sum.add(BigDecimalUtils.multiply2(it.saleNumber, it.unitPrice))
                    } else {
                        sum = sum.add(BigDecimalUtils.multiply2(it.saleWeight, it.unitPrice))
                    }
                }
            }

            7 == packKind -> {
                itemList.forEach {
                    sum = sum.add(BigDecimalUtils.multiply2(it.saleNumber, it.unitPrice))
                }
            }
        }
        return sum
    }


    /**
     * The quantity both averages divide by: summed saleWeight for pack kinds 3, 5 and 2, and
     * summed saleNumber for 1. For 7 it is a multi-unit total expressed in the first unit. Other
     * kinds give 0.
     */
    fun sumSaleQuantity(): BigDecimal {
        var sum = BigDecimal.ZERO
        val packKind = currentEdit.packKind
        val itemList = currentEdit.itemList
        when {
            packKind in intArrayOf(3, 5, 2) -> {
                itemList.forEach {
                    sum = sum.add(it.saleWeight)
                }
            }

            1 == packKind -> {
                itemList.forEach {
                    sum = sum.add(it.saleNumber)
                }
            }

            7 == packKind -> {
                // Converts the quantities of all unit levels into the smallest unit, then divides by the product of all factors
                val units = currentEdit.unitList
                val unitIndexMap = mutableMapOf<Int, GoodsUnit>()
                // Totals saleNumber per unitKey. Totals whose key matches no unitList key are
                // never read below.
                val quantityByUnit = currentEdit.itemList
                    .groupingBy<SettlementPriceOrderItem, Any?> { it.unitKey }
                    .fold(sum) { acc, item -> acc.add(item.saleNumber) }
                var sum1 = BigDecimal.ONE
                // unitIndexMap numbers the units from 1. A missing factor counts as 1, so sum1 is
                // the product of all factors.
                units?.forEachIndexed { i, unit ->
                    unitIndexMap[i + 1] = unit
                    sum1 = sum1.multiply(unit.factor ?: BigDecimal.ONE)
                }
                var sum2 = BigDecimal.ZERO
                val size = unitIndexMap.size
                // Worked example: units box (factor 1), bag (10) and piece (5) with 2 boxes, 3
                // bags and 4 pieces. i=1 gives (0+2)×10 = 20, i=2 gives (20+3)×5 = 115, and i=3
                // gives 115+4 = 119 pieces. sum1 = 1×10×5 = 50, so the result is 119/50 = 2.38
                // boxes.
                for (i in 1..size) {
                    val quantity = quantityByUnit[unitIndexMap[i]?.key] ?: BigDecimal.ZERO
                    if (i < unitIndexMap.size) {
                        sum2 = sum2.add(quantity).multiply(unitIndexMap[i + 1]?.factor ?: BigDecimal.ONE)
                    } else if (i == unitIndexMap.size) {
                        sum2 = sum2.add(quantity)
                    }
                }
                sum = BigDecimal.ZERO
                // When a factor is zero, sum1 is zero and the quantity stays 0 instead of
                // dividing.
                if (!DecimalCompareUtils.isEqual(sum1, sum)) {
                    sum = BigDecimalUtils.divide2(sum2, sum1)
                }
            }

        }
        return sum
    }

    /**
     * Refuses when the current group has no editable item. The dialog receives currentEdit and
     * reports back through batchUpdateCallback.
     */
    private fun showBatchPriceDialog(): Unit {
        if (currentEdit.itemList.count { it.isEnableEdit } == 0) {
            showToast("退单不支持设置结算单价")
            return
        }
        SettlementPriceBatchUpdateDialog(currentEdit, batchUpdateCallback).showInActivity(requireActivity())
    }

    /**
     * Adds setPrice to the revised price of each editable item whose current revised price lies in
     * startPrice..endPrice, both ends inclusive; other items are untouched. For example, range
     * 10–20 with setPrice 2 turns 15 into 17 and 20 into 22 but leaves 25 alone. It then redraws
     * while keeping the selection and schedules the label update.
     */
    private val batchUpdateCallback: (startPrice: BigDecimal, endPrice: BigDecimal, setPrice: BigDecimal) -> Unit = { startPrice, endPrice, setPrice ->
        val current = currentEdit
        current.itemList.forEach { c ->
            val value = DecimalCompareUtils.toDecimal(c.revisedUnitPrice)
            if (DecimalCompareUtils.isGreaterOrEqual(value, startPrice) && DecimalCompareUtils.isLessOrEqual(value, endPrice) && c.isEnableEdit) {
                val updatedPrice = value.add(setPrice)
                val price = BigDecimalUtils.nonNullDecimal(updatedPrice)
                c.revisedUnitPrice = price.toString()
            }
        }
        refreshOrderList(false)
        scheduleRefresh()
    }

    /**
     * Goes through exitPage(true), so the groups are put into the cache before leaving.
     */
    private fun saveAndExit(): Unit {
        showToast("保存成功")
        exitPage(true)
    }

    /**
     * Picks the first editable item after currentItem. If none follows it, or currentItem is not
     * in the list, it wraps to the first editable item. For example, with [A editable, B not
     * editable, C editable] and C selected, Next selects A. If no item is editable, index 0 is
     * chosen and only the toast appears.
     */
    private fun focusNextEditable(): Unit {
        var total = currentEdit.itemList
        if (total.isNullOrEmpty()) return
        // 切换至下一条
        var nextIndex: Int = -1
        total.also { a ->
            nextIndex = a.indexOfFirst { it == currentItem }
            if (-1 != nextIndex) {
                val currentIndex = nextIndex
                nextIndex = a.withIndex()
                    .firstOrNull { (index, item) -> index > currentIndex && item.isEnableEdit }
                    ?.index ?: -1
            }
            if (-1 == nextIndex)
                nextIndex = a.indexOfFirst { it.isEnableEdit }
        }
        if (-1 == nextIndex || nextIndex >= total.size) nextIndex = 0
        val next = total.get(nextIndex)
        if (next.isEnableEdit) {
            selectItem(next)
            binding.orderList.scrollToPosition(nextIndex)
        } else {
            showToast("退单不支持设置结算单价")
        }
    }


    /**
     * Builds the price in inputText one key at a time and writes it to currentItem after every
     * key, then redraws the list and schedules the label update.
     */
    private fun onKeypadClick(key: String): Unit {
        if (currentEdit.itemList.isNullOrEmpty()) {
            return
        }
        val item = currentItem ?: return
        // 1. 退格
        if ("回删" == key) {
            // Backspace on "0" does nothing, and deleting the last digit leaves "0", so the price
            // is never empty. On a freshly selected item, where inputText is empty, backspace sets
            // the price to 0.
            if ("0" == inputText) return
            if (!inputText.isBlank()) {
                inputText = inputText.dropLast(1)
            }
            if (TextUtils.isEmpty(inputText)) {
                inputText = "0"
            }
        } else if ("." == key) {
            // 2. 是否有小数点
            if (!inputText.isBlank()) {
                // A point is added only after at least one digit and only once, so "." as the
                // first key is ignored.
                var pointCount = 0
                inputText.forEach {
                    if (it == '.') pointCount++
                }
                if (pointCount == 0)
                    inputText = inputText.plus(key)
            }
        } else {
            // A lone "0" is replaced by the next digit, so "0" then "7" gives "7", not "07".
            // Digits are refused once two decimals exist ("12.34" plus "5" stays "12.34") or once
            // inputText holds INPUT_MAX_LENGTH characters.
            var isFirst = inputText.length == 1 && inputText.startsWith('0')
            var isPoint =
                if (inputText.substringAfter('.', "").length >= 2) false else true
            if (isFirst) inputText = ""
            if (isPoint && inputText.length < INPUT_MAX_LENGTH) {
                val curValues = DecimalCompareUtils.toDecimal(inputText + key)  // 当前输入结果
                // A value above ORDER_MAX_SETTLEMENT_PRICE is rejected with a toast, and nothing
                // is written to the item.
                if (DecimalCompareUtils.isGreater(curValues, PriceConstants.ORDER_MAX_SETTLEMENT_PRICE)) {
                    showToast("最大值为${BigDecimalUtils.nonNullDecimal(PriceConstants.ORDER_MAX_SETTLEMENT_PRICE)}")
                    return
                } else {
                    inputText += key
                }
            }
        }
        item.revisedUnitPrice = inputText
        orderListAdapter.setList(currentEdit.itemList)
        scheduleRefresh()
    }

    /**
     * Characters typed for currentItem. It is cleared whenever the selection changes, so the first
     * key replaces the old price.
     */
    private var inputText = ""

    /**
     * Routes the system back button through the same save prompt as the title bar, for as long as
     * the view lifecycle lasts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftActionClick()
            }
        })
    }

    /**
     * With refresh, the list from DeepCopyUtils.deepCopy of mGoodsGroupList, including
     * filtered-out groups, has empty revised prices filled with unitPrice and goes into the
     * EventBusHelper cache. Any exception is logged, and then the page stays open.
     */
    fun exitPage(refresh: Boolean) {
        try {
            if (refresh) {
                val groups = DeepCopyUtils.deepCopy(mGoodsGroupList)
                groups.forEach {
                    it.itemList.forEach { item ->
                        if (TextUtils.isEmpty(item.revisedUnitPrice)) {
                            item.revisedUnitPrice = BigDecimalUtils.nonNullDecimal(item.unitPrice).toString()
                            item.oldRevisedUnitPrice = item.revisedUnitPrice
                        }
                    }
                }
                EventBusHelper.getInstance()
                    .putCache("EVENT_SETTLEMENT_LIST", groups)
            }
            findNavController().navigateUp()
        } catch (e: Exception) {
            LogUtil.e(TAG, "backWithRefresh error", e)
        }
    }

    companion object KEYPAD {
        private const val TAG = "ShowSettlementSettingPage"
        /**
         * onKeypadClick appends a digit only while inputText is shorter than this.
         */
        private const val INPUT_MAX_LENGTH = 8
    }
}
