/*
 * Shows a dialog where a unit price is entered for each goods entry, with goods grouped by buyer
 * and one buyer shown per page; all prices are sent in one batch request on save. The builder puts
 * a serializable list of BuyerFillPriceGroup into the arguments. initFromArguments reads that list
 * into buyerOrderList, inflates rows for the first buyer, sets up the page cells and wires the
 * listeners. Keypad keys go through handleKeyInput, appendInput and setInputValue, which write the
 * price into the shared SaleGoods objects, either for every entry in the same batch or only for
 * the entry with the selected id. Page changes rebuild the goods rows from buyerOrderList and
 * rewrite the page cell labels, and save reads every entry back out of the same list.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogFillPriceBinding
import com.cydatra.cxm.caixm.databinding.ItemFillPriceGoodsBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.action.FlagWithCount
import app.api.ServiceLocator
import app.cart.BuyerFillPriceGroup
import app.cart.SaleGoods
import app.order.model.OrderItem
import app.order.model.PageList
import java.math.BigDecimal

/** 补价弹窗 - 支持多买手补价 */
class FillPriceDialog : FullDialogFragment<DialogFillPriceBinding>() {

    /** 页码按钮 */
    inner class NumberCell {
        /**
         * True when this cell's label equals the current page; updateNumberCells sets it and
         * repaints the cell to match.
         */
        var selected: Boolean = false
        /**
         * Only cells with value 1 are relabelled in setupCellsForOrders and updateNumberCells; the
         * cell with value 5 only has its visibility toggled.
         */
        var value: Int = 0      // 1=页号, 5=点号
        var view: TextView? = null
    }

    /** 建造者 */
    class FillPriceDialogBuilder {
        private var orders: ArrayList<BuyerFillPriceGroup>? = null

        fun setOrders(orderList: ArrayList<BuyerFillPriceGroup>?) = apply { orders = orderList }

        fun build(): FillPriceDialog {
            return FillPriceDialog().apply {
                arguments = Bundle().apply {
                    // A null list is stored as a null entry, which initFromArguments treats like
                    // an empty list: it shows a tip and dismisses.
                    putSerializable(BUNDLE_DOCK_LIST, orders)
                }
            }
        }
    }

    /**
     * 1-based page number; page n shows buyerOrderList[n - 1].
     */
    private var currentPage = 1
    /**
     * Id of the page cell last marked selected; refreshCellLabels and refreshCellLabelsFromLast
     * shift labels only when this is tv_one, tv_four or tv_last.
     */
    private var selectedCellId = R.id.tv_one
    /**
     * Row bindings for the current page only, in list order; each row's root tag holds its
     * SaleGoods, which the other methods read back.
     */
    private var goodsBindings = mutableListOf<ItemFillPriceGoodsBinding>()
    /**
     * Row that receives keypad input; every page switch resets it to the first row.
     */
    private var selectedBinding: ItemFillPriceGoodsBinding? = null
    private var pointCell: NumberCell? = null
    /**
     * Holds the list read from the arguments; price edits change its SaleGoods objects in place,
     * and buildFillPriceRequests reads them on save. Any method that touches it before
     * initFromArguments assigns it throws, because it is lateinit.
     */
    private lateinit var buyerOrderList: MutableList<BuyerFillPriceGroup>
    /**
     * Holds tv_one, tv_two, tv_three, tv_four and tv_last in that order; updateNumberCells depends
     * on this order when it walks the list backwards.
     */
    private val numberCells = ArrayList<NumberCell>()
    private val numberClickListener = View.OnClickListener { v -> onNumberCellClick(v) }

    private val goodsClickListener = View.OnClickListener { v -> onGoodsClick(v) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFromArguments(arguments)
    }

    /**
     * The order matters: buyerOrderList must be set before countGoods, inflation and
     * setupCellsForOrders run, and the cells must exist before updatePageButtons and
     * bindClickListeners.
     */
    fun initFromArguments(args: Bundle?) {
        if (args == null) {
            showTip("未找到补价货品信息,请重试.")
            dismissAllowingStateLoss()
            return
        }
        var orders = args.getSerializable(BUNDLE_DOCK_LIST) as MutableList<BuyerFillPriceGroup>?
        if (orders == null || orders.isEmpty()) {
            showTip("未找到补价货品信息,请重试.")
           dismissAllowingStateLoss()
            return
        }

        buyerOrderList = orders!!
        // countGoods counts the goods in memoList, not fillPriceGoodsList; going over the limit
        // only shows a toast, and loading goes on.
        if (countGoods() >= 100) {
            showToast("单次补价不可超过100个货品")
        }

        var buyer: BuyerFillPriceGroup? = buyerOrderList[0]
        // goodsBindings[0] on the next line throws if the first buyer has no goods.
        goodsBindings = inflateGoodsViews(buyer!!.fillPriceGoodsList)
        selectedBinding = goodsBindings[0]

        applyOrderLayout(buyer)
        // The switch state decides in setInputValue whether a typed price spreads to the whole
        // batch or stays on one goods id.
        binding.relaSynPrice.visibility = if (SessionManager.getInstance().config.isDefaultVisiableFillPriceButton) View.VISIBLE else View.GONE

        binding.switchFillPrice.isChecked = SessionManager.getInstance().config.isDefaultCheckedFillPrice

        // setupCellsForOrders ends with switchToPage(1), which inflates the first buyer's rows
        // again and marks page cell 1.
        setupCellsForOrders()
        updatePageButtons()
        bindClickListeners()

        // The scroll is posted, so it runs after the views are laid out, and only while isLoaded
        // is true.
        runOnUiThread {
            if (isLoaded) {
                binding.fillPriceScrollview.scrollTo(0, requireContext().resources.getDimension(R.dimen.common_length_size_8).toInt())
            }
        }
    }

    fun applyOrderLayout(buyer: BuyerFillPriceGroup) {
        // Narrow screens get a fixed content height and shorter keypad cells; wide screens keep
        // the layout's own sizes.
        if (!PrinterUtils.isWideScreen()) {
            val contentLayout = binding.layoutContent
            val layoutParams = contentLayout.layoutParams
            if (layoutParams != null) {
                layoutParams.height = requireContext().resources.getDimension(R.dimen.common_length_size_384).toInt()
                contentLayout.layoutParams = layoutParams
            }
            binding.layoutNumberInput.setCellHeight(requireContext().resources.getDimension(R.dimen.common_length_size_96).toInt())
        }
        showBuyerName(buyer)
    }

    private fun bindClickListeners() {
        // 取消按钮
        binding.layoutClose.setOnClickListener(View.OnClickListener { v -> clearAndDismiss() })

        // 保存按钮
        binding.tvSave.setOnClickListener { v -> submitFillPrice() }

        // 页码切换按钮
        binding.ivNextDock.setOnClickListener(View.OnClickListener { v -> showNextPage() })
        binding.ivBeforeDock.setOnClickListener(View.OnClickListener { v -> showPreviousPage() })
        binding.tvLast.setOnClickListener(View.OnClickListener { v -> showLastPage() })

        // 下一个商品
        binding.tvNext.setOnClickListener(View.OnClickListener { v -> selectNextGoods() })

        // 数字键盘
        binding.layoutNumberInput.setClickedListener { s -> handleKeyInput(s) }

        // 页码按钮点击
        findRootViewById<View>(R.id.tv_one).setTag(R.id.tv_one)
        findRootViewById<View>(R.id.tv_two).setTag(R.id.tv_two)
        findRootViewById<View>(R.id.tv_three).setTag(R.id.tv_three)
        findRootViewById<View>(R.id.tv_four).setTag(R.id.tv_four)
        findRootViewById<View>(R.id.tv_one).setOnClickListener(numberClickListener)
        findRootViewById<View>(R.id.tv_two).setOnClickListener(numberClickListener)
        findRootViewById<View>(R.id.tv_three).setOnClickListener(numberClickListener)
        findRootViewById<View>(R.id.tv_four).setOnClickListener(numberClickListener)
    }

    private fun clearAndDismiss() {
        // Clears the list from the arguments before closing, so nothing is kept for a later save.
        buyerOrderList.clear()
        dismissAllowingStateLoss()
    }

    /**
     * Sends every goods entry of every buyer, including entries never edited. On success it posts
     * FlagWithCount(true) and dismisses. Error code 7007 opens a confirm dialog whose listener
     * posts the same event and dismisses; every other error goes to the base callback.
     */
    private fun submitFillPrice() {
        showLoading()
        ServiceLocator.getServiceP().updateBatchReplenish(PageList(buildFillPriceRequests()))
            .enqueue(object : BaseCallback<ComposeStabilityMarker?>(true, this@FillPriceDialog) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder?, response: ComposeStabilityMarker?) {
                    showToast("保存成功")
                    EventBusHelper.getInstance().post(FlagWithCount(true))
                    dismissAllowingStateLoss()
                }

                override fun handException(errorCode: String, msg: String) {
                    dismissLoading()
                    if ("7007" == errorCode) {
                        val message = if (TextUtils.isEmpty(msg)) "码单已被他人处理" else msg
                        showConfirmDialog(false, "小秘提示", message, FillPriceDialogConfirmListener(this@FillPriceDialog))
                    } else {
                        super.handException(errorCode, msg)
                    }
                }
            })
    }

    /** 选择下一个商品 */
    private fun selectNextGoods() {
        // Finds the current row by goods id and moves one row on, wrapping around: with 4 rows,
        // index 3 gives 4, which resets to 0. If no row is selected, the first row is chosen.
        var nextIndex = 0
        var selected = selectedBinding

        if (selected != null) {
            val current = selected.root.tag as SaleGoods
            for (i in goodsBindings.indices) {
                val target = goodsBindings[i].root.tag as SaleGoods
                if (current.id == target.id) {
                    nextIndex = i + 1
                    break
                }
            }
        }

        if (nextIndex >= goodsBindings.size) {
            nextIndex = 0
        }

        if (selectedBinding != null) {
            val current = selectedBinding!!.root.tag as SaleGoods
            current.isSelected = false
            // isOnCreate is true here, so a zero price shows the gray hint again once the row
            // loses focus.
            bindGoodsView(requireContext(), selectedBinding!!, current, true)
        }

        // 选中下一个商品
        if (nextIndex < goodsBindings.size) {
            selectedBinding = goodsBindings[nextIndex]
            val target = selectedBinding!!.root.tag as SaleGoods
            target.isSelected = true
            bindGoodsView(requireContext(), selectedBinding!!, target, false)

            // Assumes rows of equal height: the first three rows scroll to the top, and index 5
            // with rows 120 px high scrolls to 240 px.
            val height = selectedBinding!!.rootLayout.height
            val dialog = binding
            if (dialog == null) {
                showTip("请刷新数据")
                return
            }
            if (nextIndex >= 3) {
                dialog.fillPriceScrollview.smoothScrollTo(0, height * (nextIndex - 3))
            } else {
                dialog.fillPriceScrollview.smoothScrollTo(0, 0)
            }
        }
    }

    private fun readInputText(view: TextView?): String {
        return readText(view)
    }

    /**
     * The tag holds a view id, not a page number. The loop trims characters with code 32 or below
     * from both ends before parsing, so " 7 " gives page 7; a label that is not a number throws
     * NumberFormatException.
     */
    private fun onNumberCellClick(v: View) {
        val viewId = v.tag as Int
        val text = findRootViewById<View>(viewId) as TextView
        val pageStr = text.text.toString()
        var startIndex = 0
        var endIndex = pageStr.length - 1
        var foundBegin = false

        while (startIndex <= endIndex) {
            val ch = pageStr.get(if (foundBegin) endIndex else startIndex)
            val isBlank = ch.code <= 32
            if (!foundBegin) {
                if (!isBlank) {
                    foundBegin = true
                } else {
                    startIndex++
                }
            } else if (isBlank) {
                endIndex--
            } else {
                break
            }
        }

        val pageNum = pageStr.subSequence(startIndex, endIndex + 1).toString().toInt()
        switchToPage(pageNum)
        updatePageButtons()
    }

    /**
     * Unmarks the previous row and repaints it with isOnCreate true. It then marks only the chosen
     * row's goods as selected among the current page's rows and repaints that row with isOnCreate
     * false, so a zero price shows as text. A null holder throws.
     */
    fun selectGoods(holder: ItemFillPriceGoodsBinding?) {
        if (selectedBinding != null) {
            val prev = selectedBinding!!.root.tag as SaleGoods
            prev.isSelected = false
            bindGoodsView(requireContext(), selectedBinding!!, prev, true)
        }

        selectedBinding = holder
        val current = holder!!.root.tag as SaleGoods
        for (binding in goodsBindings) {
            val item = binding.root.tag as SaleGoods
            item.isSelected = item.id == current.id
        }

        bindGoodsView(requireContext(), selectedBinding!!, current, false)
    }

    private fun onGoodsClick(v: View) {
        // inflateGoodsViews stores the row binding under this tag on both the row root and its
        // input view, so a click on either one selects the row.
        val holder = v.getTag(R.string.tag_root_view) as ItemFillPriceGoodsBinding
        selectGoods(holder)
    }

    /** 更新所有订单中当前商品的输入单价 */
    fun updateUnitPriceInOrders(input: String?) {
        // Parsing happens before the null check, so input that BigDecimal cannot parse throws even
        // when no row is selected.
        val inputValue = BigDecimal(input)
        val selectedSaleGoods = selectedBinding?.root?.tag as SaleGoods? ?: return

        for (group in buyerOrderList) {
            for (saleGoods in group.fillPriceGoodsList) {
                // Entries are matched by id across all buyers; within one buyer only the first
                // match is updated.
                if (selectedSaleGoods.id == saleGoods.id) {
                    saleGoods.unitPrice = inputValue
                    break
                }
            }
        }
    }

    /**
     * goToPage runs first and marks the page cell; then the rows are rebuilt, the first row is
     * selected and the buyer name is shown. pageNum must be between 1 and buyerOrderList.size.
     */
    fun switchToPage(pageNum: Int) {
        goToPage(pageNum)
        goodsBindings.clear()
        goodsBindings = inflateGoodsViews(buyerOrderList[pageNum - 1].fillPriceGoodsList)
        selectedBinding = goodsBindings[0]
        showBuyerName(buyerOrderList[pageNum - 1])
        currentPage = pageNum
    }

    /**
     * Keys always go to the input's text, never its hint, because fromHint is false.
     */
    private fun handleKeyInput(key: String) {
        if (!TextUtils.isEmpty(key)) {
            SoundPlayer.getInstance().playSound(key)
        }
        if (selectedBinding != null) {
            appendInput(false, key, selectedBinding!!)
        }
    }

    /**
     * Keypad rules. When the content is empty or "0", the 回删 key does nothing, "." gives "0." and
     * a digit replaces the content, so "0" then "5" gives "5". Otherwise 回删 drops the last
     * character ("12" becomes "1", "5" becomes "0"). A digit is appended only if the result stays
     * within ORDER_MAX_AMOUNT and the number of places after the dot stays within config.accuracy;
     * with accuracy 2, "3.45" plus "6" is rejected.
     */
    fun appendInput(fromHint: Boolean, appendValue: String, holder: ItemFillPriceGoodsBinding) {
        val inputView = holder.layoutInput.inputView
        val content = if (fromHint) inputView.hint.toString() else inputView.text.toString()
        var isEmptyOrZero = TextUtils.isEmpty(content) || "0" == content

        if (isEmptyOrZero) {
            if ("回删" == appendValue) return
            if ("." == appendValue) {
                if (canAppendDecimal(inputView)) {
                    setInputValue(fromHint, inputView, "0$appendValue")
                }
            } else {
                setInputValue(fromHint, inputView, appendValue)
            }
            return
        }

        if ("回删" == appendValue) {
            val deleted = if (content.length == 1) "0" else content.substring(0, content.length - 1)
            setInputValue(fromHint, inputView, deleted)
        }

        // This limit check uses the content before the key was pressed; after a 回删 it only decides
        // which return ends the method.
        if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(content), OrderConstants.ORDER_MAX_AMOUNT)) {
            return
        }

        if ("." == appendValue) {
            if (canAppendDecimal(inputView)) {
                setInputValue(fromHint, inputView, content + appendValue)
            }
            return
        }

        if ("回删" == appendValue) {
            return
        }

        val newValue = content + appendValue
        if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(newValue), OrderConstants.ORDER_MAX_AMOUNT)) {
            return
        }
        val dotIndex = newValue.indexOf('.')
        if (-1 != dotIndex) {
            val decimalPart = newValue.substring(dotIndex + 1)
            if (decimalPart.length > SessionManager.getInstance().config.accuracy) {
                return
            }
        }

        setInputValue(fromHint, inputView, newValue)
    }

    /**
     * After writing the text or hint, it spreads the price. With the switch on, the raw value goes
     * to every entry in the batch. With it off, readText is used, which falls back to the hint
     * when the text is empty. The view must not be null.
     */
    fun setInputValue(fromHint: Boolean, view: TextView?, value: String?) {
        if (fromHint) {
            view!!.hint = value
        } else {
            view!!.text = value
        }

        // 获取输入框的金额, 更新到每个商品信息里面去
        val toggle = findRootViewById<View>(R.id.switch_fill_price) as Switch
        if (toggle.isChecked) {
            applyPriceToSameBatch(value)
        } else {
            updateUnitPriceInOrders(readInputText(view))
        }
    }

    /** 构建补价请求列表 */
    fun buildFillPriceRequests(): List<OrderItem> {
        val result = ArrayList<OrderItem>()
        val items = ArrayList<SaleGoods>()

        for (group in buyerOrderList) {
            items.addAll(group.fillPriceGoodsList)
        }

        for (saleGoods in items) {
            result.add(OrderItem(saleGoods.id, saleGoods.orderNo, saleGoods.unitPrice))
        }

        return result
    }

    /**
     * With 5 buyers or fewer the labels stay fixed, and the cell whose label matches pageNum is
     * selected. If no label matches, no cell is selected and selectedCellId keeps its old value.
     */
    fun updateNumberCells(pageNum: Int) {
        val pageStr = pageNum.toString()

        if (buyerOrderList.size <= 5) {
            for (cell in numberCells) {
                val tv = cell.view
                cell.selected = pageStr == tv!!.text.toString()
                if (cell.selected) {
                    selectedCellId = tv.id
                }
                setCellSelected(cell.selected, cell)
            }
        } else {
            // 超过5号时的选中状态更新
            if (pageNum >= buyerOrderList.size - 1) {
                // On the last two pages the cells are relabelled from the end: with 9 buyers and
                // page 8, tv_last, tv_four, tv_three, tv_two and tv_one get 9, 8, 7, 6 and 5.
                var buyerIndex = buyerOrderList.size - 1
                for (i in numberCells.size - 1 downTo 0) {
                    val cell = numberCells[i]
                    if (1 == cell.value) {
                        val label = (buyerIndex + 1).toString()
                        cell.view!!.text = label
                    }
                    buyerIndex--
                }
            }

            for (cell in numberCells) {
                val tv = cell.view
                val isSelected = pageStr == tv!!.text.toString()
                cell.selected = isSelected
                if (isSelected) {
                    selectedCellId = tv.id
                }
                setCellSelected(isSelected, cell)
            }
        }
    }

    fun showBuyerName(buyer: BuyerFillPriceGroup) {
        (findRootViewById<View>(R.id.tv_buyer_name) as TextView).setText(buyer.buyerName)
    }

    fun updatePageButtons() {
        // On page 1 the previous button gets its disabled drawable, and on the last page the next
        // button does; with a single buyer both do.
        if (currentPage == 1) {
            findRootViewById<View>(R.id.iv_before_dock).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fill_price_btn_left_no))
        } else {
            findRootViewById<View>(R.id.iv_before_dock).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fill_price_btn_selector))
        }

        if (currentPage == buyerOrderList.size) {
            findRootViewById<View>(R.id.iv_next_dock).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fill_price_btn_right_no))
        } else {
            findRootViewById<View>(R.id.iv_next_dock).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.fill_price_btn_right_selector))
        }
    }

    /**
     * Removes all rows from the container first, so only one page's rows are attached. It marks
     * the first goods entry selected and all others unselected on the SaleGoods objects
     * themselves, then binds each row with isOnCreate true.
     */
    fun inflateGoodsViews(list: List<SaleGoods>): MutableList<ItemFillPriceGoodsBinding> {
        val result = ArrayList<ItemFillPriceGoodsBinding>(list.size)
        val container = findRootViewById<ViewGroup>(R.id.lv_fill_price)
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)

        for (i in list.indices) {
            val saleGoods = list[i]
            saleGoods.isSelected = i == 0

            val holder = ItemFillPriceGoodsBinding.inflate(inflater, container, true)
            holder.layoutInput.inputView.setTag(R.string.tag_root_view, holder)
            holder.root.setTag(R.string.tag_root_view, holder)
            holder.layoutInput.inputView.setOnClickListener(goodsClickListener)
            holder.root.setOnClickListener(goodsClickListener)
            bindGoodsView(requireContext(), holder, saleGoods, true)
            result.add(holder)
        }
        return result
    }

    fun bindGoodsView(context: Context?, holder: ItemFillPriceGoodsBinding, saleGoods: SaleGoods?, isOnCreate: Boolean = false) {
        // Setting this tag is what ties a row to its SaleGoods for every later lookup.
        holder.root.tag = saleGoods

        val orderType = saleGoods!!.packKind
        val quantityText: String
        // packKind 1 and 7 show saleNumber with the item unit; 2, 3 and 5 show saleWeight with the
        // weight unit; any other value shows nothing.
        if (1 == orderType) {
            // 按数量
            quantityText = saleGoods.saleNumber.toString() + OrderPrintUtils.getItemNumberUnit(saleGoods)
        } else if (2 == orderType) {
            // 按重量
            quantityText = saleGoods.saleWeight.toString() + WeightUnitUtils.getWeightUnit()
        } else if (3 == orderType || 5 == orderType) {
            quantityText = saleGoods.saleWeight.toString() + WeightUnitUtils.getWeightUnit()
        } else if (7 == orderType) {
            quantityText = saleGoods.saleNumber.toString() + OrderPrintUtils.getItemNumberUnit(saleGoods)
        } else {
            quantityText = ""
        }

        holder.tvMemoNo.setText(saleGoods.showMemoNo)
        if (TextUtils.isEmpty(saleGoods.showMemoNo)) {
            holder.tvMemoNo.visibility = View.INVISIBLE
        } else {
            holder.tvMemoNo.visibility = View.VISIBLE
        }

        holder.tvGoodName.setText(saleGoods.goodsAttrName)
        holder.tvSumOrWeight.setText(quantityText)
        holder.layoutInput.unitView.setText(saleGoods.salePriceUnit)

        // 金额为0且isOnCreate为true时显示hint, 否则显示单价
        if (!DecimalUtils.isEqualAfterRounding(saleGoods.unitPrice, BigDecimal.ZERO) || !isOnCreate) {
            holder.layoutInput.inputView.setText(saleGoods.unitPrice.toString())
        } else {
            holder.layoutInput.inputView.hint = "单价"
            holder.layoutInput.inputView.setHintTextColor(Color.parseColor("#C5C5C5"))
        }

        holder.layoutInput.setSelectedState(saleGoods.isSelected)
    }

    /**
     * Must run only once, because every call appends five more cells. With 5 buyers or fewer, only
     * the first size cells stay visible (3 buyers hide tv_four and tv_last) and the point cell is
     * hidden. With more buyers, the cells are labelled 1 to 5 in order, tv_last is then set to the
     * buyer count, and the point cell is shown, so 9 buyers read 1, 2, 3, 4, point, 9.
     */
    fun setupCellsForOrders() {
        numberCells.add(createCell(1, R.id.tv_one))
        numberCells.add(createCell(1, R.id.tv_two))
        numberCells.add(createCell(1, R.id.tv_three))
        numberCells.add(createCell(1, R.id.tv_four))
        pointCell = createCell(5, R.id.tv_point)
        numberCells.add(createCell(1, R.id.tv_last))

        if (buyerOrderList.size <= 5) {
            for (i in numberCells.indices) {
                val cell = numberCells[i]
                if (i < buyerOrderList.size) {
                    cell.view!!.visibility = View.VISIBLE
                } else {
                    cell.view!!.visibility = View.GONE
                }
            }
            pointCell!!.view!!.visibility = View.GONE
        } else {
            var pageIndex = 0
            for (cell in numberCells) {
                if (1 == cell.value) {
                    pageIndex++
                    val label = pageIndex.toString()
                    cell.view!!.text = label
                }
            }
            val lastCell = numberCells[numberCells.size - 1]
            lastCell.view!!.text = buyerOrderList.size.toString()
            pointCell!!.view!!.visibility = View.VISIBLE
        }

        switchToPage(1)
    }

    fun createCell(value: Int, @IdRes viewId: Int): NumberCell {
        val cell = NumberCell()
        cell.value = value
        cell.view = findRootViewById<TextView>(viewId)
        return cell
    }

    /**
     * Reads the text, or the hint when the text is empty, so a dot already present in either one
     * blocks a second dot.
     */
    fun canAppendDecimal(inputView: TextView?): Boolean {
        val value = readInputText(inputView)
        return TextUtils.isEmpty(value) || !value.contains(".")
    }

    /** 计算所有订单的商品数量 */
    fun countGoods(): Int {
        var count = 0
        for (group in buyerOrderList) {
            for (entry in group.memoList) {
                count += entry.goodsList.size
            }
        }
        return count
    }

    /**
     * Returns the text when it is not empty, otherwise the hint, otherwise ""; the view must not
     * be null.
     */
    fun readText(view: TextView?): String {
        val text = view!!.text
        val hint = view.hint
        return if (hint == null) {
            if (text != null && !TextUtils.isEmpty(text.toString())) text.toString() else ""
        } else {
            if (text != null && !TextUtils.isEmpty(text.toString())) text.toString() else hint.toString()
        }
    }

    /**
     * Does nothing on the last page. buyerOrderList[currentPage] is read before the increment, so
     * it is the next page's buyer. The labels shift before goToPage, because goToPage picks the
     * selected cell by its label.
     */
    fun showNextPage() {
        if (currentPage < 1) return
        if (currentPage >= buyerOrderList.size) return

        // 切换下一个码单信息
        goodsBindings.clear()
        var buyer = buyerOrderList[currentPage]
        goodsBindings = inflateGoodsViews(buyer!!.fillPriceGoodsList)
        selectedBinding = goodsBindings[0]
        showBuyerName(buyer)

        currentPage++

        // 入参 : 1~5号键盘显示的标号
        refreshCellLabelsFromLast(currentPage)
        // 入参 : 当前码货是第几单
        goToPage(currentPage)
        updatePageButtons()
    }

    /**
     * Does nothing on page 1; index currentPage - 2 is the previous page's buyer in the 0-based
     * list.
     */
    fun showPreviousPage() {
        if (currentPage <= 1) return
        if (currentPage > buyerOrderList.size) return

        // 切换前一个码单信息
        goodsBindings.clear()
        var buyer = buyerOrderList[currentPage - 2]
        goodsBindings = inflateGoodsViews(buyer!!.fillPriceGoodsList)
        selectedBinding = goodsBindings[0]
        showBuyerName(buyer)

        currentPage--

        // 入参 : 1~5号键盘显示的标号
        refreshCellLabels(currentPage)
        // 入参 : 当前码货是第几单
        goToPage(currentPage)
        updatePageButtons()
    }

    fun showLastPage() {
        // 切换最后一个码单信息
        switchToPage(buyerOrderList.size)
        // Marking tv_last as selected here makes a following previous-page step shift the labels
        // through the tv_last branch of refreshCellLabels.
        selectedCellId = R.id.tv_last

        // 选中状态更新
        findRootViewById<View>(R.id.tv_last).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_bg_color))
        (findRootViewById<View>(R.id.tv_last) as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        updatePageButtons()
    }

    /** 切换到上一单时刷新页码标号 */
    fun refreshCellLabels(pageNum: Int) {
        if (selectedCellId == R.id.tv_one) {
            (findRootViewById<View>(R.id.tv_one) as TextView).text = pageNum.toString()
            (findRootViewById<View>(R.id.tv_two) as TextView).text = (pageNum + 1).toString()
            (findRootViewById<View>(R.id.tv_three) as TextView).text = (pageNum + 2).toString()
            (findRootViewById<View>(R.id.tv_four) as TextView).text = (pageNum + 3).toString()
        }

        if (selectedCellId == R.id.tv_last) {
            (findRootViewById<View>(R.id.tv_one) as TextView).text = (pageNum - 3).toString()
            (findRootViewById<View>(R.id.tv_two) as TextView).text = (pageNum - 2).toString()
            (findRootViewById<View>(R.id.tv_three) as TextView).text = (pageNum - 1).toString()
            (findRootViewById<View>(R.id.tv_four) as TextView).text = pageNum.toString()
        }
    }

    /** 切换到下一单时刷新页码标号 */
    fun refreshCellLabelsFromLast(pageNum: Int) {
        // When tv_four is selected and there are more than five buyers, the labels slide so
        // tv_four shows the new page. On the last page tv_four keeps its label.
        if (selectedCellId == R.id.tv_four && buyerOrderList.size > 5) {
            // Example: with 9 buyers and tv_four selected, moving to page 6 labels tv_four to
            // tv_one as 6, 5, 4, 3.
            if (pageNum != buyerOrderList.size) {
                (findRootViewById<View>(R.id.tv_four) as TextView).text = pageNum.toString()
            }
            (findRootViewById<View>(R.id.tv_three) as TextView).text = (pageNum - 1).toString()
            (findRootViewById<View>(R.id.tv_two) as TextView).text = (pageNum - 2).toString()
            (findRootViewById<View>(R.id.tv_one) as TextView).text = (pageNum - 3).toString()
        }
    }

    /**
     * Selected cells use the main background color with white text; the others use gray91 with
     * black text.
     */
    fun setCellSelected(selected: Boolean, cell: NumberCell) {
        val bgColor: Int
        val textColor: Int

        if (selected) {
            bgColor = ContextCompat.getColor(requireContext(), R.color.main_bg_color)
            textColor = ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            bgColor = ContextCompat.getColor(requireContext(), R.color.gray91)
            textColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        cell.view!!.setBackgroundColor(bgColor)
        cell.view!!.setTextColor(textColor)
    }

    /** 更新页码按钮的选中状态 */
    fun goToPage(pageNum: Int) {
        updateNumberCells(pageNum)
    }

    /**
     * Returns early when no row is selected. Each matching entry parses the input again, so input
     * that BigDecimal cannot parse throws at the first match.
     */
    fun applyPriceToSameBatch(input: String?) {
        val selectedSaleGoods = selectedBinding?.root?.tag as SaleGoods? ?: return

        // 更新所有同批次,同规格，同销售方式的商品单价
        for (group in buyerOrderList) {
            for (saleGoods in group.fillPriceGoodsList) {
                if (selectedSaleGoods.batchItemId == saleGoods.batchItemId
                    && selectedSaleGoods.saleType == saleGoods.saleType
                    && selectedSaleGoods.salePriceUnit == saleGoods.salePriceUnit
                ) {
                    saleGoods.setUnitPrice(BigDecimal(input))
                }
            }
        }

        // 当前单价同批次的item刷新显示
        for (binding in goodsBindings) {
            val saleGoods = binding.root.tag as SaleGoods
            val selectedItem = selectedBinding!!.root.tag as SaleGoods
            // Only visible rows with a non-null price unit are repainted, with isOnCreate false so
            // the new price shows as text. Matching entries with a null unit still get the new
            // price in the data, and the selected row keeps the text just typed.
            if (saleGoods.id != selectedItem.id && saleGoods.batchItemId == selectedItem.batchItemId
                && saleGoods.saleType == selectedItem.saleType && saleGoods.salePriceUnit != null && saleGoods.salePriceUnit == selectedItem.salePriceUnit
            ) {
                saleGoods.isSelected = false
                bindGoodsView(requireContext(), binding, saleGoods, false)
            }
        }
    }

    companion object {
        /**
         * The key the builder writes and initFromArguments reads.
         */
        private const val BUNDLE_DOCK_LIST = "BUNDLE_DOCK_LIST"
    }
}
