package app.event

import app.action.BaseEvent

/** Posted by the inventory setting dialog: storageType 1 allows stock, 2 does not. */
class InventoryModeEvent(val storageType: Int) : BaseEvent
