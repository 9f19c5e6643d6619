package scan.result

import app.action.BaseEvent

/**
 * A batch row was long-pressed: position is the batch id, topMargin the row's top on screen.
 */
class SwitchPageEvent(val position: Int, val topMargin: Int) : BaseEvent
