package units

/**
 * 单位信息
 */
class UnitInfo(
        val unitType: Int,
        val unitName: String
)
