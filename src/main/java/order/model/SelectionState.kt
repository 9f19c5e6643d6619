package order.model

/** Tick state of a buyer group in the memo order list: none, some or all of its orders ticked. */
enum class SelectionState {
    UnSelected, HalfSelected, FullSelected
}
