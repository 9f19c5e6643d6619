/*
 * Shows a full-screen dialog for editing an existing memo. It fetches the memo by number from the
 * dock service, turns each returned line into a ProductItem row for ModifyDockAdapter, and lets
 * the user edit rows, toggle each row's pack status singly or all at once, and pick a batch. Batch
 * picking goes out through SelectBatchDialog and comes back as a BatchSelectedEvent that writes
 * the batch onto the matching row. On submit the rows are validated, mapped to OrderLine objects
 * and sent as an OrderGroup; success sets saved, posts a FillPriceCompletedEvent and closes.
 * listAdapter exists only after the load succeeds, and a dismissal without a save asks the service
 * to unlock the memo.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock.modify

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogModifyDockBinding
import com.cydatra.cxm.caixm.supercashier.home.SelectBatchDialog
import com.cydatra.cxm.caixm.utils.DockOrderUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.action.BatchSelectedEvent
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.cart.OrderCustomerItem
import app.dock.modify.applyDockModifyChoice
import app.dock.modify2.DockModifyEventListener
import app.dock.modify2.ResultCallback
import app.dock.modify2.ViewItemCallback
import app.order.event.FillPriceCompletedEvent
import app.order.model.InputField
import app.order.model.OrderGroup
import app.order.model.OrderLine
import app.order.model.OrderMemo
import app.order.model.ProductItem
import java.math.BigDecimal
import pro.cn.com.common.widget.form.bean.SwitchChangedListener
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 码单修改对话框
 */
class DockModifyDialog(val batchRequired: Boolean) : FullDialogFragment<DialogModifyDockBinding>() {

    /**
     * Read from BUNDLE_ORDER_NO and used for loading, submitting, the posted events and the unlock
     * call in onDismiss.
     */
    private lateinit var orderNo: String
    /**
     * Picks the second argument of the FillPriceCompletedEvent posted after a save: 1 when true, 0
     * otherwise.
     */
    private var fromDetail: Boolean = false
    var currentItem: ProductItem? = null
    /**
     * Assigned only when loadOrder succeeds, so submitDock checks isInitialized before reading it.
     */
    lateinit var listAdapter: ModifyDockAdapter
    var resultListener: DockModifyEventListener? = null
    /**
     * Set only after a successful submit; while it is false, onDismiss asks the service to unlock
     * the memo.
     */
    var saved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        // Each optional control is shown only when its matching session config flag is on.
        binding.avgWeightCheck.visibility = if (SessionManager.getInstance().config.isEnableAvgWeight) View.VISIBLE else View.GONE
        binding.trunkCheck.visibility = if (SessionManager.getInstance().config.isEnableTruckWeight) View.VISIBLE else View.GONE
        binding.checkAllLayout.visibility = if (SessionManager.getInstance().config.isEnableMemoPack) View.VISIBLE else View.GONE
        binding.packStatusTitleText.visibility = if (SessionManager.getInstance().config.isEnableMemoPack) View.VISIBLE else View.GONE
        binding.packStatusTitleText.visibility = if (SessionManager.getInstance().config.isEnableMemoPack) View.VISIBLE else View.GONE
        // The whole action row is hidden only when all three flags are off; any one enabled flag
        // keeps it visible.
        if (!SessionManager.getInstance().config.isEnableAvgWeight && !SessionManager.getInstance().config.isEnableTruckWeight && !SessionManager.getInstance().config.isEnableMemoPack) {
            binding.actionLayout.visibility = View.GONE
        } else {
            binding.actionLayout.visibility = View.VISIBLE
        }

        if (args != null) {
            // An empty or missing number shows a toast, closes the dialog and returns before
            // initViews, so the close and submit listeners are never set on that path.
            orderNo = args.getString("BUNDLE_ORDER_NO", "")
            if (TextUtils.isEmpty(orderNo)) {
                showToast("请刷新码单重试")
                dismissAllowingStateLoss()
                return
            }
            fromDetail = args.getBoolean("BUNDLE_FROM_DETAIL", false)
            loadOrder(orderNo)
        }

        // Also runs when there are no arguments; in that case no load starts and listAdapter stays
        // unset.
        initViews()
    }

    /**
     * 处理错误码
     */
    private fun handleErrorCode(errorCode: String, errorMsg: String): Boolean {
        // Returns true only for error code 7007. It shows a confirm dialog with the server
        // message, and confirming posts a FillPriceCompletedEvent with 1 and closes this dialog.
        // Callers then only hide the loading indicator, while any other code returns false so they
        // fall back to the default handling.
        if ("7007" == errorCode) {
            showConfirmDialog(false, "小秘提示", errorMsg, object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    EventBusHelper.getInstance().post(FillPriceCompletedEvent(orderNo, 1))
                    dismissAllowingStateLoss()
                }
            })
            return true
        }
        return false
    }

    /**
     * 加载码单数据
     */
    fun loadOrder(orderNo: String) {
        showLoading()
        // On success the header and list are built. Handled errors leave the dialog open, while
        // other errors and network failures close it.
        ServiceLocator.getDockService().getReplenishMemoDetail(orderNo).enqueue(object : BaseCallback<OrderMemo>(this) {

            override fun onResponseResult(resultCall: CallHolder, result: OrderMemo) {
                // 显示顶部信息
                binding.memoNoText.text = "码单号: " + OrderPrintUtils.formatTicketNumber(result.memoNo)
                binding.buyerText.text = if (TextUtils.isEmpty(result.masterName))
                    "买家: " + result.buyerName
                else
                    "买家: " + result.buyerName + "(" + result.masterName + ")"

                // 加载品类列表
                val listData = mutableListOf<ProductItem>()
                // Read once and shared by every row.
                val tareUnit = FeeRuleUtils.getTareUnit() ?: ""
                var allChecked = true

                // Null numeric fields from the server default to zero and null texts to an empty
                // string, so these row fields are non-null.
                for (weighRecord in result.itemList) {
                    val product = ProductItem(
                        weighRecord.calculationKey,
                        weighRecord.id,
                        weighRecord.productId,
                        weighRecord.numberUnit ?: "",
                        weighRecord.packKind,
                        weighRecord.packWeight ?: BigDecimal.ZERO,
                        weighRecord.productName,
                        weighRecord.saleNumber,
                        weighRecord.saleWeight,
                        weighRecord.unitPrice
                    )

                    val priceUnit = DockOrderUtil.getPriceUnit(
                        weighRecord.calculationKey,
                        weighRecord.numberUnit ?: "",
                        WeightUnitUtils.getWeightUnit()
                    )
                    // A row gets a price field only when getPriceUnit returns a unit. A null
                    // result gives an empty unit name and hasPriceFiled false.
                    product.hasPriceFiled = priceUnit != null
                    product.priceUnitName = priceUnit ?: ""

                    product.tareUnitName = tareUnit
                    product.grossWeight = weighRecord.grossWeight ?: BigDecimal.ZERO
                    product.tareWeight = weighRecord.tareWeight ?: BigDecimal.ZERO
                    product.iceExclude = weighRecord.iceExclude ?: BigDecimal.ZERO
                    product.totalIceWeight = weighRecord.iceWeight ?: BigDecimal.ZERO
                    product.originSaleWeight = weighRecord.originSaleWeight ?: BigDecimal.ZERO
                    product.productSaleType = weighRecord.productSaleType ?: 0
                    product.batchId = weighRecord.batchId ?: 0
                    product.carNo = weighRecord.carNo ?: 0
                    product.supplierName = weighRecord.supplierName ?: ""
                    product.packStatus = weighRecord.packStatus  // 使用服务器返回的值
                    product.realPackWeight = weighRecord.realPackWeight ?: BigDecimal.ZERO

                    listData.add(product)

                    // 检查全选状态
                    if (allChecked && !weighRecord.packStatus) {
                        allChecked = false
                    }
                }

                // 更新全选状态
                binding.checkAllIcon.tag = allChecked
                binding.checkAllIcon.setImageResource(
                    if (allChecked) R.drawable.icon_green_selector_checked
                    else R.drawable.icon_gray_selector_uncheck
                )

                // 点击全选/取消
                binding.checkAllLayout.setOnClickListener { onCheckAllClick() }

                // 初始化列表
                binding.list.also {
                    // With no item animator, notifyDataSetChanged redraws rows without change
                    // animations.
                    it.itemAnimator = null
                    it.addItemDecoration(
                        DividerItemDecoration(
                            it.context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                    it.layoutManager = LinearLayoutManager(requireContext())
                    // Rows are editable only when batchRequired is true. Input taps go to
                    // applyDockModifyChoice and batch taps open SelectBatchDialog.
                    listAdapter = ModifyDockAdapter(
                        editable = batchRequired,
                        list = listData,
                        inputClickListener =  object : ViewItemCallback {
                            override fun onViewEvent(
                                config: InputField,
                                model: ProductItem,
                                viewBinding: View
                            ) {
                                this@DockModifyDialog.applyDockModifyChoice(config,
                                    model,
                                    viewBinding
                                )
                            }
                        },
                        batchItemClickListener = object : ResultCallback {
                            override fun onResult(model: ProductItem) {
                                SelectBatchDialog().apply {
                                    selectedPosition = 1
                                    arguments = Bundle().apply {
                                        // The product id and current batch id are passed along;
                                        // the chosen batch returns as a BatchSelectedEvent handled
                                        // in createSubscriptions.
                                        putInt("itemId", model.productId)
                                        putInt("batchId", model.batchId)
                                    }
                                    showWithView(this@DockModifyDialog.binding.root, this@DockModifyDialog.requireActivity())
                                }
                            }
                        }
                    )
                    listAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.layoutItemPack -> {
                                val item = adapter.data[position] as ProductItem
                                // Flips this row's pack status, then recomputes the check-all icon
                                // from all rows before redrawing the list.
                                item.packStatus = !item.packStatus
                                // 更新全选按钮状态
                                updateSelectAllIcon()
                                adapter.notifyDataSetChanged()
                            }
                            R.id.tvBatchInfo -> showToast("Batch")
                        }
                    }
                    it.adapter = listAdapter
                }
            }

            override fun handException(errorCode: String, message: String) {
                if (handleErrorCode(errorCode, message)) {
                    dismissLoading()
                } else {
                    super.handException(errorCode, message)
                    dismissAllowingStateLoss()
                }
            }

            override fun onNetworkFail(code: String?, message: String?) {
                super.onNetworkFail(code, message)
                this@DockModifyDialog.dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * 更新全选状态
     */
    fun updateSelectAllIcon() {
        // Starts true so an empty list counts as all checked. Any row with packStatus false turns
        // it off, and the result is stored in the tag and shown in the icon.
        var allChecked = true
        listAdapter.data.forEach { item ->
            if (!item.packStatus) allChecked = false
        }
        binding.checkAllIcon.tag = allChecked
        binding.checkAllIcon.setImageResource(
            if (allChecked) R.drawable.icon_green_selector_checked
            else R.drawable.icon_gray_selector_uncheck
        )
    }

    /**
     * 全选/全不选
     */
    private fun onCheckAllClick() {
        val isAllChecked = binding.checkAllIcon.tag as Boolean
        var allChecked = true
        var hasUnchecked = false
        listAdapter.data.forEach { item ->
            if (!item.packStatus) {
                allChecked = false
            }
            if (item.packStatus) {
                hasUnchecked = true
            }
        }

        // Because the tag is kept in step with the rows, this is true only when some row is
        // unchecked. Example: with one row checked and one unchecked, the tag is false and
        // allChecked is false, so every row becomes checked; with all rows checked, the tag is
        // true and every row is cleared.
        val newState = !isAllChecked && !allChecked
        listAdapter.data.forEach { item ->
            item.packStatus = newState
        }
        listAdapter.notifyDataSetChanged()
        // Recomputes the tag from the rows after the change; with an empty list it stays true.
        updateSelectAllIcon()
    }

    /**
     * 提交码单
     */
    private fun submitDock() {
        // Guards against a tap before loadOrder has built the list.
        if (!this::listAdapter.isInitialized) {
            showToast("数据加载中，请稍后")
            return
        }

        var errorMsg = ""
        var allPackDone = true
        // Tracks whether every row is packed and stops at the first row that needs a batch but has
        // none. Example: with batchRequired true, a row of productSaleType 1 and batchId 0 stops
        // the loop and the submit. When isSaleTypeOneFourOrFive returns true, every row needs a
        // batch id above 0.
        for (item in listAdapter.data) {
            if (allPackDone && !item.packStatus) {
                allPackDone = false
            }
            if (batchRequired && (1 == item.productSaleType || StallConfig.isSaleTypeOneFourOrFive())
                    && item.batchId <= 0) {
                errorMsg = "请选择批次"
                break
            }
        }

        // The early break can leave allPackDone incomplete, but that only happens on the error
        // path, which returns here.
        if (errorMsg.isNotEmpty()) {
            showToast(errorMsg)
            return
        }

        // The group carries the memo number, whether every row is packed, and one OrderLine per
        // row in list order.
        val orderGroup = OrderGroup(orderNo, allPackDone, buildRequestItems().toMutableList())
        showLoading()
        ServiceLocator.getDockService().replenishPosMemo(orderGroup).enqueue(object : BaseCallback<OrderCustomerItem>(true, this@DockModifyDialog) {

            override fun onResponseResult(call: CallHolder?, result: OrderCustomerItem) {
                showToast("已保存")
                // Set before dismissing so onDismiss skips the unlock call.
                saved = true
                EventBusHelper.getInstance().post(
                    FillPriceCompletedEvent(orderNo, if (fromDetail) 1 else 0).apply {
                        target = GsonUtils.deepCopy(result)
                    }
                )
                dismissAllowingStateLoss()
            }

            override fun handException(errorCode: String, errorMsg: String) {
                // Unlike in loadOrder, unhandled errors here leave the dialog open. Code 7007 is
                // handled by handleErrorCode and only hides the loading indicator.
                if (!handleErrorCode(errorCode, errorMsg)) {
                    super.handException(errorCode, errorMsg)
                } else {
                    dismissLoading()
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * 构建提交数据
     */
    fun buildRequestItems(): List<OrderLine> {
        // Maps rows one to one in adapter order, copying the current edited values including batch
        // id, pack status and real pack weight.
        return listAdapter.data.map { item ->
            OrderLine(
                item.id,
                item.tareUnitName,
                item.grossWeight,
                item.tareWeight,
                item.originSaleWeight,
                item.iceExclude,
                item.saleNumber,
                item.saleWeight,
                item.unitPrice,
                item.batchId,
                item.packStatus,
                item.realPackWeight
            )
        }
    }

    /**
     * 判断是否开启均重模式
     */
    fun isAvgWeightOn(): Boolean {
        // True only when the session enables average weight and the switch is on. A hidden switch
        // with a stored true value still returns false.
        return SessionManager.getInstance().config.isEnableAvgWeight && binding.avgWeightCheck.value
    }

    /**
     * 判断是否开启车磅模式
     */
    fun isTruckWeightOn(): Boolean {
        // Same rule as isAvgWeightOn, using the truck weight flag and switch.
        return SessionManager.getInstance().config.isEnableTruckWeight && binding.trunkCheck.value
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When no save happened, the memo is unlocked with a call whose result is ignored.
        if (!saved) {
            ServiceLocator.getDockService().unlockMemo(orderNo).enqueue(object : BaseCallback<ComposeStabilityMarker?>() {

                override fun onResponseResult(callHolder: CallHolder?, stabilityMarker: ComposeStabilityMarker?) {}
            })
        }
        super.onDismiss(dialog)
    }

    private fun initViews() {
        binding.closeIcon.setOnClickListener { v: View? -> dismissAllowingStateLoss() }
        binding.submitText.setOnClickListener { v: View? -> submitDock() }
        // Both switches restore their last value from app preferences and write each change back,
        // so the choice carries over to the next time the dialog opens.
        binding.avgWeightCheck.value = (PreferenceHelper.getAppPreference("modifyDockAvgWeightChecked", false) as Boolean)
        binding.avgWeightCheck.onCheckChangeListener = (object : SwitchChangedListener {

            override fun onChange(newValue: String) {
                // The switch reports its value as text. toBoolean gives true only for "true",
                // ignoring case, and anything else stores false.
                PreferenceHelper.putPreference(requireContext(), "modifyDockAvgWeightChecked", newValue.toBoolean())

            }
        })
        binding.trunkCheck.value = (PreferenceHelper.getAppPreference("modifyDockTrunkChecked", false) as Boolean)
        binding.trunkCheck.onCheckChangeListener = (object : SwitchChangedListener {

            override fun onChange(newValue: String) {
                PreferenceHelper.putPreference(requireContext(), "modifyDockTrunkChecked", newValue.toBoolean())
            }
        })
    }

    companion object {}

    override fun createSubscriptions(): MutableList<TargetHolder>? {
        // Adds to the parent's subscriptions, or to a new list when the parent returns null.
        val targets = super.createSubscriptions() ?: mutableListOf()
        targets.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<BatchSelectedEvent>(BatchSelectedEvent::class.java) {

            @SuppressLint("NotifyDataSetChanged")
            override fun onEvent(event: BatchSelectedEvent) {
                // Only events with status 1 are applied; all others are ignored.
                if (1 != event.status) {
                    return
                }
                val data = listAdapter.data
                val selectInfo = event.batch
                // component2, component1 and component4 of the batch give the batch id, car number
                // and supplier name.
                val batchId = selectInfo.component2()
                val carNoId = selectInfo.component1()
                val supplierName = selectInfo.component4()
                // Only the first row with the event's product id is updated; later rows for the
                // same product keep their old batch.
                for (index in data.indices) {
                    if (data[index].productId == event.batchItemId) {
                        data[index].batchId = batchId
                        data[index].supplierName = supplierName
                        data[index].carNo = carNoId
                        break
                    }
                }
                // The whole list is redrawn because the changed position is not tracked.
                listAdapter.notifyDataSetChanged()
            }
        }))
        return targets
    }
}
