package app.event

import app.action.BaseEvent

/**
 * 创建自定义商品界面设置
 */
data class CreateProductShopSettingEvent(
        /**
         * 是否显示商品库存
         */
        val showStore: Boolean,
        val content: String
) : BaseEvent
