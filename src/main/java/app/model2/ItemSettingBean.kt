package app.model2

import java.math.BigDecimal

/**
 * Not a data class, so equals compares identity; ints default to -1.
 */
class ItemSettingBean {
    var settingType = -1

    var leftIcon = -1 // 左侧图标
    var title = "" // 标题
    var content = "" // 内容
    var storageType = -1 // 存储类型
    var showStore = true

    var warningNum: BigDecimal? =null//补货预警
    var billFee :BigDecimal?=null//挂单费用
    var tradeFee :BigDecimal?=null//交易费率
    var packFee:BigDecimal?=null//打包盒费用
    var iceWeight:BigDecimal?=null//冰袋重量
    var basketType:Int?=null//篮子类型
    var isIncludeTrade:Boolean?=null
}
