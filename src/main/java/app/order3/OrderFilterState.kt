package app.order3

/**
 * Filters of the order list: the committed sets and times, and the *State copies the filter dialog
 * edits until it is confirmed. A time of 0 means unset.
 */
class OrderFilterState {
    var orderTypeSet: MutableSet<String> = linkedSetOf()
    var orderStatusSet: MutableSet<String> = linkedSetOf()
    var remarkStatusSet: MutableSet<Boolean> = linkedSetOf()
    var orderTypeSetState: MutableSet<String> = linkedSetOf()
    var orderStatusSetState: MutableSet<String> = linkedSetOf()
    var remarkStatusSetState: MutableSet<Boolean> = linkedSetOf()
    var deliveryTimeStartTime: Long = 0
    var deliveryTimeEndTime: Long = 0
    var deliveryTimeStartTimeState: Long = 0
    var deliveryTimeEndTimeState: Long = 0

    fun hasChange(): Boolean = orderTypeSet.isNotEmpty() || orderStatusSet.isNotEmpty() ||
        remarkStatusSet.isNotEmpty() || deliveryTimeStartTime > 0 || deliveryTimeEndTime > 0
}
