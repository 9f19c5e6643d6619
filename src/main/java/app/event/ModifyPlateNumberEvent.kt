package app.event

import app.action.BaseEvent

/**
 * 车牌号修改通知
 */
data class ModifyPlateNumberEvent(var plateNumber: String) : BaseEvent
