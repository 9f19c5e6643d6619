package app.staff

import java.io.Serializable

// 已勾选的员工列表
data class BillEmployees(
    var personId: Int,    // 员工id

    var check: Boolean,   // 装车员工已勾选
    var personName: String    // 员工姓名
):Serializable
