package units

/**
 * 单位信息
 */
class IdentifiedUnit(
        val id: Int,
        val unitType: Int,
        val unitName: String
)
