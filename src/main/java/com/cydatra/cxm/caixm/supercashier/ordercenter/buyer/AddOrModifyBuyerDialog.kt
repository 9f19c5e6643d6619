/*
 * Shows a dialog that either creates a buyer or, in edit mode, updates one, then passes the chosen
 * buyer on through the event bus. onViewCreated checks the edit-mode buyer id, and initView then
 * sets the title, fills the fields, wires the listeners and applies the input rules. Saving checks
 * the name and calls addBuyer or updateBuyer. The add response either offers to re-enable a
 * stopped buyer, shows a match to pick, or selects the new buyer. Every selection goes through
 * selectBuyer, which may refuse because of the cart. currentBuyer is the state shared between the
 * add response and the existing-buyer click.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.action.BareEvent
import app.action.PayloadEvent
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.buyer.UpdateBuyerEntity
import app.buyer.UpdateBuyerStatus
import app.cart.CreditCustomer
import app.order2.BuyerInfo
import app.order2.PlateCustomerInfo

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogModifyBuyerLayoutBinding
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.StringFilters

import java.text.MessageFormat

import pro.cn.com.common.widget.form.FormDropList
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 添加买家弹框,可以重新修改
 */
class AddOrModifyBuyerDialog(
    private val editMode: Boolean,
    category: BuyerCategory?
) : BuyerCommonDialog<DialogModifyBuyerLayoutBinding>(
    false,
    category,
    true
) {

    //修改的买家id
    private var buyerUid: Int = -1

    /**
     * Stays null until an addBuyer response arrives, so the existing-buyer click checks it for
     * null instead of assuming it is set.
     */
    private var currentBuyer: CreditCustomer? = null

    /**
     * Fixed value handed to BuyerCommonDialog in both add and edit mode.
     */
    override val defaultItemType: Int
        get() = 2

    /**
     * The base dialog gets binding.layoutCategory as its category drop-down.
     */
    override val dropList: FormDropList
        get() = binding.layoutCategory

    /**
     * Edit mode needs a buyerUid argument. Without one the dialog closes before initView, so no
     * listeners or fields are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (editMode) {
            arguments?.let {
                buyerUid = it.getInt("buyerUid", -1)
            }
            // 编辑模式检查bundle参数有效性
            if (-1 == buyerUid) {
                showToast("未找到买家id，请刷新重试")
                dismissAllowingStateLoss()
                return
            }
        }
        initView()
    }

    private fun initView() {
        binding.layoutRoot.setMiddleTitle(if (editMode) "修改买家" else "新增买家")
        loadArguments()
        bindListeners()
        setupInputRules()
    }

    override fun shouldAdjustHeight(): Boolean = true

    override fun shouldHideKeyboard(): Boolean = false

    /**
     * Add mode applies only the base class's remembered selectedCategory. Edit mode prefills from
     * the buyerPhone, buyerPlateNumber, buyerName, buyerCategoryId and buyerCategoryName keys;
     * missing keys give empty text and category id 0.
     */
    fun loadArguments() {
        if (!editMode) {
            //非编辑模式不取参,除了上次选中记忆的分组不取
            initCategory(selectedCategory)
            return
        }
        arguments?.let {
            buyerUid = it.getInt("buyerUid", -1)
            binding.tvPhoneTitleEdit.setText(it.getString("buyerPhone", ""))
            binding.tvPlateNumberEdit.setText(it.getString("buyerPlateNumber", ""))
            // 设置买家名称
            val fullBuyerName = it.getString("buyerName", "")
            binding.tvBuyerName.setText(fullBuyerName)
            // 设置分组
            val categoryId = it.getInt("buyerCategoryId", 0)
            val categoryName = it.getString("buyerCategoryName", "")
            // Built from the passed id and name so the drop-down opens on the buyer's current
            // group; initCategory and then selectCategory mark it chosen.
            val selectedCategory = BuyerCategory(categoryId, categoryName, true, 0)
            //选中弹框
            initCategory(selectedCategory)
            selectCategory(selectedCategory)
        }

    }

    /**
     * The left button closes without saving and the right button runs saveBuyer. The extra
     * listeners below are only attached in add mode.
     */
    private fun bindListeners() {

        StringFilters.addWordRegularFilter(binding.tvPhoneTitleEdit.editTextView)

        StringFilters.addWordRegularFilter(binding.tvPlateNumberEdit.editTextView)

        binding.layoutRoot.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.layoutRoot.setRightOnClickListener {
            saveBuyer()
        }
        if (!editMode) {
            //新增买家 额外添加的监听
            binding.tvExistBuyer.setOnClickListener {
                val buyer = currentBuyer
                if (buyer == null) {
                    showToast("请关闭窗口后重试")
                    return@setOnClickListener
                }
                selectBuyer(buyer)
            }
            // Undoes fillExistingBuyer: clears the warning, brings back the form and restores the
            // save button that was hidden.
            binding.btnBack.setOnClickListener {
                hideWarning()
                binding.layoutCustomerList.visibility = View.GONE
                binding.layoutForm.visibility = View.VISIBLE
                binding.layoutRoot.getRightButtonView().visibility = View.VISIBLE
            }

        }
    }

    //用于新建弹框使用
    private fun addBuyer(name: String, categoryId: Int?) {
        // 添加买家逻辑
        val phone = binding.tvPhoneTitleEdit.getText()
        val plateNumber = binding.tvPlateNumberEdit.getText()
        // A missing category is sent as 0, and the remark is always the fixed cashier text.
        val buyerInfo = PlateCustomerInfo().apply {
            this.name = name
            this.phone = phone
            this.remark = "收银新增"
            this.plateNumber = plateNumber
            this.categoryId = categoryId ?: 0
        }
        showLoading()
        ServiceLocator.getCustomerApi()
            .addCashierCustomer(buyerInfo)
            .enqueue(object : BaseCallback<BuyerInfo>(
                true,
                this
            ) {
                override fun onResponseResult(call: CallHolder, result: BuyerInfo) {
                    // The name and id come from the response, while the phone is the one typed in
                    // the form.
                    currentBuyer = CreditCustomer().apply {
                        this.name = result.buyerName
                        this.phone = phone
                        this.personId = result.buyerUid
                    }
                    // Each branch uses the buyer just stored in currentBuyer, so the !! cannot
                    // fail here. A type other than 0, 1 or 2 matches no branch and leaves the
                    // dialog as it is.
                    when (result.type) {
                        0 -> {
                            //停用用户
                            showEnableBuyerPrompt(currentBuyer!!)
                        }

                        1 -> {
                            //已存在用户，等待用户选择
                            fillExistingBuyer(currentBuyer!!)
                        }

                        2 -> {
                            //创建成功
                            confirmBuyer(currentBuyer!!)
                        }
                    }
                }

                // Hides the loading indicator that was shown before the request.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Clears the customer page cache before selecting, the same step updateBuyer and
     * EnableBuyerCallback take after a change.
     */
    private fun confirmBuyer(buyer: CreditCustomer) {
        CacheUtil.clearCustomerPageList()
        selectBuyer(buyer)
    }

    /**
     * Replaces the form with a one-row match list and hides save, so the user must tap the match
     * or go Back.
     */
    private fun fillExistingBuyer(buyer: CreditCustomer) {
        showWarning("找到1条客户信息,请选择")
        binding.tvExistBuyer.setText(buyer.name)
        binding.layoutForm.visibility = View.GONE
        binding.layoutCustomerList.visibility = View.VISIBLE
        binding.layoutRoot.getRightButtonView().visibility = View.GONE
    }

    /**
     * Confirming sends an enable request with personId converted to Int; EnableBuyerCallback then
     * clears the cache and selects the buyer. Cancel only closes the alert.
     */
    private fun showEnableBuyerPrompt(buyer: CreditCustomer) {
        showDialogWithButtons(false,
            "小秘提示",
            MessageFormat.format("买家【{0}】已存在且被停用，是否启用并选择？", buyer.name),
            "启用并选择",
            "取消",
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    showLoading()
                    ServiceLocator.getCustomerApi()
                        .enableCustomer(UpdateBuyerStatus(buyer.personId.toInt(), true))
                        .enqueue(EnableBuyerCallback(this@AddOrModifyBuyerDialog, buyer))
                }

            },
            DismissClickListener()
        )

    }

    //用于修改弹框使用
    private fun updateBuyer(name: String, categoryId: Int?) {
        // buyerUid is sent both as the call argument and in the body, and a null category becomes
        // 0. On true the cache is cleared, a BareEvent is posted and the dialog closes. On false
        // the dialog stays open so the user can retry.
        showLoading()
        ServiceLocator.getBuyerApi()
            .updateBuyerInfo(
                buyerUid,
                UpdateBuyerEntity(
                    buyerUid = buyerUid,
                    phone = binding.tvPhoneTitleEdit.getText(),//手机号
                    plateNumber = binding.tvPlateNumberEdit.getText(),//车牌号
                    buyerName = name,//买家姓名
                    categoryId = categoryId ?: 0,//分组Id
                )
            ).enqueue(object : BaseCallback<Boolean>(
                true,
                this@AddOrModifyBuyerDialog
            ) {
                override fun onResponseResult(call: CallHolder, result: Boolean) {
                    if (result) {
                        showToast("更新买家信息成功")
                        // 通知刷新
                        CacheUtil.clearCustomerPageList()
                        EventBusHelper.getInstance().post(BareEvent())
                        dismissAllowingStateLoss()
                    } else {
                        showToast("未更新买家信息，请重试")
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * In edit mode the name field's visibility follows the permission check; in add mode it is
     * always shown. Names are limited to 24 characters from a whitelist of digits, Latin letters,
     * the CJK range, dashes, middle dot, both kinds of parentheses and plus.
     */
    private fun setupInputRules() {
        if (editMode) {
            binding.tvBuyerName.visibility = if (PermissionManager.getInstanceOrNull().hasCode02004004()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.tvBuyerName.setMaxInputLength(24)
        binding.tvBuyerName.addWhiteRule("[0-9a-zA-Z\\u4E00-\\u9FA5\\—\\-\\·\\（\\）\\(\\)\\+]")
    }

    /**
     * The name is trimmed before the empty check, so a name made only of spaces is rejected.
     */
    private fun saveBuyer() {
        // 公共验证
        val buyerName = binding.tvBuyerName.getText().trim().toString()
        if (TextUtils.isEmpty(buyerName)) {
            showToast("请输入买家姓名")
            return
        }

        // 系统保留名检查
        fun checkReservedNames(name: String): Boolean {
            return when {
                OrderPrintUtils.isTemporaryCustomer(name) -> {
                    showToast("买家姓名不能为$name")
                    false
                }

                SessionManager.getInstance().config.dockSearchUserNameAll == name -> {
                    showToast("买家姓名不能为${SessionManager.getInstance().config.dockSearchUserNameAll}")
                    false
                }

                !StringFilters.isEmojiAllowed(name) -> {
                    showToast("买家姓名不能包含特殊字符")
                    false
                }

                else -> true
            }
        }

        if (!checkReservedNames(buyerName)) return

        // The keyboard is hidden only once validation has passed, so a failed save leaves it open
        // for correction.
        hideKeyboard()
        //获取当前选中项分组
        val category = selectedCategory
        if (editMode) {
            // 修改模式逻辑
            updateBuyer(buyerName, category?.id)
        } else {
            // 添加模式逻辑
            addBuyer(buyerName, category?.id)
        }
    }

    //展示买家输入警告
    private fun showWarning(content: String) {
        // The text is replaced on every call, so only the latest warning is shown.
        if (binding.customerDialogWarningAdapter.visibility != View.VISIBLE) {
            binding.customerDialogWarningAdapter.visibility = View.VISIBLE
        }
        binding.customerDialogWarningAdapter.text = content
    }

    //隐藏买家输入警告
    private fun hideWarning() {
        // 隐藏时先移除布局再清空内容
        if (View.GONE != binding.customerDialogWarningAdapter.visibility) {
            binding.customerDialogWarningAdapter.visibility = View.GONE
        }
        // 清空警告文本
        binding.customerDialogWarningAdapter.text = ""
    }

    /**
     * Public because EnableBuyerCallback also calls it. A buyer already in the cart, matched by id
     * and name, is refused only when multiple carts are enabled or saleOrders is not empty. For
     * example, a buyer in the cart with a single cart and no sale orders is still selected: a
     * PayloadEvent is posted and the dialog closes.
     */
    fun selectBuyer(selectBuyer: CreditCustomer) {
        if (OrderGoodsUtil.isCustomerInCart(selectBuyer.personId.toInt(), selectBuyer.name)) {
            //多购物车模式或购物车内已有订单时,不允许选择该买家
            if (SessionManager.getInstance().config.isEnableMultipleShoppingCart ||
                SessionManager.getInstance().shoppingCart.saleOrders.isNotEmpty()
            ) {
                showTip("请先处理购物车内相同买家订单")
                return
            }
        }
        hideKeyboard()
        val payloadEvent = PayloadEvent(selectBuyer)
        EventBusHelper.getInstance().post(payloadEvent)
        dismissAllowingStateLoss()
    }
}
