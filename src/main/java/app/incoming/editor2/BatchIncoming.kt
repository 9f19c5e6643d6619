/*
 * Assembles and submits retail batch stock-in, stock-edit and purchase-return requests as
 * extension functions on the editor fragment. Each submit function takes an idempotent token,
 * which fetchUuidThen fetches into the fragment's keyword field before running its callback. The
 * builders walk the fragment's productList and turn each form into one request item, or into one
 * item per unpacked unit for unit-conversion products. Fee entries from the view model become
 * finance rows, and collectShareIds supplies their share ids. The cost-spreading choice lives in
 * the shared warehouse manager: 0 means unset, showCapitationDialog picks 1 to 4, and
 * checkCapitationWay must pass before an add is sent.
 */
package app.incoming.editor2

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import app.api.ServiceLocator
import app.batch.BatchFeeItem
import app.batch.FinanceSaveModel
import app.batch.ModifyInWarehouseRequest
import app.batch.ProductUpdateItemRequest
import app.batch.RefundItemRequest
import app.batch.RefundRequest
import app.batch.TypeSelectItem as SelectableTypeItem
import app.datepicker.PickerListener
import app.datepicker.SelectableItem
import app.event.ExitCheckEvent
import app.model2.InWarehouseBean
import app.model2.ProductListBean
import app.model2.StockEditForm
import app.util2.DialogUtils
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.dialog.CommonItemSelectDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.telvito.calculate.entity.OrderConstant
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal

/**
 * Returns false only when no spreading way is stored (0) and the page is in cost mode, after
 * opening the picker so the user can choose. In any other mode an unset value is replaced by
 * getDefaultCapitationWay(), so the request built next never carries 0 from here.
 */
fun BatchIncomingEditorFragment4Retail.checkCapitationWay(): Boolean {
    if (SessionManager.getInstance().wareHouseManager.capitationWay == 0) {
        // 只有成本模式需要提示过来
        if (costMode) {
            showToast("请重新选择均摊方式")
            showCapitationDialog()
            return false
        } else {
            //只有成本模式才，才去询问均摊，其他默认不询问的
            SessionManager.getInstance().wareHouseManager.capitationWay = getDefaultCapitationWay()
        }
    }
    return true
}

/**
 * Builds the edit payload from each form's editStockVo, which must be non-null for every form or
 * the !! throws. A unit-conversion product with three unpacked units yields three items keyed by
 * unit.key. Only the level-1 unit carries the form's remark, so the remark is sent once. Other
 * products yield one item with a null key, plus count, weight and purchase unit type. When
 * uniteStock is true, productId is sent as null.
 */
fun BatchIncomingEditorFragment4Retail.buildEditStockRequest(): ModifyInWarehouseRequest {
    val items = ArrayList<ProductUpdateItemRequest>()
    for (formInfo in productList) {
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == formInfo.packType && formInfo.editStockVo!!.unpackListVo.isNotEmpty()) {
            for (unit in formInfo.editStockVo!!.unpackListVo) {
                val item = ProductUpdateItemRequest(
                    if (formInfo.uniteStock == true) null else formInfo.productId,
                    unit.key,
                    unit.number,
                    null,
                    unit.price,
                    unit.costValue,
                    null,
                    formInfo.supplierId
                )
                item.headId = formInfo.headId
                item.uniteStock = formInfo.uniteStock
                if (unit.level == 1) item.remark = formInfo.remark ?: ""
                items.add(item)
            }
        } else {
            val item = ProductUpdateItemRequest(
                if (formInfo.uniteStock == true) null else formInfo.productId,
                null, //普通商品为空，只有系列商品才存这个
                formInfo.editStockVo!!.number,
                formInfo.editStockVo!!.weight,
                formInfo.editStockVo!!.unitPrice,
                formInfo.editStockVo!!.costAmount,
                formInfo.purchaseUnitType,
                formInfo.supplierId
            )
            item.headId = formInfo.headId
            item.uniteStock = formInfo.uniteStock
            item.remark = formInfo.remark ?: ""
            items.add(item)
        }
    }

    // modifyUUID must be set on edit pages. The capitation way and finance rows are read at build
    // time, so they reflect whatever the dialog and the fee list hold at submit.
    val request = ModifyInWarehouseRequest(pageParam.modifyUUID!!, pageParam.plateNumber, pageParam.remark, items)
    request.capitationWay = SessionManager.getInstance().wareHouseManager.capitationWay
    request.financeList = buildFinanceList()
    return request
}

/**
 * Mirrors the edit builder but reads addStockVo and returns ProductListBean items. The !! on
 * addStockVo is reached only for unit-conversion products, because && short-circuits. For other
 * products a null addStockVo is skipped, so such a form produces no item instead of throwing.
 */
fun buildAddStockItems(productList: List<StockEditForm>): List<ProductListBean> {
    if (productList.isEmpty()) {
        return ArrayList()
    }
    val itemList = ArrayList<ProductListBean>()
    for (formInfo in productList) {
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == formInfo.packType && formInfo.addStockVo!!.unpackListVo.isNotEmpty()) {
            for (unit in formInfo.addStockVo!!.unpackListVo) {
                val item = ProductListBean(
                    if (formInfo.uniteStock == true) null else formInfo.productId,
                    formInfo.supplierId,
                    unit.key,
                    unit.number,
                    null,
                    unit.price,
                    unit.costValue,
                    null
                )
                item.headId = formInfo.headId
                item.uniteStock = formInfo.uniteStock
                if (unit.level == 1) item.remark = formInfo.remark ?: ""
                itemList.add(item)
            }
        } else {
            formInfo.addStockVo?.let { addStock ->
                val item = ProductListBean(
                    if (formInfo.uniteStock == true) null else formInfo.productId,
                    formInfo.supplierId,
                    null, //普通商品为空，只有系列商品才存这个
                    addStock.number,
                    addStock.weight,
                    addStock.unitPrice,
                    addStock.costAmount,
                    formInfo.purchaseUnitType
                )
                item.headId = formInfo.headId
                item.uniteStock = formInfo.uniteStock
                item.remark = formInfo.remark ?: ""
                itemList.add(item)
            }
        }
    }
    return itemList
}

/**
 * Builds a return payload from editStockVo the way the edit builder does, with two differences:
 * unpacked units are sent with a zero weight instead of null, and no item carries a remark. The
 * page remark goes on the request itself.
 */
fun BatchIncomingEditorFragment4Retail.buildReturnRequest(): RefundRequest {
    val itemList = ArrayList<RefundItemRequest>()
    for (formInfo in productList) {
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == formInfo.packType && formInfo.editStockVo!!.unpackListVo.isNotEmpty()) {
            for (unit in formInfo.editStockVo!!.unpackListVo) {
                val refundItemRequest = RefundItemRequest(
                    if (formInfo.uniteStock == true) null else formInfo.productId,
                    unit.key,
                    unit.number,
                    BigDecimal.ZERO,
                    unit.price,
                    unit.costValue,
                    null,
                    formInfo.supplierId
                )
                refundItemRequest.headId = formInfo.headId
                refundItemRequest.uniteStock = formInfo.uniteStock
                itemList.add(refundItemRequest)
            }
        } else {
            val refundItemRequest = RefundItemRequest(
                if (formInfo.uniteStock == true) null else formInfo.productId,
                null, // 普通商品，这里的key 为空
                formInfo.editStockVo!!.number,
                formInfo.editStockVo!!.weight,
                formInfo.editStockVo!!.unitPrice,
                formInfo.editStockVo!!.costAmount,
                formInfo.purchaseUnitType,
                formInfo.supplierId
            )
            refundItemRequest.headId = formInfo.headId
            refundItemRequest.uniteStock = formInfo.uniteStock
            itemList.add(refundItemRequest)
        }
    }
    val request = RefundRequest(pageParam.remark, itemList)
    // submitReturnStock later uses returnId to choose between updating an existing return and
    // adding a new one.
    request.returnId = pageParam.returnId
    request.purchaseUuid = pageParam.modifyUUID
    return request
}

/**
 * With isShareAll, the fee is spread over every currently selected supplier, so suppliers 7 and 9
 * give [7, 9]. Otherwise only the fee's own shareSupplierList is used, and a null list yields null
 * rather than an empty list.
 */
fun BatchIncomingEditorFragment4Retail.collectShareIds(batchFeeModel: BatchFeeItem): MutableList<Long>? {
    val shareIds: ArrayList<Long>?
    if (batchFeeModel.isShareAll) {
        shareIds = ArrayList()
        for (supplier in getSelectedSuppliers()) {
            shareIds.add(supplier.personId)
        }
    } else {
        shareIds = batchFeeModel.shareSupplierList?.let { suppliers ->
            ArrayList<Long>().also { ids ->
                suppliers.forEach { ids.add(it.personId) }
            }
        }
    }
    return shareIds
}

fun BatchIncomingEditorFragment4Retail.buildFinanceList(): MutableList<FinanceSaveModel>? {
    // An empty fee list gives null instead of an empty list, so callers can set financeList
    // straight from this result.
    if (viewModel.getGoodsList().isEmpty()) return null
    val financeList = ArrayList<FinanceSaveModel>()
    for (fee in viewModel.getGoodsList()) {
        // A fee with no id yet is sent with id 0. updateFlag is copied only when pageType is 3; on
        // other pages it is left unset.
        val finance = FinanceSaveModel(
            fee.id ?: 0,
            fee.amount,
            fee.categoryId,
            fee.type,
            fee.method,
            fee.remark,
            collectShareIds(fee)
        )
        if (3 == pageType) {
            finance.updateFlag = fee.updateFlag
        }
        finance.imgs = fee.imgs
        financeList.add(finance)
    }
    return financeList
}

/**
 * flagged stops overlapping token requests: a second call while one is pending returns at once,
 * optionally with a busy toast. onSuccess runs only after a fresh token arrives. When keyword
 * already holds a token, the function releases the guard and returns without calling onSuccess.
 */
fun BatchIncomingEditorFragment4Retail.fetchUuidThen(showBusyTip: Boolean, onSuccess: Runnable?) {
        if (flagged) {
            if (showBusyTip) showToast("正在发送请求，请稍后重试")
            dismissLoading()
            return
        }
        flagged = true
        if (!TextUtils.isEmpty(keyword)) {
            // 已经拿到token
            flagged = false
            dismissLoading()
            return
        }
        ServiceLocator.getCommonService().getIdempotentToken()
            .enqueue(object : BaseCallback<String>(true, this@fetchUuidThen) {
                override fun onResponseResult(call: CallHolder, result: String) {
                    // The token is stored before onSuccess runs, so the callback can read it from
                    // keyword.
                    keyword = result
                    onSuccess?.run()
                }

                override fun handException(errorCode: String, msg: String) {
                    super.handException(errorCode, msg)
                    dismissLoading()
                }

                override fun onNetworkFail(call: CallHolder, t: Throwable) {
                    super.onNetworkFail(call, t)
                    dismissLoading()
                }

                // flagged is reset here, not in the result or error overrides.
                override fun onResponseNoStatus() {
                    flagged = false
                }
            })
    }

    /**
     * Offers the four spreading ways, with the stored value pre-selected. Choosing one writes its
     * type (1 to 4) to the shared warehouse manager and refreshes the label. Cancelling leaves the
     * value unchanged, so a 0 stays 0 and checkCapitationWay blocks again on the next submit.
     */
    fun BatchIncomingEditorFragment4Retail.showCapitationDialog() {
        val groups = ArrayList<SelectableItem>()
        groups.add(
            SelectableTypeItem(
                "按采购金额均摊成本",
                1,
                1 == SessionManager.getInstance().wareHouseManager.capitationWay
            )
        )
        groups.add(
            SelectableTypeItem(
                "按数量均摊成本",
                2,
                2 == SessionManager.getInstance().wareHouseManager.capitationWay
            )
        )
        groups.add(
            SelectableTypeItem(
                "按重量均摊成本",
                3,
                3 == SessionManager.getInstance().wareHouseManager.capitationWay
            )
        )
        groups.add(
            SelectableTypeItem(
                "不均摊成本",
                4,
                4 == SessionManager.getInstance().wareHouseManager.capitationWay
            )
        )
        val dialog = CommonItemSelectDialog("均摊方式", groups, object : PickerListener {
            override fun onItemPicked(item: SelectableItem) {
                SessionManager.getInstance().wareHouseManager.capitationWay =
                    (item as SelectableTypeItem).type
                updateCapitationWayText()
            }

            override fun onCancel() {
            }
        })
        dialog.showInActivity(hostActivity())
    }

    fun BatchIncomingEditorFragment4Retail.submitAddStock(idempotentToken: String) {
        // The check runs before the loading state is shown, so a failed check leaves the page idle
        // with the picker open.
        if (!checkCapitationWay()) return
        showLoading()
        val model = InWarehouseBean(
            2,
            null,
            null,
            null,
            pageParam.remark,
            buildAddStockItems(productList)
        )

        if (lastPersonId > 0) {
            model.createTime = lastPersonId
        }
        model.capitationWay = SessionManager.getInstance().wareHouseManager.capitationWay
        // Finance rows are attached only in cost mode; otherwise financeList is not set on the
        // model.
        if (costMode) {
            model.financeList = buildFinanceList()
        }
        ServiceLocator.getPurchaseService().addStorageV670(idempotentToken, model)
            .enqueue(object : BaseCallback<String?>(false, this@submitAddStock) {
                override fun onResponseResult(call: CallHolder?, uuid: String?) {
                    // The returned uuid is kept in the warehouse manager, and a null uuid is
                    // stored as an empty string.
                    SessionManager.getInstance().wareHouseManager.uuid = uuid ?: ""
                    ToastUtil.showLong("操作成功")
                    postLoadingEvent(false)
                }

                override fun handException(code: String?, msg: String?) {
                    // Code 4000 replaces the default error handling with a dialog whose confirm
                    // button posts ExitCheckEvent(false). Every other code falls through to the
                    // base handler.
                    if ("4000" == code) {
                        dismissLoading()
                        DialogUtils.showOkDialog(hostActivity(), "", msg, "确认",
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    EventBusHelper.getInstance().post(ExitCheckEvent(false))
                                }
                            })
                    } else {
                        super.handException(code, msg)
                    }
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun BatchIncomingEditorFragment4Retail.submitEditStock(idempotentToken: String) {
        // Unlike the add path, no capitation check runs here, so the edit request sends whatever
        // value is stored, including 0.
        showLoading()

        ServiceLocator.getPurchaseService().updateStorageV622(idempotentToken, buildEditStockRequest())
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(false, this@submitEditStock) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                    ToastUtil.showLong("操作成功")
                    viewModel.setGoods(ArrayList())
                    postLoadingEvent(false)
                }
            })
    }

    fun BatchIncomingEditorFragment4Retail.submitReturnStock(idempotentToken: String) {
        val request = buildReturnRequest()
        // An empty return is rejected before the loading state appears, so there is nothing to
        // dismiss.
        if (request.itemList.isEmpty()) {
            showToast("请选择退货货品后操作")
            return
        }
        showLoading()
        // A null returnId counts as 0, so null or 0 calls addPurchaseReturn, while 12 calls
        // updatePurchaseReturn.
        if (pageParam.returnId ?: 0 > 0) {
            ServiceLocator.getPurchaseService().updatePurchaseReturn(idempotentToken, request)
                .enqueue(object :
                    BaseCallback<ComposeStabilityMarker>(false, this@submitReturnStock) {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                        ToastUtil.showLong("操作成功")
                        viewModel.setGoods(ArrayList())
                        // Only queues the exit (a worker, then a main-looper post): the page is still attached below.
                        postLoadingEvent(false)
                        // This local viewModel shadows the fragment's field only from here on, so
                        // the setGoods call above still clears the fragment's goods. The
                        // activity-scoped H5ViewModel then gets a history stack holding only the
                        // refund route.
                        val viewModel = ViewModelProvider(requireActivity())
                            .get(H5ViewModel::class.java)
                        viewModel.getHistoryStack().setValue(
                            arrayListOf(
                                "/pos-stock-refund"
                            )
                        )
                    }
                })
        } else {
            ServiceLocator.getPurchaseService().addPurchaseReturn(idempotentToken, request)
                .enqueue(object :
                    BaseCallback<ComposeStabilityMarker>(false, this@submitReturnStock) {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                        ToastUtil.showLong("操作成功")
                        viewModel.setGoods(ArrayList())
                        postLoadingEvent(false)
                    }
                })
        }
    }
