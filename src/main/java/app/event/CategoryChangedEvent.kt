package app.event

import app.action.BaseEvent

/** Posted after goods management changes the category of goods. */
class CategoryChangedEvent : BaseEvent
