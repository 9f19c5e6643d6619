package notice

import app.action.BaseEvent

/** Posted on the event bus when a buyer's credit may have changed; the cart refreshes it for its own buyer. */
class CustomerIdEvent(val customerId: Int) : BaseEvent
