package app.callback

import app.buyer.BuyerCategory

// 确认对话框的状态与提交回调
class SubmitDialogState(
    val isChecked: Boolean,
    var count: Int,
    var item: BuyerCategory?,
    val submit: (Boolean?, Int, BuyerCategory?) -> Boolean
)
