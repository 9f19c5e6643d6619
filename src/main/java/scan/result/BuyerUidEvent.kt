package scan.result

import app.action.BaseEvent

/**
 * Tells the pages showing a buyer that this buyer's baskets or credit changed.
 */
class BuyerUidEvent(val buyerUid: Int) : BaseEvent
