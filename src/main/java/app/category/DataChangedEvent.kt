package app.category

import app.action.BaseEvent

/**
 * Posted when buyers or buyer categories changed, so the lists showing them reload.
 */
class DataChangedEvent : BaseEvent
