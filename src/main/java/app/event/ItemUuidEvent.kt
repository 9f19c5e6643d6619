/*
 * BaseEvent whose only payload is one item uuid string.
 */
package app.event

import app.action.BaseEvent

class ItemUuidEvent(val uuid: String) : BaseEvent
