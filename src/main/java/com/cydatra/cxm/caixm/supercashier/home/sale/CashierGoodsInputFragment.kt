/*
 * Drives the sale-entry screen where a cashier fills in the fields for one goods item before it
 * goes into the shopping cart. The item being entered is held in currentGoods, and
 * selectedPosition tells a new entry (-1) apart from an edit of an existing cart row. onResult,
 * modifyAction and the event-bus subscriptions load or clear that item, and resetInputs returns
 * the screen to its empty state. Field changes from GoodsInputView reach scheduleCalculate, which
 * debounces handler messages 95 or 93 so the subtotal or average-weight calculation runs once
 * after typing pauses. Per-field validation drives the error strip and the commit button, and
 * commit hands the fragment to pickGoodsAndAddToCart.
 */
package com.cydatra.cxm.caixm.supercashier.home.sale

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.databinding.FragmentCashierGoodsInputBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.SwitchBasketDialog
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.viewmodel.ShoppingCartViewModel
import com.cydatra.cxm.caixm.supercashier.view.GoodsInputView
import com.cydatra.cxm.caixm.supercashier.view.SimpleHorizitalDecoration
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.TtsPlayer
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.action.TargetHolder
import app.action.ToggleEvent
import app.action.TypedHolder
import app.action.ClearEvent
import app.action.CartOperation
import app.action.DefaultState
import app.action.BasketUpdateEvent
import app.action.BatchModifyEvent
import app.cart.SaleGoodsItem
import app.cart.InputFieldConfig
import app.cashier.input.updateBtScaleStatus
import app.cashier.input.observeRefundCost
import app.cashier.input.refreshCostPrice
import app.cashier.input.showCostPrice
import app.cashier.input.bindAvgWeightSwitch
import app.cashier.input.returnToGoodsList
import app.cashier.input.pickGoodsAndAddToCart
import app.cashier.input.applyOrderItemToInput
import app.cashier.input.restoreGoodsInput
import app.cashier.input.toggleLastPriceVisibility
import app.cashier.input.openLastPriceDialog
import app.cashier.input.resetLastPriceView
import app.cashier.input.CashierGoodsInputHelper
import app.order.model2.ProductUnitInfo2
import app.order.model2.LastPriceState
import app.goods.GoodsMerger
import app.dialog.CalculatorPopupWindow
import app.product.DialogParams
import app.api.ServiceLocator
import app.callback2.ItemCallback
import app.widget.FilterHost
import app.util2.JsonUtil2
import app.util2.StringUtils
import app.util2.ViewUtils
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.customPopWindow.CustomPopListBean
import pro.cn.com.common.widget.customPopWindow.showListPop
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import java.math.BigDecimal

/**
 * 销售录单
 */
open class CashierGoodsInputFragment : BaseFrag<FragmentCashierGoodsInputBinding>(),
    FilterHost, ItemCallback {

    /**
     * Assigned from the activity-scoped ViewModelProvider in onViewCreated, so it is shared with
     * other fragments of the same activity and must not be read before onViewCreated has run.
     */
    lateinit var shoppingCartViewModel: ShoppingCartViewModel

    // 当前正在录入的商品
    var currentGoods: SaleGoodsItem? = null
    // 录入开始时的商品
    var anchorGoods: SaleGoodsItem? = null
    /**
     * Records whether the validation error strip has already been shown for the current entry.
     * validateInput passes it to setErrorVisibility and sets it on the first error, resetInputs
     * and handleModifyAction clear it, and showAvgWeightChanged overwrites it.
     */
    private var errorShown = false
    // 正在修改的购物车商品位置，-1 表示新录入
    var selectedPosition = -1
    var latestRequestId4CostPrice: String = ""

    /**
     * Pulling up shows the payment-success state; pulling down does nothing.
     */
    override fun onPullUpToRefresh(base: PullToRefreshBase<*>?) {
        showPaymentSuccess()
    }

    override fun onPullDownToRefresh(base: PullToRefreshBase<*>?) {

    }

    /**
     * Lays the list out as a two-column grid.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(attachedContext, 2)
    }

    lateinit var orderMergeAdapter: GoodsMerger
    /**
     * Kept as fields and attached in initButtons; clickCommit is the only path from the commit
     * button to adding the entered goods to the cart.
     */
    private val commitClickListener: View.OnClickListener = View.OnClickListener {
        clickCommit()
    }
    private val remarkClickListener: View.OnClickListener = View.OnClickListener {
        clickRemark()
    }
    var calculatorPopup: CalculatorPopupWindow? = null
    var remarkText: String = ""
    val lastPriceState: LastPriceState = LastPriceState()
    /**
     * Insertion-ordered map that resetInputs empties, so tags never carry over from one entered
     * item to the next.
     */
    val tagMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * The callbacks GoodsInputView calls back into; registered in initViews, so none of them fires
     * before onInitData has run.
     */
    private val inputListener = object : GoodsInputView.InputListener {
        /**
         * 输入变化事件
         */
        override fun onFieldToggled(fromUser: Boolean, viewModel: InputFieldConfig) {
            // Every field change reschedules the calculation instead of computing at once; see
            // scheduleCalculate for the debounce.
            scheduleCalculate()
        }

        /**
         * 点击输入框事件
         *
         * @return 是否切换到该输入框
         */
        override fun canToggle(viewModel: InputFieldConfig): Boolean {
            // With no goods selected, switching fields is refused. The toast and spoken prompt
            // come only for editable fields, so touching a read-only field stays silent.
            if (currentGoods == null) {
                if (viewModel.isEditEnable) {
                    showToast("请先选择货品")
                    TtsPlayer.getInstance().speak("请先选择货品")
                }
                return false
            }
            // Returns false when the tapped field is already the current one, so tapping it again
            // is not treated as a switch.
            val currentInput = binding.goodsInputView.currentInputView
            // 该输入框已被选中，不做处理
            return currentInput == null || currentInput.modelKey != viewModel.modelKey
        }

        override fun onFieldSelected(input: InputFieldConfig) {
            // Re-validates the newly current field (resetValidation passes null, so validateInput
            // falls back to currentInputView), then syncs the scale status and the add-order
            // button style for that field.
            resetValidation()
            this@CashierGoodsInputFragment.updateBtScaleStatus()
            updateRemarkButton()
        }

        /**
         * 是否为修改购物车商品
         */
        override fun isEditable(): Boolean {
            // True only while a cart row is being edited; a new entry keeps selectedPosition at
            // -1.
            return selectedPosition > -1
        }

        /**
         * 切换筐
         */
        override fun onInputEnd() {
            // Opens the basket dialog and passes the current goods' basketType under the key
            // "basketType"; with no goods the dialog is shown without arguments.
            val dialog = SwitchBasketDialog()
            if (currentGoods != null) {
                val bundle = Bundle()
                val goods = currentGoods
                bundle.putString("basketType", goods!!.getValueFromFieldMapping("basketType"))
                dialog.arguments = bundle
            }
            dialog.showWithView(binding.root, requireActivity())
            AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.GOODS_INPUT_SWITCH_BASKET)
        }

        override fun onFieldTouched(clickItem: InputFieldConfig) {
            // 单位选择框点击
            showUnitPopup(clickItem)
        }
    }

    /**
     * Order matters: orderMergeAdapter is created first, views and the input listener are wired,
     * the commit button is disabled while currentGoods is still null, and the order buttons are
     * set up last.
     */
    override fun onInitData() {
        orderMergeAdapter = GoodsMerger()
        initViews()
        setCommitEnabled(currentGoods)
        initButtons()
    }

    fun onInitArguments(bundle: Bundle?) {
    }

    /**
     * 初始化订单相关按钮
     */
    private fun initButtons() {
        // The add-order button appears only when order addition is enabled in config. Each click
        // opens the calculator for the current field and enqueues an ACCRUE_ORDER tracking log.
        if (SessionManager.getInstance().config.isEnableOrderAddition) {
            binding.tvAddInput.visibility = View.VISIBLE
            binding.tvAddInput.setOnClickListener {
                showCalculatorPanel()
                val call = ServiceLocator.getApiService().recordBuriedPointLog(AnalyticsEvent("ACCRUE_ORDER", LinkedHashMap()))
                call.enqueue(AccrueOrderCallback(this))
            }
        } else {
            binding.tvAddInput.visibility = View.GONE
        }
        binding.tvNext.setOnClickListener { moveNext() }
        binding.tvCommit.setOnClickListener(commitClickListener)
        binding.layoutRemarkContainer.setOnClickListener(remarkClickListener)
        // The last-price row is hidden while the cart is in refund mode.
        binding.layoutLastPrice.visibility = if (!SessionManager.getInstance().shoppingCart.isOrderRefunding) View.VISIBLE else View.GONE
        binding.layoutEyeClick.setOnClickListener { toggleLastPriceVisibility() }
        binding.layoutMorePriceClick.setOnClickListener { openLastPriceDialog() }
        observeRefundCost()

        // 初始化均重状态同步
        bindAvgWeightSwitch()
    }

    /**
     * 初始化页面布局
     */
    fun initViews() {
        // 返回按钮
        val backClickListener = View.OnClickListener {
            // The back icon, the goods-name header and the go-to-cart entry share this one
            // listener, so all three record the same analytics event and return to the goods list.
            AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.GOODS_INPUT_BACK2SHOPPING_CART)
            returnToGoodsList(this)
        }
        findViewById2<View>(R.id.iv_fold).setOnClickListener(backClickListener)
        // 头部名称
        findViewById2<View>(R.id.layout_choose_goods_name).setOnClickListener(backClickListener)
        // 回到购物车
        findViewById2<View>(R.id.layoutGotoShoppingCart).setOnClickListener(backClickListener)

        CashierGoodsInputHelper.initSaleTypeListener(this, 0)
        binding.numberInputPanel.setDecoration(
            SimpleHorizitalDecoration(
                PrinterUtils.dp2px(context, 8f)
            )
        )
        // Every key pressed on the number panel is routed to
        // CashierGoodsInputHelper.handleKeyAction together with this fragment.
        binding.numberInputPanel.setClickedListener { key: String ->
            CashierGoodsInputHelper.handleKeyAction(this, key)
        }

        binding.goodsInputView.setInputListener(inputListener)

        // 单品备注
        binding.layoutRemarkContainer.visibility = if (!SessionManager
                .getInstance().config.isEnableOrderItemRemark
        ) View.GONE else View.VISIBLE
    }

    override fun onResult(router: PageParams) {
        val bundle = router.bundle
        // A null or empty bundle, or a view that is not loaded, is ignored.
        // "modifyShoppingCartItem" loads a cart row for editing and "selectGoodsInput" restores a
        // picked goods. Any other action loads nothing, but the commit button is still set from
        // currentGoods.
        if (bundle != null) {
            if (!bundle.isEmpty && isLoaded()) {
                val action = bundle.getString("action", "")
                if ("modifyShoppingCartItem" == action) {
                    handleModifyAction(bundle)
                } else if ("selectGoodsInput" == action) {
                    restoreGoodsInput(bundle)
                }
                setCommitEnabled(currentGoods)
            }
        }
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        val fragment = this
        // Builds on the base class's subscriptions, or on a new list if it returns null, so the
        // inherited ones are kept alongside the four added here.
        val events = super.createSubscribes() ?: ArrayList()
        events.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<ToggleEvent>(ToggleEvent::class.java) {
                    override fun onEvent(event: ToggleEvent) {
                        LogUtil.d(
                            LOG_TAG,
                            "subscribe call CheckoutResultEvent: $event in $fragment"
                        )
                        // Only an enabled ToggleEvent clears the inputs; a disabled one is logged
                        // and ignored.
                        if (event.enabled) {
                            LogUtil.d(LOG_TAG, "CheckoutResultEvent receiver.")
                            // 重置输入字段界面
                            resetInputs()
                        }
                    }
                })
        )
        events.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<DefaultState>(DefaultState::class.java) {
                    override fun onEvent(event: DefaultState) {
                        LogUtil.d(LOG_TAG, "subscribe call OrderCartSwitchEvent: $event in $fragment")
                        // 订单切换后，需要取消选中商品，清空所有输入
                        if (-1 != selectedPosition) {
                            selectedPosition = -1
                            resetInputs()
                        }
                    }
                })
        )
        events.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<ClearEvent>(ClearEvent::class.java) {
                    override fun onEvent(event: ClearEvent) {
                        LogUtil.d(LOG_TAG, "subscribe call CleanGoodsInputEvent: $event in $fragment")
                        resetInputs()
                    }
                })
        )
        events.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<BasketUpdateEvent>(BasketUpdateEvent::class.java) {
                    override fun onEvent(event: BasketUpdateEvent) {
                        // Shows the new basket name as the basket-count field's title and stores
                        // the basket type, name and unit price as strings in the goods mapping.
                        // With no goods or no basketCount field, only the recalculation below
                        // runs.
                        val input = binding.goodsInputView.goodsFieldManager.findFieldModel("basketCount")
                        if (currentGoods != null && input != null) {
                            input.inputTitleView.tag = event.basket.basketName
                            input.inputTitleView.setText(event.basket.basketName)
                            currentGoods!!.goodsFieldValueMapping["basketType"] = event.basket.basketType.toString().intern()
                            currentGoods!!.goodsFieldValueMapping["basketName"] = event.basket.basketName.intern()
                            currentGoods!!.goodsFieldValueMapping["basketUnitPrice"] =
                                event.basket.basketUnitPrice.toString().intern()
                        }
                        // Runs even when nothing above was updated.
                        scheduleCalculate()
                    }
                })
        )
        return events
    }

    /**
     * 检测当前商品是否支持均重出单，如果支持，则显示均重的开关
     */
    fun isAvgWeightEnabled(): Boolean {
        // 判断是否开启均重出单
        val config = SessionManager.getInstance().config
        // Returns true only when config enables average weight, the cart is not refunding and the
        // current goods has packKind 2. For example, a packKind 1 goods returns false even with
        // the feature on.
        val flagAvgWeight = config.isEnableAvgWeight
        // 退货模式下不支持均重
        val isRefunding = SessionManager.getInstance().shoppingCart.isOrderRefunding
        var isAvgMode = false
        val goods = currentGoods
        if (flagAvgWeight && !isRefunding && goods != null) {
            isAvgMode = goods.packKind == 2
        }
        return isAvgMode
    }

    /**
     * 构建要跳过的字段
     *
     * @return Collection<String>
     */
    fun buildSkipKeys(customSkip: Collection<String>): Collection<String> {
        // 未开启地磅称重时屏蔽皮重、毛重
        val skipKeys = HashSet<String>()
        // Example: with truck weighing off and customSkip ["x"], the result is {tareWeight,
        // grossWeight, x}. With it on, only customSkip is returned, with duplicates removed by the
        // set.
        if (!SessionManager.getInstance().shoppingCart.isEnableTruckWeight) {
            skipKeys.addAll(listOf("tareWeight", "grossWeight"))
        }
        skipKeys.addAll(customSkip)
        return skipKeys
    }

    /**
     * 修改购物车中指定位置的商品
     *
     * @param position
     */
    fun modifyAction(position: Int) {
        // 校验参数
        if (position < 0 || position >= SessionManager
                .getInstance().shoppingCart.saleOrders.size
        ) {
            // Position is checked against the cart size, so with 3 rows 0..2 are accepted and 3 or
            // -1 only logs and returns, leaving all state untouched.
            LogUtil.e(LOG_TAG, "modifyAction fail, not found the goods in position: $position")
            return
        }
        // 根据position重新加载指定的商品到编辑栏，进行修改
        val order = SessionManager.getInstance().shoppingCart.saleOrders[position] as SaleOrder2
        // The row is loaded into the fields before BatchModifyEvent is posted, so selectedPosition
        // is already set when listeners react.
        modifyItem(position, order)
        // 发出通知，告知正在修改的批次
        val groupId = order.batchId.toInt()
        val childId = order.batchItemId.toInt()
        EventBusHelper.getInstance().post(BatchModifyEvent(groupId, childId))
    }

    /**
     * 载入要修改的商品
     *
     * @param position
     * @param goods
     */
    fun modifyItem(position: Int, goods: SaleOrder2) {
        // 有原始记录时按原始记录填充录单栏
        if (!TextUtils.isEmpty(goods.originJson)) {
            // When originJson is present, the form is filled from the row deserialized from it
            // rather than from the cart row itself.
            val origin = JsonUtil2.fromJson(goods.originJson, SaleOrder2::class.java)
            applyOrder(position, origin)
        } else {
            applyOrder(position, goods)
        }
    }

    fun applyOrder(
        position: Int,
        goods: SaleOrder2
    ) {
        // Sets selectedPosition first so isEditable reports edit mode. A fresh SaleGoodsItem is
        // then filled from the order and pushed into the fields.
        selectedPosition = position
        val goodsItem = SaleGoodsItem()
        currentGoods = goodsItem
        OrderPrintUtils.fillGoodsInfo(goodsItem, goods)

        applyOrderItemToInput(currentGoods!!, goods)
        // anchorGoods points to the same object as currentGoods, not a copy, so later changes to
        // currentGoods' fields are also seen through anchorGoods until currentGoods is replaced.
        anchorGoods = currentGoods
        // In refund mode the cost price is refreshed for the loaded goods.
        if (SessionManager.getInstance().shoppingCart.isOrderRefunding) {
            // 刷新成本单价
            refreshCostPrice(1, currentGoods!!)
        }
    }

    /**
     * 处理修改购物车商品的请求
     *
     * @param bundle
     */
    fun handleModifyAction(bundle: Bundle) {
        // Clears the error state before loading. Nothing is loaded when isModify is false, and a
        // missing position defaults to -1, which modifyAction rejects.
        errorShown = false
        setErrorVisibility(false, false)
        val isModify = bundle.getBoolean("isModify")
        val position = bundle.getInt("position", -1)
        if (isModify) {
            modifyAction(position)
        }
    }

    /**
     * 清空界面
     */
    fun resetInputs() {
        // currentGoods is cleared before refreshGoodsInfo, so the header shows the no-goods tip.
        // selectedPosition is left as it is; the DefaultState handler resets it itself before
        // calling here.
        resetSummary()
        // 清除按钮
        clearButtonList()
        currentGoods = null
        binding.goodsInputView.resetViews()
        // 清空货品输入框显示
        binding.goodsInputView.clearInputs()
        // 重置商品名、商品提示语
        refreshGoodsInfo()
        setCalculatorLayoutSelected(false)
        errorShown = false
        // 重置单品备注
        binding.tvRemark.text = ""
        binding.tvRemark.tag = ""
        resetLastPriceView()
        clearRefundCost()
        tagMap.clear()
        updateRemarkButton()
        // 更新蓝牙秤状态
        updateBtScaleStatus()
    }

    /**
     * 重置小计信息
     */
    fun resetSummary() {
        // Shows the placeholder subtotal and, through setSummaryText(""), hides the average-weight
        // line.
        binding.tvSummaryAmount.text = "小计:--"
        setSummaryText("")
    }

    /**
     * 对当前输入框显示计算器
     */
    fun showCalculatorPanel() {
        if (currentGoods == null) {
            showToast("请选择货品后重试")
            return
        }
        // With goods selected but no current field, returns without a message.
        val clickItem = binding.goodsInputView.currentInputView ?: return
        CashierGoodsInputHelper.showCalculator(this, clickItem)
    }

    /**
     * 下一个
     */
    fun moveNext() {
        if (currentGoods == null) {
            showToast("请选择货品后重试")
            return
        }
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.GOODS_INPUT_NEXT_KEY)
        binding.goodsInputView.selectNextInput()
    }

    fun applyDefaultSaleType() {
        // Falls back to an empty calculateId, which applySaleType treats as unavailable, so the
        // first rule key is used.
        val calculateId = currentGoods?.calculateId ?: ""
        applySaleType(calculateId)
    }

    /**
     * 单位切换
     */
    fun onUnitSelected(position: Int, goods: SaleGoodsItem, unitView: InputFieldConfig) {
        // For packKind 1, popup row 0 maps to the count unit (type 0) and row 1 to the weight unit
        // (type 2), matching the row order built in showUnitPopup. For packKind 7, the row indexes
        // returnUnitList, whose key is stored and whose purchaseUnitType becomes 0. Other pack
        // kinds ignore the selection.
        if (1 == goods.packKind) {
            if (position == 0) {
                setUnitText(0, goods, unitView)
            } else if (position == 1) {
                setUnitText(2, goods, unitView)
            }
        } else if (7 == goods.packKind) {
            val list: List<ProductUnitInfo2>? = goods.returnUnitList
            if (list != null) {
                // The popup was built from this same list, so position lines up with its entries.
                val unit = list[position]
                if (unit != null) {
                    goods.returnUnitKey = unit.key
                    val unitText = "元/" + unit.unitName
                    unitView.unitView.text = unitText
                    goods.purchaseUnitType = 0
                }
            }
        }
    }

    fun updateCommitButton() {
        // Stops at the first field whose validation returns a message. With no field list,
        // everything counts as valid. Background and enabled state are always set together.
        val tabItems = binding.goodsInputView.goodsFieldManager.fields
        var allValid = true
        if (tabItems != null) {
            val calculator = binding.goodsInputView.goodsValueStore
            for (input in tabItems) {
                val hintMsg = CashierGoodsInputHelper.validateInputField(input, calculator)
                if (!TextUtils.isEmpty(hintMsg)) {
                    allValid = false
                    break
                }
            }
        }
        binding.tvCommit.setBackgroundResource(
            if (allValid) R.drawable.calculator_selector_sure else R.drawable.goods_input_commit_disenable
        )
        binding.tvCommit.isEnabled = allValid
    }

    fun setErrorVisibility(showError: Boolean, chkVisible: Boolean) {
        // Example: with the top amount panel hidden, no error and chkVisible true, the strip
        // becomes INVISIBLE and keeps its space; with the panel shown, it is only ever VISIBLE or
        // GONE.
        if (View.GONE == binding.layoutTopAmount.visibility) {
            binding.layoutInputCheckInfo.visibility = if (showError) {
                View.VISIBLE
            } else if (chkVisible) View.INVISIBLE else View.GONE
        } else {
            binding.layoutInputCheckInfo.visibility = if (showError) View.VISIBLE else View.GONE
        }
    }

    fun setCommitEnabled(goods: SaleGoodsItem?) {
        // Only checks that goods exist; updateCommitButton later applies field validation on top.
        val isEnable = goods != null
        binding.tvCommit.isEnabled = isEnable
    }

    fun setSummaryText(summaryText: String) {
        setSummaryTextWithAmount(summaryText, BigDecimal.ZERO)
    }

    fun setCalculatorLayoutSelected(selected: Boolean) {
        binding.layoutTopAmount.visibility = if (selected) View.VISIBLE else View.GONE
    }

    fun setSummaryTextWithAmount(summaryText: String, resultBigDecimal: BigDecimal) {
        // Only summaryText is shown, and the view is hidden whenever it is empty.
        binding.tvAvgWeight.text = summaryText
        if (summaryText.isNotEmpty()) {
            binding.tvAvgWeight.visibility = View.VISIBLE
        } else {
            binding.tvAvgWeight.visibility = View.GONE
        }
    }

    fun showRuleInfo() {
        // Redraws the rule buttons through the helper with false.
        CashierGoodsInputHelper.refreshRuleButtons(this, false)
    }

    /**
     * 仅在数量、重量输入框上允许加单
     */
    fun updateRemarkButton() {
        // Styles the add-order button as active only when the current field is saleNumber or
        // saleWeight. Only the background changes; the click listener from initButtons stays
        // attached.
        val field = binding.goodsInputView.currentInputView
        var editable = false
        if (field != null) {
            editable = arrayOf("saleNumber", "saleWeight").contains(field.modelKey)
        }

        if (editable) {
            binding.tvAddInput.setBackgroundResource(R.drawable.bg_add_input)
        } else {
            binding.tvAddInput.setBackgroundResource(R.drawable.bg_button_disable_gray_8_radius)
        }
    }

    fun validateInput(field: InputFieldConfig?) {
        // A null field means the current one. With no message, the error text and field styling
        // are cleared. Otherwise the message is shown and the field is refreshed once with
        // isShowErrorMsg set to true, then the flag is reset, so the error styling comes from that
        // one refresh. The commit button is re-evaluated across all fields either way.
        val input: InputFieldConfig? = field ?: binding.goodsInputView.currentInputView
        val calculator = binding.goodsInputView.goodsValueStore
        val hintMsg = CashierGoodsInputHelper.validateInputField(input, calculator)
        if (TextUtils.isEmpty(hintMsg)) {
            binding.tvInputCheckInfo.text = ""
            setInputCheckError(input)
        } else {
            binding.tvInputCheckInfo.text = hintMsg
            // Receives errorShown before it is set below, so the first error passes false and
            // later ones pass true.
            setErrorVisibility(true, errorShown)
            if (!errorShown) {
                errorShown = true
            }
            input!!.isShowErrorMsg = true
            // 输入框显示异常
            binding.goodsInputView.refreshField(true, input)
            input.isShowErrorMsg = false
        }
        updateCommitButton()
    }

    fun resetValidation() {
        validateInput(null)
    }

    fun getRemarkTag(): String {
        // The full remark is kept in the tag, while the visible text is truncated to 16 by
        // setRemark.
        val rawTag = binding.tvRemark.tag
        return rawTag?.toString() ?: ""
    }

    fun setRemark(remark: String?) {
        binding.tvRemark.tag = remark
        binding.tvRemark.text = StringUtils.truncate(remark, 16)
    }

    /**
     * 点击提交
     */
    fun clickCommit() {
        // Does nothing while isActive() reports true; otherwise the fragment is handed to
        // pickGoodsAndAddToCart with true.
        if (isActive()) {
            return
        }
        LogUtil.d(LOG_TAG, "clickCommit.")
        pickGoodsAndAddToCart(this, true)
    }

    fun applySaleType(mode: String) {
        // The subtotal is reset even when there is no goods. No rule for the goods' packKind, or
        // an empty rule map, leaves the sale type unchanged and only logs a warning.
        resetSummary()
        val goods = currentGoods ?: return

        val packKind: String = goods.packKind.toString()
        val feeTagAndRule: FeeTagAndRule? = FeeRuleUtils.findFeeTagAndRule(packKind)
        if (feeTagAndRule == null) {
            LogUtil.w(LOG_TAG, "FeeTagAndRule not found.")
            return
        }
        val ruleMap: Map<String, String>? = feeTagAndRule.ruleMap
        if (ruleMap == null || ruleMap.isEmpty()) {
            LogUtil.w(LOG_TAG, "RuleMap is null.")
            return
        }
        val hasSameSaleType = !TextUtils.isEmpty(mode) && ruleMap.containsKey(mode)
        // 指定方式不可用时选择第一个
        val defaultSaleType = if (hasSameSaleType) mode else ruleMap.keys.iterator().next()
        binding.goodsInputView.setSaleType(defaultSaleType)
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returns true (consumed) when the view is not loaded, so queued 95 and 93 messages are
        // dropped. Message 95 runs on a worker thread, 93 runs on the handler's thread, and any
        // other message goes to the base class.
        if (!isLoaded()) {
            return true
        }
        val what = msg.what
        // 95：本地计算小计
        if (95 == what) {
            TaskExecutor.getInstance().runOnWorker {
                // Checked on the worker when the task runs, so a reset between scheduling and
                // running skips the calculation.
                if (currentGoods == null) {
                    return@runOnWorker
                }
                CashierGoodsInputHelper.updateSummaryAmount(this, CashierGoodsInputHelper.validateAndGetSaleOrder(this, false))
            }
            return true
        } else if (93 == what) {
            // 均重计算
            CashierGoodsInputHelper.updateAverageWeightSummary(this)
            return true
        }
        return super.handleMessage(msg)
    }

    fun showAvgWeightChanged(errorShown: Boolean) {
        // Overwrites the error-shown flag with the given value.
        this@CashierGoodsInputFragment.errorShown = errorShown
    }

    fun hasRemark(): Boolean {
        val errorMsg = binding.tvInputCheckInfo.text
        // True when the check-info text has any non-blank content.
        return errorMsg.trim().isNotEmpty()
    }

    fun clearRefundCost() {
        // Only in refund mode is the cost price display cleared.
        if (SessionManager.getInstance()
                .shoppingCart
                .isOrderRefunding
        ) {
            showCostPrice(null)
        }
    }

    /**
     * 清除底部按钮
     */
    fun clearButtonList() {
        val layoutButtonList = findViewById2<ViewGroup>(R.id.layout_btn_list)
        // Children are removed only when there are any.
        if (layoutButtonList.childCount > 0) {
            layoutButtonList.removeAllViews()
        }
    }

    /**
     * 单位选择弹窗
     */
    fun showUnitPopup(clickItem: InputFieldConfig) {
        // Packing kind 1 gets two rows, checked by purchaseUnitType 0 or 2. Packing kind 7 gets
        // one row per return unit, checked when its key matches returnUnitKey. Other kinds get an
        // empty list.
        if (currentGoods == null) {
            showToast("请重新选择货品后重试")
            return
        }
        val unitTextView = clickItem.unitView
        val goods = currentGoods!!
        val unitDataList = ArrayList<CustomPopListBean>()
        if (1 == goods.packKind) {
            unitDataList.add(CustomPopListBean("元/" + goods.countUnit, goods.purchaseUnitType != null && goods.purchaseUnitType == 0))
            unitDataList.add(CustomPopListBean("元/" + WeightUnitUtils.getWeightUnit(), goods.purchaseUnitType != null && goods.purchaseUnitType == 2))
        } else if (7 == goods.packKind) {
            val returnUnitList = goods.returnUnitList
            if (returnUnitList != null) {
                for (unit in returnUnitList) {
                    unitDataList.add(CustomPopListBean("元/" + unit.unitName, unit.key == goods.returnUnitKey))
                }
            }
        }

        // 弹出时箭头向上
        if (clickItem.ivUnitArrow != null)
            // The arrow points up while the popup is open and back down when it is dismissed.
            clickItem.ivUnitArrow.setImageResource(R.drawable.icon_gray_up_arrow_vector)

        val activity = requireActivity()
        showListPop(activity, unitTextView!!,
            PrinterUtils.dp2px(context, -50f), PrinterUtils.dp2px(context, -10f),
            unitDataList,
            { _, _, position ->
                onUnitSelected(
                    position,
                    goods,
                    clickItem
                )
            },
            {
                // 关闭时箭头向下
                if (clickItem.ivUnitArrow != null)
                    clickItem.ivUnitArrow.setImageResource(R.drawable.icon_gray_down_arrow_vector)
            }
        )
    }

    fun setUnitText(unitPosition: Int, goods: SaleGoodsItem, field: InputFieldConfig) {
        // Any unitPosition other than 2 shows the count unit; for example, 0 gives "元/" plus
        // countUnit and 2 gives "元/" plus the weight unit.
        goods.purchaseUnitType = unitPosition

        val unitText = "元/" + if (2 == unitPosition) WeightUnitUtils.getWeightUnit() else goods.countUnit
        field.unitView.text = unitText
    }

    /**
     * 点击单品备注触发
     */
    private fun clickRemark() {
        // The dialog is prefilled with the full remark from the tag. A result equal to the hint
        // string is stored as an empty remark.
        if (currentGoods == null) {
            showToast("请选择货品后重试")
            return
        }
        val hint = "请输入备注内容"
        showDialogFromParams(DialogParams(3, 200, "单品备注", getRemarkTag(), ".*", hint) { inputArgs ->
            // 用户不输入等于清空
            setRemark(if (hint == inputArgs) "" else inputArgs)
        })
    }

    fun setInputCheckError(field: InputFieldConfig?) {
        // Hides the error strip entirely (GONE), whatever mode setErrorVisibility used, and
        // redraws the field without error styling when one is given.
        field?.isShowErrorMsg = false
        val view = binding.layoutInputCheckInfo
        ViewUtils.gone(view)
        if (field != null)
            binding.goodsInputView.refreshField(false, field)
    }

    /**
     * 本地计算时延迟计算小计，否则散称商品延迟计算均重
     */
    fun scheduleCalculate() {
        // Debounce: in local mode each call drops a pending 95 and posts a new one after
        // goodsLocalCalculateDelay, so three changes within that delay yield one calculation.
        // Otherwise only packKind 2 goods get a 93 after 300 ms. Other goods clear the summary,
        // and no goods does nothing.
        if (SessionManager.getInstance().config.isEnableCalculateFromLocal) {
            getHandler().removeMessages(95)
            getHandler().sendEmptyMessageDelayed(95, SessionManager.getInstance().config.goodsLocalCalculateDelay)
        } else {
            val goods = currentGoods
            if (goods != null) {
                if (2 == goods.packKind) {
                    getHandler().removeMessages(93)
                    getHandler().sendEmptyMessageDelayed(93, 300L)
                } else {
                    setSummaryText("")
                }
            }
        }
    }

    fun refreshGoodsInfo() {
        // Starts from the no-goods state. With goods, the name, the average-weight switch (per
        // isAvgWeightEnabled) and its value are set. The value is the stored config string parsed
        // by toBoolean, so an empty or missing value gives false.
        val goods = currentGoods
        var goodsName = ""
        var showGoods = View.GONE
        var showNoGoods = View.VISIBLE
        var showAverage = View.GONE
        var showSummary = View.GONE

        if (goods != null) {
            goodsName = goods.goodsName ?: ""

            showGoods = View.VISIBLE
            showNoGoods = View.GONE

            // 均重开关
            showAverage = if (isAvgWeightEnabled()) View.VISIBLE else View.GONE
            val avgWeightConfig: LocalConfig? = PrinterFactory.createScannerDriver().loadConfig("CONFIG_KEY_ENABLE_AVG_WEIGHT")
            val avgWeightValue = avgWeightConfig?.value ?: ""
            binding.chkAvgWeight.value = avgWeightValue.toBoolean()
        }
        binding.tvGoodsName.text = goodsName
        // The subtotal view is shown only in local-calculation mode with goods present; the name
        // visibility is the same in both branches.
        if (SessionManager.getInstance().config.isEnableCalculateFromLocal) {
            binding.tvGoodsName.visibility = showGoods
            showSummary = showGoods
        } else {
            binding.tvGoodsName.visibility = showGoods
        }
        binding.tvNoGoodsTip.visibility = showNoGoods
        binding.chkAvgWeight.visibility = showAverage
        binding.tvSummaryAmount.visibility = showSummary
    }

    override fun onPause() {
        super.onPause()
        // The scale status is refreshed both on pause and on resume.
        updateBtScaleStatus()
    }

    override fun onResume() {
        super.onResume()
        updateBtScaleStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewProvider = ViewModelProvider(requireActivity())
        shoppingCartViewModel = viewProvider.get(ShoppingCartViewModel::class.java)
    }

    /**
     * Receives the result of the ACCRUE_ORDER tracking log sent from the add-order button. All
     * three overrides here are empty, so the result changes nothing on this screen.
     */
    class AccrueOrderCallback(fragment: CashierGoodsInputFragment) :
        BaseCallback<ComposeStabilityMarker?>(true, fragment) {
        override fun onNetworkFail(errorCode: String?, errorMsg: String?) {
        }

        override fun onResponseResult(call: CallHolder?, info: ComposeStabilityMarker?) {
        }

        override fun handException(errorCode: String?, errorMsg: String?) {
        }

    }

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        private val LOG_TAG = CashierGoodsInputFragment::class.java.simpleName
    }
}
