package events

import app.action.BaseEvent

/** Posted on the event bus when the cart has been cleared or its order hung. */
class CartEvent : BaseEvent
