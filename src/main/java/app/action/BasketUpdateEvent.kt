package app.action

import app.model2.BasketBean

/**
 * The basket picked in the switch-basket dialog, for the goods being entered.
 */
class BasketUpdateEvent(val basket: BasketBean) : BaseEvent
