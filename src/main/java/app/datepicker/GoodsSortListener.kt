package app.datepicker

import app.model2.StockEditForm

/**
 * Told by the goods sort dialog, on confirm, the goods in their new order (each with sortBy set
 * to its new index); called only when the order was changed.
 */
interface GoodsSortListener {
    fun onSelectionChanged(selectedItems: List<StockEditForm>)
}
