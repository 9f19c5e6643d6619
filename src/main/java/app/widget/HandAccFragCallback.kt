package app.widget

/**
 * A tab of the hand-over list (CashierHandAccListFrag): told when the shift id changes, and asked
 * to print its list by the page's print button.
 */
interface HandAccFragCallback {
    fun print()

    fun onIdChanged(isUserChange: Boolean, id: String)
}
