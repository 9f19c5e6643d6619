package app.order

import app.action.BaseEvent
import app.cart.OrderPrintInfo

// 携带结果的事件
class ResultHolder(val result: OrderPrintInfo) : BaseEvent
