package app.category

import app.action.BaseEvent

/**
 * Posted after a batch update of buyers' categories, so the batch selection reloads its buyers.
 */
class EventType : BaseEvent
