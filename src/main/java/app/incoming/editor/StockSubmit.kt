/*
 * Sends the batch stock editor's submission, choosing one of four stock-service calls by editType.
 * fetchStockIfIdle fetches an idempotent token into remark under the modified guard and then runs
 * onSuccess. Each submit function passes remark as its first argument, along with a request that
 * stockInputPresenter builds from selectedStocks. Every submit shows loading first, and on success
 * toasts and calls postBatchModifiedEvent(false).
 */
package app.incoming.editor

import android.text.TextUtils
import app.api.ServiceLocator
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchStockEditorFragment

/**
 * modified is the in-flight guard here. A repeat call while it is set only warns (when showWarn
 * is true) and dismisses loading.
 */
internal fun BatchStockEditorFragment.fetchStockIfIdle(
    showWarn: Boolean,
    onSuccess: Runnable?,
) {
    if (modified) {
        if (showWarn) {
            showToast("正在发送请求，请稍后重试")
        }
        dismissLoading()
        return
    }
    modified = true
    // A non-empty remark already holds a token, so the guard is cleared and nothing is fetched or
    // run.
    if (!TextUtils.isEmpty(remark)) {
        modified = false
        dismissLoading()
        return
    }
    ServiceLocator.getCommonService().getIdempotentToken()
        .enqueue(object : BaseCallback<String>(true, this@fetchStockIfIdle) {
            override fun onResponseResult(call: CallHolder, result: String) {
                remark = result
                onSuccess?.run()
            }

            // Unlike fetchIncomingIfIdle, there are no error overrides here; onResponseNoStatus
            // both dismisses loading and clears modified.
            override fun onResponseNoStatus() {
                dismissLoading()
                modified = false
            }
        })
}

internal fun BatchStockEditorFragment.submitByType() {
    // Only editType 7, 11, 5 and 13 submit; any other value does nothing and does not even show
    // loading.
    when (editType) {
        7 -> submitPrimary()
        11 -> submitWithBatchId()
        5 -> submitSecondary()
        13 -> submitWithBatchIdAlt()
    }
}

internal fun BatchStockEditorFragment.submitPrimary() {
    showLoading()
    // batchId may be null here; buildStockInItems receives it along with editType, whereas the
    // batch-id variants below require it to be non-null.
    val request = stockInputPresenter.buildStockInItems(editType, mPageParam.batchId, selectedStocks)
    // remark is passed as the first argument and holds whatever token fetchStockIfIdle last
    // stored.
    ServiceLocator.getStockService().addLostStock(remark, request)
        .enqueue(object : BaseCallback<String?>(this@submitPrimary) {
            override fun onResponseResult(call: CallHolder?, result: String?) {
                ToastUtil.showLong("操作成功")
                postBatchModifiedEvent(false)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

internal fun BatchStockEditorFragment.submitSecondary() {
    showLoading()
    val request = stockInputPresenter.buildStockInItems(editType, mPageParam.batchId, selectedStocks)
    ServiceLocator.getStockService().takeStock(remark, request)
        .enqueue(object : BaseCallback<String?>(this@submitSecondary) {
            override fun onResponseResult(call: CallHolder?, result: String?) {
                ToastUtil.showLong("操作成功")
                postBatchModifiedEvent(false)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

internal fun BatchStockEditorFragment.submitWithBatchId() {
    showLoading()
    // Requires mPageParam.batchId to be non-null; the request comes from buildAddStockRequest.
    ServiceLocator.getStockService()
        .addInStock(remark, stockInputPresenter.buildAddStockRequest(mPageParam.batchId!!, selectedStocks))
        .enqueue(object : BaseCallback<String?>(this@submitWithBatchId) {
            override fun onResponseResult(call: CallHolder?, result: String?) {
                ToastUtil.showLong("操作成功")
                postBatchModifiedEvent(false)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

internal fun BatchStockEditorFragment.submitWithBatchIdAlt() {
    showLoading()
    // Same shape as submitWithBatchId, but it builds a transfer request and calls addCalloutStock.
    ServiceLocator.getStockService()
        .addCalloutStock(remark, stockInputPresenter.buildTransferStockRequest(mPageParam.batchId!!, selectedStocks))
        .enqueue(object : BaseCallback<String?>(this@submitWithBatchIdAlt) {
            override fun onResponseResult(call: CallHolder?, result: String?) {
                ToastUtil.showLong("操作成功")
                postBatchModifiedEvent(false)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}
