package event

import app.action.BaseEvent

/** Posted on the event bus after goods are put in the cart, when the stall clears the goods search keyword. */
class ClearKeywordEvent : BaseEvent
