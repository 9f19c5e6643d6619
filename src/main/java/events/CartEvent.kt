package events

/** Posted on the event bus when the cart has been cleared or its order hung. */
class CartEvent
