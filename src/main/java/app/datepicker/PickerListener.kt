package app.datepicker

/**
 * Told by the single-choice picker (CommonItemSelectDialog) which row was confirmed, or that it
 * was cancelled.
 */
interface PickerListener {
    fun onItemPicked(item: SelectableItem)

    fun onCancel()
}
