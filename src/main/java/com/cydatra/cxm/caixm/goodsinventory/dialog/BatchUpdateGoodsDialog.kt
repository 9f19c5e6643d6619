/*
 * A full-screen dialog that applies one batch edit to the goods whose ids arrive in its arguments,
 * covering status, stock policy, category and basket. Setup runs in order: onViewCreated reads the
 * id lists and leaves early if both are empty, then initViews runs 300 ms later to fill the status
 * and stock drop lists and wire the category and basket pickers. Categories and baskets load from
 * the server only when their rows are tapped, and each load shows loading until the callback's
 * no-status hook dismisses it. The category choice lives in selectedCategory, which the list
 * click, a reload or a CategoryItem event can set. Submitting sends every chosen value in one
 * request, with null for anything not chosen.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.GoodsBatchUpdateDialogBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsCategoryPopListAdapter
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.event.CategoryChangedEvent
import app.event.CategoryItem
import app.model2.BasketBean
import app.model2.CategoryBean
import app.model2.GoodsBatchUpdateRequest
import app.model2.GoodsCategoryListBean
import com.cydatra.cxm.caixm.utils.DensityUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import java.math.BigDecimal
import pro.cn.com.common.util.CommonApplication
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.FormDropList
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem

class BatchUpdateGoodsDialog : FullDialogFragment<GoodsBatchUpdateDialogBinding>() {
    /**
     * Ids read from the "selectNoClassList" argument and passed unchanged into the batch request.
     */
    private val selectedNoClassIds = ArrayList<Long>()
    /**
     * Ids read from the "selectMultipleClassList" argument and sent with the batch request next to
     * selectedNoClassIds.
     */
    private val selectedMultipleClassIds = ArrayList<Long>()
    private lateinit var goodsCategoryPopListAdapter: GoodsCategoryPopListAdapter
    /**
     * Backing list for the category popup; index 0 always holds a placeholder entry that opens the
     * create-category dialog.
     */
    private var categoryList: MutableList<CategoryBean> = ArrayList<CategoryBean>()
    /**
     * Category chosen for the batch; its categoryId becomes classifyId on submit, and null leaves
     * the category unchanged.
     */
    private var selectedCategory: CategoryBean? = null
    /**
     * Replaced by a freshly built popup each time loadCategories runs with showPopup true.
     */
    private var popWindow: CustomPopWindow? = null


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }


        val arguments = arguments

        arguments?.run {
            // A missing argument becomes an empty list, so a null extra never fails here, and
            // toList copies the ids into the dialog's own list.
            selectedNoClassIds.addAll((getSerializable("selectNoClassList") as ArrayList<Long>?).run {
                this?.toList() ?: emptyList<Long>()
            })
            selectedMultipleClassIds.addAll((getSerializable("selectMultipleClassList") as ArrayList<Long>?).run {
                this?.toList() ?: emptyList<Long>()
            })
        }


        // With nothing selected there is nothing to update, so the dialog closes before the basket
        // row or initViews is set up.
        if (selectedNoClassIds.isEmpty() && selectedMultipleClassIds.isEmpty()) {
            showToast("请选择货品后重试")
            dismissAllowingStateLoss()
            return
        }

        // When baskets are disabled the row is hidden, so its selection normally stays null and
        // basketType is sent as null.
        binding.layoutBasket.setVisibility(if (SessionManager.getInstance().config.isEnableBasket) View.VISIBLE else View.GONE)


        // The submit button gets its listener only inside initViews, so taps during this 300 ms
        // delay do nothing.
        TaskExecutor.getInstance().postDelayed({ initViews() }, 300)
    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    private fun initViews() {
        initStatusDrop()
        initStorageDrop()
        initCategoryList()
        initBasketView()


        binding.submitText.setOnClickListener {
            submitBatchUpdate()
        }

    }


    /**
     * 设置状态（启用、停用）
     *
     * 设置库存（不允许超卖，允许超卖）
     *
     * 设置分类
     *
     * 设置筐
     */
    private fun submitBatchUpdate() {
        // The status, stock and basket rows each report their current DropItem, or null when the
        // user never picked one.
        val selectedStatusItem = binding.layoutStatus.selectedItem
        val selectedStockItem = binding.layoutStock.selectedItem
        val selectedBasketItem = binding.layoutBasket.selectedItem
        // At least one of the four fields must be set, or a toast is shown and no request is sent.
        if (selectedStatusItem == null && selectedStockItem == null && selectedBasketItem == null && null == selectedCategory) {
            showToast("请至少选择一项")
            return
        }


        // The Int comes from the drop item's target value; for example, picking the enable entry
        // from initStatusDrop yields 1.
        val status =
            if (selectedStatusItem == null) null else (selectedStatusItem as DropEntityItem<*>?)?.getTargetValue() as Int?

        val classifyId = selectedCategory?.categoryId


        val storageType =
            if (selectedStockItem == null) null else (selectedStockItem as DropEntityItem<*>?)?.getTargetValue() as Int?

        val basketType =
            if (selectedBasketItem == null) null else (selectedBasketItem as DropEntityItem<*>?)?.getTargetValue() as Int?

        showLoading()
        // Both id lists go out in full, so every selected good gets the same changes.
        ServiceLocator.getServiceS().updateProductBatch(
            GoodsBatchUpdateRequest(
                status,
                classifyId,
                storageType,
                basketType,
                selectedNoClassIds,
                selectedMultipleClassIds
            )
        ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            // On success the dialog posts a CategoryChangedEvent so other screens can refresh,
            // then closes.
            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                showToast("修改完成")
                EventBusHelper.getInstance().post(CategoryChangedEvent())
                dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    fun initCategoryList() {
        setCategoryAdapter(GoodsCategoryPopListAdapter(categoryList))

        getCategoryAdapter().setOnItemClickListener { adapter, view, position ->
            if (!isLoaded) {
                return@setOnItemClickListener
            }

            // Position 0 is the placeholder from loadCategories; the size check counts that
            // placeholder, so 500 real categories give a size of 501 and hit the limit toast.
            if (position == 0) {
                if (categoryList.size > 500) {
                    ToastUtil.showShort("最多新增500个分类")
                } else {
                    val createCategoryDialog = CreateCategoryDialog()
                    createCategoryDialog.showWithView(binding.root, activity)
                }
            } else {
                binding.layoutCategory.binding.layoutClean.visibility = View.VISIBLE
                // Non-placeholder positions are taken from the adapter data, shown in the drop
                // text, and the clean button appears so the choice can be cleared.
                selectedCategory =
                    getCategoryAdapter().data
                        .get(position) as CategoryBean
                binding.layoutCategory.setDropText(selectedCategory!!.categoryName)
                getPopWindow()?.dissmiss()
            }
        }

        // Each tap records a usage counter and reloads the categories, passing the current id so
        // the reloaded list marks it selected again.
        binding.layoutCategory.binding.layoutDropValue.setOnClickListener { v: View? ->
            loadBatchCount("BatchUpdateProductCategoryCount")

            // 重新加载分类列表
            loadCategories(true, selectedCategory?.categoryId)
        }

        // Clearing resets the stored choice and the label, so the next submit leaves the category
        // unchanged unless another field is set.
        binding.layoutCategory.binding.layoutClean.setOnClickListener { v: View? ->
            selectedCategory = null
            binding.layoutCategory.binding.tvDropValue.text = ""
            binding.layoutCategory.binding.layoutClean.visibility = View.GONE
            binding.layoutCategory.onCloseClick()
        }
    }


    /**
     * Fire-and-forget statistics call; EmptyResultCallback ignores the result.
     */
    private fun loadBatchCount(type: String) {
        ServiceLocator.getStatisticsApi().recordBuriedPoint(type)
            .enqueue(EmptyResultCallback())
    }

    /**
     * 加载分类列表
     */
    fun loadCategories(showPopup: Boolean, selectedId: Int? = null) {
        // Shows the list either as a new popup under the category row (showPopup true) or by
        // refreshing the existing adapter (false).
        showLoading()
        val categoryApi = ServiceLocator.getCategoryApi()
        categoryApi.listCategories(true)
            .enqueue(object : BaseCallback<GoodsCategoryListBean?>(true, this) {
                override fun onResponseResult(call: CallHolder?, result: GoodsCategoryListBean?) {
                    categoryList.clear()
                    // Placeholder with id -1 and itemType 1; real categories get itemType 2, so
                    // the adapter can render the two kinds differently.
                    categoryList.add(CategoryBean(-1, "", false, 1))

                    if (null != result) {
                        result.pageList.forEach {
                            // A null selectedId marks nothing; if no id matches, selectedCategory
                            // keeps its previous value instead of being cleared.
                            it.isSelect = it.categoryId == selectedId
                            it.itemType = 2
                            if (it.isSelect) {
                                selectedCategory = it
                            }
                        }
                        categoryList.addAll(result.pageList)
                    }

                    if (showPopup) {
                        // The up arrow shows while the popup is open; the dismiss listener in
                        // buildPopWindow switches it back to down.
                        binding.layoutCategory.binding.ivDropValueArrow.setImageResource(pro.cn.com.common.R.drawable.icon_gray_up_arrow_vector)
                        setPopWindow(createPopWindow())
                        // Both offsets are dimension values converted through px2dp and negated,
                        // so the popup shifts left and up relative to the drop row.
                        val horizontalOffset: Int =
                            DensityUtils.px2dp(requireContext(),
                                CommonApplication.getInstance().getResources().getDimension(
                                    pro.cn.com.common.R.dimen.common_length_size_18
                                )
                            ) * -1
                        val verticalOffset: Int =
                            DensityUtils.px2dp(requireContext(),
                                CommonApplication.getInstance().getResources().getDimension(
                                    pro.cn.com.common.R.dimen.common_length_size_16
                                )
                            ) * -1

                        getPopWindow()?.showAsDropDown(
                            binding.layoutCategory.binding.layoutDropValue,
                            horizontalOffset,
                            verticalOffset
                        )
                    } else {
                        // Without a popup, the adapter is given categoryList again so any open
                        // list shows the reloaded data.
                        getCategoryAdapter().setList(getCategoryList())
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Inflates the category layout into a wrapping flexbox grid bound to the shared adapter and
     * returns the built popup.
     */
    fun buildPopWindow(
        context: Context,
        adapter: GoodsCategoryPopListAdapter
    ): CustomPopWindow {
        val builder = CustomPopWindow.PopupWindowBuilder(context)
        //1. 设置 接下来都是设置 弹框的属性
        // 1.1 设置 填充view

        val view = LayoutInflater.from(context)
            .inflate(R.layout.goods_category_pop_layout, null)
        val layoutManager = FlexboxLayoutManager(context)
        // A value of 1 is FlexWrap.WRAP in the flexbox library, so categories flow onto new lines.
        layoutManager.flexWrap = 1
        val recyclerView = view.findViewById<RecyclerView>(R.id.goods_category_list)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return builder.setView(view)
            .setOnDissmissListener {
                binding.layoutCategory.binding.ivDropValueArrow.setImageResource(pro.cn.com.common.R.drawable.icon_gray_down_arrow_vector)
            }
            .create()
    }

    /**
     * Every call builds a new window around the same adapter instance created in initCategoryList.
     */
    fun createPopWindow(): CustomPopWindow {
        return buildPopWindow(requireContext(), getCategoryAdapter())
    }

    fun getCategoryList(): MutableList<CategoryBean> {
        return categoryList
    }

    fun getCategoryAdapter(): GoodsCategoryPopListAdapter {
        return goodsCategoryPopListAdapter
    }

    fun setCategoryAdapter(categoryAdapter: GoodsCategoryPopListAdapter) {
        this.goodsCategoryPopListAdapter = categoryAdapter
    }


    fun getPopWindow(): CustomPopWindow? {
        return popWindow
    }

    fun setPopWindow(popWindow: CustomPopWindow?) {
        this.popWindow = popWindow
    }

    /**
     * Used by the CategoryItem subscription to store a category that did not come from the adapter
     * list.
     */
    fun setSelectedCategory(selectedCategory: CategoryBean?) {
        this.selectedCategory = selectedCategory
    }


    /**
     * 设置状态（启用、停用）
     */
    fun initStatusDrop() {
        // The target values, 0 for disabled and 1 for enabled, become the status field of the
        // request.
        val dropContentList: MutableList<DropEntityItem<Any>> = java.util.ArrayList()
        dropContentList.add(DropEntityItem<Any>("停用", 0))
        dropContentList.add(DropEntityItem<Any>("启用", 1))
        val dropList: FormDropList = binding.layoutStatus
        // Each time the list is about to open, a usage counter is recorded and true is returned.
        dropList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                loadBatchCount("BatchUpdateProductStatusCount")
                return true
            }
        })
        dropList.setDropList(dropContentList)
    }


    /**
     * 设置库存（不允许超卖，允许超卖）
     */
    fun initStorageDrop() {
        // The target values, 1 for allowing oversell and 2 for disallowing it, become storageType
        // in the request.
        val dropContentList: MutableList<DropEntityItem<Any>> = java.util.ArrayList()
        dropContentList.add(DropEntityItem<Any>("允许超卖", 1))
        dropContentList.add(DropEntityItem<Any>("不允许超卖", 2))

        val dropList: FormDropList = binding.layoutStock
        dropList.clickShowListener = (object : ClickShowListener {
            override fun showBeforeIntercept(): Boolean {
                loadBatchCount("BatchUpdateProductStorageTypeCount")
                return true
            }
        })
        dropList.setDropList(dropContentList)
    }

    override fun createSubscriptions(): MutableList<TargetHolder?>? {
        // Keeps any subscriptions the base class creates and falls back to a new list when it
        // returns null.
        val list = super.createSubscriptions()
            .run {
                this ?: java.util.ArrayList()
            }
        list.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<CategoryItem>(CategoryItem::class.java) {
                // Builds a CategoryBean with isSelect true and itemType 2 from the event, labels
                // the row and closes any open category popup.
                override fun onEvent(result: CategoryItem) {
                    binding.layoutCategory.binding.tvDropValue.text = result.categoryName

                    setSelectedCategory(
                        CategoryBean(
                            result.categoryId,
                            result.categoryName,
                            true,
                            2
                        )
                    )
                    getPopWindow()?.dissmiss()
                }
            })
        )
        return list
    }


    fun initBasketView() {
        binding.layoutBasket.binding.layoutDropValue.setOnClickListener {
            // Loading is shown here, and loadBasketTypes' no-status callback hides it.
            showLoading()
            loadBasketTypes()
        }
    }

    /**
     * 加载筐
     */
    fun loadBasketTypes() {
        val call = ServiceLocator.getBasketApi().listBasket(false)

        call.enqueue(object : ListCallback<BasketBean>(true, this@BatchUpdateGoodsDialog) {
            override fun onListResult(call: CallHolder?, result: MutableList<BasketBean>) {
                // An empty response leaves both the drop list and the stored stall basket config
                // unchanged.
                if (result.isEmpty()) {
                    return
                }

                val recordList: MutableList<BasketBean> = java.util.ArrayList<BasketBean>()
                for (bean in result) {
                    // Only entries with a non-zero basketType go to the session config, but the
                    // drop list below is built from the full result.
                    if (bean.basketType != 0) {
                        recordList.add(bean)
                    }
                }

                // The session receives a copy of each BasketBean, so it does not share instances with
                // result.
                SessionManager.getInstance().getSessionManage<StallConfigManager>(StallConfigManager::class.java)
                    .stallBasketConfigList = GsonUtils.copyList(recordList).toMutableList()


                val basketDropItemList: MutableList<DropEntityItem<Any?>> = java.util.ArrayList()
                for (basketBean in result) {
                    // A positive price is added to the label, for example a basket named A at 2.5
                    // shows as "A 2.5元/个"; otherwise only the name is shown.
                    if (BigDecimalUtils.isGreater(basketBean.basketUnitPrice, BigDecimal.ZERO)) {
                        basketDropItemList.add(
                            DropEntityItem<Any?>(
                                basketBean.basketName + " " + BigDecimalUtils.nonNullDecimal(basketBean.basketUnitPrice) + "元/个",
                                basketBean.basketType
                            )
                        )
                    } else {
                        basketDropItemList.add(
                            DropEntityItem<Any?>(
                                basketBean.basketName,
                                basketBean.basketType
                            )
                        )
                    }
                }

                // After the list is replaced, the previous choice's target value is passed to
                // showWithDefaultValue, so reopening keeps the earlier pick.
                binding.layoutBasket.setDropList(basketDropItemList)
                val selectedBean: DropItem<*>? = binding.layoutBasket.selectedItem
                val selectedValue = selectedBean?.getTargetValue()
                binding.layoutBasket.showWithDefaultValue(selectedValue)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * 空接口回调
     */
    class EmptyResultCallback : BaseCallback<ComposeStabilityMarker?>() {
        override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
        }
    }
}
