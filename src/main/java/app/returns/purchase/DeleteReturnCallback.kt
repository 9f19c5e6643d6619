/*
 * Handles the response to a purchase return delete request. A result shows a success toast and
 * closes the page through the fragment's left action. onResponseNoStatus only dismisses the
 * loading indicator.
 */
package app.returns.purchase

import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

/**
 * 退货单删除请求回调：成功后提示并关闭当前页面。
 * @param frag 用于 dismissLoading 和关闭当前页面
 */
class DeleteReturnCallback(private val frag: BaseFrag<*>) : BaseCallback<ComposeStabilityMarker>() {
    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
        ToastUtil.showLong("操作成功")
        // 关闭当前页面
        frag.onLeftActionClick()
    }

    override fun onResponseNoStatus() {
        frag.dismissLoading()
    }
}
