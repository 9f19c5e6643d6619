package app.event

import app.action.BaseEvent

/** Posted after goods management changes a batch, so batch lists reload. */
class BatchChangedEvent : BaseEvent
