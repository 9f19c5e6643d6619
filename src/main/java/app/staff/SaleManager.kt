package app.staff

// 员工实体类
data class SaleManager(
    var personId: Int,    // 员工id
    var check: Boolean,   // 是否已勾选
    var personName: String    // 员工姓名
)
