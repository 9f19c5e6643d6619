package picker

/** Told when the add-time popup (TimeAddPopupWindow) is gone. */
interface EmptyTimeCallback {
    fun onEmptyTime()
}
