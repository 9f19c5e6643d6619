/*
 * BaseEvent carrying a single uuid string that identifies one item.
 */
package app.event

import app.action.BaseEvent

class CancelItemEvent(val uuid: String) : BaseEvent
