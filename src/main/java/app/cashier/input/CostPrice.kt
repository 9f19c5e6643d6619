/*
 * Loads and shows the cost price of goods being returned during an order refund. refreshCostPrice
 * clears the shared statusState LiveData and, for sale type 2, calls loadCostPrice. loadCostPrice
 * posts a deep copy from an in-memory cache map, or fetches the price from the service and caches
 * it. Each posted value is tagged with the item's batchItemId and the caller's from code.
 * observeRefundCost hands each value to showCostPrice, which ignores values for other items, shows
 * price and unit, and calls applyCostUnit. latestRequestId4CostPrice lets only the newest request
 * post results or show the retry dialog.
 */
package app.cashier.input

import android.text.TextUtils
import android.view.View
import app.api.ServiceLocator
import app.cart.SaleGoodsItem
import app.order.model2.ProductUnitInfo
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import java.math.BigDecimal
import java.util.UUID

//初始化退款时的成本价格
fun CashierGoodsInputFragment.observeRefundCost() {
    //init cost price for refunding

    val show = SessionManager.getInstance().shoppingCart.isOrderRefunding &&
             PermissionManager.getInstance().hasCode02013003()
    // The row needs both a refund in progress and the permission check, but the observer below is
    // registered on any refund.
    binding.layoutCostUnitPrice.visibility = if (show) View.VISIBLE else View.GONE

    if (SessionManager.getInstance().shoppingCart.isOrderRefunding) {

        //监听成本价格
        MyApplication.appEventViewModel.statusState.observe(this) {
            // Null values also reach showCostPrice, which then hides the cost row.
            showCostPrice(it)
        }
    }
}
//加载成本价格
fun CashierGoodsInputFragment.loadCostPrice(from: Int, selectedItem: SaleGoodsItem) {
    //init cost price
    val requestId = UUID.randomUUID().toString()
    // Each call overwrites the id, so a slower earlier response is still cached but no longer
    // posted or retried.
    latestRequestId4CostPrice = requestId

    val purchaseUnitKey = selectedItem.unitSaleValue?.key
    val cacheKey = "CACHE_GOODS_COST_UNIT_PRICE"
    // The key joins batchItemId and unit key: batch item 15 with unit key "box" gives "15_box",
    // and a null unit key gives "15_".
    val cachedData = CacheUtil.getCache(cacheKey) as MutableMap<String, ProductUnitInfo>?
    val costKey = "${selectedItem.batchItemId}_${purchaseUnitKey?:""}"

    if (cachedData != null) {
        if (cachedData.containsKey(costKey)) {
            // A cache hit posts at once and returns without a request. The deep copy keeps the
            // cached entry unchanged when productId and from are set.
            MyApplication.appEventViewModel.statusState.value = GsonUtils.deepCopy(cachedData[costKey])?.apply {
                //设置id
                productId = selectedItem.batchItemId
                this.from = from
            }
            return
        }
    } else {
        // The empty map is stored before the request so the callback has a map to put the result
        // into.
        CacheUtil.putCache(cacheKey, mutableMapOf<String, ProductUnitInfo>())
    }

    ServiceLocator.getServiceG().getReturnProductCost(
        selectedItem.batchId,
        selectedItem.batchItemId,
        purchaseUnitKey
    ).enqueue(object: BaseCallback<ProductUnitInfo>(true, this) {
        override fun onResponseResult(
            call: CallHolder,
            result: ProductUnitInfo
        ) {
            //写入缓存
            (CacheUtil.getCache(cacheKey) as MutableMap<String, ProductUnitInfo>?)?.put(costKey, GsonUtils.deepCopy(result))
            // The response is cached even when stale, but only the latest request updates the
            // LiveData.
            if (requestId == latestRequestId4CostPrice){
                MyApplication.appEventViewModel.statusState.value = GsonUtils.deepCopy(result).apply {
                    //设置id
                    productId = selectedItem.batchItemId
                    this.from = from
                }
            }
        }

        override fun onNetworkFail(netErrorCode: String, errorMsg: String) {
            // Only the latest request shows the retry dialog, whose listener repeats
            // refreshCostPrice with the same from code and item.
            if (requestId == latestRequestId4CostPrice){
                DialogUtils.showDialog(requireActivity(),
                    "小秘提示",
                    "网络不稳定，请重试",
                    "确定",
                    CostPriceRetryListener(this@loadCostPrice, from, selectedItem))
            }
        }
    })
}
//获取成本单位的数据，应用到界面上
fun CashierGoodsInputFragment.applyCostUnit(
        unitInfo: ProductUnitInfo,
        selectedItem: SaleGoodsItem,
        unitName: String) {
    val costField = binding.goodsInputView.goodsFieldManager.findFieldModel("costUnitPrice")
    // With from 0 the item's purchase unit type and return unit key are overwritten from the
    // response. The cost field is filled only while its stored value rounds to zero, so a price
    // already entered is kept.
    if (0 == unitInfo.from) {
        //获取不到，默认为0
        selectedItem.purchaseUnitType= unitInfo.purchaseUnitType  ?: 0
        selectedItem.returnUnitKey = unitInfo.unitKey
        if (costField != null) {
            //单位名称
            costField.unitView.text = unitName
            //成本单价为0时赋值
            if (DecimalUtils.isEqualAfterRounding(binding.goodsInputView.goodsValueStore.getDecimalValue("costUnitPrice"), BigDecimal.ZERO)){
                val costUnitPrice = "${unitInfo.costUnitPrice}"
                costField.inputView.setText(costUnitPrice)
                //重新计算
                binding.goodsInputView.saveValue(true, "costUnitPrice", costUnitPrice, selectedItem)
            }
        }
    }
    //成本单价
    else if (1 == unitInfo.from && costField != null) {
        //默认为0
        if(selectedItem.purchaseUnitType == null){
            selectedItem.purchaseUnitType = 0
        }
        if (7 == selectedItem.packKind && TextUtils.isEmpty(selectedItem.returnUnitKey)){
            //退货单位为空时，使用成本单位或单位列表第一项
            selectedItem.returnUnitKey = unitInfo.unitKey ?: unitInfo.unitList?.firstOrNull()?.key ?: ""
        }
        // Unlike showCostPrice, this label uses the item's own purchase unit type and return unit
        // key, so a unit chosen earlier stays shown.
        val unit = FeeRuleUtils.getUnitNameForPurchase(
            selectedItem.packKind,
            selectedItem.purchaseUnitType,
            selectedItem.countUnit,
            selectedItem.returnUnitKey,
            unitInfo.unitList
        )
        costField.unitView.text = unit
    }
}
//将控件上显示的成本单价与selectedItem中的成本单价保持一致
fun CashierGoodsInputFragment.showCostPrice(unitInfo: ProductUnitInfo?) {

    // currentGoods is read when the value arrives, so a value fetched for an item that is no
    // longer current fails the id check below.
    val selectedItem = currentGoods
    if (selectedItem == null
                || unitInfo == null
                || unitInfo.costUnitPrice == null) {
        // A missing item, value or price hides the row and resets the text to "--".
        binding.layoutCostUnitPrice.visibility = View.GONE
        binding.tvCostUnitPrice.text = "--"
        return
    }
    if (selectedItem.batchItemId != unitInfo.productId) {
        return
    }
    // The price is stored on the item before the permission check, so it is kept even when the row
    // stays hidden.
    selectedItem.returnPurchaseUnitPrice = unitInfo.costUnitPrice
    val show = PermissionManager.getInstance().hasCode02013003()
    binding.layoutCostUnitPrice.visibility = if (show) View.VISIBLE else View.GONE
    val unit = FeeRuleUtils.getUnitNameForPurchase(
        selectedItem.packKind,
        unitInfo.purchaseUnitType,
        selectedItem.countUnit,
        unitInfo.unitKey,
        unitInfo.unitList
    )

    // The text is the price followed directly by the unit name, with no separator.
    binding.tvCostUnitPrice.text =
        "${BigDecimalUtils.nonNullDecimal(unitInfo.costUnitPrice)}$unit"
    //单位列表
    selectedItem.returnUnitList = unitInfo.unitList
    applyCostUnit(unitInfo, selectedItem, unit)
}
//重新加载成本价格
fun CashierGoodsInputFragment.refreshCostPrice(from: Int, selectedItem: SaleGoodsItem) {
    // Clearing first makes showCostPrice hide the old price until a new one arrives. When no
    // refund is in progress, nothing more is posted.
    MyApplication.appEventViewModel.statusState.value = null
    if(SessionManager.getInstance().shoppingCart.isOrderRefunding){
        // Only sale type 2 requests a cost price, and other types leave statusState null.
        if (2 == selectedItem.saleType) {
            //请求成本价格
            loadCostPrice(from, selectedItem)
        } else {
            MyApplication.appEventViewModel.statusState.value = null
        }
    }
}
