/*
 * Builds a side-drawer editor that collects a batch of stock entries for one document type, fixed
 * at construction by editType, and submits them. Picking a product posts a SelectItemEvent. The
 * handler either reopens the matching entry in selectedStocks or builds a new bean through the
 * StockBeanHelper presenter, then opens the drawer on a deep copy of it. Keypad digits and
 * calculator results are typed into goodsInputView. The commit button merges the copy back into
 * selectedStocks, which the RecyclerView adapter shares, and refreshes the header count and the
 * warehouse manager's selection state. onInitData must run before reload and the click handlers,
 * because it creates goodsInputView and the presenter that they use.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.batch.BatchInfo
import valritec.ReloadableView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentGoodsStockEditorBinding
import com.cydatra.cxm.caixm.databinding.GoodsStockBreakageHeaderByBatchBinding
import com.cydatra.cxm.caixm.databinding.GoodsStockCheckHeaderByBatchBinding
import com.cydatra.cxm.caixm.databinding.GoodsStockHeaderTransferBinding
import com.cydatra.cxm.caixm.databinding.GoodsStockInsertHeaderByAgentBinding
import com.cydatra.cxm.caixm.databinding.GoodsStockInsertHeaderByRetailBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsStockEditAdapter
import com.cydatra.cxm.caixm.goodsinventory.presenter.GoodsStockInputView
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.ExpressionEvaluator
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import app.dialog.CalculatorCallback
import app.dialog.CalculatorPopupWindow
import app.incoming.editor.fetchStockIfIdle
import app.incoming.editor.submitByType
import app.event.ExitCheckEvent
import app.event.SelectItemEvent
import app.util2.StringUtils
import app.util2.ViewUtils
import app.cart.InputFieldConfig
import app.model2.StockManagerBean
import app.goods.fields.StockBeanHelper
import app.product.pack.CategoryProductItem
import pro.cn.com.common.log.LogUtil
import java.math.BigDecimal

/**
 * mPageParam is lateinit and is only assigned by the two-argument constructor, so that constructor
 * must be used before the view initialises.
 */
class BatchStockEditorFragment: BaseFrag<FragmentGoodsStockEditorBinding>, ReloadableView {

    /**
     * Created in setupViews over the same selectedStocks list instance, so every change to that
     * list is followed by setList to redraw.
     */
    private lateinit var goodsStockEditAdapter: GoodsStockEditAdapter
    /**
     * Non-null only while the calculator popup is showing; the back-press callback uses it to
     * decide between dismissing the popup and posting an exit check.
     */
    private var calculatorPopup: CalculatorPopupWindow? = null
    /**
     * Assigned in onInitData, after goodsInputView, because the presenter is built around that
     * input view.
     */
    lateinit var stockInputPresenter: StockBeanHelper
    lateinit var goodsInputView: GoodsStockInputView
    /**
     * Product whose entry is open in the drawer; 0 means none. It is cleared when the drawer is
     * closed, when an entry is committed, and when the row being edited is deleted.
     */
    private var currentProductId: Long = 0
    lateinit var mPageParam: BatchInfo
    var modified: Boolean = false
    // 4 退货 5 盘点 7 报损 11 入库 13 调出
    var editType: Int = 1
        private set
    /**
     * Keyed by "<productId>_<modelKey>", for example "42_GOODS_FIELD_WEIGHT", and handed to the
     * calculator popup so each product field keeps its own formula.
     */
    private val formulaValues: MutableMap<String, String> = mutableMapOf<String, String>()
    /**
     * Checked by the confirm button: an empty value routes submission through fetchStockIfIdle
     * first.
     */
    var remark: String = ""
    private val logTag = BatchStockEditorFragment::class.java.simpleName

    constructor() : super()

    constructor(editType: Int, pageParam: BatchInfo) : this() {
        this.editType = editType
        this.mPageParam = pageParam
    }

    /**
     * Header used when batchSaleType is 1. It is inflated once, on first access, and stays null
     * for codes without a layout, such as 4.
     */
    private val primaryHeaderLazy = lazy<ViewBinding?> {
        when (editType) {
            5 -> GoodsStockCheckHeaderByBatchBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            7 -> GoodsStockBreakageHeaderByBatchBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            11 -> GoodsStockInsertHeaderByAgentBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            13 -> GoodsStockHeaderTransferBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            else -> null
        }
    }

    /**
     * Header used for any other batchSaleType; type 11 gets the retail layout here instead of the
     * agent one, and type 13 yields null.
     */
    private val secondaryHeaderLazy =
        lazy<ViewBinding?> {
            when (editType) {
                5 -> GoodsStockCheckHeaderByBatchBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                7 -> GoodsStockBreakageHeaderByBatchBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                11 -> GoodsStockInsertHeaderByRetailBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                else -> null
            }
        }

    /**
     * Both getters return the single lazily inflated instance, so refreshHeaderSummary writes into
     * the same view that setupHeader attached.
     */
    val primaryHeaderBinding: ViewBinding?
        get() = primaryHeaderLazy.value

    val secondaryHeaderBinding: ViewBinding?
        get() = secondaryHeaderLazy.value


    /**
     * The input view and presenter must exist before setupViews and setupHeader touch them; the
     * stock fetch runs last with no follow-up block.
     */
    override fun onInitData() {
        goodsInputView =
            binding.inputLayout.layoutGoodsStockEditPanel.layoutStockInput
        stockInputPresenter = StockBeanHelper(this, goodsInputView)
        refreshTitles()
        setupViews()
        setupHeader()
        fetchStockIfIdle(false, null);
    }

    /**
     * The tag holds the full remark while the visible text may be truncated, so remark reads
     * always use the tag.
     */
    private fun getRemarkTag(): String = binding.inputLayout.layoutGoodsStockEditPanel.tvStockRemark.tag?.toString() ?: ""
    /**
     * Entries committed from the drawer, at most one per productId, because commitStockEdit and
     * the select handler match existing entries by productId.
     */
    val selectedStocks: MutableList<StockManagerBean> = mutableListOf()

    private fun setupViews() {
        goodsStockEditAdapter = GoodsStockEditAdapter(mPageParam.batchSaleType, editType, selectedStocks)

        // With an empty remark, a loading indicator is shown and submitByType runs as the block
        // passed to fetchStockIfIdle(true); otherwise it submits at once.
        binding.bottomLayout.tvConfirm.setOnClickListener {
            if (TextUtils.isEmpty(remark)) {
                showLoading()
                fetchStockIfIdle(true) {
                    submitByType()
                };
            } else {
                submitByType()
            }
        }
        // Closing by the icon discards the drawer edit: nothing is committed, only the current id
        // and the warehouse focus are cleared.
        binding.inputLayout.ivCloseDrawer.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            resetCurrentProductId()
            stockInputPresenter.clearWareHouseFocus()
        }
        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer in
        // showStockEditor.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.editorList.layoutManager =
            LinearLayoutManager(context)
        binding.editorList.adapter = goodsStockEditAdapter
        // Deleting removes by adapter position from selectedStocks. If the removed entry is the
        // one open in the drawer, currentProductId drops to 0 so refreshSelectedStatus no longer
        // highlights it.
        goodsStockEditAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_delete) {
                markWareHouseModified()
                val deleteItem =
                    selectedStocks.removeAt(position)
                if (currentProductId == deleteItem.productId) {
                    currentProductId = 0
                }
                goodsStockEditAdapter.setList(selectedStocks)
                refreshHeaderSummary()
            }
        }
        // Tapping a row reopens it in the drawer; showStockEditor works on a copy, so the row is
        // unchanged until commit.
        goodsStockEditAdapter.setOnItemClickListener { _, _, position ->
            showStockEditor(selectedStocks[position])
        }

        // The difference row is shown only for type 5, matching refreshStockDisplay, which writes
        // the difference only for that type.
        binding.inputLayout.grpDiff.visibility =
            if (5 == editType) View.VISIBLE
            else View.GONE

        // The calculator button appears for types 5, 7, 11 and 13, and is hidden for return (4)
        // and any other code.
        binding.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.visibility =
            if (5 == editType
                || 7 == editType
                || 11 == editType
                || 13 == editType
            ) View.VISIBLE
            else View.GONE


        // Opens the calculator and then records an "ACCRUE_STOCK" analytics event with an empty
        // value map; AccrueCallback ignores every outcome.
        binding.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.setOnClickListener {
            showCalculator()
            val valueMap = LinkedHashMap<String, Any>()
            ServiceLocator.getApiService()
                .recordBuriedPointLog(AnalyticsEvent("ACCRUE_STOCK", valueMap))
                .enqueue(AccrueCallback(this))
        }

        // 捕获返回键点击事件
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (calculatorPopup != null) {
                        calculatorPopup?.dismiss()
                        calculatorPopup = null
                    } else {
                        EventBusHelper.getInstance().post(ExitCheckEvent(true))
                    }
                }
            }
        )
    }

    /**
     * Every handler is empty, so the analytics call has no effect on the screen whether it
     * succeeds, fails or throws.
     */
    class AccrueCallback(viewModel: BatchStockEditorFragment)
        : BaseCallback<ComposeStabilityMarker>(true, viewModel) {
        override fun onResponseResult(call: CallHolder, data: ComposeStabilityMarker?) {

        }

        override fun handException(such: String?, message: String?) {

        }

        override fun onNetworkFail(code: String?, message: String?) {

        }

    }

    /**
     * The dialog's placeholder text is mapped to an empty remark so the hint is never stored as
     * the remark.
     */
    private fun setActionRemarkValue(value: String) {
        setRemarkText(if ("请输入备注内容" == value) "" else value)
    }

    /**
     * 设置Header
     */
    private fun setupHeader() {
        // batchSaleType 1 attaches the primary header and every other value attaches the secondary
        // one.
        binding.layoutEditTableHeader.addView(
            if (mPageParam.batchSaleType == 1)
                primaryHeaderBinding?.root
            else
                secondaryHeaderBinding?.root
        )

        refreshHeaderSummary()
    }

    /**
     * The label counts distinct entries, for example 3 entries gives "货品(3种)" and an empty list
     * gives "货品". Only batchSaleType 1 and 2 have a label updated.
     */
    private fun refreshHeaderSummary() {
        val total =
            if (selectedStocks.isNotEmpty()) "货品(${selectedStocks.size}种)" else "货品"

        when (mPageParam.batchSaleType) {
            1 -> {
                primaryHeaderBinding?.root?.findViewById<TextView>(R.id.goods_num_list_header_batch)
                    ?.text = total
            }

            2 -> {
                secondaryHeaderBinding?.root?.findViewById<TextView>(R.id.goods_num_list_header_batch)
                    ?.text = total
            }
        }

        // Every header refresh also pushes the selection state, so the product list marks match
        // selectedStocks.
        refreshSelectedStatus()
    }

    /**
     * Sends the adapter's current rows to the warehouse manager for selection marks, then
     * re-applies the focused product id.
     */
    private fun refreshSelectedStatus() {
        SessionManager.getInstance()
            .wareHouseManager.updateSelectedProductStatus(goodsStockEditAdapter.data) // 设置选中状态
        updateCurrentFocus(currentProductId)
    }

    /**
     * 更新Title
     */
    private fun refreshTitles() {
        // The suffix is added only when supplierName is non-empty, and a null carNo is padded as
        // 0. For example, editType 7 with supplier "A" gives "报损单-A " followed by the padded car
        // number.
        var supplierName = ""
        var carNo = ""
        if (!TextUtils.isEmpty(mPageParam.supplierName)) {
            supplierName = mPageParam.supplierName!!
            carNo = "-" + supplierName + " " + PrintOrderUtils.padCarNo(false, (mPageParam.carNo ?: 0).toString())
        }

        var type = ""
        var confirm = ""

        // Codes without a branch, such as the default 1, leave the confirm text blank and the
        // title as just the supplier suffix.
        when (editType) {
            4 -> {
                type = "退货单"
                confirm = "确定退货"
            }

            5 -> {
                type = "盘点单"
                confirm = "确定盘点"
            }

            7 -> {
                type = "报损单"
                confirm = "确定报损"
            }

            11 -> {
                type = "入库单"
                confirm = "确定入库"
            }
            13 -> {
                type = "调出单"
                confirm = "确定调出"
            }
        }

        type += carNo

        binding.tvTitle.text = type
        binding.bottomLayout.tvConfirm.text = confirm
    }

    /**
     * 卡片 备注
     */
    private fun showRemarkInput() {
        // Prefills the dialog with the full remark from the tag; the entered text passes through
        // setActionRemarkValue, which stores it in both the tag and the label.
        showCustomDialog(
            4,
            80,
            "单品备注",
            getRemarkTag(),
            "请输入备注内容"
        ) { inputArgs ->
            setActionRemarkValue(inputArgs)
        }
    }

    /**
     * Adds the SelectItemEvent holder to the base class's list, or to a new list when the base
     * returns null.
     */
    override fun createSubscribes(): MutableList<TargetHolder> {
        val holders: MutableList<TargetHolder> = super.createSubscribes() ?: mutableListOf()
        holders.add(
            EventBusHelper.getInstance().subscribe(object :
                TypedHolder<SelectItemEvent>(
                    SelectItemEvent::class.java
                ) {
                override fun onEvent(event: SelectItemEvent) {
                    // Invalid items are rejected before the warehouse is marked modified, so a
                    // rejected pick leaves no trace.
                    if (!isProductValid(event.selectedItem)) return

                    markWareHouseModified()
                    // 编辑过的重修进来
                    val selectedStock =
                        selectedStocks.firstOrNull { it.productId ==
                                event.selectedItem.productId
                        }
                    if (selectedStock != null) {
                        showStockEditor(selectedStock)
                    } else {
                        // 新增
                        val stock =
                            stockInputPresenter.createBeanFromItem(event.selectedItem)
                        // A new bean gets its display fields for the current editType before the
                        // editor opens; it joins selectedStocks only on commit.
                        stockInputPresenter.fillStockDisplay(
                            editType,
                            stock,
                            event.selectedItem
                        )
                        showStockEditor(stock)
                    }
                }
            })
        )
        return holders
    }

    /**
     * The order matters: the presenter must hold the bean as current before it commits and
     * refreshes, and field values are applied last for the given editType.
     */
    fun syncPresenterStock(stock: StockManagerBean) {
        stockInputPresenter.setCurrentBean(stock)
        stockInputPresenter.commitAndRefresh()
        stockInputPresenter.applyFieldValues(editType, stock)
    }

    /**
     * 打开目标货品编辑
     */
    fun showStockEditor(stockBean: StockManagerBean) {
        // Marks the warehouse modified, opens the drawer, resets the input styles, then loads a
        // deep copy so drawer edits never touch the list entry directly. The !! makes a null copy
        // throw.
        markWareHouseModified()
        //-----打开侧边栏----------------
        binding.drawerLayout.openDrawer(
            GravityCompat.END)
        resetInputState()
        val stock = GsonUtils.deepCopy(stockBean)!!
        showStockInfo(stock)
        // Field layout depends on both batchSaleType and editType and is set up before
        // syncPresenterStock applies the values.
        stockInputPresenter.refreshGoodsFields(mPageParam.batchSaleType, editType, stock)
        syncPresenterStock(stock)
        // Id and remark come from the original bean; the id drives the focus highlight refreshed
        // right after.
        currentProductId = stockBean.productId
        refreshSelectedStatus()
        setRemarkText(stockBean.remark)
        // isShowUndo is true, so the check difference appears even before the entry is marked
        // modified.
        refreshStockDisplay(true)
    }

    /**
     * 输入框 键盘
     */
    private val inputListener:
            GoodsStockInputView.InputListener
    = object:
        GoodsStockInputView.InputListener {
        // Returns false only when the requested field is already the current one, so reselecting
        // the same field does nothing.
        override fun canSelectField(viewModel: InputFieldConfig): Boolean {
            val currentInputView = goodsInputView.currentInputView
            return currentInputView == null || currentInputView.modelKey != viewModel.modelKey
        }

        override fun onValueChanged(isValueChanged: Boolean, viewModel: InputFieldConfig) {
        }

        override fun onFieldSelected(input: InputFieldConfig) {
        }
    }

    /**
     * Re-attaches the keyboard and resets field styles so no highlight carries over from the
     * previous product.
     */
    fun resetInputState() {
        goodsInputView
            .attachKeyboard()
        goodsInputView
            .resetViewStyles()
    }

    fun updateCurrentFocus(currentProductId: Long) {
        SessionManager.getInstance()
            .wareHouseManager.updateCurrentFocusId(currentProductId)
    }

    /**
     * A null remark becomes "". The tag keeps the full text and the label shows at most 16
     * characters through StringUtils.truncate.
     */
    fun setRemarkText(remark: String?) {
        val remarkValue = remark ?: ""
        binding.inputLayout.layoutGoodsStockEditPanel.tvStockRemark.setTag(remarkValue)
        binding.inputLayout.layoutGoodsStockEditPanel.tvStockRemark.setText(StringUtils.truncate(remarkValue, 16))
    }

    // 计算器公式
    fun showCalculator() {
        // The calculator needs a selected field, because its formula key combines currentProductId
        // with that field's modelKey.
        val inputModel = goodsInputView.selectedInputModel
        if (inputModel == null) {
            showToast("请重新选择后再试")
            return
        }
        val inputKey = currentProductId.toString() + "_" + inputModel.modelKey
        LogUtil.d("TAG", "showCalculator inputKey $inputKey")
        // Records the field's current value before the popup reads formulaValues, so an edited
        // value replaces a stale formula.
        updateFormulaValue(inputKey, inputModel.modelKey)
        // The first flag is true for every type except 11.
        val popup = CalculatorPopupWindow(
            11 != editType,
            false,
            binding.inputLayout.root,
            requireActivity(),
            formulaValues,
            inputKey,
            object : CalculatorCallback {
                override fun onDismiss() {
                    setCalculatorMask(false)
                    calculatorPopup = null
                }

                // A result above the configured maximum input value is refused with a toast and
                // returns false without touching the field.
                override fun onResult(result: BigDecimal): Boolean {
                    if (DecimalUtils.isGreater(
                            result,
                            SessionManager.getInstance()
                                .getConfig().getGoodsFieldEnableMaxInputValue()
                        )
                    ) {
                        showToast("最大值不能超过" + SessionManager.getInstance().getConfig().getGoodsFieldEnableMaxInputValue())
                        return false
                    }
                    val inputModel = goodsInputView.selectedInputModel
                    if (inputModel == null) {
                        showToast("请重新选中货品后重试")
                        calculatorPopup = null // 计算结果已使用过
                        return true
                    }

                    // The field is cleared first and the result is fed through inputKey as typed
                    // text, so the keyboard controller and presenter see it as normal input.
                    val inputView =
                        inputModel.inputView
                    (inputView as EditText).setText("")
                    goodsInputView.inputKey(
                        BigDecimalUtils.nonNullDecimal(result)
                            .toString()
                    )

                    refreshStockDisplay(true)
                    calculatorPopup = null // 计算结果已使用过
                    return true
                }
            },
            null
        )
        // Calculator text is appended to the full remark from the tag, joined by a full-width
        // semicolon when a remark exists; for example "A" plus "1+2=3" gives "A；1+2=3".
        popup.setResultListener { resultContent: String ->
            val remarkValue = if (binding.inputLayout.layoutGoodsStockEditPanel.tvStockRemark.tag != null) binding.inputLayout.layoutGoodsStockEditPanel.tvStockRemark.tag.toString() else ""
            val finalRemark = "${remarkValue}${if (!TextUtils.isEmpty(remarkValue)) "；" else ""}${resultContent}"
            if (finalRemark.length > 200) {
                setRemarkText(finalRemark.substring(0,80))
            } else {
                setRemarkText(finalRemark)
            }

            popup.showToast("填入成功")
        }
        // Stored before the mask is shown so that the back press and onDismiss can find and clear
        // this popup.
        calculatorPopup = popup
        setCalculatorMask(true)
        calculatorPopup?.registerSwitchReceiver()
    }

    fun setCalculatorMask(visibility: Boolean) {
        if (visibility) ViewUtils.show(binding.inputLayout.layoutCalculatorMask)
        else ViewUtils.hide(binding.inputLayout.layoutCalculatorMask)
    }

    // 记录公式输入值，返回当前值是否已修改
    fun updateFormulaValue(inputKey: String, modelKey: String): Boolean {
        // Compares the field's current value with the stored entry. An empty entry stores the
        // current value and returns true. Otherwise the stored entry is evaluated as an
        // expression: if it differs from the field after rounding, the field value replaces it and
        // true is returned. For example, stored "2*3" with field "6" keeps the formula and returns
        // false, while field "7" stores "7" and returns true.
        val oldValue = formulaValues[inputKey]
        val newValue =
            goodsInputView.mKeyBordController.getFieldValue(modelKey)
        // 当前值为空 公式一定未填写过 保存当前值
        if (TextUtils.isEmpty(oldValue)) {
            formulaValues[inputKey] = newValue
            return true
        }
        try {
            val formulaResult = ExpressionEvaluator.evaluate(oldValue!!).toString()
            // 与当前值对比是否修改
            if (!DecimalUtils.isEqualAfterRounding(
                    DecimalUtils.parseBigDecimal(newValue),
                    BigDecimal(formulaResult)
                )
            ) {
                formulaValues[inputKey] = newValue
                return true
            }
        } catch (th: Exception) {
            // An unparsable stored formula is replaced by the field value, and the method still
            // returns false.
            LogUtil.e(logTag, "resetFormulaValueChanged error.", th)
            formulaValues[inputKey] = newValue
        }
        return false
    }


    /**
     * 设置 Stock 详情
     */
    fun showStockInfo(stock: StockManagerBean) {
        // The prefix for the goods name; the fallback "入库" also covers type 4.
        val status = when (editType) {
            5 -> "盘点"
            7-> "报损"
            13 -> "调出"
            else -> "入库"
        }

        //仅 盘点/报损/调拨 展示 库存
        binding.inputLayout.tvRemarkTitle.text = when (editType) {
            5, 7, 13 -> {
                "当前库存:"
            }

            else -> {
                ViewUtils.hide(binding.inputLayout.viewTopLine)
                ViewUtils.hide(binding.inputLayout.layoutStockInfo)
                ""
            }
        }

        //实时库存
        binding.inputLayout.tvRemark.text = when (editType) {
            5 -> StockDisplayUtils.formatCurrentStock(
                false,
                false,
                stock.checkStockVo!!
            )
            7 -> {
                stock.lossStockVo!!.displayCurrentStock
            }
            13 -> {
                stock.transferStockVo!!.displayCurrentStock
            }
            else -> {
                ""
            }
        }
        binding.inputLayout.tvStockInputGoodsName.text = "$status ${stock.productName}"

        // 设置标签状态
        InventoryTextUtils.bindTagStatus(context, binding.inputLayout.tagPackType, stock.packType,
            BigDecimalUtils.nonNullDecimal(stock.packWeight).toString())
    }

    /**
     * 校验商品合法性
     *
     * @param selectedItem 被选中的商品
     * @return true 合法；false 不合法
     */
    fun isProductValid(selectedItem: CategoryProductItem?): Boolean {
        // Null items are rejected. Items with packKind 7 also need a non-empty unitList in which
        // every unit has a non-empty name. All other items pass.
        if (selectedItem == null) {
            showToast("对象为空 请重新选择货品")
            return false
        }
        if (7 == selectedItem.packKind) {
            if (selectedItem.unitList == null || selectedItem.unitList.isEmpty()) {
                showToast("缺少多单位信息，请重新选择货品")
                return false
            }
            for (item in selectedItem.unitList) {
                if (TextUtils.isEmpty(item.getUnitName())) {
                    showToast("多单位名称为空，请重新选择货品")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Wires the keypad: digits go through applyInputValue and "next" moves to the following field.
     * The remark button is shown only for types 13, 5 and 7. Commit merges the presenter's current
     * bean, refreshes the header and selection, then clears the focus.
     */
    override fun reload() {
        binding.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.setClickedListener { buttonValue ->
            LogUtil.d(
                logTag,
                "Input $buttonValue"
            )
            applyInputValue(buttonValue)
        }
        binding.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.nextText.setOnClickListener(
            View.OnClickListener { goodsInputView.selectNextField() })

        //备注
        val btnRemark = binding.inputLayout.layoutGoodsStockEditPanel.layoutRemark
        if (editType == 13 ||
            editType == 5 ||
            editType == 7
        ) {
            btnRemark.visibility = View.VISIBLE
            btnRemark.setOnClickListener { showRemarkInput() }
        }

        binding.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText
            .setOnClickListener { view: View? ->
                commitStockEdit(stockInputPresenter.currentBean)
                refreshHeaderSummary()
                resetCurrentProductId()
                stockInputPresenter.clearWareHouseFocus()
            }
        goodsInputView.setInputListener(inputListener)
    }

    fun resetCurrentProductId() {
        currentProductId = 0
    }

    fun postBatchModifiedEvent(isBatchModified: Boolean) {
        EventBusHelper.getInstance().post(ExitCheckEvent(isBatchModified))
    }

    /**
     * 卡片 提交
     */
    fun commitStockEdit(stockBean: StockManagerBean?) {
        // The drawer always closes; a null bean changes nothing else.
        binding.drawerLayout.closeDrawers()
        if (stockBean != null) {
            stockBean.hasModify = true
            // The remark is taken from the tag at commit time, so dialog and calculator edits made
            // in the drawer are included.
            stockBean.remark = getRemarkTag()

            var isExisted = false
            for (item in selectedStocks) {
                // An existing entry is updated in place, so it keeps its list position. Its field
                // list is replaced by the edited copy's, then fillOriginStock copies the remaining
                // data from the copy into it.
                if (stockBean.productId == item.productId) {
                    isExisted = true
                    item.remark = stockBean.remark
                    item.goodsFieldList.clear()
                    item.goodsFieldList.addAll(stockBean.goodsFieldList)

                    stockInputPresenter.fillOriginStock(mPageParam.batchSaleType, editType, item, stockBean)
                    break
                }
            }

            if (!isExisted) {
                // A new bean is filled from itself and appended at the end.
                stockInputPresenter.fillOriginStock(mPageParam.batchSaleType, editType, stockBean, stockBean)
                selectedStocks.add(stockBean)
            }
            goodsStockEditAdapter.setList(selectedStocks)
        }
    }

    /**
     * 根据typeKey获取录入的值
     */
    fun parseFieldValue(typeKey: String): BigDecimal {
        // Reads the raw field text from the keyboard controller and converts it with
        // DecimalUtils.parseBigDecimal.
        val formulaValue: String? =
            goodsInputView.mKeyBordController.getFieldValue(typeKey)
        return DecimalUtils.parseBigDecimal(formulaValue)
    }

    /**
     * 盘点差值文本：录入值减去当前库存
     */
    fun buildStockText(isShowUndo: Boolean): String {
        // Returns "" when there is no current bean, or when isShowUndo is false and the bean is
        // unmodified. Otherwise it returns entered minus current stock for the bean's packType,
        // and an unmatched packType also gives "".
        stockInputPresenter.currentBean ?: return ""
        val currentBean = stockInputPresenter.currentBean!!
        if (!isShowUndo && !currentBean.hasModify) return ""
        val packType = currentBean.packType
        val numberUnit = currentBean.numberUnit
        val unpackList = currentBean.unpackList
        val checkStockVo = currentBean.checkStockVo
        var nameElement: String? = ""
        when (packType) {
            // For example, an entered number of 12 against a current number of 10 gives "2"
            // followed by numberUnit.
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                val totalNumber = parseFieldValue("GOODS_FIELD_NUMBER")
                val subtractedNumber =
                    BigDecimalUtils.subtract2(totalNumber, checkStockVo?.currentNumber)
                nameElement =
                    BigDecimalUtils.nonNullDecimal(subtractedNumber).toString() + numberUnit
            }

            OrderConstant.PACK_TYPE_NONE, OrderConstant.PACK_TYPE_OUTSKIRT -> {
                val totalWeight =
                    parseFieldValue("GOODS_FIELD_WEIGHT")
                val subtractedWeight =
                    BigDecimalUtils.subtract2(totalWeight, checkStockVo?.currentWeight)
                nameElement =
                    (BigDecimalUtils.nonNullDecimal(subtractedWeight).toString()
                            + WeightUnitUtils.getWeightUnit())
            }

            // Free pack shows both differences, as number plus unit with the weight difference and
            // weight unit in parentheses.
            OrderConstant.PACK_TYPE_FREE -> {
                val totalNumber = parseFieldValue("GOODS_FIELD_NUMBER")
                val subtractedNumber =
                    BigDecimalUtils.subtract2(totalNumber, checkStockVo?.currentNumber)

                val totalWeight =
                    parseFieldValue("GOODS_FIELD_WEIGHT")
                val subtractedWeight =
                    BigDecimalUtils.subtract2(totalWeight, checkStockVo?.currentWeight)

                nameElement =
                    (BigDecimalUtils.nonNullDecimal(subtractedNumber).toString()
                            + numberUnit
                            + "("
                            + BigDecimalUtils.nonNullDecimal(subtractedWeight).toString()
                            + WeightUnitUtils.getWeightUnit()
                            + ")")
            }

            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                val tmpBuilder = StringBuilder()
                // One difference per package unit, each followed by its unit name and concatenated
                // in unpackList order; for example entered 3 against stock 1 for a unit "box" adds
                // "2box".
                for (packageItem in unpackList) {
                    val typeKey = packageItem.getKey()!!
                    val currentUnitNumber = parseFieldValue("GOODS_FIELD_NUMBER_" + typeKey)
                    val subtractedNumber =
                        BigDecimalUtils.subtract2(
                            currentUnitNumber,
                            packageItem.getStock()
                        )
                    tmpBuilder.append(
                        BigDecimalUtils.nonNullDecimal(subtractedNumber).toString()
                    ).append(packageItem.getUnitName())
                }
                nameElement = tmpBuilder.toString()
            }
        }
        return nameElement ?: ""
    }

    fun refreshStockDisplay(isShowUndo: Boolean) {
        // Only the check type has a difference row to update.
        if (5 == editType) binding.inputLayout.tvDiffValue
            .setText(buildStockText(isShowUndo))
    }

    private fun applyInputValue(buttonValue: String) {
        // Keys pressed while no field is selected, or with an empty value, are ignored; accepted
        // keys play a sound, are typed into the field and refresh the difference.
        if (TextUtils.isEmpty(buttonValue) || !goodsInputView.hasSelectedInput()) {
            return
        }
        SoundPlayer.getInstance().playSound(buttonValue)
        goodsInputView.inputKey(buttonValue)
        refreshStockDisplay(true)
    }

    /**
     * Called when an item is picked, when an entry is opened and when a row is deleted.
     */
    private fun markWareHouseModified() {
        SessionManager.getInstance()
            .wareHouseManager.setHasModify()
    }
}
