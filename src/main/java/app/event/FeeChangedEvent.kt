package app.event

import app.action.BaseEvent

/** Posted after the surcharge setting dialog has written its fees back into the goods. */
class FeeChangedEvent : BaseEvent
