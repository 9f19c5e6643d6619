/*
 * Lets the user set a new credit count for each of a buyer's baskets using an on-screen number
 * keyboard, then submit all the counts together. onViewCreated checks the permission and reads the
 * buyer uid, loads the basket sums from the service, builds one input per basket (two per row) and
 * selects the first one. Keys from the panel pass through onKeyClick or onMinusClick into
 * appendInputValue, which edits the selected input under sign, length and maximum rules.
 * selectedBasket, currentInput, currentInputKey and editedFlags are shared so that the first key
 * pressed after moving to another input replaces its old value. Commit validates every input,
 * sends one count per basket, and on success writes a timestamp into the BuyerViewModel keyword so
 * the buyer page refreshes.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api.ServiceLocator
import app.callback.BasketInputHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard
import com.cydatra.cxm.caixm.databinding.BasketMgmtDialogBinding
import com.cydatra.cxm.caixm.databinding.BasketMgmtInputItemBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.viewmodel.BuyerViewModel
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel
import kotlin.math.roundToInt
import app.order2.BuyerCreditBasketItem
import request.BasketCountItem
import app.buyer.UpdateBasketRequest
import java.math.BigDecimal

open class BasketMgmtDialog : FullDialogFragment<BasketMgmtDialogBinding>(), NumberKeyboardPanel.PanelKeyListener {
    /**
     * 当前选中的篮子
     */
    private var selectedBasket: BasketInputHolder? = null
    /**
     * 当前数字键盘绑定的输入 KEY
     */
    private var currentInputKey: String? = null
    /**
     * 当前数字键盘绑定的输入框
     */
    private var currentInput: InputWithKeyboard? = null
    /**
     * 输入是否重新赋值
     */
    private var inputEdited = false
    /**
     * Read from the arguments and stays 0 when there is no arguments bundle; isBuyerUidEmpty
     * treats any value <= 0 as empty.
     */
    private var buyerUid = 0
    /**
     * One holder per loaded basket, in server order; that order decides both the next-input
     * cycling and the order of the submitted counts.
     */
    private var baskets = mutableListOf<BasketInputHolder>()
    /**
     * Only the key "INPUT_KEY_BASKET_MODE" is stored here; true means the next key press clears
     * the field before appending.
     */
    private var editedFlags: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * 输入的最大值
     */
    private var maxValue: BigDecimal = MAX_COUNT

    override fun shouldAdjustHeight(): Boolean = true

    open fun isBuyerUidEmpty(): Boolean {
        return buyerUid<=0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //权限验证
        if (!PermissionManager.getInstance().hasCode02017004()) {
            showToast("无权限操作")
            this.dismissAllowingStateLoss()
            return
        }
        initFromArguments()
    }

    fun initFromArguments() {
        val bundle = arguments
        if (bundle != null) {
            // A bundle without the uid closes the dialog, but a null bundle falls through and
            // loads with buyerUid 0.
            if (!bundle.containsKey("BUNDLE_BUYER_UID")) {
                showInfo("消息","请刷新重试!")
                this.dismissAllowingStateLoss()
                return
            }
            buyerUid = bundle.getInt("BUNDLE_BUYER_UID", 0)
        }

        showLoading()
        loadBaskets(buyerUid)

        // Listeners are bound before the baskets arrive; keys pressed earlier find currentInputKey
        // null and only show a tip.
        bindClickListeners()
    }

    private fun loadBaskets(buyerUid: Int) {
        // Both failure callbacks run the base handling first and then close the dialog, because
        // there is nothing to edit without the list.
        ServiceLocator.getServiceC().getCreditBasketAdjustSum(buyerUid).enqueue(object : ListCallback<BuyerCreditBasketItem>(true, this) {
            override fun onListResult(call: CallHolder, result: MutableList<BuyerCreditBasketItem>) {
                updateBasketList(result)
            }

            override fun handException(url: String?, msg: String?) {
                super.handException(url, msg)
                this@BasketMgmtDialog.dismissAllowingStateLoss()
            }

            override fun onNetworkFail(url: String?, errorMessage: String?) {
                super.onNetworkFail(url, errorMessage)
                this@BasketMgmtDialog.dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                this@BasketMgmtDialog.dismissLoading()
            }
        })
    }

    private fun bindClickListeners() {
        binding.closeRepayIcon.setOnClickListener { view: View? -> this.dismissAllowingStateLoss() }
        binding.numberInputPanel.setClickedListener(this)

        binding.minusText.setOnClickListener(View.OnClickListener { view: View? -> onMinusClick() })

        binding.nextInputText.setOnClickListener(View.OnClickListener { view: View? -> selectNextBasket() })

        binding.commitText.setOnClickListener(View.OnClickListener { view: View? -> submitBasketCounts() })
    }

    /**
     * 输入负号，已编辑的输入框先清空
     */
    fun onMinusClick() {
        // When the field is waiting to be replaced, it is cleared first, so "-" starts a new value
        // instead of being appended to the old one.
        currentInputKey?.let {
            if (isKeyEdited(it)) {
                // 已编辑了，清空内容
                editedFlags[it] = false
                currentInput?.inputView?.text = ""
            }
        }
        // 输入负号
        currentInput?.let {
            appendInputValue("-", it.inputView)
        }
    }

    private fun updateBasketList(baskets: MutableList<BuyerCreditBasketItem>) {
        // Decimals are flagged as allowed only when buyerUid <= 0.
        val allowDecimal: Boolean = isBuyerUidEmpty()

        val layoutBasketList: ViewGroup = binding.basketListLayout
        layoutBasketItems(allowDecimal, layoutBasketList, baskets)
        // selectedBasket is still null after a fresh layout, so this selects index 0.
        selectNextBasket()
    }

    /**
     * PanelKeyListener 输入框
     *
     * @param appendValue 输入值
     */
    override fun onKeyClick(appendValue: String) {
        if (!TextUtils.isEmpty(appendValue)) {
            //点击键盘播放声音
            SoundPlayer.getInstance().playSound(appendValue)
        }
        // No input has been selected yet, so the key is dropped.
        if (TextUtils.isEmpty(currentInputKey)) {
            showTip("请选中输入框后重试")
            return
        }
        // This is the first key after switching inputs, so it replaces the value: the field shows
        // "12" and "5" is pressed, giving "" and then "5".
        if (isKeyEdited(currentInputKey!!)) {
            editedFlags[currentInputKey!!] = false
            currentInput?.inputView?.text = ""
        }

        inputEdited = true

        // currentInput is set together with currentInputKey in selectBasketInput, so it is
        // non-null here.
        appendInputValue(appendValue, currentInput!!.inputView)
    }

    fun buildBasketCountList(): MutableList<BasketCountItem> {
        // Every holder yields one item, so the result is empty only when no baskets were loaded.
        if (baskets.isEmpty()) {
            return ArrayList<BasketCountItem>()
        }

        val basketItems = mutableListOf<BasketCountItem>()


        for (holder in baskets) {
            // Each count is taken from the input's text, or from its hint when the text is empty.
            val value = DecimalUtils.toInt(
                getTextOrHint(holder.tvBasketInput))

            val item = BasketCountItem()
                .apply {
                    basketCount = value
                    basketType = holder.model.basketType
                }

            basketItems.add(item)
        }

        return basketItems
    }

    open fun submitBasketCounts() {
        if (isActive) {
            return
        }
        //数据校验
        if (!validateBasketCounts()) {
            return
        }

        // This holds every basket, changed or not; "未修改数据" appears only when there are no baskets
        // at all.
        val baskets = buildBasketCountList()
        if (baskets.isEmpty()) {
            showToast("未修改数据")
            return
        }
        val request: UpdateBasketRequest? = UpdateBasketRequest(buyerUid, baskets)
        showLoading()
        ServiceLocator.getServiceC().addBasketAdjust(request).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
            override fun onResponseResult(callHolder: CallHolder?, result: ComposeStabilityMarker?) {
                // 通知买家页面刷新
                val activity: FragmentActivity = requireActivity()
                val viewModel: BuyerViewModel = ViewModelProvider(activity).get(BuyerViewModel::class.java)
                viewModel.getKeyword().setValue(System.currentTimeMillis().toString())
                dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                this@BasketMgmtDialog.dismissLoading()
            }
        })
    }

    open fun layoutBasketItems(
        allowDecimal: Boolean,
        root: ViewGroup,
        datas: MutableList<BuyerCreditBasketItem>
    ) {
        // Only the holder list is reset here; the rows are added to root below.
        if (!baskets.isEmpty()) {
            baskets.clear()
        }

        val count = datas.size
        val lastIndex = count - 1
        var containerRoot: LinearLayout? = null
        val rowTopMargin = resources.getDimension(R.dimen.common_length_size_8).roundToInt()
        // Items are paired into rows: with 5 items the rows are [0,1], [2,3] and [4].
        for (i in 0..<count) {
            // 每行两个
            val basketItem = datas.get(i)
            val basketItemView = createBasketItemView(allowDecimal, basketItem)

            // An even index starts a new horizontal row, and every row after the first gets a top
            // margin.
            if (i % 2 == 0) {
                // 第1个元素起，每两个元素为新的一行
                containerRoot = LinearLayout(context)
                val lp: LinearLayout.LayoutParams? = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp!!.gravity = Gravity.START
                if (i != 0) {
                    // 不是第一行需添加间距
                    lp.topMargin = rowTopMargin
                }

                containerRoot.setLayoutParams(lp)
            } else {
                // The second item of a row gets a fixed width and a start margin, while the first
                // keeps the params set when it was inflated.
                val width = resources.getDimension(R.dimen.common_length_size_396).roundToInt()
                val lp: ViewGroup.MarginLayoutParams? = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp!!.marginStart = resources.getDimension(R.dimen.common_length_size_52).roundToInt()
                basketItemView.setLayoutParams(lp)
            }
            containerRoot!!.addView(basketItemView)

            // 第2,4,6...个元素，以及最后一个数据加入容器中
            if (i % 2 != 0 || i == lastIndex) {
                root.addView(containerRoot)
            }
        }
    }

    /**
     * 构造一个篮子项view
     *
     * @param item
     * @return
     */
    open fun createBasketItemView(allowDecimal: Boolean, item: BuyerCreditBasketItem): View {
        val itemBinding: BasketMgmtInputItemBinding? = BasketMgmtInputItemBinding.inflate(LayoutInflater.from(context))
        itemBinding!!.basketNameText.text = item.basketName
        // The same text serves as the "before" label and as the input's starting value.
        val originalCount: String = BigDecimalUtils.nonNullDecimal(item.creditCount).toString()
        itemBinding.countBeforeAdjustText.text = originalCount + "个"

        // The holder receives the item, its original count text, the input widget twice and the
        // widget's inner text view.
        val itemHolder = BasketInputHolder(
            item, originalCount,
            itemBinding.basketCountInput,
            itemBinding.basketCountInput,
            itemBinding.basketCountInput.inputView
        )
        // The holder is tagged on both the widget and its inner view; the click listener reads it
        // back from the widget's tag.
        itemBinding.basketCountInput.setTag(itemHolder)
        itemBinding.basketCountInput.inputView.setTag(itemHolder)
        itemBinding.basketCountInput.inputView.text = originalCount

        itemBinding.basketCountInput.setOnClickListener(basketClickListener)
        baskets.add(itemHolder)

        return itemBinding.getRoot()
    }

    /**
     * 选中格子
     */
    private val basketClickListener = View.OnClickListener { view ->
        if (view is InputWithKeyboard) {
            val keyboard: InputWithKeyboard = view
            val tag = keyboard.getTag()
            val basketHolder = tag as BasketInputHolder
            selectBasketInput(keyboard, basketHolder)
        }
    }

    /**
     * 选中格子 同步输入键盘
     *
     * @param targetInput
     */
    open fun selectBasketInput(targetInput: InputWithKeyboard, targetInputBasket: BasketInputHolder) {
        // The input being left is rewritten through DecimalUtils.toBigDecimal, so a partial entry
        // is normalized before focus moves.
        currentInput?.let {
            normalizeInputText(it.inputView)
        }
        // 切换成普通输入 key
        currentInputKey = "INPUT_KEY_BASKET_MODE"
        // 切换输入框后，下次输入先清空原值
        if (selectedBasket !== targetInputBasket) {
            editedFlags[currentInputKey!!] = true
        }

        selectedBasket = targetInputBasket
        currentInput = targetInput
        // Exactly one holder is highlighted: the one just selected.
        for (holder in baskets) {
            holder.inputView.setSelectedState(targetInputBasket === holder)
        }
    }

    /**
     * 输入内容拼接
     *
     * @param appendValue 输入值
     * @param tvInput     输出文本
     */
    open fun appendInputValue(appendValue: String, tvInput: TextView) {
        val input: String = tvInput.getText().toString()

        // "-" is accepted only when the field is empty or "0" and not already negative.
        if ("-" == appendValue) {
            if (input.length > 0 && "0" != input) {
                return
            }

            if (input.startsWith("-")) {
                return
            }
        }

        // When the field is empty or "0", backspace leaves "0", "." is rejected because decimals
        // are off, and any other key replaces the value: "0" plus "7" gives "7", and "0" plus "-"
        // gives "-".
        if (TextUtils.isEmpty(input) || "0" == input) {
            if ("回删" == appendValue) {
                setInputText(tvInput, "0")
                refreshHighlight()
                return
            }
            if ("." == appendValue) {
                // 允许为小数,当前无数字，且输入小数点时，直接拼上0,否则直接输入数字
                if (!isDecimalAllowed()) {
                    return
                }
                setInputText(tvInput, "0" + appendValue)
            } else {
                setInputText(tvInput, appendValue)
                refreshHighlight()
            }
            return
        } else if ("-" == input) {
            if ("0" == appendValue) {
                return
            }
        }
        // Backspace trims one character ("12" becomes "1"); a one-character value becomes "0", and
        // that includes "-". The later branches skip backspace, so nothing else changes.
        if ("回删" == appendValue) {
            setInputText(tvInput,
                if (input.length == 1) "0"
                else input.substring(0, input.length - 1))
            refreshHighlight()
        }

        // Once the current value's magnitude is above maxValue, no further key is taken.
        if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(input).abs(), maxValue)) {
            return
        }
        if ("." == appendValue) {
            if (!isDecimalAllowed()) {
                return
            }
            setInputText(tvInput, input + appendValue)
        } else if ("回删" != appendValue) {
            // The candidate value must pass both the decimal-place check and the maximum: "999"
            // plus "9" gives 9999, which is accepted, while "9999" plus "0" gives 99990, which is
            // rejected.
            val value = input + appendValue

            val index = value.indexOf('.')
            // Digits after the point may not exceed the configured accuracy.
            if (-1 != index) {
                // 输入的是小数值
                // 判断当前小数点位数是否在支持范围内
                if (value.substring(index + 1).length
                    > SessionManager.getInstance().getConfig().accuracy) {
                    // 已超过支持小数位数
                    return
                }
            }

            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(value).abs(), maxValue)) {
                return
            }
            setInputText(tvInput, value)
            refreshHighlight()
        }
    }

    fun setInputText(view: TextView, text: String) {
        view.setText(text)
    }

    /**
     * 是否允许输入小数
     *
     * @return
     */
    private fun isDecimalAllowed(): Boolean {
        // Always false, so every "." key is rejected.
        return false
    }

    /**
     * 获取输入框文本内容，为空时取提示文字
     *
     * @param input
     * @return
     */
    open fun getTextOrHint(input: TextView): String {
        // Non-empty text wins; otherwise the hint is used, and "" when there is no hint either.
        val text: CharSequence? = input.getText()
        val hint: CharSequence? = input.getHint()
        if (hint == null) {
            return if (text != null && !TextUtils.isEmpty(text.toString())) text.toString() else ""
        }
        return if (text != null && !TextUtils.isEmpty(text.toString())) text.toString() else hint.toString()
    }

    fun normalizeInputText(input: TextView) {
        val value: String = getTextOrHint(input)
        val bd = DecimalUtils.toBigDecimal(value)
        input.text = bd.toString()
    }

    /**
     * 选中下一格子
     */
    open fun selectNextBasket() {
        // Nothing has been laid out, so there is nothing to select or scroll to.
        if (baskets.isEmpty()) return
        // 当前选中项的下一项
        var nextIndex = 0
        // The current index plus one wraps around: with 3 baskets and index 2 selected, 3 % 3
        // selects index 0.
        selectedBasket?.let {
            var i = 0
            for (holder in baskets) {
                if (it === holder) {
                    nextIndex = i+ 1
                    break
                }
                i++
            }

            // 取模
            nextIndex = nextIndex % baskets.size
        }

        // 未选中时选中第一项
        val nextBasket = baskets.get(nextIndex)
        selectBasketInput(nextBasket.inputView, nextBasket)

        // 调整滚动高度以显示选中项
        val scrollView = selectedBasket!!.containerView.parent.parent as View
        // 拿到outerRect显示区域范围
        val outerRect = Rect()

        // 滚动视图的高度
        val scrollViewHeight: Int = resources.getDimension(R.dimen.common_recycle_basket_list_height).roundToInt()

        // 当前项高度
        var itemHeight = selectedBasket!!.containerView.height
        if (itemHeight <= 0) {
            // 还未measure ，先强制进行measure以获取最新高度
            selectedBasket!!.containerView.measure(0, 0)
            itemHeight = selectedBasket!!.containerView.measuredHeight
        }

        scrollView.getLocalVisibleRect(outerRect)
        // 是否需要滚动
        var blockedHalfMore: Boolean
        // 是否越过上边界
        var itemOnTopOuterView: Boolean
        // 是否完全越过范围
        val passedScrollBounds = outerRect.top < 0 && outerRect.bottom <= 0
        if (passedScrollBounds) {
            itemOnTopOuterView = true
            blockedHalfMore = true
        } else {
            itemOnTopOuterView = false
            // Otherwise the list scrolls only when the visible bottom reaches the list's height.
            blockedHalfMore = outerRect.bottom >= scrollViewHeight
        }

        if (blockedHalfMore) {
            if (itemOnTopOuterView) {
                // 越过上边界
                binding.basketListScroll.scrollTo(0, scrollView.top)
            } else {
                // 越过下边界，滚动到当前项完全显示
                val scrollY = scrollView.top - (scrollViewHeight - itemHeight)
                binding.basketListScroll.scrollTo(0, scrollY)
            }
        }
    }

    /**
     * 刷新状态
     */
    open fun refreshHighlight() {
        updateBasketHighlight()
    }

    open fun updateBasketHighlight() {
        // 更新当前所有篮子项的选中状态
        for (holder in baskets) {
            val selected = selectedBasket === holder
            holder.inputView.setSelectedState(selected)
        }
    }

    /**
     * 验证篮子填写的数量
     *
     * @return
     */
    open fun validateBasketCounts(): Boolean {

        // 检查是否超过了最大值
        for (holder in baskets) {
            val value = getTextOrHint(holder.tvBasketInput)
            val number: BigDecimal = DecimalUtils.toBigDecimal(value)

            val maxCount = MAX_COUNT
            if (DecimalUtils.isGreater(number, maxCount)) {
                showTip("${holder.model.basketName} 数量不能大于$maxCount")
                return false
            }
        }

        // 将数据存入输入项中用以提交使用
        for (holder in baskets) {
            val value = getTextOrHint(holder.tvBasketInput)
            val number: BigDecimal = DecimalUtils.toBigDecimal(value)
            val valueString = BigDecimalUtils.nonNullDecimal(number).toString()
            holder.saveInputValue = valueString
        }

        return true
    }

    open fun isKeyEdited(key: String): Boolean {
        // A key with no entry counts as not edited.
        val edited: Boolean? = editedFlags.get(key)
        return edited != null && edited
    }

    companion object{
        /**
         * 篮子盘点的输入的最大输入
         */
        val MAX_DECIMAL_COUNT: BigDecimal = BigDecimal("999.99")
        /**
         * Caps both the keyboard input (through maxValue) and the commit validation.
         */
        val MAX_COUNT: BigDecimal = BigDecimal("9999")
    }
}
