package app.staff

// 批量设置员工
data class AssignEmployeesRequest(
    var batchId: Int, // 批次id
    var personIds: List<Int> // 员工id集合
)
