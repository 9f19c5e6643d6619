package app.action

/**
 * Asks the goods list to drop its search; type 1 only while a category or fold tab is searched.
 */
class PrinterStatusEvent(val type: Int) : BaseEvent
