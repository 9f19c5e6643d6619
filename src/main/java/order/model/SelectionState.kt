package order.model

/** Check state of a row that groups others (a buyer over its orders): none, some or all checked. */
enum class SelectionState {
    UnSelected, HalfSelected, FullSelected
}
