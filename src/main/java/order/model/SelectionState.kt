package order.model

/**
 * A buyer row's check state: none, some or all of its orders selected.
 */
enum class SelectionState {
    UnSelected, HalfSelected, FullSelected
}
