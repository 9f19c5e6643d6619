package app.print2

// 打印字段集合
data class PrintField(
    // 打印字段标题
    val fieldTitle: String,
    // 打印字段值
    val value: String,
    // 打印字段单位
    val unit: String? //单位
)
