package event

import app.action.BaseEvent

/**
 * Posted when the warehouse's capitation way (how batch fees are shared) is loaded or changed;
 * type is the new way, already stored on the warehouse manager.
 */
class CapitationWayEvent(val type: Int) : BaseEvent
