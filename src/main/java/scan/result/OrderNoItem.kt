/*
 * An event that carries a single order number string.
 */
package scan.result

import app.action.BaseEvent

class OrderNoItem(val orderNo: String) : BaseEvent
