package app.renew.model

/**
 * 合约信息
 * @param serviceEndTime 服务过期时间
 * @param leftDay 剩余天数
 */
data class ContractInfo(
    val serviceEndTime: Long?,
    val leftDay: Int?,
)
