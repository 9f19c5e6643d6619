package app.staff

// 批量设置负责业务员
data class AssignSalerRequest(
    var batchId: Int,  // 批次id
    var personId: Int?    // 员工id
)
