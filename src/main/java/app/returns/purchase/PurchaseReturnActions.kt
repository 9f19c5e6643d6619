/*
 * Dispatches actions on a purchase return from a JSON request. handleReturnAction checks the id
 * and a permission code. It then either asks the user to confirm a delete, or fetches the return
 * detail and opens the matching incoming order editor. Both network paths show loading first and
 * leave it to their callbacks to dismiss it or leave the page.
 */
package app.returns.purchase

import androidx.core.os.bundleOf
import app.api.ServiceLocator
import app.batch.BatchInfo
import app.batch.RefundDetail
import app.batch.RefundDetailItem as RefundItem
import kotlin.Pair as pairOf
import app.model2.ReturnDeleteBody
import collection.ListUtils
import app.util2.DialogUtils
import app.util2.JsonUtil2
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.TypeIdInfo
import com.cydatra.cxm.caixm.utils.PermissionManager
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 拿到退货明细后，按业务类型进入对应的入货单编辑页（action_mainFragment_to_incomingAddOrEditCreatorFragment{4Retail}）。
 */
private fun openReturnEditor(frag: BaseFrag<*>, detail: RefundDetail) {
    val firstItem = detail.itemList?.let { ListUtils.getFirstItem<RefundItem>(it) }
    // Null when itemList, its first item or that item's supplierId is null; only the standard
    // branch uses it.
    val supplierId = firstItem?.supplierId?.toLong()
    // managerType 1 opens the standard editor with a supplier, goodsModeType 2 and batchSaleType
    // 1; any other value opens the retail editor with batchSaleType 2 and no supplier.
    if (1 == detail.managerType) {
        // 标准类型
        val batch = BatchInfo().apply {
            returnId = detail.returnId
            modifyUUID = detail.purchaseUuid
            // The this qualifier is needed because the local supplierId shadows the BatchInfo
            // property inside apply.
            this.supplierId = supplierId
            categoryId = -1
            batchSaleType = 1
            remark = detail.remark ?: ""
            goodsManageType = 2
        }
        frag.navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment,
            bundleOf(
                pairOf("operateMode", 4),
                pairOf("goodsModeType", 2),
                pairOf("pageParam", batch)
            )
        )
    } else {
        // 零售类型
        val batch = BatchInfo().apply {
            returnId = detail.returnId
            modifyUUID = detail.purchaseUuid
            categoryId = -1
            remark = detail.remark ?: ""
            batchSaleType = 2
            goodsManageType = 2
        }
        frag.navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment4Retail,
            bundleOf(
                pairOf("operateMode", 4),
                pairOf("pageParam", batch)
            )
        )
    }
}

fun BaseFrag<*>.confirmDeleteReturn(id: Int) {
    DialogUtils.showConfirmDialog(
        requireActivity(),
        "",
        "确定要删除退货单吗？",
        "取消",
        "确认",
        null,
        object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                // Loading starts only after the user confirms; DeleteReturnCallback closes the
                // page on a result or dismisses loading in onResponseNoStatus.
                this@confirmDeleteReturn.showLoading()
                ServiceLocator.getServiceS().deletePurchaseReturn(ReturnDeleteBody(id)).enqueue(DeleteReturnCallback(this@confirmDeleteReturn))
            }
        }
    )
}

fun BaseFrag<*>.fetchAndShowReturn(request: TypeIdInfo) {
    // Throws on a null id; handleReturnAction has already returned for null or non-positive ids
    // before calling this.
    val id = request.id!!
    showLoading()
    ServiceLocator.getServiceS().viewPurchaseReturn(id)
        .enqueue(object : BaseCallback<RefundDetail>(true, this@fetchAndShowReturn) {
            override fun onResponseResult(call: CallHolder, result: RefundDetail) {
                openReturnEditor(this@fetchAndShowReturn, result)
            }

            override fun onResponseNoStatus() {
                this@fetchAndShowReturn.dismissLoading()
            }
        })
}

/**
 * 退货单操作分派：type 为 1 时确认删除，为 2 时拉取明细后进入编辑页。
 * @param requestJson 含 type / id 的 JSON
 */
fun BaseFrag<*>.handleReturnAction(requestJson: String) {
    val request = JsonUtil2.fromJson(requestJson, TypeIdInfo::class.java)
    val retId = request.id
    // A null id counts as 0, so null and non-positive ids both stop here, before the permission
    // check.
    if ((retId ?: 0) <= 0) {
        showToast("请刷新页面后重试")
        return
    }
    if (!PermissionManager.getInstanceOrNull().hasPermissionCode("02.009.009")) {
        showToast("无权限操作")
        return
    }
    // Types other than 1 and 2 do nothing.
    when (request.type) {
        1 -> confirmDeleteReturn(request.id!!)
        2 -> fetchAndShowReturn(request)
    }
}
