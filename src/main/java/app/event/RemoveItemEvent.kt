/*
 * BaseEvent holding the uuid of a single item, with no other data.
 */
package app.event

import app.action.BaseEvent

class RemoveItemEvent(val uuid: String) : BaseEvent
