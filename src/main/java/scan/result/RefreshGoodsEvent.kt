package scan.result

import app.action.BaseEvent

/**
 * Asks the cashier's goods list to load its page again.
 */
class RefreshGoodsEvent : BaseEvent
