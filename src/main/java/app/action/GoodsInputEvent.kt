package app.action

/**
 * Posted when a goods item (type 1: one unit of a multi-unit item) is sent to the cashier's input.
 */
class GoodsInputEvent(val type: Int) : BaseEvent
