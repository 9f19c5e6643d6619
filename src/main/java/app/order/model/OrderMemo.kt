package app.order.model

// 备忘录模型
class OrderMemo(
    val buyerName: String,  // 采购员
    val masterName: String, // 摊主
    val memoNo: Int,
    val orderNo: String,    // 单号
    val packStatus: Boolean,    // 装框
    val itemList: List<WeighRecord>,    // 订单明细数据
)
