/*
 * Shows on-sale batches grouped by supplier in a foldable list, topped by an "all batches" header,
 * and tells the rest of the screen which batch is chosen. On view creation the list is wired to
 * the adapter and header, then `loadBatchList` fetches batches, builds one root entity per
 * supplier name and hands them to the adapter. Tapping a root folds or unfolds it, while tapping a
 * batch marks it selected, clears the header highlight, posts a `RefreshOnSaleProductListEvent`
 * with its id and may speak its car number. Tapping the header clears every selection and posts -1
 * instead.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FoldBatchListHeaderLayoutBinding
import com.cydatra.cxm.caixm.databinding.FragmentBatchListByShipperFoldLayoutBinding
import com.cydatra.cxm.caixm.supercashier.home.adapter.BatchListFoldAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.TtsPlayer
import app.action.RefreshOnSaleProductListEvent
import app.order.model2.BatchListFoldRootEntity
import app.order.model2.OnSaleBatch
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.setLinearLayoutManager
import app.util2.throttleClick
import app.util2.throttleItemClick
import app.widget.FilterHost

/**
 * The lint warning is suppressed because `markSelectedItem` redraws the whole adapter with
 * `notifyDataSetChanged`.
 */
@SuppressLint("NotifyDataSetChanged")
class BatchListByShipperFoldFragment :
    BaseFrag<FragmentBatchListByShipperFoldLayoutBinding>(),
    FilterHost {
    /**
     * The adapter is built lazily with its click handler, which branches on whether the tapped row
     * is a supplier root or a batch.
     */
    private val adapter = lazy {
        BatchListFoldAdapter().also { adapter ->
            adapter.throttleItemClick { _, _, position ->
                if (adapter.data.isEmpty()) {
                    // Guards against a tap arriving after the list was emptied, which would make
                    // `adapter.data[position]` throw.
                    return@throttleItemClick
                }
                when (val entity = adapter.data[position]) {
                    is BatchListFoldRootEntity -> {
                        if (entity.isExpanded) {
                            adapter.collapse(position, false)
                        } else {
                            // Looks up the first root with the tapped root's supplier name and
                            // expands that one. Since roots come from `groupBy` on supplier name,
                            // there is at most one per name.
                            val topIdx = adapter.data.indexOfFirst {
                                it is BatchListFoldRootEntity && it.supplierName == entity.supplierName
                            }
                            if (topIdx != -1) {
                                adapter.expand(topIdx)
                                // If the expanded root is the last root in the data, the scroll
                                // below lifts its new children into view.
                                val lastFoldIndex =
                                    adapter.data.indexOfLast { it is BatchListFoldRootEntity }
                                // 展开的是最后一个分组时向上滚动, 以显示其子项
                                if (lastFoldIndex == topIdx) {
                                    // Posted so the scroll runs after the expansion has been
                                    // applied. `isLoaded` is rechecked because the view may be
                                    // gone by then.
                                    TaskExecutor.getInstance().post {
                                        if (isLoaded) {
                                            binding.foldList
                                                .refreshableView
                                                .smoothScrollBy(
                                                    0,
                                                    resources.getDimension(R.dimen.common_length_size_200)
                                                        .toInt()
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is OnSaleBatch -> {
                        // Selection styling runs first, then `onEntityClicked` posts the event and
                        // speaks the batch.
                        markSelectedItem(position)
                        updateFilterButton(false)
                        runOnUiThread { onEntityClicked(entity) }
                    }
                }
            }
        }
    }

    private val adapterUse
        get() = adapter.value
    /**
     * Inflates the header by calling the binding's static `inflate(LayoutInflater)` through
     * reflection, which is why the receiver passed to `invoke` is null.
     */
    private val headerBinding = lazy {
        FoldBatchListHeaderLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as FoldBatchListHeaderLayoutBinding
    }
    private val headerBindingUse
        get() = headerBinding.value
    /**
     * Holds the supplier roots from the last load. It is cleared and refilled on every response,
     * so reloads never append duplicates.
     */
    private val batchList: MutableList<BatchListFoldRootEntity> = mutableListOf()
    /**
     * Returns early when the view is not loaded. Speech happens only for a positive `carNo`, e.g.
     * carNo 5 speaks the formatted number followed by the supplier name.
     */
    private fun onEntityClicked(entity: Any) {
        if (!isLoaded) return
        entity as OnSaleBatch
        postSelectBatch(entity.id)

        if (entity.carNo > 0) {
            // 播报批次号
            requestAudioPermission()
            TtsPlayer.getInstance()
                .speak(
                    PrintOrderUtils.formatCarNoFromInt(entity.carNo) +
                        " " +
                        entity.supplierName
                )
        }
    }

    /**
     * Left empty; loading starts from `onViewCreated` and pull-to-refresh instead.
     */
    override fun onInitData() {
    }

    /**
     * The bundle is ignored; this only reloads the list.
     */
    fun initData(bundle: Bundle?) {
        loadBatchList()
    }

    private fun loadBatchList() {
        showLoading()
        // The request passes the work-batch-only setting, the order number being reopened (or
        // null) and whether the cart is refunding.
        ServiceLocator.getServiceA()
            .listCashierBatches(
                SessionManager.getInstance()
                    .config
                    .isEnableShowWorkBatchOnly,
                reopenOrderNo,
                SessionManager.getInstance().shoppingCart.isOrderRefunding
            )
            .enqueue(object : ListCallback<OnSaleBatch>(true, this) {
                override fun onListResult(
                    call: CallHolder?,
                    result: MutableList<OnSaleBatch>
                ) {
                    // An empty result still reaches `setList`, so the list is cleared rather than
                    // left stale.
                    batchList.clear()
                    if (result.isNotEmpty()) {
                        val isExpandedAll = SessionManager.getInstance()
                            .config
                            .isCashierHomeBySupplierMultiExpandAll

                        // `groupBy` keeps the order in which names first appear. For example,
                        // batches A(s1), B(s2), C(s1) become roots s1[A, C] and s2[B]. Each root
                        // takes its first-spell key from its first batch.
                        batchList.addAll(
                            result.groupBy {
                                it.supplierName
                            }.map {
                                BatchListFoldRootEntity(
                                    supplierNameFirstSpell = it.value.firstOrNull()?.supplierNameFirstSpell ?: "",
                                    it.key,
                                    it.value
                                ).apply {
                                    isExpanded = isExpandedAll
                                }
                            }.toList()
                        )
                    }
                    // With the pinyin setting on, roots are sorted by first-spell key. `sortBy` is
                    // stable, so roots with equal keys keep their grouping order.
                    if (SessionManager.getInstance()
                            .config
                            .isCashierHomeBySupplierSortByPinYin &&
                        batchList.size > 1
                    ) {
                        batchList.sortBy {
                            it.supplierNameFirstSpell
                        }
                    }

                    // These flags mark the ends of each group. A group of one batch gets both
                    // `isFirst` and `isLast` set.
                    batchList.forEach {
                        it.batchList.firstOrNull()?.isFirst = true
                        it.batchList.lastOrNull()?.isLast = true
                    }
                    adapterUse.setList(batchList)
                    // Every load ends with the header highlighted and -1 posted, so the product
                    // list falls back to all batches.
                    updateFilterButton(true)
                }

                // Runs on completion without a status. It hides the loading indicator and stops
                // the pull-to-refresh spinner if the view still exists.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    if (isLoaded) {
                        binding
                            .foldList
                            .onRefreshComplete()
                    }
                }
            })
    }

    /**
     * Must run before the first load so the adapter and header are attached when `setList` is
     * called.
     */
    private fun setupRefreshView() {
        binding
            .foldList
            .also {
                it.setMode(refreshMode)
                it.setHasPullUpFriction(true)
                it
                    .refreshableView
                    .setLinearLayoutManager()
                (it.refreshableView as RecyclerView).adapter = adapterUse
                it.setOnRefreshListener { _ ->
                    onRefreshRequested()
                }

                adapterUse.addHeaderView(headerBindingUse.root)
                headerBindingUse.root.throttleClick {
                    // Index -1 matches no row, so every batch is deselected before the header is
                    // highlighted.
                    markSelectedItem(-1)
                    updateFilterButton(true)
                }
            }
    }

    private fun onRefreshRequested() {
        loadBatchList()
    }

    /**
     * Non-null only while the cart is reopening an order; otherwise the batch request gets null.
     */
    val reopenOrderNo: String?
        get() {
            return if (SessionManager.getInstance().shoppingCart.isOrderReopening) {
                SessionManager.getInstance()
                    .shoppingCart
                    .originOrder
                    .originOrderNo
            } else {
                null
            }
        }

    /**
     * Batch id -1 is the value posted when the header ("all batches") is chosen.
     */
    fun postSelectBatch(batchId: Int) {
        EventBusHelper
            .getInstance()
            .post(
                RefreshOnSaleProductListEvent(
                    1,
                    batchId
                )
            )
    }

    /**
     * 更新筛选按钮
     */
    fun updateFilterButton(isAllFilter: Boolean) {
        // Highlighted means green with white text, otherwise white with black text. Only the
        // highlighted state posts -1.
        headerBindingUse
            .allBatchText
            .setBackgroundResource(
                if (isAllFilter) {
                    R.drawable.bg_green_12_radius
                } else {
                    R.drawable.bg_white_0_radius
                }
            )
        headerBindingUse
            .allBatchText
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isAllFilter) {
                        R.color.white_text_color_1
                    } else {
                        R.color.black_text_color_1
                    }
                )
            )
        if (isAllFilter) {
            postSelectBatch(-1)
        }
    }

    /**
     * 单选
     */
    fun markSelectedItem(selectIdx: Int) {
        // Single selection over the flat adapter data. Each root first clears all of its batches,
        // including folded ones not in the data, then each visible batch is selected only if its
        // data index equals `selectIdx`.
        adapterUse
            .data
            .forEachIndexed { i, item ->
                when (item) {
                    is BatchListFoldRootEntity -> {
                        item.batchList.forEach {
                            it.isSelect = false
                        }
                    }

                    is OnSaleBatch -> {
                        item.isSelect = (i == selectIdx)
                    }
                }
            }
        adapterUse.notifyDataSetChanged()
    }

    /**
     * `enabled` is set before the other checks, so this runs at most once while the manager keeps
     * that flag, even when audio play is off.
     */
    private fun requestAudioPermission() {
        val manager = PermissionManager.getInstance()
        if (manager.enabled) return
        manager.enabled = true
        if (!SessionManager.getInstance().config.isEnableAudioPlay) return
        // The dialog appears only when no device id is found. Confirming it requests storage
        // permission.
        if (PrinterUtils.getDeviceIdByUUID().isNullOrEmpty()) {
            DialogUtils.showConfirmDialog(
                requireActivity(),
                "小秘提醒",
                "如需使用语音播报, 请允许存储权限",
                "取消",
                "确定",
                null,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        PermissionManager.getInstance().verifyStoragePermissionsWithRequest(
                            requireActivity(),
                            false
                        )
                    }
                }
            )
        }
    }

    /**
     * The list is set up first so the load's callback has an attached adapter and header to
     * update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshView()
        loadBatchList()
    }
}
