/*
 * Builds and sends the batch incoming editor's three server submissions: a new stock entry, an
 * edit of an existing purchase, and a purchase return. Each builder turns the fragment's product
 * list into request rows. Unit-converting products with unpack units get one row per unit, and
 * buildFinanceList attaches fee rows from the view model. fetchIncomingIfIdle fetches an
 * idempotent token into remark, guarded by ready, and then runs a callback. Each submit function
 * takes a token, sends its built request, and on success toasts, posts an event or resets
 * H5ViewModel history, and calls postLoading(false).
 */
package app.incoming.editor

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import app.api.ServiceLocator
import app.batch.FinanceSaveModel
import app.batch.ModifyInWarehouseRequest
import app.batch.ProductUpdateItemRequest
import app.batch.RefundItemRequest
import app.batch.RefundRequest
import app.event.CancelItemEvent
import app.event.ItemUuidEvent
import app.model2.InWarehouseBean
import app.model2.ProductListBean
import app.util2.DialogUtils
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel
import com.cydatra.cxm.caixm.utils.EventBusHelper as EventBus
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal
import collection.CollectionUtils
import app.model2.StockEditForm

/**
 * Every product needs a non-null editStockVo. The unpack check dereferences it only for
 * unit-converting products, but the single-row branch dereferences it too. modifyUUID is also
 * required. Row count: a unit-converting product with three unpack units yields three rows, and
 * any other product yields one.
 */
internal fun buildPurchaseRequest(f: BatchIncomingEditorFragment): ModifyInWarehouseRequest {
    val itemList = ArrayList<ProductUpdateItemRequest>()
    for (stockEditVo in f.products) {
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == stockEditVo.packType && !stockEditVo.editStockVo!!.unpackListVo.isEmpty()) {
            for (unitVo in stockEditVo.editStockVo!!.unpackListVo) {
                // When uniteStock is true the row is sent without a productId; otherwise the
                // product's id is carried. Unpack rows take key, number, price and cost from the
                // unit and leave weight and unit type null.
                val itemVo: ProductUpdateItemRequest = if (stockEditVo.uniteStock == true) {
                    ProductUpdateItemRequest(
                        null,
                        unitVo.key,
                        unitVo.number,
                        null,
                        unitVo.price,
                        unitVo.costValue,
                        null,
                        f.pageParam.supplierId
                    )
                } else {
                    ProductUpdateItemRequest(
                        stockEditVo.productId,
                        unitVo.key,
                        unitVo.number,
                        null,
                        unitVo.price,
                        unitVo.costValue,
                        null,
                        f.pageParam.supplierId
                    )
                }
                itemVo.headId = stockEditVo.headId
                itemVo.uniteStock = stockEditVo.uniteStock
                // Only the level-1 unit row carries the product remark, so a product split into
                // three rows sends its remark once rather than three times.
                if (unitVo.level == 1) {
                    itemVo.remark = stockEditVo.remark ?: ""
                }
                itemList.add(itemVo)
            }
        } else {
            val itemVo: ProductUpdateItemRequest
            // Non-split products send the aggregate number, weight, unit price and cost amount
            // from editStockVo plus the purchase unit type, with no unit key.
            itemVo = if (stockEditVo.uniteStock == true) {
                ProductUpdateItemRequest(
                    null,
                    null,
                    stockEditVo.editStockVo!!.number,
                    stockEditVo.editStockVo!!.weight,
                    stockEditVo.editStockVo!!.unitPrice,
                    stockEditVo.editStockVo!!.costAmount,
                    stockEditVo.purchaseUnitType,
                    f.pageParam.supplierId
                )
            } else {
                ProductUpdateItemRequest(
                    stockEditVo.productId,
                    null,
                    stockEditVo.editStockVo!!.number,
                    stockEditVo.editStockVo!!.weight,
                    stockEditVo.editStockVo!!.unitPrice,
                    stockEditVo.editStockVo!!.costAmount,
                    stockEditVo.purchaseUnitType,
                    f.pageParam.supplierId
                )
            }
            itemVo.headId = stockEditVo.headId
            itemVo.uniteStock = stockEditVo.uniteStock
            itemVo.remark = stockEditVo.remark ?: ""
            itemList.add(itemVo)
        }
    }
    val request = ModifyInWarehouseRequest(
        f.pageParam.modifyUUID!!, f.pageParam.plateNumber, f.pageParam.remark, itemList
    )
    request.supplierId = f.pageParam.supplierId
    request.carNo = f.pageParam.carNo
    // capitationWay comes from the session's warehouse manager only when goodsManageType is 2;
    // every other value sends 4.
    if (2 == f.pageParam.goodsManageType) {
        request.capitationWay = SessionManager.getInstance().wareHouseManager.capitationWay
    } else {
        request.capitationWay = 4
    }
    // This is null when the view model holds no fee items.
    request.financeList = f.buildFinanceList()
    return request
}

/**
 * 构建添加库存item列表
 */
internal fun buildAddStockItems(addStocks: List<StockEditForm>): List<ProductListBean> {
    if (addStocks.isEmpty()) {
        return ArrayList()
    }
    val items: MutableList<ProductListBean> = ArrayList()
    for (addStock in addStocks) {
        // Mirrors buildPurchaseRequest but reads addStockVo and builds ProductListBean, whose
        // second argument is always null here. The unit-converting branch still dereferences
        // addStockVo with !!, so the null skip below guards only the single-row branch.
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == addStock.packType && !addStock.addStockVo!!.unpackListVo.isEmpty()) {
            for (addPackStock in addStock.addStockVo!!.unpackListVo) {
                val item: ProductListBean = if (addStock.uniteStock == true) {
                    ProductListBean(
                        null,
                        null,
                        addPackStock.key,
                        addPackStock.number,
                        null,
                        addPackStock.price,
                        addPackStock.costValue,
                        null
                    )
                } else {
                    ProductListBean(
                        addStock.productId,
                        null,
                        addPackStock.key,
                        addPackStock.number,
                        null,
                        addPackStock.price,
                        addPackStock.costValue,
                        null
                    )
                }
                item.headId = addStock.headId
                item.uniteStock = addStock.uniteStock
                // As in the edit path, only the level-1 unpack row carries the remark.
                if (addPackStock.level == 1) {
                    item.remark = addStock.remark ?: ""
                }
                items.add(item)
            }
        } else {
            // Products without addStockVo are dropped rather than failing, so the result can be
            // shorter than the input.
            if (null == addStock.addStockVo) {
                continue
            }
            val item: ProductListBean = if (addStock.uniteStock == true) {
                ProductListBean(
                    null,
                    null,
                    null,
                    addStock.addStockVo!!.number,
                    addStock.addStockVo!!.weight,
                    addStock.addStockVo!!.unitPrice,
                    addStock.addStockVo!!.costAmount,
                    addStock.purchaseUnitType
                )
            } else {
                ProductListBean(
                    addStock.productId,
                    null,
                    null,
                    addStock.addStockVo!!.number,
                    addStock.addStockVo!!.weight,
                    addStock.addStockVo!!.unitPrice,
                    addStock.addStockVo!!.costAmount,
                    addStock.purchaseUnitType
                )
            }
            item.headId = addStock.headId
            item.uniteStock = addStock.uniteStock
            item.remark = addStock.remark ?: ""
            items.add(item)
        }
    }
    return items
}

/**
 * 构建退货项列表
 *
 * 
 * @return 退货请求
 */
internal fun buildReturnRequest(f: BatchIncomingEditorFragment): RefundRequest {
    val itemList: MutableList<RefundItemRequest> = ArrayList()
    val supplierId = f.pageParam.supplierId
    for (stockEditVo in f.products) {
        // Each product yields at least one row, because an empty unpack list falls through to the
        // single-row branch. So the list is empty only when products is empty, which submitReturn
        // checks.
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == stockEditVo.packType && !stockEditVo.editStockVo!!.unpackListVo.isEmpty()) {
            for (unitVo in stockEditVo.editStockVo!!.unpackListVo) {
                val productId = if (stockEditVo.uniteStock == true) null else stockEditVo.productId
                // Unpack return rows send weight as BigDecimal.ZERO rather than null. No return
                // row carries a remark; only the request-level remark from pageParam is sent.
                val itemVo = RefundItemRequest(
                    productId,
                    unitVo.key,
                    unitVo.number,
                    BigDecimal.ZERO,
                    unitVo.price,
                    unitVo.costValue,
                    null,
                    supplierId
                )
                itemVo.headId = stockEditVo.headId
                itemVo.uniteStock = stockEditVo.uniteStock
                itemList.add(itemVo)
            }
        } else {
            val productId = if (stockEditVo.uniteStock == true) null else stockEditVo.productId
            val itemVo = RefundItemRequest(
                productId,
                null,
                stockEditVo.editStockVo!!.number,
                stockEditVo.editStockVo!!.weight,
                stockEditVo.editStockVo!!.unitPrice,
                stockEditVo.editStockVo!!.costAmount,
                stockEditVo.purchaseUnitType,
                supplierId
            )
            itemVo.headId = stockEditVo.headId
            itemVo.uniteStock = stockEditVo.uniteStock
            itemList.add(itemVo)
        }
    }
    val refundRequest = RefundRequest(f.pageParam.remark, itemList)
    // In submitReturn, returnId decides whether the return is updated or added; purchaseUuid
    // carries modifyUUID.
    refundRequest.returnId = f.pageParam.returnId
    refundRequest.purchaseUuid = f.pageParam.modifyUUID
    return refundRequest
}

/**
 * Returns null, not an empty list, when the view model has no fee items, so callers assign null to
 * financeList in that case. A missing item id is sent as 0, and the empty image list passed to the
 * constructor is replaced by the item's own imgs.
 */
internal fun BatchIncomingEditorFragment.buildFinanceList(): MutableList<FinanceSaveModel>? {
    var financeList: ArrayList<FinanceSaveModel>? = null
    if (viewModel.getGoodsList().isNotEmpty()) {
        financeList = ArrayList()
        for (feeItem in viewModel.getGoodsList()) {
            val finance = FinanceSaveModel(
                feeItem.id ?: 0, feeItem.amount, feeItem.categoryId, feeItem.type, feeItem.method,
                feeItem.remark, ArrayList()
            )
            finance.imgs = feeItem.imgs
            // updateFlag is copied only when the fragment's type is 3; otherwise it is left unset.
            if (3 == type) {
                finance.updateFlag = feeItem.updateFlag
            }
            financeList.add(finance)
        }
    }
    return financeList
}

/**
 * ready works as an in-flight guard. A second call while it is set only warns (when showWarn is
 * true) and dismisses loading.
 */
internal fun BatchIncomingEditorFragment.fetchIncomingIfIdle(
    showWarn: Boolean, onSuccess: Runnable?
) {
    if (ready) {
        if (showWarn) {
            showToast("正在发送请求，请稍后重试")
        }
        dismissLoading()
        return
    }
    // ready is set before the remark check. When remark already holds a value, the guard is
    // released and the function returns without fetching and without running onSuccess.
    ready = true
    if (!TextUtils.isEmpty(remark)) {
        ready = false
        dismissLoading()
        return
    }
    ServiceLocator.getCommonService().getIdempotentToken()
        .enqueue(object : BaseCallback<String>(true, this@fetchIncomingIfIdle) {
            override fun onResponseResult(call: CallHolder, result: String) {
                // The fetched token is stored in remark before onSuccess runs. ready stays set on
                // this path; among these callbacks only onResponseNoStatus clears it.
                remark = result
                onSuccess?.run()
            }

            // Server errors and network failures go to the base handling first and then dismiss
            // loading.
            override fun handException(errorCode: String, msg: String) {
                super.handException(errorCode, msg)
                dismissLoading()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                super.onNetworkFail(call, t)
                dismissLoading()
            }

            override fun onResponseNoStatus() {
                ready = false
            }
        })
}

/**
 * Requires pageParam.carNo to be non-null. createTime is sent only when startTime is positive, and
 * the fee list only when showCost is true. With showCost false, no finance rows are sent even if
 * fee items exist.
 */
internal fun BatchIncomingEditorFragment.submitAddStock(idempotentToken: String) {
    showLoading()
    val request = InWarehouseBean(
        1, pageParam.carNo!!, pageParam.supplierId.toString(), pageParam.plateNumber,
        pageParam.remark, buildAddStockItems(products)
    )
    if (startTime > 0) {
        request.createTime = startTime
    }
    if (2 == pageParam.goodsManageType) {
        request.capitationWay = SessionManager.getInstance().wareHouseManager.capitationWay
    } else {
        request.capitationWay = 4
    }
    if (showCost) {
        request.financeList = buildFinanceList()
    }
    ServiceLocator.getPurchaseService().addStorageV670(idempotentToken, request)
        .enqueue(object : BaseCallback<String>(true, this@submitAddStock) {
            // Posts the returned uuid on the event bus before toasting and calling
            // postLoading(false).
            override fun onResponseResult(call: CallHolder?, uuid: String) {
                EventBus.getInstance().post(ItemUuidEvent(uuid))
                ToastUtil.showLong("操作成功")
                postLoading(false)
            }

            override fun handException(code: String?, msg: String?) {
                // Code 4000 is handled here instead of by the base class. Loading is dismissed and
                // the server message is shown in an OK dialog whose confirm posts
                // ExitCheckEvent(false) through DialogConfirmListener.
                if ("4000" == code) {
                    dismissLoading()
                    DialogUtils.showOkDialog(                        hostActivity, "", msg, "确认", DialogConfirmListener()
                    )
                } else {
                    super.handException(code, msg)
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

internal fun BatchIncomingEditorFragment.submitPurchase(idempotentToken: String) {
    // carNo is checked before showLoading, so a missing or non-positive value only shows a toast;
    // for example, a carNo of 0 never reaches the service.
    val carNo = pageParam.carNo
    // 参数检查
    if (carNo == null || carNo < 1) {
        showToast("请输入大于0的批次号！")
        return
    }
    showLoading()
    // Sends the token with the request from buildPurchaseRequest, which also needs modifyUUID to
    // be non-null.
    ServiceLocator.getPurchaseService().updateStorageV622(idempotentToken, buildPurchaseRequest(this))
        .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@submitPurchase) {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                ToastUtil.showLong("操作成功")
                // On success, posts CancelItemEvent with modifyUUID and empties the view model's
                // fee list, so a later buildFinanceList call returns null.
                EventBus.getInstance().post(CancelItemEvent(pageParam.modifyUUID!!))
                viewModel.setGoods(ArrayList())
                postLoading(false)
            }
        })
}

internal fun BatchIncomingEditorFragment.submitReturn(idempotentToken: String) {
    // The request is built first so that an empty item list, which happens only when products is
    // empty, is rejected before loading is shown.
    val refundRequest = buildReturnRequest(this)
    if (refundRequest.itemList.isEmpty()) {
        showToast("请选择退货货品后操作")
        return
    }
    showLoading()
    val returnId = pageParam.returnId
    // A positive returnId selects updatePurchaseReturn. A null or non-positive value, such as 0,
    // creates a new return through addPurchaseReturn.
    if (returnId != null && returnId > 0) {
        ServiceLocator.getPurchaseService().updatePurchaseReturn(idempotentToken, refundRequest).enqueue(object :
            BaseCallback<ComposeStabilityMarker>(false, this@submitReturn) {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                ToastUtil.showLong("操作成功")
                postLoading(false)
                // Only the update path resets the activity-scoped H5ViewModel history stack to a
                // single route entry after success.
                ViewModelProvider(requireActivity()).get(H5ViewModel::class.java).historyStack.setValue(
                    CollectionUtils.listOf<String>("/pos-stock-refund")
                )
            }
        })
    } else {
        ServiceLocator.getPurchaseService().addPurchaseReturn(idempotentToken, refundRequest).enqueue(object :
            BaseCallback<ComposeStabilityMarker>(false, this@submitReturn) {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                ToastUtil.showLong("操作成功")
                postLoading(false)
            }
        })
    }
}
