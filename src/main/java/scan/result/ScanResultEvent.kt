package scan.result

import app.action.BaseEvent

/**
 * Posted after a batch was pinned to the top (isLast true) or the bottom (false) of the on-sale
 * list; id is the batch id.
 */
class ScanResultEvent(val isLast: Boolean, val id: Int) : BaseEvent
